/*
 * Immutable description of one table as catalog, schema, name, type and remarks, each set once in
 * the constructor and returned unchanged by its getter. Nothing here checks any of them for null.
 */
package GartaNia;

public class TableInfo {
    private final String catalog;
    private final String schema;
    private final String table;
    private final String type;
    private final String remarks;

    public TableInfo(String catalog, String schema, String table, String type, String remarks) {
        this.catalog = catalog;
        this.schema = schema;
        this.table = table;
        this.type = type;
        this.remarks = remarks;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getSchema() {
        return schema;
    }

    public String getTable() {
        return table;
    }

    public String getType() {
        return type;
    }

    public String getRemarks() {
        return remarks;
    }
}
