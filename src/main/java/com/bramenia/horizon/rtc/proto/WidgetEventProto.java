/*
 * Holds one event message with three optional fields: a nested WidgetKeyProto at field 1, an int32
 * at field 2 and a byte string at field 3. Each field has a presence bit in bitField0_ (1, 2 and
 * 4). EventBuilder gathers values and bits, and buildPartial copies them into a new message; the
 * stream constructor reads the same fields back from wire tags, and writeTo emits only those whose
 * bit is set. Size and initialization results are cached per instance, so fields must not change
 * once a message is handed out.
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


public final class WidgetEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class WidgetEventMarker {
    }

    /**
     * Tags in the parse loop are field number times 8 plus wire type: field 1 length-delimited is
     * 10, field 2 varint is 16, field 3 length-delimited is 26.
     */
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Every parseFrom and parseDelimitedFrom overload, and EventBuilder.mergeFrom, reach the
     * stream constructor through this parser via the marker overload with a null marker.
     */
    public static Parser<WidgetEventProto> PARSER = new AbstractParser<WidgetEventProto>() {
        public WidgetEventProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new WidgetEventProto(input, extensionRegistry, null);
        }
    };
    /**
     * Made with the boolean constructor, so its fields stay null until the static block at the end
     * of the class runs. bitField0_ stays 0, so every has method on it returns false, and merges
     * skip it by identity.
     */
    private static final WidgetEventProto defaultInstance = new WidgetEventProto(true);
    /**
     * -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    private int memoizedSerializedSize;

    /**
     * Presence bits are 1 for key_, 2 for type_ and 4 for payload_. A field may hold a value while
     * its bit is clear; only the bit decides the has methods and whether writeTo emits the field.
     */
    private int bitField0_;
    private WidgetKeyProto key_;
    private ByteString payload_;
    private int type_;

    public static final class EventBuilder extends Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        public WidgetKeyProto key_ = WidgetKeyProto.getDefaultInstance();
        public ByteString payload_ = ByteString.EMPTY;
        public int type_;

        public Builder mergeFrom(GeneratedMessageLite other) {
            return mergeEvent((WidgetEventProto) other);
        }

        private void maybeForceBuilderInitialization() {
        }

        public EventBuilder() {
            maybeForceBuilderInitialization();
        }

        public static EventBuilder newInstance() {
            return create();
        }

        public static EventBuilder create() {
            return new EventBuilder();
        }

        /**
         * Each value is reset before its bit is cleared. -2, -3 and -5 are the complements of
         * masks 1, 2 and 4, so each AND clears exactly one presence bit.
         */
        public EventBuilder clear() {
            super.clear();
            this.key_ = WidgetKeyProto.getDefaultInstance();
            this.bitField0_ &= -2;
            this.type_ = 0;
            this.bitField0_ &= -3;
            this.payload_ = ByteString.EMPTY;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Snapshots the current state into a message and merges it into a new builder, so later
         * setter calls on either builder do not show up in the other.
         */
        public EventBuilder clone() {
            return create().mergeEvent(buildPartial());
        }

        public WidgetEventProto getDefaultInstanceForType() {
            return WidgetEventProto.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for this message, so build returns the same result as
         * buildPartial.
         */
        public WidgetEventProto build() {
            WidgetEventProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Values are always copied, but only the presence bits set on the builder carry over.
         * Example: a builder with only setType(7) yields type 7 with hasType true, while hasKey
         * and hasPayload are false and the getters return the default key and an empty payload.
         * The builder is not reset.
         */
        public WidgetEventProto buildPartial() {
            WidgetEventProto result = new WidgetEventProto((Builder) this, (WidgetEventMarker) null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            result.key_ = this.key_;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            result.type_ = this.type_;
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            result.payload_ = this.payload_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * On a parse error the partly read message is still merged into this builder in the
         * finally block before the exception propagates, so fields read before the error are kept.
         */
        public EventBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            WidgetEventProto parsedMessage = null;
            try {
                parsedMessage = (WidgetEventProto) WidgetEventProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (WidgetEventProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeEvent(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Replaces the key outright when none is present yet or it is the shared default.
         * Otherwise it merges field by field, and present fields of value win. Example: existing
         * orgId 5 and widgetId 7 merged with a key holding only widgetId 9 gives orgId 5, widgetId
         * 9.
         */
        public EventBuilder mergeKey(WidgetKeyProto value) {
            if ((this.bitField0_ & 1) != 1 || this.key_ == WidgetKeyProto.getDefaultInstance()) {
                this.key_ = value;
            } else {
                this.key_ = WidgetKeyProto.newBuilder(this.key_).mergeKey(value).buildPartial();
            }
            this.bitField0_ |= 1;
            return this;
        }

        public EventBuilder setType(int value) {
            this.bitField0_ |= 2;
            this.type_ = value;
            return this;
        }

        /**
         * A null value reaches throw null, which raises NullPointerException before any builder
         * state changes.
         */
        public EventBuilder setKey(WidgetKeyProto value) {
            if (value != null) {
                this.key_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw null;
        }

        /**
         * Same null handling as setKey: throw null raises NullPointerException and leaves the
         * builder unchanged.
         */
        public EventBuilder setPayload(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 4;
                this.payload_ = value;
                return this;
            }
            throw null;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The identity check against the default instance skips a message with nothing set. The
         * present fields of other are applied in turn: the key merges through mergeKey, while type
         * and payload overwrite what the builder holds.
         */
        public EventBuilder mergeEvent(WidgetEventProto other) {
            if (other == WidgetEventProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasKey()) {
                mergeKey(other.getKey());
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }
    }

    // The marker parameter only selects this overload.
    public WidgetEventProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry, WidgetEventMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public WidgetEventProto(Builder builder, WidgetEventMarker marker) {
        this(builder);
    }

    /**
     * Caches start at -1. bitField0_ starts at 0, and buildPartial fills it and the fields after
     * this constructor returns.
     */
    private WidgetEventProto(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance. It skips initFields, which the static block calls later.
     */
    private WidgetEventProto(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static WidgetEventProto getDefaultInstance() {
        return defaultInstance;
    }

    public WidgetEventProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
        this.key_ = WidgetKeyProto.getDefaultInstance();
        this.type_ = 0;
        this.payload_ = ByteString.EMPTY;
    }

    public static EventBuilder newBuilder() {
        return EventBuilder.newInstance();
    }

    public EventBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields present on prototype; passing the default instance gives an empty
     * builder.
     */
    public static EventBuilder newBuilder(WidgetEventProto prototype) {
        return newBuilder().mergeEvent(prototype);
    }

    public EventBuilder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasKey() {
        return (this.bitField0_ & 1) == 1;
    }

    public WidgetKeyProto getKey() {
        return this.key_;
    }

    public boolean hasType() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getType() {
        return this.type_;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 4) == 4;
    }

    public ByteString getPayload() {
        return this.payload_;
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
     * getSerializedSize runs first so that this message's size is cached, and through
     * computeMessageSize the nested key's size as well, before writeMessage needs the key's length
     * for its prefix. Fields go out in field-number order.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.type_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, this.payload_);
        }
    }

    /**
     * Sums tag plus encoded value for each present field, then caches the total. Example: only
     * type 1 costs 1 tag byte plus 1 varint byte, 2 in all; a negative type costs 11, since int32
     * negatives become ten-byte varints; a 3-byte payload costs 1 tag + 1 length + 3 = 5.
     */
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.key_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.type_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.payload_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static WidgetEventProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WidgetEventProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WidgetEventProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WidgetEventProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WidgetEventProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static WidgetEventProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static WidgetEventProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static WidgetEventProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static WidgetEventProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static WidgetEventProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public Parser<WidgetEventProto> getParserForType() {
        return PARSER;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false. Unrecognized
     * tags go to parseUnknownField. Fields never seen keep the initFields defaults, and their bits
     * stay clear.
     */
    private WidgetEventProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    WidgetKeyProto.KeyBuilder subBuilder = null;
                    if ((this.bitField0_ & 1) == 1) {
                        subBuilder = this.key_.toBuilder();
                    }
                    this.key_ = (WidgetKeyProto) input.readMessage(WidgetKeyProto.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeKey(this.key_);
                        this.key_ = subBuilder.buildPartial();
                    }
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    // A repeated type or payload tag overwrites the earlier value, so the last
                    // occurrence wins.
                    this.bitField0_ |= 2;
                    this.type_ = input.readInt32();
                } else if (tag == 26) {
                    this.bitField0_ |= 4;
                    this.payload_ = input.readBytes();
                } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both handlers attach this partly filled message, which mergeFrom uses to keep fields
            // read so far. Other IOExceptions are rewrapped, so callers see only
            // InvalidProtocolBufferException.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    static {
        // Runs after defaultInstance is created, since static initializers run in text order. It
        // fills the fields the boolean constructor left null, and its getDefaultInstance call
        // loads WidgetKeyProto.
        defaultInstance.initFields();
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
}
