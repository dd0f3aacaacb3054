package org.netbeans.modules.j2ee.sun.ws61.util;

/**
 * Base64 encoding for HTTP Basic credentials.
 */
public class Base64 {
    
    private Base64() {
    }
    
    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
