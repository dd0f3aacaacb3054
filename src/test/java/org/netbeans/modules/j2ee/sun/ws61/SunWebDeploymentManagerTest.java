/*
 * Drives each deployment job end to end. connect starts an AdminServer from a copy of the shipped
 * state file, registers the factory, and gets the connected DeploymentManager, its targets, the
 * first virtual server and a ManagerImpl over that same manager. The deploy helper builds a war
 * and a plan and distributes them, and finish polls any ProgressObject until its command has
 * ended. The tests then check the server's request log, its listings and the files it installed,
 * and stopAdmin ends the server after every test.
 */
package org.netbeans.modules.j2ee.sun.ws61;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.shared.factories.DeploymentFactoryManager;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.Attribute;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.AttributeInfo;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.JDBCResource;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.WebModule;

import adminserver.AdminServer;

/**
 * The plug-in's jobs, from the factory through ManagerImpl to the admin server stand-in, which
 * starts for each test from the shipped state with the instance off.
 */
class SunWebDeploymentManagerTest {

    @TempDir
    Path dir;
    AdminServer admin;
    String uri;
    DeploymentManager dm;
    Target[] targets;
    SunWebTarget swt;
    ManagerImpl mi;
    Manifest manifest = new Manifest();

    @BeforeEach
    void connect() throws Exception {
        // Points installdir at the temporary directory, so the files each deploy installs land
        // there and can be read back by path later in the test.
        String state = new String(Files.readAllBytes(Paths.get("stubs/adminserver/state.properties")),
                StandardCharsets.UTF_8).replace("installdir=target/adminserver/webapps",
                "installdir=" + dir.resolve("webapps"));
        Files.write(dir.resolve("state.properties"), state.getBytes(StandardCharsets.UTF_8));
        admin = AdminServer.start(0, "admin", "adminpw", dir.resolve("state.properties"));
        uri = "deployer:ws61:http://127.0.0.1:" + admin.getPort();
        // Registration has to come before getDeploymentManager, which looks up a factory that
        // takes the deployer:ws61 uri.
        DeploymentFactoryManager.getInstance().registerDeploymentFactory(new SunWebDeploymentFactory());
        dm = DeploymentFactoryManager.getInstance().getDeploymentManager(uri, "admin", "adminpw");
        targets = dm.getTargets();
        // The first target is a server instance, and swt is its first virtual server, the one the
        // management calls below act on.
        swt = ((SunWSInstance) targets[0]).getWSTargets()[0];
        mi = new ManagerImpl((SunWebDeploymentManager) dm);
    }

    @AfterEach
    void stopAdmin() {
        admin.stop();
    }

    @Test
    void factoryTakesOnlyItsOwnUris() throws Exception {
        SunWebDeploymentFactory factory = new SunWebDeploymentFactory();
        // A uri with another deployer scheme is refused, and a disconnected manager refuses
        // getTargets with IllegalStateException.
        assertThrows(DeploymentManagerCreationException.class,
                () -> factory.getDeploymentManager("deployer:other:http://127.0.0.1:1", "a", "b"));
        DeploymentManager disconnected = factory.getDisconnectedDeploymentManager(uri);
        assertThrows(IllegalStateException.class, disconnected::getTargets);
    }

    @Test
    void targetsAreInstancesWithTheirVirtualServers() {
        assertEquals("https-localhost", targets[0].getName());
        SunWebTarget[] vss = ((SunWSInstance) targets[0]).getWSTargets();
        assertEquals(2, vss.length);
        assertEquals("localhost", vss[0].getName());
        assertEquals("http://localhost:8080/", vss[0].getVServer().getHomeURL());
        assertEquals("intranet", vss[1].getName());
        assertEquals("http://127.0.0.1:8081/", vss[1].getVServer().getHomeURL());
    }

    @Test
    void deployUploadsTheWarWithItsOwnSunWebXml() throws Exception {
        ProgressObject po = deploy("/hello");
        assertEquals(StateType.COMPLETED, po.getDeploymentStatus().getState());
        TargetModuleID[] ids = po.getResultTargetModuleIDs();
        assertEquals("/hello", ids[0].getModuleID());
        assertEquals("http://localhost:8080/hello", ids[0].getWebURL());
        // The first listed module's path is the directory the server installed the war into.
        Path app = Paths.get(mi.getWebModules(swt)[0].getPath());
        // The war held sun-web.xml with "old" and ws61-sun-web.xml with "ws61"; after deploy,
        // sun-web.xml holds "ws61" and both ws61-only files are gone.
        assertEquals("ws61", new String(Files.readAllBytes(app.resolve("WEB-INF/sun-web.xml")),
                StandardCharsets.UTF_8));
        assertTrue(Files.exists(app.resolve("index.html")));
        assertFalse(Files.exists(app.resolve("SUNWS61deployment.xml")));
        assertFalse(Files.exists(app.resolve("WEB-INF/ws61-sun-web.xml")));
        // With manifest null the helper writes a jar with no manifest, and that war must deploy
        // too.
        manifest = null;
        assertEquals(StateType.COMPLETED, deploy("/bare").getDeploymentStatus().getState());
    }

