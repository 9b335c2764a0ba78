/*
 * Runs the MongoDB JDBC statement, the SQL parser and the replication cursor against a local
 * server on a free port, with data in database shop. Each test inserts documents with a raw insert
 * command, reads results back as strings or Object arrays, and compares them with expected values.
 * After each test, the connection is closed and then the server is shut down.
 */
package GartaNia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cdata.jdbc.mongodb.MongoDBStatement;
import de.bwaldvogel.mongo.MongoServer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.bson.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import stubs.MongoStandIn;

class MongoTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server,
     * connection and empty collections.
     */
    MongoServer server = MongoStandIn.start();
    MongoConnection connection = new MongoConnection("127.0.0.1", server.getLocalAddress().getPort(), "shop");
    ReaderContext context = new ReaderContext(connection, "shop", new QueryOptions(2, 0, 0, null), null);

    @AfterEach
    void stop() {
        connection.close();
        server.shutdownNow();
    }

    private void insert(String collection, Document document) {
        // Sends an insert command with a one-element documents list to database shop.
        connection.runCommand("shop", new Document("insert", collection).append("documents", List.of(document)));
    }

    /**
     * Flattens each row into space-separated name=value pairs using the metadata column names, so
     * a missing value reads name=null; the trailing space is trimmed.
     */
    private static List<String> rows(ResultSet rows) throws SQLException {
        List<String> lines = new ArrayList<>();
        while (rows.next()) {
            String line = "";
            // JDBC columns are 1-based, so the loop runs from 1 up to the column count.
            for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
                line += rows.getMetaData().getColumnName(i) + "=" + rows.getObject(i) + " ";
            }
            lines.add(line.trim());
        }
        return lines;
    }

    @Test
    void selectFollowsTheCursor() throws Exception {
        for (int i = 1; i <= 5; i++) {
            Document person = new Document("_id", i).append("name", "p" + i).append("address", new Document("city", "c" + i));
            // Only document 4 lacks age, so its row is expected to show age=null; the others have
            // age 20+i, for example 21 for p1.
            insert("people", i == 4 ? person : person.append("age", 20 + i));
        }
        MongoDBStatement statement = new MongoDBStatement(connection, ResultSet.FETCH_FORWARD,
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
        // A fetch size of 2 is smaller than the five expected rows, so the query must read past
        // its first fetch.
        statement.setFetchSize(2);
        List<String> rows = rows(statement.executeQuery("SELECT name, age, address.city FROM people"));
        assertEquals(5, rows.size());
        assertEquals("name=p1 age=21 address.city=c1", rows.get(0));
        assertEquals("name=p4 age=null address.city=c4", rows.get(3));
        // SELECT * is expected to follow p5's field order: _id, name, the nested address as a
        // Document, then age, which was appended last.
        assertEquals("_id=5 name=p5 address=Document{{city=c5}} age=25",
                rows(statement.executeQuery("SELECT * FROM shop.people")).get(4));
        // Caps later queries at three rows even though five documents match.
        statement.setMaxRows(3);
        assertEquals(3, rows(statement.executeQuery("SELECT name FROM people")).size());
        // A missing table name and a dangling WHERE are both expected to raise SQLException.
        assertThrows(SQLException.class, () -> statement.executeQuery("SELECT name FROM"));
        assertThrows(SQLException.class, () -> statement.executeQuery("SELECT name FROM people WHERE"));
    }

    @Test
    void callParsesNameAndParameters() throws Exception {
        // The empty slot between the commas is skipped, so two placeholders get indices 1 and 2,
        // and the cat.sch qualifiers are not part of the procedure name; the clone must report the
        // same values.
        CallStatement call = (CallStatement) SqlParser.parse("CALL cat.sch.proc(?, , ?)", null);
        for (CallStatement statement : new CallStatement[]{call, (CallStatement) call.clone()}) {
            assertEquals("proc", statement.getProcedureName());
            assertEquals(2, statement.getParameters().size());
            assertEquals(1, statement.getParameters().get(0).getIndex());
            assertEquals(2, statement.getParameters().get(1).getIndex());
        }
        assertEquals("Expected stored procedure name but statement ended prematurely.",
                assertThrows(SQLException.class, () -> SqlParser.parse("CALL", null)).getMessage());
        assertEquals("Expected '?' but found: 1.",
                assertThrows(SQLException.class, () -> SqlParser.parse("CALL p(1)", null)).getMessage());
        assertEquals("Expected ')' but found: .",
                assertThrows(SQLException.class, () -> SqlParser.parse("CALL p(?", null)).getMessage());
    }

    private void insertEvents() {
        // Inserts in descending _id order, 5 down to 1, so key-ordered results cannot come from
        // insertion order; at is _id times 10.
        for (int i = 5; i >= 1; i--) {
            insert("events", new Document("_id", i).append("kind", "e" + i).append("at", i * 10));
        }
    }

    @Test
    void replicationReadsFromTheStartPositionInKeyOrder() throws Exception {
        insertEvents();
        // Start position 2 is expected to give _ids 3, 4 and 5, so the start value itself is
        // excluded.
        List<Object[]> rows = new ReplicationCursorTask(new DataClient(connection), context,
                new ReplicationOptions("shop.events", 2)).read();
        assertEquals(3, rows.size());
        assertArrayEquals(new Object[]{3, "e3", 30}, rows.get(0));
        assertArrayEquals(new Object[]{5, "e5", 50}, rows.get(2));
    }

    @Test
    void replicationEndHoldsAndDefaultDatabaseIsUsed() throws Exception {
        insertEvents();
        // "events" has no database prefix, so the context's default database shop is used. The
        // reader is created before _id 6 is inserted, and from start 3 it yields 4 and 5 and then
        // null, so the end is fixed when the reader is created.
        RowReader reader = new ReplicationCursorTask(new DataClient(connection), context,
                new ReplicationOptions("events", 3)).createReader();
        insert("events", new Document("_id", 6).append("kind", "e6"));
        assertArrayEquals(new Object[]{4, "e4", 40}, reader.next());
        assertArrayEquals(new Object[]{5, "e5", 50}, reader.next());
        assertNull(reader.next());
    }
}
