/*
 * Base for tasks that gather every row at once: a subclass supplies a RowReader through
 * createReader, and read drains it into a list until next returns null.
 */
package GartaNia;

import java.util.ArrayList;
import java.util.List;

abstract class ReaderTask {
    protected DataClient client;
    protected ReaderContext context;
    protected CommandRunner session;
    protected ColumnInfo[] target;
    protected ReplicationCursorState cursorState;
    protected RowMapper rowMapper;

    protected ReaderTask(DataClient client, ReaderContext context, CommandRunner session, ColumnInfo[] target) {
        this.client = client;
        this.context = context;
        // Without a given session, opens a CommandRunner on the client's connection, so client
        // must then be non-null.
        this.session = session != null ? session : new CommandRunner(client.getConnection());
        this.target = target;
    }

    protected abstract RowReader createReader() throws Exception;

    public List<Object[]> read() throws Exception {
        RowReader reader = createReader();
        List<Object[]> rows = new ArrayList<>();
        Object[] row;
        while ((row = reader.next()) != null) {
            rows.add(row);
        }
        return rows;
    }
}
