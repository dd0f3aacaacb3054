/*
 * Stand-in for the IDE's org.openide.ErrorManager, written for this project so that the plug-in
 * runs outside the IDE. It holds only the members the plug-in calls and reports through
 * java.util.logging.
 */
package org.openide;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorManager {

    private static final ErrorManager DEFAULT = new ErrorManager();

    private final Logger logger = Logger.getLogger("org.netbeans.modules.j2ee.sun.ws61");

    public static ErrorManager getDefault() {
        return DEFAULT;
    }

    /**
     * Severity 1 (informational) and below log at FINE, so they show only when asked for;
     * anything higher is a warning.
     */
    public void log(int severity, String s) {
        logger.log(severity <= 1 ? Level.FINE : Level.WARNING, s);
    }

    public void log(String s) {
        logger.info(s);
    }

    public void notify(int severity, Throwable t) {
        logger.log(Level.WARNING, t.toString(), t);
    }
}
