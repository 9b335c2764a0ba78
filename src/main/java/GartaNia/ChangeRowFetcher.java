package GartaNia;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a find and follows its cursor until the server reports cursor id 0.
 */
final class ChangeRowFetcher extends CursorRowFetcher {

    public ChangeRowFetcher(ReaderContext incrementalSelector,
                            String baseTable, String changeTable) {
        super(incrementalSelector, baseTable, changeTable);
    }

    @Override
    protected List<DocumentNode> fetchAllRows() throws Exception {
        connection.ensureOpen();
        SelectStatement c = new SelectStatement(null);
        c.setColumns(columns);
        c.setTable(new TableName(collectionName));
        Command r = new FindCommand(null, queryOptions);
        r.setStatement(c);
        CommandRunner l = new CommandRunner(connection);
        CommandResult response = l.run(databaseName, r);
        List<DocumentNode> resultSet = new ArrayList<>();
        // The first batch and the cursor id come from the same first response document.
        DocumentNode cursor = DocumentLookup.find((DocumentNode) response.getDocuments().get(0), ChangeRowFetcher.FIRST_BATCH_KEY);

        DocumentNode burp = DocumentLookup.find((DocumentNode) response.getDocuments().get(0), ChangeRowFetcher.CURSOR_KEY);
        if (null == cursor) {
            return resultSet;
        }
        if (cursor.size() > 0) {
            processBatch(cursor);
        }
        // The first batch is added even when it is empty.
        resultSet.addAll(cursor.getChildren());
        long cursorId;

        // keep requesting batches until the server reports cursor id 0
        while (true) {
            // A cursor value that does not parse is read as 0 and ends the loop.
            cursorId = TextUtil.parseLong(burp.value + "", 0);
            if (cursorId == 0) {
                break;
            }
            response = new CommandRunner(connection).getMore(databaseName, collectionName, cursorId);
            // Later batches arrive under nextBatchKey, not the first-batch key.
            cursor = DocumentLookup.find((DocumentNode) response.getDocuments().get(0), nextBatchKey);
            burp = DocumentLookup.find((DocumentNode) response.getDocuments().get(0), ChangeRowFetcher.CURSOR_KEY);
            if (cursor == null) {
                break;
            }
            if (cursor.size() > 0) {
                processBatch(cursor);
                resultSet.addAll(cursor.getChildren());
            }
        }
        return resultSet;
    }
}
