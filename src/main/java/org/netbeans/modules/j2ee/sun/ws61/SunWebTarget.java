/*
 * Wraps one VServer as a deployment target and keeps its SunWSInstance, which is used only in the
 * description. Name and string form are the virtual server's name, and getVServer exposes the
 * wrapped object, e.g. for home URLs and JDBC resources.
 */
package org.netbeans.modules.j2ee.sun.ws61;

import javax.enterprise.deploy.spi.Target;

import org.netbeans.modules.j2ee.sun.ws61.mgmt.VServer;

/**
 * One virtual server of a server instance: where web modules are deployed.
 */
public class SunWebTarget implements Target {
    
    private SunWSInstance instance;
    private VServer vServer;
    
    public SunWebTarget(SunWSInstance instance, VServer vServer) {
        this.instance = instance;
        this.vServer = vServer;
    }
    
    public String getName() {
        return vServer.getName();
    }
    
    public String getDescription() {
        return "Virtual server " + vServer.getName() + " of " + instance.getName();
    }
    
    public VServer getVServer() {
        return vServer;
    }
    
    public String toString() {
        return getName();
    }
}
