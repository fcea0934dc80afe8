/*
 * Defines a protocol buffer message that carries one optional boolean, paused, as field 1,
 * together with its parser and builder. Parsing runs the private stream constructor, which reads
 * each tag. When it sees field 1 it stores the value and sets presence bit 0 of bitField0_; it
 * hands any other tag to parseUnknownField. The builder keeps its own paused_ and presence bit:
 * buildPartial copies both into a new message through the static assign methods, and mergeMessage
 * copies the value back only when the source has it set. Serialization writes the field only when
 * its presence bit is set, so an absent field and an explicit false encode differently.
 */
package proto.horizon.bridge.h5;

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
import java.io.ObjectStreamException;
import java.io.InputStream;


public final class NativeToH5RoomPauseStateMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class RoomPauseStateMarker {
    }

    /**
     * Field number that getSerializedSize and writeTo pass when sizing and writing paused.
     */
    public static final int PAUSED_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Single shared parser that every static parseFrom and parseDelimitedFrom overload delegates
     * to; it reaches the private stream constructor through the marker constructor, passing a null
     * marker.
     */
    public static Parser<NativeToH5RoomPauseStateMessage> PARSER = new AbstractParser<NativeToH5RoomPauseStateMessage>() {
        @Override
        public NativeToH5RoomPauseStateMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NativeToH5RoomPauseStateMessage(input, extensionRegistry, null);
        }
    };
    /**
     * Built without parsing; the static block then sets paused to false, and the presence bit
     * stays 0, so hasPaused is false for it.
     */
    private static final NativeToH5RoomPauseStateMessage defaultInstance = new NativeToH5RoomPauseStateMessage(true);
    /**
     * Presence bits; only bit 0 is used, set when paused was read from the stream or copied from a
     * builder that had it set.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Value of field 1; it is false when absent, so use hasPaused to tell an explicit false from a
     * missing field.
     */
    private boolean paused_;

    static {
        defaultInstance.initFields();
    }

    /**
     * Forwards to the private stream constructor; the marker is ignored, and PARSER passes null.
     */
    public NativeToH5RoomPauseStateMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, RoomPauseStateMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public static PauseStateMessageBuilder newBuilder() {
        return PauseStateMessageBuilder.create();
    }

    public static NativeToH5RoomPauseStateMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public NativeToH5RoomPauseStateMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Forwards to the private builder constructor; buildPartial then fills in the fields through
     * the assign methods.
     */
    public NativeToH5RoomPauseStateMessage(GeneratedMessageLite.Builder builder, RoomPauseStateMarker marker) {
        this(builder);
    }

    public static PauseStateMessageBuilder newBuilder(NativeToH5RoomPauseStateMessage nativeToH5RoomPauseStateMessage) {
        return newBuilder().mergeMessage(nativeToH5RoomPauseStateMessage);
    }

    public static NativeToH5RoomPauseStateMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    @Override
    public PauseStateMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PauseStateMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    private NativeToH5RoomPauseStateMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    private NativeToH5RoomPauseStateMessage(boolean noInit) {
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Resets paused, then loops over tags until end of input, recording field 1 and skipping all
     * others.
     */
    private NativeToH5RoomPauseStateMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 8: field 1 (paused), varint
                            if (readTag == 8) {
                                // A repeated field 1 overwrites the value, so the last one read
                                // wins while the bit stays set.
                                this.bitField0_ |= 1;
                                this.paused_ = codedInputStream.readBool();
                                continue;
                            }
                            // Unknown tags are skipped and reading continues; a false return, like
                            // tag 0 at end of input, falls through and ends the loop.
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message, including any paused value already
                        // stored, so a builder's mergeFrom can recover it.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps other I/O failures as InvalidProtocolBufferException, still
                        // carrying the partial message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable thrown) {
                    // Extensions are frozen on the failure path as well, matching the state after
                    // a successful loop.
                    makeExtensionsImmutable();
                    throw thrown;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, without wrapping or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToH5RoomPauseStateMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    /**
     * Lets buildPartial write the private presence bits of a newly built message; the caller
     * passes bits already narrowed to bit 0.
     */
    public static void assignBitField0(NativeToH5RoomPauseStateMessage message, int bitField0_) {
        message.bitField0_ = bitField0_;
    }

    /**
     * Lets buildPartial set the private paused value; it does not touch the presence bit.
     */
    public static void assignPaused(NativeToH5RoomPauseStateMessage message, boolean paused_) {
        message.paused_ = paused_;
    }

    public static NativeToH5RoomPauseStateMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        // Resets paused to false; bitField0_ keeps its initial 0, so the field reads as absent.
        this.paused_ = false;
    }

    @Override
    public Parser<NativeToH5RoomPauseStateMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Returns false when the field is absent.
     */
    public boolean getPaused() {
        return this.paused_;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The size is 0 when paused is absent. When present, computeBoolSize(1, value) counts a
        // one-byte tag (8) plus a one-byte value, so the result is 2 whether paused is true or
        // false.
        int computedSize = 0;
        if ((this.bitField0_ & 1) == 1) {
            computedSize = 0 + CodedOutputStream.computeBoolSize(1, this.paused_);
        }
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    public boolean hasPaused() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        // There are no required fields, so the first call caches 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size first; field 1 is then written only if its presence bit is
        // set, matching the size just computed.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBool(1, this.paused_);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builder that collects paused and its presence bit until buildPartial copies them into a
     * message.
     */
    public static final class PauseStateMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Builder-side presence bits; bit 0 is set once setPaused is called, directly or through a
         * merge.
         */
        public int bitField0_;
        /**
         * Builder copy of paused; it is copied into built messages whether or not bit 0 is set.
         */
        public boolean paused_;

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((NativeToH5RoomPauseStateMessage) generatedMessageLite);
        }

        public PauseStateMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PauseStateMessageBuilder create() {
            return createInstance();
        }

        public static PauseStateMessageBuilder createInstance() {
            return new PauseStateMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public PauseStateMessageBuilder clear() {
            super.clear();
            this.paused_ = false;
            // -2 has every bit set except bit 0, so this clears only the paused presence bit; for
            // example, 1 becomes 0.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        public PauseStateMessageBuilder clone() {
            // Snapshots the builder into a message and merges it into a new builder; mergeMessage
            // copies paused only when present, so the presence bit survives the copy.
            return createInstance().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5RoomPauseStateMessage getDefaultInstanceForType() {
            return NativeToH5RoomPauseStateMessage.getDefaultInstance();
        }

        @Override
        public NativeToH5RoomPauseStateMessage build() {
            NativeToH5RoomPauseStateMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToH5RoomPauseStateMessage buildPartial() {
            NativeToH5RoomPauseStateMessage nativeToH5RoomPauseStateMessage = new NativeToH5RoomPauseStateMessage(this, null);
            int builderBits = this.bitField0_;
            // Keeps only bit 0: builder bits of 1 give message bits of 1, and 0 gives 0. The
            // paused value is copied either way, so hasPaused on the message still reports false
            // when the builder never set it.
            int messageBits = (builderBits & 1) != 1 ? 0 : 1;
            NativeToH5RoomPauseStateMessage.assignPaused(nativeToH5RoomPauseStateMessage, this.paused_);
            NativeToH5RoomPauseStateMessage.assignBitField0(nativeToH5RoomPauseStateMessage, messageBits);
            return nativeToH5RoomPauseStateMessage;
        }

        public PauseStateMessageBuilder mergeMessage(NativeToH5RoomPauseStateMessage nativeToH5RoomPauseStateMessage) {
            // The default instance has no present field, so skipping it changes nothing.
            if (nativeToH5RoomPauseStateMessage == NativeToH5RoomPauseStateMessage.getDefaultInstance()) {
                return this;
            }
            // Only a present field is copied, and it goes through setPaused so that the builder's
            // presence bit is set too; an absent field leaves the builder's current value
            // untouched.
            if (nativeToH5RoomPauseStateMessage.hasPaused()) {
                setPaused(nativeToH5RoomPauseStateMessage.getPaused());
            }
            return this;
        }

        public PauseStateMessageBuilder setPaused(boolean paused) {
            // Marks the field present, so even paused=false is serialized after building.
            this.bitField0_ |= 1;
            this.paused_ = paused;
            return this;
        }

        @Override
        public PauseStateMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                NativeToH5RoomPauseStateMessage nativeToH5RoomPauseStateMessage = null;
                NativeToH5RoomPauseStateMessage parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = NativeToH5RoomPauseStateMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // Recovers the partly parsed message that the stream constructor attached
                        // before throwing.
                        nativeToH5RoomPauseStateMessage = (NativeToH5RoomPauseStateMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable thrown) {
                    if (nativeToH5RoomPauseStateMessage != null) {
                        mergeMessage(nativeToH5RoomPauseStateMessage);
                    }
                    throw thrown;
                }
                if (parsePartialFrom != null) {
                    mergeMessage(parsePartialFrom);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the builder can always be built.
            return true;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
