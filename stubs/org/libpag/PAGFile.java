// Stand-in for libpag's PAGFile (Tencent PAG animation files), which is not served here. The PAG
// renderer is not rebuilt: no file is ever decoded.
package org.libpag;

public class PAGFile {

    /** Told the loaded file, or null when it could not be loaded. */
    public interface LoadListener {
        void onLoad(PAGFile pagFile);
    }
}
