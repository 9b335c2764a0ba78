package GartaNia;

import java.util.List;

class ColumnSelector {
    private final CommandRunner session;
    private final MongoConnection connection;

    ColumnSelector(CommandRunner session, MongoConnection connection, ReplicationOptions options) {
        this.session = session;
        this.connection = connection;
    }

    /**
     * The target when it is set; else one column per top-level field of the collection's first
     * document in _id order, none for an empty collection.
     */
    ColumnInfo[] selectColumns(ColumnInfo[] target, ReplicationOptions options) throws Exception {
        if (target != null) {
            return target;
        }
        TableName table = ReplicationTables.resolveTable(options.getCollectionName(), connection.getDatabase());
        ReaderContext first = new ReaderContext(session.connection, table.getCatalog(), new QueryOptions(0, 0, 1, new String[]{"_id"}), null);
        List<DocumentNode> rows = new ChangeRowFetcher(first, table.getTable(), null).fetchAllRows();
        ColumnInfo[] columns = new ColumnInfo[rows.isEmpty() ? 0 : rows.get(0).size()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new ColumnInfo(rows.get(0).getChildren().get(i).name);
        }
        return columns;
    }
}
