/*
 * Holds host, port and default database, and creates the driver client lazily. runCommand opens
 * the client on first use. close releases it and sets it back to null, so a later command opens a
 * new one. Commands run against whichever database the caller names.
 */
package GartaNia;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import org.bson.Document;

/**
 * The connection to one MongoDB server, with the database that unqualified names use.
 */
public class MongoConnection {
    private final String server;
    private final int port;
    private final String database;
    private MongoClient client = null;

    public MongoConnection(String server, int port, String database) {
        this.server = server;
        this.port = port;
        this.database = database;
    }

    public void ensureOpen() {
        if (client == null) {
            // The URI carries only host and port, with no credentials or options.
            client = MongoClients.create("mongodb://" + server + ":" + port);
        }
    }

    public String getDatabase() {
        return database;
    }

    Document runCommand(String database, Document command) {
        ensureOpen();
        return client.getDatabase(database).runCommand(command);
    }

    public void close() {
        if (client != null) {
            client.close();
            // Resetting to null is what lets ensureOpen create a fresh client after close.
            client = null;
        }
    }
}
