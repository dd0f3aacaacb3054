/*
 * Deploys, starts, stops and removes web modules, and reads and edits JDBC resources, on a web
 * server through its HTTP admin pages. Deploy, start, stop and remove record their inputs in
 * fields, fire a RUNNING event and post this object to a one-thread RequestProcessor, whose run()
 * picks a sync method by cmdType and reports the outcome to listeners through pes. Every server
 * call goes through syncRun, which sends a GET or POST with Basic authentication and buffers the
 * HTML reply. A ParserDelegator then walks that reply with one of the inner ParserCallback classes
 * to pull out servers, virtual servers, modules, install directories or resource attributes.
 * Changes take effect through syncApply, which restarts or starts the virtual server depending on
 * what the pcontrol page reports.
 */
package org.netbeans.modules.j2ee.sun.ws61;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.enterprise.deploy.shared.ActionType;
import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.OperationUnsupportedException;
import javax.enterprise.deploy.spi.exceptions.TargetException;
import javax.enterprise.deploy.spi.status.ClientConfiguration;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressListener;
import javax.enterprise.deploy.spi.status.ProgressObject;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import org.netbeans.modules.j2ee.sun.ws61.config.plan.DeploymentPlan;
import org.netbeans.modules.j2ee.sun.ws61.config.plan.FileEntry;
import org.netbeans.modules.j2ee.sun.ws61.config.webaux.SunWebAux;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.Attribute;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.AttributeInfo;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.JDBCConnectionPool;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.JDBCResource;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.VServer;
import org.netbeans.modules.j2ee.sun.ws61.mgmt.WebModule;
import org.netbeans.modules.j2ee.sun.ws61.util.Base64;
import org.netbeans.modules.j2ee.sun.ws61.util.HttpPostRequest;
import org.netbeans.modules.j2ee.sun.ws61.util.ProgressEventSupport;
import org.netbeans.modules.j2ee.sun.ws61.util.Status;
import org.netbeans.modules.j2ee.sun.ws61.util.URLWait;
import org.openide.util.RequestProcessor;

/**
 * One instance serves both as the ProgressObject handed back to callers and as the Runnable run by
 * the worker thread, so the fields below carry the inputs of the operation most recently
 * requested.
 */
public class ManagerImpl extends WSBaseServerManager implements ProgressObject, Runnable {
    
    /**
     * Supplies the admin base URI, the credentials and the default target, and is passed to
     * URLWait before each request.
     */
    private SunWebDeploymentManager dm;
    /**
     * Holds the registered listeners and the last status fired; getDeploymentStatus reads its
     * status back.
     */
    private ProgressEventSupport pes;
    /**
     * Context paths of modules this instance deployed successfully, created on the first success
     * and only appended to, so it grows across deploys.
     */
    private List wmIds;
    private WebModule[] webModules;
    /**
     * Set by deploy; syncDeploy uses it only when the deployment manager has no default target,
     * taking the first virtual server of the first instance.
     */
    private Target[] targets;
    /**
     * Owned by this object once deploy is called: syncDeploy reads it completely and closes it in
     * its finally block.
     */
    private InputStream warInput;
    /**
     * Parsed by syncDeploy after the war has been copied, then closed by it.
     */
    private InputStream deplPlanInput;
    /**
     * Module addressed by start, stop and remove; its target picks the virtual server and its path
     * is matched against each module's orig_uri.
     */
    private SunWebModule wmIdInput;
    /**
     * Read by run() only when the worker gets to this object, and copied into every Status fired
     * for the operation.
     */
    private CommandType cmdType;
    /**
     * Shared by every ManagerImpl and created on first use, so all management work from all
     * instances queues on one thread.
     */
    private static RequestProcessor rp;
    
    /** Creates a new instance of ManagerImpl */
    public ManagerImpl(SunWebDeploymentManager dm) {
        this.dm = dm;
        pes = new ProgressEventSupport(this);
    }
    /**
     * Synchronized so that two first callers cannot each create a processor; a throughput of 1
     * makes posted tasks run one at a time in posting order, which restart depends on.
     */
    private static synchronized RequestProcessor rp() {
        if (rp == null) {
            rp = new RequestProcessor("WebServer management", 1);
        }
        return rp;
    }
    
    
    // WSBaseServerManager ////////////////////////////////////////////////////
    /**
     * @param t Target[] must be length == 1 but that is not checked.
     * @param is the inputStream of a wm file
     */
    public void deploy(Target[] t, InputStream is, InputStream deplPlan) {
        // Returns at once after firing RUNNING with a null module; the outcome arrives later as a
        // COMPLETED or FAILED event from syncDeploy on the worker thread.
        this.targets = t;
        this.warInput = is;
        deplPlanInput = deplPlan;
        cmdType = CommandType.DISTRIBUTE;
        pes.fireHandleProgressEvent(null, new Status(ActionType.EXECUTE,
                cmdType, "", StateType.RUNNING));
        // Thread.MAX_PRIORITY is 10, so the priority passed is 10 - 5 = 5, the normal thread
        // priority; the delay of 0 queues the task immediately.
        rp().post(this, 0, Thread.MAX_PRIORITY -5);
    }    
    
    /**
     * If either file is missing, the exception is printed, the war is closed if it was opened,
     * nothing is posted and FAILED is fired with the exception's message.
     */
    public void install(Target[] t, java.io.File wmfile, java.io.File deplPlan) {
        // When both files open, the two streams belong to deploy and syncDeploy closes them; this
        // method closes nothing on that path.
        InputStream war = null;
        try {
            war = new FileInputStream(wmfile);
            // The plan stream is opened after the war stream, so a missing plan file leaves the
            // war open, which is why the catch closes it.
            deploy(t, war, new FileInputStream(deplPlan));
        }  catch (FileNotFoundException e) {
            e.printStackTrace();
            try { if (war != null) war.close(); } catch (IOException ioe) {}
            pes.fireHandleProgressEvent(null, new Status(ActionType.EXECUTE,
                    CommandType.DISTRIBUTE, e.getLocalizedMessage(), StateType.FAILED));
        }
    }
    
    
    /**
     * Same pattern as deploy, except that the event source is the module, so listeners can tell
     * which module is being removed.
     */
    public void remove(SunWebModule wmId) {
        this.wmIdInput = wmId;
        this.cmdType = CommandType.UNDEPLOY;
        pes.fireHandleProgressEvent(wmId, new Status(ActionType.EXECUTE,
                cmdType, "", StateType.RUNNING));
        rp().post(this, 0, Thread.MAX_PRIORITY -5);
    }
    
    /**
     * Start the given web module. 
     *
     */
    public void start(SunWebModule wmId) {
        // The result is fired later from syncStart; a module that is already enabled completes
        // without any change request.
        this.wmIdInput = wmId;
        this.cmdType = CommandType.START;
        pes.fireHandleProgressEvent(wmId, new Status(ActionType.EXECUTE,
                cmdType, "", StateType.RUNNING));
        rp().post(this, 0, Thread.MAX_PRIORITY -5);
    }
    
    /**
     * Stop the given wmId. 
     */
    public void stop(SunWebModule wmId) {
        // The result is fired later from syncStop; a module that is already disabled completes
        // without any change request.
        this.wmIdInput = wmId;
        this.cmdType = CommandType.STOP;
        pes.fireHandleProgressEvent(wmId, new Status(ActionType.EXECUTE,
                cmdType, "", StateType.RUNNING));
        rp().post(this, 0, Thread.MAX_PRIORITY -5);
    }
    
    /**
     * Restart the given wmId. 
     */
    public void restart(final SunWebModule wmId) {
        // stop queues this object, then the anonymous task is queued behind it; with one worker
        // thread it runs only after the stop has finished, and its call to start queues this
        // object again, now with cmdType START.
        stop(wmId);
        // The worker reads cmdType when it runs, so the start is set up only after the stop ran.
        rp().post(new Runnable() {
            public void run() {
                start(wmId);
            }
        }, 0, Thread.MAX_PRIORITY -5);
    }
    
