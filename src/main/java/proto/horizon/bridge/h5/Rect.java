/*
 * A protocol buffer lite message holding four optional float edges: left, top, right and bottom,
 * with field numbers 1 to 4. Each edge has a presence bit in bitField0_ (0x1, 0x2, 0x4, 0x8). A
 * message is filled either by RectBuilder.buildPartial, which copies the builder's floats and bits
 * through the public static setters, or by the stream constructor that PARSER calls, which reads
 * tagged floats and sets bits as it goes. writeTo and getSerializedSize emit or count only fields
 * whose bit is set, so a field whose bit is clear never reaches the wire even if its float is
 * non-zero.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;


public final class Rect extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class RoomUi {
    }

    // Use Rect.newBuilder() to construct.
    private Rect(GeneratedMessageLite.Builder builder) {
        super(builder);

    }

    /**
     * Forwards to the private builder constructor; the marker is ignored, and buildPartial passes
     * null for it.
     */
    public Rect(GeneratedMessageLite.Builder builder, RoomUi marker) {
        this(builder);
    }

    /**
     * Forwards to the private stream-parsing constructor; PARSER passes null as the marker.
     */
    public Rect(CodedInputStream input, ExtensionRegistryLite extensionRegistry, RoomUi marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Leaves every field at its Java default and the bit mask at 0; only the static block uses it,
     * to make the default instance.
     */
    private Rect(boolean noInit) {
    }

    /**
     * Assigned once in the static block below; mergeRect compares against it by identity to skip
     * merging.
     */
    private static final Rect defaultInstance;

    public static Rect getDefaultInstance() {
        return defaultInstance;
    }

    public Rect getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final int LEFT_FIELD_NUMBER = 1;
    private float left_;

    /**
     * <code>optional float left = 1;</code>
     */
    public boolean hasLeft() {
        // getLeft can return 0F while this is false, so callers that must tell an absent edge from
        // a zero edge have to check this first.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional float left = 1;</code>
     */
    public float getLeft() {
        return left_;
    }

    public static final int TOP_FIELD_NUMBER = 2;
    private float top_;

    /**
     * <code>optional float top = 2;</code>
     */
    public boolean hasTop() {
        // Same pattern as hasLeft with bit 0x2; right and bottom use 0x4 and 0x8.
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional float top = 2;</code>
     */
    public float getTop() {
        return top_;
    }

    public static final int RIGHT_FIELD_NUMBER = 3;
    private float right_;

    /**
     * <code>optional float right = 3;</code>
     */
    public boolean hasRight() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional float right = 3;</code>
     */
    public float getRight() {
        return right_;
    }

    public static final int BOTTOM_FIELD_NUMBER = 4;
    private float bottom_;

    /**
     * <code>optional float bottom = 4;</code>
     */
    public boolean hasBottom() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional float bottom = 4;</code>
     */
    public float getBottom() {
        return bottom_;
    }

    /**
     * buildPartial calls this after the four value setters, replacing the whole mask rather than
     * OR-ing into it.
     */
    public static void setBitField0(Rect rect, int bitField0_) {
        rect.bitField0_ = bitField0_;
    }

    /**
     * The value setters write the float without touching any presence bit; the mask passed to
     * setBitField0 alone decides whether the value is serialized.
     */
    public static void setBottom(Rect rect, float bottom_) {
        rect.bottom_ = bottom_;
    }

    public static void setLeft(Rect rect, float left_) {
        rect.left_ = left_;
    }

    public static void setRight(Rect rect, float right_) {
        rect.right_ = right_;
    }

    public static void setTop(Rect rect, float top_) {
        rect.top_ = top_;
    }

    /**
     * Run before stream parsing, so an edge missing from the input reads as 0F, and on the default
     * instance.
     */
    private void initFields() {
        left_ = 0F;
        top_ = 0F;
        right_ = 0F;
        bottom_ = 0F;
    }

    /**
     * Here -1 means not yet computed and 1 means true; no fields are required, so the answer is
     * always true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending field-number order, each only when its presence bit is set.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the serialized size before writing; the returned value itself is not
        // used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeFloat(1, left_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeFloat(2, top_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeFloat(3, right_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeFloat(4, bottom_);
        }
    }

    /**
     * A value of -1 means the size has not been computed; once set it is returned unchanged on
     * later calls.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each present float costs a one-byte tag plus four fixed bytes: field 1 gives tag 13, so
        // 5 bytes. All four set gives 20 bytes; left and bottom alone give 10.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeFloatSize(1, left_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeFloatSize(2, top_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeFloatSize(3, right_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeFloatSize(4, bottom_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which builds the message through the
     * stream constructor.
     */
    public static Rect parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Rect parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Rect parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Rect parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Rect parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Rect parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then only that many bytes, so several messages can share
     * one stream.
     */
    public static Rect parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Rect parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Rect parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static Rect parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RectBuilder newBuilder() {
        return RectBuilder.create();
    }

    public RectBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields whose presence bits are set; passing the default instance yields an
     * empty builder.
     */
    public static RectBuilder newBuilder(Rect prototype) {
        return newBuilder().mergeRect(prototype);
    }

    public RectBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Holds the presence bits: 0x1 left, 0x2 top, 0x4 right and 0x8 bottom.
     */
    private int bitField0_;

    static {
        // The default instance has all four edges at 0F and no presence bits set.
        defaultInstance = new Rect(true);
        defaultInstance.initFields();
    }

    /**
     * A mutable builder whose public bitField mirrors the message's presence bits; buildPartial
     * turns its state into a new Rect.
     */
    public static final class RectBuilder extends
            GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder {
        // Construct using Rect.newBuilder()
        public RectBuilder() {
            maybeForceBuilderInitialization();
        }

        public static RectBuilder create() {
            return createInstance();
        }

        public static RectBuilder createInstance() {
            return new RectBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Narrows the argument with a cast, so a message of any other type throws
            // ClassCastException.
            return mergeRect((Rect) other);
        }

        public RectBuilder clear() {
            // Clears each bit along with its value, so a later buildPartial marks no field as
            // present.
            super.clear();
            left_ = 0F;
            bitField &= ~0x00000001;
            top_ = 0F;
            bitField &= ~0x00000002;
            right_ = 0F;
            bitField &= ~0x00000004;
            bottom_ = 0F;
            bitField &= ~0x00000008;
            return this;
        }

        public RectBuilder clone() {
            // Snapshots the current state and merges it into a fresh builder; fields without a bit
            // stay at 0F in the copy.
            return createInstance().mergeRect(buildPartial());
        }

        public Rect getDefaultInstanceForType() {
            return Rect.getDefaultInstance();
        }

        public Rect build() {
            // isInitialized on Rect always returns true, so the exception branch is never reached
            // with the current fields.
            Rect result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public Rect buildPartial() {
            // Passes the builder to the superclass constructor; the null marker only selects this
            // overload.
            Rect result = new Rect(this, null);
            // Bits are copied one at a time while values are copied unconditionally. For example,
            // a bitField of 0x5 yields a mask of 0x5: top_ is still copied, but hasTop is false.
            int from_bitField0_ = bitField;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            Rect.setLeft(result, left_);
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            Rect.setTop(result, top_);
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            Rect.setRight(result, right_);
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000008;
            }
            Rect.setBottom(result, bottom_);
            Rect.setBitField0(result, to_bitField0_);
            return result;
        }

        public RectBuilder mergeRect(Rect other) {
            // The default instance has no bits set, so returning early gives the same result as
            // merging it.
            if (other == Rect.getDefaultInstance()) return this;
            // Only present fields overwrite. A builder holding left=1 merged with a message
            // holding only top=2 ends with left=1 and top=2.
            if (other.hasLeft()) {
                setLeft(other.getLeft());
            }
            if (other.hasTop()) {
                setTop(other.getTop());
            }
            if (other.hasRight()) {
                setRight(other.getRight());
            }
            if (other.hasBottom()) {
                setBottom(other.getBottom());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public RectBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Rect parsedMessage = null;
            try {
                // On success the finally block merges the parsed message. On failure, whatever was
                // read before the error is merged and the exception is still rethrown.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (Rect) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeRect(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the same bit layout as bitField0_ on Rect.
         */
        public int bitField;

        public float left_;

        /**
         * Sets the bit even when value is 0F, so an explicit zero is still serialized.
         */
        public RectBuilder setLeft(float value) {
            bitField |= 0x00000001;
            left_ = value;

            return this;
        }

        public float top_;

        public RectBuilder setTop(float value) {
            bitField |= 0x00000002;
            top_ = value;

            return this;
        }

        public float right_;

        public RectBuilder setRight(float value) {
            bitField |= 0x00000004;
            right_ = value;

            return this;
        }

        public float bottom_;

        public RectBuilder setBottom(float value) {
            bitField |= 0x00000008;
            bottom_ = value;

            return this;
        }
    }

    /**
     * parsePartialFrom builds through the stream constructor and returns the result without an
     * isInitialized check.
     */
    public static com.google.protobuf.Parser<Rect> PARSER =
            new com.google.protobuf.AbstractParser<Rect>() {
                public Rect parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new Rect(input, extensionRegistry, null);
                }
            };

    private Rect(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Zeroes the fields first so that edges absent from the input read as 0F.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits OR the wire type, which is 5
                // for 32-bit values: 1 gives 13, 2 gives 21, 3 gives 29 and 4 gives 37. A tag of 0
                // means the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognized tags are skipped; when parseUnknownField returns false the
                        // loop stops.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 13: {
                        // If a field appears more than once, each later occurrence overwrites the
                        // earlier one, so the last value wins.
                        bitField0_ |= 0x00000001;
                        left_ = input.readFloat();
                        break;
                    }
                    case 21: {
                        bitField0_ |= 0x00000002;
                        top_ = input.readFloat();
                        break;
                    }
                    case 29: {
                        bitField0_ |= 0x00000004;
                        right_ = input.readFloat();
                        break;
                    }
                    case 37: {
                        bitField0_ |= 0x00000008;
                        bottom_ = input.readFloat();
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that RectBuilder.mergeFrom can recover what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped with the same message text and carry the partial
            // message too.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed.
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the shared PARSER used by every parseFrom overload.
     */
    public com.google.protobuf.Parser<Rect> getParserForType() {
        return PARSER;
    }
}
