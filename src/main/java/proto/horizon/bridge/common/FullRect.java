/*
 * Holds a rectangle of four optional floats (x, y, width, height) as a protobuf lite message, with
 * a mutable RectBuilder to assemble it and PARSER to read its wire form. Built values go from the
 * RectBuilder setters through buildPartial, which copies them into a new FullRect with the static
 * set*Value helpers. Parsed values enter through the private stream constructor. A presence bit
 * for each field in bitField0_ decides what hasX and the like report, what getSerializedSize
 * counts and what writeTo emits. One shared default instance with no bits set stands for the empty
 * message.
 */
package proto.horizon.bridge.common;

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


public final class FullRect extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class CocosResourceManager {
    }

    /**
     * Wire field numbers, each paired with a presence bit in bitField0_: x 1 with bit 1, y 2 with
     * bit 2, width 3 with bit 4, height 4 with bit 8.
     */
    public static final int HEIGHT_FIELD_NUMBER = 4;
    public static final int WIDTH_FIELD_NUMBER = 3;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared by every static parse method, by getParserForType and by RectBuilder's stream merge;
     * parsePartialFrom builds the message straight from the stream, and the null third argument
     * only selects the forwarding constructor.
     */
    public static Parser<FullRect> PARSER = new AbstractParser<FullRect>() {
        @Override
        public FullRect parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FullRect(input, extensionRegistry, null);
        }
    };
    private static final FullRect defaultInstance;
    /**
     * Cache for isInitialized: -1 until the first call, then 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize: -1 until the first call, then the byte count.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 x, 2 y, 4 width, 8 height. A clear bit hides the field from the has-checks,
     * the size and the output, whatever value is stored.
     */
    private int bitField0_;
    private float height_;
    private float width_;
    private float y_;
    private float x_;

    /**
     * Mutable accumulator with the same four values and presence bits as FullRect. Setters mark
     * bits, clear unmarks them, and build or buildPartial snapshot the current state into a new
     * message, so the builder can be reused afterwards.
     */
    public static final class RectBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        public float x_;
        public float y_;
        public float width_;
        public float height_;

        public RectBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static RectBuilder newInstance() {
            return create();
        }

        public static RectBuilder create() {
            return new RectBuilder();
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Casts and hands off to the FullRect overload; any other message type fails with
            // ClassCastException.
            return mergeFrom((FullRect) other);
        }

        @Override
        public RectBuilder clear() {
            super.clear();
            // Each value returns to 0.0f and its bit is masked off: -2, -3, -5 and -9 are ~1, ~2,
            // ~4 and ~8, so a bitField0_ of 15 drops to 14, 12, 8 and then 0.
            this.x_ = 0.0f;
            this.bitField0_ &= -2;
            this.y_ = 0.0f;
            this.bitField0_ &= -3;
            this.width_ = 0.0f;
            this.bitField0_ &= -5;
            this.height_ = 0.0f;
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        public RectBuilder clone() {
            // Copies through a built snapshot and mergeFrom, so only fields whose bits are set
            // carry over; the new builder's other values stay 0.0f.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public FullRect getDefaultInstanceForType() {
            return FullRect.getDefaultInstance();
        }

        @Override
        public FullRect build() {
            // FullRect has no required fields and its isInitialized always returns true, so this
            // returns the snapshot and the throw is not reached.
            FullRect result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public FullRect buildPartial() {
            // Values are copied whether or not their bits are set, but only the set bits reach the
            // result. After only setX(2.5f), from_bitField0_ is 1, and the result has bits 1, x
            // 2.5 and y, width, height 0.0f, with hasY false.
            FullRect result = new FullRect(this, null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            FullRect.setXValue(result, this.x_);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            FullRect.setYValue(result, this.y_);
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            FullRect.setWidthValue(result, this.width_);
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }
            FullRect.setHeightValue(result, this.height_);
            // Bits are written in one assignment after all four values.
            FullRect.setBitField0(result, to_bitField0_);
            return result;
        }

        public RectBuilder mergeFrom(FullRect other) {
            // Identity check only: an empty message that is not the shared default still runs the
            // checks below and changes nothing, since none of its bits is set.
            if (other == FullRect.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite; an absent field keeps this builder's value
            // and bit.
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
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public RectBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FullRect parsedMessage = null;
            try {
                // On a malformed stream the fields read before the failure are still merged by the
                // finally block before the exception propagates, so the builder can be left partly
                // updated.
                parsedMessage = FullRect.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (FullRect) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Whatever was parsed, even partially, is merged in.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public RectBuilder setX(float value) {
            // Marking the bit makes the value count as present even when it is 0.0f, so it is
            // serialized.
            this.bitField0_ |= 1;
            this.x_ = value;
            return this;
        }

        public RectBuilder setY(float value) {
            this.bitField0_ |= 2;
            this.y_ = value;
            return this;
        }

        public RectBuilder setWidth(float value) {
            this.bitField0_ |= 4;
            this.width_ = value;
            return this;
        }

        public RectBuilder setHeight(float value) {
            this.bitField0_ |= 8;
            this.height_ = value;
            return this;
        }
    }

    static {
        // Made with the constructor that reads nothing, then zeroed by initFields; its bitField0_
        // stays 0, so it reports no fields and serializes to 0 bytes.
        FullRect defaultInstance2 = new FullRect(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    // The last parameter only tells this overload apart.
    public FullRect(CodedInputStream input, ExtensionRegistryLite extensionRegistry, CocosResourceManager marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // The last parameter only tells this overload apart.
    public FullRect(GeneratedMessageLite.Builder builder, CocosResourceManager marker) {
        this(builder);
    }

    private FullRect(GeneratedMessageLite.Builder builder) {
        super(builder);
        // -1 marks both caches as not yet computed.
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private FullRect(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private FullRect(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Values start at 0.0f, so a field missing from the input reads as zero.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Each tag is the field number shifted left 3 plus wire type 5 (32-bit): field
                    // 1 gives 13, 2 gives 21, 3 gives 29, 4 gives 37. A field seen twice keeps its
                    // last value.
                    case 13:
                        this.bitField0_ |= 1;
                        this.x_ = input.readFloat();
                        break;
                    case 21:
                        this.bitField0_ |= 2;
                        this.y_ = input.readFloat();
                        break;
                    case 29:
                        this.bitField0_ |= 4;
                        this.width_ = input.readFloat();
                        break;
                    case 37:
                        this.bitField0_ |= 8;
                        this.height_ = input.readFloat();
                        break;
                    default:
                        // Any other tag is skipped by the superclass; a false return, as for an
                        // end-group tag, also stops the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so RectBuilder.mergeFrom can
            // still merge it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped the same way, keeping only their message text.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * These helpers write fields directly; buildPartial uses them on the new result before
     * returning it.
     */
    public static void setBitField0(FullRect rect, int value) {
        rect.bitField0_ = value;
    }

    public static void setHeightValue(FullRect rect, float value) {
        rect.height_ = value;
    }

    public static void setWidthValue(FullRect rect, float value) {
        rect.width_ = value;
    }

    public static void setXValue(FullRect rect, float value) {
        rect.x_ = value;
    }

    public static void setYValue(FullRect rect, float value) {
        rect.y_ = value;
    }

    private void initFields() {
        this.x_ = 0.0f;
        this.y_ = 0.0f;
        this.width_ = 0.0f;
        this.height_ = 0.0f;
    }

    /**
     * The same instance every time; the builder's mergeFrom compares against it by identity.
     */
    public static FullRect getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public FullRect getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static RectBuilder newBuilder() {
        return RectBuilder.newInstance();
    }

    @Override
    public RectBuilder newBuilderForType() {
        return newBuilder();
    }

    public static RectBuilder newBuilder(FullRect prototype) {
        // Starts from a fresh builder and merges in only the fields present in prototype.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public RectBuilder toBuilder() {
        return newBuilder(this);
    }

    public static FullRect parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        // Reads a varint length prefix, then that many bytes, so several messages can share one
        // stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static FullRect parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static FullRect parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FullRect parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FullRect parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FullRect parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FullRect parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FullRect parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static FullRect parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static FullRect parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Parser<FullRect> getParserForType() {
        return PARSER;
    }

    public boolean hasX() {
        // Reports presence, not value: a field explicitly set to 0.0f still reports true.
        return (this.bitField0_ & 1) == 1;
    }

    public float getX() {
        return this.x_;
    }

    public boolean hasY() {
        return (this.bitField0_ & 2) == 2;
    }

    public float getY() {
        return this.y_;
    }

    public boolean hasWidth() {
        return (this.bitField0_ & 4) == 4;
    }

    public float getWidth() {
        return this.width_;
    }

    public boolean hasHeight() {
        return (this.bitField0_ & 8) == 8;
    }

    public float getHeight() {
        return this.height_;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields, so the first call stores 1 and every call returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Each present field costs one tag byte plus four value bytes, 5 in all, so four present
        // fields give 20 and none give 0.
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeFloatSize(1, this.x_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeFloatSize(2, this.y_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeFloatSize(3, this.width_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeFloatSize(4, this.height_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; what is written depends only on the bits and
        // values.
        getSerializedSize();
        // Fields go out in field-number order, and only those with their bit set, matching the
        // count from getSerializedSize.
        if ((this.bitField0_ & 1) == 1) {
            output.writeFloat(1, this.x_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeFloat(2, this.y_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeFloat(3, this.width_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeFloat(4, this.height_);
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object.
        return super.writeReplace();
    }
}
