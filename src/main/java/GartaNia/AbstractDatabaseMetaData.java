/*
 * Base for metadata providers that read capability flags and table-type lists from a
 * ProviderContext and resolve catalog and schema arguments against them. loadCapabilities must run
 * before resolveCatalog or resolveSchema give useful results, because until then every flag is
 * false and the fixed names are null. Subclasses supply the cache reads and writes, clear and
 * addTableRow, which listRootCatalogs and listTables use to emit marker rows. The flags, fixed
 * names and type lists are protected state shared with those subclasses.
 */
package GartaNia;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractDatabaseMetaData implements MetadataCache, MetadataInvalidator {
    protected ProviderContext context;
    protected SqlDialect dialect;

    protected String catalogName;
    protected String schemaName;

    /**
     * Capability flags stay false until loadCapabilities reads them. They decide whether
     * resolveCatalog and resolveSchema substitute a fixed name or drop an argument.
     */
    protected boolean supportsMultipleCatalogs;
    protected boolean supportsMultipleSchemas;
    protected boolean supportsOnlyCatalogOrSchema;

    /**
     * Filled by loadCapabilities from the TableTypeProvider service when one is registered, else
     * with the single defaults TABLE and VIEW.
     */
    protected String[] tableTypes;
    protected String[] viewTypes;
    /**
     * Holds the table types followed by the view types, in that order. Each loadCapabilities call
     * appends again, because the list is never reset.
     */
    protected List<String> supportedTypes;

    protected AbstractDatabaseMetaData(ProviderContext context) {
        this.context = context;
        dialect = context.getDialect();
        catalogName = null;
        schemaName = null;
        supportsMultipleCatalogs = false;
        supportsMultipleSchemas = false;
        supportsOnlyCatalogOrSchema = false;
        tableTypes = null;
        viewTypes = null;
        supportedTypes = new ArrayList<>();
    }

    public void loadCapabilities() throws Exception {
        supportsMultipleCatalogs = context.getBoolean(ProviderCapability.SupportsMultipleCatalogs, false);
        supportsMultipleSchemas = context.getBoolean(ProviderCapability.SupportsMultipleSchemas, false);
        supportsOnlyCatalogOrSchema = context.getBoolean(ProviderCapability.SupportsOnlyCatalogOrSchema, false);

        // A provider limited to one catalog or one schema takes that name from the context, so a
        // null argument later resolves to it.
        if (!supportsMultipleCatalogs) {
            catalogName = context.getCatalog();
        }
        if (!supportsMultipleSchemas) {
            schemaName = context.getSchema();
        }

        TableTypeProvider typeProvider = (TableTypeProvider) context.getService(TableTypeProvider.class);
        if (typeProvider != null) {
            tableTypes = typeProvider.getTableTypes();
            viewTypes = typeProvider.getViewTypes();
        } else {
            tableTypes = new String[]{"TABLE"};
            viewTypes = new String[]{"VIEW"};
        }

        for (String type : tableTypes) {
            supportedTypes.add(type);
        }
        for (String type : viewTypes) {
            supportedTypes.add(type);
        }
    }

    public abstract void resetState() throws Exception;
    public abstract void addTableRow(String catalog, String schema, String table, String type, String remarks) throws Exception;
    @Override
    public abstract CatalogInfo[] getCatalogs() throws Exception;
    @Override
    public abstract SchemaInfo[] getSchemas(String catalog) throws Exception;
    @Override
    public abstract TableInfo[] getTables(String catalog, String schema, String table, String[] types) throws Exception;
    @Override
    public abstract PrimaryKeyInfo[] getPrimaryKeys(String catalog, String schema, String table) throws Exception;
    @Override
    public abstract ColumnInfo[] getColumns(String catalog, String schema, String table) throws Exception;
    @Override
    public abstract ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table) throws Exception;
    @Override
    public abstract StatisticsInfo[] getStatistics(String catalog, String schema, String table) throws Exception;

    @Override
    public abstract void putCatalogs(CatalogInfo[] catalogs) throws Exception;
    @Override
    public abstract void putSchemas(String catalog, SchemaInfo[] schemas) throws Exception;
    @Override
    public abstract void putTables(String catalog, String schema, String table, String[] tableTypes, TableInfo[] rows) throws Exception;
    @Override
    public abstract void putPrimaryKeys(String catalog, String schema, String table, PrimaryKeyInfo[] pks) throws Exception;
    @Override
    public abstract void putColumns(String catalog, String schema, String table, ColumnInfo[] columns) throws Exception;
    @Override
    public abstract void putForeignKeys(String catalog, String schema, String table, ForeignKeyInfo[] fks) throws Exception;
    @Override
    public abstract void putStatistics(String catalog, String schema, String table, StatisticsInfo[] stats) throws Exception;

    @Override
    public abstract void clear() throws Exception;

    @Override
    public void listRootCatalogs() throws Exception {
        // Emits one marker row with no catalog, schema or table, type ROOT and remarks "*".
        addTableRow(null, null, null, "ROOT", "*");
    }

    @Override
    public void listTables(TableName baseTable) throws Exception {
        // Emits the given table as a TABLE row with remarks "*"; baseTable must not be null.
        addTableRow(baseTable.getCatalog(), baseTable.getSchema(), baseTable.getTable(), "TABLE", "*");
    }

    public abstract Object getEntry(String catalog, String schema, String table, String key) throws Exception;
    public abstract Object getEntryExact(String catalog, String schema, String table, String key) throws Exception;

    public abstract long getLastUpdated();

    /**
     * Example: with multiple schemas and only-catalog-or-schema both true, any catalog argument
     * becomes null. With multiple catalogs false, a null argument becomes catalogName and a
     * non-null one passes through unchanged.
     */
    protected String resolveCatalog(String catalog) {
        if (supportsMultipleSchemas && supportsOnlyCatalogOrSchema) {
            return null;
        }
        if (catalog == null && !supportsMultipleCatalogs) {
            return catalogName;
        }
        return catalog;
    }

    /**
     * Mirrors resolveCatalog. The schema is dropped when multiple catalogs are in use and only one
     * level is allowed, and a null schema falls back to schemaName only on single-schema
     * providers.
     */
    protected String resolveSchema(String schema) {
        if (supportsMultipleCatalogs && supportsOnlyCatalogOrSchema) {
            return null;
        }
        if (schema == null && !supportsMultipleSchemas) {
            return schemaName;
        }
        return schema;
    }
}
