/*
 * Holds one path style setting: a style kind from PathStyleType and a list of float parameters,
 * read from and written to the protobuf lite wire format. Bytes come in through the parseFrom
 * methods, which all delegate to PARSER, whose parsing constructor fills type_ and param_ and then
 * freezes the list. PathStyleProtoBuilder collects values, and buildPartial hands its fields to a
 * new message. Bit 0x1 of each bitField0_ records whether type was set, and isInitialized requires
 * it. writeTo and getSerializedSize emit the same fields back, with param written unpacked.
 */
package com.vallenix.horizon.live.classroom.common.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonProto$PathStyleProto extends
        GeneratedMessageLite implements
        ProtoOrBuilder {
    // Use CommonProto$PathStyleProto.newBuilder() to construct.
    private CommonProto$PathStyleProto(GeneratedMessageLite.Builder builder) {
        super(builder);

    }
    /**
     * Builds an empty shell without running initFields; only the static block calls it, and that
     * block then runs initFields itself.
     */
    private CommonProto$PathStyleProto(boolean noInit) {}

    /**
     * Shared empty message with no type bit set, so hasType and isInitialized are false on it;
     * mergeFromProto treats it, by identity, as a source that changes nothing.
     */
    private static final CommonProto$PathStyleProto defaultInstance;

    public static CommonProto$PathStyleProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public CommonProto$PathStyleProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    private CommonProto$PathStyleProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Local bit 0x2 marks that param_ has been swapped from the shared empty list for a new
        // ArrayList this parse owns; it is never copied into bitField0_.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has ended, so reading stops.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with varint wire type. A number outside 1..4 makes valueOf
                    // return null, so the value is dropped and hasType stays unchanged; if the
                    // field repeats, the last known value wins.
                    case 8: {
                        PathStyleType value = PathStyleType.valueOf(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 0x00000001;
                            this.type_ = value;
                        }
                        break;
                    }
                    // Tag 21 is field 2 sent as one fixed32 float per tag; each occurrence appends
                    // one element, so three such tags give a three-element list in arrival order.
                    case 21: {
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            param_ = new ArrayList<Float>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        param_.add(input.readFloat());
                        break;
                    }
                    // Tag 18 is field 2 in packed form: a byte length followed by raw 4-byte
                    // floats. For a length of 8, the limit admits exactly two readFloat calls
                    // before getBytesUntilLimit reaches 0, and popLimit then restores the outer
                    // bound.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // The list is allocated only when the packed run is non-empty, so a
                        // zero-length run leaves param_ as the empty list.
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                            param_ = new ArrayList<Float>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                          param_.add(input.readFloat());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        // Any other field is skipped; parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                          done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so callers such as the
            // builder's stream mergeFrom can still use what was read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Make it unmodifiable only after parsing attempt
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                param_ = Collections.unmodifiableList(param_);
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Every static parseFrom and parseDelimitedFrom delegates here; AbstractParser wraps
     * parsePartialFrom and, for the non-partial entry points, rejects results whose isInitialized
     * is false.
     */
    public static Parser<CommonProto$PathStyleProto> PARSER = new AbstractParser<CommonProto$PathStyleProto>() {
        @Override
        public CommonProto$PathStyleProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CommonProto$PathStyleProto(input, extensionRegistry);
        }
    };

    @Override
    public Parser<CommonProto$PathStyleProto> getParserForType() {
        return PARSER;
    }

    /**
     * getNumber returns the second constructor argument, which is the number written on the wire.
     */
    public enum PathStyleType implements Internal.EnumLite {
        LineWidth(0, 1),
        LineDash(1, 2),
        LineColor(2, 3),
        FillColor(3, 4);

        PathStyleType(int index, int value) {
            this.value = value;
        }

        /**
         * Lets the protobuf runtime map wire numbers to constants through the same valueOf switch.
         */
        private static Internal.EnumLiteMap<PathStyleType> internalValueMap =
                new Internal.EnumLiteMap<PathStyleType>() {
                    @Override
                    public PathStyleType findValueByNumber(int number) {
                        return PathStyleType.valueOf(number);
                    }
                };

        public static Internal.EnumLiteMap<PathStyleType> internalGetValueMap() {
            return internalValueMap;
        }

        private final int value;

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for any number without a constant, such as 0 or 5; the parsing constructor
         * relies on that null to skip the value.
         */
        public static PathStyleType valueOf(int value) {
            switch (value) {
                case 1: return LineWidth;
                case 2: return LineDash;
                case 3: return LineColor;
                case 4: return FillColor;
                default: return null;
            }
        }

        public static final int LineWidth_VALUE = 1;
        public static final int LineDash_VALUE = 2;
        public static final int LineColor_VALUE = 3;
        public static final int FillColor_VALUE = 4;
    }

    /**
     * Bit 0x1 is set only when a type was parsed or copied from a builder whose type was set.
     * type_ itself always holds a value, LineWidth by default, so check hasType before trusting
     * getType.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private PathStyleType type_;
    /**
     * <code>required PathStyleType type = 1;</code>
     */
    public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required PathStyleType type = 1;</code>
     */
    public PathStyleType getType() {
        return type_;
    }

    public static final int PARAM_FIELD_NUMBER = 2;
    /**
     * Holds either the shared empty list or an unmodifiable wrapper, so getParamList gives callers
     * a read-only view.
     */
    private List<Float> param_;
    /**
     * <code>repeated float param = 2;</code>
     */
    public List<Float> getParamList() {
        return param_;
    }
    /**
     * <code>repeated float param = 2;</code>
     */
    public int getParamCount() {
        return param_.size();
    }
    /**
     * <code>repeated float param = 2;</code>
     */
    public float getParam(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getParamCount()-1; the stored
        // Float is unboxed on return.
        return param_.get(index);
    }

    /**
     * Sets defaults before parsing fills fields, so absent fields read as LineWidth and an empty
     * list.
     */
    private void initFields() {
        type_ = PathStyleType.LineWidth;
        param_ = Collections.emptyList();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true; it stays valid because
     * the message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // type is the only required field, so a message that carries only params is incomplete.
        if (!hasType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before writing; the bytes written do not depend on the
        // returned value.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, type_.getNumber());
        }
        // Each element is written with its own tag 21, never packed, even when it arrived packed
        // under tag 18.
        for (int i = 0; i < param_.size(); i++) {
            output.writeFloat(2, param_.get(i));
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; later calls return the cached total.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeEnumSize(1, type_.getNumber());
        }
        // Each unpacked float costs 4 data bytes plus one tag byte, so these two lines add 5 bytes
        // per element. For LineColor and two params, computeEnumSize(1, 3) is 2 and the params add
        // 10, giving 12.
        size += 4 * getParamList().size();
        size += getParamList().size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      // Delegates Java serialization to the replacement object provided by the protobuf base
      // class.
      return super.writeReplace();
    }

    /**
     * Each parseFrom variant throws InvalidProtocolBufferException on malformed bytes or when type
     * is absent, because PARSER checks isInitialized.
     */
    public static CommonProto$PathStyleProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonProto$PathStyleProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$PathStyleProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonProto$PathStyleProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$PathStyleProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonProto$PathStyleProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CommonProto$PathStyleProto parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can share one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static CommonProto$PathStyleProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CommonProto$PathStyleProto parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonProto$PathStyleProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    static {
        // initFields must run here because the noInit constructor skips it; bitField0_ stays 0, so
        // the default instance has no type set.
        defaultInstance = new CommonProto$PathStyleProto(true);
        defaultInstance.initFields();
    }

    public static PathStyleProtoBuilder newBuilder() {
        return PathStyleProtoBuilder.create();
    }

    @Override
    public PathStyleProtoBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PathStyleProtoBuilder newBuilder(CommonProto$PathStyleProto prototype) {
        // The new builder may share the prototype's unmodifiable param list until it has to change
        // it.
        return newBuilder().mergeFromProto(prototype);
    }

    @Override
    public PathStyleProtoBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart used to assemble a message. In its bitField0_, 0x1 means type was set
     * and 0x2 means param is an ArrayList owned by this builder.
     */
    public static final class PathStyleProtoBuilder extends
            GeneratedMessageLite.Builder<CommonProto$PathStyleProto, PathStyleProtoBuilder> implements
            ProtoOrBuilder {
        // Construct using CommonProto$PathStyleProto.newBuilder()
        public PathStyleProtoBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PathStyleProtoBuilder create() {
            return createInstance();
        }
        public static PathStyleProtoBuilder createInstance() {
            return new PathStyleProtoBuilder();
        }

        public int bitField0_;
        public PathStyleType type = PathStyleType.LineWidth;
        public List<Float> param = Collections.emptyList();

        private void maybeForceBuilderInitialization() {}

        @Override
        public PathStyleProtoBuilder clear() {
            super.clear();
            type = PathStyleType.LineWidth;
            // Clearing both bits makes hasType false and forces a fresh copy on the next list
            // change.
            bitField0_ = (bitField0_ & ~0x00000001);
            param = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public PathStyleProtoBuilder clone() {
            // buildPartial freezes param first, so the clone and this builder share one
            // unmodifiable list, and each copies it before changing it.
            return createInstance().mergeFromProto(buildPartial());
        }

        @Override
        public CommonProto$PathStyleProto getDefaultInstanceForType() {
            return CommonProto$PathStyleProto.getDefaultInstance();
        }

        @Override
        public CommonProto$PathStyleProto build() {
            // Throws UninitializedMessageException when type was never set; buildPartial does not
            // check.
            CommonProto$PathStyleProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CommonProto$PathStyleProto buildPartial() {
            CommonProto$PathStyleProto result = new CommonProto$PathStyleProto(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // type is copied even when unset, so an unset builder yields LineWidth with hasType
            // false.
            result.type_ = type;
            // Freezing the list and clearing bit 0x2 hands it to the message; any later change in
            // this builder must copy it first, so the built message never changes.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                param = Collections.unmodifiableList(param);
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.param_ = param;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            if (!hasType()) {
                return false;
            }
            return true;
        }

        @Override
        public PathStyleProtoBuilder mergeFrom(CommonProto$PathStyleProto other) {
            return mergeFromProto(other);
        }

        @Override
        public PathStyleProtoBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // On a parse error, the finally block still merges the unfinished message before the
            // exception leaves, so fields read before the error remain in the builder.
            CommonProto$PathStyleProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CommonProto$PathStyleProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromProto(parsedMessage);
                }
            }
            return this;
        }
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Rejects null with NullPointerException; otherwise sets bit 0x1 so that build and
         * buildPartial report the type as present.
         */
        public PathStyleProtoBuilder setType(PathStyleType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            type = value;

            return this;
        }

        /**
         * Copy-on-write guard: replaces a shared or empty list with a private ArrayList the first
         * time the builder needs to add to it.
         */
        private void ensureParamIsMutable() {
            if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                param = new ArrayList<Float>(param);
                bitField0_ |= 0x00000002;
            }
        }

        public PathStyleProtoBuilder mergeFromProto(CommonProto$PathStyleProto other) {
            // Identity check against the default instance, which has no type and no params, so
            // merging it would change nothing.
            if (other == CommonProto$PathStyleProto.getDefaultInstance()) return this;
            // A set type overwrites this builder's type; an unset one leaves it alone.
            if (other.hasType()) {
                setType(other.getType());
            }
            if (!other.param_.isEmpty()) {
                // When this builder has no params, it borrows other's list by reference and clears
                // bit 0x2, so a later merge copies before appending. Otherwise the lists are
                // concatenated: [1.0] merged with [2.0, 3.0] gives [1.0, 2.0, 3.0].
                if (param.isEmpty()) {
                    param = other.param_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureParamIsMutable();
                    param.addAll(other.param_);
                }
            }
            return this;
        }
    }
}
