/*
 * Holds an optional string pair, key as field 1 and value as field 2, as a protobuf lite message
 * and converts it to and from the wire format. Bits 0x1 and 0x2 of bitField0_ record whether key
 * and value were set, in both the message and its Builder, and only set fields are written or
 * merged. Each string field holds either a String or the raw ByteString read from the wire, and
 * the getters swap that cache to whichever form was last asked for. Parsing goes through PARSER
 * into the stream constructor, while the Builder's buildPartial copies fields and has-bits into a
 * new message.
 */
package com.bramenia.android.frog.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import frogproto.ConstructorMarker;
import frogproto.KeyValueOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class FrogProto$KeyValue extends
        GeneratedMessageLite implements
        KeyValueOrBuilder {
    // Use FrogProto$KeyValue.newBuilder() to construct.
    public FrogProto$KeyValue(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    /**
     * Leaves both fields null until the static initializer calls initFields for the default
     * instance.
     */
    private FrogProto$KeyValue(boolean noInit) {
    }

    public FrogProto$KeyValue(CodedInputStream stream,
      ExtensionRegistryLite lite, ConstructorMarker marker) throws InvalidProtocolBufferException {
        this(stream, lite);
    }

    private FrogProto$KeyValue(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private FrogProto$KeyValue(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Absent fields read back as empty strings, though hasKey and hasValue stay false.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = stream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Unknown fields are skipped by the superclass; a false result, as for an
                    // end-group tag, stops the loop.
                    default: {
                        if (!parseUnknownField(stream, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1, wire type 2 (1 << 3 | 2); the raw bytes are kept
                    // undecoded and a repeated key overwrites the earlier one.
                    case 10: {
                        bitField0_ |= 0x00000001;
                        key_ = stream.readBytes();
                        break;
                    }
                    // Tag 18 is field 2, wire type 2 (2 << 3 | 2), handled the same way.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        value_ = stream.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Carries the fields read before the error so Builder.mergeFrom can still merge them.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Mutable accumulator with the same has-bits as the message; key_ and value_ hold a String
     * from the setters or whatever form mergeKeyValue copied.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            KeyValueOrBuilder {
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder newInstance() {
            return create();
        }

        /**
         * Construct using FrogProto$KeyValue.newBuilder()
         */
        public static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets both values to empty and clears both has-bits, so nothing is written after a
            // clear.
            key_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            value_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a built message, so fields and has-bits carry over and unset fields
            // are skipped by the merge.
            return create().mergeKeyValue(buildPartial());
        }

        @Override
        public FrogProto$KeyValue getDefaultInstanceForType() {
            return FrogProto$KeyValue.getDefaultInstance();
        }

        @Override
        public FrogProto$KeyValue build() {
            FrogProto$KeyValue result = buildPartial();
            // Never throws here, as isInitialized always returns true for this message.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FrogProto$KeyValue buildPartial() {
            FrogProto$KeyValue result = new FrogProto$KeyValue(this, null);
            // Values are copied always, default empty strings included, but only set bits mark a
            // field as present in the result.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.key_ = key_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.value_ = value_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream stream,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FrogProto$KeyValue parsedMessage = null;
            try {
                // Fields read before a parse error are still merged by the finally block, and the
                // error is then rethrown.
                parsedMessage = PARSER.parsePartialFrom(stream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (FrogProto$KeyValue) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeKeyValue(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeKeyValue((FrogProto$KeyValue) message);
        }

        /**
         * Bit 0x1 set means key was given, bit 0x2 value.
         */
        public int bitField0_;

        // optional string key = 1;
        public Object key_ = "";

        /**
         * optional string key = 1;
         */
        public Builder setKey(
                String value) {
            // Throws NullPointerException for a null argument before any state changes.
            value.getClass();
            bitField0_ |= 0x00000001;
            key_ = value;

            return this;
        }

        // optional string value = 2;
        public Object value_ = "";

        /**
         * optional string value = 2;
         */
        public Builder setValue(
                String value) {
            // The has-bit is set even for an empty string, so an explicitly empty value is still
            // written.
            value.getClass();
            bitField0_ |= 0x00000002;
            value_ = value;

            return this;
        }

        public Builder mergeKeyValue(FrogProto$KeyValue other) {
            // Merging the default instance, which has no fields set, changes nothing.
            if (other == FrogProto$KeyValue.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite this builder's, e.g. merging a message with
            // just value set keeps the builder's key.
            if (other.hasKey()) {
                bitField0_ |= 0x00000001;
                key_ = other.key_;
            }
            if (other.hasValue()) {
                bitField0_ |= 0x00000002;
                value_ = other.value_;
            }
            return this;
        }
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(FrogProto$KeyValue prototype) {
        return newBuilder().mergeKeyValue(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    private static final FrogProto$KeyValue defaultInstance;

    static {
        // Built without parsing and then given empty strings with no has-bits; mergeKeyValue
        // compares against this exact instance.
        defaultInstance = new FrogProto$KeyValue(true);
        defaultInstance.initFields();
    }

    public FrogProto$KeyValue getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static FrogProto$KeyValue getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 for key and 0x2 for value, set by parsing or copied by buildPartial.
     */
    private int bitField0_;
    // optional string key = 1;
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Either a String or a ByteString; getKey and getKeyBytes convert between them and cache the
     * result.
     */
    private Object key_;

    /**
     * optional string key = 1;
     */
    public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * optional string key = 1;
     */
    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decoding replaces the cache only when the bytes are valid UTF-8, so malformed bytes
            // stay as read and getKeyBytes still returns them unchanged for re-serialization.
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                key_ = s;
            }
            return s;
        }
    }

    /**
     * optional string key = 1;
     */
    public ByteString
    getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
            // Encoding caches the ByteString so writeTo and getSerializedSize reuse it; a later
            // getKey decodes again.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            key_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string value = 2;
    public static final int VALUE_FIELD_NUMBER = 2;
    private Object value_;

    /**
     * optional string value = 2;
     */
    public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * optional string value = 2;
     */
    public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Same lazy decode as getKey: invalid UTF-8 keeps the original bytes cached.
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                value_ = s;
            }
            return s;
        }
    }

    /**
     * optional string value = 2;
     */
    public ByteString
    getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            value_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        key_ = "";
        value_ = "";
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // No required fields, so the cached result is always true.
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Caches the size; the writes then use getKeyBytes and getValueBytes, which may switch the
        // cached field forms to ByteString.
        getSerializedSize();
        // A field is written whenever its has-bit is set, even if empty, so an explicitly set
        // empty key costs two bytes: tag and zero length.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getValueBytes());
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each set field costs one tag byte, a varint length and the UTF-8 bytes, e.g. key
            // "ab" gives 1 + 1 + 2 = 4.
            size += CodedOutputStream
                    .computeBytesSize(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getValueBytes());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    private static final long serialVersionUID = 0L;

    /**
     * Shared parser behind all parseFrom overloads; it builds the message through the stream
     * constructor.
     */
    public static Parser<FrogProto$KeyValue> PARSER =
        new AbstractParser<FrogProto$KeyValue>() {
            @Override
            public FrogProto$KeyValue parsePartialFrom(
                    CodedInputStream stream,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FrogProto$KeyValue(stream, extensionRegistry, null);
            }
        };

    public Parser<FrogProto$KeyValue> getParserForType() {
        return PARSER;
    }

    public static FrogProto$KeyValue parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FrogProto$KeyValue parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrogProto$KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FrogProto$KeyValue parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrogProto$KeyValue parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FrogProto$KeyValue parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so consecutive messages can be read from one stream.
     */
    public static FrogProto$KeyValue parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static FrogProto$KeyValue parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static FrogProto$KeyValue parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FrogProto$KeyValue parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
}
