// Stand-in for a MongoDB server, which can't be had here: mongo-java-server's in-memory backend
// on 127.0.0.1, for the tests and the example. Not part of the library.
package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;

public final class MongoStandIn {
    /**
     * Serves on the port given as the first argument, 27017 without one, until stopped.
     */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 27017);
        Thread.currentThread().join();
    }

    /**
     * Starts one on a free port: getLocalAddress().getPort() tells which, shutdownNow() stops it.
     */
    public static MongoServer start() {
        return start(0);
    }

    private static MongoServer start(int port) {
        MongoServer server = new MongoServer(new MemoryBackend() {
            // MongoDB's getMore without batchSize returns the rest of the cursor; this backend fails.
            @Override
            protected Document handleGetMore(String database, String command, Document query) {
                query.putIfAbsent("batchSize", Integer.MAX_VALUE);
                return super.handleGetMore(database, command, query);
            }
        });
        server.bind("127.0.0.1", port);
        return server;
    }
}
