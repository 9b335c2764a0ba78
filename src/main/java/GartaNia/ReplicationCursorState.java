package GartaNia;

import org.bson.Document;

/**
 * The range of positions one run reads: from the options' position up to the collection's
 * document count when the state is made.
 */
class ReplicationCursorState {
    private final long startPosition;
    private final long endPosition;

    ReplicationCursorState(DataClient client, ReaderContext context, CommandRunner session, ReplicationOptions options) {
        TableName table = ReplicationTables.resolveTable(options.getCollectionName(), context.defaultDatabase);
        DocumentNode reply = session.run(table.getCatalog(), new Document("count", table.getTable())).getDocuments().get(0);
        startPosition = options.getStartPosition();
        endPosition = ((Number) DocumentLookup.find(reply, "n").value).longValue();
    }

    public long getStartPosition() {
        return startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }
}
