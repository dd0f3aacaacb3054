/*
 * Runs one deployment command given on the command line. main checks the argument count and
 * handles config before any server is contacted. It then registers SunWebDeploymentFactory,
 * obtains a manager for the URI and credentials, and fetches its targets. After the targets
 * command, the code works on swt (the first virtual server of the first instance) and on a
 * ManagerImpl built from the same manager. The command string selects one branch: deployment-API
 * calls are followed by waitFor on the returned ProgressObject, and the helpers module, webModule
 * and resource turn a path or JNDI name into the object a call needs.
 */
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.shared.factories.DeploymentFactoryManager;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressObject;

import org.netbeans.modules.j2ee.sun.ws61.ManagerImpl;
import org.netbeans.modules.j2ee.sun.ws61.SunWSInstance;
import org.netbeans.modules.j2ee.sun.ws61.SunWebDeploymentFactory;
import org.netbeans.modules.j2ee.sun.ws61.SunWebDeploymentManager;
import org.netbeans.modules.j2ee.sun.ws61.SunWebModule;
import org.netbeans.modules.j2ee.sun.ws61.SunWebTarget;
import org.netbeans.modules.j2ee.sun.ws61.config.Server;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.Attribute;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.AttributeInfo;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.JDBCResource;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.WebModule;

/**
 * Plays the IDE's part: registers the plug-in's factory, gets a deployment manager for
 * URI USER PASSWORD, runs one command and prints its result. Module and web application commands
 * act on the first virtual server of the first server instance, as a deploy does.
 */
public class Example {
    
