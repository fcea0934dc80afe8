/*
 * Holds a widget configuration and converts it to and from the protobuf wire format. It has a
 * nested key message (field 1, WidgetKeyProto) and an opaque byte payload (field 2). PARSER runs
 * the streaming constructor, which reads tags until end of input and sets presence bits in
 * bitField0_. When the key appears more than once, the constructor combines the occurrences
 * through WidgetKeyProto.KeyBuilder. Builder gathers values, and buildPartial copies them into a
 * new message through the static assign* helpers. getSerializedSize and writeTo emit only fields
 * whose bit is set. On a builder that already holds a non-default key, setKey merges instead of
 * replacing.
 */
package com.bramenia.horizon.rtc.proto;

import com.google.protobuf.AbstractMessageLite;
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

import protosupport.WidgetConfigOrBuilder;

public final class WidgetConfigProto extends GeneratedMessageLite implements WidgetConfigOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class WidgetConfigMarker {
    }

    /**
     * Shared empty message with no presence bits. mergeFromProto compares against it by identity.
     */
    private static final WidgetConfigProto defaultInstance;
    /**
     * Every static parse entry point delegates here, and the streaming constructor does the work.
     */
    public static Parser<WidgetConfigProto> PARSER = new AbstractParser<WidgetConfigProto>() {
        public WidgetConfigProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new WidgetConfigProto(input, extensionRegistry, null);
        }
    };
    /**
     * Field numbers with wire type 2 give the parser's tags: field 1 gives (1 << 3) | 2 = 10, and
     * field 2 gives 18.
     */
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int KEY_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;

    static {
        (defaultInstance = new WidgetConfigProto(true)).initFields();
    }

    /**
     * Presence bits: 0x1 is key and 0x2 is data. The parser sets them, and buildPartial replaces
     * them through assignBitField.
     */
    private int bitField0_;
    private ByteString data_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Starts as WidgetKeyProto's default instance rather than null, so an unset key reads as that
     * default.
     */
    private WidgetKeyProto key_;

    /**
     * Entry used by PARSER; the marker argument is ignored and passed as null.
     */
    public WidgetConfigProto(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final WidgetConfigMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Entry used by Builder.buildPartial. The values and bits are assigned by the caller
     * afterwards.
     */
    public WidgetConfigProto(final GeneratedMessageLite.Builder builder, final WidgetConfigMarker marker) {
        this(builder);
    }

    private WidgetConfigProto(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults go in before reading, so absent fields read as the default key and empty bytes.
        this.initFields();
        boolean done = false;
        try {
            try {
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        default: {
                            // Unknown fields are skipped. A false result, on an end-group tag,
                            // stops parsing this message.
                            if (this.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        }
                        // Tag 10 is field 1 as a length-delimited message. If a key was already
                        // read, a builder seeded with that key is taken first. The new key is then
                        // read, merged into that builder with mergeKey and rebuilt, so later
                        // occurrences are combined with earlier ones.
                        case 10: {
                            WidgetKeyProto.KeyBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x1) == 0x1) {
                                subBuilder = this.key_.toBuilder();
                            }
                            WidgetConfigProto.assignKey(this, input.readMessage(WidgetKeyProto.PARSER, extensionRegistry));
                            if (subBuilder != null) {
                                subBuilder.mergeKey(this.key_);
                                WidgetConfigProto.assignKey(this, subBuilder.buildPartial());
                            }
                            // The bit is set only after reading, so the check above sees earlier
                            // occurrences only.
                            this.bitField0_ |= 0x1;
                            continue;
                        }
                        case 18: {
                            // Tag 18 is field 2. A repeated occurrence overwrites the earlier
                            // bytes.
                            this.bitField0_ |= 0x2;
                            WidgetConfigProto.assignData(this, input.readBytes());
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom keep what was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        } catch (Throwable t) {
            // parse errors propagate without being declared
            throw sneakyThrow(t);
        }
    }

    private WidgetConfigProto(final GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; the static block runs initFields afterwards.
     */
    private WidgetConfigProto(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static WidgetConfigProto getDefaultInstance() {
        return WidgetConfigProto.defaultInstance;
    }

    private void initFields() {
        this.key_ = WidgetKeyProto.getDefaultInstance();
        this.data_ = ByteString.EMPTY;
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    /**
     * Copies the prototype's present fields into a fresh builder. Its key goes through setKey.
     */
    public static Builder newBuilder(final WidgetConfigProto prototype) {
        return newBuilder().mergeFromProto(prototype);
    }

    /**
     * Reads a varint length prefix, then that many bytes as one message.
     */
    public static WidgetConfigProto parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseDelimitedFrom(input);
    }

    public static WidgetConfigProto parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * All parseFrom overloads delegate to PARSER.
     */
    public static WidgetConfigProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(data);
    }

    public static WidgetConfigProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(data, extensionRegistry);
    }

    public static WidgetConfigProto parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(input);
    }

    public static WidgetConfigProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(input, extensionRegistry);
    }

    public static WidgetConfigProto parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(input);
    }

    public static WidgetConfigProto parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(input, extensionRegistry);
    }

    public static WidgetConfigProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(data);
    }

    public static WidgetConfigProto parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return WidgetConfigProto.PARSER.parseFrom(data, extensionRegistry);
    }

    public WidgetConfigProto getDefaultInstanceForType() {
        return WidgetConfigProto.defaultInstance;
    }

    public ByteString getData() {
        return this.data_;
    }

    public Parser<WidgetConfigProto> getParserForType() {
        return WidgetConfigProto.PARSER;
    }

    /**
     * computeMessageSize counts the tag, a length prefix and the key's own serialized size. For
     * example, 3 bytes of data alone give 1 tag byte + 1 length byte + 3 = 5.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, this.key_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, this.data_);
        }
        return this.memoizedSerializedSize = size;
    }

    public WidgetKeyProto getKey() {
        return this.key_;
    }

    public boolean hasData() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    public boolean hasKey() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    /**
     * No field is checked here, not even inside the key. The first call caches 1, and every call
     * returns true.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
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

    public void writeTo(final CodedOutputStream output) throws IOException {
        // Called for its side effect of memoizing the size before the fields are written.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            // Writes the tag, then the key's length, then the key's own bytes.
            output.writeMessage(1, this.key_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeBytes(2, this.data_);
        }
    }

    // Direct field access used by the parser and the builder.
    public static void assignKey(final WidgetConfigProto widgetConfigProto, final WidgetKeyProto value) {
        // Plain reference assignment. The parser uses it to store or merge the key, and
        // buildPartial uses it to copy the builder's key.
        widgetConfigProto.key_ = value;
    }

    public static void assignData(final WidgetConfigProto widgetConfigProto, final ByteString value) {
        widgetConfigProto.data_ = value;
    }

    /**
     * Replaces all presence bits at once. buildPartial calls it after assigning both values.
     */
    public static void assignBitField(final WidgetConfigProto widgetConfigProto, final int value) {
        widgetConfigProto.bitField0_ = value;
    }

    // Rethrows any throwable without a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Unchecked, erased cast, so the throwable leaves as-is while the compiler sees only T.
        throw (T) thrown;
    }

    /**
     * Mutable collector using the same bit layout as the message. Its public fields are read
     * directly by buildPartial.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements WidgetConfigOrBuilder {
        public int bitField0_;
        public WidgetKeyProto key_;
        public ByteString data_;

        public Builder() {
            this.key_ = WidgetKeyProto.getDefaultInstance();
            this.data_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        public static Builder newInstance() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Because isInitialized always returns true, the exception branch is never taken.
         */
        public WidgetConfigProto build() {
            final WidgetConfigProto result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        /**
         * Both values are copied whatever their bits say, so an unset key carries the builder's
         * current key_. The message shares the builder's object references.
         */
        public WidgetConfigProto buildPartial() {
            final WidgetConfigProto result = new WidgetConfigProto(this, null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x1) == 0x1) {
                // to_bitField0_ starts at 0, so plain assignment equals |=.
                to_bitField0_ = 1;
            }
            WidgetConfigProto.assignKey(result, this.key_);
            if ((from_bitField0_ & 0x2) == 0x2) {
                to_bitField0_ |= 0x2;
            }
            WidgetConfigProto.assignData(result, this.data_);
            WidgetConfigProto.assignBitField(result, to_bitField0_);
            return result;
        }

        /**
         * 0xFFFFFFFE clears bit 0x1 (key), and 0xFFFFFFFD clears bit 0x2 (data).
         */
        public Builder clear() {
            super.clear();
            this.key_ = WidgetKeyProto.getDefaultInstance();
            this.bitField0_ &= 0xFFFFFFFE;
            this.data_ = ByteString.EMPTY;
            this.bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        /**
         * Snapshots the current state as a message and merges it into a fresh builder.
         */
        public Builder clone() {
            return create().mergeFromProto(this.buildPartial());
        }

        public WidgetConfigProto getDefaultInstanceForType() {
            return WidgetConfigProto.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error, the partial message from the exception is merged in the finally block
         * before the error is rethrown. Fields read before the failure survive, and a null
         * unfinished message is skipped.
         */
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            WidgetConfigProto parsedMessage = null;
            try {
                parsedMessage = WidgetConfigProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (WidgetConfigProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFromProto(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeFromProto(final WidgetConfigProto other) {
            // Identity check. The default instance has no presence bits, so there is nothing to
            // merge.
            if (other == WidgetConfigProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasKey()) {
                // setKey merges into an already-set non-default key, so merging two messages
                // combines their keys rather than replacing one.
                this.setKey(other.getKey());
            }
            if (other.hasData()) {
                this.setData(other.getData());
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(final GeneratedMessageLite other) {
            // Any other message type fails the cast with ClassCastException.
            return this.mergeFromProto((WidgetConfigProto) other);
        }

        /**
         * Null is rejected before the bit is set, leaving the builder unchanged on failure.
         */
        public Builder setData(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x2;
            this.data_ = value;
            return this;
        }

        public Builder setKey(final WidgetKeyProto value) {
            // When a non-default key is already present, value is merged into a builder seeded
            // from key_ with mergeKey and then built partially. Otherwise value replaces key_
            // outright, including when key_ is the default instance.
            if ((this.bitField0_ & 0x1) == 0x1 && this.key_ != WidgetKeyProto.getDefaultInstance()) {
                this.key_ = WidgetKeyProto.newBuilder(this.key_).mergeKey(value).buildPartial();
            } else {
                this.key_ = value;
            }
            this.bitField0_ |= 0x1;
            return this;
        }
    }
}
