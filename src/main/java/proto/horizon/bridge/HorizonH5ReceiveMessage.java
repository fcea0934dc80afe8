/*
 * Holds one protobuf-lite message with four optional fields (a type enum, a text payload and two
 * int32 values) and converts it to and from the wire format. Bytes come in through PARSER, whose
 * parsePartialFrom runs the private stream constructor, and every static parseFrom and
 * parseDelimitedFrom helper delegates to PARSER. New messages are assembled in the nested Builder
 * and fixed by buildPartial, which copies the values and presence bits into a fresh instance. Both
 * sides track which fields were set in a bit mask (1 type, 2 payload, 4 sub type, 8 message id).
 * That mask drives the has-methods, sizing, writing and merging.
 */
package proto.horizon.bridge;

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
import java.util.Objects;

/**
 * The message has no setters, so after construction only the payload representation and the two
 * memo fields change, and only from the getters below.
 */
public final class HorizonH5ReceiveMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * These are wire field numbers. The tag the parser matches is the number shifted left three
     * bits plus the wire type, so field 4 as a varint is 4*8+0 = 32 and field 2 as
     * length-delimited bytes is 2*8+2 = 18.
     */
    public static final int MESSAGE_ID_FIELD_NUMBER = 4;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int SUB_TYPE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * A field whose bit is clear is neither sized nor written, even if its value differs from the
     * default.
     */
    private int bitField0_;
    private int messageId_;
    /**
     * Holds either a String or a ByteString. The two payload getters switch it between forms and
     * cache the result, so code must not assume one type.
     */
    private Object payload_;
    private int subType_;
    private HorizonH5ReceiveMessageType type_;
    public static Parser<HorizonH5ReceiveMessage> PARSER = new AbstractParser<HorizonH5ReceiveMessage>() {
        @Override
        public HorizonH5ReceiveMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new HorizonH5ReceiveMessage(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * The boolean constructor skips initFields, so the static block below must run to give the
     * default instance type UNKNOWN and an empty payload instead of nulls.
     */
    private static final HorizonH5ReceiveMessage defaultInstance = new HorizonH5ReceiveMessage(true);
    /**
     * Both caches use -1 to mean not yet computed.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    private HorizonH5ReceiveMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private HorizonH5ReceiveMessage(boolean z) {
    }

    /**
     * Reads tags until end of input or until parseUnknownField returns false. A repeated field
     * overwrites the earlier value, so the last occurrence wins.
     */
    private HorizonH5ReceiveMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Starts from defaults so fields absent from the input read as UNKNOWN, an empty string
        // and zero.
        initFields();
        boolean z = false;
        try {
            while (!z) {
                int tag = codedInputStream.readTag();
                // tag 0 marks the end of the input
                if (tag == 0) {
                    z = true;
                } else if (tag == 8) {
                    // Numbers outside 0..6 map to null and are dropped: the bit is left as it was
                    // and type_ keeps its previous value.
                    HorizonH5ReceiveMessageType valueOf = HorizonH5ReceiveMessageType.valueOf(codedInputStream.readEnum());
                    if (valueOf != null) {
                        this.bitField0_ |= 1;
                        this.type_ = valueOf;
                    }
                } else if (tag == 18) {
                    this.bitField0_ |= 2;
                    // Stored raw as a ByteString, with UTF-8 decoding deferred to getPayload.
                    this.payload_ = codedInputStream.readBytes();
                } else if (tag == 24) {
                    this.bitField0_ |= 4;
                    this.subType_ = codedInputStream.readInt32();
                } else if (tag == 32) {
                    this.bitField0_ |= 8;
                    this.messageId_ = codedInputStream.readInt32();
                } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                    z = true;
                }
            }
        } catch (InvalidProtocolBufferException e2) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read before the failure.
            throw e2.setUnfinishedMessage(this);
        } catch (IOException e3) {
            throw new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static HorizonH5ReceiveMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public HorizonH5ReceiveMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Java defaults would leave type_ and payload_ null, and getType, getSerializedSize and
     * getPayload rely on non-null values here.
     */
    private void initFields() {
        this.type_ = HorizonH5ReceiveMessageType.UNKNOWN;
        this.payload_ = "";
        this.subType_ = 0;
        this.messageId_ = 0;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Copies only the fields whose presence bit is set in the given message.
     */
    public static Builder newBuilder(HorizonH5ReceiveMessage horizonH5ReceiveMessage) {
        return newBuilder().mergeFrom(horizonH5ReceiveMessage);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static HorizonH5ReceiveMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static HorizonH5ReceiveMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static HorizonH5ReceiveMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static HorizonH5ReceiveMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static HorizonH5ReceiveMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static HorizonH5ReceiveMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static HorizonH5ReceiveMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static HorizonH5ReceiveMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonH5ReceiveMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonH5ReceiveMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public int getMessageId() {
        return this.messageId_;
    }

    @Override
    public Parser<HorizonH5ReceiveMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Returns a cached String directly; otherwise it decodes the bytes. Invalid UTF-8 is decoded
     * again on each call with replacement characters while the bytes stay stored, so
     * getPayloadBytes still returns the original input.
     */
    public String getPayload() {
        Object obj = this.payload_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String value = byteString.toStringUtf8();
        // cache the decoded string only when the bytes are valid UTF-8
        if (byteString.isValidUtf8()) {
            this.payload_ = value;
        }
        return value;
    }

    /**
     * Encodes a String payload once and caches the ByteString. The sizer and the writer call this,
     * so after serialization payload_ holds bytes.
     */
    public ByteString getPayloadBytes() {
        Object obj = this.payload_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.payload_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * The result is memoized after the first call and stays valid because the message's fields
     * cannot be set. For example, with type FROM_NATIVE and message id 5 set, each field costs one
     * tag byte plus one varint byte, giving 2 + 2 = 4.
     */
    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // computeEnumSize is the running total for all four fields, not only the enum.
        int computeEnumSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeEnumSize += CodedOutputStream.computeBytesSize(2, getPayloadBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            computeEnumSize += CodedOutputStream.computeInt32Size(3, this.subType_);
        }
        if ((this.bitField0_ & 8) == 8) {
            computeEnumSize += CodedOutputStream.computeInt32Size(4, this.messageId_);
        }
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    public int getSubType() {
        return this.subType_;
    }

    public HorizonH5ReceiveMessageType getType() {
        return this.type_;
    }

    public boolean hasMessageId() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasSubType() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * No field is required, so the first call caches 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes only the fields whose bit is set, in ascending field-number order, matching
     * getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before any field is written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getPayloadBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(3, this.subType_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeInt32(4, this.messageId_);
        }
    }

    /**
     * The builder's fields are public. Assigning them directly bypasses the presence bits that the
     * setters maintain.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        public int messageId_;
        public Object payload_;
        public int subType_;
        public HorizonH5ReceiveMessageType type_;

        /**
         * Matches initFields so a fresh builder holds the same defaults as the default instance;
         * the int fields start at Java's zero.
         */
        public Builder() {
            this.type_ = HorizonH5ReceiveMessageType.UNKNOWN;
            this.payload_ = "";
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Casts, so passing any other message type throws ClassCastException.
         */
        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeFrom((HorizonH5ReceiveMessage) message);
        }

        @Override
        public HorizonH5ReceiveMessage build() {
            HorizonH5ReceiveMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HorizonH5ReceiveMessage buildPartial() {
            // Values are copied whether or not their bit is set, and only the bits decide which
            // fields count as present. payload_ is shared by reference in whatever form the
            // builder holds.
            HorizonH5ReceiveMessage horizonH5ReceiveMessage = new HorizonH5ReceiveMessage(this);
            int fromBitField0 = this.bitField0_;
            // For example, a builder mask of 10 (payload and message id) gives 0 here, then 2 and
            // 8 are added, giving 10 again.
            int toBitField0 = (fromBitField0 & 1) != 1 ? 0 : 1;
            horizonH5ReceiveMessage.type_ = this.type_;
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            horizonH5ReceiveMessage.payload_ = this.payload_;
            if ((fromBitField0 & 4) == 4) {
                toBitField0 |= 4;
            }
            horizonH5ReceiveMessage.subType_ = this.subType_;
            if ((fromBitField0 & 8) == 8) {
                toBitField0 |= 8;
            }
            horizonH5ReceiveMessage.messageId_ = this.messageId_;
            horizonH5ReceiveMessage.bitField0_ = toBitField0;
            return horizonH5ReceiveMessage;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.type_ = HorizonH5ReceiveMessageType.UNKNOWN;
            // The masks -2, -3, -5 and -9 are the complements of 1, 2, 4 and 8, and each clears
            // one presence bit; for example, 15 & -2 = 14.
            int i = this.bitField0_ & (-2);
            this.bitField0_ = i;
            this.payload_ = "";
            int i2 = i & (-3);
            this.bitField0_ = i2;
            this.subType_ = 0;
            int i3 = i2 & (-5);
            this.bitField0_ = i3;
            this.messageId_ = 0;
            this.bitField0_ = i3 & (-9);
            return this;
        }

        @Override
        public Builder clone() {
            // Round-trips through a built message, so only the set fields reach the copy.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public HorizonH5ReceiveMessage getDefaultInstanceForType() {
            return HorizonH5ReceiveMessage.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            HorizonH5ReceiveMessage parsedMessage = null;
            try {
                parsedMessage = HorizonH5ReceiveMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (HorizonH5ReceiveMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(HorizonH5ReceiveMessage horizonH5ReceiveMessage) {
            // Identity check: merging the default instance changes nothing.
            if (horizonH5ReceiveMessage == HorizonH5ReceiveMessage.getDefaultInstance()) {
                return this;
            }
            if (horizonH5ReceiveMessage.hasType()) {
                setType(horizonH5ReceiveMessage.getType());
            }
            if (horizonH5ReceiveMessage.hasPayload()) {
                // Copies payload_ directly instead of through getPayload, which keeps its String
                // or ByteString form without decoding it.
                this.bitField0_ |= 2;
                this.payload_ = horizonH5ReceiveMessage.payload_;
            }
            if (horizonH5ReceiveMessage.hasSubType()) {
                setSubType(horizonH5ReceiveMessage.getSubType());
            }
            if (horizonH5ReceiveMessage.hasMessageId()) {
                setMessageId(horizonH5ReceiveMessage.getMessageId());
            }
            return this;
        }

        public Builder setMessageId(int value) {
            this.bitField0_ |= 8;
            this.messageId_ = value;
            return this;
        }

        public Builder setSubType(int value) {
            this.bitField0_ |= 4;
            this.subType_ = value;
            return this;
        }

        public Builder setType(HorizonH5ReceiveMessageType horizonH5ReceiveMessageType) {
            // A null argument throws NullPointerException; the other setters take primitives.
            Objects.requireNonNull(horizonH5ReceiveMessageType);
            this.bitField0_ |= 1;
            this.type_ = horizonH5ReceiveMessageType;
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }
    }
}
