/*
 * Bundles a provider's dialect, its fixed catalog and schema, a capability map and a list of
 * services. getBoolean falls back to the caller's default when a capability is missing. getService
 * returns the first service that is an instance of the requested type.
 */
package GartaNia;

import java.util.Map;

/**
 * What a metadata provider is: its dialect, its fixed catalog and schema, its capabilities and
 * the services handed in.
 */
public class ProviderContext {
    private final SqlDialect dialect;
    private final String catalog;
    private final String schema;
    private final Map<ProviderCapability, Boolean> capabilities;
    private final Object[] services;

    public ProviderContext(SqlDialect dialect, String catalog, String schema,
                           Map<ProviderCapability, Boolean> capabilities, Object... services) {
        this.dialect = dialect;
        this.catalog = catalog;
        this.schema = schema;
        this.capabilities = capabilities;
        // The varargs array is kept as passed, not copied.
        this.services = services;
    }

    public SqlDialect getDialect() {
        return dialect;
    }

    public boolean getBoolean(ProviderCapability capability, boolean defaultValue) {
        Boolean value = capabilities.get(capability);
        // A capability mapped to null also falls back to the default.
        return value != null ? value : defaultValue;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getSchema() {
        return schema;
    }

    public Object getService(Class<?> type) {
        // Services are searched in constructor order, so when two match, the earlier one wins;
        // with no match the result is null.
        for (Object service : services) {
            if (type.isInstance(service)) {
                return service;
            }
        }
        return null;
    }
}
