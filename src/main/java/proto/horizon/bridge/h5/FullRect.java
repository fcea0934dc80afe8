/*
 * Holds a rectangle as four optional floats (x, y, width, height) in protobuf lite form, with a
 * presence bit per field so an explicit 0.0 can be told apart from an absent field. Bytes come in
 * through the static parse methods, which all delegate to PARSER and so to the stream constructor.
 * Values come in through FullRectBuilder, whose setters record both value and presence bit and
 * whose buildPartial copies them into a new message. Serialization writes only fields whose bit is
 * set, and the computed size is cached because no public method changes a message once it is
 * built.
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
import java.io.ObjectStreamException;
import java.io.InputStream;

public final class FullRect extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Byte count cached by getSerializedSize; -1 until the first call computes it.
     */
    private int memoizedSerializedSize;

    // optional float height = 4;
    public static final int HEIGHT_FIELD_NUMBER = 4;
    private float height_;

    // optional float width = 3;
    public static final int WIDTH_FIELD_NUMBER = 3;
    private float width_;

    // optional float x = 1;
    public static final int X_FIELD_NUMBER = 1;
    private float x_;

    // optional float y = 2;
    public static final int Y_FIELD_NUMBER = 2;
    private float y_;

    /**
     * Presence mask: 0x1 is x, 0x2 is y, 0x4 is width and 0x8 is height. Values only change
     * together with their bit (parse, builder setters) or are zeroed (initFields, builder clear),
     * so a clear bit always goes with a 0.0 value.
     */
    private int bitField0_;

    /**
     * Shared empty message with every bit clear; mergeRect compares against it by identity to skip
     * work.
     */
    private static final FullRect defaultInstance;

    private static final long serialVersionUID = 0;
    /**
     * Every static parse method funnels through this parser, and parsePartialFrom builds the
     * message with the stream constructor, so the presence bits reflect exactly which fields
     * appeared on the wire.
     */
    public static Parser<FullRect> PARSER = new AbstractParser<FullRect>() {
        @Override
        public FullRect parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FullRect(input, extensionRegistry);
        }
    };

    public static FullRect getDefaultInstance() {
        return defaultInstance;
    }

    public FullRect getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Seeds a fresh builder with only the fields that are present in rect; toBuilder relies on
     * this.
     */
    public static FullRectBuilder newBuilder(FullRect rect) {
        return newBuilder().mergeRect(rect);
    }

    public static FullRectBuilder newBuilder() {
        return FullRectBuilder.create();
    }

    public static FullRect parseDelimitedFrom(InputStream input,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static FullRect parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static FullRect parseFrom(ByteString data) throws InvalidProtocolBufferException
            {
        return PARSER.parseFrom(data);
    }

    public static FullRect parseFrom(ByteString data,
                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FullRect parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FullRect parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FullRect parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FullRect parseFrom(InputStream input,
                                     ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public FullRectBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public FullRectBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Parser<FullRect> getParserForType() {
        return PARSER;
    }

    public static FullRect parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FullRect parseFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Used by buildPartial, which fills the values and bitField0_ after this returns; the -1
     * markers make size and initialization be computed on first use.
     */
    private FullRect(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; noInit is never read, and the static block sets the
     * values through initFields.
     */
    private FullRect(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Reads tag by tag until tag 0 (end of input) or until parseUnknownField returns false. A
     * field that appears twice on the wire is simply assigned again, so the last occurrence wins.
     */
    private FullRect(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    try {
                        // Keeps the catch clauses below legal whatever the parser declares.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is the field number shifted left by 3, OR'd with the wire type.
                        // Floats use wire type 5 (32-bit fixed), so x is 1<<3|5 = 13, y is 21,
                        // width is 29 and height is 37. A known field sent with another wire type
                        // matches none of these and is treated as unknown.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 13) {
                            bitField0_ |= 0x00000001;
                            x_ = input.readFloat();
                        } else if (tag == 21) {
                            bitField0_ |= 0x00000002;
                            y_ = input.readFloat();
                        } else if (tag == 29) {
                            bitField0_ |= 0x00000004;
                            width_ = input.readFloat();
                        } else if (tag == 37) {
                            bitField0_ |= 0x00000008;
                            height_ = input.readFloat();
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, so callers such as the builder's
                        // mergeFrom can keep the fields read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Converts a plain I/O error into an InvalidProtocolBufferException, so
                        // callers see only that type, again carrying the partial message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets any Throwable leave unchanged, without wrapping, even though the constructor
            // declares only InvalidProtocolBufferException.
            throw rethrow(thrown);
        }
    }

    static {
        // Runs after PARSER's initializer because static initializers run in source order; the
        // result has every bit clear and every float at 0.0.
        defaultInstance = new FullRect(true);
        defaultInstance.initFields();
    }

    private void initFields() {
        x_ = 0.0f;
        y_ = 0.0f;
        width_ = 0.0f;
        height_ = 0.0f;
    }

    public boolean hasX() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    /**
     * Returns 0.0 when absent; callers that must tell absence from an explicit zero check hasX
     * first, and the same holds for the other getters.
     */
    public float getX() {
        return x_;
    }

    public boolean hasY() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public float getY() {
        return y_;
    }

    public boolean hasWidth() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public float getWidth() {
        return width_;
    }

    public boolean hasHeight() {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public float getHeight() {
        return height_;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the answer is always true; the -1 check only saves recomputing
        // it.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written. Fields go out in field-number order 1
        // to 4, whatever order they are declared in above.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeFloat(1, x_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeFloat(2, y_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeFloat(3, width_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeFloat(4, height_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Caching is sound because the fields do not change once a message is built.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Each present float costs one tag byte plus four data bytes. A rect with all four
            // fields set is therefore 4 × 5 = 20 bytes, and one with none set is 0.
            size += CodedOutputStream.computeFloatSize(1, x_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeFloatSize(2, y_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeFloatSize(3, width_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeFloatSize(4, height_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Delegates Java serialization to the superclass's replacement object and exposes it
        // publicly.
        return super.writeReplace();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call sites, so no throws clause is needed; the
        // cast is erased, and the original exception object is thrown as is.
        throw (T) thrown;
    }

    /**
     * Mutable counterpart with its own values and presence mask. Setters mark fields present,
     * clear resets all four, and buildPartial takes a snapshot into a new FullRect, so the builder
     * can keep changing afterwards without affecting messages already built.
     */
    public static final class FullRectBuilder
            extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        public FullRectBuilder() {
            maybeForceBuilderInitialization();
        }

        public static FullRectBuilder create() {
            return new FullRectBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // An argument that is not a FullRect fails with ClassCastException.
            return mergeRect((FullRect) other);
        }

        /**
         * Each value goes back to 0.0 and its bit is cleared, so a message built right after this
         * writes zero bytes.
         */
        public FullRectBuilder clear() {
            super.clear();
            x = 0.0f;
            bitField0_ = (bitField0_ & ~0x00000001);
            y = 0.0f;
            bitField0_ = (bitField0_ & ~0x00000002);
            width = 0.0f;
            bitField0_ = (bitField0_ & ~0x00000004);
            height = 0.0f;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        public FullRectBuilder clone() {
            // Copies by way of a built snapshot, so only fields whose bits are set carry over into
            // the new builder.
            return create().mergeRect(buildPartial());
        }

        public FullRect getDefaultInstanceForType() {
            return FullRect.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * FullRect.isInitialized always returns true, so build never throws here and returns the
         * same result as buildPartial.
         */
        public FullRect build() {
            FullRect result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public FullRect buildPartial() {
            FullRect result = new FullRect(this);
            // Presence bits map one to one. Values are copied whether or not their bit is set,
            // which changes nothing because an unset builder value is always 0.0.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.x_ = x;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.y_ = y;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.width_ = width;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            result.height_ = height;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public FullRectBuilder mergeRect(FullRect other) {
            // This is an identity check only: a distinct but empty message still goes through the
            // checks below and changes nothing. A null argument throws NullPointerException at
            // hasX.
            if (other == FullRect.getDefaultInstance()) {
                return this;
            }
            // Only present fields overwrite. For example, merging {x=5} into a builder holding x=1
            // and y=2 leaves x=5 and y=2.
            if (other.hasX()) {
                setX(other.getX());
            }
            if (other.hasY()) {
                setY(other.getY());
            }
            if (other.hasWidth()) {
                setWidth(other.getWidth());
            }
            if (other.hasHeight()) {
                setHeight(other.getHeight());
            }
            return this;
        }

        @Override
        public FullRectBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            try {
                FullRect parsedMessage = null;
                try {
                    // Keeps the catch clause below legal whatever the parser declares.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // If parsing fails, the unfinished message is taken from the exception and
                    // merged in the finally block before the exception continues, so fields read
                    // up to the error stay in this builder.
                    parsedMessage = FullRect.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FullRect) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeRect(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Uses the same bit layout as the message's bitField0_; buildPartial copies it across bit
         * for bit.
         */
        private int bitField0_;

        private float x;

        /**
         * Any float, including 0.0 and NaN, marks the field present and will be written.
         */
        public FullRectBuilder setX(float value) {
            bitField0_ |= 0x00000001;
            x = value;

            return this;
        }

        private float y;

        public FullRectBuilder setY(float value) {
            bitField0_ |= 0x00000002;
            y = value;

            return this;
        }

        private float width;

        public FullRectBuilder setWidth(float value) {
            bitField0_ |= 0x00000004;
            width = value;

            return this;
        }

        private float height;

        public FullRectBuilder setHeight(float value) {
            bitField0_ |= 0x00000008;
            height = value;

            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
