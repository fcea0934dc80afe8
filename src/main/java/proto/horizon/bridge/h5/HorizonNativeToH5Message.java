/*
 * Holds a protobuf-lite message with two optional fields: a type taken from
 * HorizonNativeToH5MessageType as field 1 and an opaque byte payload as field 2. Bytes come in
 * through PARSER, whose stream-reading constructor fills the values and the presence bits in
 * bitField0_. Messages are assembled in Builder, whose buildPartial copies values and presence
 * bits into a new instance through the public static setters at the end of the class. Presence
 * bits, not values, decide what hasType, hasPayload, getSerializedSize and writeTo report or
 * write, so an unset field reads as its default but is never serialized. The computed size is
 * cached after the first call.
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
import java.io.InputStream;
import java.io.ObjectStreamException;


/**
 * <p>
 *   Native to H5消息体
 * </p>
 */
public  final class HorizonNativeToH5Message extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class DefaultConstructorMarker {
    }

    private static final long serialVersionUID = 0L;

    // Use HorizonNativeToH5Message.newBuilder() to construct.
    public HorizonNativeToH5Message(GeneratedMessageLite.Builder builder, DefaultConstructorMarker marker) {
        // The marker is ignored; this constructor only gives buildPartial an entry to the private
        // builder constructor, and buildPartial passes null.
        this(builder);
    }

    /**
     * Entry used by PARSER into the private stream-reading constructor; the marker is ignored and
     * passed as null.
     */
    public HorizonNativeToH5Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
                                    DefaultConstructorMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Leaves both fields null and all presence bits clear; it is used only for the shared default
     * instance, whose fields the static block then sets.
     */
    private HorizonNativeToH5Message(boolean noInit) {
    }

    private static final HorizonNativeToH5Message defaultInstance = new HorizonNativeToH5Message(true);

    static {
        // Without this call the default instance's type and payload would stay null; afterwards
        // they read UNKNOWN and an empty ByteString while hasType and hasPayload stay false.
        defaultInstance.initFields();
    }

    public static HorizonNativeToH5Message getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Presence bits: 0x1 means type was set or read, 0x2 means payload was; only these two bits
     * are tested.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private HorizonNativeToH5MessageType type_;

    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private ByteString payload_;

    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload; each call reads
     * into a fresh message.
     */
    public static Parser<HorizonNativeToH5Message> PARSER = new AbstractParser<HorizonNativeToH5Message>() {

        @Override
        public HorizonNativeToH5Message parsePartialFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new HorizonNativeToH5Message(input, extensionRegistry, null);
        }
    };

    private HorizonNativeToH5Message(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Reads tag after tag until the input ends, filling type_ and payload_ from their wire tags
     * and handing any other field to parseUnknownField.
     */
    private HorizonNativeToH5Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so fields missing from the input read as UNKNOWN and an empty
        // payload.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; a later occurrence
                    // overwrites an earlier one.
                    case 8: {
                        int rawValue = input.readEnum();
                        HorizonNativeToH5MessageType value = HorizonNativeToH5MessageType.valueOf(rawValue);
                        // An enum number that valueOf does not list, such as 7, yields null; the
                        // value is then dropped, type_ keeps UNKNOWN and hasType stays false.
                        if (value != null) {
                            bitField0_ |= 0x00000001;
                            type_ = value;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type, (2 << 3) | 2; a repeated
                    // occurrence overwrites the earlier payload.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        payload_ = input.readBytes();
                        break;
                    }
                    default: {
                        // parseUnknownField returns false on an end-group tag, which stops parsing
                        // here; otherwise the unknown field is consumed and the loop goes on.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches what was read so far, so callers such as Builder.mergeFrom can still use
            // the partial result.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, so callers only ever see
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    @Override
    public Parser<HorizonNativeToH5Message> getParserForType() {
        return PARSER;
    }

    /**
     * True only when the field came from input or from a builder setter, even if its value is
     * UNKNOWN.
     */
    public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns UNKNOWN when unset, so use hasType to tell an unset type from an explicit UNKNOWN.
     */
    public HorizonNativeToH5MessageType getType() {
        return type_;
    }

    public boolean hasPayload() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns an empty ByteString when unset; hasPayload tells that apart from an explicitly set
     * empty payload.
     */
    public ByteString getPayload() {
        return payload_;
    }

    private void initFields() {
        type_ = HorizonNativeToH5MessageType.UNKNOWN;
        payload_ = ByteString.EMPTY;
    }

    /**
     * -1 means not yet checked and 1 means checked as true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No required fields exist, so the first call records true and every later call returns
        // it.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * -1 marks the size as not yet computed; a message with no field present caches 0.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {

        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Only present fields count: type CLASS_BREAK_END_MESSAGE alone costs 1 tag byte plus 1
        // varint byte, 2 in all, while ROOM_SYNC_END_MESSAGE needs a 2-byte varint for 1001; a
        // 3-byte payload adds 1 tag, 1 length and 3 data bytes, 5 more.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeEnumSize(1, type_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBytesSize(2, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; present fields are then written in field-number
        // order, absent ones not at all.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, type_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, payload_);
        }
    }

    /**
     * Java serialization swaps this object for whatever the superclass's writeReplace returns.
     */
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parses a complete buffer; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static HorizonNativeToH5Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonNativeToH5Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonNativeToH5Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonNativeToH5Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonNativeToH5Message parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonNativeToH5Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other in one stream.
     */
    public static HorizonNativeToH5Message parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static HorizonNativeToH5Message parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HorizonNativeToH5Message parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonNativeToH5Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public HorizonNativeToH5Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return HorizonNativeToH5Message.Builder.create();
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
     * Copies only the prototype's present fields, through mergeMessage.
     */
    public static Builder newBuilder(HorizonNativeToH5Message prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    /**
     * <p>
     *   Native to H5消息体
     * </p>
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Presence bits with the same meaning as the message's bitField0_; buildPartial carries
         * them over.
         */
        public int bitField0_;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Resets both values to their defaults and clears both presence bits, so a cleared builder
         * builds a message with no field present.
         */
        @Override
        public Builder clear() {
            super.clear();
            type_ = HorizonNativeToH5MessageType.UNKNOWN;
            bitField0_ = (bitField0_ & ~0x00000001);
            payload_ = ByteString.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Copies through a built snapshot, so only fields whose presence bits are set reach the
         * clone.
         */
        @Override
        public Builder clone() {
            return create().mergeMessage(buildPartial());
        }

        @Override
        public HorizonNativeToH5Message getDefaultInstanceForType() {
            return HorizonNativeToH5Message.getDefaultInstance();
        }

        @Override
        public HorizonNativeToH5Message build() {
            HorizonNativeToH5Message result = buildPartial();
            // isInitialized on this message always ends up true, so build returns the buildPartial
            // result.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies both values unconditionally but only the presence bits that are set; after only
         * setPayload, for example, the result has bits 0x2, type UNKNOWN and hasType false.
         */
        @Override
        public HorizonNativeToH5Message buildPartial() {
            HorizonNativeToH5Message result = new HorizonNativeToH5Message(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            HorizonNativeToH5Message.setType(result, type_);
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            HorizonNativeToH5Message.setPayload(result, payload_);
            // Presence bits are written last, after both values.
            HorizonNativeToH5Message.setBitField0(result, to_bitField0_);
            return result;
        }

        @Override
        public Builder mergeFrom(GeneratedMessageLite message) {
            return mergeMessage((HorizonNativeToH5Message)message);
        }

        public Builder mergeMessage(HorizonNativeToH5Message other) {
            // The default instance has no field present, so merging it would change nothing and is
            // skipped early.
            if (other == HorizonNativeToH5Message.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder; absent ones leave the current
            // values and bits as they are.
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse failure the partial message attached to the exception is merged in the
         * finally block before the exception propagates, so the builder may hold some fields after
         * a throw.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            HorizonNativeToH5Message parsedMessage = null;
            try {
                parsedMessage = HorizonNativeToH5Message.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (HorizonNativeToH5Message) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Assigning this public field directly skips the presence bit, so buildPartial would copy
         * the value but the built message would report hasType false.
         */
        public HorizonNativeToH5MessageType type_ = HorizonNativeToH5MessageType.UNKNOWN;

        /**
         * Rejects null with NullPointerException and marks type present, even when the value is
         * UNKNOWN.
         */
        public Builder setType(HorizonNativeToH5MessageType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            type_ = value;
            return this;
        }

        /**
         * Like type_, a direct assignment here leaves bit 0x2 clear, so the payload would be
         * copied but never serialized.
         */
        public ByteString payload_ = ByteString.EMPTY;

        /**
         * Rejects null with NullPointerException and marks payload present, even for an empty
         * ByteString.
         */
        public Builder setPayload(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            payload_ = value;
            return this;
        }
    }


    /**
     * Writes the field without touching bitField0_; buildPartial pairs these setters with
     * setBitField0 to set presence.
     */
    public static void setPayload(HorizonNativeToH5Message instance, ByteString value) {
        instance.payload_ = value;
    }

    public static void setType(HorizonNativeToH5Message instance, HorizonNativeToH5MessageType value) {
        instance.type_ = value;
    }

    public static void setBitField0(HorizonNativeToH5Message instance, int value) {
        instance.bitField0_ = value;
    }

}
