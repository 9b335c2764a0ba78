/*
 * Flags a provider may declare in ProviderContext; getBoolean reads them against a caller's
 * default.
 */
package GartaNia;

public enum ProviderCapability {
    SupportsMultipleCatalogs,
    SupportsMultipleSchemas,
    SupportsOnlyCatalogOrSchema
}
