package GartaNia;

/**
 * What a reader needs: the connection, the database of unqualified names, the find options and
 * the columns to read (null for every column).
 */
public class ReaderContext {
    public final MongoConnection connection;
    public final String defaultDatabase;
    public final QueryOptions readOptions;
    public final ColumnInfo[] columns;

    public ReaderContext(MongoConnection connection, String defaultDatabase, QueryOptions readOptions, ColumnInfo[] columns) {
        this.connection = connection;
        this.defaultDatabase = defaultDatabase;
        this.readOptions = readOptions;
        this.columns = columns;
    }
}