    @Test
    void emptyContextRootFailsBeforeAnyRequest() throws Exception {
        // Counting logged requests before and after shows that the blank context root is rejected
        // before any request reaches the server, with " " counting as empty.
        int requests = admin.getLog().size();
        DeploymentStatus st = deploy(" ").getDeploymentStatus();
        assertEquals(StateType.FAILED, st.getState());
        assertEquals("Context Root of the application can not be empty", st.getMessage());
        assertEquals(requests, admin.getLog().size());
    }

    @Test
    void listedModulesStopStartRestartAndUndeploy() throws Exception {
        deploy("/hello");
        // Stop moves /hello from the running list to the non-running list, and start moves it
        // back.
        TargetModuleID[] running = dm.getRunningModules(ModuleType.WAR, targets);
        assertEquals("[/hello]", paths(running));
        assertEquals(StateType.COMPLETED, finish(dm.stop(running), CommandType.STOP).getState());
        assertEquals("[]", paths(dm.getRunningModules(ModuleType.WAR, targets)));
        TargetModuleID[] stopped = dm.getNonRunningModules(ModuleType.WAR, targets);
        assertEquals("[/hello]", paths(stopped));
        assertEquals(StateType.COMPLETED, finish(dm.start(stopped), CommandType.START).getState());
        assertEquals("[/hello]", paths(dm.getRunningModules(ModuleType.WAR, targets)));

        // Only requests logged from here on belong to the restart, which must disable the module
        // before enabling it.
        int from = admin.getLog().size();
        mi.restart((SunWebModule) running[0]);
        // ManagerImpl is itself the progress object of the restart, whose last status carries the
        // START command.
        assertEquals(StateType.COMPLETED, finish(mi, CommandType.START).getState());
        String log = String.join("\n", admin.getLog().subList(from, admin.getLog().size()));
        assertTrue(log.indexOf("option=Disable") >= 0, log);
        assertTrue(log.indexOf("option=Disable") < log.indexOf("option=Enable"), log);

        TargetModuleID[] all = dm.getAvailableModules(ModuleType.WAR, targets);
        assertEquals(StateType.COMPLETED, finish(dm.undeploy(all), CommandType.UNDEPLOY).getState());
        assertEquals("[]", paths(dm.getAvailableModules(ModuleType.WAR, targets)));
        // A module id for a path the server does not list makes start end FAILED.
        TargetModuleID[] unknown = {new SunWebModule(swt, "/nothing")};
        assertEquals(StateType.FAILED, finish(dm.start(unknown), CommandType.START).getState());
    }

    @Test
    void webModulesAreEnabledMovedAndDeleted() throws Exception {
        deploy("/hello");
        // Each change is made on a freshly listed module; renaming the uri leaves one module under
        // /hi rather than a second one.
        mi.setWebModuleAttribute(swt, mi.getWebModules(swt)[0], new Attribute("enabled", Boolean.FALSE));
        assertFalse(mi.getWebModules(swt)[0].isEnabled());
        mi.setWebModuleAttribute(swt, mi.getWebModules(swt)[0], new Attribute("uri", "/hi"));
        WebModule[] wms = mi.getWebModules(swt);
        assertEquals(1, wms.length);
        assertEquals("/hi", wms[0].getUri());
        mi.undeployWebModule(swt, wms[0]);
        assertEquals(0, mi.getWebModules(swt).length);
    }

    @Test
    void jdbcResourcesAreReadChangedAndDeleted() {
        JDBCResource[] res = mi.getJdbcResources(new Target[] {swt});
        assertEquals("jdbc/sample", res[0].getJndiName());
        assertEquals("jdbc/orders", res[1].getJndiName());
        assertEquals("samplePool", res[0].getPoolName());
        // jdbcResourceEnabled comes back as Boolean.FALSE, not as a string.
        assertEquals(Boolean.FALSE, res[1].getAttribute("jdbcResourceEnabled").getValue());
        assertEquals("30", res[0].getProperty("loginTimeout"));

        // No attribute named none comes back, so the list has five entries, and the validation
        // method reads in its option form auto-commit.
        assertEquals("[jndiName=jdbc/sample, description=Sample database, maxpoolsize=32, "
                + "validationmethod=auto-commit, user=app]",
                get("jdbc/sample", "jndiName", "description", "maxpoolsize", "validationmethod", "user", "none"));
        // jndiName is the only read-only attribute, and jdbcResourceEnabled is reported as an
        // is-style boolean.
        AttributeInfo[] infos = mi.getJdbcResourceAttributeInfo(swt, resource("jdbc/sample"));
        assertEquals("jndiName", infos[0].getName());
        assertFalse(infos[0].isWritable());
        for (int i = 1; i < infos.length; i++) {
            assertTrue(infos[i].isWritable());
            if (infos[i].getName().equals("jdbcResourceEnabled")) assertTrue(infos[i].isIs());
        }

        // Each set goes through a new JDBCResource with nothing read into it, so the values
        // checked next come from the server; portNumber, left alone, keeps 1527.
        mi.setJdbcResourceAttribute(swt, resource("jdbc/sample"), new Attribute("description", "Orders"));
        mi.setJdbcResourceAttribute(swt, resource("jdbc/sample"), new Attribute("maxpoolsize", "64"));
        mi.setJdbcResourceAttribute(swt, resource("jdbc/sample"), new Attribute("validationmethod", "table"));
        mi.setJdbcResourceAttribute(swt, resource("jdbc/sample"), new Attribute("user", "sa"));
        assertEquals("[description=Orders, maxpoolsize=64, validationmethod=table, user=sa, portNumber=1527]",
                get("jdbc/sample", "description", "maxpoolsize", "validationmethod", "user", "portNumber"));

        // Deleting jdbc/sample reports success and leaves one of the two resource names.
        assertTrue(mi.deleteJDBCResource(swt, res[0]));
        assertEquals(1, mi.getJdbcResourceNames(swt).length);
    }

