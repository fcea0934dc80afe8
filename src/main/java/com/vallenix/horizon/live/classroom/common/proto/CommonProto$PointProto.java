/*
 * Holds a 2-D point message with required float x and y and an optional float width, and converts
 * it to and from the protobuf wire format. Bytes enter through PARSER, whose parsePartialFrom runs
 * the private parsing constructor; every static parseFrom and parseDelimitedFrom overload
 * delegates to PARSER. Values are built the other way through PointBuilder, whose buildPartial
 * copies its fields into a new message through the static setters. Both classes share one bit
 * layout for presence: bit 0 for x, bit 1 for y and bit 2 for width. A message's serialized size
 * and initialization result are cached after the first computation.
 */
package com.vallenix.horizon.live.classroom.common.proto;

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

import app.proto.PointOrBuilder;

public final class CommonProto$PointProto extends GeneratedMessageLite implements PointOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker3 {
    }

    /**
     * Used only to create defaultInstance; it reads nothing, so every presence bit stays clear,
     * all has methods return false and isInitialized is false for the default.
     */
    private CommonProto$PointProto(boolean quick) {
    }

    /**
     * optional float width = 3;
     */
    public static final int WIDTH_FIELD_NUMBER = 3;
    /**
     * required float y = 2;
     */
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * required float x = 1;
     */
    public static final int X_FIELD_NUMBER = 1;
    /**
     * parsePartialFrom does not check required fields; the library's parseFrom methods on
     * AbstractParser reject a result whose isInitialized is false, while parsePartialFrom returns
     * it as is.
     */
    public static Parser<CommonProto$PointProto> PARSER = new AbstractParser() {
        public CommonProto$PointProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CommonProto$PointProto(input, extensionRegistry, null);
        }
    };
    private static final long serialVersionUID = 0L;
    private static final CommonProto$PointProto defaultInstance = new CommonProto$PointProto(true);
    /**
     * Three-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; a size of 0 for an empty message is cached like any other value.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 0x1 for x, 0x2 for y and 0x4 for width; a field counts as set only when its
     * bit is on, whatever its stored value.
     */
    private int bitField0_;
    /**
     * <code>optional float width = 3;</code>
     */
    private float width_;
    /**
     * <code>required float y = 2;</code>
     */
    private float y_;
    /**
     * <code>required float x = 1;</code>
     */
    private float x_;

    /**
     * Reads tags until tag 0 marks the end of input, or until parseUnknownField returns false for
     * a tag it will not skip. Any parse or IO failure is rethrown as
     * InvalidProtocolBufferException carrying this partly filled message, so callers can still
     * merge the fields read so far.
     */
    private CommonProto$PointProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // A tag is the field number shifted left three bits OR the wire type;
                            // floats use wire type 5, so x is (1 << 3) | 5 = 13, y is 21 and width
                            // is 29.
                            case 13:
                                bitField0_ |= 0x00000001;
                                x_ = input.readFloat();
                                break;
                            case 21:
                                bitField0_ |= 0x00000002;
                                y_ = input.readFloat();
                                break;
                            case 29:
                                bitField0_ |= 0x00000004;
                                width_ = input.readFloat();
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private CommonProto$PointProto(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static PointBuilder newBuilder() {
        return PointBuilder.create();
    }

    public static CommonProto$PointProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$PointProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$PointProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CommonProto$PointProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * These static setters write a field straight into a message without touching presence bits;
     * buildPartial uses them and then sets the bits in one call to setBitField0.
     */
    public static void setBitField0(CommonProto$PointProto another, int value) {
        another.bitField0_ = value;
    }

    public static void setWidth(CommonProto$PointProto another, float value) {
        another.width_ = value;
    }

    public static void setX(CommonProto$PointProto another, float value) {
        another.x_ = value;
    }

    public static void setY(CommonProto$PointProto another, float value) {
        another.y_ = value;
    }

    public static CommonProto$PointProto getDefaultInstance() {
        return defaultInstance;
    }

    public static PointBuilder newBuilder(CommonProto$PointProto prototype) {
        // Starts from an empty builder, so only the fields set in prototype are copied across.
        return newBuilder().mergePoint(prototype);
    }

    public static CommonProto$PointProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CommonProto$PointProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonProto$PointProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonProto$PointProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonProto$PointProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonProto$PointProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // At each call site T is inferred as an unchecked type, so a checked exception passes
        // through without a throws clause; the method never returns, and writing throw rethrow(e)
        // only satisfies the compiler's flow analysis.
        throw (T) t;
    }

    private void initFields() {
        x_ = 0F;
        y_ = 0F;
        width_ = 0F;
    }

    public CommonProto$PointProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Parser<CommonProto$PointProto> getParserForType() {
        return PARSER;
    }

    /**
     * Each present float costs one tag byte plus four data bytes, since all field numbers are
     * below 16. With x and y set the size is 5 + 5 = 10 bytes, and with width also set it is 15.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x00000001) == 1) {
            size += CodedOutputStream.computeFloatSize(1, x_);
        }
        if ((bitField0_ & 0x00000002) == 2) {
            size += CodedOutputStream.computeFloatSize(2, y_);
        }
        if ((bitField0_ & 0x00000004) == 4) {
            size += CodedOutputStream.computeFloatSize(3, width_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * <code>optional float width = 3;</code>
     */
    public float getWidth() {
        return width_;
    }

    /**
     * <code>required float x = 1;</code>
     */
    public float getX() {
        return x_;
    }

    /**
     * <code>required float y = 2;</code>
     */
    public float getY() {
        return y_;
    }

    /**
     * <code>optional float width = 3;</code>
     */
    public boolean hasWidth() {
        return (bitField0_ & 0x00000004) == 4;
    }

    /**
     * <code>required float x = 1;</code>
     */
    public boolean hasX() {
        return (bitField0_ & 0x00000001) == 1;
    }

    /**
     * <code>required float y = 2;</code>
     */
    public boolean hasY() {
        return (bitField0_ & 0x00000002) == 2;
    }

    /**
     * Only x and y are required; width may be missing. The result is cached, so a message built
     * with x alone stays false.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasX()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasY()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public PointBuilder newBuilderForType() {
        return newBuilder();
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public PointBuilder toBuilder() {
        return newBuilder(this);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing; the write order of fields 1, 2 and 3
        // matches getSerializedSize.
        getSerializedSize();
        if ((bitField0_ & 0x00000001) == 1) {
            output.writeFloat(1, x_);
        }
        if ((bitField0_ & 0x00000002) == 2) {
            output.writeFloat(2, y_);
        }
        if ((bitField0_ & 0x00000004) == 4) {
            output.writeFloat(3, width_);
        }
    }

    /**
     * Mutable counterpart of the message, with public value fields and a bitField that uses the
     * message's bit layout.
     */
    public static final class PointBuilder extends GeneratedMessageLite.Builder implements PointOrBuilder {
        /**
         * <code>optional float width = 3;</code>
         */
        public float width;
        /**
         * <code>required float x = 1;</code>
         */
        public float x;
        /**
         * <code>required float y = 2;</code>
         */
        public float y;
        public int bitField;

        public PointBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Casts without checking, so passing any other message type throws ClassCastException.
         */
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergePoint((CommonProto$PointProto) other);
        }

        public static PointBuilder create() {
            return newInstance();
        }

        public static PointBuilder newInstance() {
            return new PointBuilder();
        }

        /**
         * For example, a builder with only setX(1f) called fails here because y is missing;
         * buildPartial would return that message instead.
         */
        public CommonProto$PointProto build() {
            CommonProto$PointProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * All three values are copied whether or not they were set, but only the bits that are on
         * carry over. After setX(2f) alone the result has x = 2, y = 0 and bitField0_ = 0x1, so
         * hasY is false.
         */
        public CommonProto$PointProto buildPartial() {
            CommonProto$PointProto result = new CommonProto$PointProto(this);
            int from_bitField0_ = bitField;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) == 1) {
                to_bitField0_ |= 0x00000001;
            }
            CommonProto$PointProto.setX(result, x);
            if ((from_bitField0_ & 0x00000002) == 2) {
                to_bitField0_ |= 0x00000002;
            }
            CommonProto$PointProto.setY(result, y);
            if ((from_bitField0_ & 0x00000004) == 4) {
                to_bitField0_ |= 0x00000004;
            }
            CommonProto$PointProto.setWidth(result, width);
            setBitField0(result, to_bitField0_);
            return result;
        }

        /**
         * Resets each value to 0 and clears its bit, so a reused builder fails isInitialized until
         * x and y are set again.
         */
        public PointBuilder clear() {
            super.clear();
            x = 0F;
            bitField = (bitField & ~0x00000001);
            y = 0F;
            bitField = (bitField & ~0x00000002);
            width = 0F;
            bitField = (bitField & ~0x00000004);
            return this;
        }

        public PointBuilder clone() {
            // Goes through buildPartial and mergePoint, so a field whose bit is clear comes back
            // as 0 in the copy, even if this builder holds another value for it.
            return newInstance().mergePoint(buildPartial());
        }

        public CommonProto$PointProto getDefaultInstanceForType() {
            return CommonProto$PointProto.getDefaultInstance();
        }

        public boolean hasX() {
            return (bitField & 0x00000001) == 1;
        }

        public boolean hasY() {
            return (bitField & 0x00000002) == 2;
        }

        /**
         * Copies only fields the other message has set, so a later merge overwrites earlier values
         * and unset fields keep the builder's current values; the default instance is skipped at
         * once because it has no fields set.
         */
        public PointBuilder mergePoint(CommonProto$PointProto other) {
            if (other == CommonProto$PointProto.getDefaultInstance()) {
                return this;
            }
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

        /**
         * Not cached, unlike the message's version, because the builder's bits keep changing.
         */
        public final boolean isInitialized() {
            if (!hasX()) {
                return false;
            }
            if (!hasY()) {
                return false;
            }
            return true;
        }

        /**
         * On a parse failure the unfinished message is still merged in the finally block before
         * the exception continues, so this builder keeps every field read before the error.
         */
        public PointBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            try {
                CommonProto$PointProto parsedMessage = null;
                try {
                    parsedMessage = CommonProto$PointProto.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CommonProto$PointProto) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergePoint(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * <code>optional float width = 3;</code>
         */
        public PointBuilder setWidth(float value) {
            // Turns on bit 0x4 so buildPartial carries the value over as present, even when the
            // value is 0.
            bitField |= 0x00000004;
            width = value;
            return this;
        }

        /**
         * <code>required float x = 1;</code>
         */
        public PointBuilder setX(float value) {
            bitField |= 0x00000001;
            x = value;
            return this;
        }

        /**
         * <code>required float y = 2;</code>
         */
        public PointBuilder setY(float value) {
            bitField |= 0x00000002;
            y = value;
            return this;
        }
    }

    static {
        // Sets the default instance's values to zero; its presence bits stay clear.
        defaultInstance.initFields();
    }

    /**
     * Public entry used by PARSER to reach the private parsing constructor; the marker argument is
     * ignored.
     */
    public CommonProto$PointProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker3 marker) {
        this(input, extensionRegistry);
    }

    /**
     * Forwards to the private builder constructor; the marker argument is ignored.
     */
    public CommonProto$PointProto(GeneratedMessageLite.Builder builder, ConstructorMarker3 marker) {
        this(builder);
    }
}
