package GartaNia;

/**
 * A typed value at offset in the read context's buffer, length bytes long.
 */
class ValueReference {
    private final int typeCode;
    private final int offset;
    private final int length;

    ValueReference(int typeCode, int offset, int length) {
        this.typeCode = typeCode;
        this.offset = offset;
        this.length = length;
    }

    int getTypeCode() {
        return typeCode;
    }

    int getOffset() {
        return offset;
    }

    int getLength() {
        return length;
    }
}
