package com.bramenia.android.common.helper

import com.bramenia.android.common.util.AppGlobals
import java.io.File
import kotlin.sequences.SequenceScope

// Candidate directories in order: the preferred root, the cache dirs, then the app's files dir.
private suspend fun SequenceScope<File>.yieldRootDirs(rootDir: File) {
    yield(rootDir)
    // The sequence is lazy, so cache dirs are only listed when the consumer reads past rootDir.
    yieldAll(CacheDirs.getCacheDirs().map { File(it) })
    yield(AppGlobals.getApplication().filesDir)
}
