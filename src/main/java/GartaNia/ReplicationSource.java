package GartaNia;

import java.util.ArrayList;
import java.util.List;

class ReplicationSource {
    private final CommandRunner session;
    private final ReplicationRequest request;
    private final RowMapper rowMapper;

    ReplicationSource(CommandRunner session, ReplicationRequest request, RowMapper rowMapper) {
        this.session = session;
        this.request = request;
        this.rowMapper = rowMapper;
    }

    /**
     * Reads the documents at the request's positions, in key order, as rows. An empty range reads
     * nothing, since a limit of 0 would mean no limit.
     */
    List<Object[]> readRows() throws Exception {
        List<Object[]> rows = new ArrayList<>();
        if (request.endPosition <= request.startPosition) {
            return rows;
        }
        TableName table = request.columnSet.getTable();
        QueryOptions options = new QueryOptions(request.readOptions.batchSize, request.startPosition,
                request.endPosition - request.startPosition, rowMapper.keySet);
        ReaderContext context = new ReaderContext(session.connection, table.getCatalog(), options, request.target);
        for (DocumentNode document : new ChangeRowFetcher(context, table.getTable(), null).fetchAllRows()) {
            rows.add(rowMapper.map(document));
        }
        return rows;
    }
}
