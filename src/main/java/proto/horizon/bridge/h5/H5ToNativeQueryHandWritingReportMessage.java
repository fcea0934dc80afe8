/*
 * Carries an optional int32 id and an optional H5ToNativeQueryReportType as a protobuf-lite
 * message, with conversion to and from the wire format. A message is made in one of two ways. The
 * nested Builder collects values and set-bits, which buildPartial copies into a new instance.
 * Otherwise the private stream constructor decodes it, reached through the static PARSER from
 * every parseFrom overload. Bits 0x1 and 0x2 of bitField0_ record which of the two fields are
 * present, and writeTo and getSerializedSize emit only present fields. Unknown enum numbers read
 * from the wire are dropped rather than stored.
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
 * Fields are written only by the constructors, buildPartial and the static block, so a returned
 * instance does not change and its cached size stays correct.
 */
public final class H5ToNativeQueryHandWritingReportMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private H5ToNativeQueryHandWritingReportMessage(
            GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private H5ToNativeQueryHandWritingReportMessage(boolean noInit) {
    }

    /**
     * Shared empty message with both bits clear, id 0 and type QUERY_REPORT_UNKNOWN;
     * Builder.mergeFrom skips it by identity.
     */
    private static final H5ToNativeQueryHandWritingReportMessage defaultInstance;

    public static H5ToNativeQueryHandWritingReportMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public H5ToNativeQueryHandWritingReportMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Gives absent fields the values reported by getId and getType; used by the parsing
     * constructor and the default instance, while builder-made messages take values from the
     * builder.
     */
    private void initFields() {
        id_ = 0;
        type_ = H5ToNativeQueryReportType.QUERY_REPORT_UNKNOWN;
    }

    private static final long serialVersionUID = 0L;

    public static final int ID_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Bit 0x1 marks id as present and bit 0x2 marks type; an absent field is neither written nor
     * counted in the size.
     */
    private int bitField0_;

    private int id_;

    public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns 0 when id was never set, so hasId is the only way to tell an explicit 0 from
     * absence.
     */
    public int getId() {
        return id_;
    }

    private H5ToNativeQueryReportType type_;

    public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns QUERY_REPORT_UNKNOWN when type is absent, including when the wire held a number
     * valueOf does not recognise.
     */
    public H5ToNativeQueryReportType getType() {
        return type_;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Neither field is required, so the first call stores 1 and later calls return true from
        // the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing, the order the protobuf library expects around
        // writeTo.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Writes tag 8 then the varint; a negative id is sign-extended and takes ten value
            // bytes.
            output.writeInt32(1, id_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Writes tag 16 (field 2, varint wire type) and the enum's wire number, for example 1
            // for TIMEOUT.
            output.writeEnum(2, type_.getNumber());
        }
    }

    /**
     * Stays -1 until the first getSerializedSize call; the cached value holds because the fields
     * never change afterwards.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // For id 5 this adds 2 bytes (tag 8, value 5); for id -1 it adds 11, one tag byte plus
            // ten value bytes.
            size += CodedOutputStream.computeInt32Size(1, id_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Adds 2 bytes for any of the three enum numbers, so id 5 with type TIMEOUT gives a
            // total size of 4.
            size += CodedOutputStream
                    .computeEnumSize(2, type_.getNumber());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which builds the message with the stream
     * constructor and throws InvalidProtocolBufferException on malformed input.
     */
    public static H5ToNativeQueryHandWritingReportMessage parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can follow
     * one another in the same stream.
     */
    public static H5ToNativeQueryHandWritingReportMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeQueryHandWritingReportMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Parser<H5ToNativeQueryHandWritingReportMessage> getParserForType() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and copies only the fields the prototype has marked as set.
     */
    public static Builder newBuilder(
            H5ToNativeQueryHandWritingReportMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart used to assemble a message; bitField records which setters were called
     * and buildPartial copies those bits into the message.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder {
        /**
         * Assigning id or type directly without the matching bit here leaves that field absent in
         * the built message.
         */
        public int bitField;

        public int id;

        /**
         * Starts at QUERY_REPORT_UNKNOWN, so buildPartial never copies a null type from a fresh
         * builder.
         */
        public H5ToNativeQueryReportType type = H5ToNativeQueryReportType.QUERY_REPORT_UNKNOWN;

        public Builder() {
            super();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            super.clear();
            id = 0;
            // Each value is reset together with its bit, so a message built after clear reports
            // both fields as absent.
            bitField = (bitField & ~0x00000001);
            type = H5ToNativeQueryReportType.QUERY_REPORT_UNKNOWN;
            bitField = (bitField & ~0x00000002);
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a built message, so only fields whose bits are set reach the new
            // builder.
            return Builder.create().mergeFrom(buildPartial());
        }

        @Override
        public H5ToNativeQueryHandWritingReportMessage getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public H5ToNativeQueryHandWritingReportMessage build() {
            // The message's isInitialized returns true in every case, so build never throws here
            // and behaves like buildPartial.
            H5ToNativeQueryHandWritingReportMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public H5ToNativeQueryHandWritingReportMessage buildPartial() {
            H5ToNativeQueryHandWritingReportMessage result = new H5ToNativeQueryHandWritingReportMessage(
                    this);
            int from_bitField = bitField;
            int to_bitField = 0;
            // Each value is copied whether or not its bit is set; only the bits decide what
            // has-methods report and what is serialized.
            if (((from_bitField & 0x00000001) == 0x00000001)) {
                to_bitField |= 0x00000001;
            }
            result.id_ = id;
            if (((from_bitField & 0x00000002) == 0x00000002)) {
                to_bitField |= 0x00000002;
            }
            result.type_ = type;
            result.bitField0_ = to_bitField;
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFrom((H5ToNativeQueryHandWritingReportMessage) other);
        }

        public Builder mergeFrom(H5ToNativeQueryHandWritingReportMessage other) {
            // Identity shortcut only; merging the default instance would change nothing, since it
            // has no bits set.
            if (other == getDefaultInstance()) {
                return this;
            }
            // Fields are merged one by one, so a message with only type set leaves this builder's
            // id and its bit untouched.
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeQueryHandWritingReportMessage parsedMessage = null;
            try {
                // The stream constructor runs here; on failure the exception carries the fields
                // read so far.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (H5ToNativeQueryHandWritingReportMessage) e
                        .getUnfinishedMessage();
                throw e;
            } finally {
                // Runs on success and on failure, so fields read before a parse error are merged
                // before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setId(int value) {
            // Presence is marked even for 0, so an explicit 0 is still written on the wire.
            bitField |= 0x00000001;
            id = value;

            return this;
        }

        public Builder setType(H5ToNativeQueryReportType value) {
            // Rejecting null keeps type_ non-null in built messages, which writeTo and
            // getSerializedSize rely on when they call getNumber.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000002;
            type = value;

            return this;
        }
    }

    static {
        // Uses the constructor that skips field setup, then sets defaults; this runs before PARSER
        // is assigned.
        defaultInstance = new H5ToNativeQueryHandWritingReportMessage(
                true);
        defaultInstance.initFields();
    }

    /**
     * Shared by every parseFrom overload and by Builder.mergeFrom; each parsePartialFrom call
     * constructs a fresh message from the stream.
     */
    public static Parser<H5ToNativeQueryHandWritingReportMessage> PARSER = new AbstractParser<H5ToNativeQueryHandWritingReportMessage>() {
        @Override
        public H5ToNativeQueryHandWritingReportMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new H5ToNativeQueryHandWritingReportMessage(
                    input,
                    extensionRegistry);
        }
    };

    private H5ToNativeQueryHandWritingReportMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields missing from the input read as 0 and
        // QUERY_REPORT_UNKNOWN with their bits clear.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which case 0 turns into the end of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // parseUnknownField skips unknown fields and returns false on an end-group
                        // tag, which stops the loop.
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            break;
                        }

                        done = true;
                        break;
                    }

                    // Tag 8 is field 1 with varint wire type; a repeated occurrence overwrites the
                    // earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        id_ = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 with varint wire type (2 << 3 | 0).
                    case 16: {
                        int rawValue = input.readEnum();
                        // Maps the wire number to a constant; any number other than 0, 1 or 2
                        // yields null.
                        H5ToNativeQueryReportType value = H5ToNativeQueryReportType
                                .valueOf(rawValue);
                        // An unrecognised number such as 7 is consumed and discarded, so type_
                        // keeps its previous value and, if no valid type came earlier, hasType
                        // stays false.
                        if (value == null) {
                            break;
                        }
                        bitField0_ |= 0x00000002;
                        type_ = value;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so callers only see InvalidProtocolBufferException,
            // again with the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs in every outcome, after any exception has been given the partial message.
            makeExtensionsImmutable();
        }
    }
}
