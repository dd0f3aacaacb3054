/*
 * Creates deployment managers for URIs made of the deployer:ws61: prefix and an http URL.
 * handlesURI guards both creation methods, so an unsupported URI fails with
 * DeploymentManagerCreationException and no manager is built.
 */
package org.netbeans.modules.j2ee.sun.ws61;

import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.factories.DeploymentFactory;

import org.openide.ErrorManager;

/**
 * The plug-in's entry point for a JSR-88 tool. It handles URIs made of URI_PREFIX and the admin
 * server's http URL, e.g. "deployer:ws61:http://localhost:8989".
 */
public class SunWebDeploymentFactory implements DeploymentFactory {
    
    public static final String URI_PREFIX = "deployer:ws61:";
    
    public static ErrorManager getEM() {
        return ErrorManager.getDefault();
    }
    
    public boolean handlesURI(String uri) {
        // Only http is accepted after the prefix: https or the bare prefix returns false, and null
        // returns false rather than throwing.
        return uri != null && uri.startsWith(URI_PREFIX + "http://");
    }
    
    public DeploymentManager getDeploymentManager(String uri, String userName, String password)
            throws DeploymentManagerCreationException {
        if (!handlesURI(uri)) {
            throw new DeploymentManagerCreationException("Invalid URI: " + uri);
        }
        // The final flag marks the manager as connected; the disconnected variant below gets no
        // credentials and throws IllegalStateException from its target, listing and deploy calls.
        return new SunWebDeploymentManager(uri, userName, password, true);
    }
    
    public DeploymentManager getDisconnectedDeploymentManager(String uri)
            throws DeploymentManagerCreationException {
        if (!handlesURI(uri)) {
            throw new DeploymentManagerCreationException("Invalid URI: " + uri);
        }
        return new SunWebDeploymentManager(uri, null, null, false);
    }
    
    public String getDisplayName() {
        return "Web Server 6.1";
    }
    
    public String getProductVersion() {
        return "1.0";
    }
}
