/*
 * Holds one lasso state (an availability flag, a lasso id, a page id, a list of point messages and
 * a list of stroke ids) as an immutable protobuf-lite message with its own Builder. A message is
 * made in one of two ways: by the stream-parsing constructor, reached through PARSER and the
 * static parseFrom and parseDelimitedFrom methods, or by Builder.buildPartial, which pushes
 * builder state in through the static assign* methods. bitField0_ records which of the three
 * scalar fields were explicitly set, and writeTo and getSerializedSize emit only those. Repeated
 * lists pass between builder and message frozen, and the builder copies a list before its first
 * change so later edits do not reach a message already built.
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

import app.proto.PointOrBuilder;

/**
 * Immutable once parsed or built; getters read fields directly, and the has* methods tell an
 * explicit value apart from the default.
 */
public final class CommonProto$LassoStateProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticConstructorMarker {
    }

    /**
     * Field numbers on the wire; a tag is the number shifted left three bits plus the wire type,
     * so AVAILABLE 1 gives varint tag 8 and POINT 4 gives length-delimited tag 4*8+2 = 34.
     */
    public static final int AVAILABLE_FIELD_NUMBER = 1;
    public static final int LASSOID_FIELD_NUMBER = 2;
    public static final int PAGEID_FIELD_NUMBER = 3;
    public static final int POINT_FIELD_NUMBER = 4;
    public static final int STROKEID_FIELD_NUMBER = 5;
    /**
     * Shared parser behind every static parse method; parsePartialFrom runs the stream constructor
     * and does not itself check isInitialized.
     */
    public static Parser<CommonProto$LassoStateProto> PARSER = new AbstractParser<CommonProto$LassoStateProto>() {
        @Override
        public CommonProto$LassoStateProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new CommonProto$LassoStateProto(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Empty message returned by getDefaultInstance; the boolean constructor sets nothing, so the
     * static block must call initFields or point_ and strokeId_ would stay null.
     */
    private static final CommonProto$LassoStateProto defaultInstance = new CommonProto$LassoStateProto(true);
    private static final long serialVersionUID = 0;
    private boolean available_;
    /**
     * Presence bits for the scalar fields: 1 = available, 2 = lassoId, 4 = pageId; repeated fields
     * have no bit in the message.
     */
    private int bitField0_;
    private long lassoId_;
    private int pageId_;
    /**
     * Either the shared empty list or an unmodifiable list; getters hand it out as is.
     */
    private List<CommonProto$PointProto> point_;
    private List<Long> strokeId_;
    /**
     * -1 means not yet computed, 0 known invalid, 1 known valid.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; the cached value stays right only while fields are
     * not reassigned after that first call.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    /**
     * Public forwarding constructor that lets PARSER, an anonymous class, reach the private stream
     * constructor; PARSER passes null for the marker, which is ignored.
     */
    public CommonProto$LassoStateProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, SyntheticConstructorMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Forwarding form used by Builder.buildPartial, which passes null for the marker.
     */
    public CommonProto$LassoStateProto(GeneratedMessageLite.Builder builder, SyntheticConstructorMarker marker) {
        this(builder);
    }

    /**
     * Leaves every field at its Java default; used only for defaultInstance, which then gets
     * initFields.
     */
    private CommonProto$LassoStateProto(boolean z) {
    }

    private CommonProto$LassoStateProto(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Resets fields to their proto defaults; lists become the shared immutable empty list, so any
     * add must first swap in a new ArrayList, as the stream constructor and Builder do.
     */
    private void initFields() {
        this.available_ = false;
        this.lassoId_ = 0;
        this.pageId_ = 0;
        this.point_ = Collections.emptyList();
        this.strokeId_ = Collections.emptyList();
    }

    public static CommonProto$LassoStateProto getDefaultInstance() {
        return defaultInstance;
    }

    // Direct field access used by Builder when merging and building messages.
    public static List pointListOf(CommonProto$LassoStateProto common$LassoStateProto) {
        // Returns the live field, not a copy, so mergeProto can adopt the list itself when the
        // builder's own list is empty.
        return common$LassoStateProto.point_;
    }

    public static List strokeIdListOf(CommonProto$LassoStateProto common$LassoStateProto) {
        return common$LassoStateProto.strokeId_;
    }

    /**
     * These setters bypass presence bookkeeping; buildPartial writes the values first and then
     * installs the bits through assignBitField0.
     */
    public static void assignAvailable(CommonProto$LassoStateProto common$LassoStateProto, boolean available) {
        common$LassoStateProto.available_ = available;
    }

    /**
     * Overwrites all presence bits at once; the caller passes the complete mask.
     */
    public static void assignBitField0(CommonProto$LassoStateProto common$LassoStateProto, int bitField0) {
        common$LassoStateProto.bitField0_ = bitField0;
    }

    public static void assignLassoId(CommonProto$LassoStateProto common$LassoStateProto, long lassoId) {
        common$LassoStateProto.lassoId_ = lassoId;
    }

    public static void assignPageId(CommonProto$LassoStateProto common$LassoStateProto, int pageId) {
        common$LassoStateProto.pageId_ = pageId;
    }

    /**
     * Stores the list as given; buildPartial freezes it before passing it here.
     */
    public static void assignPoint(CommonProto$LassoStateProto common$LassoStateProto, List point) {
        common$LassoStateProto.point_ = point;
    }

    public static void assignStrokeId(CommonProto$LassoStateProto common$LassoStateProto, List strokeId) {
        common$LassoStateProto.strokeId_ = strokeId;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts a fresh builder and copies in the given message's present scalars and its lists
     * through mergeProto.
     */
    public static Builder newBuilder(CommonProto$LassoStateProto common$LassoStateProto) {
        return newBuilder().mergeProto(common$LassoStateProto);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from one stream.
     */
    public static CommonProto$LassoStateProto parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static CommonProto$LassoStateProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which throws
     * InvalidProtocolBufferException on malformed bytes or when the result fails isInitialized.
     */
    public static CommonProto$LassoStateProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static CommonProto$LassoStateProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CommonProto$LassoStateProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static CommonProto$LassoStateProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static CommonProto$LassoStateProto parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static CommonProto$LassoStateProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static CommonProto$LassoStateProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static CommonProto$LassoStateProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * Returns false when unset; hasAvailable tells an explicit false apart.
     */
    public boolean getAvailable() {
        return this.available_;
    }

    public long getLassoId() {
        return this.lassoId_;
    }

    public int getPageId() {
        return this.pageId_;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getPointCount()-1.
     */
    public CommonProto$PointProto getPoint(int index) {
        return this.point_.get(index);
    }

    public int getPointCount() {
        return this.point_.size();
    }

    public List<CommonProto$PointProto> getPointList() {
        return this.point_;
    }

    /**
     * Same element as getPoint; the message type serves as its own read-only view.
     */
    public PointOrBuilder getPointOrBuilder(int index) {
        return this.point_.get(index);
    }

    public List<? extends PointOrBuilder> getPointOrBuilderList() {
        return this.point_;
    }

    @Override
    public Parser<CommonProto$LassoStateProto> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // Reuses the cached size when a previous call already computed it.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Sums tag plus value bytes for each present scalar; for example available=true costs 2
        // bytes (tag 8, value 1) and lassoId=300 costs 3 (tag 16 plus a two-byte varint).
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + CodedOutputStream.computeBoolSize(1, this.available_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i2 += CodedOutputStream.computeInt64Size(2, this.lassoId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i2 += CodedOutputStream.computeInt32Size(3, this.pageId_);
        }
        // Each point adds its tag, a length varint and its own serialized size.
        for (int i3 = 0; i3 < this.point_.size(); i3++) {
            i2 += CodedOutputStream.computeMessageSize(4, this.point_.get(i3));
        }
        // Stroke ids are written unpacked, so the size is the varint bytes of the values plus one
        // tag byte each: ids [5, 300] give 1+2 value bytes plus 2 tags = 5 bytes, and a negative
        // id takes the full 10-byte varint.
        int i4 = 0;
        for (int i5 = 0; i5 < this.strokeId_.size(); i5++) {
            i4 += CodedOutputStream.computeInt64SizeNoTag(this.strokeId_.get(i5).longValue());
        }
        int size = i2 + i4 + (getStrokeIdList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Unboxes the stored Long; throws for an index out of range.
     */
    public long getStrokeId(int index) {
        return this.strokeId_.get(index).longValue();
    }

    public int getStrokeIdCount() {
        return this.strokeId_.size();
    }

    public List<Long> getStrokeIdList() {
        return this.strokeId_;
    }

    /**
     * True only when the field was parsed or set on a builder, even if the value equals the
     * default.
     */
    public boolean hasAvailable() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasLassoId() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasPageId() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean isInitialized() {
        // Answers from the cached result of an earlier call when there is one.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only points are checked; the scalar fields and stroke ids impose no requirement here.
        for (int i = 0; i < getPointCount(); i++) {
            if (!getPoint(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Java serialization writes the object the superclass supplies in place of this one.
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills memoizedSerializedSize before writing; the returned value is not used here.
        getSerializedSize();
        // Fields are written in the same order and under the same bits as getSerializedSize counts
        // them, so the computed size matches the bytes written.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBool(1, this.available_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt64(2, this.lassoId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(3, this.pageId_);
        }
        for (int i = 0; i < this.point_.size(); i++) {
            codedOutputStream.writeMessage(4, this.point_.get(i));
        }
        // Each stroke id gets its own tag 40 (unpacked form), while the parser also accepts the
        // packed form.
        for (int i2 = 0; i2 < this.strokeId_.size(); i2++) {
            codedOutputStream.writeInt64(5, this.strokeId_.get(i2).longValue());
        }
    }

    /**
     * Reads fields in any order until end of input; a repeated scalar tag overwrites the earlier
     * value, while point and stroke entries accumulate.
     */
    private CommonProto$LassoStateProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        initFields();
        // z ends the loop; i holds bits 8 and 16, recording that point_ or strokeId_ has been
        // replaced by a private ArrayList.
        boolean z = false;
        int i = 0;
        while (!z) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // Tag 0 means the input is exhausted.
                    if (readTag != 0) {
                        if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.available_ = codedInputStream.readBool();
                        } else if (readTag == 16) {
                            this.bitField0_ |= 2;
                            this.lassoId_ = codedInputStream.readInt64();
                        } else if (readTag == 24) {
                            this.bitField0_ |= 4;
                            this.pageId_ = codedInputStream.readInt32();
                        } else if (readTag == 34) {
                            // The first point swaps the shared empty list for a new ArrayList;
                            // later points append to it.
                            if ((i & 8) != 8) {
                                this.point_ = new ArrayList();
                                i |= 8;
                            }
                            // readMessage reads a length prefix and parses that many bytes with
                            // the point parser.
                            this.point_.add(codedInputStream.readMessage(CommonProto$PointProto.PARSER, extensionRegistryLite));
                        } else if (readTag == 40) {
                            if ((i & 16) != 16) {
                                this.strokeId_ = new ArrayList();
                                i |= 16;
                            }
                            this.strokeId_.add(Long.valueOf(codedInputStream.readInt64()));
                        } else if (readTag == 42) {
                            // Tag 42 is the packed form of field 5: a length varint followed by
                            // back-to-back varints, and pushLimit confines reading to that length;
                            // for example length 3 with bytes 05 AC 02 yields ids 5 and 300.
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            // An empty packed block allocates nothing and leaves strokeId_ as it
                            // was.
                            if ((i & 16) != 16 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.strokeId_ = new ArrayList();
                                i |= 16;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.strokeId_.add(Long.valueOf(codedInputStream.readInt64()));
                            }
                            // Restores the outer limit so the enclosing message continues where
                            // the packed block ended.
                            codedInputStream.popLimit(pushLimit);
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            // parseUnknownField skips fields it does not know and returns false on
                            // an end-group tag, which ends this message.
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message is attached so a caller such as Builder.mergeFrom can
                    // keep what was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O failures are rewrapped, so every parse failure surfaces as
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Lists are frozen on failure as well, so the attached partial message is
                // immutable too.
                if ((i & 8) == 8) {
                    this.point_ = Collections.unmodifiableList(this.point_);
                }
                if ((i & 16) == 16) {
                    this.strokeId_ = Collections.unmodifiableList(this.strokeId_);
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Normal path: only lists replaced during parsing need wrapping, since the empty default
        // is already immutable.
        if ((i & 8) == 8) {
            this.point_ = Collections.unmodifiableList(this.point_);
        }
        if ((i & 16) == 16) {
            this.strokeId_ = Collections.unmodifiableList(this.strokeId_);
        }
        makeExtensionsImmutable();
    }

    @Override
    public CommonProto$LassoStateProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Mutable counterpart of the message; bits 1, 2 and 4 of bitField0_ mark set scalars, and bits
     * 8 and 16 mean point_ or strokeId_ is a private ArrayList this builder may change in place.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        public boolean available_;
        public long lassoId_;
        public int pageId_;
        public List<CommonProto$PointProto> point_ = Collections.emptyList();
        public List<Long> strokeId_ = Collections.emptyList();

        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Copies the current list, which may be shared with a built message or be the empty list,
         * before the first in-place change; later calls do nothing while bit 8 stays set.
         */
        public final void ensurePointIsMutable() {
            if ((this.bitField0_ & 8) != 8) {
                this.point_ = new ArrayList(this.point_);
                this.bitField0_ |= 8;
            }
        }

        /**
         * Same copy-before-first-change rule for stroke ids, guarded by bit 16.
         */
        public final void ensureStrokeIdIsMutable() {
            if ((this.bitField0_ & 16) != 16) {
                this.strokeId_ = new ArrayList(this.strokeId_);
                this.bitField0_ |= 16;
            }
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder clear() {
            super.clear();
            this.available_ = false;
            this.bitField0_ &= -2;
            this.lassoId_ = 0;
            int i = this.bitField0_ & -3;
            this.bitField0_ = i;
            this.pageId_ = 0;
            this.bitField0_ = i & -5;
            this.point_ = Collections.emptyList();
            this.bitField0_ &= -9;
            this.strokeId_ = Collections.emptyList();
            this.bitField0_ &= -17;
            return this;
        }

        @Override
        public CommonProto$LassoStateProto build() {
            CommonProto$LassoStateProto buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public CommonProto$LassoStateProto buildPartial() {
            // Values are copied whether or not their bit is set, but only bits 1, 2 and 4 are
            // carried into i2 and on to the message.
            CommonProto$LassoStateProto common$LassoStateProto = new CommonProto$LassoStateProto(this, null);
            int fromBitField0 = this.bitField0_;
            int i2 = 1;
            if ((fromBitField0 & 1) != 1) {
                i2 = 0;
            }
            CommonProto$LassoStateProto.assignAvailable(common$LassoStateProto, this.available_);
            if ((fromBitField0 & 2) == 2) {
                i2 |= 2;
            }
            CommonProto$LassoStateProto.assignLassoId(common$LassoStateProto, this.lassoId_);
            if ((fromBitField0 & 4) == 4) {
                i2 |= 4;
            }
            CommonProto$LassoStateProto.assignPageId(common$LassoStateProto, this.pageId_);
            // Freezing the list and clearing bit 8 lets message and builder share one unmodifiable
            // list; the next builder edit copies it first and leaves the built message unchanged.
            if ((this.bitField0_ & 8) == 8) {
                this.point_ = Collections.unmodifiableList(this.point_);
                this.bitField0_ &= -9;
            }
            CommonProto$LassoStateProto.assignPoint(common$LassoStateProto, this.point_);
            if ((this.bitField0_ & 16) == 16) {
                this.strokeId_ = Collections.unmodifiableList(this.strokeId_);
                this.bitField0_ &= -17;
            }
            CommonProto$LassoStateProto.assignStrokeId(common$LassoStateProto, this.strokeId_);
            // Presence bits are installed last, after all values are in place.
            CommonProto$LassoStateProto.assignBitField0(common$LassoStateProto, i2);
            return common$LassoStateProto;
        }

        @Override
        public Builder clone() {
            return newInstance().mergeProto(buildPartial());
        }

        @Override
        public CommonProto$LassoStateProto getDefaultInstanceForType() {
            return CommonProto$LassoStateProto.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            for (int i = 0; i < getPointCount(); i++) {
                if (!getPoint(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public CommonProto$PointProto getPoint(int index) {
            return this.point_.get(index);
        }

        public int getPointCount() {
            return this.point_.size();
        }

        public Builder mergeProto(CommonProto$LassoStateProto common$LassoStateProto) {
            // Merging the default instance would change nothing, so it returns early.
            if (common$LassoStateProto == CommonProto$LassoStateProto.getDefaultInstance()) {
                return this;
            }
            // Only scalars the source actually set overwrite this builder's values.
            if (common$LassoStateProto.hasAvailable()) {
                setAvailable(common$LassoStateProto.getAvailable());
            }
            if (common$LassoStateProto.hasLassoId()) {
                setLassoId(common$LassoStateProto.getLassoId());
            }
            if (common$LassoStateProto.hasPageId()) {
                setPageId(common$LassoStateProto.getPageId());
            }
            if (!CommonProto$LassoStateProto.pointListOf(common$LassoStateProto).isEmpty()) {
                // An empty builder list adopts the source's list without copying and clears bit 8
                // so a later edit copies it; otherwise the source entries are appended after the
                // builder's own, so points [a] merged with [b, c] give [a, b, c].
                if (this.point_.isEmpty()) {
                    this.point_ = CommonProto$LassoStateProto.pointListOf(common$LassoStateProto);
                    this.bitField0_ &= -9;
                } else {
                    ensurePointIsMutable();
                    this.point_.addAll(CommonProto$LassoStateProto.pointListOf(common$LassoStateProto));
                }
            }
            if (!CommonProto$LassoStateProto.strokeIdListOf(common$LassoStateProto).isEmpty()) {
                // Same adopt-or-append rule for stroke ids, with bit 16 cleared on adoption.
                if (this.strokeId_.isEmpty()) {
                    this.strokeId_ = CommonProto$LassoStateProto.strokeIdListOf(common$LassoStateProto);
                    this.bitField0_ &= -17;
                } else {
                    ensureStrokeIdIsMutable();
                    this.strokeId_.addAll(CommonProto$LassoStateProto.strokeIdListOf(common$LassoStateProto));
                }
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            CommonProto$LassoStateProto common$LassoStateProto = null;
            CommonProto$LassoStateProto common$LassoStateProto2;
            try {
                try {
                    // Parses a complete message first and merges it only afterwards.
                    common$LassoStateProto2 = (CommonProto$LassoStateProto) CommonProto$LassoStateProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    common$LassoStateProto = (CommonProto$LassoStateProto) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // On a parse error the fields read so far are still merged into this builder
                // before the exception is rethrown.
                if (common$LassoStateProto != null) {
                    mergeProto(common$LassoStateProto);
                }
                throw th;
            }
            if (common$LassoStateProto2 != null) {
                mergeProto(common$LassoStateProto2);
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Throws ClassCastException when given any other message type.
            return mergeProto((CommonProto$LassoStateProto) generatedMessageLite);
        }

        public Builder setAvailable(boolean value) {
            // Sets the presence bit as well, so an explicit false is still reported by
            // hasAvailable and written out.
            this.bitField0_ |= 1;
            this.available_ = value;
            return this;
        }

        public Builder setLassoId(long value) {
            this.bitField0_ |= 2;
            this.lassoId_ = value;
            return this;
        }

        public Builder setPageId(int value) {
            this.bitField0_ |= 4;
            this.pageId_ = value;
            return this;
        }
    }
}
