package cdata.jdbc.mongodb;

import GartaNia.MongoConnection;
import GartaNia.BaseStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * All Statement behaviour is inherited from BaseStatement.
 */
public class MongoDBStatement extends BaseStatement implements Statement {
	public MongoDBStatement(MongoConnection connection, int fetchDirection, int type, int concurrency) throws SQLException {
		// The holdability is always CLOSE_CURSORS_AT_COMMIT; callers cannot choose it.
		super(connection, ResultSet.CLOSE_CURSORS_AT_COMMIT, fetchDirection, type, concurrency);
	}
}
