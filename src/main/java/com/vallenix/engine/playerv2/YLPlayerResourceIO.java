/*
 * Gives a player seekable, byte-level reads of one raw Android resource and presents it as a file
 * that starts at offset 0, even though its bytes begin at startOffset inside the descriptor's
 * file. open() must run first: it gets the descriptor, wraps its file descriptor in a
 * Sentry-instrumented input stream and keeps that stream's channel. read() and seek() then move
 * the channel and keep readOffset, the logical position, in step, with fileLength as the upper
 * bound. close() releases the channel, the stream and the descriptor in that order.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.vallenix.engine.common.Logger;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class YLPlayerResourceIO {
    private final static String TAG = "YLPlayer";

    private static final int SEEK_SET = 0;
    private static final int SEEK_CUR = 1;
    private static final int SEEK_END = 2;
    /**
     * A whence value that makes seek() return fileLength without moving the position.
     */
    private static final int SEEK_SIZE = 0x10000;

    // use for get raw resource
    private final Resources resources;

    // resource info
    private AssetFileDescriptor descriptor;
    private long fileLength;
    private long startOffset;
    /**
     * Position relative to the resource's start; each successful open, read or seek leaves the
     * channel position at startOffset plus readOffset.
     */
    private long readOffset;

    // file read channel
    private FileChannel channel;
    private FileInputStream fileInputStream;

    /**
     * 用于打印log
     */
    private final long playerId;

    public YLPlayerResourceIO(Context context, long playerId) {
        resources = context.getResources();
        this.playerId = playerId;
    }

    /**
     * Each release has its own try block, so a failure in one still lets the later ones run; a
     * field is nulled only after its close succeeds, and read() then reports a null channel.
     */
    public void close() {
        try {
            if (channel != null) {
                channel.close();
                channel = null;
            }
        } catch (Exception e) {
            // do nothing
        }

        try {
            if (fileInputStream != null) {
                fileInputStream.close();
                fileInputStream = null;
            }
        } catch (Exception e2) {
            // do nothing
        }

        try {
            if (descriptor != null) {
                descriptor.close();
                descriptor = null;
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public int open(int resId, long offset) {
        try {
            descriptor = resources.openRawResourceFd(resId);
            fileLength = descriptor.getLength();
            startOffset = descriptor.getStartOffset();
            fileInputStream = SentryFileInputStream.Factory.create(new FileInputStream(descriptor.getFileDescriptor()), descriptor.getFileDescriptor());
            channel = fileInputStream.getChannel();
            // For example, startOffset 4096 and offset 100 put the channel at 4196, while
            // readOffset becomes 100.
            channel.position(startOffset + offset);
            readOffset = offset;
            // getLength() gives -1 when the length is unknown; the length is then the bytes left
            // after the current position plus offset, e.g. size 10000, position 4196, offset 100
            // gives 5904, which equals size minus startOffset.
            if (fileLength == -1) {
                fileLength = channel.size() - channel.position() + offset;
            }
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]resource open failed: " + e.getMessage());
            return -1;
        }
        return 0;
    }

    public int read(ByteBuffer buffer) {
        if (channel == null) {
            Logger.e(TAG, "[" + playerId + "]channel is null");
            return -1;
        }

        // Resets position to 0 and limit to capacity, so each read fills the buffer from its start
        // and a limit shortened by an earlier call does not carry over.
        buffer.clear();

        // For example, fileLength 5000 and readOffset 4900 give maxlen 100, so a larger buffer's
        // limit drops to 100 and no bytes past the resource's end are read.
        final long maxlen = fileLength - readOffset;
        if (maxlen <= 0) {
            return 0;
        }
        if (maxlen < buffer.limit()) {
            buffer.limit((int) maxlen);
        }

        try {
            final int len = channel.read(buffer);
            // End of stream (-1) is reported as 0, the same as reaching fileLength, so -1 from
            // this method only signals an error.
            readOffset += len != -1 ? len : 0;
            return len != -1 ? len : 0;
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]resource read failed: " + e.getMessage());
            return -1;
        }
    }

    // use for raw resource file
    public long seek(long offset, int whence) {
        if (whence == SEEK_SIZE) {
            return fileLength;
        }
        // Seeks that would not move are answered with the current position without touching the
        // channel.
        if ((whence == SEEK_CUR && offset == 0) || (whence == SEEK_SET && offset == readOffset)) {
            return readOffset;
        }

        switch (whence) {
            case SEEK_CUR:
                // SEEK_CUR with offset -10 at readOffset 50 gives 40; SEEK_END with offset -16 and
                // fileLength 5000 gives 4984.
                offset += readOffset;
                break;
            case SEEK_END:
                offset += fileLength;
                break;
            case SEEK_SET:
                break;
            default:
                return -1;
        }

        // Only negative targets are rejected; a target past fileLength is accepted, and read()
        // then returns 0 because maxlen is not positive.
        if (offset < 0) {
            return -1;
        }

        try {
            channel.position(startOffset + offset);
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]resource seek failed: " + e.getMessage());
            return -1;
        }

        // readOffset changes only after the channel move succeeds, so a failed seek leaves both
        // positions as they were.
        readOffset = offset;
        return offset;
    }
}
