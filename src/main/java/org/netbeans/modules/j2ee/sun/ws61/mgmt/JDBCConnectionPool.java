package org.netbeans.modules.j2ee.sun.ws61.mgmt;

/**
 * A JDBC connection pool of a server instance. Its nested types turn the option chosen in one of
 * the pool page's selects into a typed value whose toString posts the same option back.
 */
public class JDBCConnectionPool extends JDBCObject {
    
    public JDBCConnectionPool(VServer vserver, String name) {
        super(vserver, name);
    }
    
    public String getName() {
        return super.getName();
    }
    
    public String toString() {
        return getName();
    }
    
    /** The constant named by an option such as "auto-commit", or null for an option not listed. */
    private static <E extends Enum<E>> E typed(Class<E> type, String option) {
        try {
            return Enum.valueOf(type, option.toUpperCase(java.util.Locale.ROOT).replace('-', '_'));
        } catch (RuntimeException e) {
            return null;
        }
    }
    
    /** A true/false select. */
    public static class Boolean {
        private Boolean() {
        }
        
        public static java.lang.Boolean getValue(String option) {
            return java.lang.Boolean.valueOf(option);
        }
    }
    
    /** How a connection is validated. */
    public enum ValidationMethod {
        AUTO_COMMIT, META_DATA, TABLE;
        
        public static ValidationMethod getValue(String option) {
            return typed(ValidationMethod.class, option);
        }
        
        public String toString() {
            return name().toLowerCase(java.util.Locale.ROOT).replace('_', '-');
        }
    }
    
    /** The transaction isolation level of the pool's connections. */
    public enum TransactionIsolation {
        READ_UNCOMMITTED, READ_COMMITTED, REPEATABLE_READ, SERIALIZABLE;
        
        public static TransactionIsolation getValue(String option) {
            return typed(TransactionIsolation.class, option);
        }
        
        public String toString() {
            return name().toLowerCase(java.util.Locale.ROOT).replace('_', '-');
        }
    }
}
