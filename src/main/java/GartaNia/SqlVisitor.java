/*
 * Callback that statements and table names call with each TableName they expose.
 */
package GartaNia;

public interface SqlVisitor {
    void visit(TableName table) throws Exception;
}
