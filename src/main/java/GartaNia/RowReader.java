package GartaNia;

interface RowReader {
    /**
     * The next row, or null at the end.
     */
    Object[] next() throws Exception;

    ColumnInfo[] getColumns();
}
