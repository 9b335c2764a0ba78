package cdata.jdbc.mongodb;

import GartaNia.cgc;
import GartaNia.lgc;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * All Statement behaviour is inherited from lgc.
 */
public class MongoDBStatement extends lgc implements Statement {
	public MongoDBStatement(cgc c, int fetchDirection, int type, int concurrency) throws SQLException {
		// The second argument is always 2; callers cannot choose it.
		super(c, 2, fetchDirection, type, concurrency);
	}
}
