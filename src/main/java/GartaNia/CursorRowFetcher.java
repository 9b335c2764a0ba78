package GartaNia;

import java.util.ArrayList;
import java.util.List;

abstract class CursorRowFetcher {
    static final String FIRST_BATCH_KEY = "cursor.firstBatch";
    static final String CURSOR_KEY = "cursor.id";
    protected final String nextBatchKey = "cursor.nextBatch";

    protected final MongoConnection connection;
    protected final String databaseName;
    protected final ColumnInfo[] columns;
    protected final QueryOptions queryOptions;
    protected final String collectionName;

    protected CursorRowFetcher(ReaderContext incrementalSelector, String baseTable, String changeTable) {
        connection = incrementalSelector.connection;
        databaseName = incrementalSelector.defaultDatabase;
        columns = incrementalSelector.columns;
        queryOptions = incrementalSelector.readOptions;
        collectionName = changeTable != null ? changeTable : baseTable;
    }

    protected abstract List<DocumentNode> fetchAllRows() throws Exception;

    /**
     * When columns are set, each row's children become one node per column, in order: the found
     * node, or a null-valued node of the column's name. Other fields, _id among them, drop out.
     */
    protected void processBatch(DocumentNode batch) {
        if (columns == null) {
            return;
        }
        for (DocumentNode row : batch.getChildren()) {
            List<DocumentNode> cells = new ArrayList<>();
            for (ColumnInfo column : columns) {
                DocumentNode cell = DocumentLookup.find(row, column.getName());
                cells.add(cell != null ? cell : new DocumentNode(column.getName(), null));
            }
            row.getChildren().clear();
            row.getChildren().addAll(cells);
        }
    }
}
