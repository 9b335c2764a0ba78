package GartaNia;

final class ReplicationTables {
    /**
     * "db.coll" names its database; a plain "coll" takes defaultDatabase. Database names hold no
     * '.', so the first one splits them. The collection is both table and alias.
     */
    static TableName resolveTable(String collectionName, String defaultDatabase) {
        int dot = collectionName.indexOf('.');
        String database = dot < 0 ? defaultDatabase : collectionName.substring(0, dot);
        String collection = collectionName.substring(dot + 1);
        return new TableName(database, null, collection, collection);
    }

    static ColumnInfo[] bindColumns(ColumnInfo[] columns, TableName table) {
        ColumnInfo[] bound = new ColumnInfo[columns.length];
        for (int i = 0; i < columns.length; i++) {
            bound[i] = new ColumnInfo(table, columns[i].getName());
        }
        return bound;
    }
}
