package GartaNia;

/**
 * A value read, with its key for keyed codes and null for the others.
 */
class ReadResult {
    private final String key;
    private final Object value;

    ReadResult(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    String getKey() {
        return key;
    }

    Object getValue() {
        return value;
    }
}
