package GartaNia;

/**
 * The collection to replicate, "coll" or "db.coll", and how many of its documents an earlier run
 * already read.
 */
class ReplicationOptions {
    private final String collectionName;
    private final long startPosition;

    ReplicationOptions(String collectionName, long startPosition) {
        this.collectionName = collectionName;
        this.startPosition = startPosition;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public long getStartPosition() {
        return startPosition;
    }
}