    public static void main(String[] args) throws Exception {
        // Only the first four arguments are checked here; each command reads its further arguments
        // by index, e.g. deploy reads args[4] and args[5].
        if (args.length < 4) {
            System.out.println("usage: URI USER PASSWORD COMMAND [ARGS]; commands: targets, deploy WAR PLAN,"
                    + " start|stop|undeploy|restart PATH, modules all|running|stopped, webapps,"
                    + " webapp-enable|webapp-disable|webapp-delete PATH, webapp-uri PATH NEWPATH,"
                    + " jdbc, jdbc-info JNDI, jdbc-get JNDI NAME..., jdbc-set JNDI NAME VALUE,"
                    + " jdbc-delete JNDI, server-status, server-start, config SERVERXML");
            return;
        }
        String cmd = args[3];
        // config reads the file named by args[4] through Server.createGraph and writes the
        // resulting graph to standard output, so URI, user and password are never used for it.
        if (cmd.equals("config")) {
            Server.createGraph(new FileInputStream(args[4])).write(System.out);
            return;
        }
        DeploymentFactoryManager dfm = DeploymentFactoryManager.getInstance();
        dfm.registerDeploymentFactory(new SunWebDeploymentFactory());
        DeploymentManager dm = dfm.getDeploymentManager(args[0], args[1], args[2]);
        // Targets from this manager are cast to SunWSInstance below to reach their virtual
        // servers.
        Target[] targets = dm.getTargets();
        if (cmd.equals("targets")) {
            System.out.println(targets.length + " server instance(s)");
            for (int i = 0; i < targets.length; i++) {
                System.out.println(targets[i].getName());
                SunWebTarget[] vss = ((SunWSInstance) targets[i]).getWSTargets();
                for (int j = 0; j < vss.length; j++) {
                    // The home URL printed here is the prefix that SunWebModule.getWebURL puts in
                    // front of a context path.
                    System.out.println("  " + vss[j].getName() + " " + vss[j].getVServer().getHomeURL());
                }
            }
            return;
        }
        // Every command past this point acts on this one virtual server; with no instance, or an
        // instance without virtual servers, the indexing throws before any command runs.
        SunWebTarget swt = ((SunWSInstance) targets[0]).getWSTargets()[0];
        // A separate ManagerImpl serves the calls that are outside the deployment API (restart,
        // web applications, JDBC, server status); it is also the ProgressObject that restart is
        // waited on through.
        ManagerImpl mi = new ManagerImpl((SunWebDeploymentManager) dm);
        if (cmd.equals("deploy")) {
            // distribute(File, File) hands both files to ManagerImpl.install and returns that
            // ManagerImpl, which waitFor polls until a DISTRIBUTE status stops running.
            ProgressObject po = dm.distribute(targets, new File(args[4]), new File(args[5]));
            waitFor(po, CommandType.DISTRIBUTE);
            System.out.println("modules: " + Arrays.asList(po.getResultTargetModuleIDs()));
        } else if (cmd.equals("start") || cmd.equals("stop") || cmd.equals("undeploy")) {
            // Only one ID is passed, because the manager acts on element 0 alone; module() returns
            // the listed module with that path, or a new one on swt.
            TargetModuleID[] ids = new TargetModuleID[] {module(dm, targets, swt, args[4])};
            ProgressObject po = cmd.equals("start") ? dm.start(ids) :
                    cmd.equals("stop") ? dm.stop(ids) : dm.undeploy(ids);
            // The command type must match the call made, since waitFor keeps polling while the
            // status reports a different command.
            waitFor(po, cmd.equals("start") ? CommandType.START :
                    cmd.equals("stop") ? CommandType.STOP : CommandType.UNDEPLOY);
        } else if (cmd.equals("restart")) {
            // restart is called on mi directly, so mi itself is the ProgressObject, and the wait
            // is for a START status.
            mi.restart(module(dm, targets, swt, args[4]));
            waitFor(mi, CommandType.START);
        } else if (cmd.equals("modules")) {
            // Any word other than running or stopped lists all available modules, so "all" is only
            // the default case.
            TargetModuleID[] ids = args[4].equals("running") ? dm.getRunningModules(ModuleType.WAR, targets) :
                    args[4].equals("stopped") ? dm.getNonRunningModules(ModuleType.WAR, targets) :
                    dm.getAvailableModules(ModuleType.WAR, targets);
            for (int i = 0; i < ids.length; i++) {
                System.out.println(ids[i].getModuleID() + " " + ids[i].getWebURL());
            }
        } else if (cmd.startsWith("webapp")) {
            // The other webapp- commands first find the application by its URI and change it, then
            // fall through to the same listing, so the effect shows at once.
            if (!cmd.equals("webapps")) {
                WebModule wm = webModule(mi, swt, args[4]);
                if (cmd.equals("webapp-enable") || cmd.equals("webapp-disable")) {
                    // Boolean.valueOf gives true for webapp-enable and false for webapp-disable,
                    // sent as the enabled attribute.
                    mi.setWebModuleAttribute(swt, wm, new Attribute("enabled",
                            Boolean.valueOf(cmd.equals("webapp-enable"))));
                } else if (cmd.equals("webapp-uri")) {
                    mi.setWebModuleAttribute(swt, wm, new Attribute("uri", args[5]));
                } else {
                    // Every other webapp- command lands here, webapp-delete and also unknown names
                    // such as webapp-foo.
                    mi.undeployWebModule(swt, wm);
                }
            }
            WebModule[] wms = mi.getWebModules(swt);
            for (int i = 0; i < wms.length; i++) {
                System.out.println(wms[i]);
            }
        } else if (cmd.equals("jdbc")) {
            // The listing covers swt only, wrapped in a one-element Target array.
            JDBCResource[] res = mi.getJdbcResources(new Target[] {swt});
            for (int i = 0; i < res.length; i++) {
                System.out.println(res[i].getJndiName() + " " + res[i].getAttributeMap().values()
                        + " properties " + res[i].getProperties());
            }
        } else if (cmd.equals("jdbc-info")) {
            // resource() only builds a JDBCResource from swt's VServer and the JNDI name; no
            // lookup happens before this call.
            AttributeInfo[] infos = mi.getJdbcResourceAttributeInfo(swt, resource(swt, args[4]));
            for (int i = 0; i < infos.length; i++) {
                System.out.println(infos[i].getName() + " " + infos[i].getType()
                        + (infos[i].isWritable() ? " writable" : " read-only"));
            }
        } else if (cmd.equals("jdbc-get") || cmd.equals("jdbc-set")) {
            if (cmd.equals("jdbc-set")) {
                // jdbc-set writes args[6] to attribute args[5] first, then reads that one
                // attribute back, so the printout shows the value after the change.
                mi.setJdbcResourceAttribute(swt, resource(swt, args[4]), new Attribute(args[5], args[6]));
            }
            // For jdbc-get every argument after the JNDI name is an attribute name, e.g. "jdbc-get
            // jdbc/db maxpoolsize idletimeout" asks for two; with none the array is empty.
            String[] names = cmd.equals("jdbc-set") ? new String[] {args[5]}
                    : (String[]) Arrays.copyOfRange(args, 5, args.length);
            List attrs = mi.getJdbcResourceAttributes(swt, resource(swt, args[4]), names);
            for (Iterator it = attrs.iterator(); it.hasNext(); ) {
                Attribute attr = (Attribute) it.next();
                System.out.println(attr.getName() + " = " + attr.getValue());
            }
        } else if (cmd.equals("jdbc-delete")) {
            System.out.println("deleted: " + mi.deleteJDBCResource(swt, resource(swt, args[4])));
        } else if (cmd.equals("server-status") || cmd.equals("server-start")) {
            if (cmd.equals("server-start")) {
                // server-start prints what startTarget returns, then, like server-status, asks
                // syncIsTargetOn about swt's VServer; the name printed is the instance's.
                System.out.println("start posted: " + mi.startTarget(swt));
            }
            System.out.println(targets[0].getName() + " is "
                    + (mi.syncIsTargetOn(swt.getVServer()) ? "on" : "off"));
        } else {
            System.out.println("unknown command " + cmd);
        }
    }
    
