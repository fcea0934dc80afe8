/*
 * Writes raw audio frame bytes, unchanged, to a new file in the given folder, named from the
 * prefix and the current time in milliseconds with no extension. The constructor opens the file at
 * once and throws if it cannot be created. writeAudioFrame appends and stopAudioStream closes;
 * both are synchronized, so a write cannot overlap with closing, and frames that arrive after the
 * stop are dropped with a log line.
 */
package com.vallenix.engine.record.audio;

import com.vallenix.engine.common.Logger;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioFileWriter {
    private static final String TAG = "AudioFileWriter";

    private FileOutputStream mFileOutputStream;

    private String mFolder;
    private String mAudioFilePath;

    public AudioFileWriter(String videoPath, String prefix) throws FileNotFoundException {
        mFolder = videoPath;

        mAudioFilePath = mFolder + "/rec_" + prefix + "_" + System.currentTimeMillis();
        Logger.i(TAG, "rec_audio mixer path :" + mAudioFilePath);

        mFileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(mAudioFilePath), mAudioFilePath);
    }

    public String getAudioFilePath() {
        return mAudioFilePath;
    }

    public synchronized void stopAudioStream() {
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFileOutputStream = null;
        }
    }

    public synchronized void writeAudioFrame(byte[] data) throws IOException {
        if (mFileOutputStream != null) {
            mFileOutputStream.write(data);
        } else {
            Logger.i(TAG, "Lost audio frame , size:" + data.length);
        }
    }
}
