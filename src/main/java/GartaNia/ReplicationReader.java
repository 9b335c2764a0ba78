package GartaNia;

import java.util.List;

/**
 * Reads its source on the first next() and then hands out the rows one at a time.
 */
class ReplicationReader implements RowReader {
    private final ColumnInfo[] columns;
    private final ReplicationSource source;
    private List<Object[]> rows = null;
    private int position = 0;

    ReplicationReader(ColumnInfo[] columns, ReplicationSource source, ReaderContext context) {
        this.columns = columns;
        this.source = source;
    }

    @Override
    public Object[] next() throws Exception {
        if (rows == null) {
            rows = source.readRows();
        }
        return position < rows.size() ? rows.get(position++) : null;
    }

    @Override
    public ColumnInfo[] getColumns() {
        return columns;
    }
}
