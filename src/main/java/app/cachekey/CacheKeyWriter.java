package app.cachekey;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to an output stream
 *
 */
public interface CacheKeyWriter {
    /**
     * Implementations write to os and leave IOException to the caller.
     */
    void writeTo(final OutputStream os) throws IOException;
}
