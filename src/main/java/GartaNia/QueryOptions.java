package GartaNia;

/**
 * Options of a find. A 0 or null value leaves the server's default.
 */
public class QueryOptions {
    public final int batchSize;
    public final long skip;
    public final long limit;
    public final String[] sort;

    public QueryOptions(int batchSize, long skip, long limit, String[] sort) {
        this.batchSize = batchSize;
        this.skip = skip;
        this.limit = limit;
        this.sort = sort;
    }
}
