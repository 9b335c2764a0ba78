/*
 * Fetches every row of a collection by running a find command for the configured columns and then
 * draining the server cursor. The first reply's first batch is read, then getMore is called with
 * the returned cursor id until the id is 0 or a reply has no next batch. Each non-empty batch goes
 * through processBatch before its children are added to the result list.
 */
package GartaNia;

import java.util.ArrayList;
import java.util.List;

final class ChangeRowFetcher extends CursorRowFetcher {

    public ChangeRowFetcher(ReaderContext context,
                            String baseTable, String changeTable) {
        super(context, baseTable, changeTable);
    }

    @Override
    protected List<DocumentNode> fetchAllRows() throws Exception {
        connection.ensureOpen();
        SelectStatement statement = new SelectStatement(null);
        statement.setColumns(columns);
        statement.setTable(new TableName(collectionName));
        Command command = new FindCommand(null, queryOptions);
        command.setStatement(statement);
        CommandRunner runner = new CommandRunner(connection);
        CommandResult response = runner.run(databaseName, command);
        List<DocumentNode> rows = new ArrayList<>();
        DocumentNode batch = DocumentLookup.find(response.getDocuments().get(0), FIRST_BATCH_KEY);

        DocumentNode cursorIdNode = DocumentLookup.find(response.getDocuments().get(0), CURSOR_KEY);
        // A reply with no first batch gives an empty list without touching the cursor.
        if (null == batch) {
            return rows;
        }
        if (batch.size() > 0) {
            processBatch(batch);
        }
        // The first batch is added even when it is empty, unlike later batches.
        rows.addAll(batch.getChildren());
        long cursorId;

        // keep requesting batches until the server reports cursor id 0
        while (true) {
            // A cursor id that does not parse is read as 0 and ends the loop.
            cursorId = TextUtil.parseLong(cursorIdNode.value + "", 0);
            if (cursorId == 0) {
                break;
            }
            response = new CommandRunner(connection).getMore(databaseName, collectionName, cursorId);
            batch = DocumentLookup.find(response.getDocuments().get(0), nextBatchKey);
            cursorIdNode = DocumentLookup.find(response.getDocuments().get(0), CURSOR_KEY);
            // A reply with no batch ends the loop even when its cursor id is non-zero.
            if (batch == null) {
                break;
            }
            if (batch.size() > 0) {
                processBatch(batch);
                rows.addAll(batch.getChildren());
            }
        }
        return rows;
    }
}
