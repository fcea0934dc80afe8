/*
 * Holds one protobuf-lite message with three optional fields: an enum type (field 1), a string
 * payload (field 2) and an int32 message id (field 3). It reads and writes them in the protobuf
 * wire format. Bytes come in through PARSER, whose parsePartialFrom runs the tag-reading
 * constructor, and every static parse method delegates to PARSER. Builder keeps its own copies of
 * the fields and moves them into a new message in buildPartial through the static field setters.
 * Presence is tracked in bitField0_ (1 type, 2 payload, 4 message id), and that mask drives the
 * has* methods, getSerializedSize and writeTo.
 */
package proto.horizon.bridge.tdx;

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


public final class Horizon2dxReceiveMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }

    /**
     * Field numbers match the wire tags read in the parse constructor: tag = number << 3 | wire
     * type, so type is 1 << 3 | 0 = 8, payload is 2 << 3 | 2 = 18 and message id is 3 << 3 | 0 =
     * 24.
     */
    public static final int MESSAGE_ID_FIELD_NUMBER = 3;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;

    /**
     * Every static parseFrom and parseDelimitedFrom, plus Builder.mergeFrom, goes through this
     * parser. It passes a null marker to reach the private parsing constructor.
     */
    public static Parser<Horizon2dxReceiveMessage> PARSER = new AbstractParser() {
        @Override
        public Horizon2dxReceiveMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new Horizon2dxReceiveMessage(codedInputStream, extensionRegistryLite, null);
        }
    };

    private static final Horizon2dxReceiveMessage defaultInstance;
    /**
     * Holds -1 until isInitialized first runs, then 1. No field is required, so the answer is
     * always true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds -1 until getSerializedSize computes the size. The cached value is never reset, so it
     * stays right only if fields are not changed afterwards.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Presence mask: bit 1 means type was set, bit 2 payload, bit 4 message id. A field whose bit
     * is clear is neither written nor counted in the size, even if it holds a value.
     */
    private int bitField0_;

    private int messageId_;

    /**
     * Holds either a String or a ByteString. The two payload getters switch between the forms and
     * cache the converted one here.
     */
    private Object payload_;

    private Horizon2dxReceiveMessageType type_;

    static {
        // The boolean constructor skips initFields, so it is called here to give the shared empty
        // instance its defaults. Its mask stays 0, so every has* method returns false for it.
        defaultInstance = new Horizon2dxReceiveMessage(true);
        defaultInstance.initFields();
    }

    private Horizon2dxReceiveMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Defaults are set first so a field absent from the input still reads as its default
        // value.
        initFields();
        boolean isDone = false;
        while (!isDone) {
            try {
                try {
                    // readTag returns 0 at the end of input, which ends the loop. If a field
                    // number repeats, its later value overwrites the earlier one and its bit stays
                    // set.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag == 8) {
                            // valueOf returns null for numbers outside 0 to 3. Such a value is
                            // dropped: type keeps its default and bit 1 stays clear.
                            Horizon2dxReceiveMessageType valueOf = Horizon2dxReceiveMessageType.valueOf(codedInputStream.readEnum());
                            if (valueOf != null) {
                                this.bitField0_ |= 1;
                                this.type_ = valueOf;
                            }
                        } else if (readTag == 18) {
                            this.bitField0_ |= 2;
                            this.payload_ = codedInputStream.readBytes();
                        } else if (readTag != 24) {
                            // parseUnknownField skips fields with other tags. A false return, such
                            // as at an end-group tag, stops parsing.
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                isDone = true;
                            }
                        } else {
                            this.bitField0_ |= 4;
                            this.messageId_ = codedInputStream.readInt32();
                        }
                    } else {
                        isDone = true;
                    }
                } catch (InvalidProtocolBufferException e2) {
                    // The partly filled message is attached to the exception so Builder.mergeFrom
                    // can still merge what was read.
                    throw e2.setUnfinishedMessage(this);
                } catch (IOException e3) {
                    // Other I/O errors are rewrapped so callers only see
                    // InvalidProtocolBufferException, again carrying the partial message.
                    throw new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th2) {
                // makeExtensionsImmutable runs on the failure path too, before the throwable is
                // rethrown.
                makeExtensionsImmutable();
                throw th2;
            }
        }
        makeExtensionsImmutable();
    }

    private Horizon2dxReceiveMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Used only to create defaultInstance. It leaves fields unset until the static block calls
     * initFields.
     */
    private Horizon2dxReceiveMessage(boolean z) {
    }

    public static Horizon2dxReceiveMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.type_ = Horizon2dxReceiveMessageType.MESSAGE_UNKNOWN;
        this.payload_ = "";
        this.messageId_ = 0;
    }

    public static Builder newBuilder() {
        return Builder.createBuilder();
    }

    public static Builder newBuilder(Horizon2dxReceiveMessage horizon2dxReceiveMessage) {
        // Starts from an empty builder and copies only the fields whose presence bits are set in
        // the given message.
        return newBuilder().mergeMessage(horizon2dxReceiveMessage);
    }

    public static Horizon2dxReceiveMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static Horizon2dxReceiveMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static Horizon2dxReceiveMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static Horizon2dxReceiveMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Horizon2dxReceiveMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Horizon2dxReceiveMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static Horizon2dxReceiveMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static Horizon2dxReceiveMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static Horizon2dxReceiveMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static Horizon2dxReceiveMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public Horizon2dxReceiveMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public int getMessageId() {
        return this.messageId_;
    }

    public Parser<Horizon2dxReceiveMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Decodes a ByteString payload as UTF-8. The String is cached only when the bytes are valid
     * UTF-8; otherwise the original bytes are kept, so getPayloadBytes still returns them
     * unchanged and each call decodes again.
     */
    public String getPayload() {
        Object obj = this.payload_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.payload_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getPayloadBytes() {
        Object obj = this.payload_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        // Converts a String payload once and caches the bytes, so later size and write calls reuse
        // them.
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.payload_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Sums the encoded size of each present field. For example, type MESSAGE_FROM_H5 with
        // message id 5 and no payload gives 1 tag byte plus 1 value byte for each field, so 4 in
        // total.
        int computeEnumSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeEnumSize += CodedOutputStream.computeBytesSize(2, getPayloadBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            computeEnumSize += CodedOutputStream.computeInt32Size(3, this.messageId_);
        }
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    public Horizon2dxReceiveMessageType getType() {
        return this.type_;
    }

    public boolean hasMessageId() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean isInitialized() {
        byte b2 = this.memoizedIsInitialized;
        if (b2 != -1) {
            return b2 == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before writing. The fields are then written in number order, each
        // only if its presence bit is set.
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

    // Field accessors used by Builder.
    public static Object getRawPayload(Horizon2dxReceiveMessage horizon2dxReceiveMessage) {
        return horizon2dxReceiveMessage.payload_;
    }

    public static void setBitField0(Horizon2dxReceiveMessage horizon2dxReceiveMessage, int value) {
        horizon2dxReceiveMessage.bitField0_ = value;
    }

    public static void setMessageIdField(Horizon2dxReceiveMessage horizon2dxReceiveMessage, int value) {
        horizon2dxReceiveMessage.messageId_ = value;
    }

    public static void setPayloadField(Horizon2dxReceiveMessage horizon2dxReceiveMessage, Object obj) {
        horizon2dxReceiveMessage.payload_ = obj;
    }

    public static void setTypeField(Horizon2dxReceiveMessage horizon2dxReceiveMessage, Horizon2dxReceiveMessageType horizon2dxReceiveMessageType) {
        horizon2dxReceiveMessage.type_ = horizon2dxReceiveMessageType;
    }

    /**
     * This is the public route to the private parsing constructor. The marker argument is ignored
     * and may be null.
     */
    public Horizon2dxReceiveMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker constructorMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public Horizon2dxReceiveMessage(GeneratedMessageLite.Builder builder, ConstructorMarker constructorMarker) {
        this(builder);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Builder copies of the message fields. They start at the same defaults as initFields,
         * with presence tracked in bitField0_ using the same bits.
         */
        public Horizon2dxReceiveMessageType type_ = Horizon2dxReceiveMessageType.MESSAGE_UNKNOWN;

        public Object payload_ = "";

        public int messageId_;

        public int bitField0_;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder createBuilder() {
            return createBuilderInstance();
        }

        public static Builder createBuilderInstance() {
            return new Builder();
        }

        @Override // com.google.protobuf.GeneratedMessageLite.Builder
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((Horizon2dxReceiveMessage) generatedMessageLite);
        }

        @Override // com.google.protobuf.GeneratedMessageLite.Builder
        public Builder clear() {
            super.clear();
            this.type_ = Horizon2dxReceiveMessageType.MESSAGE_UNKNOWN;
            this.payload_ = "";
            this.messageId_ = 0;
            // -8 has every bit set except the low three, so this clears the three presence bits.
            // For example, 7 & -8 = 0.
            this.bitField0_ = this.bitField0_ & -8;
            return this;
        }

        @Override // com.google.protobuf.GeneratedMessageLite.Builder
        public Builder clone() {
            // Copies by building a message from the current state and merging it into a fresh
            // builder, so only fields with presence bits set are carried over.
            return createBuilderInstance().mergeMessage(buildPartial());
        }

        @Override // com.google.protobuf.MessageLiteOrBuilder
        public Horizon2dxReceiveMessage getDefaultInstanceForType() {
            return Horizon2dxReceiveMessage.getDefaultInstance();
        }

        @Override // com.google.protobuf.GeneratedMessageLite.Builder
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Horizon2dxReceiveMessage horizon2dxReceiveMessage = null;
            try {
                horizon2dxReceiveMessage = Horizon2dxReceiveMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e2) {
                horizon2dxReceiveMessage = (Horizon2dxReceiveMessage) e2.getUnfinishedMessage();
                throw e2;
            } finally {
                if (horizon2dxReceiveMessage != null) {
                    mergeMessage(horizon2dxReceiveMessage);
                }
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Horizon2dxReceiveMessage build() {
            Horizon2dxReceiveMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        /**
         * Every field value is copied whether or not it is present, but the new message's mask
         * gets only the builder's set bits. For example, a builder mask of 6 copies type as well,
         * yet the message's mask is 6 and hasType is false.
         */
        public Horizon2dxReceiveMessage buildPartial() {
            Horizon2dxReceiveMessage horizon2dxReceiveMessage = new Horizon2dxReceiveMessage(this, null);
            int fromBitField0 = this.bitField0_;
            // Starts at 1 for the type bit and drops to 0 when the builder never set a type.
            int toBitField0 = 1;
            if ((fromBitField0 & 1) != 1) {
                toBitField0 = 0;
            }
            Horizon2dxReceiveMessage.setTypeField(horizon2dxReceiveMessage, this.type_);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            Horizon2dxReceiveMessage.setPayloadField(horizon2dxReceiveMessage, this.payload_);
            if ((fromBitField0 & 4) == 4) {
                toBitField0 |= 4;
            }
            Horizon2dxReceiveMessage.setMessageIdField(horizon2dxReceiveMessage, this.messageId_);
            Horizon2dxReceiveMessage.setBitField0(horizon2dxReceiveMessage, toBitField0);
            return horizon2dxReceiveMessage;
        }

        public Builder mergeMessage(Horizon2dxReceiveMessage horizon2dxReceiveMessage) {
            // The shared default instance has no fields present, so merging it would change
            // nothing and is skipped.
            if (horizon2dxReceiveMessage == Horizon2dxReceiveMessage.getDefaultInstance()) {
                return this;
            }
            if (horizon2dxReceiveMessage.hasType()) {
                setType(horizon2dxReceiveMessage.getType());
            }
            if (horizon2dxReceiveMessage.hasPayload()) {
                // The payload is copied in its raw form, String or ByteString, without conversion,
                // and marked present.
                this.bitField0_ |= 2;
                this.payload_ = Horizon2dxReceiveMessage.getRawPayload(horizon2dxReceiveMessage);
            }
            if (horizon2dxReceiveMessage.hasMessageId()) {
                setMessageId(horizon2dxReceiveMessage.getMessageId());
            }
            return this;
        }

        public Builder setMessageId(int value) {
            this.bitField0_ |= 4;
            this.messageId_ = value;
            return this;
        }

        public Builder setType(Horizon2dxReceiveMessageType horizon2dxReceiveMessageType) {
            // A null type is rejected here, since getNumber would fail on it at write time.
            if (horizon2dxReceiveMessageType == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.type_ = horizon2dxReceiveMessageType;
            return this;
        }
    }
}
