/*
 * Implements the deployment API for one admin server URI and its credentials. The manager keeps no
 * state beyond the URI, the credentials and a connected flag. Every target, listing or
 * deploy-style call builds a new ManagerImpl from this manager, and the calls that return a
 * ProgressObject return that ManagerImpl. checkConnected runs first in those calls, so a
 * disconnected manager rejects them. Configuration, redeploy, locale changes and other bean
 * versions are refused outright.
 */
package org.netbeans.modules.j2ee.sun.ws61;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.enterprise.deploy.model.DeployableObject;
import javax.enterprise.deploy.shared.DConfigBeanVersionType;
import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.spi.DeploymentConfiguration;
import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.DConfigBeanVersionUnsupportedException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;
import javax.enterprise.deploy.spi.exceptions.TargetException;
import javax.enterprise.deploy.spi.status.ProgressObject;

/**
 * The JSR-88 deployment manager of one admin server. Each operation is carried out by a
 * ManagerImpl of its own, which is also the operation's ProgressObject.
 */
public class SunWebDeploymentManager implements DeploymentManager {
    
    private String uri;
    private String userName;
    private String password;
    private boolean connected;
    
    public SunWebDeploymentManager(String uri, String userName, String password, boolean connected) {
        this.uri = uri;
        this.userName = userName;
        this.password = password;
        this.connected = connected;
    }
    
    /** The admin server's http URL: the URI without its "deployer:ws61:" prefix. */
    public String getPlainUri() {
        return uri.substring(SunWebDeploymentFactory.URI_PREFIX.length());
    }
    
    public String getUserName() {
        return userName;
    }
    
    public String getPassword() {
        return password;
    }
    
    /**
     * No default target is set, so a deploy goes to the first virtual server of the first
     * instance it is given.
     */
    public Target getDefaultTarget() {
        return null;
    }
    
