/*
 * Reads big-endian signed integers and raw bytes from a window of a byte array. Each read goes
 * through take, which checks the count against the window's end, advances position and returns the
 * old position as the index to read from. setPosition moves freely, and only the next read's take
 * checks the new position against end.
 */
package GartaNia;

import java.io.EOFException;
import java.util.Arrays;

/**
 * Reads big-endian values from length bytes of data starting at offset. Positions are indexes
 * into data; reading past the end throws EOFException.
 */
class BinaryReader {
    private final byte[] data;
    private final int end;
    private int position;

    BinaryReader(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.end = offset + length;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    private int take(int count) throws EOFException {
        // A negative count is refused as well, so skip and readBytes never move the position
        // backwards.
        if (count < 0 || position + count > end) {
            throw new EOFException();
        }
        position += count;
        // Returns where this read starts, now that position already points past it.
        return position - count;
    }

    byte readByte() throws EOFException {
        return data[take(1)];
    }

    byte[] readBytes(int count) throws EOFException {
        int start = take(count);
        return Arrays.copyOfRange(data, start, start + count);
    }

    void skip(int count) throws EOFException {
        take(count);
    }

    int readInt8() throws EOFException {
        return readSigned(1);
    }

    int readInt16() throws EOFException {
        return readSigned(2);
    }

    int readInt24() throws EOFException {
        return readSigned(3);
    }

    int readInt32() throws EOFException {
        return readSigned(4);
    }

    private int readSigned(int size) throws EOFException {
        int start = take(size);
        // The first byte keeps its sign when widened to int, while later bytes are masked to
        // 0..255. For example, bytes FF FE read by readInt16 give (-1 << 8) | 0xFE = -2.
        int value = data[start];
        for (int i = 1; i < size; i++) {
            value = (value << 8) | (data[start + i] & 0xFF);
        }
        return value;
    }
}
