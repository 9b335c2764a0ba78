/*
 * Caches metadata arrays in one HashMap. Each put resolves catalog and schema through the base
 * class and stores under the list [kind, catalog, schema, table]. Each get resolves the same way,
 * so a read matches a write made with the same raw names. Table lists are keyed by their type
 * filter too. Every put stamps lastUpdated with the wall clock. A separate list collects rows from
 * addTableRow; resetState empties only that list, while clear empties both.
 */
package GartaNia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps metadata in memory, in one map keyed by kind and the resolved catalog, schema and table.
 */
public class MemoryMetadataCache extends AbstractDatabaseMetaData {
    /**
     * Arrays.asList gives lists with value-based equals and hashCode, so a freshly built key finds
     * the stored entry; null parts are allowed and compare equal.
     */
    private final Map<List<String>, Object> entries = new HashMap<>();
    private final List<TableInfo> tableRows = new ArrayList<>();
    /**
     * Stays 0 until the first put; clear does not reset it.
     */
    private long lastUpdated = 0;

    public MemoryMetadataCache(ProviderContext context) {
        super(context);
    }

    private void put(String catalog, String schema, String table, String key, Object value) {
        // The kind comes first in the key; the table name is stored as given, without resolution.
        entries.put(Arrays.asList(key, resolveCatalog(catalog), resolveSchema(schema), table), value);
        lastUpdated = System.currentTimeMillis();
    }

    @Override
    public Object getEntry(String catalog, String schema, String table, String key) {
        // Resolves catalog and schema the same way put does, so callers pass the same raw names
        // they stored with.
        return getEntryExact(resolveCatalog(catalog), resolveSchema(schema), table, key);
    }

    @Override
    public Object getEntryExact(String catalog, String schema, String table, String key) {
        // Expects catalog and schema already resolved; a miss returns null, which the typed
        // getters return as is.
        return entries.get(Arrays.asList(key, catalog, schema, table));
    }

    @Override
    public long getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public void resetState() {
        // Only the table-row list is emptied; cached entries stay.
        tableRows.clear();
    }

    @Override
    public void addTableRow(String catalog, String schema, String table, String type, String remarks) {
        // Rows are appended in call order, duplicates included.
        tableRows.add(new TableInfo(catalog, schema, table, type, remarks));
    }

    public List<TableInfo> getTableRows() {
        // Returns the live list, so later addTableRow, resetState and clear calls show through it.
        return tableRows;
    }

    @Override
    public void clear() {
        // Both stores are emptied, but lastUpdated keeps its last value.
        entries.clear();
        tableRows.clear();
    }

    @Override
    public CatalogInfo[] getCatalogs() {
        return (CatalogInfo[]) getEntry(null, null, null, "catalogs");
    }

    @Override
    public SchemaInfo[] getSchemas(String catalog) {
        return (SchemaInfo[]) getEntry(catalog, null, null, "schemas");
    }

    @Override
    public TableInfo[] getTables(String catalog, String schema, String table, String[] types) {
        // The type filter is part of the key, so ["TABLE"] and null are cached apart as
        // "tables[TABLE]" and "tablesnull", and a reordered array is a different key too.
        return (TableInfo[]) getEntry(catalog, schema, table, "tables" + Arrays.toString(types));
    }

    @Override
    public PrimaryKeyInfo[] getPrimaryKeys(String catalog, String schema, String table) {
        return (PrimaryKeyInfo[]) getEntry(catalog, schema, table, "primaryKeys");
    }

    @Override
    public ColumnInfo[] getColumns(String catalog, String schema, String table) {
        return (ColumnInfo[]) getEntry(catalog, schema, table, "columns");
    }

    @Override
    public ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table) {
        return (ForeignKeyInfo[]) getEntry(catalog, schema, table, "foreignKeys");
    }

    @Override
    public StatisticsInfo[] getStatistics(String catalog, String schema, String table) {
        return (StatisticsInfo[]) getEntry(catalog, schema, table, "statistics");
    }

    @Override
    public void putCatalogs(CatalogInfo[] catalogs) {
        // Catalogs are stored under null catalog, schema and table, which are resolved like any
        // other put.
        put(null, null, null, "catalogs", catalogs);
    }

    @Override
    public void putSchemas(String catalog, SchemaInfo[] schemas) {
        // Schemas are keyed by catalog alone.
        put(catalog, null, null, "schemas", schemas);
    }

    @Override
    public void putTables(String catalog, String schema, String table, String[] tableTypes, TableInfo[] rows) {
        put(catalog, schema, table, "tables" + Arrays.toString(tableTypes), rows);
    }

    @Override
    public void putPrimaryKeys(String catalog, String schema, String table, PrimaryKeyInfo[] pks) {
        put(catalog, schema, table, "primaryKeys", pks);
    }

    @Override
    public void putColumns(String catalog, String schema, String table, ColumnInfo[] columns) {
        // Overwrites any earlier columns for the same resolved names; getColumns with those names
        // returns this same array reference.
        put(catalog, schema, table, "columns", columns);
    }

    @Override
    public void putForeignKeys(String catalog, String schema, String table, ForeignKeyInfo[] fks) {
        put(catalog, schema, table, "foreignKeys", fks);
    }

    @Override
    public void putStatistics(String catalog, String schema, String table, StatisticsInfo[] stats) {
        put(catalog, schema, table, "statistics", stats);
    }
}
