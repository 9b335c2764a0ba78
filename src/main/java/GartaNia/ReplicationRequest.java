package GartaNia;

/**
 * What one replication run reads: positions startPosition (included) to endPosition (excluded).
 */
class ReplicationRequest {
    final ColumnInfo[] target;
    final SelectStatement columnSet;
    final QueryOptions readOptions;
    long startPosition;
    long endPosition;

    ReplicationRequest(ColumnInfo[] target, SelectStatement columnSet, QueryOptions readOptions) {
        this.target = target;
        this.columnSet = columnSet;
        this.readOptions = readOptions;
    }
}
