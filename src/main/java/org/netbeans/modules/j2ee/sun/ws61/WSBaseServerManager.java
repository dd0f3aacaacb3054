package org.netbeans.modules.j2ee.sun.ws61;

import java.io.File;
import java.io.InputStream;

import javax.enterprise.deploy.spi.Target;

/**
 * The web module operations of a web server's admin server, as ManagerImpl carries them out.
 */
public abstract class WSBaseServerManager {

    /** Deploys the web module read from is, with its deployment plan, to the targets. */
    public abstract void deploy(Target[] t, InputStream is, InputStream deplPlan);

    /** Deploys the web module file, with its deployment plan file, to the targets. */
    public abstract void install(Target[] t, File wmfile, File deplPlan);

    public abstract void remove(SunWebModule wmId);

    public abstract void start(SunWebModule wmId);

    public abstract void stop(SunWebModule wmId);

    public abstract void restart(SunWebModule wmId);

    /** The server instances, each filled with its virtual servers. */
    public abstract Target[] getTargets();
}
