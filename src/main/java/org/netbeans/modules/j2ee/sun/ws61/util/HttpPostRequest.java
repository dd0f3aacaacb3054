package org.netbeans.modules.j2ee.sun.ws61.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Posts form parameters as multipart/form-data over an HttpURLConnection, in the order given and
 * with repeated names kept. A File value is sent as a file part. Reading the response is left to
 * the caller.
 */
public class HttpPostRequest {
    
    private static final String CRLF = "\r\n";
    
    private HttpURLConnection conn;
    private Parameter[] params = new Parameter[0];
    
    public HttpPostRequest(HttpURLConnection conn) {
        this.conn = conn;
    }
    
    public void setParameters(Parameter[] params) {
        this.params = params;
    }
    
    public void post() throws IOException {
        String boundary = "----ws61" + Long.toHexString(System.nanoTime());
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = new BufferedOutputStream(conn.getOutputStream());
        for (int i = 0; i < params.length; i++) {
            StringBuffer head = new StringBuffer("--" + boundary + CRLF);
            head.append("Content-Disposition: form-data; name=\"" + params[i].name + "\"");
            Object value = params[i].value;
            if (value instanceof File) {
                head.append("; filename=\"" + ((File) value).getName() + "\"" + CRLF);
                head.append("Content-Type: application/octet-stream");
            }
            head.append(CRLF + CRLF);
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            if (value instanceof File) {
                Files.copy(((File) value).toPath(), out);
            } else if (value != null) {
                out.write(value.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.write(CRLF.getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8));
        out.close();
    }
    
    /**
     * A form parameter: a value's toString is posted, a File's content is uploaded and null is
     * posted empty.
     */
    public static class Parameter {
        private String name;
        private Object value;
        
        public Parameter(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
