package org.netbeans.modules.j2ee.sun.ws61;

import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;

/**
 * A web module on a virtual server, known by its context path.
 */
public class SunWebModule implements TargetModuleID {
    
    private SunWebTarget target;
    private String path;
    
    public SunWebModule(SunWebTarget target, String path) {
        this.target = target;
        this.path = path;
    }
    
    public Target getTarget() {
        return target;
    }
    
    /** The context path, e.g. "/hello". */
    public String getPath() {
        return path;
    }
    
    public String getModuleID() {
        return path;
    }
    
    /**
     * The virtual server's home URL followed by the context path, or null while the home URL is
     * unknown.
     */
    public String getWebURL() {
        String home = target.getVServer().getHomeURL();
        if (home == null) return null;
        if (home.endsWith("/")) home = home.substring(0, home.length() - 1);
        return home + path;
    }
    
    public TargetModuleID getParentTargetModuleID() {
        return null;
    }
    
    public TargetModuleID[] getChildTargetModuleID() {
        return null;
    }
    
    public String toString() {
        return getModuleID();
    }
}
