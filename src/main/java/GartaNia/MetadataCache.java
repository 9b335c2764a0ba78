/*
 * Pairs each kind of metadata with a getter and a put, all addressed by catalog, schema and table
 * name. The column getter is inherited from ChangeSource, so an implementation can feed
 * ChangeQueryBuilder directly.
 */
package GartaNia;

interface MetadataCache extends ChangeSource {
    CatalogInfo[] getCatalogs() throws Exception;

    SchemaInfo[] getSchemas(String catalog) throws Exception;

    /**
     * The types array narrows the table kinds; putTables takes the same array so that results can
     * be stored per filter.
     */
    TableInfo[] getTables(String catalog, String schema, String table, String[] types) throws Exception;

    PrimaryKeyInfo[] getPrimaryKeys(String catalog, String schema, String table) throws Exception;

    ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table) throws Exception;

    StatisticsInfo[] getStatistics(String catalog, String schema, String table) throws Exception;

    void putCatalogs(CatalogInfo[] catalogs) throws Exception;

    void putSchemas(String catalog, SchemaInfo[] schemas) throws Exception;

    void putTables(String catalog, String schema, String table, String[] tableTypes, TableInfo[] rows) throws Exception;

    void putPrimaryKeys(String catalog, String schema, String table, PrimaryKeyInfo[] pks) throws Exception;

    void putColumns(String catalog, String schema, String table, ColumnInfo[] columns) throws Exception;

    void putForeignKeys(String catalog, String schema, String table, ForeignKeyInfo[] fks) throws Exception;

    void putStatistics(String catalog, String schema, String table, StatisticsInfo[] stats) throws Exception;

    void listRootCatalogs() throws Exception;

    void listTables(TableName baseTable) throws Exception;
}
