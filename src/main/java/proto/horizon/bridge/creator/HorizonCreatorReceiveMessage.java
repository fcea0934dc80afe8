/*
 * Holds a protobuf-lite message with three optional fields, an enum type (field 1), a text payload
 * (field 2) and an int32 message id (field 3), each with a presence bit in bitField0_. Parsing
 * goes through PARSER into the stream constructor, which fills fields and bits tag by tag, and
 * writeTo and getSerializedSize emit only fields whose bit is set. The nested builder gathers
 * values and its own bits, and buildPartial copies them into a new message. The payload is stored
 * as either a String or a ByteString and is converted and cached on access. Static setRaw helpers
 * write message fields directly without touching presence bits.
 */
package proto.horizon.bridge.creator;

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

public final class HorizonCreatorReceiveMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class RoomState {
    }

    public static final int MESSAGE_ID_FIELD_NUMBER = 3;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * parsePartialFrom delegates to the public stream constructor with a null RoomState; the
     * protobuf AbstractParser parseFrom and parseDelimitedFrom variants call it and then check
     * isInitialized, which is always true here.
     */
    public static Parser<HorizonCreatorReceiveMessage> PARSER = new AbstractParser() {
        @Override
        public HorizonCreatorReceiveMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new HorizonCreatorReceiveMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Built by the no-op constructor, so its fields stay null until the static block runs
     * initFields; mergeFromMessage recognises it by identity and merges nothing.
     */
    private static final HorizonCreatorReceiveMessage defaultInstance = new HorizonCreatorReceiveMessage(true);
    /**
     * -1 means not yet computed; after the first isInitialized call it holds 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; nothing in this class resets it, so changes made through the
     * setRaw helpers after the first getSerializedSize call do not change the returned size.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 1 for type, 2 for payload, 4 for messageId; the has methods,
     * getSerializedSize and writeTo read only these to decide presence, not the field values.
     */
    private int bitField0_;
    private int messageId_;
    /**
     * Holds either a String or a ByteString; getPayload and getPayloadBytes swap it to the form
     * they return, and any other type makes them throw ClassCastException.
     */
    private Object payload_;
    private HorizonCreatorReceiveMessageType type_;

    static {
        defaultInstance.initFields();
    }

    /**
     * RoomState only gives this constructor a distinct public signature; the argument is ignored
     * and PARSER passes null.
     */
    public HorizonCreatorReceiveMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, RoomState roomState) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public HorizonCreatorReceiveMessage(GeneratedMessageLite.Builder builder, RoomState roomState) {
        this(builder);
    }

    private HorizonCreatorReceiveMessage(boolean noInit) {
    }

    public static HorizonCreatorReceiveMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets defaults without setting presence bits, so the has methods stay false until a value is
     * parsed or built.
     */
    private void initFields() {
        this.type_ = HorizonCreatorReceiveMessageType.MESSAGE_UNKNOWN;
        this.payload_ = "";
        this.messageId_ = 0;
    }

    public static HorizonCreatorReceiveMessageBuilder newBuilder() {
        return HorizonCreatorReceiveMessageBuilder.obtain();
    }

    /**
     * Copies only the fields whose presence bit is set in the given message.
     */
    public static HorizonCreatorReceiveMessageBuilder newBuilder(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage) {
        return newBuilder().mergeFromMessage(horizonCreatorReceiveMessage);
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, as the protobuf parser
     * does for delimited streams.
     */
    public static HorizonCreatorReceiveMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static HorizonCreatorReceiveMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonCreatorReceiveMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static HorizonCreatorReceiveMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static HorizonCreatorReceiveMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static HorizonCreatorReceiveMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static HorizonCreatorReceiveMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static HorizonCreatorReceiveMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonCreatorReceiveMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonCreatorReceiveMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * Reads tags until readTag returns 0 at end of input or parseUnknownField declines a tag, such
     * as an end-group tag; a field seen twice keeps its last value, since each read overwrites.
     */
    private HorizonCreatorReceiveMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tags are fieldNumber << 3 | wireType: type is 1 << 3 | 0 = 8,
                            // payload is 2 << 3 | 2 = 18, messageId is 3 << 3 | 0 = 24.
                            if (readTag == 8) {
                                HorizonCreatorReceiveMessageType type = HorizonCreatorReceiveMessageType.valueOf(codedInputStream.readEnum());
                                // An enum number outside 0 to 3 makes valueOf return null; the
                                // value is then dropped and the type bit stays clear.
                                if (type != null) {
                                    this.bitField0_ |= 1;
                                    this.type_ = type;
                                }
                                continue;
                            }
                            if (readTag == 18) {
                                this.bitField0_ |= 2;
                                // Stored as raw bytes; conversion to a String waits until
                                // getPayload.
                                this.payload_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.messageId_ = codedInputStream.readInt32();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly filled message lets the builder's mergeFrom keep
                        // whatever fields were read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O failures are wrapped so callers only see
                        // InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Runs on the failure path too, so the message is finished the same way
                    // whether parsing succeeded or not.
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged; the RuntimeException return type only lets this
            // be written as a throw statement.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public int getSerializedSize() {
        // Example: type MESSAGE_FROM_H5, payload "abc" and messageId 300 all present give 2 (tag
        // plus one varint byte) + 5 (tag, length, three bytes) + 3 (tag plus two varint bytes) =
        // 10. A negative messageId takes ten varint bytes because int32 values are sign-extended
        // on the wire.
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getPayloadBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.messageId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Parser<HorizonCreatorReceiveMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the stored value whether or not hasType is true; without one it is MESSAGE_UNKNOWN
     * from initFields.
     */
    public HorizonCreatorReceiveMessageType getType() {
        return this.type_;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * This getter and the setRaw helpers bypass presence bits, so after setRawPayload the payload
     * is written only if setRawBitField also sets bit 2.
     */
    public static Object getRawPayload(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage) {
        return horizonCreatorReceiveMessage.payload_;
    }

    public static void setRawBitField(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage, int bitField0) {
        horizonCreatorReceiveMessage.bitField0_ = bitField0;
    }

    public static void setRawMessageId(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage, int messageId) {
        horizonCreatorReceiveMessage.messageId_ = messageId;
    }

    public static void setRawPayload(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage, Object payload) {
        horizonCreatorReceiveMessage.payload_ = payload;
    }

    public static void setRawType(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage, HorizonCreatorReceiveMessageType type) {
        horizonCreatorReceiveMessage.type_ = type;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Caches the decoded String only when the bytes are valid UTF-8; otherwise the ByteString is
     * kept so the original bytes still serialize unchanged, while this call returns a String with
     * replacement characters.
     */
    public String getPayload() {
        Object obj = this.payload_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String decoded = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.payload_ = decoded;
        }
        return decoded;
    }

    /**
     * Encodes a String payload to UTF-8 once and caches the ByteString, so repeated serialization
     * does not re-encode.
     */
    public ByteString getPayloadBytes() {
        Object obj = this.payload_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) obj);
        this.payload_ = bytes;
        return bytes;
    }

    public int getMessageId() {
        return this.messageId_;
    }

    public boolean hasMessageId() {
        return (this.bitField0_ & 4) == 4;
    }

    /**
     * No field is required, so the answer is always true; the byte only caches that.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before writing; fields go out in field-number order and absent ones
        // are skipped.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getPayloadBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(3, this.messageId_);
        }
    }

    @Override
    public HorizonCreatorReceiveMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public HorizonCreatorReceiveMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public HorizonCreatorReceiveMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Leaves fields at Java defaults; buildPartial fills them in after this returns.
     */
    private HorizonCreatorReceiveMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Public fields mirror the message fields, and bitField0 uses the same bit layout as the
     * message's bitField0_.
     */
    public static final class HorizonCreatorReceiveMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        public int messageId;
        public Object payload = "";
        public HorizonCreatorReceiveMessageType type = HorizonCreatorReceiveMessageType.MESSAGE_UNKNOWN;

        public static HorizonCreatorReceiveMessageBuilder obtain() {
            return create();
        }

        public static HorizonCreatorReceiveMessageBuilder create() {
            return new HorizonCreatorReceiveMessageBuilder();
        }

        public HorizonCreatorReceiveMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public HorizonCreatorReceiveMessageBuilder clone() {
            // Copies only fields whose builder bit is set, so a value assigned directly to a
            // public field without its bit is not carried into the clone.
            return create().mergeFromMessage(buildPartial());
        }

        @Override
        public HorizonCreatorReceiveMessageBuilder clear() {
            super.clear();
            this.type = HorizonCreatorReceiveMessageType.MESSAGE_UNKNOWN;
            int bits = this.bitField0;
            this.payload = "";
            this.messageId = 0;
            // -8 is all ones except the lowest three bits, so only the three presence bits are
            // cleared; for example 13 (binary 1101) becomes 8.
            this.bitField0 = bits & -8;
            return this;
        }

        @Override
        public HorizonCreatorReceiveMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                HorizonCreatorReceiveMessage parsedMessage;
                HorizonCreatorReceiveMessage unfinishedMessage = null;
                try {
                    parsedMessage = HorizonCreatorReceiveMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (HorizonCreatorReceiveMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (unfinishedMessage != null) {
                        mergeFromMessage(unfinishedMessage);
                    }
                }
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        @Override
        public HorizonCreatorReceiveMessage getDefaultInstanceForType() {
            return HorizonCreatorReceiveMessage.getDefaultInstance();
        }

        @Override
        public HorizonCreatorReceiveMessage build() {
            // isInitialized is always true for this type, so the exception path is never taken
            // from here.
            HorizonCreatorReceiveMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public HorizonCreatorReceiveMessage buildPartial() {
            HorizonCreatorReceiveMessage horizonCreatorReceiveMessage = new HorizonCreatorReceiveMessage(this, (RoomState) null);
            int builderBits = this.bitField0;
            // Values are copied whatever the bits say; only the bits decide presence. Example:
            // builder bits 5 (type and messageId) give message bits 5, and the builder's payload
            // is still copied though hasPayload reports false.
            int messageBits = (builderBits & 1) != 1 ? 0 : 1;
            horizonCreatorReceiveMessage.type_ = this.type;
            if ((builderBits & 2) == 2) {
                messageBits |= 2;
            }
            // Shares the String or ByteString by reference; both are immutable.
            horizonCreatorReceiveMessage.payload_ = this.payload;
            if ((builderBits & 4) == 4) {
                messageBits |= 4;
            }
            horizonCreatorReceiveMessage.messageId_ = this.messageId;
            horizonCreatorReceiveMessage.bitField0_ = messageBits;
            return horizonCreatorReceiveMessage;
        }

        @Override
        public HorizonCreatorReceiveMessageBuilder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Any other message type fails the cast with ClassCastException.
            return mergeFromMessage((HorizonCreatorReceiveMessage) generatedMessageLite);
        }

        public HorizonCreatorReceiveMessageBuilder mergeFromMessage(HorizonCreatorReceiveMessage horizonCreatorReceiveMessage) {
            // The default instance has no presence bits, so merging it would change nothing.
            if (horizonCreatorReceiveMessage == HorizonCreatorReceiveMessage.getDefaultInstance()) {
                return this;
            }
            if (horizonCreatorReceiveMessage.hasType()) {
                setType(horizonCreatorReceiveMessage.getType());
            }
            if (horizonCreatorReceiveMessage.hasPayload()) {
                // Copies the stored form, String or ByteString, without converting it.
                this.bitField0 |= 2;
                this.payload = HorizonCreatorReceiveMessage.getRawPayload(horizonCreatorReceiveMessage);
            }
            if (horizonCreatorReceiveMessage.hasMessageId()) {
                setMessageId(horizonCreatorReceiveMessage.getMessageId());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Sets the value and its presence bit; a null argument throws NullPointerException.
         */
        public HorizonCreatorReceiveMessageBuilder setType(HorizonCreatorReceiveMessageType horizonCreatorReceiveMessageType) {
            if (horizonCreatorReceiveMessageType != null) {
                this.bitField0 |= 1;
                this.type = horizonCreatorReceiveMessageType;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Any int is accepted, including 0, and marks the field present.
         */
        public HorizonCreatorReceiveMessageBuilder setMessageId(int messageId) {
            this.bitField0 |= 4;
            this.messageId = messageId;
            return this;
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
