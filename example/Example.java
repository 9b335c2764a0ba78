/*
 * Starts a local MongoDB server through MongoStandIn, seeds shop.people with three documents using
 * the plain driver, then runs two SQL queries through a statement over a MongoConnection and
 * prints every row as name=value pairs. The seeding client is closed before the SQL side opens its
 * own client. The SQL connection is closed before the server is shut down.
 */
import GartaNia.MongoConnection;
import cdata.jdbc.mongodb.MongoDBStatement;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import de.bwaldvogel.mongo.MongoServer;
import java.sql.ResultSet;
import java.util.List;
import org.bson.Document;
import stubs.MongoStandIn;

/**
 * Puts a few people into shop.people on the MongoDB stand-in and reads them back with SQL.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        MongoServer server = MongoStandIn.start();
        // The port is read from the server's bound address, so both the driver URI and the
        // MongoConnection follow wherever it listens.
        int port = server.getLocalAddress().getPort();
        try (MongoClient client = MongoClients.create("mongodb://127.0.0.1:" + port)) {
            // Linus is inserted without an age, so that row has no age field to read.
            client.getDatabase("shop").getCollection("people").insertMany(List.of(
                    new Document("name", "Ada").append("age", 36).append("address", new Document("city", "London")),
                    new Document("name", "Grace").append("age", 45).append("address", new Document("city", "Arlington")),
                    new Document("name", "Linus").append("address", new Document("city", "Portland"))));
        }
        MongoConnection connection = new MongoConnection("127.0.0.1", port, "shop");
        MongoDBStatement statement = new MongoDBStatement(connection, ResultSet.FETCH_FORWARD,
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
        // The first query names a dotted path into the embedded address document. The second
        // selects every column through a database-qualified table name.
        for (String sql : new String[]{"SELECT name, age, address.city FROM people", "SELECT * FROM shop.people"}) {
            System.out.println(sql);
            ResultSet rows = statement.executeQuery(sql);
            while (rows.next()) {
                // The column count comes from the result's metadata, so each row prints as many
                // pairs as the result declares.
                for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
                    System.out.print(rows.getMetaData().getColumnName(i) + "=" + rows.getObject(i) + "  ");
                }
                System.out.println();
            }
        }
        connection.close();
        server.shutdownNow();
    }
}
