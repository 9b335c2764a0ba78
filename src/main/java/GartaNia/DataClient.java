/*
 * Holds a MongoConnection and hands it out; it opens and closes nothing itself.
 */
package GartaNia;

public class DataClient {
    private final MongoConnection connection;

    public DataClient(MongoConnection connection) {
        this.connection = connection;
    }

    public MongoConnection getConnection() {
        return connection;
    }
}
