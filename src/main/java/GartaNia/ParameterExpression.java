package GartaNia;

/**
 * A '?' parameter, numbered from 1 in the order of the statement.
 */
public class ParameterExpression extends Expression {
    private final int index;

    public ParameterExpression(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
