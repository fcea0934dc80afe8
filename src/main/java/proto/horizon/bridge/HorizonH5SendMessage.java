/*
 * Holds one protobuf-lite message with five optional fields: an enum type (1), a string payload
 * (2), and three int32 values, subType (3), widgetId (4) and messageId (5). Every static parse
 * method goes through PARSER into the private stream constructor, which reads tags and sets one
 * presence bit in bitField0_ per field it stores. getSerializedSize and writeTo emit only fields
 * whose bit is set. Builder keeps its own values and bits, and buildPartial copies them into a new
 * message through the static assign helpers. The payload is kept as either a String or a
 * ByteString and converted lazily when read.
 */
package proto.horizon.bridge;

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


public final class HorizonH5SendMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class AccessMarker {
    }

    /**
     * Each wire tag is (field number << 3) | wire type, so type is tag 8 (varint), payload is tag
     * 18 (length-delimited), and subType, widgetId and messageId are tags 24, 32 and 40, matching
     * the parse switch.
     */
    public static final int MESSAGE_ID_FIELD_NUMBER = 5;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int SUB_TYPE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int WIDGET_ID_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    /**
     * Every parseFrom and parseDelimitedFrom overload delegates here; parsePartialFrom builds the
     * message straight from the stream without an initialization check.
     */
    public static Parser<HorizonH5SendMessage> PARSER = new AbstractParser<HorizonH5SendMessage>() {
        @Override
        public HorizonH5SendMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new HorizonH5SendMessage(input, registry, null);
        }
    };
    /**
     * Built with the no-init constructor, so its fields stay null until the static block below
     * runs; its bitField0_ stays 0, so it reports no field as present.
     */
    private static final HorizonH5SendMessage defaultInstance = new HorizonH5SendMessage(true);
    /**
     * -1 means not yet computed and 1 means initialized; the code only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; the first getSerializedSize call caches the total here.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 1 type, 2 payload, 4 subType, 8 widgetId, 16 messageId; has* methods,
     * serialization and Builder merging all read this mask.
     */
    private int bitField0_;
    private int messageId_;
    /**
     * Holds a String or a ByteString: parsing stores bytes, and the two payload getters swap the
     * representation.
     */
    private Object payload_;
    private int subType_;
    private HorizonH5SendMessageType type_;
    private int widgetId_;

    static {
        // This must run after defaultInstance is assigned, which the textual order guarantees, so
        // that the shared default returns UNKNOWN and "" instead of nulls.
        defaultInstance.initFields();
    }

    /**
     * Forwards to the private stream constructor; the marker argument is ignored and may be null.
     */
    public HorizonH5SendMessage(CodedInputStream input, ExtensionRegistryLite registry, AccessMarker marker) throws InvalidProtocolBufferException {
        this(input, registry);
    }

    public static HorizonH5SendMessage.Builder newBuilder() {
        return Builder.create();
    }

    public static HorizonH5SendMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static HorizonH5SendMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public HorizonH5SendMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Used by Builder.buildPartial with a null marker; it only forwards to the private builder
     * constructor.
     */
    public HorizonH5SendMessage(GeneratedMessageLite.Builder builder, AccessMarker marker) {
        this(builder);
    }

    public static HorizonH5SendMessage.Builder newBuilder(HorizonH5SendMessage prototype) {
        // Only fields whose presence bit is set in prototype are copied; the others keep the
        // Builder defaults.
        return newBuilder().mergeFromMessage(prototype);
    }

    public static HorizonH5SendMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, registry);
    }

    public static HorizonH5SendMessage parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    public HorizonH5SendMessage.Builder newBuilderForType() {
        return newBuilder();
    }

    public HorizonH5SendMessage.Builder toBuilder() {
        return newBuilder(this);
    }

    private HorizonH5SendMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static HorizonH5SendMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Leaves every field at its Java default (null or 0); only used for defaultInstance, which
     * initFields then fills.
     */
    private HorizonH5SendMessage(boolean noInit) {
    }

    public static HorizonH5SendMessage parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    /**
     * Defaults are set first so any field absent from the input reads as its default. readTag
     * returns 0 at end of input, which ends the loop. For bytes 08 01, tag 8 reads enum number 1,
     * valueOf gives TO_NATIVE, and bit 1 is set. A parse error attaches this partly filled message
     * to the exception so callers can recover what was read.
     */
    private HorizonH5SendMessage(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        try {
            this.initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // valueOf returns null for numbers outside 0–4; such a value is
                            // dropped, so type stays UNKNOWN and hasType stays false.
                            HorizonH5SendMessageType type = HorizonH5SendMessageType.valueOf(input.readEnum());
                            if (type != null) {
                                this.bitField0_ = 1 | this.bitField0_;
                                this.type_ = type;
                            }
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            // Stored as raw bytes; UTF-8 decoding waits until getPayload.
                            this.payload_ = input.readBytes();
                            break;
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
                            // parseUnknownField returns false when it meets an end-group tag,
                            // which also ends this message.
                            if (!this.parseUnknownField(input, registry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Plain I/O failures are wrapped into the protobuf exception type so every failure
                // carries the unfinished message.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable leave the constructor unchanged without adding it to
            // the throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static HorizonH5SendMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonH5SendMessage parseFrom(InputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, registry);
    }

    public static HorizonH5SendMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonH5SendMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, registry);
    }

    /**
     * Returns the payload in whichever form it is stored, so a Builder merge keeps bytes as bytes
     * and skips any UTF-8 decode.
     */
    public static Object rawPayload(HorizonH5SendMessage message) {
        return message.payload_;
    }

    /**
     * This helper and the other assign helpers write private fields for Builder.buildPartial; none
     * of them resets memoizedSerializedSize.
     */
    public static void assignBitField(HorizonH5SendMessage message, int bits) {
        message.bitField0_ = bits;
    }

    public static void assignMessageId(HorizonH5SendMessage message, int messageId) {
        message.messageId_ = messageId;
    }

    public static void assignPayload(HorizonH5SendMessage message, Object payload) {
        message.payload_ = payload;
    }

    public static void assignSubType(HorizonH5SendMessage message, int subType) {
        message.subType_ = subType;
    }

    public static void assignType(HorizonH5SendMessage message, HorizonH5SendMessageType type) {
        message.type_ = type;
    }

    public static void assignWidgetId(HorizonH5SendMessage message, int widgetId) {
        message.widgetId_ = widgetId;
    }

    public static HorizonH5SendMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.type_ = HorizonH5SendMessageType.UNKNOWN;
        this.payload_ = "";
        this.subType_ = 0;
        this.widgetId_ = 0;
        this.messageId_ = 0;
    }

    public int getMessageId() {
        return this.messageId_;
    }

    public Parser<HorizonH5SendMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Invalid UTF-8 is still decoded for the return value, but only valid text is cached, so the
     * original bytes survive for serialization and are decoded again on each call.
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

    /**
     * Encodes a cached String once and caches the ByteString in its place, so later size and write
     * calls reuse the same bytes.
     */
    public ByteString getPayloadBytes() {
        Object payload = this.payload_;
        if (payload instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) payload);
            this.payload_ = bytes;

            return bytes;
        } else {
            return (ByteString) payload;
        }
    }

    /**
     * Only fields with their presence bit set add to the sum. For example, type TO_NATIVE alone
     * costs computeEnumSize(1, 1) = 1 tag byte + 1 value byte = 2. The result is cached, so later
     * calls do not recompute.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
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

    public HorizonH5SendMessageType getType() {
        return this.type_;
    }

    public int getWidgetId() {
        return this.widgetId_;
    }

    public boolean hasMessageId() {
        return (this.bitField0_ & 16) == 16;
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

    public boolean hasWidgetId() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * There are no required fields, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state != -1) {
            boolean initialized;
            if (state == 1) {
                initialized = true;
            } else {
                initialized = false;
            }

            return initialized;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Java serialization swaps this object for the replacement the protobuf base class produces.
     */
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its effect: it fills the size cache and turns a String payload into bytes
        // before anything is written.
        this.getSerializedSize();
        // Fields are written in field-number order 1 to 5, each only when its presence bit is set.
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

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable staging area for one message; its public fields mirror the message fields and
     * bitField0 uses the same bit layout.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        public int messageId;
        public Object payload;
        public int subType;
        public HorizonH5SendMessageType type;
        public int widgetId;

        public Builder() {
            super();
            // The int fields already start at 0; only the object fields need non-null defaults
            // here.
            this.type = HorizonH5SendMessageType.UNKNOWN;
            this.payload = "";
            this.maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        public HorizonH5SendMessage build() {
            HorizonH5SendMessage message = this.buildPartial();
            // Because isInitialized always returns true, this branch always returns the message
            // and the exception path is not reached.
            if (message.isInitialized()) {
                return message;
            } else {
                throw newUninitializedMessageException(message);
            }
        }

        /**
         * Every value is copied whether or not its bit is set, while only set bits reach the
         * message. toBits starts at 1 and is cleared when the type bit is missing, so the result
         * equals fromBits & 31; for example fromBits 6 gives a message with payload and subType
         * present.
         */
        public HorizonH5SendMessage buildPartial() {
            HorizonH5SendMessage message = new HorizonH5SendMessage(this, null);
            int fromBits = this.bitField0;
            int toBits = 1;
            if ((fromBits & 1) != 1) {
                toBits = 0;
            }

            HorizonH5SendMessage.assignType(message, this.type);
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }

            // The payload reference is handed over as stored, so a String or ByteString set in the
            // builder is not converted here.
            HorizonH5SendMessage.assignPayload(message, this.payload);
            if ((fromBits & 4) == 4) {
                toBits |= 4;
            }

            HorizonH5SendMessage.assignSubType(message, this.subType);
            if ((fromBits & 8) == 8) {
                toBits |= 8;
            }

            HorizonH5SendMessage.assignWidgetId(message, this.widgetId);
            if ((fromBits & 16) == 16) {
                toBits |= 16;
            }

            HorizonH5SendMessage.assignMessageId(message, this.messageId);
            HorizonH5SendMessage.assignBitField(message, toBits);
            return message;
        }

        /**
         * Each value returns to its default and its presence bit is cleared: -2, -3, -5, -9 and
         * -17 are ~1, ~2, ~4, ~8 and ~16.
         */
        public HorizonH5SendMessage.Builder clear() {
            super.clear();
            this.type = HorizonH5SendMessageType.UNKNOWN;
            this.bitField0 &= -2;
            this.payload = "";
            this.bitField0 &= -3;
            this.subType = 0;
            this.bitField0 &= -5;
            this.widgetId = 0;
            this.bitField0 &= -9;
            this.messageId = 0;
            this.bitField0 &= -17;
            return this;
        }

        public HorizonH5SendMessage.Builder clone() {
            // The round trip through buildPartial and mergeFromMessage carries only fields whose
            // presence bit is set; values set without a bit fall back to defaults in the clone.
            return newInstance().mergeFromMessage(this.buildPartial());
        }

        public HorizonH5SendMessage getDefaultInstanceForType() {
            return HorizonH5SendMessage.getDefaultInstance();
        }

        /**
         * The finally block merges whatever was parsed, including the unfinished message taken
         * from a failure, before the exception leaves, so partial data still reaches this builder.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            try {
                HorizonH5SendMessage parsed = null;
                try {
                    parsed = HorizonH5SendMessage.PARSER.parsePartialFrom(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (HorizonH5SendMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsed != null) {
                        this.mergeFromMessage(parsed);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Throws ClassCastException when other is a different message class.
            return this.mergeFromMessage((HorizonH5SendMessage) other);
        }

        public final boolean isInitialized() {
            return true;
        }

        public HorizonH5SendMessage.Builder mergeFromMessage(HorizonH5SendMessage other) {
            // The default instance has no presence bits, so skipping it changes nothing and saves
            // the field checks.
            if (other == HorizonH5SendMessage.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasType()) {
                    this.setType(other.getType());
                }

                // There is no payload setter, so the bit and raw value are set directly, keeping
                // the stored String or ByteString form.
                if (other.hasPayload()) {
                    this.bitField0 |= 2;
                    this.payload = HorizonH5SendMessage.rawPayload(other);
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

        public HorizonH5SendMessage.Builder setMessageId(int value) {
            this.bitField0 |= 16;
            this.messageId = value;
            return this;
        }

        public HorizonH5SendMessage.Builder setSubType(int value) {
            this.bitField0 |= 4;
            this.subType = value;
            return this;
        }

        public HorizonH5SendMessage.Builder setType(HorizonH5SendMessageType value) {
            // Rejects null at once, so type is never null once its presence bit is set.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 1;
                this.type = value;
                return this;
            }
        }

        public HorizonH5SendMessage.Builder setWidgetId(int value) {
            this.bitField0 |= 8;
            this.widgetId = value;
            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
