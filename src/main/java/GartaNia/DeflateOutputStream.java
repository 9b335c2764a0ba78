package GartaNia;

import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Deflates what is written to it; flush() sync-flushes, so all written so far can be inflated.
 */
class DeflateOutputStream extends DeflaterOutputStream {
    DeflateOutputStream(OutputStream out) {
        super(out, true);
    }

    /**
     * True gives raw deflate, with no zlib header. Set it before the level and the first write.
     */
    void setNoWrap(boolean noWrap) {
        def.end();
        def = new Deflater(Deflater.DEFAULT_COMPRESSION, noWrap);
    }

    void setLevel(int level) {
        def.setLevel(level);
    }
}
