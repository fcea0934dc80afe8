/*
 * Holds one protobuf-lite message with two repeated sub-message fields: field 1 holds path data
 * entries and field 2 holds path style entries. A message comes from one of three places: the
 * static default instance, the builder's buildPartial (which hands its lists over through
 * setPathDataOf and setPathStyleOf), or the stream-parsing constructor that PARSER reaches. The
 * builder shares lists with messages copy-on-write. Bit 0 and bit 1 of bitField0_ record whether
 * its pathData_ or pathStyle_ list is a private ArrayList it may change; without the bit, it
 * copies the list before appending. Messages memoize their initialization check and serialized
 * size, so their lists must stay unchanged once built.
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
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.proto.FrameOrBuilder;

public final class CommonProto$PathProto extends GeneratedMessageLite implements FrameOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker2 {
    }

    /**
     * Field numbers that writeTo and getSerializedSize put in front of each entry; the parse
     * constructor sees them again inside tags 10 and 18.
     */
    public static final int PATHDATA_FIELD_NUMBER = 1;
    public static final int PATHSTYLE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Parsing passes the null marker, which selects the public forwarding constructor so the
     * private stream constructor can be reached from this anonymous class.
     */
    public static Parser<CommonProto$PathProto> PARSER = new AbstractParser<CommonProto$PathProto>() {
        @Override
        public CommonProto$PathProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new CommonProto$PathProto(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Shared empty message; mergeProto compares against it by identity to skip merging entirely.
     */
    private static final CommonProto$PathProto defaultInstance;
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet; any other value is returned as is.
     */
    private int memoizedSerializedSize;
    private List<CommonProto$PathStyleProto> pathStyle_;
    private List<CommonProto$PathDataProto> pathData_;

    static {
        // The boolean constructor leaves both lists null, so initFields must run before the
        // instance is used, giving it empty immutable lists.
        CommonProto$PathProto pathProto = new CommonProto$PathProto(true);
        defaultInstance = pathProto;
        pathProto.initFields();
    }

    public CommonProto$PathProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker2 marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Returns a builder pre-filled by merging the given message; passing the default instance
     * yields an empty builder.
     */
    public static PathProtoBuilder newBuilder(CommonProto$PathProto pathProto) {
        return newBuilder().mergeProto(pathProto);
    }

    /**
     * Called by buildPartial; the lists are filled in afterwards through setPathDataOf and
     * setPathStyleOf.
     */
    public CommonProto$PathProto(GeneratedMessageLite.Builder builder, ConstructorMarker2 marker) {
        this(builder);
    }

    @Override
    public CommonProto$PathProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public PathProtoBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PathProtoBuilder toBuilder() {
        return newBuilder(this);
    }

    public static PathProtoBuilder newBuilder() {
        return PathProtoBuilder.newInstance();
    }

    public static final class PathProtoBuilder extends GeneratedMessageLite.Builder implements FrameOrBuilder {
        /**
         * Bit 0 set means pathData_ is an ArrayList this builder owns; bit 1 does the same for
         * pathStyle_. A cleared bit means the list may be shared with a built message.
         */
        public int bitField0_;
        /**
         * Both lists start as the shared immutable empty list, and the matching ownership bit is
         * clear, so the first write copies.
         */
        public List<CommonProto$PathDataProto> pathData_ = Collections.emptyList();
        public List<CommonProto$PathStyleProto> pathStyle_ = Collections.emptyList();

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeProto((CommonProto$PathProto) message);
        }

        public PathProtoBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PathProtoBuilder newInstance() {
            return create();
        }

        public static PathProtoBuilder create() {
            return new PathProtoBuilder();
        }

        @Override
        public PathProtoBuilder clone() {
            // buildPartial clears the ownership bits, so after the merge the clone and this
            // builder share unmodifiable lists; whichever one appends first makes its own copy.
            return create().mergeProto(buildPartial());
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public PathProtoBuilder clear() {
            super.clear();
            // Clearing bit 0 (mask -2) together with resetting the list keeps the rule that a
            // cleared bit never points at a list the builder may change.
            this.pathData_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.pathStyle_ = Collections.emptyList();
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        public CommonProto$PathProto getDefaultInstanceForType() {
            return CommonProto$PathProto.getDefaultInstance();
        }

        @Override
        public CommonProto$PathProto build() {
            // Fails with an uninitialized-message exception when any nested entry reports
            // isInitialized false; buildPartial skips that check.
            CommonProto$PathProto buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public CommonProto$PathProto buildPartial() {
            // Each list is frozen and its ownership bit cleared before being handed over. As a
            // result, a later append on this builder copies into a fresh ArrayList instead of
            // changing the built message.
            CommonProto$PathProto pathProto = new CommonProto$PathProto(this, (ConstructorMarker2) null);
            if ((this.bitField0_ & 1) == 1) {
                this.pathData_ = Collections.unmodifiableList(this.pathData_);
                this.bitField0_ &= -2;
            }
            CommonProto$PathProto.setPathDataOf(pathProto, this.pathData_);
            if ((this.bitField0_ & 2) == 2) {
                this.pathStyle_ = Collections.unmodifiableList(this.pathStyle_);
                this.bitField0_ &= -3;
            }
            CommonProto$PathProto.setPathStyleOf(pathProto, this.pathStyle_);
            return pathProto;
        }

        /**
         * Example: after buildPartial, bit 0 is clear and pathData_ is the message's unmodifiable
         * list of, say, 2 entries. This call copies those 2 into a new ArrayList and sets bit 0,
         * so further calls do nothing.
         */
        public final void ensurePathDataMutable() {
            if ((this.bitField0_ & 1) != 1) {
                this.pathData_ = new ArrayList(this.pathData_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Index is not checked here; an out-of-range value throws from List.get.
         */
        public CommonProto$PathDataProto getPathData(int index) {
            return this.pathData_.get(index);
        }

        public int getPathDataCount() {
            return this.pathData_.size();
        }

        public final void ensurePathStyleMutable() {
            if ((this.bitField0_ & 2) != 2) {
                this.pathStyle_ = new ArrayList(this.pathStyle_);
                this.bitField0_ |= 2;
            }
        }

        public CommonProto$PathStyleProto getPathStyle(int index) {
            return this.pathStyle_.get(index);
        }

        public int getPathStyleCount() {
            return this.pathStyle_.size();
        }

        @Override
        public final boolean isInitialized() {
            // Not memoized, because the builder's lists can still change between calls.
            for (int i = 0; i < getPathDataCount(); i++) {
                if (!getPathData(i).isInitialized()) {
                    return false;
                }
            }
            for (int i2 = 0; i2 < getPathStyleCount(); i2++) {
                if (!getPathStyle(i2).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public PathProtoBuilder mergeProto(CommonProto$PathProto pathProto) {
            // Identity check only; an equal but separate empty message falls through and does
            // nothing, because both lists are empty.
            if (pathProto == CommonProto$PathProto.getDefaultInstance()) {
                return this;
            }
            if (!CommonProto$PathProto.pathDataOf(pathProto).isEmpty()) {
                // An empty builder list adopts the message's list by reference and clears the bit,
                // so no later write lands in it. Example: merging a 3-entry message shares its
                // list; merging a 2-entry message next copies the 3 entries and appends 2, giving
                // 5.
                if (this.pathData_.isEmpty()) {
                    this.pathData_ = CommonProto$PathProto.pathDataOf(pathProto);
                    this.bitField0_ &= -2;
                } else {
                    ensurePathDataMutable();
                    this.pathData_.addAll(CommonProto$PathProto.pathDataOf(pathProto));
                }
            }
            if (!CommonProto$PathProto.pathStyleOf(pathProto).isEmpty()) {
                if (this.pathStyle_.isEmpty()) {
                    this.pathStyle_ = CommonProto$PathProto.pathStyleOf(pathProto);
                    this.bitField0_ &= -3;
                } else {
                    ensurePathStyleMutable();
                    this.pathStyle_.addAll(CommonProto$PathProto.pathStyleOf(pathProto));
                }
            }
            return this;
        }

        @Override
        public PathProtoBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            CommonProto$PathProto pathProto = null;
            try {
                // Parses a whole message from the stream, then merges it, so the builder's
                // existing entries come first in each list.
                CommonProto$PathProto parsePartialFrom = CommonProto$PathProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                if (parsePartialFrom != null) {
                    mergeProto(parsePartialFrom);
                }
                return this;
            } catch (InvalidProtocolBufferException e) {
                // Keeps whatever was read before the error so finally can merge it; the exception
                // is still rethrown, and a null unfinished message merges nothing.
                pathProto = (CommonProto$PathProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (pathProto != null) {
                    mergeProto(pathProto);
                }
            }
        }
    }

    public static CommonProto$PathProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        // PARSER.parseFrom also rejects a message whose entries are not initialized, unlike
        // parsePartialFrom.
        return PARSER.parseFrom(byteString);
    }

    public static CommonProto$PathProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CommonProto$PathProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static CommonProto$PathProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static CommonProto$PathProto parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static CommonProto$PathProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static CommonProto$PathProto parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        // Reads a varint length prefix first and then parses exactly that many bytes as one
        // message.
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static CommonProto$PathProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static CommonProto$PathProto parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static CommonProto$PathProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    @Override
    public Parser<CommonProto$PathProto> getParserForType() {
        return PARSER;
    }

    /**
     * Leaves both lists null; buildPartial sets them right after construction.
     */
    private CommonProto$PathProto(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private CommonProto$PathProto(boolean z) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Reads tags until the input ends and appends each entry to its list. Local i plays the role
     * bitField0_ plays in the builder: its bits tell whether a fresh ArrayList has replaced the
     * empty list.
     */
    private CommonProto$PathProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int i = 0;
        boolean z = false;
        try {
            while (!z) {
                int readTag = codedInputStream.readTag();
                // readTag returns 0 at the end of input, which ends the loop normally.
                if (readTag == 0) {
                    z = true;
                } else if (readTag == 10) {
                    if ((i & 1) != 1) {
                        this.pathData_ = new ArrayList();
                        i |= 1;
                    }
                    this.pathData_.add(codedInputStream.readMessage(CommonProto$PathDataProto.PARSER, extensionRegistryLite));
                } else if (readTag != 18) {
                    if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        z = true;
                    }
                } else {
                    if ((i & 2) != 2) {
                        this.pathStyle_ = new ArrayList();
                        i |= 2;
                    }
                    this.pathStyle_.add(codedInputStream.readMessage(CommonProto$PathStyleProto.PARSER, extensionRegistryLite));
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message so callers such as the builder's mergeFrom can
            // recover the entries read so far.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message handed out through the
            // exception has read-only lists.
            if ((i & 1) == 1) {
                this.pathData_ = Collections.unmodifiableList(this.pathData_);
            }
            if ((i & 2) == 2) {
                this.pathStyle_ = Collections.unmodifiableList(this.pathStyle_);
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Static accessors that let the builder read a message's lists directly, including for sharing
     * them by reference.
     */
    public static List pathDataOf(CommonProto$PathProto pathProto) {
        return pathProto.pathData_;
    }

    public static List pathStyleOf(CommonProto$PathProto pathProto) {
        return pathProto.pathStyle_;
    }

    public static CommonProto$PathProto getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.pathData_ = Collections.emptyList();
        this.pathStyle_ = Collections.emptyList();
    }

    public List<CommonProto$PathDataProto> getPathDataList() {
        return this.pathData_;
    }

    /**
     * Returns the same list as getPathDataList, only typed through a wider element interface.
     */
    public List<? extends VectorProtoOrBuilder> getPathDataOrBuilderList() {
        return this.pathData_;
    }

    public int getPathDataCount() {
        return this.pathData_.size();
    }

    public CommonProto$PathDataProto getPathData(int index) {
        return this.pathData_.get(index);
    }

    public VectorProtoOrBuilder getPathDataOrBuilder(int index) {
        return this.pathData_.get(index);
    }

    public List<CommonProto$PathStyleProto> getPathStyleList() {
        return this.pathStyle_;
    }

    public List<? extends ProtoOrBuilder> getPathStyleOrBuilderList() {
        return this.pathStyle_;
    }

    public int getPathStyleCount() {
        return this.pathStyle_.size();
    }

    public CommonProto$PathStyleProto getPathStyle(int index) {
        return this.pathStyle_.get(index);
    }

    public ProtoOrBuilder getPathStyleOrBuilder(int index) {
        return this.pathStyle_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // Once set to 0 or 1 the answer is reused, which is sound only because the message's lists
        // do not change after construction.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        for (int i = 0; i < getPathDataCount(); i++) {
            if (!getPathData(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i2 = 0; i2 < getPathStyleCount(); i2++) {
            if (!getPathStyle(i2).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The size pass runs first so that this message's size, and any sizes its entries memoize
        // while being measured, are cached before each entry's length prefix is written.
        getSerializedSize();
        // All field 1 entries are written before any field 2 entries, in list order, matching the
        // order getSerializedSize counts.
        for (int i = 0; i < this.pathData_.size(); i++) {
            codedOutputStream.writeMessage(1, this.pathData_.get(i));
        }
        for (int i2 = 0; i2 < this.pathStyle_.size(); i2++) {
            codedOutputStream.writeMessage(2, this.pathStyle_.get(i2));
        }
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // Each entry costs one tag byte, a varint length and its body. Example: a 5-byte entry
        // under field 1 adds 1 + 1 + 5 = 7.
        for (int i3 = 0; i3 < this.pathData_.size(); i3++) {
            size += CodedOutputStream.computeMessageSize(1, this.pathData_.get(i3));
        }
        for (int i4 = 0; i4 < this.pathStyle_.size(); i4++) {
            size += CodedOutputStream.computeMessageSize(2, this.pathStyle_.get(i4));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Called by buildPartial to hand over the builder's list; the message keeps the reference as
     * is.
     */
    public static void setPathDataOf(CommonProto$PathProto pathProto, List list) {
        pathProto.pathData_ = list;
    }

    public static void setPathStyleOf(CommonProto$PathProto pathProto, List list) {
        pathProto.pathStyle_ = list;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Defers to GeneratedMessageLite for Java serialization.
        return super.writeReplace();
    }
}
