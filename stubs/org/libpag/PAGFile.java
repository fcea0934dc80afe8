// Stand-in for libpag's PAGFile (Tencent PAG animation files). The served com.tencent.tav:libpag
// needs its Android-only native renderer (libpag.so), which the JVM host can't load, and the PAG
// renderer is not rebuilt: no file is ever decoded.
package org.libpag;

public class PAGFile {

    /** Told the loaded file, or null when it could not be loaded. */
    public interface LoadListener {
        void onLoad(PAGFile pagFile);
    }
}
