/*
 * Holds a shape as a protobuf-lite message with a required type enum, a required float version,
 * repeated nested path messages and repeated float rotations, plus a mutable builder for it. Bytes
 * come in through PARSER, whose parse constructor reads tags until the input ends and freezes any
 * lists it filled. Every static parseFrom and parseDelimitedFrom overload hands its work to
 * PARSER. Values also come from ShapeProtoBuilder, whose buildPartial copies its fields and
 * presence bits into a new message through the static internalSet helpers. Messages go back out
 * through writeTo, which writes only fields whose presence bit is set, and getSerializedSize,
 * whose result is cached per instance.
 */
package com.vallenix.horizon.live.classroom.common.proto;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.proto.FrameOrBuilder;

public final class CommonProto$ShapeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ProtoAccessMarker {
    }

    /**
     * The field numbers fix the wire tags the parser matches, where a tag is the number shifted
     * left three bits OR the wire type. So type (1, varint) is tag 8, shapeVersion (2, 32-bit) is
     * 21, paths (3, length-delimited) is 26, and shapeRotation (4) is 37 when unpacked or 34 when
     * packed.
     */
    public static final int PATHS_FIELD_NUMBER = 3;
    public static final int SHAPEROTATION_FIELD_NUMBER = 4;
    public static final int SHAPEVERSION_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: bit 1 means type was set and bit 2 means shapeVersion was set. hasType,
     * hasShapeVersion, writeTo and getSerializedSize all test them, so a field that was set still
     * gets written even when it equals its default.
     */
    private int bitField0_;
    private float shapeVersion_;
    private List<CommonProto$PathProto> paths_;
    private List<Float> shapeRotation_;
    private CommonProto$ShapeType type_;
    /**
     * Shared parser used by every static parse method and by the builder's mergeFrom.
     * parsePartialFrom runs the stream constructor, so it does not check the required fields.
     */
    public static Parser<CommonProto$ShapeProto> PARSER = new AbstractParser<CommonProto$ShapeProto>() {
        @Override
        public CommonProto$ShapeProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new CommonProto$ShapeProto(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Built with the no-op constructor and filled by initFields in the static block. Its presence
     * bits stay 0, so it reports no type and no version and is not initialized. mergeShape
     * compares against it by reference to skip work.
     */
    private static final CommonProto$ShapeProto defaultInstance = new CommonProto$ShapeProto(true);
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    /**
     * Mutable builder whose fields mirror the message. Bits 1 and 2 of bitField0 record whether
     * type and shapeVersion are set. Bits 4 and 8 record that paths and shapeRotation are private
     * ArrayLists this builder may change in place, rather than lists shared with a built or merged
     * message.
     */
    public static final class ShapeProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        public float shapeVersion;
        public CommonProto$ShapeType type = CommonProto$ShapeType.Line;
        public List paths = Collections.emptyList();
        public List shapeRotation = Collections.emptyList();

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeShape((CommonProto$ShapeProto) generatedMessageLite);
        }

        public static ShapeProtoBuilder newBuilderInstance() {
            return new ShapeProtoBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Copy-on-write step: while bit 4 is clear the list may be the empty list or one shared
         * with a message. So it is copied into a new ArrayList before any add, and bit 4 is set so
         * later calls skip the copy.
         */
        public final void ensurePathsMutable() {
            if ((this.bitField0 & 4) != 4) {
                this.paths = new ArrayList(this.paths);
                this.bitField0 |= 4;
            }
        }

        /**
         * Same copy-on-write rule as for paths, applied to shapeRotation with bit 8.
         */
        public final void ensureShapeRotationMutable() {
            if ((this.bitField0 & 8) != 8) {
                this.shapeRotation = new ArrayList(this.shapeRotation);
                this.bitField0 |= 8;
            }
        }

        public CommonProto$PathProto getPaths(int index) {
            return (CommonProto$PathProto) this.paths.get(index);
        }

        public boolean hasType() {
            return (this.bitField0 & 1) == 1;
        }

        public ShapeProtoBuilder() {
            maybeForceBuilderInitialization();
        }

        public static ShapeProtoBuilder create() {
            return newBuilderInstance();
        }

        @Override
        public ShapeProtoBuilder clone() {
            // Builds a partial message from this builder and merges it into a fresh one. As a side
            // effect buildPartial freezes this builder's lists, so both builders copy before their
            // next change.
            return create().mergeShape(buildPartial());
        }

        @Override
        public CommonProto$ShapeProto build() {
            // Throws when type or shapeVersion is unset or any path is not initialized, as judged
            // by the message's isInitialized.
            CommonProto$ShapeProto buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public CommonProto$ShapeProto buildPartial() {
            CommonProto$ShapeProto proto = new CommonProto$ShapeProto(this, (ProtoAccessMarker) null);
            int fromBitField0 = this.bitField0;
            // Only bits 1 and 2 are carried into the message; bits 4 and 8 belong to the builder
            // alone and must not reach the message's bitField0_.
            int toBitField0 = (fromBitField0 & 1) != 1 ? 0 : 1;
            CommonProto$ShapeProto.internalSetType(proto, this.type);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            CommonProto$ShapeProto.internalSetShapeVersion(proto, this.shapeVersion);
            // Freezes the builder's own list and clears bit 4 so the message can share it. A later
            // add goes through ensurePathsMutable, which copies first, so the built message stays
            // unchanged.
            if ((this.bitField0 & 4) == 4) {
                this.paths = Collections.unmodifiableList(this.paths);
                this.bitField0 &= -5;
            }
            CommonProto$ShapeProto.internalSetPaths(proto, this.paths);
            if ((this.bitField0 & 8) == 8) {
                this.shapeRotation = Collections.unmodifiableList(this.shapeRotation);
                this.bitField0 &= -9;
            }
            CommonProto$ShapeProto.internalSetShapeRotation(proto, this.shapeRotation);
            CommonProto$ShapeProto.internalSetBitField(proto, toBitField0);
            return proto;
        }

        @Override
        public ShapeProtoBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            CommonProto$ShapeProto proto = null;
            try {
                try {
                    try {
                        CommonProto$ShapeProto parsePartialFrom = CommonProto$ShapeProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeShape(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        proto = (CommonProto$ShapeProto) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (proto != null) {
                        mergeShape(proto);
                    }
                    throw th;
                }
            } catch (Throwable th2) {
                throw rethrowUnchecked(th2);
            }
        }

        public boolean hasShapeVersion() {
            return (this.bitField0 & 2) == 2;
        }

        public int getPathsCount() {
            return this.paths.size();
        }

        @Override
        public final boolean isInitialized() {
            if (!hasType()) {
                return false;
            }
            if (!hasShapeVersion()) {
                return false;
            }
            for (int i = 0; i < getPathsCount(); i++) {
                if (!getPaths(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public ShapeProtoBuilder setType(CommonProto$ShapeType value) {
            // A null value is rejected before the presence bit is set, so the builder never
            // reports a type that is null.
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.type = value;
            return this;
        }

        @Override
        public CommonProto$ShapeProto getDefaultInstanceForType() {
            return CommonProto$ShapeProto.getDefaultInstance();
        }

        public ShapeProtoBuilder setShapeVersion(float value) {
            this.bitField0 |= 2;
            this.shapeVersion = value;
            return this;
        }

        @Override
        public ShapeProtoBuilder clear() {
            super.clear();
            this.type = CommonProto$ShapeType.Line;
            // -2, -3, -5 and -9 are the complements of bits 1, 2, 4 and 8, so each step clears one
            // presence or mutability bit. Clearing 4 and 8 matters because the empty lists put
            // back are immutable.
            int i = this.bitField0 & (-2);
            this.bitField0 = i;
            this.shapeVersion = 0.0f;
            this.bitField0 = i & (-3);
            this.paths = Collections.emptyList();
            this.bitField0 &= -5;
            this.shapeRotation = Collections.emptyList();
            this.bitField0 &= -9;
            return this;
        }

        /**
         * Scalar fields set in proto overwrite this builder's values, unset ones are ignored, and
         * repeated fields are appended. So merging paths [a] into a builder holding [b] gives [b,
         * a].
         */
        public ShapeProtoBuilder mergeShape(CommonProto$ShapeProto proto) {
            if (proto == CommonProto$ShapeProto.getDefaultInstance()) {
                return this;
            }
            if (proto.hasType()) {
                setType(proto.getType());
            }
            if (proto.hasShapeVersion()) {
                setShapeVersion(proto.getShapeVersion());
            }
            if (!CommonProto$ShapeProto.internalGetPaths(proto).isEmpty()) {
                // An empty builder list adopts the message's list as is and clears bit 4, avoiding
                // a copy; the next change then copies through ensurePathsMutable.
                if (this.paths.isEmpty()) {
                    this.paths = CommonProto$ShapeProto.internalGetPaths(proto);
                    this.bitField0 &= -5;
                } else {
                    ensurePathsMutable();
                    this.paths.addAll(CommonProto$ShapeProto.internalGetPaths(proto));
                }
            }
            if (!CommonProto$ShapeProto.internalGetShapeRotation(proto).isEmpty()) {
                if (this.shapeRotation.isEmpty()) {
                    this.shapeRotation = CommonProto$ShapeProto.internalGetShapeRotation(proto);
                    this.bitField0 &= -9;
                } else {
                    ensureShapeRotationMutable();
                    this.shapeRotation.addAll(CommonProto$ShapeProto.internalGetShapeRotation(proto));
                }
            }
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
            // The cast to T is erased at run time, so any Throwable, checked or not, is thrown
            // unchanged without callers declaring it. The RuntimeException return type only lets
            // callers write throw.
            throw (T) th;
        }
    }

    public static CommonProto$ShapeProto getDefaultInstance() {
        return defaultInstance;
    }

    public static ShapeProtoBuilder newBuilder() {
        return ShapeProtoBuilder.create();
    }

    public static CommonProto$ShapeProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static CommonProto$ShapeProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static CommonProto$ShapeProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CommonProto$ShapeProto parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    /**
     * Puts every field at its default: type Line, version 0, and empty immutable lists. Presence
     * bits are left untouched.
     */
    private void initFields() {
        this.type_ = CommonProto$ShapeType.Line;
        this.shapeVersion_ = 0.0f;
        this.paths_ = Collections.emptyList();
        this.shapeRotation_ = Collections.emptyList();
    }

    /**
     * Returns a builder seeded by mergeShape, so set fields are copied and lists are shared until
     * the builder changes them.
     */
    public static ShapeProtoBuilder newBuilder(CommonProto$ShapeProto proto) {
        return newBuilder().mergeShape(proto);
    }

    public static CommonProto$ShapeProto parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static CommonProto$ShapeProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    @Override
    public CommonProto$ShapeProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    public CommonProto$PathProto getPaths(int index) {
        return this.paths_.get(index);
    }

    public List<CommonProto$PathProto> getPathsList() {
        // Returns the message's own list rather than a copy; when it comes from parsing or a
        // builder it is unmodifiable.
        return this.paths_;
    }

    public float getShapeRotation(int index) {
        return this.shapeRotation_.get(index).floatValue();
    }

    public List<Float> getShapeRotationList() {
        return this.shapeRotation_;
    }

    public float getShapeVersion() {
        return this.shapeVersion_;
    }

    public CommonProto$ShapeType getType() {
        return this.type_;
    }

    public boolean hasShapeVersion() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    public CommonProto$ShapeProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ProtoAccessMarker marker) {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Forwarding constructor whose null marker argument comes from PARSER for the stream form and
     * from buildPartial for the builder form.
     */
    public CommonProto$ShapeProto(GeneratedMessageLite.Builder builder, ProtoAccessMarker marker) {
        this(builder);
    }

    private CommonProto$ShapeProto(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static CommonProto$ShapeProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    @Override
    public ShapeProtoBuilder newBuilderForType() {
        return newBuilder();
    }

    public static CommonProto$ShapeProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    /**
     * Used only for the default instance. It leaves every field unassigned until the static block
     * calls initFields.
     */
    private CommonProto$ShapeProto(boolean z) {
    }

    public static CommonProto$ShapeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public ShapeProtoBuilder toBuilder() {
        return newBuilder(this);
    }

    public static CommonProto$ShapeProto parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    /**
     * The builder uses these static setters and getters to reach the private fields. They assign
     * references, so a list passed in is shared, not copied.
     */
    public static void internalSetPaths(CommonProto$ShapeProto proto, List list) {
        proto.paths_ = list;
    }

    public static void internalSetBitField(CommonProto$ShapeProto proto, int i) {
        proto.bitField0_ = i;
    }

    public static List internalGetPaths(CommonProto$ShapeProto proto) {
        return proto.paths_;
    }

    public static List internalGetShapeRotation(CommonProto$ShapeProto proto) {
        return proto.shapeRotation_;
    }

    public static void internalSetShapeRotation(CommonProto$ShapeProto proto, List list) {
        proto.shapeRotation_ = list;
    }

    @Override
    public Parser<CommonProto$ShapeProto> getParserForType() {
        return PARSER;
    }

    public int getPathsCount() {
        return this.paths_.size();
    }

    public FrameOrBuilder getPathsOrBuilder(int index) {
        return this.paths_.get(index);
    }

    public List<? extends FrameOrBuilder> getPathsOrBuilderList() {
        return this.paths_;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each present scalar adds its tag plus its value size, and each path adds its tag, a
        // length prefix and its nested size.
        int computeEnumSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeEnumSize += CodedOutputStream.computeFloatSize(2, this.shapeVersion_);
        }
        for (int i2 = 0; i2 < this.paths_.size(); i2++) {
            computeEnumSize += CodedOutputStream.computeMessageSize(3, this.paths_.get(i2));
        }
        // writeTo writes rotations unpacked, each as a one-byte tag (37) plus a four-byte float.
        // So three rotations add 3*4 + 3*1 = 15 bytes.
        int size = computeEnumSize + (getShapeRotationList().size() * 4) + (getShapeRotationList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    public int getShapeRotationCount() {
        return this.shapeRotation_.size();
    }

    @Override
    public final boolean isInitialized() {
        // Answers from the cache once it is computed. The first call checks the required fields
        // and every path, then stores 0 or 1.
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        if (!hasType()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasShapeVersion()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            for (int i = 0; i < getPathsCount(); i++) {
                if (!getPaths(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called first to fill the size cache, including the nested paths' sizes that their length
        // prefixes use.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeFloat(2, this.shapeVersion_);
        }
        for (int i = 0; i < this.paths_.size(); i++) {
            codedOutputStream.writeMessage(3, this.paths_.get(i));
        }
        // Each rotation gets its own tag-37 float rather than one packed block, matching the
        // per-element size counted in getSerializedSize.
        for (int i2 = 0; i2 < this.shapeRotation_.size(); i2++) {
            codedOutputStream.writeFloat(4, this.shapeRotation_.get(i2).floatValue());
        }
    }

    private CommonProto$ShapeProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Defaults are set before reading, so fields absent from the input keep their default
            // values and their presence bits stay clear.
            initFields();
            boolean done = false;
            // Local bits 4 and 8 mark lists this constructor created. The first element of each
            // repeated field replaces the shared empty default with a new ArrayList.
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tag 0 means the input has ended. An unknown tag is skipped by
                        // parseUnknownField, and when that returns false (an end-group tag)
                        // parsing stops.
                        if (readTag != 0) {
                            if (readTag == 8) {
                                int readEnum = codedInputStream.readEnum();
                                // A number with no matching constant gives null and the value is
                                // dropped, leaving type unset. So a message whose only type is
                                // unknown fails isInitialized.
                                CommonProto$ShapeType valueOf = CommonProto$ShapeType.valueOf(readEnum);
                                if (valueOf != null) {
                                    this.bitField0_ |= 1;
                                    this.type_ = valueOf;
                                }
                            } else if (readTag == 21) {
                                this.bitField0_ |= 2;
                                this.shapeVersion_ = codedInputStream.readFloat();
                            } else if (readTag == 26) {
                                if ((mutableBitField0 & 4) != 4) {
                                    this.paths_ = new ArrayList();
                                    mutableBitField0 |= 4;
                                }
                                this.paths_.add(codedInputStream.readMessage(CommonProto$PathProto.PARSER, extensionRegistryLite));
                            } else if (readTag == 34) {
                                // Packed form: a varint byte length, then floats read until that
                                // length is used up. pushLimit bounds the reads and popLimit
                                // restores the outer limit; a length of 8 adds two floats.
                                int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                // The list is only created when the packed block is non-empty, so
                                // a zero-length block leaves the shared empty default in place.
                                if ((mutableBitField0 & 8) != 8 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.shapeRotation_ = new ArrayList();
                                    mutableBitField0 |= 8;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.shapeRotation_.add(Float.valueOf(codedInputStream.readFloat()));
                                }
                                codedInputStream.popLimit(pushLimit);
                            } else if (readTag == 37) {
                                if ((mutableBitField0 & 8) != 8) {
                                    this.shapeRotation_ = new ArrayList();
                                    mutableBitField0 |= 8;
                                }
                                this.shapeRotation_.add(Float.valueOf(codedInputStream.readFloat()));
                            } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both error paths attach this partly filled message, so callers such as
                        // the builder's mergeFrom can keep what was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Freezes the lists before rethrowing, so the unfinished message carries
                    // unmodifiable lists just as a complete one does.
                    if ((mutableBitField0 & 4) == 4) {
                        this.paths_ = Collections.unmodifiableList(this.paths_);
                    }
                    if ((mutableBitField0 & 8) == 8) {
                        this.shapeRotation_ = Collections.unmodifiableList(this.shapeRotation_);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutableBitField0 & 4) == 4) {
                this.paths_ = Collections.unmodifiableList(this.paths_);
            }
            if ((mutableBitField0 & 8) == 8) {
                this.shapeRotation_ = Collections.unmodifiableList(this.shapeRotation_);
            }
            makeExtensionsImmutable();
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * buildPartial uses this setter. Like the other internal setters it writes the field without
     * touching presence bits, which internalSetBitField sets separately.
     */
    public static void internalSetShapeVersion(CommonProto$ShapeProto proto, float f) {
        proto.shapeVersion_ = f;
    }

    public static void internalSetType(CommonProto$ShapeProto proto, CommonProto$ShapeType type) {
        proto.type_ = type;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
