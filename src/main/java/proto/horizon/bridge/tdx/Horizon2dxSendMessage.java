/*
 * Holds one protobuf lite message of five optional fields (a routing type enum, a text payload and
 * three int32 ids) and converts it to and from the wire format. Reading goes through PARSER, which
 * runs the stream constructor. Writing goes through writeTo, and getSerializedSize gives the byte
 * count. Each field's presence is a bit in bitField0_ (type 1, payload 2, subType 4, widgetId 8,
 * messageId 16), and the has* methods, the size count and writeTo all test these bits. A field
 * that was never set is therefore not written, whatever its value. Instances have no setters; new
 * values are assembled in Builder, whose buildPartial copies values and bits into a fresh
 * instance.
 */
package proto.horizon.bridge.tdx;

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

public final class Horizon2dxSendMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload.
     * parsePartialFrom builds through the stream constructor. AbstractParser's non-partial methods
     * then check isInitialized, which here never fails.
     */
    public static Parser<Horizon2dxSendMessage> PARSER =
            new AbstractParser<Horizon2dxSendMessage>() {
                @Override
                public Horizon2dxSendMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Horizon2dxSendMessage(
                            input, extensionRegistry);
                }
            };
    /**
     * Each parse tag below is the field number shifted left three bits plus the wire type, so
     * messageId (5) as a varint is 5<<3|0 = 40.
     */
    public static final int MESSAGE_ID_FIELD_NUMBER = 5;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int SUB_TYPE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int WIDGET_ID_FIELD_NUMBER = 4;
    /**
     * Returned by getDefaultInstance. It is built without initFields, so its fields stay null or
     * zero until the static block runs; its bitField0_ stays 0, so it reports no field as present.
     */
    private static final Horizon2dxSendMessage defaultInstance = new Horizon2dxSendMessage(true);
    private static final long serialVersionUID = 0L;

    static {
        defaultInstance.initFields();
    }

    private int bitField0_;
    private int messageId_;
    /**
     * Holds either a String or a ByteString. getPayload and getPayloadBytes swap the cached form
     * on demand, so any code reading this field must handle both types.
     */
    private Object payload_;
    private int subType_;
    private Horizon2dxSendMessageType type_;
    private int widgetId_;
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means true; with no required fields,
     * the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * -1 until getSerializedSize first runs; after that the stored count is reused, which holds
     * because no field value changes after construction.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Used only for defaultInstance; every field keeps its Java default, so initFields has to be
     * called afterwards.
     */
    private Horizon2dxSendMessage(boolean noInit) {
    }

    private Horizon2dxSendMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults go in first, so fields absent from the input read as MESSAGE_UNKNOWN, an empty
        // payload and zeros.
        this.initFields();
        boolean done = false;

        try {
            while (!done) {
                // readTag returns 0 at the end of input or of the current limit, and that ends the
                // loop through case 0.
                int tag = input.readTag();
                Horizon2dxSendMessageType type;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1, varint. readEnum consumes the number even when valueOf returns
                    // null, so an unknown number such as 7 leaves type_ at MESSAGE_UNKNOWN with
                    // bit 1 clear.
                    case 8:
                        // Unknown enum numbers are skipped
                        type = Horizon2dxSendMessageType.valueOf(input.readEnum());
                        if (type != null) {
                            this.bitField0_ |= 1;
                            this.type_ = type;
                        }
                        break;
                    // Field 2, length-delimited (2<<3|2 = 18). The bytes are kept raw and decoded
                    // to text only when getPayload is called.
                    case 18:
                        this.bitField0_ |= 2;
                        this.payload_ = input.readBytes();
                        break;
                    // Fields 3 to 5 are int32 varints. If a field number appears twice, the later
                    // value overwrites the earlier one.
                    case 24:
                        this.bitField0_ |= 4;
                        this.subType_ = input.readInt32();
                        break;
                    case 32:
                        this.bitField0_ |= 8;
                        this.widgetId_ = input.readInt32();
                        break;
                    case 40:
                        this.bitField0_ |= 16;
                        this.messageId_ = input.readInt32();
                        break;
                    default:
                        // Other tags are handed to the base class, and a false return stops the
                        // loop.
                        if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so Builder.mergeFrom can still merge them.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Low-level stream errors are rewrapped, so callers only ever see
            // InvalidProtocolBufferException, again carrying the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Used by Builder.buildPartial, which fills the fields and bits directly after this call.
     */
    private Horizon2dxSendMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static Horizon2dxSendMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes.
     */
    public static Horizon2dxSendMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Horizon2dxSendMessage parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Horizon2dxSendMessage parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Horizon2dxSendMessage parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Horizon2dxSendMessage parseFrom(
            CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Horizon2dxSendMessage parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Horizon2dxSendMessage parseFrom(
            InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Horizon2dxSendMessage parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Horizon2dxSendMessage parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Horizon2dxSendMessage parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(Horizon2dxSendMessage prototype) {
        // Only the fields the prototype marks as present are copied into the fresh builder.
        return newBuilder().mergeMessage(prototype);
    }

    private void initFields() {
        this.type_ = Horizon2dxSendMessageType.MESSAGE_UNKNOWN;
        this.payload_ = "";
        this.subType_ = 0;
        this.widgetId_ = 0;
        this.messageId_ = 0;
    }

    public Horizon2dxSendMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public int getMessageId() {
        return this.messageId_;
    }

    public Parser<Horizon2dxSendMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Decodes stored bytes as UTF-8 on each call and caches the String only once the bytes prove
     * valid. Invalid bytes therefore stay intact for writeTo, while the returned text has
     * replacement characters in their place.
     */
    public String getPayload() {
        Object payload = this.payload_;
        if (payload instanceof String) {
            return (String) payload;
        } else {
            ByteString bytes = (ByteString) payload;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.payload_ = text;
            }

            return text;
        }
    }

    public ByteString getPayloadBytes() {
        Object payload = this.payload_;
        if (payload instanceof String) {
            // Caches the encoded bytes, so later size and write calls don't re-encode a String
            // payload.
            ByteString bytes = ByteString.copyFromUtf8((String) payload);
            this.payload_ = bytes;
            return bytes;
        } else {
            return (ByteString) payload;
        }
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Each present field adds its tag plus its encoded value. For example, type
            // MESSAGE_TO_H5 and payload "hi" give (1+1) + (1+1+2) = 6 bytes. A negative int32 is
            // sign-extended to a 10-byte varint, so subType -1 on its own costs 11.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getPayloadBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.subType_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.widgetId_);
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.messageId_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public int getSubType() {
        return this.subType_;
    }

    public Horizon2dxSendMessageType getType() {
        return this.type_;
    }

    public int getWidgetId() {
        return this.widgetId_;
    }

    public boolean hasMessageId() {
        boolean has;
        if ((this.bitField0_ & 16) == 16) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public boolean hasPayload() {
        boolean has;
        if ((this.bitField0_ & 2) == 2) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public boolean hasSubType() {
        boolean has;
        if ((this.bitField0_ & 4) == 4) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public boolean hasType() {
        boolean has;
        if ((this.bitField0_ & 1) == 1) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public boolean hasWidgetId() {
        boolean has;
        if ((this.bitField0_ & 8) == 8) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    /**
     * No field is required, so the first call caches 1 and every call returns true; build
     * therefore never throws for missing fields.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before output. Fields are then written in field-number order, each
        // only if its presence bit is set.
        this.getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.type_.getNumber());
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getPayloadBytes());
        }

        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.subType_);
        }

        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.widgetId_);
        }

        if ((this.bitField0_ & 16) == 16) {
            output.writeInt32(5, this.messageId_);
        }
    }

    /**
     * Mutable staging area. Setters store a value and set its presence bit, and build or
     * buildPartial copy both into a new message. The public fields can also be written directly,
     * which leaves the bits untouched.
     */
    public static final class Builder extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        public int bitField0_;
        public int messageId_;
        public Object payload_ = "";
        public int subType_;
        public Horizon2dxSendMessageType type_ = Horizon2dxSendMessageType.MESSAGE_UNKNOWN;
        public int widgetId_;

        public Builder() {
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Horizon2dxSendMessage build() {
            Horizon2dxSendMessage result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            } else {
                throw newUninitializedMessageException(result);
            }
        }

        /**
         * Values are copied for every field, but bits only where set, so an unset field carries
         * its value without being written. The payload reference is shared, and both of its
         * possible types are immutable.
         */
        public Horizon2dxSendMessage buildPartial() {
            Horizon2dxSendMessage result = new Horizon2dxSendMessage(this);
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 0;
            if ((fromBitField0 & 1) == 1) {
                toBitField0 |= 1;
            }

            result.type_ = this.type_;
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }

            result.payload_ = this.payload_;
            if ((fromBitField0 & 4) == 4) {
                toBitField0 |= 4;
            }

            result.subType_ = this.subType_;
            if ((fromBitField0 & 8) == 8) {
                toBitField0 |= 8;
            }

            result.widgetId_ = this.widgetId_;
            if ((fromBitField0 & 16) == 16) {
                toBitField0 |= 16;
            }

            result.messageId_ = this.messageId_;
            result.bitField0_ = toBitField0;
            return result;
        }

        public Builder clear() {
            super.clear();
            this.type_ = Horizon2dxSendMessageType.MESSAGE_UNKNOWN;
            // Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8 and -17 is
            // ~16.
            this.bitField0_ &= -2;
            this.payload_ = "";
            this.bitField0_ &= -3;
            this.subType_ = 0;
            this.bitField0_ &= -5;
            this.widgetId_ = 0;
            this.bitField0_ &= -9;
            this.messageId_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public Builder clone() {
            // Copies through a built snapshot. The clone gets the same bits and the values of
            // present fields, while values of unset fields revert to defaults.
            return create().mergeMessage(this.buildPartial());
        }

        public Horizon2dxSendMessage getDefaultInstanceForType() {
            return Horizon2dxSendMessage.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Horizon2dxSendMessage parsedMessage = null;
            try {
                parsedMessage = Horizon2dxSendMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (Horizon2dxSendMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Runs on success and failure alike, so the merge happens before any exception
                // leaves the method.
                if (parsedMessage != null) {
                    this.mergeMessage(parsedMessage);
                }
            }

            return this;
        }

        public Builder mergeFrom(GeneratedMessageLite message) {
            // Throws ClassCastException for any other message type.
            return this.mergeMessage((Horizon2dxSendMessage) message);
        }

        public Builder mergeMessage(Horizon2dxSendMessage other) {
            // Identity check: the default instance has no bits set, so merging it would change
            // nothing.
            if (other == Horizon2dxSendMessage.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasType()) {
                    this.setType(other.getType());
                }

                if (other.hasPayload()) {
                    // Copies the raw payload object instead of calling getPayload, so stored bytes
                    // are neither decoded nor re-encoded.
                    this.bitField0_ |= 2;
                    this.payload_ = other.payload_;
                }

                if (other.hasSubType()) {
                    this.setSubType(other.getSubType());
                }

                if (other.hasWidgetId()) {
                    this.setWidgetId(other.getWidgetId());
                }

                if (other.hasMessageId()) {
                    this.setMessageId(other.getMessageId());
                }

                return this;
            }
        }

        public Builder setMessageId(int value) {
            this.bitField0_ |= 16;
            this.messageId_ = value;
            return this;
        }

        public Builder setSubType(int value) {
            this.bitField0_ |= 4;
            this.subType_ = value;
            return this;
        }

        public Builder setType(Horizon2dxSendMessageType value) {
            // Null is rejected because a set bit with a null type_ would fail at getNumber in
            // getSerializedSize and writeTo.
            if (value != null) {
                this.bitField0_ |= 1;
                this.type_ = value;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder setWidgetId(int value) {
            this.bitField0_ |= 8;
            this.widgetId_ = value;
            return this;
        }
    }
}
