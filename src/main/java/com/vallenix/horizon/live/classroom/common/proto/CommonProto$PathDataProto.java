/*
 * Holds one message with a required enum type and a list of float parameters, encoded with the
 * protocol buffers lite runtime. Bytes come in through PARSER and the static parse methods, which
 * call the stream constructor. That constructor reads tags until end of input, takes the floats
 * either packed or one per tag, and makes the list unmodifiable when done. PathDataProtoBuilder
 * also makes messages: its buildPartial passes its fields to the new message through the static
 * setters. writeTo and getSerializedSize write field 1 only when its presence bit is set, write
 * each float under its own tag, and cache the size after the first call.
 */
package com.vallenix.horizon.live.classroom.common.proto;

import com.google.protobuf.AbstractMessageLite;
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
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class CommonProto$PathDataProto extends GeneratedMessageLite implements VectorProtoOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }

    /**
     * Bit 0x1 records that the type was set, either from input or by the builder; hasType, writeTo
     * and getSerializedSize all test it.
     */
    private int bitFields;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Holds Rect when the field is absent, so only hasType can tell an explicit Rect from a
     * missing type.
     */
    private PathType pathType;
    public static final int PARAM_FIELD_NUMBER = 2;
    /**
     * Floats in wire order; after parsing or building it is either an unmodifiable list or the
     * shared empty list, and a builder's mergeProto may adopt it as is.
     */
    private List<Float> params;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 type missing, 1 type present.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first computes the size.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0;

    /**
     * The static parseFrom and parseDelimitedFrom methods below delegate here; parsePartialFrom
     * itself does not check that the type is present.
     */
    public static Parser<CommonProto$PathDataProto> PARSER = new AbstractParser<CommonProto$PathDataProto>() {

        @Override
        public CommonProto$PathDataProto parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new CommonProto$PathDataProto(codedInputStream, extensionRegistryLite, null);
        }
    };
    private static final CommonProto$PathDataProto defaultInstance;

    /**
     * Runs before parsing and for the default instance, so absent fields read back as Rect and an
     * empty list.
     */
    private void initFields() {
        this.pathType = PathType.Rect;
        this.params = Collections.emptyList();
    }

    public static PathDataProtoBuilder newBuilder() {
        return PathDataProtoBuilder.create();
    }

    @Override
    public PathDataProtoBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PathDataProtoBuilder newBuilder(final CommonProto$PathDataProto proto) {
        return newBuilder().mergeProto(proto);
    }

    @Override
    public PathDataProtoBuilder toBuilder() {
        return newBuilder(this);
    }

    public static CommonProto$PathDataProto getDefaultInstance() {
        return CommonProto$PathDataProto.defaultInstance;
    }

    @Override
    public CommonProto$PathDataProto getDefaultInstanceForType() {
        return CommonProto$PathDataProto.defaultInstance;
    }

    /**
     * Leaves the fields unset; buildPartial fills them through the static setters right after this
     * runs.
     */
    private CommonProto$PathDataProto(final GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public CommonProto$PathDataProto(final GeneratedMessageLite.Builder builder, final ConstructorMarker marker) {
        this(builder);
    }

    /**
     * Used only for the default instance; it skips initFields, so the static block calls it
     * afterwards.
     */
    private CommonProto$PathDataProto(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    @Override
    public Parser<CommonProto$PathDataProto> getParserForType() {
        return CommonProto$PathDataProto.PARSER;
    }

    public boolean hasType() {
        return (this.bitFields & 0x1) == 0x1;
    }

    public PathType getType() {
        return this.pathType;
    }

    public List<Float> getParamList() {
        return this.params;
    }

    public int getParamCount() {
        return this.params.size();
    }

    /**
     * Unboxes the stored Float; an index outside 0 to getParamCount() - 1 throws from List.get.
     */
    public float getParam(final int index) {
        return (float)this.params.get(index);
    }

    // Accessors the builder uses to fill in a freshly built message.
    public static List<Float> paramsOf(final CommonProto$PathDataProto proto) {
        return proto.params;
    }

    public static void setBitFields(final CommonProto$PathDataProto proto, final int bitFields) {
        proto.bitFields = bitFields;
    }

    public static void setParams(final CommonProto$PathDataProto proto, final List<Float> params) {
        proto.params = params;
    }

    public static void setPathType(final CommonProto$PathDataProto proto, final PathType pathType) {
        proto.pathType = pathType;
    }

    public CommonProto$PathDataProto(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final ConstructorMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Builds a message straight from the stream; on failure the exception carries the fields read
     * so far.
     */
    private CommonProto$PathDataProto(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit 0x2 records that params was swapped for a private ArrayList, so the shared empty
        // list is never appended to and the finally block knows to wrap the list.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // Tag 8 is field 1 as a varint. A number valueOf does not know, such as 4,
                    // gives null, so the value is dropped and hasType stays false.
                    case 8: {
                        final int rawValue = input.readEnum();
                        final PathType value = PathType.valueOf(rawValue);
                        if (value != null) {
                            this.bitFields |= 0x1;
                            this.pathType = value;
                            continue;
                        }
                        continue;
                    }
                    // Tag 18 is field 2 packed: a byte length, then raw 4-byte floats, so a length
                    // of 8 yields two floats. pushLimit bounds the inner loop and popLimit
                    // restores the outer limit; a zero length adds nothing.
                    case 18: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        if ((mutable_bitField0_ & 0x2) != 0x2 && input.getBytesUntilLimit() > 0) {
                            this.params = new ArrayList<Float>();
                            mutable_bitField0_ |= 0x2;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.params.add(input.readFloat());
                        }
                        input.popLimit(limit);
                        continue;
                    }
                    // Tag 21 is field 2 as a single fixed32 float; each such tag appends one
                    // value, and packed and single forms may mix in one list.
                    case 21: {
                        if ((mutable_bitField0_ & 0x2) != 0x2) {
                            this.params = new ArrayList<Float>();
                            mutable_bitField0_ |= 0x2;
                        }
                        this.params.add(input.readFloat());
                        continue;
                    }
                    // Unknown fields are skipped; parseUnknownField returns false for an end-group
                    // tag, which stops parsing.
                    default: {
                        if (this.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets callers such as the builder's mergeFrom recover
            // what was read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on errors too, so a partial message also holds an unmodifiable list.
            if ((mutable_bitField0_ & 0x2) == 0x2) {
                this.params = Collections.unmodifiableList(this.params);
            }
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public final boolean isInitialized() {
        // The type is the only required field; the answer is cached in memoizedIsInitialized. The
        // default instance returns false because its presence bit is clear.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!this.hasType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Called for its caching side effect before anything is written.
        this.getSerializedSize();
        if ((this.bitFields & 0x1) == 0x1) {
            output.writeEnum(1, this.pathType.getNumber());
        }
        // Each float is written unpacked under tag 21, even when it was parsed from a packed
        // block.
        for (int i = 0; i < this.params.size(); ++i) {
            output.writeFloat(2, (float)this.params.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitFields & 0x1) == 0x1) {
            size += CodedOutputStream.computeEnumSize(1, this.pathType.getNumber());
        }
        // Each float costs 4 bytes of data, and this line and the next add 1 tag byte more, since
        // tag 21 fits in one varint byte. Example: type Move (11) with three floats gives 1 tag +
        // 1 value byte for the enum, plus 3 × 5 = 15, for 17 bytes.
        size += 4 * this.getParamList().size();
        this.memoizedSerializedSize = size += this.getParamList().size();
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static CommonProto$PathDataProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(data);
    }

    public static CommonProto$PathDataProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$PathDataProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(data);
    }

    public static CommonProto$PathDataProto parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$PathDataProto parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(input);
    }

    public static CommonProto$PathDataProto parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(input, extensionRegistry);
    }

    public static CommonProto$PathDataProto parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseDelimitedFrom(input);
    }

    public static CommonProto$PathDataProto parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CommonProto$PathDataProto parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(input);
    }

    public static CommonProto$PathDataProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CommonProto$PathDataProto.PARSER.parseFrom(input, extensionRegistry);
    }

    static {
        // The default instance keeps bitFields at 0; mergeProto tests for it by identity and
        // returns early.
        defaultInstance = new CommonProto$PathDataProto(true);
        CommonProto$PathDataProto.defaultInstance.initFields();
    }

    /**
     * Wire numbers are 1, 2, 3, 11, 12, 13, 15 and 16; the first constructor argument is only an
     * ordinal and is never stored.
     */
    public enum PathType implements Internal.EnumLite
    {
        Rect(0, 1), 
        Oval(1, 2), 
        Arc(2, 3), 
        Move(3, 11), 
        Line(4, 12), 
        Curve(5, 13), 
        AddArc(6, 15), 
        Close(7, 16);

        public static final int Rect_VALUE = 1;
        public static final int Oval_VALUE = 2;
        public static final int Arc_VALUE = 3;
        public static final int Move_VALUE = 11;
        public static final int Line_VALUE = 12;
        public static final int Curve_VALUE = 13;
        public static final int AddArc_VALUE = 15;
        public static final int Close_VALUE = 16;
        /**
         * Lookup by wire number goes through valueOf, so unknown numbers give null here as well.
         */
        private static Internal.EnumLiteMap<PathType> internalValueMap = new Internal.EnumLiteMap<PathType>() {
            @Override
            public PathType findValueByNumber(final int number) {
                return PathType.valueOf(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static PathType valueOf(final int value) {
            switch (value) {
                case 1: {
                    return PathType.Rect;
                }
                case 2: {
                    return PathType.Oval;
                }
                case 3: {
                    return PathType.Arc;
                }
                case 11: {
                    return PathType.Move;
                }
                case 12: {
                    return PathType.Line;
                }
                case 13: {
                    return PathType.Curve;
                }
                case 15: {
                    return PathType.AddArc;
                }
                case 16: {
                    return PathType.Close;
                }
                default: {
                    return null;
                }
            }
        }

        public static Internal.EnumLiteMap<PathType> internalGetValueMap() {
            return PathType.internalValueMap;
        }

        private PathType(final int index, final int value) {
            this.value = value;
        }
    }

    /**
     * Bit 0x1 means the type was set. Bit 0x2 means params is a private ArrayList this builder
     * owns; while it is clear, the list may be shared with a built message or be the empty list,
     * and ensureParamsMutable copies it before any write.
     */
    public static final class PathDataProtoBuilder extends GeneratedMessageLite.Builder implements VectorProtoOrBuilder
    {
        public int bitFields;
        public PathType pathType;
        public List<Float> params;

        public static PathDataProtoBuilder create() {
            return createBuilder();
        }

        public static PathDataProtoBuilder createBuilder() {
            return new PathDataProtoBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        public PathDataProtoBuilder() {
            this.pathType = PathType.Rect;
            this.params = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * Resets both bits, so the type reads as unset and the next list write starts from a fresh
         * copy.
         */
        @Override
        public PathDataProtoBuilder clear() {
            super.clear();
            this.pathType = PathType.Rect;
            this.bitFields &= 0xFFFFFFFE;
            this.params = Collections.emptyList();
            this.bitFields &= 0xFFFFFFFD;
            return this;
        }

        @Override
        public PathDataProtoBuilder clone() {
            // Goes through buildPartial, which also freezes this builder's list, so both builders
            // share it until one of them copies on write.
            return createBuilder().mergeProto(this.buildPartial());
        }

        @Override
        public Builder mergeFrom(final GeneratedMessageLite generatedProto) {
            return this.mergeProto((CommonProto$PathDataProto)generatedProto);
        }

        @Override
        public CommonProto$PathDataProto getDefaultInstanceForType() {
            return CommonProto$PathDataProto.getDefaultInstance();
        }

        @Override
        public CommonProto$PathDataProto build() {
            final CommonProto$PathDataProto result = this.buildPartial();
            if (!result.isInitialized()) {
                // Thrown when setType was never called and no merged message had a type.
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CommonProto$PathDataProto buildPartial() {
            final CommonProto$PathDataProto result = new CommonProto$PathDataProto(this, null);
            int from_bitField0_ = this.bitFields;
            int to_bitField0_ = 0;
            // Only the type bit carries over to the message; the list bit tracks builder
            // ownership, not presence.
            if ((from_bitField0_ & 0x1) == 0x1) {
                to_bitField0_ |= 0x1;
            }
            CommonProto$PathDataProto.setPathType(result, this.pathType);
            // Wraps the list and drops ownership, so a later builder edit copies first instead of
            // changing the list the new message now holds.
            if ((this.bitFields & 0x2) == 0x2) {
                this.params = Collections.<Float>unmodifiableList((List<? extends Float>)this.params);
                this.bitFields &= 0xFFFFFFFD;
            }
            CommonProto$PathDataProto.setParams(result, this.params);
            CommonProto$PathDataProto.setBitFields(result, to_bitField0_);
            return result;
        }

        /**
         * A set type in other overwrites this one, while lists are concatenated. Example: builder
         * [1, 2] merged with other [3] gives [1, 2, 3].
         */
        public PathDataProtoBuilder mergeProto(final CommonProto$PathDataProto other) {
            if (other == CommonProto$PathDataProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasType()) {
                this.setType(other.getType());
            }
            if (!CommonProto$PathDataProto.paramsOf(other).isEmpty()) {
                // Adopts other's list without copying and clears ownership, so the next append
                // copies it rather than changing other's list.
                if (this.params.isEmpty()) {
                    this.params = CommonProto$PathDataProto.paramsOf(other);
                    this.bitFields &= 0xFFFFFFFD;
                }
                else {
                    this.ensureParamsMutable();
                    this.params.addAll(CommonProto$PathDataProto.paramsOf(other));
                }
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return this.hasType();
        }

        @Override
        public PathDataProtoBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            // When parsing fails, the partial message from the exception is still merged in the
            // finally block before the exception propagates.
            CommonProto$PathDataProto parsedMessage = null;
            try {
                parsedMessage = CommonProto$PathDataProto.PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                parsedMessage = (CommonProto$PathDataProto)e.getUnfinishedMessage();
                throw e;
            }
            finally {
                if (parsedMessage != null) {
                    this.mergeProto(parsedMessage);
                }
            }
            return this;
        }

        public boolean hasType() {
            return (this.bitFields & 0x1) == 0x1;
        }

        public PathDataProtoBuilder setType(final PathType value) {
            // Null is rejected; clearing the type goes through clear.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitFields |= 0x1;
            this.pathType = value;
            return this;
        }

        public final void ensureParamsMutable() {
            // Copy-on-write: copies the current list once, then sets bit 0x2 so later appends go
            // straight to the copy.
            if ((this.bitFields & 0x2) != 0x2) {
                this.params = new ArrayList<Float>(this.params);
                this.bitFields |= 0x2;
            }
        }
    }
}
