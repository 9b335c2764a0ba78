/*
 * Base for parsed SQL statements, holding the parser options, a name, a procedure name and the
 * parameter list whose size numbers each new '?' parameter; subclasses choose what a visitor sees.
 */
package GartaNia;

import java.util.ArrayList;
import java.util.List;

public abstract class SqlStatement {
    protected ParserOptions parseContext;
    protected String name;
    protected TableName procedureName;
    protected List<ParameterExpression> parameters = new ArrayList<>();

    public SqlStatement(ParserOptions options) {
        this.parseContext = options;
    }

    public List<ParameterExpression> getParameters() {
        return parameters;
    }

    public abstract void accept(SqlVisitor visitor) throws Exception;

    /**
     * Copies the options, name, procedure name and, into a new list, the parameters.
     */
    protected void copyFrom(SqlStatement source) {
        parseContext = source.parseContext;
        name = source.name;
        procedureName = source.procedureName;
        // A fresh list keeps later additions to either statement from showing in the other.
        parameters = new ArrayList<>(source.parameters);
    }
}
