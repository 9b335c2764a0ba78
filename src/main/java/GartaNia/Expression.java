/*
 * An empty base type for SQL expression nodes such as ParameterExpression.
 */
package GartaNia;

public class Expression {
}
