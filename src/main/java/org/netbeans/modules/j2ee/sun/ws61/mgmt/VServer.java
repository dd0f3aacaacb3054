package org.netbeans.modules.j2ee.sun.ws61.mgmt;

/**
 * A virtual server of a class of virtual servers of a server instance, as the admin server's
 * pages list them. Until a name is read, the name is the uri.
 */
public class VServer {
    
    private VClass vClass;
    private String uri;
    private String name;
    private String homeURL;
    private String installDir;
    
    public VServer(VClass vClass, String uri) {
        this.vClass = vClass;
        this.uri = uri;
        this.name = uri;
    }
    
    public String getUri() {
        return uri;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getHomeURL() {
        return homeURL;
    }
    
    public void setHomeURL(String homeURL) {
        this.homeURL = homeURL;
    }
    
    /** Where the admin server installs this virtual server's web modules. */
    public String getInstallDir() {
        return installDir;
    }
    
    public void setInstallDir(String installDir) {
        this.installDir = installDir;
    }
    
    public VClass getVClass() {
        return vClass;
    }
    
    public Server getServer() {
        return vClass.getServer();
    }
    
    /**
     * A server instance, known by its id (e.g. "https-myhost"), which is also its name.
     */
    public static class Server {
        private String uri;
        
        public Server(String uri) {
            this.uri = uri;
        }
        
        public String getUri() {
            return uri;
        }
        
        public String getName() {
            return uri;
        }
    }
    
    /**
     * A class of virtual servers of a server instance.
     */
    public static class VClass {
        private Server server;
        private String uri;
        private String name;
        
        public VClass(Server server, String uri) {
            this.server = server;
            this.uri = uri;
            this.name = uri;
        }
        
        public Server getServer() {
            return server;
        }
        
        public String getUri() {
            return uri;
        }
        
        public String getName() {
            return name;
        }
        
        public void setName(String name) {
            this.name = name;
        }
    }
}