    /**
     * Returns the web server instances as targets, each filled with its
     * virtual servers.
     *
     * @return an array of web server instances.
     */
    public Target[] getTargets() {
        // Walks the admin pages in three levels: the status page lists server instances, each
        // instance's selectClass page lists its virtual classes, and each class's selectVS and
        // classView pages give its virtual servers and their home URLs. An instance is added even
        // when it has no classes, and an empty status reply gives an empty array.
        String command = "/https-admserv/bin/status";
        OutputStream ostream = new ByteArrayOutputStream();
        List instances = new ArrayList();
        // One parser is reused for every page; each parse gets a fresh callback, so no state
        // carries from page to page.
        ParserDelegator pd = new ParserDelegator();
        // The boolean result is not checked: after a failed request the buffer holds nothing and
        // the parse finds no servers.
        syncRun(command, ostream, null);
        // parse and get the list of web servers
        StatusParserCallback spc = new StatusParserCallback();
        try { pd.parse(new StringReader(ostream.toString()), spc, true); } 
        catch (IOException e) {}
        VServer.Server[] wss = spc.getServers();
        for (int i = 0; wss != null && i < wss.length; i++) {
            SunWSInstance wsInstance = new SunWSInstance(wss[i], dm);
            // For a server whose getUri() is "srv", this requests "/srv/app/selectClass.jsp"
            // relative to the admin base URI.
            command = "/" + wss[i].getUri() + "/app/selectClass.jsp";
            ostream = new ByteArrayOutputStream();
            syncRun(command, ostream, null);
            // parse and return the list of virtual class
            SelectVClassCallback svc = new SelectVClassCallback(wss[i]);
            try { pd.parse(new StringReader(ostream.toString()), svc, true); } 
            catch (IOException e) {}
            VServer.VClass[] vcs = svc.getVClasses();
            for (int j = 0; vcs != null && j < vcs.length; j++) {
                // For server "srv" and class "cls" this gives "/srv/class-cls/app/selectVS.jsp".
                command = "/" + wss[i].getUri() + "/class-" +
                        vcs[j].getUri() + "/app/selectVS.jsp";
                ostream = new ByteArrayOutputStream();
                syncRun(command, ostream, null);
                //parse and get the list of virtual servers
                SelectVServerCallback svsc = new SelectVServerCallback(vcs[j]);
                try { pd.parse(new StringReader(ostream.toString()), svsc, true); } 
                catch (IOException e) {}
                VServer[] vss = svsc.getVServers();
                
                // classView is read after selectVS because its callback matches link texts against
                // the VServer objects just built and writes their home URLs into them.
                command = "/" + wss[i].getUri() + "/class-" +
                        vcs[j].getUri() + "/app/classView.jsp";
                ostream = new ByteArrayOutputStream();
                syncRun(command, ostream, null);
                //parse and set the homeURL of virtual servers
                ClassViewCallback cvc = new ClassViewCallback(vss);
                try { pd.parse(new StringReader(ostream.toString()), cvc, true); } 
                catch (IOException e) {}
                
                // Each virtual server becomes one target owned by its instance; targets are added
                // class by class, so they keep the order of the pages.
                for (int k = 0; k < vss.length; k++) {
                    wsInstance.addWSTarget(new SunWebTarget(wsInstance, vss[k]));
                }
            }
            instances.add(wsInstance);
        }
        return (Target[]) instances.toArray(new SunWSInstance[instances.size()]);
    }
    
    
    /**
     * Only targets of type SunWebTarget can be listed, because the module page is addressed by the
     * target's server, class and virtual server names.
     */
    TargetModuleID[] list(Target t, int state) throws TargetException {
        if (!(t instanceof SunWebTarget)) {
            throw new TargetException("ManagerImpl.list called on illegal target");
        }
        SunWebTarget swt = (SunWebTarget)t;
        // A failed request yields an empty array here, so the method then returns no modules
        // rather than throwing.
        WebModule[] webModules = syncWebAppEditGET(swt);
        List modules = new ArrayList();
        // state 0 lists all modules, 1 the enabled ones, 2 the disabled ones
        for (int i = 0; webModules != null && i < webModules.length; i++) {
            if (webModules[i].isEnabled()) {
                if (state == 0 || state == 1) {
                    modules.add(new SunWebModule(swt, webModules[i].getUri()));
                }
            } else {
                if (state == 0 || state == 2) {
                    modules.add(new SunWebModule(swt, webModules[i].getUri()));
                }
            }
        }
        // Every module is listed by its context path.
        return (SunWebModule[]) modules.toArray(new SunWebModule[modules.size()]);
    }
    
    
    /**
     * Deploy time configuration is not supported.
     *
     * @param t a web module instance.
     *
     * @return always null.
     */
    public ClientConfiguration getClientConfiguration(TargetModuleID t) {
        // Callers get null for every module, so they need their own fallback when no client
        // configuration exists.
        return null;
    }
    
    public DeploymentStatus getDeploymentStatus() {
        // Reflects the last event fired, so during a deploy it moves from RUNNING to COMPLETED or
        // FAILED.
        return pes.getDeploymentStatus();
    }
        
    public TargetModuleID[] getResultTargetModuleIDs() {
        // Returns an empty array before any successful deploy; afterwards every module this
        // instance deployed, not just the last one.
        if (wmIds == null) return new TargetModuleID[0];
        return (TargetModuleID[]) wmIds.toArray(new SunWebModule[wmIds.size()]);
    }
    
    /**
     * Both cancel and stop of an operation are refused, matching the two false capability flags.
     */
    public boolean isCancelSupported() { return false; }
    public void cancel() throws OperationUnsupportedException { 
        throw new OperationUnsupportedException("cancel not supported in WS deployment");
    }
    
    public boolean isStopSupported() {
        return false;
    }
    public void stop() throws OperationUnsupportedException {
        throw new OperationUnsupportedException("stop not supported in WS deployment");
    }
    
    public void addProgressListener(ProgressListener l) { pes.addProgressListener(l); }
    public void removeProgressListener(ProgressListener l) { pes.removeProgressListener(l); }
    
    // JDBC resources /////////////////////////////////////////////////////////
    
    private void fillJdbcConnectionPoolAttributes(SunWebTarget swt, JDBCConnectionPool pool) {
        // Fetches the pool's edit page; the callback's constructor gives the pool a fresh
        // attribute map and Properties before parsing, so values from earlier fills are replaced
        // rather than merged.
        String command = "/" + swt.getVServer().getServer().getName() + 
                "/app/editJDBCConnectionPool.jsp?poolname=" + pool.getName();
        javax.swing.text.html.parser.ParserDelegator pd = 
                new javax.swing.text.html.parser.ParserDelegator();
        java.io.OutputStream ostream = 
                new java.io.ByteArrayOutputStream();
        // parse and set connection pool attributes
        this.syncRun(command, ostream, null);
        ManagerImpl.EditJDBCPoolCallback ejpc = new ManagerImpl.
                EditJDBCPoolCallback(pool);
        try { 
            pd.parse(new java.io.StringReader(ostream.toString()), ejpc, true); 
        } catch (java.io.IOException e) {}
    }
    
