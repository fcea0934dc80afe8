/*
 * Holds a point as a protobuf lite message of three optional floats (x, y and width), with
 * PointBuilder to assemble it and PARSER to read its wire form. Built values go from the
 * PointBuilder setters through buildPartial, which copies them into a new PointProto with the
 * static set*Value helpers. Parsed values enter through the private stream constructor. Presence
 * bits in bitField0_ (1 x, 2 y, 4 width) decide what hasX and the like report, what
 * getSerializedSize counts and what writeTo emits. One shared default instance with no bits set
 * stands for the empty message, and mergePoint skips it by identity.
 */
package proto.horizon.bridge.common;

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

import ug.PointProtoOrBuilder;

public final class PointProto extends GeneratedMessageLite implements PointProtoOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class BuilderMarker {
    }

    /**
     * Wire field numbers, paired with presence bits 1, 2 and 4 in the same order.
     */
    public static final int WIDTH_FIELD_NUMBER = 3;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Used by every static parse method, by getParserForType and by PointBuilder's stream merge;
     * the null third argument only selects the forwarding constructor.
     */
    public static Parser<PointProto> PARSER = new AbstractParser<PointProto>() {
        @Override
        public PointProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PointProto(input, extensionRegistry, null);
        }
    };
    private static final PointProto defaultInstance;
    /**
     * Cache for isInitialized: -1 until the first call, then 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize: -1 until the first call, then the byte count.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 x, 2 y, 4 width. A clear bit hides the field from the has-checks, the size
     * and the output, whatever value is stored.
     */
    private int bitField0_;
    private float width_;
    private float y_;
    private float x_;

    /**
     * Mutable accumulator with the same three values and bits as PointProto; each build snapshots
     * the current state, so the builder stays usable afterwards.
     */
    public static final class PointBuilder extends GeneratedMessageLite.Builder implements PointProtoOrBuilder {
        public int bitField0_;
        public float x_;
        public float y_;
        public float width_;

        public PointBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static PointBuilder newInstance() {
            return create();
        }

        public static PointBuilder create() {
            return new PointBuilder();
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Casts and hands off to mergePoint; any other message type fails with
            // ClassCastException.
            return mergePoint((PointProto) other);
        }

        @Override
        public PointBuilder clear() {
            super.clear();
            // -2, -3 and -5 are ~1, ~2 and ~4, so a bitField0_ of 7 drops to 6, 4 and then 0 as
            // each value is reset to 0.0f.
            this.x_ = 0.0f;
            this.bitField0_ &= -2;
            this.y_ = 0.0f;
            this.bitField0_ &= -3;
            this.width_ = 0.0f;
            this.bitField0_ &= -5;
            return this;
        }

        @Override
        public PointBuilder clone() {
            // Copies through a built snapshot, so only present fields carry over into the new
            // builder.
            return create().mergePoint(buildPartial());
        }

        @Override
        public PointProto getDefaultInstanceForType() {
            return PointProto.getDefaultInstance();
        }

        @Override
        public PointProto build() {
            // PointProto has no required fields and its isInitialized always returns true, so the
            // snapshot is returned.
            PointProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public PointProto buildPartial() {
            // Values are copied whether or not their bits are set, but only the set bits carry
            // over. After setY(1f) and setWidth(3f), from_bitField0_ is 6, so the result has bits
            // 6, x 0.0f and hasX false.
            PointProto result = new PointProto(this, null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            PointProto.setXValue(result, this.x_);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            PointProto.setYValue(result, this.y_);
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            PointProto.setWidthValue(result, this.width_);
            // Bits are written in one assignment after all three values.
            PointProto.setBitField0(result, to_bitField0_);
            return result;
        }

        public PointBuilder mergePoint(PointProto other) {
            // Identity check only: another empty message still runs the checks below and changes
            // nothing, since none of its bits is set.
            if (other == PointProto.getDefaultInstance()) {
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
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public PointBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PointProto parsedMessage = null;
            try {
                // Fields read before a parse failure are still merged by the finally block before
                // the exception propagates, so the builder can be left partly updated.
                parsedMessage = PointProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PointProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Whatever was parsed, even partially, is merged in.
                if (parsedMessage != null) {
                    mergePoint(parsedMessage);
                }
            }
            return this;
        }

        public PointBuilder setX(float value) {
            // Marking the bit makes even a 0.0f value count as present and be serialized.
            this.bitField0_ |= 1;
            this.x_ = value;
            return this;
        }

        public PointBuilder setY(float value) {
            this.bitField0_ |= 2;
            this.y_ = value;
            return this;
        }

        public PointBuilder setWidth(float value) {
            this.bitField0_ |= 4;
            this.width_ = value;
            return this;
        }
    }

    static {
        // Made with the constructor that reads nothing, then zeroed by initFields; its bitField0_
        // stays 0, so it reports no fields and serializes to 0 bytes.
        PointProto defaultInstance2 = new PointProto(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    // The last parameter only tells this overload apart.
    public PointProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // The last parameter only tells this overload apart.
    public PointProto(GeneratedMessageLite.Builder builder, BuilderMarker marker) {
        this(builder);
    }

    private PointProto(GeneratedMessageLite.Builder builder) {
        super(builder);
        // -1 marks both caches as not yet computed.
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private PointProto(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private PointProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Values start at 0.0f, so a missing field reads as zero.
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
                    // Tags are the field number shifted left 3 plus wire type 5: fields 1, 2 and 3
                    // give 13, 21 and 29. A field seen twice keeps its last value. Tag 37 (field
                    // 4) is not listed, so FullRect's height would be skipped as unknown here.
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
                    default:
                        // Other tags are skipped by the superclass; a false return, as for an
                        // end-group tag, stops the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so PointBuilder.mergeFrom can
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
    public static void setBitField0(PointProto proto, int value) {
        proto.bitField0_ = value;
    }

    public static void setWidthValue(PointProto proto, float value) {
        proto.width_ = value;
    }

    public static void setXValue(PointProto proto, float value) {
        proto.x_ = value;
    }

    public static void setYValue(PointProto proto, float value) {
        proto.y_ = value;
    }

    private void initFields() {
        this.x_ = 0.0f;
        this.y_ = 0.0f;
        this.width_ = 0.0f;
    }

    /**
     * The same instance every time; mergePoint compares against it by identity.
     */
    public static PointProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public PointProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static PointBuilder newBuilder() {
        return PointBuilder.newInstance();
    }

    @Override
    public PointBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PointBuilder newBuilder(PointProto prototype) {
        // Starts from a fresh builder and merges in only the fields present in prototype.
        return newBuilder().mergePoint(prototype);
    }

    @Override
    public PointBuilder toBuilder() {
        return newBuilder(this);
    }

    public static PointProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        // Reads a varint length prefix, then that many bytes, so several messages can share one
        // stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static PointProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PointProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PointProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PointProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PointProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PointProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static PointProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static PointProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static PointProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Parser<PointProto> getParserForType() {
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
        // Each present field costs a one-byte tag plus four value bytes; all three present give 15
        // bytes, none give 0.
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
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; only fields with their bit set are written, in
        // field-number order.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeFloat(1, this.x_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeFloat(2, this.y_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeFloat(3, this.width_);
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
}
