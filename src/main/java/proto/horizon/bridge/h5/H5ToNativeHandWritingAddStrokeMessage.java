/*
 * Holds a single optional nested HorizonStrokeInfo value, field number 1, and converts it to and
 * from the protobuf lite wire format. Parsing goes through PARSER into the private stream
 * constructor, which reads tags until the input ends. Building goes through StrokeMessageBuilder,
 * whose buildPartial copies its field and presence bit into a new instance. Bit 0x1 of bitField0_
 * is the shared presence flag: the accessors, writeTo, getSerializedSize and the merge logic all
 * test it. The shared empty instance is created in the static block at the end.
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

public final class H5ToNativeHandWritingAddStrokeMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use H5ToNativeHandWritingAddStrokeMessage.newBuilder() to construct.
    private H5ToNativeHandWritingAddStrokeMessage(GeneratedMessageLite.Builder<H5ToNativeHandWritingAddStrokeMessage, StrokeMessageBuilder> builder) {
        // Fields are not read from the builder here; buildPartial assigns strokeInfo_ and
        // bitField0_ after this constructor returns.
        super(builder);

    }
    /**
     * Used only by the static block for the default instance, whose fields stay null until
     * initFields runs there.
     */
    private H5ToNativeHandWritingAddStrokeMessage(boolean noInit) {}

    /**
     * mergeFrom compares against this instance by identity, so merging the empty default does
     * nothing.
     */
    private static final H5ToNativeHandWritingAddStrokeMessage defaultInstance;
    public static H5ToNativeHandWritingAddStrokeMessage getDefaultInstance() {
        return defaultInstance;
    }

    public H5ToNativeHandWritingAddStrokeMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 records whether field 1 was set or parsed; no other bits are used.
     */
    private int bitField0_;
    public static final int STROKE_INFO_FIELD_NUMBER = 1;
    private HorizonStrokeInfo strokeInfo_;

    public boolean hasStrokeInfo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * When the field was never set this returns the default HorizonStrokeInfo rather than null, so
     * hasStrokeInfo is the only way to tell absence.
     */
    public HorizonStrokeInfo getStrokeInfo() {
        return strokeInfo_;
    }

    /**
     * Runs before parsing and for the default instance, so the getter never starts out null on
     * those paths.
     */
    private void initFields() {
        strokeInfo_ = HorizonStrokeInfo.getDefaultInstance();
    }
    /**
     * -1 means not yet checked and 1 means initialized; with no required fields the check below
     * always ends at true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills in the memoized size before any bytes are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Writes tag 10 (field 1, length-delimited), a varint length, then the nested message
            // bytes.
            output.writeMessage(1, strokeInfo_);
        }
    }

    /**
     * -1 marks the size as not yet computed; the first call to getSerializedSize stores it.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // The size is one tag byte plus the length varint plus the nested size; a 5-byte
            // stroke info gives 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, strokeInfo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Mutable accumulator for one message; bitField0_ and strokeInfo_ mirror the message's fields
     * and are public.
     */
    public static final class StrokeMessageBuilder extends
            GeneratedMessageLite.Builder<H5ToNativeHandWritingAddStrokeMessage,
                    StrokeMessageBuilder> implements MessageLiteOrBuilder {
        // Construct using H5ToNativeHandWritingAddStrokeMessage.newBuilder()
        public StrokeMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static StrokeMessageBuilder create() {
            return new StrokeMessageBuilder();
        }

        /**
         * Resets the value and clears bit 0x1, so a message built next reports hasStrokeInfo
         * false.
         */
        public StrokeMessageBuilder clear() {
            super.clear();
            strokeInfo_ = HorizonStrokeInfo.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * The copy goes through buildPartial, so the clone and the original share the same
         * HorizonStrokeInfo reference.
         */
        public StrokeMessageBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public H5ToNativeHandWritingAddStrokeMessage getDefaultInstanceForType() {
            return H5ToNativeHandWritingAddStrokeMessage.getDefaultInstance();
        }

        /**
         * isInitialized on the result always returns true here, so the exception branch is not
         * taken for this type.
         */
        public H5ToNativeHandWritingAddStrokeMessage build() {
            H5ToNativeHandWritingAddStrokeMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Only bit 0x1 is carried across; the nested value is passed by reference, not rebuilt.
         */
        public H5ToNativeHandWritingAddStrokeMessage buildPartial() {
            H5ToNativeHandWritingAddStrokeMessage result = new H5ToNativeHandWritingAddStrokeMessage(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.strokeInfo_ = strokeInfo_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public StrokeMessageBuilder mergeFrom(H5ToNativeHandWritingAddStrokeMessage other) {
            if (other == H5ToNativeHandWritingAddStrokeMessage.getDefaultInstance()) return this;
            if (other.hasStrokeInfo()) {
                // The nested value is merged into any existing one rather than replacing it, using
                // the same rule as repeated occurrences on the wire.
                mergeStrokeInfo(other.getStrokeInfo());
            }

            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, the partly read message is still merged in the finally block before
         * the exception propagates, so the builder keeps every field read before the error.
         */
        public StrokeMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeHandWritingAddStrokeMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (H5ToNativeHandWritingAddStrokeMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int bitField0_;

        public HorizonStrokeInfo strokeInfo_ = HorizonStrokeInfo.getDefaultInstance();

        public StrokeMessageBuilder mergeStrokeInfo(HorizonStrokeInfo value) {
            // Combining is needed only when a non-default value is already present; otherwise the
            // incoming value is adopted as is. For example, a first call stores A, and a second
            // call with B stores A merged with B.
            if ((((bitField0_ & 0x00000001) == 0x00000001)) && strokeInfo_ != HorizonStrokeInfo.getDefaultInstance()) {
                strokeInfo_ =
                        HorizonStrokeInfo.newBuilder(strokeInfo_)
                                .mergeInfo(value)
                                .buildPartial();
            } else {
                strokeInfo_ = value;
            }

            // The bit is set even when the merged value is the default instance, so the field
            // still counts as present.
            bitField0_ |= 0x00000001;
            return this;
        }
    }

    /**
     * Each parsePartialFrom call creates a fresh message through the private stream constructor.
     */
    public static Parser<H5ToNativeHandWritingAddStrokeMessage> PARSER =
            new AbstractParser<H5ToNativeHandWritingAddStrokeMessage>() {
                public H5ToNativeHandWritingAddStrokeMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new H5ToNativeHandWritingAddStrokeMessage(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public Parser<H5ToNativeHandWritingAddStrokeMessage> getParserForType() {
        return PARSER;
    }

    private H5ToNativeHandWritingAddStrokeMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; otherwise the tag is the field number shifted
                // left by 3, OR the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown fields are skipped; a false result ends the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // field 1, length-delimited
                    case 10: {
                        // A second occurrence of field 1 is merged into the first rather than
                        // overwriting it: the earlier value is turned into a builder and the new
                        // one merged on top.
                        HorizonStrokeInfo.HorizonStrokeInfoBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = strokeInfo_.toBuilder();
                        }
                        strokeInfo_ = input.readMessage(HorizonStrokeInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeInfo(strokeInfo_);
                            strokeInfo_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so that the builder's mergeFrom can recover
            // what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is rethrown as a protocol error carrying the partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure.
            makeExtensionsImmutable();
        }
    }

    /**
     * All parse overloads delegate to PARSER; the delimited forms first read a varint length
     * prefix and then parse that many bytes.
     */
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static H5ToNativeHandWritingAddStrokeMessage parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static StrokeMessageBuilder newBuilder() { return StrokeMessageBuilder.create(); }
    public StrokeMessageBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder and merges the prototype, so its presence bit and value are
     * carried over.
     */
    public static StrokeMessageBuilder newBuilder(H5ToNativeHandWritingAddStrokeMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public StrokeMessageBuilder toBuilder() { return newBuilder(this); }

    static {
        // The instance is built without parsing, then initFields gives it the default nested
        // value, so the shared empty message never holds null.
        defaultInstance = new H5ToNativeHandWritingAddStrokeMessage(true);
        defaultInstance.initFields();
    }
}
