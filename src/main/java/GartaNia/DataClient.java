package GartaNia;

public class DataClient {
    private final cgc connection;

    public DataClient(cgc connection) {
        this.connection = connection;
    }

    public cgc getConnection() {
        return connection;
    }
}
