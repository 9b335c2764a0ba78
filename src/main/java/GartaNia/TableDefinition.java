/*
 * Wraps a table in a SELECT with null columns, which reads as SELECT *, and fixes the key set to
 * _id.
 */
package GartaNia;

class TableDefinition {
    final SelectStatement columnSet;
    final String[] keySet = {"_id"};

    private TableDefinition(SelectStatement columnSet) {
        this.columnSet = columnSet;
    }

    static TableDefinition forTable(TableName table) {
        SelectStatement columnSet = new SelectStatement(null);
        columnSet.setTable(table);
        return new TableDefinition(columnSet);
    }
}
