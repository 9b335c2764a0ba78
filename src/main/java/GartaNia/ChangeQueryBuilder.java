/*
 * Turns a table and an SCN range into query text. buildQuery asks the ChangeSource for the table's
 * columns. It then packs the table's string form and both SCNs into an ScnRange and hands these to
 * the subclass's buildVersionsQuery.
 */
package GartaNia;

/**
 * Builds the SQL text that reads a table's changes between two SCNs.
 */
abstract class ChangeQueryBuilder {
    private final ChangeSource source;

    protected ChangeQueryBuilder(ChangeSource source) {
        this.source = source;
    }

    public String buildQuery(TableName table, long startScn, long endScn) throws Exception {
        // Columns are fetched on every call. Any exception from the source passes straight out of
        // buildQuery.
        ColumnInfo[] columns = source.getColumns(table.getCatalog(), table.getSchema(), table.getTable());
        return buildVersionsQuery(new ScnRange(table.toString(), startScn, endScn), columns);
    }

    protected abstract String buildVersionsQuery(ScnRange context, ColumnInfo[] columns);

    /**
     * An immutable value that carries the table text and both SCN bounds to buildVersionsQuery.
     */
    static class ScnRange {
        final String tableName;
        final long startScn;
        final long endScn;

        ScnRange(String tableName, long startScn, long endScn) {
            this.tableName = tableName;
            this.startScn = startScn;
            this.endScn = endScn;
        }
    }
}