    @Test
    void anApplyStartsAStoppedServerAndRestartsARunningOne() throws Exception {
        // The instance starts off; the first deploy turns it on through bin/start, and the second,
        // finding it on, goes through bin/restart, in that order in the log.
        assertFalse(mi.syncIsTargetOn(swt.getVServer()));
        deploy("/a");
        assertTrue(mi.syncIsTargetOn(swt.getVServer()));
        deploy("/b");
        String log = String.join("\n", admin.getLog());
        assertTrue(log.indexOf("vs-localhost/bin/start") < log.indexOf("vs-localhost/bin/restart"), log);
        assertTrue(log.indexOf("vs-localhost/bin/start") >= 0, log);

        // connect replaces admin, dm and mi with a fresh server from the shipped state, so the old
        // one is stopped here by hand while stopAdmin later ends the new one; startTarget then
        // turns the new instance on.
        AdminServer other = admin;
        connect();
        other.stop();
        assertFalse(mi.syncIsTargetOn(swt.getVServer()));
        assertTrue(mi.startTarget(swt));
        assertTrue(mi.syncIsTargetOn(swt.getVServer()));
    }

    /** Deploys a war (without a manifest once manifest is null) holding both sun-web.xml files and the plan's own files, and waits. */
    private ProgressObject deploy(String contextRoot) throws Exception {
        Path war = dir.resolve("app.war");
        FileOutputStream out = new FileOutputStream(war.toFile());
        try (JarOutputStream jar = manifest == null ? new JarOutputStream(out) : new JarOutputStream(out, manifest)) {
            // These contents are what deployUploadsTheWarWithItsOwnSunWebXml later finds or misses
            // in the installed directory.
            String[][] entries = {{"index.html", "hi"}, {"WEB-INF/sun-web.xml", "old"},
                    {"WEB-INF/ws61-sun-web.xml", "ws61"}, {"SUNWS61deployment.xml", "plan"}};
            for (String[] e : entries) {
                jar.putNextEntry(new ZipEntry(e[0]));
                jar.write(e[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        Path plan = dir.resolve("plan.xml");
        // The plan carries one file entry, sun-web-aux.xml, whose escaped XML sets the context
        // root under test.
        Files.write(plan, ("<deployment-plan><file-entry><name>sun-web-aux.xml</name><content>"
                + "&lt;sun-web-aux&gt;&lt;context-root&gt;" + contextRoot
                + "&lt;/context-root&gt;&lt;/sun-web-aux&gt;</content></file-entry></deployment-plan>")
                .getBytes(StandardCharsets.UTF_8));
        // Distributes to every target, and finish waits for the DISTRIBUTE command to end.
        ProgressObject po = dm.distribute(targets, war.toFile(), plan.toFile());
        finish(po, CommandType.DISTRIBUTE);
        return po;
    }

    /** The last status once the command has ended. */
    private static DeploymentStatus finish(ProgressObject po, CommandType cmd) throws InterruptedException {
        DeploymentStatus st = po.getDeploymentStatus();
        // Polls up to 300 times at 50 ms, about 15 seconds, until a status for this command exists
        // and is no longer running; after that the last status is returned as it is, possibly null
        // or still running.
        for (int i = 0; i < 300 && (st == null || st.getCommand() != cmd || st.isRunning()); i++) {
            Thread.sleep(50);
            st = po.getDeploymentStatus();
        }
        return st;
    }

    private static String paths(TargetModuleID[] ids) {
        List<String> paths = new ArrayList<>();
        // Each id is a SunWebModule, and its path gives the context roots listed, such as
        // [/hello].
        for (TargetModuleID id : ids) paths.add(((SunWebModule) id).getPath());
        return paths.toString();
    }

    private JDBCResource resource(String jndiName) {
        return new JDBCResource(swt.getVServer(), jndiName);
    }

    private String get(String jndiName, String... names) {
        List<String> values = new ArrayList<>();
        for (Object a : mi.getJdbcResourceAttributes(swt, resource(jndiName), names)) {
            values.add(((Attribute) a).getName() + "=" + ((Attribute) a).getValue());
        }
        return values.toString();
    }
}
