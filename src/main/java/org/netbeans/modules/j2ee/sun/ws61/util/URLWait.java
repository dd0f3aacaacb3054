package org.netbeans.modules.j2ee.sun.ws61.util;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import org.netbeans.modules.j2ee.sun.ws61.SunWebDeploymentManager;

/**
 * Waits for the admin server to accept connections.
 */
public class URLWait {
    
    private URLWait() {
    }
    
    /**
     * Tries to connect to the admin server's host and port until it succeeds or the time is up.
     *
     * @return whether the admin server accepted a connection in time.
     */
    public static boolean waitForStartup(SunWebDeploymentManager dm, int millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            try {
                URL url = new URL(dm.getPlainUri());
                int port = (url.getPort() == -1) ? url.getDefaultPort() : url.getPort();
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(url.getHost(), port), 
                            (int) Math.max(1, end - System.currentTimeMillis()));
                    return true;
                } finally {
                    socket.close();
                }
            } catch (Exception e) {
                if (System.currentTimeMillis() >= end) return false;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    return false;
                }
            }
        }
    }
}
