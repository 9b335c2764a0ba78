/*
 * Supplies a table's columns by catalog, schema and table name; MetadataCache extends it.
 */
package GartaNia;

interface ChangeSource {
    ColumnInfo[] getColumns(String catalog, String schema, String table) throws Exception;
}
