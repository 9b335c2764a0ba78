package GartaNia;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Inflates what it reads from its input.
 */
class InflateInputStream extends InflaterInputStream {
    private boolean partialReads = false;

    InflateInputStream(InputStream in) {
        super(in);
    }

    /**
     * True reads raw deflate, with no zlib header. Set it before the first read.
     */
    void setNoWrap(boolean noWrap) {
        inf.end();
        inf = new Inflater(noWrap);
    }

    /**
     * With partial reads, a read that runs out of input returns 0, not EOFException, so more
     * input can be appended and read later.
     */
    void setPartialReads(boolean partialReads) {
        this.partialReads = partialReads;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return super.read(b, off, len);
        } catch (EOFException e) {
            if (partialReads) {
                return 0;
            }
            throw e;
        }
    }
}
