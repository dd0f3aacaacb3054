package org.netbeans.modules.j2ee.sun.ws61.mgmt;

import org.netbeans.modules.j2ee.sun.ws61.SunWebDeploymentManager;
import org.netbeans.modules.j2ee.sun.ws61.SunWebTarget;

/**
 * A web application as the virtual server's web application page lists it: the uri it was read
 * at, the uri it is to have, whether it is enabled, and its directory on the server.
 */
public class WebModule {
    
    private String origUri;
    private String uri;
    private boolean enabled;
    private String path;
    
    /**
     * The manager and target are not kept: every call about the module names its target again.
     */
    public WebModule(SunWebDeploymentManager dm, SunWebTarget target, String uri, boolean enabled,
            String path) {
        this.origUri = uri;
        this.uri = uri;
        this.enabled = enabled;
        this.path = path;
    }
    
    public String getOrigUri() {
        return origUri;
    }
    
    public String getUri() {
        return uri;
    }
    
    public void setUri(String uri) {
        this.uri = uri;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public String getPath() {
        return path;
    }
    
    public String toString() {
        return uri + " (" + (enabled ? "enabled" : "disabled") + ") " + path;
    }
}
