/*
 * Builds the reader for a replication read. It creates cursor state, picks the columns, resolves
 * the collection to a table and its definition, and wires a RowMapper and a ReplicationSource into
 * a ReplicationReader. The request's start and end positions come from the cursor state, so
 * cursorState must be assigned before they are read.
 */
package GartaNia;

final class ReplicationCursorTask extends ReaderTask {

    private final ReplicationOptions options;

    public ReplicationCursorTask(DataClient client, ReaderContext context, ReplicationOptions options) {
        super(client, context, null, null);
        this.options = options;
    }

    @Override
    protected RowReader createReader() throws Exception {
        cursorState = new ReplicationCursorState(client, context, session, options);
        ColumnSelector selector = new ColumnSelector(session, client.getConnection(), options);
        ColumnInfo[] selectedColumns = selector.selectColumns(target, options);
        TableName table = ReplicationTables.resolveTable(options.getCollectionName(), context.defaultDatabase);
        TableDefinition ddl = TableDefinition.forTable(table);

        ReplicationRequest request = new ReplicationRequest(target, ddl.columnSet, context.readOptions);

        ColumnReaders readers = ColumnReaders.create(ReplicationTables.bindColumns(selectedColumns, table), context);
        rowMapper = new RowMapper(context, ddl.keySet, readers.names, readers.readers);

        // Positions are set before the source is created, because the source takes this request.
        request.startPosition = cursorState.getStartPosition();
        request.endPosition = cursorState.getEndPosition();

        return new ReplicationReader(selectedColumns, new ReplicationSource(session, request, rowMapper), context);
    }
}
