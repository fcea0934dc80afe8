/*
 * Holds a protobuf-lite message with two optional fields, a nested WidgetKeyProto key (field 1)
 * and raw bytes data (field 2), and converts it to and from the wire format. Incoming bytes are
 * decoded by PARSER, which hands the stream to the private stream constructor. writeTo and
 * getSerializedSize encode only the fields whose presence bit is set in bitField0_.
 * WidgetStateBuilder collects values, and buildPartial creates an empty message and fills it
 * through the static setters, so those setters have to run before any size is computed and cached.
 * One shared default instance stands for the message with no fields set.
 */
package com.bramenia.horizon.rtc.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import proto.WidgetStateOrBuilder;

public final class WidgetStateProto extends GeneratedMessageLite implements WidgetStateOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticMarker {
    }

    /**
     * Shared empty message, built without initFields; the static block then runs initFields, so
     * key_ is the key default, data_ is empty and no presence bit is set. Builders and mergeFrom
     * compare against it by identity.
     */
    private static final WidgetStateProto defaultInstance = new WidgetStateProto(true);
    public static final int DATA_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 means key_ was set or parsed, 2 means data_ was. The getters return their
     * values whatever the bits say; hasKey, hasData, writeTo and getSerializedSize consult the
     * bits.
     */
    private int bitField0_;
    private ByteString data_;
    private WidgetKeyProto key_;
    /**
     * -1 means not yet computed; isInitialized stores 1 here on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores the byte count here on its first call.
     */
    private int memoizedSerializedSize = -1;
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Backs every static parseFrom and parseDelimitedFrom overload and getParserForType;
     * parsePartialFrom reaches the private stream constructor through the marker overload.
     */
    public static Parser<WidgetStateProto> PARSER = new AbstractParser<WidgetStateProto>() {
        @Override // com.google.protobuf.Parser
        public WidgetStateProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new WidgetStateProto(codedInputStream, extensionRegistryLite, null);
        }
    };

    public WidgetStateProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, SyntheticMarker syntheticMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Used by buildPartial; the builder's values are copied in afterwards through the static
     * setters.
     */
    public WidgetStateProto(GeneratedMessageLite.Builder<?, ?> builder, SyntheticMarker syntheticMarker) {
        this(builder);
    }

    static {
        defaultInstance.initFields();
    }

    /**
     * Public static setters that buildPartial uses to fill a freshly made result; they do not
     * reset memoizedSerializedSize.
     */
    public static void setBitField0(WidgetStateProto widgetStateProto, int value) {
        widgetStateProto.bitField0_ = value;
    }

    public static void setData(WidgetStateProto widgetStateProto, ByteString value) {
        widgetStateProto.data_ = value;
    }

    public static void setKey(WidgetStateProto widgetStateProto, WidgetKeyProto value) {
        widgetStateProto.key_ = value;
    }

    private WidgetStateProto(GeneratedMessageLite.Builder<?, ?> builder) {
        super(builder);
    }

    private WidgetStateProto(boolean noInit) {
    }

    /**
     * Reads tags until tag 0 (end of input) or a false return from parseUnknownField ends the
     * loop. A tag is the field number shifted left by 3 plus the wire type, so 10 = (1<<3)|2 is
     * the length-delimited key and 18 = (2<<3)|2 is the data bytes.
     */
    private WidgetStateProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A repeated key field is merged into the earlier one rather than replacing
                    // it: if bit 1 is already set, the old key becomes a builder, the new key's
                    // fields are merged over it and the partial result is stored.
                    case 10: {
                        WidgetKeyProto.KeyBuilder subBuilder = null;
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder = this.key_.toBuilder();
                        }
                        this.key_ = input.readMessage(WidgetKeyProto.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeKey(this.key_);
                            this.key_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                        break;
                    }
                    case 18:
                        this.bitField0_ |= 2;
                        this.data_ = input.readBytes();
                        break;
                    default:
                        // Fields with other tags are handled by the base class; a false return, as
                        // for an end-group tag, stops the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so callers such as WidgetStateBuilder.mergeFrom can
            // recover them from the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped the same way, so callers see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partly read message also ends up with
            // immutable extensions.
            makeExtensionsImmutable();
        }
    }

    public static WidgetStateProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public WidgetStateProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Sets the values that getKey and getData return for an absent field; bitField0_ is left
     * alone, so the fields still read as absent.
     */
    private void initFields() {
        this.key_ = WidgetKeyProto.getDefaultInstance();
        this.data_ = ByteString.EMPTY;
    }

    public boolean hasKey() {
        return (this.bitField0_ & 1) == 1;
    }

    public WidgetKeyProto getKey() {
        return this.key_;
    }

    public boolean hasData() {
        return (this.bitField0_ & 2) == 2;
    }

    public ByteString getData() {
        return this.data_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public Parser<WidgetStateProto> getParserForType() {
        return PARSER;
    }

    /**
     * The message has no required fields, so this answers true and caches 1, and every later call
     * returns true from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes first, including the key's, so the length prefix written
        // for field 1 uses a size that is already known.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.data_);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Example: a key whose own encoding is 5 bytes plus 3 data bytes gives 1+1+5 for field 1
        // (tag, length, body) and 1+1+3 for field 2, 12 in all.
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.data_);
        }
        // Cached for the life of the object, so changes made later through the static setters are
        // not counted.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static WidgetStateProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WidgetStateProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static WidgetStateProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WidgetStateProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static WidgetStateProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static WidgetStateProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow each other in one stream.
     */
    public static WidgetStateProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static WidgetStateProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistryLite);
    }

    public static WidgetStateProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static WidgetStateProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistryLite);
    }

    public static WidgetStateBuilder newBuilder() {
        return WidgetStateBuilder.create();
    }

    @Override
    public WidgetStateBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields present in prototype; absent ones keep the builder defaults.
     */
    public static WidgetStateBuilder newBuilder(WidgetStateProto prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public WidgetStateBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart of the message; its bitField0 uses the same bits as bitField0_ (1 for
     * key, 2 for data).
     */
    public static final class WidgetStateBuilder extends GeneratedMessageLite.Builder<WidgetStateProto, WidgetStateBuilder> implements WidgetStateOrBuilder {
        public int bitField0;
        public WidgetKeyProto key = WidgetKeyProto.getDefaultInstance();
        public ByteString data = ByteString.EMPTY;

        public WidgetStateBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static WidgetStateBuilder create() {
            return newBuilderInstance();
        }

        public static WidgetStateBuilder newBuilderInstance() {
            return new WidgetStateBuilder();
        }

        @Override
        public WidgetStateBuilder clear() {
            super.clear();
            this.key = WidgetKeyProto.getDefaultInstance();
            // -2 is ~1 and -3 is ~2, so these lines clear only the key and data presence bits.
            this.bitField0 &= -2;
            this.data = ByteString.EMPTY;
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public WidgetStateBuilder clone() {
            // Copies by way of a partial message, so only fields whose presence bit is set reach
            // the clone.
            return newBuilderInstance().mergeFrom(buildPartial());
        }

        @Override
        public WidgetStateProto getDefaultInstanceForType() {
            return WidgetStateProto.getDefaultInstance();
        }

        @Override
        public WidgetStateProto build() {
            WidgetStateProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public WidgetStateProto buildPartial() {
            // Both values are copied whether or not their bits are set, but only the bits that are
            // set carry over, so an unset field is not written by writeTo.
            WidgetStateProto result = new WidgetStateProto(this, (SyntheticMarker) null);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            WidgetStateProto.setKey(result, this.key);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            WidgetStateProto.setData(result, this.data);
            WidgetStateProto.setBitField0(result, to_bitField0_);
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public WidgetStateBuilder mergeFrom(WidgetStateProto other) {
            // Identity check: the shared default has no fields set, so merging it changes nothing.
            if (other == WidgetStateProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasKey()) {
                // Goes through setKey, so a key already present here is merged with other's key
                // instead of being replaced.
                setKey(other.getKey());
            }
            if (other.hasData()) {
                setData(other.getData());
            }
            return this;
        }

        @Override
        public WidgetStateBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            WidgetStateProto parsedMessage = null;
            try {
                parsedMessage = WidgetStateProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (WidgetStateProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Sits in the finally block, so parsed fields are merged both after a clean parse
                // and before a parse error propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * If no key is set yet, or it is still the shared default, value is taken as is; otherwise
         * value's fields are merged over the current key. Either way the key bit is set
         * afterwards.
         */
        public WidgetStateBuilder setKey(WidgetKeyProto value) {
            if ((this.bitField0 & 1) != 1 || this.key == WidgetKeyProto.getDefaultInstance()) {
                this.key = value;
            } else {
                this.key = WidgetKeyProto.newBuilder(this.key).mergeKey(value).buildPartial();
            }
            this.bitField0 |= 1;
            return this;
        }

        /**
         * Null is refused with NullPointerException and leaves the builder unchanged; an empty
         * ByteString is accepted and still marks data as present.
         */
        public WidgetStateBuilder setData(ByteString value) {
            if (value != null) {
                this.bitField0 |= 2;
                this.data = value;
                return this;
            }
            throw new NullPointerException();
        }
    }

}
