/*
 * A command that renders itself as a BSON Document for the SqlStatement set on it through
 * setStatement.
 */
package GartaNia;

import org.bson.Document;

abstract class Command {
    protected SqlStatement statement;

    public void setStatement(SqlStatement statement) {
        this.statement = statement;
    }

    public abstract Document toDocument();
}