    /** The module at path from getAvailableModules, else a module for that path on swt. */
    private static SunWebModule module(DeploymentManager dm, Target[] targets, SunWebTarget swt,
            String path) throws Exception {
        // A listed module matches when its module ID, which SunWebModule sets to the context path,
        // equals path; the listed object itself is then returned.
        TargetModuleID[] ids = dm.getAvailableModules(ModuleType.WAR, targets);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].getModuleID().equals(path)) return (SunWebModule) ids[i];
        }
        // With no match, a new SunWebModule for that path on swt is returned, so start or undeploy
        // can still be tried on a path that is not listed.
        return new SunWebModule(swt, path);
    }
    
    private static WebModule webModule(ManagerImpl mi, SunWebTarget swt, String path) {
        WebModule[] wms = mi.getWebModules(swt);
        for (int i = 0; i < wms.length; i++) {
            // Matching is on each web application's URI, the value webapp-uri changes; the first
            // equal one is returned.
            if (wms[i].getUri().equals(path)) return wms[i];
        }
        // An unknown path fails here, before any change is sent to the server.
        throw new IllegalArgumentException("No web application at " + path);
    }
    
    private static JDBCResource resource(SunWebTarget swt, String jndiName) {
        return new JDBCResource(swt.getVServer(), jndiName);
    }
    
    /** Waits, two minutes at most, until the command has ended, and prints its last status. */
    private static void waitFor(ProgressObject po, CommandType cmd) throws InterruptedException {
        DeploymentStatus st = po.getDeploymentStatus();
        // The loop runs at most 1200 times with 100 ms sleeps, i.e. 120 seconds. It continues
        // while there is no status yet, while the status belongs to another command, or while that
        // command is still running.
        for (int i = 0; i < 1200 && (st == null || st.getCommand() != cmd || st.isRunning()); i++) {
            Thread.sleep(100);
            st = po.getDeploymentStatus();
        }
        // After a timeout, this prints the status last read, which may be null or still running.
        System.out.println(st);
    }
}
