package org.netbeans.modules.j2ee.sun.ws61.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressEvent;
import javax.enterprise.deploy.spi.status.ProgressListener;

/**
 * Keeps the progress listeners of one ProgressObject, sends them each status, and remembers the
 * last one.
 */
public class ProgressEventSupport {
    
    private Object source;
    private List listeners = new CopyOnWriteArrayList();
    private volatile DeploymentStatus status;
    
    public ProgressEventSupport(Object source) {
        this.source = source;
    }
    
    public void addProgressListener(ProgressListener l) {
        listeners.add(l);
    }
    
    public void removeProgressListener(ProgressListener l) {
        listeners.remove(l);
    }
    
    public void fireHandleProgressEvent(TargetModuleID targetModuleID, DeploymentStatus sts) {
        status = sts;
        ProgressEvent evt = new ProgressEvent(source, targetModuleID, sts);
        for (Object l : listeners) {
            ((ProgressListener) l).handleProgressEvent(evt);
        }
    }
    
    /** The last status sent, or null before the first. */
    public DeploymentStatus getDeploymentStatus() {
        return status;
    }
}
