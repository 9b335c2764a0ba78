/*
 * Holds one table's column and index metadata arrays as given. The getters return those same
 * arrays and declare Exception although they throw nothing.
 */
package GartaNia;

public class TableMetadataPair {
    private final ColumnMetadata[] columns;
    private final IndexMetadata[] indexes;

    public TableMetadataPair(ColumnMetadata[] columns, IndexMetadata[] indexes) {
        this.columns = columns;
        this.indexes = indexes;
    }

    public ColumnMetadata[] getColumns() throws Exception {
        return columns;
    }

    public IndexMetadata[] getIndexes() throws Exception {
        return indexes;
    }
}
