package GartaNia;

/**
 * A column, with the table it belongs to when one is known. The name may be a dotted path.
 */
public class ColumnInfo extends ColumnMetadata {
    private final TableName table;

    public ColumnInfo(String name) {
        this(null, name);
    }

    public ColumnInfo(TableName table, String name) {
        super(name);
        this.table = table;
    }

    public TableName getTable() {
        return table;
    }
}