    /**
     * Posts the edit form back to javaconfig as if submitted from editJDBCConnectionPool.jsp,
     * sending every attribute, every property and the last-modified stamp; it returns only the
     * request result, and callers run syncApply to make the change live.
     */
    public boolean updateJDBCConnectionPool(SunWebTarget swt, JDBCConnectionPool pool) {
        String command = "/" + swt.getVServer().getServer().getName() + "/app/javaconfig";
        java.io.OutputStream ostream = new java.io.ByteArrayOutputStream();
        java.util.List parms = new java.util.ArrayList();
        parms.add(new HttpPostRequest.Parameter("fromjsp", "editJDBCConnectionPool.jsp"));
        parms.add(new HttpPostRequest.Parameter("poolname", pool.getName()));
        // Every attribute in the map is sent, not just the changed one, so the whole form is
        // submitted as it was read with the one value altered.
        for (java.util.Iterator it = pool.getAttributeMap().values().iterator(); it.hasNext(); ) {
            Attribute attr = (Attribute)it.next();
            parms.add(new HttpPostRequest.Parameter(attr.getName(), attr.getValue()));
        }
        // properties
        java.util.Properties props = pool.getProperties();
        int i = 0;
        // Each property adds three parallel fields; with two properties a and b this sends
        // propertydeleteoptions 0 and 1, propertynames a and b, and their values in the same
        // order. The order is whatever Properties enumerates, but the three lists stay aligned
        // because every pass adds all three.
        for (java.util.Enumeration en = props.propertyNames(); en.hasMoreElements(); ) {
            String key = (String)en.nextElement();
            parms.add(new HttpPostRequest.Parameter("propertydeleteoptions", Long.toString(i++)));
            parms.add(new HttpPostRequest.Parameter("propertynames", key));
            parms.add(new HttpPostRequest.Parameter("propertyvalues", props.get(key)));
        }
        // The stamp is the one read from the edit page, so this pool object must have been filled
        // by fillJdbcConnectionPoolAttributes first, as setJdbcResourceAttribute does.
        parms.add(new HttpPostRequest.Parameter("LAST_MODIFIED_TIME", pool.getLastModified()));
        HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[])
        parms.toArray(new HttpPostRequest.Parameter[parms.size()]);
        return this.syncRun(command, ostream, params);
    }
    
    public JDBCResource[] getJdbcResources(Target[] targets) {
        // Only the first target is used; each resource costs one extra GET for its edit page after
        // the one for the list.
        SunWebTarget swt = (SunWebTarget)targets[0];
        JDBCResource[] resources = getJdbcResourceNames(swt);
        // fill in JDBC resources attributes and properties
        for (int i = 0; i < resources.length; i++) {
            fillJdbcResourceAttributes(swt, resources[i]);
        }
        return resources;
    }
    
    public JDBCResource[] getJdbcResourceNames(SunWebTarget swt) {
        // Returns resources that carry only a name and the target's virtual server; their
        // attributes stay unfilled until fillJdbcResourceAttributes runs.
        String command = "/" + swt.getVServer().getServer().getName() + "/app/jdbcResources.jsp";
        java.io.OutputStream ostream = new java.io.ByteArrayOutputStream();
        this.syncRun(command, ostream, null);
        javax.swing.text.html.parser.ParserDelegator pd = new javax.swing.text.html.parser.ParserDelegator();
        ManagerImpl.JDBCResourceCallback jrc = new ManagerImpl.JDBCResourceCallback(swt.getVServer());
        try { pd.parse(new java.io.StringReader(ostream.toString()), jrc, true); } 
        catch (java.io.IOException e) {}
        return jrc.getResources();
    }
    
    private void fillJdbcResourceAttributes(SunWebTarget swt, JDBCResource resource) {
        // Same pattern as the pool version: the callback installs a fresh map and Properties in
        // the resource and fills them from the edit page, including its last-modified stamp.
        String command = "/" + swt.getVServer().getServer().getName() + 
                "/app/editJDBCResource.jsp?jndiname=" + resource.getJndiName();
        java.io.OutputStream ostream = new java.io.ByteArrayOutputStream();
        this.syncRun(command, ostream, null);
        javax.swing.text.html.parser.ParserDelegator pd = new javax.swing.text.html.parser.ParserDelegator();
        ManagerImpl.EditJDBCResourceCallback ejrc = new ManagerImpl.EditJDBCResourceCallback(resource);
        try { pd.parse(new java.io.StringReader(ostream.toString()), ejrc, true); } 
        catch (java.io.IOException e) {}
    }
    
    public boolean updateJDBCResource(SunWebTarget swt, JDBCResource resource) {
        // Mirrors updateJDBCConnectionPool, but keyed by jndiName and sent as if from
        // editJDBCResource.jsp; the resource must have been filled first so that its attributes
        // and stamp are present.
        String command = "/" + swt.getVServer().getServer().getName() + "/app/javaconfig";
        java.io.OutputStream ostream = new java.io.ByteArrayOutputStream();
        java.util.List parms = new java.util.ArrayList();
        parms.add(new HttpPostRequest.Parameter("fromjsp", "editJDBCResource.jsp"));
        parms.add(new HttpPostRequest.Parameter("jndiName", resource.getJndiName()));
        for (java.util.Iterator it = resource.getAttributeMap().values().iterator(); it.hasNext(); ) {
            Attribute attr = (Attribute)it.next();
            parms.add(new HttpPostRequest.Parameter(attr.getName(), attr.getValue()));
        }
        // properties
        java.util.Properties props = resource.getProperties();
        int i = 0;
        for (java.util.Enumeration en = props.propertyNames(); en.hasMoreElements(); ) {
            String key = (String)en.nextElement();
            parms.add(new HttpPostRequest.Parameter("propertydeleteoptions", Long.toString(i++)));
            parms.add(new HttpPostRequest.Parameter("propertynames", key));
            parms.add(new HttpPostRequest.Parameter("propertyvalues", props.get(key)));
        }
        parms.add(new HttpPostRequest.Parameter("LAST_MODIFIED_TIME", resource.getLastModified()));
        HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[])
                parms.toArray(new HttpPostRequest.Parameter[parms.size()]);
        return this.syncRun(command, ostream, params);
    }
    
    public boolean deleteJDBCResource(SunWebTarget swt, JDBCResource resource) {
        // Deletes by JNDI name as if from the resources list page; the change is applied only when
        // the post succeeded, and true is returned only if both steps succeed.
        String command = "/" + swt.getVServer().getServer().getName() + "/app/javaconfig";
        java.io.OutputStream ostream = new java.io.ByteArrayOutputStream();
        java.util.List parms = new java.util.ArrayList();
        parms.add(new HttpPostRequest.Parameter("fromjsp", "jdbcResources.jsp"));
        parms.add(new HttpPostRequest.Parameter("deletejdbcresource", resource.getJndiName()));
        parms.add(new HttpPostRequest.Parameter("LAST_MODIFIED_TIME", resource.getLastModified()));
        HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[])
                parms.toArray(new HttpPostRequest.Parameter[parms.size()]);
        boolean ret = this.syncRun(command, ostream, params);
        if (ret) {
            ret &= syncApply(swt);
        }
        return ret;
    }

    public java.util.List getJdbcResourceAttributes(SunWebTarget swt, 
            JDBCResource resource, String[] names) {
        
        // fill-in attributes of resource, pool
        this.fillJdbcResourceAttributes(swt, resource);
        // The pool name comes from the resource's attribute map, which the previous line just
        // filled, so these two calls must stay in this order.
        JDBCConnectionPool pool = new JDBCConnectionPool(swt.getVServer(), resource.getPoolName());
        this.fillJdbcConnectionPoolAttributes(swt, pool);
        java.util.List attrList = new java.util.ArrayList();
        // Each name is looked up in this order: resource attribute, pool attribute, jndiName built
        // from the resource, pool property. Names found nowhere are skipped, so with names
        // {"jndiName", "x"} and no "x" anywhere the list holds one Attribute and no longer lines
        // up with the names array.
        for (int i = 0; i < names.length; i++) {
            Attribute attr = resource.getAttribute(names[i]);
            if (attr == null) attr = pool.getAttribute(names[i]);
            if (attr == null && names[i].equals("jndiName")) 
                attr = new Attribute(names[i], resource.getJndiName());
            // pool properties
            if (attr == null) {
                String prop = pool.getProperty(names[i]);
                if (prop != null) attr = new Attribute(names[i], prop);
            }
            if (attr != null) attrList.add(attr);
        }
        return attrList;
    }
    
    public void setJdbcResourceAttribute(SunWebTarget swt, JDBCResource resource, Attribute attr) {
        // The pool is built only when the name is not a resource attribute, so the pool page is
        // fetched only for that fallback.
        JDBCConnectionPool pool = null;
        // fill-in attributes
        this.fillJdbcResourceAttributes(swt, resource);
        // resource attributes
        boolean hasToApply = false;
        // The value goes to the first place that already holds the name: resource attribute, then
        // pool attribute, then pool property. A name found nowhere changes nothing and triggers no
        // apply.
        if (resource.getAttribute(attr.getName()) != null) {
            resource.setAttribute(attr.getName(), attr.getValue());
            hasToApply |= this.updateJDBCResource(swt, resource);
        // pool attributes for the resource
        } else {
            pool = new JDBCConnectionPool(swt.getVServer(), resource.getPoolName());
            // fill-in attributes of pool
            this.fillJdbcConnectionPoolAttributes(swt, pool);
            if (pool.getAttribute(attr.getName()) != null) {
                pool.setAttribute(attr.getName(), attr.getValue());
                hasToApply |= this.updateJDBCConnectionPool(swt, pool);
            // pool properties
            } else if (pool.getProperty(attr.getName()) != null) {
                // Properties hold strings only, so the cast throws ClassCastException if attr
                // carries any other type.
                pool.setProperty(attr.getName(), (String)attr.getValue());
                hasToApply |= this.updateJDBCConnectionPool(swt, pool);
            }
        }
        // Apply runs only when an update request succeeded, which restarts or starts the virtual
        // server once for the whole change.
        if (hasToApply) this.syncApply(swt);
    }
    
    public AttributeInfo[] getJdbcResourceAttributeInfo(SunWebTarget swt, JDBCResource resource) {
        // Both pages are fetched again here so that the descriptors reflect the current server
        // values and their runtime types.
        this.fillJdbcResourceAttributes(swt, resource);
        JDBCConnectionPool pool = new JDBCConnectionPool(swt.getVServer(), resource.getPoolName());
        this.fillJdbcConnectionPoolAttributes(swt, pool);
        java.util.List aiList = new java.util.ArrayList();
        // jndiName gets false in the fifth argument, where every other descriptor passes true,
        // while the resource and pool attribute loops below pass true there.
        aiList.add(new AttributeInfo("jndiName", "java.lang.String", null, true, false, false));
        // resource is writable
        for (java.util.Iterator it = resource.getAttributeMap().values().iterator(); it.hasNext(); ) {
            Attribute attr = (Attribute)it.next();
            // The type name is the runtime class of the parsed value: text inputs give
            // java.lang.String, and select lists give whatever class the JDBCConnectionPool
            // helpers returned; the last flag is true only for Boolean values.
            aiList.add(new AttributeInfo(attr.getName(), attr.getValue().getClass().getName(), null,
                    true, true, attr.getValue().getClass().equals(java.lang.Boolean.class)));
        }
        // pool fields are writable
        for (java.util.Iterator it = pool.getAttributeMap().values().iterator(); it.hasNext(); ) {
            Attribute attr = (Attribute)it.next();
            // taken care of by jndiName
            if ("poolName".equals(attr.getName())) continue;
            aiList.add(new AttributeInfo(attr.getName(), attr.getValue().getClass().getName(), null,
                    true, true, attr.getValue().getClass().equals(java.lang.Boolean.class)));
        }
        // pool properties are writable
        java.util.Properties props = pool.getProperties();
        // Properties are always described as strings, with the last flag false.
        for (java.util.Enumeration en = props.propertyNames(); en.hasMoreElements(); ) {
            String key = (String)en.nextElement();
            aiList.add(new AttributeInfo(key, "java.lang.String", null, true, true, false));
        }
        return (AttributeInfo[])aiList.toArray(new AttributeInfo[aiList.size()]);
    }
        
    // Runnable ///////////////////////////////////////////////////////////////
    
    public synchronized void run() {
        // Synchronized on this instance, so a second run of the same object waits for the first; a
        // cmdType outside these four does nothing and fires no event.
        if (cmdType.equals(CommandType.DISTRIBUTE)) {
            syncDeploy();
        } else if (cmdType.equals(CommandType.START)) {
            syncStart();
        } else if (cmdType.equals(CommandType.STOP)) {
            syncStop();
        } else if (cmdType.equals(CommandType.UNDEPLOY)) {
            syncRemove();
        }
    }
    
    // non-API ////////////////////////////////////////////////////////////////
    
    /**
     * does the work in doing the deployment
     */
    private void syncDeploy() {
        
        // The deployment manager's default target wins; targets from deploy are used only without
        // one, taking the first virtual server of the first instance.
        SunWebTarget swt = (SunWebTarget)dm.getDefaultTarget();
        if (swt == null) {
            SunWebTarget[] targs = ((SunWSInstance)targets[0]).getWSTargets();
            swt = targs[0];
        }
        
        boolean ret = true;
        String msg = "";
        java.io.File tmpWar = null;
        JarOutputStream oJar = null;
        try {
            // The filtered copy goes to a temporary file because the upload posts a File;
            // deleteOnExit is a second removal at JVM exit if the delete in the finally block does
            // not happen.
            tmpWar = java.io.File.createTempFile("depl", ".war");
            tmpWar.deleteOnExit();
            JarInputStream iJar = new JarInputStream(
                    new BufferedInputStream(warInput, BUFFER_LENGTH));
            // JarInputStream consumes META-INF/MANIFEST.MF and does not return it as an entry, so
            // the manifest has to be handed to the JarOutputStream constructor or the copy would
            // lose it. A war without one gets an empty manifest.
            oJar = new JarOutputStream(
                    new BufferedOutputStream(new java.io.FileOutputStream(tmpWar), BUFFER_LENGTH),
                    iJar.getManifest() != null ? iJar.getManifest() : new Manifest());
            SunWebAux swAux = null; 
            ZipEntry entry = iJar.getNextJarEntry();
            // One buffer is reused for every entry; the inner read loop ends at -1, which
            // JarInputStream returns at the end of the current entry, not at the end of the war.
            byte[] buf = new byte[BUFFER_LENGTH];
            while (entry != null) {
                String pathname = entry.getName();
                // Only the entry written is renamed; the skip test below still uses the old
                // pathname, so a war holding both WEB-INF/ws61-sun-web.xml and WEB-INF/sun-web.xml
                // ends up with one WEB-INF/sun-web.xml whose bytes are those of the ws61 file.
                if (pathname.equals("WEB-INF/ws61-sun-web.xml")) {
                    // the server expects the standard name
                    entry = new ZipEntry("WEB-INF/sun-web.xml");
                }
                //don't put in these files
                if (pathname.endsWith("SUNWS61deployment.xml") ||
                        pathname.endsWith("SUNWws6.dpf") ||
                        pathname.endsWith("WEB-INF/sun-web.xml")) {
                    //do nothing except go on to next entry
                    entry = iJar.getNextJarEntry();
                } else {
                    // For copied entries the input ZipEntry object is passed on as is, so its name
                    // and other header fields carry over to the copy.
                    oJar.putNextEntry(entry);
                    int read;
                    while ((read = iJar.read(buf, 0, BUFFER_LENGTH)) >= 0) {
                        oJar.write(buf, 0, read);
                    }
                    entry = iJar.getNextJarEntry();
                }
            }
            
            // The plan is read only after the war copy is complete; among its file entries only
            // sun-web-aux.xml is used, and if it appears more than once the last one wins.
            DeploymentPlan dp = DeploymentPlan.createGraph(deplPlanInput);
            if (dp != null) {
                FileEntry[] fileEntries = dp.getFileEntry();
                if (fileEntries != null) {
                    for(int i=0; i < fileEntries.length; i++){
                        if (fileEntries[i].getName().equals("sun-web-aux.xml")){
                            // The content string is turned into bytes with the platform default
                            // charset before SunWebAux parses it.
                            byte[] contentBytes = fileEntries[i].getContent().getBytes();
                            InputStream contentStream = new ByteArrayInputStream(contentBytes);
                            swAux = SunWebAux.createGraph(contentStream);
                        }
                    }
                }
            }
            // The war stream, the copy and the plan stream are closed here, and again in the
            // finally block in case an exception came before this point.
            iJar.close();
            oJar.close();
            
            deplPlanInput.close();

            //first deploy the war file
            pes.fireHandleProgressEvent(null, new Status(ActionType.EXECUTE,
                    cmdType, "", StateType.RUNNING));
            // The context root becomes both the uri form field of the upload and the path of the
            // resulting module id, which is how list() and start/stop later find it.
            String contextRoot = swAux.getContextRoot();
            // A missing or blank context root stops the deploy before any request is sent to the
            // server; the finally block fires FAILED with msg.
            if(contextRoot == null){
                msg = "Deploy Failed because ContextRoot is NULL";
                ret = false;
                return;
            } else { 
                if (contextRoot.trim().length() == 0){
                    msg = "Context Root of the application can not be empty";
                    ret = false;
                    return;
                }
            }
            ParserDelegator pd = new ParserDelegator();
            boolean targetSuccess = true;
            // The install directory is cached on the VServer object, so deploy.jsp is fetched only
            // the first time a given virtual server is deployed to; if that page has no path input
            // the value stays null and the next deploy asks again.
            if (swt.getVServer().getInstallDir() == null) {
                // For server "srv", class "cls" and virtual server "vs1" this builds
                // "/srv/class-cls/vs-vs1/app/deploy.jsp"; the upload and webapp pages use the same
                // prefix.
                String command = "/" + 
                        swt.getVServer().getServer().getName() +
                        "/class-" +
                        swt.getVServer().getVClass().getName() +
                        "/vs-" +
                        swt.getVServer().getName() +
                        "/app/deploy.jsp";
                OutputStream ostream = new ByteArrayOutputStream();
                targetSuccess &= syncRun(command, ostream, null);
                DeployParserCallback dpc = new DeployParserCallback();
                try { pd.parse(new StringReader(ostream.toString()), dpc, true); } 
                catch (IOException e) {}
                swt.getVServer().setInstallDir(dpc.getInstallDir());
            }
            if (targetSuccess) {
                String command = "/" + 
                        swt.getVServer().getServer().getName() +
                        "/class-" +
                        swt.getVServer().getVClass().getName() +
                        "/vs-" +
                        swt.getVServer().getName() +
                        "/app/webappdeploy";
                OutputStream ostream = new ByteArrayOutputStream();
                List parms = new ArrayList();
                // The upload sends the filtered temporary war, not the caller's original stream,
                // together with the context root, the virtual server name and the install
                // directory read above.
                parms.add(new HttpPostRequest.Parameter("warfile", tmpWar));
                parms.add(new HttpPostRequest.Parameter("uri", swAux.getContextRoot()));
                parms.add(new HttpPostRequest.Parameter("VS_ID", swt.getVServer().getName()));
                parms.add(new HttpPostRequest.Parameter("filelocation", "local"));
                parms.add(new HttpPostRequest.Parameter("GO_BUTTON_PRESS", "0"));
                parms.add(new HttpPostRequest.Parameter("submit", "true"));
                parms.add(new HttpPostRequest.Parameter("path",swt.getVServer().getInstallDir()));
               
                HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[])parms.toArray(
                        new HttpPostRequest.Parameter[parms.size()]);
                targetSuccess &= syncRun(command, ostream, params);
                // This RUNNING event fires whenever the upload was attempted, even if it failed;
                // the failure shows only in the final event.
                pes.fireHandleProgressEvent(null, new Status(ActionType.EXECUTE,
                        cmdType, "", StateType.RUNNING));
            }
            // then apply the changes to the server.
            if (targetSuccess) {
                targetSuccess &= syncApply(swt);
                pes.fireHandleProgressEvent(null, new Status(ActionType.EXECUTE,
                        cmdType, "", StateType.RUNNING));
            }
            // A module id is recorded only after both the upload and the apply succeeded, so
            // getResultTargetModuleIDs never lists a module whose apply failed.
            if (targetSuccess) {
                if (wmIds == null) wmIds = new ArrayList();
                wmIds.add(new SunWebModule(swt, swAux.getContextRoot()));
            }

            // ret starts true and the early returns set it false, so here it equals targetSuccess.
            ret &= targetSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
            msg = e.getLocalizedMessage();
            // The return still runs the finally block, which fires FAILED with the exception's
            // message.
            return;
        } finally {
            // Closing again after the normal close is harmless and covers an exception thrown
            // before it; warInput is closed directly because iJar wraps it.
            try { if (oJar != null) oJar.close(); } catch (IOException e) {}
            try { if (warInput != null) warInput.close(); } catch (IOException e) {}
            try { if (deplPlanInput != null) deplPlanInput.close(); } catch (IOException e) {}
            // The temporary war is deleted whatever the outcome; by now the upload request has
            // finished with it.
            if (tmpWar != null) tmpWar.delete();
            // This is the only place the final event is fired, so every path out of the try,
            // including the early returns, ends with exactly one COMPLETED or FAILED event.
            if (ret) {
                Status state = new Status(ActionType.EXECUTE, cmdType, msg, StateType.COMPLETED);
                pes.fireHandleProgressEvent(null, state);
            } else {
                Status state = new Status(ActionType.EXECUTE, cmdType, msg, StateType.FAILED);
                pes.fireHandleProgressEvent(null, state);
            }
        }
    }
    
    /**
     * does the work in starting the application
     */
    private void syncStart() {
        // The module list is read fresh from the server, and the module is found by comparing its
        // path with each orig_uri; without a match the start fails without sending any change.
        SunWebTarget swt = (SunWebTarget)wmIdInput.getTarget();
        WebModule[] webModules = syncWebAppEditGET(swt);
        WebModule myModule = null;
        for (int i = 0; webModules != null && i < webModules.length; i++) {
            if (wmIdInput.getPath().equals(webModules[i].getUri())) {
                myModule = webModules[i];
                break;
            }
        }
        if (myModule == null) {
            pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                    cmdType, "", StateType.FAILED));
            return;
        }
        // already enabled
        if (myModule.isEnabled()) {
            pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                    cmdType, "", StateType.COMPLETED));
            return;
        }
        // enable the web module
        StateType sty = StateType.FAILED;
        // Enable succeeds only if both the webappedit post and the following apply succeed.
        if (syncWebAppEditPOST(swt, myModule, "Enable", null))
            sty = StateType.COMPLETED;
        pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                cmdType, "", sty));
    }
    
    /**
     * does the work in stopping the application
     */
    private void syncStop() {
        // Mirror of syncStart: a missing module fails, an already disabled one completes at once,
        // otherwise Disable is posted and applied.
        SunWebTarget swt = (SunWebTarget)wmIdInput.getTarget();
        WebModule[] webModules = syncWebAppEditGET(swt);
        WebModule myModule = null;
        for (int i = 0; webModules != null && i < webModules.length; i++) {
            if (wmIdInput.getPath().equals(webModules[i].getUri())) {
                myModule = webModules[i];
                break;
            }
        }
        if (myModule == null) {
            pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                    cmdType, "", StateType.FAILED));
            return;
        }
        // already disabled
        if (!myModule.isEnabled()) {
            pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                    cmdType, "", StateType.COMPLETED));
            return;
        }
        // disable the web module
        StateType sty = StateType.FAILED;
        if (syncWebAppEditPOST(swt, myModule, "Disable", null))
            sty = StateType.COMPLETED;
        pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                cmdType, "", sty));
    }
    
    /**
     * does the work in removing an application from a vserver
     */
    private void syncRemove() {
        // Unlike start and stop there is no state check: any module found is deleted and the
        // change applied, whether enabled or not.
        SunWebTarget swt = (SunWebTarget)wmIdInput.getTarget();
        WebModule[] webModules = syncWebAppEditGET(swt);
        WebModule myModule = null;
        for (int i = 0; webModules != null && i < webModules.length; i++) {
            if (wmIdInput.getPath().equals(webModules[i].getUri())) {
                myModule = webModules[i];
                break;
            }
        }
        if (myModule == null) {
            pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                    cmdType, "", StateType.FAILED));
            return;
        }
        // delete the web module
        StateType sty = StateType.FAILED;
        if (syncWebAppEditPOST(swt, myModule, "delete", null))
            sty = StateType.COMPLETED;
        pes.fireHandleProgressEvent(wmIdInput, new Status(ActionType.EXECUTE,
                cmdType, "", sty));
    }
    
    /**
     * Runs an admin server command, retrying on failure.
     * Returns false if every attempt failed.
     */
    private boolean syncRun(String command, OutputStream ostream, 
            HttpPostRequest.Parameter[] params) {
        // Up to RETRY_COUNT + 1 attempts with a three second pause between them: retries goes 3,
        // 2, 1, 0 before each failure, and only after the fourth failure does it reach -1, where
        // the error is reported and false returned. Success sets retries to -1, ending the loop
        // without a pause.
        int retries = RETRY_COUNT;
        URL urlToConnectTo = null;
        boolean ret = true;
        HttpURLConnection hconn = null;
        
        SunWebDeploymentFactory.getEM().log(1, command);
        while (retries >= 0) {
            --retries;
            try {
                // The base URI is read on every attempt; only spaces are escaped, turning "a b"
                // into "a%20b", so other characters in names go into the URL unchanged.
                String uri = dm.getPlainUri();
                String withoutSpaces = (uri + command).replaceAll(" ", "%20");
                urlToConnectTo = new URL(withoutSpaces);
                // Called before each attempt, so a server still starting up can become reachable
                // between retries.
                URLWait.waitForStartup(dm, 3000);
                hconn = (HttpURLConnection)urlToConnectTo.openConnection();
                hconn.setAllowUserInteraction(false);
                hconn.setDoInput(true);
                hconn.setUseCaches(false);
                hconn.setRequestProperty("User-Agent", "Rave-SunWS6.1-Manager/1.0");
                // Basic authentication: user name and password joined by a colon, then Base64
                // encoded, are sent with every request, GET or POST.
                String input = dm.getUserName() + ":" + dm.getPassword();
                String auth = new String (Base64.encode(input.getBytes()));
                hconn.setRequestProperty("Authorization", "Basic " + auth);	
                // A non-null params array makes the request a POST with the adminReferer cookie;
                // null makes it a plain GET with no body.
                if (params != null) {
                    hconn.setRequestProperty("Cookie", "adminReferer=/");
                    HttpPostRequest request = new HttpPostRequest(hconn);
                    request.setParameters(params);
                    request.post();
                } else {
                    hconn.setDoOutput(false);
                    hconn.setRequestMethod("GET");
                    hconn.connect();
                }
                // Forces the exchange to finish before reading; a status of 400 or above makes
                // getInputStream throw, so such replies count as failed attempts and are retried.
                hconn.getResponseCode();
                byte[] buffer = new byte[BUFFER_LENGTH];
                for (int len = hconn.getInputStream().read(buffer); len >= 0;
                len = hconn.getInputStream().read(buffer)) {
                    ostream.write(buffer, 0, len);
                }
                hconn.getInputStream().close();
                hconn.disconnect();
                retries = -1;
            } catch(Exception e) {
                e.printStackTrace();
                if (hconn != null) hconn.disconnect();
                // Earlier failures are only printed; the URL is logged and the error handed to the
                // error manager once, after the last attempt.
                if (retries < 0) {
                    SunWebDeploymentFactory.getEM().log("SunWeb ManagerImpl connecting to: " + urlToConnectTo);
                    SunWebDeploymentFactory.getEM().notify(1, e);
                    ret = false;
                }
            }
            // No pause follows the last attempt or a success, because retries is negative then.
            if (retries >= 0) {
                try {
                    // sleep between retries for three seconds
                    Thread.sleep(3000);
                } catch (InterruptedException e) {}
            }
        }
        params = null;  // get some memory back
        return ret;
    }
    
    // HTML parser callbacks //////////////////////////////////////////////////
    
    // parses the web server list of /https-admserv/bin/status
    private class StatusParserCallback extends HTMLEditorKit.ParserCallback {
        /**
         * Each OPTION inside a FORM becomes one server named by its value attribute; OPTION tags
         * outside any form are ignored, and the tracked server is cleared when the option ends.
         */
        boolean inForm;
        private List wsSlist = new ArrayList();
        private VServer.Server ws;
        
        public StatusParserCallback() {
        }
        
        public void handleText(char[] data, int pos) {
            if (ws != null) {
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
                return;
            }
            if (inForm && t.equals(HTML.Tag.OPTION)) {
                Enumeration e = attrs.getAttributeNames();
                String value = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    }
                }
                ws = new VServer.Server(value);
                wsSlist.add(ws);
                
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
                return;
            }
            if (inForm && t.equals(HTML.Tag.OPTION)) {
                ws = null;
            }
        }
        public VServer.Server[] getServers() {
            return (VServer.Server[]) wsSlist.toArray(new VServer.Server[wsSlist.size()]);
        }
    }
    
    // parses the virtual class list of /app/selectClass.jsp
    private class SelectVClassCallback extends HTMLEditorKit.ParserCallback {
        /**
         * Each OPTION with a value inside a FORM becomes a virtual class built from that value;
         * the option's text becomes the class name, and options without a value are skipped.
         */
        boolean inForm;
        private List vcList;
        private VServer.VClass vc;
        private VServer.Server webServer;
        
        public SelectVClassCallback(VServer.Server server) {
            this.webServer = server;
            vcList = new ArrayList();
        }
        
        public void handleText(char[] data, int pos) {
            // Text arriving while an option is open overwrites the name, so when the text comes in
            // several chunks the last chunk is the one kept.
            if (vc != null) vc.setName(new String(data).trim());
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
                return;
            }
            if (inForm && t.equals(HTML.Tag.OPTION)) {
                Enumeration e = attrs.getAttributeNames();
                String value = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    }
                }
                if (value != null) {
                    vc = new VServer.VClass(webServer, value);
                    vcList.add(vc);
                }
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
                return;
            }
            if (inForm && t.equals(HTML.Tag.OPTION)) {
                vc = null;
            }
        }
        public VServer.VClass[] getVClasses() {
            return (VServer.VClass[]) vcList.toArray(new VServer.VClass[vcList.size()]);
        }
    }
    
    
    
    // parses the virtual server list of /app/selectVS.jsp
    private class SelectVServerCallback extends HTMLEditorKit.ParserCallback {
        /**
         * Same shape as the class callback: each valued OPTION inside a FORM becomes a VServer in
         * the given class, named by the option's trimmed text.
         */
        boolean inForm;
        private List vsList;
        private VServer.VClass virtualClass;
        private VServer vs;
        
        public SelectVServerCallback(VServer.VClass virtualClass) {
            this.virtualClass = virtualClass;
            vsList = new ArrayList();
        }
        
        public void handleText(char[] data, int pos) {
            if (vs != null) vs.setName(new String(data).trim());
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
                return;
            }
            if (inForm && t.equals(HTML.Tag.OPTION)) {
                Enumeration e = attrs.getAttributeNames();
                String value = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    }
                }
                if (value != null) {
                    vs = new VServer(virtualClass, value);
                    vsList.add(vs);
                }
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
                return;
            }
            if (inForm && t.equals(HTML.Tag.OPTION)) {
                vs = null;
            }
        }
        public VServer[] getVServers() {
            return (VServer[]) vsList.toArray(new VServer[vsList.size()]);
        }
    }
    
    
    
    // sets the home URLs of the virtual servers from /app/classView.jsp
    private class ClassViewCallback extends HTMLEditorKit.ParserCallback {
        private boolean inForm;
        private boolean inA;
        private VServer[] virtualServers;
        private VServer vs;
        
        public ClassViewCallback(VServer[] virtualServers) {
            this.virtualServers = virtualServers;
        }
        
        /**
         * Only text inside a _top link is compared, and the first VServer whose URI matches is
         * selected.
         */
        public void handleText(char[] data, int pos) {
            if (inA) {
                String name = new String(data).trim();
                for (int i = 0; i < virtualServers.length; i++) {
                    if (name.equals(virtualServers[i].getUri())) {
                        vs = virtualServers[i];
                        return;
                    }
                }
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
                return;
            }
            if (inForm && t.equals(HTML.Tag.A)) {
                Enumeration e = attrs.getAttributeNames();
                String target = null;
                String href = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("target".equalsIgnoreCase(o.toString())) {
                        target = attrs.getAttribute(o).toString();
                    } else if ("href".equalsIgnoreCase(o.toString())) {
                        href = attrs.getAttribute(o).toString();
                    }
                }
                if (target != null) {
                    if ("_top".equalsIgnoreCase(target)) {
                        inA = true;
                    } else if ("_blank".equalsIgnoreCase(target) && vs != null) {
                        vs.setHomeURL(href);
                        vs = null;
                    }
                }
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
                return;
            }
            
            if (inForm && t.equals(HTML.Tag.A)) {
                inA = false;
            }
        }
    }
    
    // reads the install directory ("path" input) from /app/deploy.jsp
    private class DeployParserCallback extends HTMLEditorKit.ParserCallback {
        /**
         * INPUT arrives through handleSimpleTag because the Swing parser reports empty elements
         * that way; the value of the last input named path inside a form is kept, and null means
         * none was found.
         */
        private String installDir;
        private boolean inForm;
        
        public DeployParserCallback() {}
        public void handleSimpleTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (inForm && t.equals(HTML.Tag.INPUT)) {
                Enumeration e = attrs.getAttributeNames();
                String name = null;
                String value = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("name".equalsIgnoreCase(o.toString())) {
                        name = attrs.getAttribute(o).toString();
                    } else if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    }
                }
                if (name != null) {
                    if (name.equalsIgnoreCase("path"))
                        installDir = value;
                }
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
                return;
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
                return;
            }
        }
        public String getInstallDir() {
            return installDir;
        }
    }
    
    public boolean syncIsTargetOn(VServer vServer) {
        // Returns false if the pcontrol request fails, even though the callback alone would report
        // on for an empty page, because both results are ANDed.
        boolean ret = true;
        
        String command = "/" + vServer.getServer().getName() + "/bin/pcontrol";
        OutputStream ostream = new ByteArrayOutputStream();
        ret &= syncRun(command, ostream, null);
        HTMLEditorKit.ParserCallback ppc = new PcontrolParserCallback();
        try {
            ParserDelegator pd = new ParserDelegator();
            pd.parse(new StringReader(ostream.toString()), ppc, true);
        } catch (IOException e) {}
        //returns true if OK
        ret &= ((PcontrolParserCallback)ppc).isOn();
        return ret;
    }
    
    // parses /bin/pcontrol to find out whether the server is on
    private class PcontrolParserCallback extends HTMLEditorKit.ParserCallback {
        /**
         * Counts every TABLE start; only the second table is inspected, so a page whose tables
         * have borders 0 and 2 reads as off, while one with a single table always reads as on.
         */
        private boolean inTable = false;
        private int tableNo = 0;
        private boolean isOn = true;
        
        public PcontrolParserCallback() {}
        
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.TABLE)) {
                inTable = true;
                ++tableNo;
                // a second table with border 2 means the server is off
                if (tableNo == 2) {
                    Enumeration e = attrs.getAttributeNames();
                    String border = null;
                    while (e.hasMoreElements()) {
                        Object o = e.nextElement();
                        if ("border".equalsIgnoreCase(o.toString())) {
                            border = attrs.getAttribute(o).toString();
                        }
                    }
                    if (border != null && border.equals("2")) {
                        isOn = false;
                    }
                }
                return;
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.TABLE)) {
                inTable = false;
                return;
            }
        }
        
        public boolean isOn() {
            return isOn;
        }
    }
    
    // Start target
    public boolean startTarget(SunWebTarget swt) {
        // Posts the server-on form to the server's own /bin/start, not to a virtual server path,
        // with empty password and pin fields; only the request result is returned and the reply
        // page is not checked.
        String command = "/" + swt.getVServer().getServer().getName()+ "/bin/start";
        OutputStream ostream = new ByteArrayOutputStream();
        List parms = new ArrayList();
        parms.add(new HttpPostRequest.Parameter("x", "x"));
        parms.add(new HttpPostRequest.Parameter("password", ""));
        parms.add(new HttpPostRequest.Parameter("pin", ""));
        parms.add(new HttpPostRequest.Parameter("submit", "Server On"));
        HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[])
        parms.toArray(new HttpPostRequest.Parameter[parms.size()]);
        return syncRun(command, ostream, params);
    }
    
    ////////
    // BEGIN Web Apps ////
    ////////
    public WebModule[] getWebModules(SunWebTarget swt) {
        // Each call fetches the module page again, so the result reflects the server at that
        // moment; a failed request gives an empty array.
        return syncWebAppEditGET(swt);
    }
    
    public void setWebModuleAttribute(SunWebTarget swt, WebModule myModule, Attribute attr) {
        // Only "enabled" and "uri" are handled; other names are ignored, and a value of the wrong
        // type throws ClassCastException. The result of the request is discarded.
        if (attr.getName().equals("enabled")) {
            Boolean val = (Boolean)attr.getValue();
            String cmd = val.booleanValue() ? "Enable" : "Disable";
            syncWebAppEditPOST(swt, myModule, cmd, null);
        } else if (attr.getName().equals("uri")) {
            String val = (String)attr.getValue();
            syncWebAppEditPOST(swt, myModule, "edit", val);
        }
    }
    
    public void undeployWebModule(SunWebTarget swt, WebModule myModule) {
        syncWebAppEditPOST(swt, myModule, "delete", null);
    }
    
    private WebModule[] syncWebAppEditGET(SunWebTarget swt) {
        // Every virtual server has its own module page at
        // "/srv/class-cls/vs-vs1/app/webapp_edit.jsp", so modules are listed per target.
        boolean ret = true;
        
        String command = "/" + swt.getVServer().getServer().getName() + 
                "/class-" + swt.getVServer().getVClass().getName() +
                "/vs-" + swt.getVServer().getName() + "/app/webapp_edit.jsp";
        OutputStream ostream = new ByteArrayOutputStream();
        ret &= syncRun(command, ostream, null);
        HTMLEditorKit.ParserCallback wpc = new WebAppEditGETParserCallback(swt);
        try {
            ParserDelegator pd = new ParserDelegator();
            pd.parse(new StringReader(ostream.toString()), wpc, true);
        } catch (IOException e) {}
        // return values are in parser callback
        return ((WebAppEditGETParserCallback)wpc).getWebModules();
    }
    
    // collects one web module per table row (orig_uri, state and path inputs)
    private class WebAppEditGETParserCallback extends HTMLEditorKit.ParserCallback {
        /**
         * Builds one module per TR inside a FORM from its orig_uri, state and path inputs. A row
         * with orig_uri "/app", state "Disabled" and path "/x" gives a disabled module "/app" at
         * "/x", and rows lacking orig_uri or path add nothing.
         */
        private List wapps;
        private SunWebTarget swt;
        private boolean inForm, inTr;
        private String uri;
        private boolean state;
        private String path;
        
        public WebAppEditGETParserCallback(SunWebTarget swt) {
            this.swt = swt;
            this.wapps = new ArrayList();
        }
        
        public void handleSimpleTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (inTr && t.equals(HTML.Tag.INPUT)) {
                Enumeration e = attrs.getAttributeNames();
                String name = null;
                String value = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("name".equalsIgnoreCase(o.toString())) {
                        name = attrs.getAttribute(o).toString();
                    } else if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    }
                }
                if (name != null) {
                    if (name.equalsIgnoreCase("orig_uri")) {
                        uri = value;
                    } else if (name.equalsIgnoreCase("state")) {
                        // Only the value Enabled, in any letter case, counts as enabled; any other
                        // value or a missing input leaves the row disabled.
                        state = "Enabled".equalsIgnoreCase(value);
                    } else if (name.equalsIgnoreCase("path")) {
                        path = value;
                    }
                }
            }
        }
        
        /**
         * Values are reset at the start and at the end of each row, so inputs from one row never
         * leak into the next.
         */
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
                return;
            }
            if (inForm && t.equals(HTML.Tag.TR)) {
                inTr = true;
                // reset values
                uri = null;
                state = false;
                path = null;
                return;
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
                return;
            }
            if (inForm && t.equals(HTML.Tag.TR)) {
                inTr = false;
                if (uri != null && path != null) {
                    wapps.add(new WebModule(dm, swt, uri, state, path));
                }
                // reset values
                uri = null;
                state = false;
                path = null;
                return;
            }
        }
        WebModule[] getWebModules() {
            return (WebModule[])wapps.toArray(new WebModule[wapps.size()]);
        }
    }
    
    private boolean syncWebAppEditPOST(SunWebTarget swt, WebModule myModule, String cmd, 
            String newUri) {
        // Sends the module's full state together with the option, and applies only when the post
        // succeeded; true means both steps succeeded.
        boolean ret = true;
        
        List parms = new ArrayList();
        parms.add(new HttpPostRequest.Parameter("VS_ID", swt.getVServer().getName()));

        String option = cmd;
        // A new URI is an edit: the module's URI is changed and sent as its uri.
        if (newUri != null) {
            option = "edit";
            myModule.setUri(newUri);
        }
        parms.add(new HttpPostRequest.Parameter("option", option));
        // orig_uri names the module as the server knows it, while uri carries its current,
        // possibly new, URI.
        parms.add(new HttpPostRequest.Parameter("orig_uri", myModule.getOrigUri()));
        parms.add(new HttpPostRequest.Parameter("uri", myModule.getUri()));
        // The state sent is the one last read from the server, not the one cmd asks for; the
        // change itself travels in option.
        parms.add(new HttpPostRequest.Parameter("state", 
                (myModule.isEnabled()) ? "Enabled" : "Disabled"));
        parms.add(new HttpPostRequest.Parameter("path", myModule.getPath()));

        String command = "/" + swt.getVServer().getServer().getName() + 
                    "/class-" + swt.getVServer().getVClass().getName() + 
                    "/vs-" + swt.getVServer().getName() + "/app/webappedit";
        OutputStream ostream = new ByteArrayOutputStream();
        HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[]) 
                    parms.toArray(new HttpPostRequest.Parameter[parms.size()]);
        ret &= syncRun(command, ostream, params);
        HTMLEditorKit.ParserCallback wpc = new WebAppEditPOSTParserCallback();
        try {
            ParserDelegator pd = new ParserDelegator();
            pd.parse(new StringReader(ostream.toString()), wpc, true);
        } catch (IOException e) {}
        if (ret) {
            ret &= syncApply(swt);
        }
        return ret;
    }
    
    private class WebAppEditPOSTParserCallback extends HTMLEditorKit.ParserCallback {
        /**
         * Any text at all in the reply sets the flag, so it tells only whether the page had text
         * content.
         */
        private boolean success = false;
        
        public WebAppEditPOSTParserCallback() {}
        
        public void handleText(char[] data, int pos) {
            success = true;
        }
        
        boolean wasSuccessful() {
            return success;
        }
    }
    ////////
    // END Web Apps ////
    ////////
    
    /**
     * Apply the applications to vs:
     */
    private boolean syncApply(SunWebTarget swt) {
        // Posts the apply form to the virtual server's restart command when pcontrol reports the
        // server on, else to its start command; for "srv", "cls", "vs1" and a running server the
        // path is "/srv/class-cls/vs-vs1/bin/restart".
        boolean ret = true;
        
        //Apply should be done to the virtual server
        List parms = new ArrayList();
        // Costs an extra GET of pcontrol before every apply, on top of the retries syncRun may
        // make.
        boolean isOn = syncIsTargetOn(swt.getVServer());
        parms.add(new HttpPostRequest.Parameter("sayapply", "say apply"));
        parms.add(new HttpPostRequest.Parameter("restart", "Apply Changes"));
                    
        String command = "/" + swt.getVServer().getServer().getName() + 
                "/class-" + swt.getVServer().getVClass().getName() +
                "/vs-" + swt.getVServer().getName() + "/bin/" + ((isOn) ? "re" : "") + "start";
        OutputStream ostream = new ByteArrayOutputStream();
        
        HttpPostRequest.Parameter[] params = (HttpPostRequest.Parameter[]) 
            parms.toArray(new HttpPostRequest.Parameter[parms.size()]);
        ret &= syncRun(command, ostream, params);
        
        HTMLEditorKit.ParserCallback apc = new ApplyParserCallback();
        try {
            ParserDelegator pd = new ParserDelegator();
            pd.parse(new StringReader(ostream.toString()), apc, true);
        } catch (IOException e) {}
        // Success needs both a completed request and a reply the callback accepts; an empty reply
        // is accepted by the callback, so the request result decides then.
        ret &= ((ApplyParserCallback)apc).wasSuccessful();
        
        return ret;
    }
    
    // red text means failure, unless the page reports HTTP3072
    private class ApplyParserCallback extends HTMLEditorKit.ParserCallback {
        /**
         * The HTTP3072 text may appear anywhere in the page, before or after the red FONT tag, and
         * it overrides the red text.
         */
        private boolean wasRed = false;
        private boolean http3072 = false;
        
        public ApplyParserCallback() {}
        
        public void handleText(char[] data, int pos) {
            String line = new String(data).trim();
            if (line.indexOf("HTTP3072") != -1) {
                http3072 = true;
            }
        }
        
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FONT)) {
                Enumeration e = attrs.getAttributeNames();
                String color = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("color".equalsIgnoreCase(o.toString())) {
                        color = attrs.getAttribute(o).toString();
                    }
                }
                // The colour test is case-insensitive, so "#aa0000" also marks the page as failed.
                if ("#AA0000".equalsIgnoreCase(color)) {
                    wasRed = true;
                }
            }
        }
        
        boolean wasSuccessful() {
            return (!wasRed || http3072);
        }
    }
    
    /**
     * Each piece of text inside an A within a FORM becomes a connection pool named by the trimmed
     * text and bound to the given virtual server.
     */
    private class JDBCPoolCallback extends HTMLEditorKit.ParserCallback {
        private VServer vserver;
        private List poolList = new ArrayList();
        private boolean inForm = false;
        private boolean inA = false;
        
        public JDBCPoolCallback(VServer vserver) {
            this.vserver = vserver;
        }
        
        public void handleText(char[] data, int pos) {
            if (inA) {
                String name = new String(data).trim();
                poolList.add(new JDBCConnectionPool(vserver, name));
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
            } else if (inForm && t.equals(HTML.Tag.A)) {
                inA = true;
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
            } else if (inForm && t.equals(HTML.Tag.A)) {
                inA = false;
            }
        }
        public JDBCConnectionPool[] getPools() {
            return (JDBCConnectionPool[])poolList.toArray(
                    new JDBCConnectionPool[poolList.size()]);
        }
    }
    
    /**
     * The constructor installs its own map and Properties into the pool, so parsing writes
     * straight into the pool and replaces earlier values. Nesting is tracked form, then table,
     * then row, then select, then option; text inputs in rows become String attributes, and select
     * lists are converted when they close.
     */
    private class EditJDBCPoolCallback extends HTMLEditorKit.ParserCallback {
        private JDBCConnectionPool pool;
        private HashMap attrList = new HashMap();
        private java.util.Properties props = new java.util.Properties();
        private boolean inForm = false;
        private boolean inTable = false;
        private boolean inTr = false;
        private boolean inSelect = false;
        private boolean inOption = false;
        private String propName;
        private String selectName;
        private String selectedOption;
        
        public EditJDBCPoolCallback(JDBCConnectionPool pool) {
            this.pool = pool;
            this.pool.setProperties(props);
            this.pool.setAttributeMap(attrList);
        }
        
        public void handleSimpleTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.INPUT)) {
                Enumeration e = attrs.getAttributeNames();
                String name = null;
                String value = null;
                String type = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("name".equalsIgnoreCase(o.toString())) {
                        name = attrs.getAttribute(o).toString();
                    } else if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    } else if ("type".equalsIgnoreCase(o.toString())) {
                        type = attrs.getAttribute(o).toString();
                    }
                }
                // Hidden inputs inside a row are ignored by the type check, so LAST_MODIFIED_TIME
                // is read only when its input sits outside every table row.
                if (inTr) {
                    if (type != null && 
                            ("button".equalsIgnoreCase(type) ||
                               "checkbox".equalsIgnoreCase(type) ||
                               "hidden".equalsIgnoreCase(type) ||
                               "reset".equalsIgnoreCase(type) ||
                               "submit".equalsIgnoreCase(type))) {
                        return; // ignore the above types
                    }
                    if (name != null) {
                        // property name, has to come first
                        if (name.equalsIgnoreCase("propertynames")) {
                            propName = value;
                        // property value, follows its name
                        } else if (name.equalsIgnoreCase("propertyvalues")) {
                            // Relies on document order: a propertynames input "a" followed by a
                            // propertyvalues input "1" stores a=1, pairing each value with the
                            // most recent name.
                            props.setProperty(propName, value);
                        } else {
                            attrList.put(name, new Attribute(name, value));
                        }
                    }
                } else {
                    // last modified time comes in a hidden input
                    if ("hidden".equalsIgnoreCase(type)) {
                        if ("LAST_MODIFIED_TIME".equals(name)) {
                            pool.setLastModified(value);
                        }
                        return;
                    }
                }
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
            } else if (inForm && t.equals(HTML.Tag.TABLE)) {
                inTable = true;
            } else if (inTable && t.equals(HTML.Tag.TR)) {
                inTr = true;
            } else if (inTr && t.equals(HTML.Tag.SELECT)) {
                inSelect = true;
                parseAttrs(attrs);
            } else if (inSelect && t.equals(HTML.Tag.OPTION)) {
                inOption = true;
                parseAttrs(attrs);
            }
        }
        /**
         * A SELECT end is checked only inside a table, and converts the selected option only for
         * the five names below; any other select list is dropped.
         */
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
            } else if (inForm && t.equals(HTML.Tag.TABLE)) {
                inTable = false;
            } else if (inTable && t.equals(HTML.Tag.TR)) {
                inTr = false;
            } else if (inTable && t.equals(HTML.Tag.SELECT)) {
                inSelect = false;
                inOption = false;
                if (selectName.equalsIgnoreCase("connectionvalidationrequired")) {
                    attrList.put(selectName, new Attribute(selectName, 
                            JDBCConnectionPool.Boolean.getValue(selectedOption)));
                } else if (selectName.equalsIgnoreCase("validationmethod")) {
                    attrList.put(selectName, new Attribute(selectName, 
                            JDBCConnectionPool.ValidationMethod.getValue(selectedOption)));
                } else if (selectName.equalsIgnoreCase("failallconnections")) {
                    attrList.put(selectName, new Attribute(selectName, 
                            JDBCConnectionPool.Boolean.getValue(selectedOption)));
                } else if (selectName.equalsIgnoreCase("transactionisolation")) {
                    attrList.put(selectName, new Attribute(selectName, 
                            JDBCConnectionPool.TransactionIsolation.getValue(selectedOption)));
                } else if (selectName.equalsIgnoreCase("guaranteeisolationlevel")) {
                    attrList.put(selectName, new Attribute(selectName, 
                            JDBCConnectionPool.Boolean.getValue(selectedOption)));
                }
            }
        }
        /**
         * Called on a SELECT start to record its name and on an OPTION start to record its value
         * when the option carries a selected attribute.
         */
        private void parseAttrs(MutableAttributeSet attrs) {
            Enumeration e = attrs.getAttributeNames();
            String name = null;
            String value = null;
            boolean selected = false;
            while (e.hasMoreElements()) {
                Object o = e.nextElement();
                if ("name".equalsIgnoreCase(o.toString())) {
                    name = attrs.getAttribute(o).toString();
                } else if ("value".equalsIgnoreCase(o.toString())) {
                    value = attrs.getAttribute(o).toString();
                } else if ("selected".equalsIgnoreCase(o.toString())) {
                    selected = true;
                }
            }
            // select
            if (inSelect && name != null) {
                selectName = name;
            }
            // option
            if (inOption && selected && value != null) {
                selectedOption = value;
            }
        }
    }
    
    /**
     * Each piece of text inside an A within a FORM becomes a JDBC resource named by the trimmed
     * text and bound to the given virtual server, with no attributes yet.
     */
    private class JDBCResourceCallback extends HTMLEditorKit.ParserCallback {
        private VServer vserver;
        private List resourceList = new ArrayList();
        private boolean inForm = false;
        private boolean inA = false;
        
        public JDBCResourceCallback(VServer vserver) {
            this.vserver = vserver;
        }
        
        public void handleText(char[] data, int pos) {
            if (inA) {
                String name = new String(data).trim();
                resourceList.add(new JDBCResource(vserver, name));
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
            } else if (inForm && t.equals(HTML.Tag.A)) {
                inA = true;
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
            } else if (inForm && t.equals(HTML.Tag.A)) {
                inA = false;
            }
        }
        public JDBCResource[] getResources() {
            return (JDBCResource[])resourceList.toArray(
                    new JDBCResource[resourceList.size()]);
        }
    }
    
    /**
     * Same parsing as the pool callback, writing into the resource; of the select lists, poolName
     * is kept as the selected string and jdbcResourceEnabled is converted with the
     * JDBCConnectionPool Boolean helper.
     */
    private class EditJDBCResourceCallback extends HTMLEditorKit.ParserCallback {
        private JDBCResource resource;
        private HashMap attrList = new HashMap();
        private java.util.Properties props = new java.util.Properties();
        private boolean inForm = false;
        private boolean inTable = false;
        private boolean inTr = false;
        private boolean inSelect = false;
        private boolean inOption = false;
        private String propName;
        private String selectName;
        private String selectedOption;
        
        public EditJDBCResourceCallback(JDBCResource resource) {
            this.resource = resource;
            this.resource.setProperties(props);
            this.resource.setAttributeMap(attrList);
        }
        
        public void handleSimpleTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.INPUT)) {
                Enumeration e = attrs.getAttributeNames();
                String name = null;
                String value = null;
                String type = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("name".equalsIgnoreCase(o.toString())) {
                        name = attrs.getAttribute(o).toString();
                    } else if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    } else if ("type".equalsIgnoreCase(o.toString())) {
                        type = attrs.getAttribute(o).toString();
                    }
                }
                if (inTr) {
                    if (type != null && 
                            ("button".equalsIgnoreCase(type) ||
                               "checkbox".equalsIgnoreCase(type) ||
                               "hidden".equalsIgnoreCase(type) ||
                               "reset".equalsIgnoreCase(type) ||
                               "submit".equalsIgnoreCase(type))) {
                        return; // ignore the above types
                    }
                    if (name != null) {
                        // property name, has to come first
                        if (name.equalsIgnoreCase("propertynames")) {
                            propName = value;
                        // property value, follows its name
                        } else if (name.equalsIgnoreCase("propertyvalues")) {
                            props.setProperty(propName, value);
                        } else {
                            attrList.put(name, new Attribute(name, value));
                        }
                    }
                } else {
                    // last modified time comes in a hidden input
                    if ("hidden".equalsIgnoreCase(type)) {
                        if ("LAST_MODIFIED_TIME".equals(name)) {
                            resource.setLastModified(value);
                        }
                        return;
                    }
                }
            }
        }
        public void handleStartTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = true;
            } else if (inForm && t.equals(HTML.Tag.TABLE)) {
                inTable = true;
            } else if (inTable && t.equals(HTML.Tag.TR)) {
                inTr = true;
            } else if (inTr && t.equals(HTML.Tag.SELECT)) {
                inSelect = true;
                parseAttrs(attrs);
            } else if (inSelect && t.equals(HTML.Tag.OPTION)) {
                inOption = true;
                parseAttrs(attrs);
            }
        }
        public void handleEndTag(HTML.Tag t, int pos) {
            if (t.equals(HTML.Tag.FORM)) {
                inForm = false;
            } else if (inForm && t.equals(HTML.Tag.TABLE)) {
                inTable = false;
            } else if (inTable && t.equals(HTML.Tag.TR)) {
                inTr = false;
            } else if (inTable && t.equals(HTML.Tag.SELECT)) {
                inSelect = false;
                inOption = false;
                if (selectName.equalsIgnoreCase("poolName")) {
                    attrList.put(selectName, new Attribute(selectName, selectedOption));
                } else if (selectName.equalsIgnoreCase("jdbcResourceEnabled")) {
                    attrList.put(selectName, new Attribute(selectName, 
                            JDBCConnectionPool.Boolean.getValue(selectedOption)));
                }
            }
        }
        private void parseAttrs(MutableAttributeSet attrs) {
            Enumeration e = attrs.getAttributeNames();
            String name = null;
            String value = null;
            boolean selected = false;
            while (e.hasMoreElements()) {
                Object o = e.nextElement();
                if ("name".equalsIgnoreCase(o.toString())) {
                    name = attrs.getAttribute(o).toString();
                } else if ("value".equalsIgnoreCase(o.toString())) {
                    value = attrs.getAttribute(o).toString();
                } else if ("selected".equalsIgnoreCase(o.toString())) {
                    selected = true;
                }
            }
            // select
            if (inSelect && name != null) {
                selectName = name;
            }
            // option
            if (inOption && selected && value != null) {
                selectedOption = value;
            }
        }
    }
    
    /**
     * Picks up the value of a hidden input named LAST_MODIFIED_TIME anywhere in the page, not only
     * outside rows; the name match is case-sensitive and null means none was found.
     */
    private class LastModifiedCallback extends HTMLEditorKit.ParserCallback {
        private String lastModifiedTime = null;
        public LastModifiedCallback() {
        }
        public void handleSimpleTag(HTML.Tag t, MutableAttributeSet attrs, int pos) {
            if (t.equals(HTML.Tag.INPUT)) {
                Enumeration e = attrs.getAttributeNames();
                String name = null;
                String value = null;
                String type = null;
                while (e.hasMoreElements()) {
                    Object o = e.nextElement();
                    if ("name".equalsIgnoreCase(o.toString())) {
                        name = attrs.getAttribute(o).toString();
                    } else if ("value".equalsIgnoreCase(o.toString())) {
                        value = attrs.getAttribute(o).toString();
                    } else if ("type".equalsIgnoreCase(o.toString())) {
                        type = attrs.getAttribute(o).toString();
                    }
                }
                // last modified time comes in a hidden input
                if ("hidden".equalsIgnoreCase(type) && "LAST_MODIFIED_TIME".equals(name)) {
                    lastModifiedTime = value;
                }
            }
        }
        public String getLastModifiedTime() {
            return lastModifiedTime;
        }
    }
    
    /**
     * Number of retries after the first attempt, so syncRun tries up to four times with three
     * pauses of three seconds.
     */
    public static final int RETRY_COUNT = 3;
    /**
     * 65536 bytes, 64 KiB, used for the jar stream buffers in syncDeploy and the read buffer in
     * syncRun.
     */
    public static final int BUFFER_LENGTH = 65536;
}
