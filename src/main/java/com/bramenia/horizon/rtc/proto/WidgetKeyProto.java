/*
 * Holds a key message of two optional int32 fields, field 1 and field 2, with presence bits 1 and
 * 2 in bitField0_. KeyBuilder gathers values and bits, and buildPartial copies them into a new
 * message. The stream constructor reads the fields back from varint tags, and writeTo emits only
 * the fields whose bit is set. WidgetEventProto nests this message as its field 1 and merges
 * repeated keys through toBuilder and mergeKey. Size and initialization results are cached per
 * instance.
 */
package com.bramenia.horizon.rtc.proto;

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


public final class WidgetKeyProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class WidgetKeyMarker {
    }

    /**
     * Both fields are varints (wire type 0), so their tags are 1*8 = 8 and 2*8 = 16.
     */
    public static final int ORGID_FIELD_NUMBER = 1;
    public static final int WIDGETID_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Every parseFrom and parseDelimitedFrom overload, KeyBuilder.mergeFrom and WidgetEventProto's
     * nested readMessage go through this parser to the stream constructor.
     */
    public static Parser<WidgetKeyProto> PARSER = new AbstractParser<WidgetKeyProto>() {
        public WidgetKeyProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new WidgetKeyProto(input, extensionRegistry, null);
        }
    };
    /**
     * Made with the boolean constructor, and the static block at the end fills its fields.
     * bitField0_ stays 0, so both has methods return false on it, and mergeKey skips it by
     * identity.
     */
    private static final WidgetKeyProto defaultInstance = new WidgetKeyProto(true);
    /**
     * -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    private int memoizedSerializedSize;

    /**
     * Presence bits are 1 for orgId_ and 2 for widgetId_. Zero is an ordinary value, so only the
     * bit tells an explicit 0 from an absent field.
     */
    private int bitField0_;
    private int orgId_;
    private int widgetId_;

    public static final class KeyBuilder extends Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        public int orgId_;
        public int widgetId_;

        public Builder mergeFrom(GeneratedMessageLite other) {
            return mergeKey((WidgetKeyProto) other);
        }

        private void maybeForceBuilderInitialization() {
        }

        public KeyBuilder() {
            maybeForceBuilderInitialization();
        }

        public static KeyBuilder newInstance() {
            return create();
        }

        public static KeyBuilder create() {
            return new KeyBuilder();
        }

        /**
         * -2 and -3 are ~1 and ~2, so each AND clears one presence bit after its value is reset to
         * 0.
         */
        public KeyBuilder clear() {
            super.clear();
            this.orgId_ = 0;
            this.bitField0_ &= -2;
            this.widgetId_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Snapshots the builder into a message and merges it into a fresh builder, so later setter
         * calls on either builder stay separate.
         */
        public KeyBuilder clone() {
            return create().mergeKey(buildPartial());
        }

        public WidgetKeyProto getDefaultInstanceForType() {
            return WidgetKeyProto.getDefaultInstance();
        }

        /**
         * isInitialized always returns true, so this returns the same result as buildPartial.
         */
        public WidgetKeyProto build() {
            WidgetKeyProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Both values are always copied, but only set bits carry over. Example: setWidgetId(4)
         * alone yields widgetId 4 with hasWidgetId true, while hasOrgId is false and getOrgId
         * returns 0.
         */
        public WidgetKeyProto buildPartial() {
            WidgetKeyProto result = new WidgetKeyProto((Builder) this, (WidgetKeyMarker) null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            result.orgId_ = this.orgId_;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            result.widgetId_ = this.widgetId_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * On a parse error the partly read key is merged into this builder in the finally block
         * before the exception propagates, so fields read so far are kept.
         */
        public KeyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            WidgetKeyProto parsedMessage = null;
            try {
                parsedMessage = (WidgetKeyProto) WidgetKeyProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (WidgetKeyProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeKey(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Setting 0 still marks the field present, so serialization writes it.
         */
        public KeyBuilder setOrgId(int value) {
            this.bitField0_ |= 1;
            this.orgId_ = value;
            return this;
        }

        public KeyBuilder setWidgetId(int value) {
            this.bitField0_ |= 2;
            this.widgetId_ = value;
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Fields present in other overwrite this builder's, and absent ones leave it unchanged.
         * Example: a builder with orgId 5 and widgetId 7, merged with a key holding only widgetId
         * 9, ends with orgId 5 and widgetId 9.
         */
        public KeyBuilder mergeKey(WidgetKeyProto other) {
            if (other == WidgetKeyProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasOrgId()) {
                setOrgId(other.getOrgId());
            }
            if (other.hasWidgetId()) {
                setWidgetId(other.getWidgetId());
            }
            return this;
        }
    }

    // The marker parameter only selects this overload.
    public WidgetKeyProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry, WidgetKeyMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public WidgetKeyProto(Builder builder, WidgetKeyMarker marker) {
        this(builder);
    }

    /**
     * Caches start at -1. buildPartial sets the fields and bits after this returns.
     */
    private WidgetKeyProto(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance. It skips initFields, which the static block calls later.
     */
    private WidgetKeyProto(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static WidgetKeyProto getDefaultInstance() {
        return defaultInstance;
    }

    public WidgetKeyProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
        this.orgId_ = 0;
        this.widgetId_ = 0;
    }

    public static KeyBuilder newBuilder() {
        return KeyBuilder.newInstance();
    }

    public KeyBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only present fields. WidgetEventProto relies on this to merge a repeated or merged
     * key onto an existing one.
     */
    public static KeyBuilder newBuilder(WidgetKeyProto prototype) {
        return newBuilder().mergeKey(prototype);
    }

    public KeyBuilder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasOrgId() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getOrgId() {
        return this.orgId_;
    }

    public boolean hasWidgetId() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getWidgetId() {
        return this.widgetId_;
    }

    /**
     * No field is required, so the first call stores 1 and each call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * There is no nested message, so the leading getSerializedSize call only fills the size cache.
     * A key with no bits set writes no bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.orgId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.widgetId_);
        }
    }

    /**
     * Example: orgId 3 and widgetId 300 cost 1+1 and 1+2 bytes, 5 in all, because 300 needs two
     * varint bytes. A negative value costs 11 bytes.
     */
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.orgId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.widgetId_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static WidgetKeyProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WidgetKeyProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WidgetKeyProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WidgetKeyProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WidgetKeyProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static WidgetKeyProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static WidgetKeyProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static WidgetKeyProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static WidgetKeyProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static WidgetKeyProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public Parser<WidgetKeyProto> getParserForType() {
        return PARSER;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false. Fields never
     * seen keep the zeros set by initFields, with their bits clear.
     */
    private WidgetKeyProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    // A repeated orgId or widgetId tag overwrites the earlier value, so the last
                    // occurrence wins.
                    this.bitField0_ |= 1;
                    this.orgId_ = input.readInt32();
                } else if (tag == 16) {
                    this.bitField0_ |= 2;
                    this.widgetId_ = input.readInt32();
                } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both handlers attach this partly filled key, which mergeFrom uses to keep fields
            // read so far. Other IOExceptions are rewrapped as InvalidProtocolBufferException.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    static {
        // Runs after defaultInstance is created, because static initializers run in text order,
        // and sets both of its fields to 0.
        defaultInstance.initFields();
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
}
