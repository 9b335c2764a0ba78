package GartaNia;

/**
 * A [catalog.][schema.]table name with an optional alias. For MongoDB the catalog is the
 * database.
 */
public class TableName {
    private final String catalog;
    private final String schema;
    private final String table;
    private final String alias;

    public TableName(String table) {
        this(null, null, table, null);
    }

    public TableName(String catalog, String schema, String table, String alias) {
        this.catalog = catalog;
        this.schema = schema;
        this.table = table;
        this.alias = alias;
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

    public void accept(SqlVisitor visitor) throws Exception {
        visitor.visit(this);
    }

    /**
     * Joins the catalog, schema and table that are not null with '.'.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{catalog, schema, table}) {
            if (part != null) {
                text.append(text.length() > 0 ? "." : "").append(part);
            }
        }
        return text.toString();
    }
}
