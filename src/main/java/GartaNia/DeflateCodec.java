/*
 * Compresses and decompresses raw deflate data, with no zlib wrapper, through streams created on
 * first use and reused afterwards. compressRange writes the input, flushes and returns only the
 * bytes produced by that call, then empties the buffer for the next call. setInput copies the
 * first input into an appendable stream and appends later inputs to it, and decompressRange drains
 * whatever the inflater can produce from the data so far. finish closes whichever streams exist.
 */
package GartaNia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class DeflateCodec {
    private ByteArrayOutputStream compressedOutput = null;
    private AppendableInputStream compressedInput = null;
    private DeflateOutputStream deflater = null;
    private InflateInputStream inflater = null;
    /**
     * Read only when the deflater is first created, so a change after the first compress call does
     * not reach that stream.
     */
    private int compressionLevel = 4;

    public DeflateCodec() {}

    public byte[] compress(byte[] input) throws UncheckedWrapperException {
        return compressRange(input, 0, input.length);
    }

    public byte[] compressRange(byte[] inputArr, int inputOff, int inputLen) throws UncheckedWrapperException {
        try {
            if (compressedOutput == null) {
                compressedOutput = new ByteArrayOutputStream();
                deflater = new DeflateOutputStream(compressedOutput);
                deflater.setNoWrap(true);
                deflater.setLevel(compressionLevel);
            }

            deflater.write(inputArr, inputOff, inputLen);
            // Flushing pushes out the compressed bytes for this input now, so the caller gets them
            // without the stream being closed.
            deflater.flush();

            byte[] result = compressedOutput.toByteArray();
            compressedOutput.reset();
            return result;
        } catch (IOException e) {
            throw new UncheckedWrapperException(e);
        }
    }

    public byte[] decompressRange(byte[] inputArr, int inputOff, int inputLen) throws UncheckedWrapperException {
        setInput(inputArr, inputOff, inputLen);

        byte[] tempBuffer = new byte[2000];
        ByteArrayBuilder outputStream = new ByteArrayBuilder();
        int bytesRead;

        // Reads up to 2000 bytes at a time until the inflater returns 0 or less, collecting
        // everything into one array.
        while ((bytesRead = readInflated(tempBuffer, 0, tempBuffer.length)) > 0) {
            outputStream.append(tempBuffer, 0, bytesRead);
        }

        return outputStream.toByteArray();
    }

    public void setInput(byte[] inputArr, int inputOff, int inputLen) {
        try {
            if (compressedInput == null) {
                compressedInput = new AppendableInputStream(ByteArrayUtil.copyRange(inputArr, inputOff, inputLen));
                inflater = new InflateInputStream(compressedInput);
                inflater.setNoWrap(true);
                inflater.setPartialReads(true);
                return;
            }

            compressedInput.append(inputArr, inputOff, inputLen);
        } catch (IOException e) {
            throw new UncheckedWrapperException(e);
        }
    }

    public int readInflated(byte[] buffer, int offset, int length) {
        try {
            return inflater.read(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedWrapperException(e);
        }
    }

    public void finish() {
        try {
            if (deflater != null) deflater.close();
            if (inflater != null) inflater.close();
        } catch (IOException e) {
            throw new UncheckedWrapperException(e);
        }
    }

    public void setCompressionLevel(int level) {
        this.compressionLevel = level;
    }
}
