/*
 * Holds one optional int32, the target time at field number 1, as an immutable protobuf lite
 * message, with a mutable Builder for assembling it and a shared PARSER for reading it from bytes.
 * Every static parseFrom and parseDelimitedFrom overload hands its input to PARSER, which runs the
 * private stream constructor; that loop records the value and its presence bit. Building copies
 * the builder's value and presence bit into a fresh message through the static assign helpers.
 * Presence lives in bit 0 of bitField0_, so a value explicitly set to 0 is still written while an
 * unset one adds no bytes. A single default instance, made in the static initializer, stands for
 * the empty message and is skipped by merges.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;


public final class NativeToH5RoomSyncEndMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class RoomSyncEndAccessor {
    }

    /**
     * Shared by every parse entry point and by Builder.mergeFrom; the null third argument only
     * selects the public forwarding constructor, which then runs the stream-reading loop.
     */
    public static Parser<NativeToH5RoomSyncEndMessage> PARSER = new AbstractParser<NativeToH5RoomSyncEndMessage>() {
        @Override
        public NativeToH5RoomSyncEndMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new NativeToH5RoomSyncEndMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Combined with varint wire type 0 this gives the tag value 8 that the parsing loop tests for
     * (1 << 3 | 0).
     */
    public static final int TARGET_TIME_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    private static final NativeToH5RoomSyncEndMessage defaultInstance;
    /**
     * Bit 0 set means targetTime_ was set on a builder or read from input; writeTo,
     * getSerializedSize and hasTargetTime all test only this bit.
     */
    private int bitField0_;
    /**
     * -1 means not yet checked, 1 means checked and initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the cached byte count returned by
     * getSerializedSize.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Meaningful only when bit 0 of bitField0_ is set; otherwise it stays 0 after parsing.
     */
    private int targetTime_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0 tracks whether targetTime was set; setTargetTime raises it and clear lowers it,
         * and buildPartial copies it into the message.
         */
        public int bitField0;
        public int targetTime;

        public static Builder createInstance() {
            return new Builder();
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((NativeToH5RoomSyncEndMessage) generatedMessageLite);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return createInstance();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder clear() {
            super.clear();
            this.targetTime = 0;
            // -2 is all ones except bit 0, so only the presence bit is cleared, e.g. 0b1 & -2 = 0.
            this.bitField0 &= -2;
            return this;
        }

        @Override
        public Builder clone() {
            // Snapshots the current state into a message and merges it into a new builder, so the
            // copy keeps both value and presence bit and later changes to either builder stay
            // apart.
            return createInstance().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5RoomSyncEndMessage getDefaultInstanceForType() {
            return NativeToH5RoomSyncEndMessage.getDefaultInstance();
        }

        @Override
        public NativeToH5RoomSyncEndMessage build() {
            NativeToH5RoomSyncEndMessage buildPartial = buildPartial();
            // The message has no required fields, so isInitialized returns true and the exception
            // below is never reached from here.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToH5RoomSyncEndMessage buildPartial() {
            NativeToH5RoomSyncEndMessage nativeToH5RoomSyncEndMessage = new NativeToH5RoomSyncEndMessage(this, null);
            // Only bit 0 is carried over, so a builder with bitField0 = 0b11 yields a message with
            // bitField0_ = 1.
            int builderBits = this.bitField0;
            int messageBits = 1;
            if ((builderBits & 1) != 1) {
                messageBits = 0;
            }
            // The value is copied even when unset, so getTargetTime returns whatever the builder
            // held while hasTargetTime reports false.
            NativeToH5RoomSyncEndMessage.assignTargetTime(nativeToH5RoomSyncEndMessage, this.targetTime);
            NativeToH5RoomSyncEndMessage.assignBitField0(nativeToH5RoomSyncEndMessage, messageBits);
            return nativeToH5RoomSyncEndMessage;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                NativeToH5RoomSyncEndMessage nativeToH5RoomSyncEndMessage = null;
                try {
                    // Parses a whole message from the stream first, then folds it into this
                    // builder field by field.
                    NativeToH5RoomSyncEndMessage parseFrom = NativeToH5RoomSyncEndMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    int hasResult = 0;
                    if (parseFrom != null) {
                        hasResult = 1;
                    }
                    return hasResult != 0 ? mergeMessage(parseFrom) : this;
                } catch (InvalidProtocolBufferException e) {
                    // The parsing constructor attaches itself as the unfinished message, so fields
                    // read before the error reach the finally block below.
                    nativeToH5RoomSyncEndMessage = (NativeToH5RoomSyncEndMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Keep whatever was read before the parse failed
                    if (nativeToH5RoomSyncEndMessage != null) {
                        mergeMessage(nativeToH5RoomSyncEndMessage);
                    }
                }
            } catch (Throwable e) {
                // Passes the original exception on unchanged, without wrapping it in a runtime
                // exception.
                throw sneakyThrow(e);
            }
        }

        public Builder mergeMessage(NativeToH5RoomSyncEndMessage nativeToH5RoomSyncEndMessage) {
            // Identity check against the shared default instance, which has no field set, so
            // merging it would change nothing.
            if (nativeToH5RoomSyncEndMessage != NativeToH5RoomSyncEndMessage.getDefaultInstance()) {
                if (nativeToH5RoomSyncEndMessage.hasTargetTime()) {
                    // Only a set field overwrites: a source whose targetTime was explicitly set to
                    // 0 replaces the builder's value, while an unset one leaves it untouched.
                    setTargetTime(nativeToH5RoomSyncEndMessage.getTargetTime());
                }
            }
            return this;
        }

        public Builder setTargetTime(int targetTime) {
            this.bitField0 |= 1;
            this.targetTime = targetTime;
            return this;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // The boolean constructor bypasses the builder and stream paths, so the default instance
        // has no presence bits and targetTime_ 0.
        NativeToH5RoomSyncEndMessage nativeToH5RoomSyncEndMessage = new NativeToH5RoomSyncEndMessage(true);
        defaultInstance = nativeToH5RoomSyncEndMessage;
        nativeToH5RoomSyncEndMessage.initFields();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static NativeToH5RoomSyncEndMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public NativeToH5RoomSyncEndMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Builder newBuilder(NativeToH5RoomSyncEndMessage nativeToH5RoomSyncEndMessage) {
        return newBuilder().mergeMessage(nativeToH5RoomSyncEndMessage);
    }

    public static NativeToH5RoomSyncEndMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public NativeToH5RoomSyncEndMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, RoomSyncEndAccessor roomSyncEndAccessor) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size before writing, so the bytes written match the count a
        // caller may have already used.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            // Emits tag 8 then the varint value; a negative int32 is sign-extended to ten bytes.
            codedOutputStream.writeInt32(1, this.targetTime_);
        }
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Lets buildPartial reach the private builder constructor; the accessor argument is always
     * null and only picks this overload.
     */
    public NativeToH5RoomSyncEndMessage(GeneratedMessageLite.Builder builder, RoomSyncEndAccessor roomSyncEndAccessor) {
        this(builder);
    }

    private void initFields() {
        this.targetTime_ = 0;
    }

    private NativeToH5RoomSyncEndMessage(boolean z) {
    }

    private NativeToH5RoomSyncEndMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    @Override
    public Parser<NativeToH5RoomSyncEndMessage> getParserForType() {
        return PARSER;
    }

    public int getTargetTime() {
        return this.targetTime_;
    }

    public boolean hasTargetTime() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField returns false, which
     * ends this message.
     */
    private NativeToH5RoomSyncEndMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            // If field 1 appears more than once, each read overwrites the last, so
                            // the final value wins.
                            this.bitField0_ |= 1;
                            this.targetTime_ = codedInputStream.readInt32();
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            // Any other tag is handed to parseUnknownField; a false result means
                            // the message ends at that tag.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this lets Builder.mergeFrom keep the fields read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O errors are turned into the protocol exception, so callers
                        // catch a single checked type that still carries the partial message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Extensions are frozen on the failure path too, before the exception leaves
                    // the loop.
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable e) {
            // Catching Throwable would otherwise need a broader throws clause; sneakyThrow passes
            // the original exception through as is.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getSerializedSize() {
        int computeInt32Size;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        if ((this.bitField0_ & 1) == 1) {
            // Tag byte plus varint value: targetTime_ 5 gives 1 + 1 = 2 bytes, 300 gives 1 + 2 =
            // 3, and any negative value 1 + 10 = 11.
            computeInt32Size = CodedOutputStream.computeInt32Size(1, this.targetTime_) + 0;
        } else {
            computeInt32Size = 0;
        }
        // Cached for writeTo and later calls; the assign helpers do not reset this field.
        this.memoizedSerializedSize = computeInt32Size;
        return computeInt32Size;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // No field is required, so the check always passes and the result is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Delegates Java serialization to the replacement object provided by the base class.
        return super.writeReplace();
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static NativeToH5RoomSyncEndMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Public so buildPartial can write private fields from the builder; neither helper resets
     * memoizedSerializedSize, so a size cached before these writes is not recomputed.
     */
    public static void assignBitField0(NativeToH5RoomSyncEndMessage message, int bitField0_) {
        message.bitField0_ = bitField0_;
    }

    public static void assignTargetTime(NativeToH5RoomSyncEndMessage message, int targetTime_) {
        message.targetTime_ = targetTime_;
    }

    public static NativeToH5RoomSyncEndMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept any Throwable; nothing is checked at
        // runtime, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
