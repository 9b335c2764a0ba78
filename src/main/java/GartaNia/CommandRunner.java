package GartaNia;

import org.bson.Document;

/**
 * Runs commands on a connection; each result holds the reply as one DocumentNode.
 */
class CommandRunner {
    final MongoConnection connection;

    CommandRunner(MongoConnection connection) {
        this.connection = connection;
    }

    CommandResult run(String database, Command command) {
        return run(database, command.toDocument());
    }

    CommandResult run(String database, Document command) {
        // DocumentNode.of expands the reply, a Document and so a Map, into child nodes, so reply
        // fields such as cursor can be found by path lookup.
        return new CommandResult(DocumentNode.of(database, connection.runCommand(database, command)));
    }

    CommandResult getMore(String database, String collection, long cursorId) {
        return run(database, new Document("getMore", cursorId).append("collection", collection));
    }
}