    private void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("Disconnected deployment manager for " + uri);
        }
    }
    
    public Target[] getTargets() throws IllegalStateException {
        checkConnected();
        // Nothing is cached here; each call goes through a new ManagerImpl.
        return new ManagerImpl(this).getTargets();
    }
    
    public TargetModuleID[] getAvailableModules(ModuleType moduleType, Target[] targetList)
            throws TargetException, IllegalStateException {
        // The state codes 0, 1 and 2 are passed on to ManagerImpl.list unchanged.
        return list(moduleType, targetList, 0);
    }
    
    public TargetModuleID[] getRunningModules(ModuleType moduleType, Target[] targetList)
            throws TargetException, IllegalStateException {
        return list(moduleType, targetList, 1);
    }
    
    public TargetModuleID[] getNonRunningModules(ModuleType moduleType, Target[] targetList)
            throws TargetException, IllegalStateException {
        return list(moduleType, targetList, 2);
    }
    
    /**
     * Lists the web modules in the given state (0 all, 1 running, 2 not running) of every virtual
     * server of the instances given. Only web modules are deployed here.
     */
    private TargetModuleID[] list(ModuleType moduleType, Target[] targetList, int state)
            throws TargetException {
        checkConnected();
        List modules = new ArrayList();
        // Any other module type, or null, yields an empty array rather than an exception.
        if (ModuleType.WAR.equals(moduleType)) {
            ManagerImpl mi = new ManagerImpl(this);
            for (int i = 0; i < targetList.length; i++) {
                // A SunWSInstance is expanded into its virtual servers, and any other target is
                // queried as it is; e.g. two instances with three virtual servers each lead to six
                // ManagerImpl.list calls.
                Target[] vss = (targetList[i] instanceof SunWSInstance) ?
                        ((SunWSInstance) targetList[i]).getWSTargets() : new Target[] {targetList[i]};
                for (int j = 0; j < vss.length; j++) {
                    // Results from all virtual servers are appended in target order, and one
                    // ManagerImpl serves every call.
                    modules.addAll(Arrays.asList(mi.list(vss[j], state)));
                }
            }
        }
        return (TargetModuleID[]) modules.toArray(new TargetModuleID[modules.size()]);
    }
    
    public DeploymentConfiguration createConfiguration(DeployableObject dObj)
            throws InvalidModuleException {
        // No configuration beans are offered, so deployment plans must come as files or streams.
        throw new InvalidModuleException("Deployment configuration is not supported");
    }
    
    public ProgressObject distribute(Target[] targetList, File moduleArchive, File deploymentPlan)
            throws IllegalStateException {
        checkConnected();
        ManagerImpl mi = new ManagerImpl(this);
        // The File overload uses install and the stream overload below uses deploy; both return
        // the ManagerImpl that carried out the command.
        mi.install(targetList, moduleArchive, deploymentPlan);
        return mi;
    }
    
    public ProgressObject distribute(Target[] targetList, InputStream moduleArchive,
            InputStream deploymentPlan) throws IllegalStateException {
        checkConnected();
        ManagerImpl mi = new ManagerImpl(this);
        mi.deploy(targetList, moduleArchive, deploymentPlan);
        return mi;
    }
    
    public ProgressObject distribute(Target[] targetList, ModuleType type,
            InputStream moduleArchive, InputStream deploymentPlan) throws IllegalStateException {
        // The module type is ignored; the streams are handled like those of the other stream
        // overload.
        return distribute(targetList, moduleArchive, deploymentPlan);
    }
    
    /** Each ManagerImpl carries one module at a time, so the first module given is started. */
    public ProgressObject start(TargetModuleID[] moduleIDList) throws IllegalStateException {
        checkConnected();
        ManagerImpl mi = new ManagerImpl(this);
        // Element 0 is cast to SunWebModule, so an empty array or an ID of another class throws
        // before anything is started.
        mi.start((SunWebModule) moduleIDList[0]);
        return mi;
    }
    
    /** Stops the first module given. */
    public ProgressObject stop(TargetModuleID[] moduleIDList) throws IllegalStateException {
        checkConnected();
        ManagerImpl mi = new ManagerImpl(this);
        mi.stop((SunWebModule) moduleIDList[0]);
        return mi;
    }
    
    /** Removes the first module given. */
    public ProgressObject undeploy(TargetModuleID[] moduleIDList) throws IllegalStateException {
        checkConnected();
        ManagerImpl mi = new ManagerImpl(this);
        mi.remove((SunWebModule) moduleIDList[0]);
        return mi;
    }
    
    public boolean isRedeploySupported() {
        // Returning false matches the two redeploy overloads below, which always throw.
        return false;
    }
    
    public ProgressObject redeploy(TargetModuleID[] moduleIDList, File moduleArchive,
            File deploymentPlan) throws UnsupportedOperationException, IllegalStateException {
        throw new UnsupportedOperationException("redeploy not supported in WS deployment");
    }
    
    public ProgressObject redeploy(TargetModuleID[] moduleIDList, InputStream moduleArchive,
            InputStream deploymentPlan) throws UnsupportedOperationException, IllegalStateException {
        throw new UnsupportedOperationException("redeploy not supported in WS deployment");
    }
    
    /**
     * Nothing to free: the object holds only strings and a flag.
     */
    public void release() {
    }
    
    public Locale getDefaultLocale() {
        // All locale methods report the JVM default; setLocale throws even when given that
        // default.
        return Locale.getDefault();
    }
    
    public Locale getCurrentLocale() {
        return Locale.getDefault();
    }
    
    public void setLocale(Locale locale) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Only the default locale is supported");
    }
    
    public Locale[] getSupportedLocales() {
        return new Locale[] {Locale.getDefault()};
    }
    
    public boolean isLocaleSupported(Locale locale) {
        return Locale.getDefault().equals(locale);
    }
    
    public DConfigBeanVersionType getDConfigBeanVersion() {
        return DConfigBeanVersionType.V1_4;
    }
    
    public boolean isDConfigBeanVersionSupported(DConfigBeanVersionType version) {
        // Only V1_4 is accepted; setDConfigBeanVersion throws for anything else and otherwise
        // changes nothing.
        return DConfigBeanVersionType.V1_4.equals(version);
    }
    
    public void setDConfigBeanVersion(DConfigBeanVersionType version)
            throws DConfigBeanVersionUnsupportedException {
        if (!isDConfigBeanVersionSupported(version)) {
            throw new DConfigBeanVersionUnsupportedException("Only J2EE 1.4 is supported");
        }
    }
}
