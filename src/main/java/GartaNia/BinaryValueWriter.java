/*
 * Extends DataWriter with writes of strings, text, names and string pairs at an int index, of long
 * values, ids and keys, and of a byte range at a long offset.
 */
package GartaNia;

public interface BinaryValueWriter extends DataWriter {
    void writeIntString(int index, String str);

    void writeIntText(int index, String text);

    void writeIntName(int index, String name);

    void writeIntPair(int index, String first, String second);

    void writeLongValue(long value);

    void writeLongId(long id);

    void writeBytesAt(long offset, byte[] data, int start, int length);

    void writeLongKey(long key);
}
