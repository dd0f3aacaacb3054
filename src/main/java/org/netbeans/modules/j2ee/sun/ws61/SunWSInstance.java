/*
 * Represents one server instance as a deployment target and collects its virtual servers, added
 * through addWSTarget. Its name comes from the wrapped VServer.Server, and its description also
 * names the owning manager's admin URL.
 */
package org.netbeans.modules.j2ee.sun.ws61;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.spi.Target;

import org.netbeans.modules.j2ee.sun.ws61.mgmt.VServer;

/**
 * A server instance of the admin server, holding its virtual servers as SunWebTargets.
 */
public class SunWSInstance implements Target {
    
    private VServer.Server server;
    private SunWebDeploymentManager dm;
    /**
     * Kept in insertion order; getWSTargets copies it into a new array on each call, and element 0
     * is the virtual server Example's commands use.
     */
    private List wsTargets = new ArrayList();
    
    public SunWSInstance(VServer.Server server, SunWebDeploymentManager dm) {
        this.server = server;
        this.dm = dm;
    }
    
    public String getName() {
        return server.getName();
    }
    
    public String getDescription() {
        return "Server instance " + server.getName() + " of " + dm.getPlainUri();
    }
    
    public void addWSTarget(SunWebTarget target) {
        wsTargets.add(target);
    }
    
    public SunWebTarget[] getWSTargets() {
        return (SunWebTarget[]) wsTargets.toArray(new SunWebTarget[wsTargets.size()]);
    }
    
    public String toString() {
        return getName();
    }
}
