/*
 * Holds an area id string, a stroke string and a float scroll position as a lite protocol-buffer
 * message, with the presence of each field tracked by one bit in a shared mask. The nested builder
 * collects values and presence bits, and buildPartial hands them to a new message through the
 * static raw setters at the end of the class. PARSER rebuilds a message from bytes through the
 * streaming constructor, which reads tagged fields until the input ends. The two string fields are
 * stored as either String or ByteString, and their getters switch lazily between the two; the
 * initialization check and the serialized size are each computed once and memoized.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

import protocol.HorizonStrokeInfoOrBuilder;

public final class HorizonStrokeInfo extends GeneratedMessageLite
        implements HorizonStrokeInfoOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class HorizonStrokeInfoMarker {
    }

    // Use HorizonStrokeInfo.newBuilder() to construct.
    private HorizonStrokeInfo(GeneratedMessageLite.Builder<HorizonStrokeInfo, ?> builder) {
        super(builder);

    }

    // The marker parameter only tells this constructor apart from the private one.
    public HorizonStrokeInfo(GeneratedMessageLite.Builder builder, HorizonStrokeInfoMarker marker) {
        // Reached from buildPartial with a null marker, which is never read.
        this(builder);
    }

    /**
     * Leaves the string fields null and every bit clear, so it is fit only for the default
     * instance, which the static block fills right after.
     */
    private HorizonStrokeInfo(boolean noInit) {
    }

    private static final HorizonStrokeInfo defaultInstance;

    public static HorizonStrokeInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public HorizonStrokeInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    static {
        // initFields must run here: without it areaId_ and stroke_ stay null, and getAreaId would
        // throw NullPointerException when it calls toStringUtf8 on the null value.
        defaultInstance = new HorizonStrokeInfo(true);
        defaultInstance.initFields();
    }

    /**
     * Presence mask: 0x1 is areaId, 0x2 is stroke and 0x4 is scrollTop. A set bit means the field
     * was read or assigned even if the value equals the default, so an empty areaId with 0x1 set
     * is still written.
     */
    private int bitField0_;
    public static final int AREAID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the ByteString read from the wire; the two getters below convert
     * between them and cache the result in this field.
     */
    private java.lang.Object areaId_;

    public boolean hasAreaId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes a ByteString on first read and caches the String only when the bytes are valid
     * UTF-8. Invalid bytes are decoded again on each call, and the original bytes stay in place,
     * so serialization writes them back unchanged.
     */
    public String getAreaId() {
        java.lang.Object ref = areaId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                areaId_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a String once and swaps the ByteString into the field, so later writes and size
     * computations reuse it; a later getAreaId decodes from those bytes again.
     */
    public ByteString
    getAreaIdBytes() {
        java.lang.Object ref = areaId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            areaId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STROKE_FIELD_NUMBER = 2;
    private java.lang.Object stroke_;

    public boolean hasStroke() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy String and ByteString caching as getAreaId, applied to stroke_.
     */
    public String getStroke() {
        java.lang.Object ref = stroke_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                stroke_ = s;
            }
            return s;
        }
    }

    public ByteString
    getStrokeBytes() {
        java.lang.Object ref = stroke_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            stroke_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SCROLLTOP_FIELD_NUMBER = 3;
    /**
     * Sent as a fixed 32-bit float, so when present it always costs four bytes plus one tag byte.
     */
    private float scrollTop_;

    public boolean hasScrollTop() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public float getScrollTop() {
        return scrollTop_;
    }

    /**
     * Sets defaults without touching bitField0_, so every has method still reports false after
     * this.
     */
    private void initFields() {
        areaId_ = "";
        stroke_ = "";
        scrollTop_ = 0F;
    }

    /**
     * -1 means not yet checked and 1 means initialized; with no required fields the check always
     * ends at 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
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
        // Fills memoizedSerializedSize before any bytes are written; the returned value is not
        // used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getAreaIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getStrokeBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeFloat(3, scrollTop_);
        }
    }

    /**
     * -1 means not yet computed; after the first call the stored value is returned without looking
     * at the fields again.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: areaId "ab" costs 1 tag byte, 1 length byte and 2 data bytes (4 in all); a set
        // scrollTop adds 1 tag byte and 4 float bytes (5), giving 9.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getAreaIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getStrokeBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeFloatSize(3, scrollTop_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        // Java serialization is handed to the superclass's replacement object.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload passes straight to PARSER, which throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static HorizonStrokeInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonStrokeInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonStrokeInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonStrokeInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonStrokeInfo parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonStrokeInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can sit back to
     * back on one stream; returns null if the stream is already at its end.
     */
    public static HorizonStrokeInfo parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static HorizonStrokeInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HorizonStrokeInfo parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonStrokeInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static HorizonStrokeInfoBuilder newBuilder() {
        return HorizonStrokeInfoBuilder.newInstance();
    }

    @Override
    public HorizonStrokeInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges in only the fields whose presence bits are set in
     * prototype.
     */
    public static HorizonStrokeInfoBuilder newBuilder(HorizonStrokeInfo prototype) {
        return newBuilder().mergeInfo(prototype);
    }

    @Override
    public HorizonStrokeInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    public static final class HorizonStrokeInfoBuilder extends
            GeneratedMessageLite.Builder
            implements HorizonStrokeInfoOrBuilder {
        /**
         * Uses the same bit layout as the message's bitField0_; buildPartial carries the set bits
         * across.
         */
        public int bitField0_;

        public float scrollTop_;

        /**
         * Starts as an empty String; a merge may replace it with a ByteString taken unchanged from
         * another message.
         */
        public java.lang.Object areaId_ = "";

        public java.lang.Object stroke_ = "";

        public static HorizonStrokeInfoBuilder newInstance() {
            return create();
        }

        public static HorizonStrokeInfoBuilder create() {
            return new HorizonStrokeInfoBuilder();
        }

        public HorizonStrokeInfoBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets each field to its default and clears its bit, so a reused builder then builds a
         * message with nothing set.
         */
        @Override
        public HorizonStrokeInfoBuilder clear() {
            super.clear();
            areaId_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            stroke_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            scrollTop_ = 0F;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        @Override
        public HorizonStrokeInfoBuilder clone() {
            // Copies through a built snapshot, so the clone and this builder share only immutable
            // String, ByteString and float values.
            return create().mergeInfo(buildPartial());
        }

        @Override
        public HorizonStrokeInfo getDefaultInstanceForType() {
            return HorizonStrokeInfo.getDefaultInstance();
        }

        @Override
        public HorizonStrokeInfo build() {
            // isInitialized is true in every case here, so build never throws and returns what
            // buildPartial returns.
            HorizonStrokeInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HorizonStrokeInfo buildPartial() {
            // All three values are copied whether or not they are present. A value assigned to a
            // public field without its bit is carried over but never written, because writeTo
            // checks the bit.
            HorizonStrokeInfo result = new HorizonStrokeInfo(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            HorizonStrokeInfo.setAreaIdValue(result, areaId_);
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            HorizonStrokeInfo.setStrokeValue(result, stroke_);
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            HorizonStrokeInfo.setScrollTopValue(result, scrollTop_);
            // Runs last, replacing the mask the constructor left with the bits gathered above.
            HorizonStrokeInfo.setBitField(result, to_bitField0_);
            return result;
        }

        @Override
        public HorizonStrokeInfoBuilder mergeFrom(
                GeneratedMessageLite other) {
            // Throws ClassCastException if other is not a HorizonStrokeInfo.
            return mergeInfo((HorizonStrokeInfo) other);
        }

        public HorizonStrokeInfoBuilder mergeInfo(HorizonStrokeInfo other) {
            // Merging the default instance changes nothing, so an identity check skips it.
            if (other == HorizonStrokeInfo.getDefaultInstance()) return this;
            if (other.hasAreaId()) {
                bitField0_ |= 0x00000001;
                // Takes the raw String or ByteString without converting, so a merge does no UTF-8
                // work.
                areaId_ = HorizonStrokeInfo.areaIdValue(other);

            }
            if (other.hasStroke()) {
                bitField0_ |= 0x00000002;
                stroke_ = HorizonStrokeInfo.strokeValue(other);

            }
            if (other.hasScrollTop()) {
                // setScrollTop sets bit 0x4 along with the value.
                setScrollTop(other.getScrollTop());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public HorizonStrokeInfoBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            HorizonStrokeInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is still merged in the finally block
                // before the exception goes on, so fields read before the error stay in this
                // builder.
                parsedMessage = (HorizonStrokeInfo) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeInfo(parsedMessage);
                }
            }
            return this;
        }

        public HorizonStrokeInfoBuilder setScrollTop(float value) {
            bitField0_ |= 0x00000004;
            scrollTop_ = value;

            return this;
        }

    }

    public static Parser<HorizonStrokeInfo> PARSER =
            new AbstractParser<HorizonStrokeInfo>() {
                @Override
                public HorizonStrokeInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // The null marker only selects the public streaming constructor.
                    return new HorizonStrokeInfo(input, extensionRegistry, null);
                }
            };

    @Override
    public Parser<HorizonStrokeInfo> getParserForType() {
        return PARSER;
    }

    // The marker parameter only tells this constructor apart from the private one.
    public HorizonStrokeInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            HorizonStrokeInfoMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private HorizonStrokeInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from defaults, so absent fields read as empty strings and 0 with their bits
        // clear.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // A tag is (field number << 3) | wire type; readTag returns 0 at end of input,
                // which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unknown tags go to parseUnknownField, and a false result (as for an
                    // end-group tag) stops reading. Placing this label before the cases does not
                    // change which case matches.
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2, field 1 as length-delimited bytes, kept as a ByteString
                    // until getAreaId decodes it.
                    case 10: {
                        bitField0_ |= 0x00000001;
                        areaId_ = input.readBytes();
                        break;
                    }
                    // 18 = (2 << 3) | 2, field 2 as length-delimited bytes.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        stroke_ = input.readBytes();
                        break;
                    }
                    // 29 = (3 << 3) | 5, field 3 as a fixed 32-bit value; field 3 sent with any
                    // other wire type falls to default instead.
                    case 29: {
                        bitField0_ |= 0x00000004;
                        scrollTop_ = input.readFloat();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so the builder's mergeFrom can keep what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    // Raw field access used by the builder.
    public static java.lang.Object areaIdValue(HorizonStrokeInfo info) {
        // Returns the stored String or ByteString as is; getAreaId and getAreaIdBytes are the
        // readers that convert.
        return info.areaId_;
    }

    public static java.lang.Object strokeValue(HorizonStrokeInfo info) {
        return info.stroke_;
    }

    public static void setAreaIdValue(HorizonStrokeInfo info, java.lang.Object areaId) {
        info.areaId_ = areaId;
    }

    /**
     * Overwrites the whole presence mask instead of adding bits.
     */
    public static void setBitField(HorizonStrokeInfo info, int bitField) {
        info.bitField0_ = bitField;
    }

    public static void setScrollTopValue(HorizonStrokeInfo info, float scrollTop) {
        info.scrollTop_ = scrollTop;
    }

    public static void setStrokeValue(HorizonStrokeInfo info, java.lang.Object stroke) {
        info.stroke_ = stroke;
    }
}
