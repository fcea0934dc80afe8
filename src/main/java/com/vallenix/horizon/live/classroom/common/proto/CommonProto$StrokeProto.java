/*
 * Holds one immutable stroke message of a protobuf-lite schema with eleven fields: stroke type,
 * page id, user id, pen type, pen colour, stroke id, displacement vector and payload bytes, plus
 * repeated pen points, eraser points and related stroke ids. Bytes come in through PARSER, whose
 * stream constructor reads tags until end of input and then freezes the repeated lists.
 * getSerializedSize and writeTo emit the present fields in field-number order. The nested Builder
 * keeps values under its own presence bits, and buildPartial copies them into a new message
 * through the static assign helpers, remapping those bits to the message's narrower layout. On
 * both types, isInitialized demands stroke type, page id and user id, and every pen and eraser
 * point initialized.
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

import app.proto.PointOrBuilder;
import app.proto.StrokeOrBuilder;

/**
 * A message does not change once parsed or built. A singular field's presence is held in
 * bitField0_, apart from its value, so an absent field still returns its default from the getter.
 */
public final class CommonProto$StrokeProto extends GeneratedMessageLite implements StrokeOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker5 {
    }

    /**
     * These are the wire field numbers. A tag read by the parser is the field number shifted left
     * three bits plus the wire type, so field 5 (pen points, length-delimited type 2) arrives as
     * tag 42 and field 1 (varint type 0) as tag 8.
     */
    public static final int CURRENT_PAGE_ID_FIELD_NUMBER = 2;
    public static final int DISPLACEMENT_FIELD_NUMBER = 10;
    public static final int ERASER_POINT_FIELD_NUMBER = 6;
    public static final int PAYLOAD_FIELD_NUMBER = 11;
    public static final int PEN_COLOR_FIELD_NUMBER = 7;
    public static final int PEN_POINT_FIELD_NUMBER = 5;
    public static final int PEN_TYPE_FIELD_NUMBER = 4;
    public static final int RELATED_STROKE_ID_FIELD_NUMBER = 9;
    public static final int STROKE_ID_FIELD_NUMBER = 8;
    public static final int STROKE_TYPE_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates here. parsePartialFrom
     * builds through the stream constructor, and AbstractParser's non-partial entry points then
     * reject a result whose isInitialized is false.
     */
    public static Parser<CommonProto$StrokeProto> PARSER = new AbstractParser<CommonProto$StrokeProto>() {
        @Override
        public CommonProto$StrokeProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CommonProto$StrokeProto(input, extensionRegistry, null);
        }
    };
    /**
     * The shared empty instance comes from the field-less constructor, which skips initFields. Its
     * defaults are filled by the static block below.
     */
    private static final CommonProto$StrokeProto defaultInstance = new CommonProto$StrokeProto(true);
    /**
     * Message-side presence bits: 1 stroke type, 2 page id, 4 user id, 8 pen type, 16 pen colour,
     * 32 stroke id, 64 displacement, 128 payload. Repeated fields have no bit; they count as
     * present when their list is non-empty.
     */
    private int bitField0_;
    private ByteString payload_;
    private CommonProto$VectorProto displacement_;
    private List<CommonProto$PointProto> eraserPoint_;
    private int penColor_;
    private List<CommonProto$PointProto> penPoint_;
    private int penType_;
    private List<Long> relatedStrokeId_;
    private long strokeId_;
    private int strokeType_;
    private int userId_;
    private int currentPageId_;
    /**
     * -1 means not yet computed, 0 false and 1 true. Caching holds because the message's fields do
     * not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs, then holds the byte count.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Runs after defaultInstance is assigned, giving it penColor -1, empty lists, the default
        // vector and an empty payload instead of Java's zeros and nulls.
        defaultInstance.initFields();
    }

    /**
     * Loops until tag 0 or until the unknown-field handler returns false. Singular scalars
     * overwrite earlier values, so the last occurrence in the stream wins, while repeated fields
     * append in stream order.
     */
    private CommonProto$StrokeProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            initFields();
            int done = 0;
            // bits of the repeated fields whose lists were created while parsing
            int mutableBitField0_ = 0;
            while (done == 0) {
                try {
                    try {
                        // readTag returns 0 when the input is exhausted, which case 0 turns into
                        // the end of the loop.
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                done = 1;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.strokeType_ = codedInputStream.readInt32();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.currentPageId_ = codedInputStream.readInt32();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.userId_ = codedInputStream.readInt32();
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.penType_ = codedInputStream.readInt32();
                                break;
                            // Each pen point is its own length-delimited submessage. The ArrayList
                            // is created on the first one only, so a message with no pen points
                            // keeps the shared empty list from initFields.
                            case 42:
                                if ((mutableBitField0_ & 16) != 16) {
                                    this.penPoint_ = new ArrayList();
                                    mutableBitField0_ |= 16;
                                }
                                this.penPoint_.add(codedInputStream.readMessage(CommonProto$PointProto.PARSER, extensionRegistryLite));
                                break;
                            case 50:
                                if ((mutableBitField0_ & 32) != 32) {
                                    this.eraserPoint_ = new ArrayList();
                                    mutableBitField0_ |= 32;
                                }
                                this.eraserPoint_.add(codedInputStream.readMessage(CommonProto$PointProto.PARSER, extensionRegistryLite));
                                break;
                            case 56:
                                this.bitField0_ |= 16;
                                this.penColor_ = codedInputStream.readInt32();
                                break;
                            case 64:
                                this.bitField0_ |= 32;
                                this.strokeId_ = codedInputStream.readInt64();
                                break;
                            // Tag 72 is one unpacked varint of field 9 (9<<3|0). Tag 74 below is
                            // the same field packed (9<<3|2): a byte length followed by
                            // back-to-back varints. Both forms feed the same list, so a stream may
                            // mix them.
                            case 72:
                                if ((mutableBitField0_ & 256) != 256) {
                                    this.relatedStrokeId_ = new ArrayList();
                                    mutableBitField0_ |= 256;
                                }
                                this.relatedStrokeId_.add(Long.valueOf(codedInputStream.readInt64()));
                                break;
                            case 74:
                                // This bounds reading to the packed block. For example, a length
                                // of 3 holding varints 3 and 300 (1 and 2 bytes) yields two ids,
                                // and popLimit then restores the enclosing limit.
                                int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                // The list is created only when the block has bytes, so an empty
                                // packed block leaves the shared empty list in place.
                                if ((mutableBitField0_ & 256) != 256 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.relatedStrokeId_ = new ArrayList();
                                    mutableBitField0_ |= 256;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.relatedStrokeId_.add(Long.valueOf(codedInputStream.readInt64()));
                                }
                                codedInputStream.popLimit(pushLimit);
                                break;
                            case 82:
                                // A singular message field seen again is merged, not replaced. If
                                // bit 64 is already set, the new vector is merged into a builder
                                // of the earlier one, so its fields override only where the new
                                // vector sets them.
                                CommonProto$VectorProto.VectorProtoBuilder vectorProtoBuilder = (this.bitField0_ & 64) == 64 ? this.displacement_.toBuilder() : null;
                                this.displacement_ = codedInputStream.readMessage(CommonProto$VectorProto.PARSER, extensionRegistryLite);
                                if (vectorProtoBuilder != null) {
                                    vectorProtoBuilder.mergeProto(this.displacement_);
                                    this.displacement_ = vectorProtoBuilder.buildPartial();
                                }
                                this.bitField0_ |= 64;
                                break;
                            case 90:
                                this.bitField0_ |= 128;
                                this.payload_ = codedInputStream.readBytes();
                                break;
                            default:
                                // The base class skips a tag it does not know. A false return ends
                                // parsing at this point.
                                if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                    done = 1;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, so Builder.mergeFrom can keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Other I/O failures are turned into InvalidProtocolBufferException, which
                        // carries the same unfinished message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutableBitField0_ & 16) == 16) {
                        this.penPoint_ = Collections.unmodifiableList(this.penPoint_);
                    }
                    if ((mutableBitField0_ & 32) == 32) {
                        this.eraserPoint_ = Collections.unmodifiableList(this.eraserPoint_);
                    }
                    if ((mutableBitField0_ & 256) == 256) {
                        this.relatedStrokeId_ = Collections.unmodifiableList(this.relatedStrokeId_);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Only lists this constructor created are wrapped. Untouched ones are already the
            // immutable empty lists from initFields.
            if ((mutableBitField0_ & 16) == 16) {
                this.penPoint_ = Collections.unmodifiableList(this.penPoint_);
            }
            if ((mutableBitField0_ & 32) == 32) {
                this.eraserPoint_ = Collections.unmodifiableList(this.eraserPoint_);
            }
            if ((mutableBitField0_ & 256) == 256) {
                this.relatedStrokeId_ = Collections.unmodifiableList(this.relatedStrokeId_);
            }
            makeExtensionsImmutable();
        } catch (Throwable th2) {
            // Rethrows the original throwable unchanged. The constructor declares no checked
            // exceptions, so this lets InvalidProtocolBufferException reach the parser as it is.
            throw sneakyThrow(th2);
        }
    }

    /**
     * PARSER uses this with a null marker. It only forwards to the private parsing constructor.
     */
    public CommonProto$StrokeProto(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker5 marker) {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Fields stay unset here; buildPartial fills each one through the assign helpers right after
     * construction.
     */
    private CommonProto$StrokeProto(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public CommonProto$StrokeProto(GeneratedMessageLite.Builder builder, ConstructorMarker5 marker) {
        this(builder);
    }

    /**
     * Sets nothing, so all fields hold Java defaults (0, null) until the static block runs
     * initFields on the default instance.
     */
    private CommonProto$StrokeProto(boolean z) {
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static CommonProto$StrokeProto getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets proto defaults. Pen colour defaults to -1 rather than 0, so a message without field 7
     * returns -1 from getPenColor while hasPenColor stays false.
     */
    private void initFields() {
        this.strokeType_ = 0;
        this.currentPageId_ = 0;
        this.userId_ = 0;
        this.penType_ = 0;
        this.penPoint_ = Collections.emptyList();
        this.eraserPoint_ = Collections.emptyList();
        this.penColor_ = -1;
        this.strokeId_ = 0L;
        this.relatedStrokeId_ = Collections.emptyList();
        this.displacement_ = CommonProto$VectorProto.getDefaultInstance();
        this.payload_ = ByteString.EMPTY;
    }

    /**
     * Returns the message's own list object, not a copy. mergeStroke reads other messages' lists
     * through these.
     */
    public static List eraserPointsOf(CommonProto$StrokeProto proto) {
        return proto.eraserPoint_;
    }

    public static List penPointsOf(CommonProto$StrokeProto proto) {
        return proto.penPoint_;
    }

    public static List relatedStrokeIdsOf(CommonProto$StrokeProto proto) {
        return proto.relatedStrokeId_;
    }

    /**
     * Receives the bits already remapped to the message layout by buildPartial, not the builder's
     * own bits.
     */
    public static void assignBitField(CommonProto$StrokeProto proto, int bitField0_) {
        proto.bitField0_ = bitField0_;
    }

    public static void assignCurrentPageId(CommonProto$StrokeProto proto, int currentPageId_) {
        proto.currentPageId_ = currentPageId_;
    }

    public static void assignDisplacement(CommonProto$StrokeProto proto, CommonProto$VectorProto displacement_) {
        proto.displacement_ = displacement_;
    }

    /**
     * The list passed in becomes the message's list as it is. buildPartial makes a builder-owned
     * list unmodifiable before handing it over.
     */
    public static void assignEraserPoint(CommonProto$StrokeProto proto, List eraserPoint_) {
        proto.eraserPoint_ = eraserPoint_;
    }

    public static void assignPayload(CommonProto$StrokeProto proto, ByteString payload_) {
        proto.payload_ = payload_;
    }

    public static void assignPenColor(CommonProto$StrokeProto proto, int penColor_) {
        proto.penColor_ = penColor_;
    }

    public static void assignPenPoint(CommonProto$StrokeProto proto, List penPoint_) {
        proto.penPoint_ = penPoint_;
    }

    public static void assignPenType(CommonProto$StrokeProto proto, int penType_) {
        proto.penType_ = penType_;
    }

    public static void assignRelatedStrokeId(CommonProto$StrokeProto proto, List relatedStrokeId_) {
        proto.relatedStrokeId_ = relatedStrokeId_;
    }

    public static void assignStrokeId(CommonProto$StrokeProto proto, long strokeId_) {
        proto.strokeId_ = strokeId_;
    }

    public static void assignStrokeType(CommonProto$StrokeProto proto, int strokeType_) {
        proto.strokeType_ = strokeType_;
    }

    public static void assignUserId(CommonProto$StrokeProto proto, int userId_) {
        proto.userId_ = userId_;
    }

    public static Builder newBuilder() {
        return Builder.createBuilder();
    }

    /**
     * Starts from an empty builder and merges, so only the prototype's present fields and
     * non-empty lists are carried over.
     */
    public static Builder newBuilder(CommonProto$StrokeProto prototype) {
        return newBuilder().mergeStroke(prototype);
    }

    /**
     * Expects a varint length prefix before the message bytes, as written by writeDelimitedTo. It
     * returns null if the stream is already at its end.
     */
    public static CommonProto$StrokeProto parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static CommonProto$StrokeProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Expects exactly one message's bytes. A later occurrence of a singular field in the input
     * overrides an earlier one.
     */
    public static CommonProto$StrokeProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static CommonProto$StrokeProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CommonProto$StrokeProto parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static CommonProto$StrokeProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static CommonProto$StrokeProto parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static CommonProto$StrokeProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static CommonProto$StrokeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonProto$StrokeProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    @Override
    public CommonProto$StrokeProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Returns 0 when the field is absent; use hasCurrentPageId to tell absence from a real 0.
     */
    public int getCurrentPageId() {
        return this.currentPageId_;
    }

    /**
     * Never null: returns the default VectorProto when field 10 is absent.
     */
    public CommonProto$VectorProto getDisplacement() {
        return this.displacement_;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getEraserPointCount() - 1.
     */
    public CommonProto$PointProto getEraserPoint(int index) {
        return this.eraserPoint_.get(index);
    }

    public int getEraserPointCount() {
        return this.eraserPoint_.size();
    }

    /**
     * Returns the internal list, not a copy.
     */
    public List<CommonProto$PointProto> getEraserPointList() {
        return this.eraserPoint_;
    }

    /**
     * Same element as getEraserPoint, typed as the read-only interface.
     */
    public PointOrBuilder getEraserPointOrBuilder(int index) {
        return this.eraserPoint_.get(index);
    }

    public List<? extends PointOrBuilder> getEraserPointOrBuilderList() {
        return this.eraserPoint_;
    }

    @Override
    public Parser<CommonProto$StrokeProto> getParserForType() {
        return PARSER;
    }

    /**
     * Returns ByteString.EMPTY when field 11 is absent.
     */
    public ByteString getPayload() {
        return this.payload_;
    }

    /**
     * Returns -1, not 0, when pen colour was never set.
     */
    public int getPenColor() {
        return this.penColor_;
    }

    public CommonProto$PointProto getPenPoint(int index) {
        return this.penPoint_.get(index);
    }

    public int getPenPointCount() {
        return this.penPoint_.size();
    }

    public List<CommonProto$PointProto> getPenPointList() {
        return this.penPoint_;
    }

    public PointOrBuilder getPenPointOrBuilder(int index) {
        return this.penPoint_.get(index);
    }

    public List<? extends PointOrBuilder> getPenPointOrBuilderList() {
        return this.penPoint_;
    }

    public int getPenType() {
        return this.penType_;
    }

    /**
     * Unboxes the stored Long; the index must lie within getRelatedStrokeIdCount().
     */
    public long getRelatedStrokeId(int index) {
        return this.relatedStrokeId_.get(index).longValue();
    }

    public int getRelatedStrokeIdCount() {
        return this.relatedStrokeId_.size();
    }

    public List<Long> getRelatedStrokeIdList() {
        return this.relatedStrokeId_;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size after the first call.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each present scalar costs one tag byte plus its varint. Stroke type 5 adds 2 bytes, but
        // a negative int32 is sign-extended to ten varint bytes, so a pen colour explicitly set to
        // -1 adds 11.
        int computeInt32Size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.strokeType_) : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeInt32Size += CodedOutputStream.computeInt32Size(2, this.currentPageId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            computeInt32Size += CodedOutputStream.computeInt32Size(3, this.userId_);
        }
        if ((this.bitField0_ & 8) == 8) {
            computeInt32Size += CodedOutputStream.computeInt32Size(4, this.penType_);
        }
        // Each point adds a tag byte, a length varint and the point's own size. Every element
        // counts, since repeated fields have no presence bit.
        for (int i2 = 0; i2 < this.penPoint_.size(); i2++) {
            computeInt32Size += CodedOutputStream.computeMessageSize(5, this.penPoint_.get(i2));
        }
        for (int i3 = 0; i3 < this.eraserPoint_.size(); i3++) {
            computeInt32Size += CodedOutputStream.computeMessageSize(6, this.eraserPoint_.get(i3));
        }
        if ((this.bitField0_ & 16) == 16) {
            computeInt32Size += CodedOutputStream.computeInt32Size(7, this.penColor_);
        }
        if ((this.bitField0_ & 32) == 32) {
            computeInt32Size += CodedOutputStream.computeInt64Size(8, this.strokeId_);
        }
        // Related ids are sized unpacked, matching writeTo. The varint bodies are summed here and
        // one tag byte per element is added next, since tag 72 fits in one byte. Ids 3 and 300
        // give 1 + 2 body bytes plus 2 tag bytes, 5 in all.
        int i4 = 0;
        for (int i5 = 0; i5 < this.relatedStrokeId_.size(); i5++) {
            i4 += CodedOutputStream.computeInt64SizeNoTag(this.relatedStrokeId_.get(i5).longValue());
        }
        int size = computeInt32Size + i4 + (getRelatedStrokeIdList().size() * 1);
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeMessageSize(10, this.displacement_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(11, this.payload_);
        }
        // Cached so that writeTo and any enclosing message asking for this length prefix do not
        // recompute it.
        this.memoizedSerializedSize = size;
        return size;
    }

    public long getStrokeId() {
        return this.strokeId_;
    }

    public int getStrokeType() {
        return this.strokeType_;
    }

    public int getUserId() {
        return this.userId_;
    }

    /**
     * Only singular fields have has-methods. For repeated fields, check the count.
     */
    public boolean hasCurrentPageId() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasDisplacement() {
        return (this.bitField0_ & 64) == 64;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 128) == 128;
    }

    public boolean hasPenColor() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean hasPenType() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasStrokeId() {
        return (this.bitField0_ & 32) == 32;
    }

    public boolean hasStrokeType() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer after the first call.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // The three required fields are checked first; any one missing makes the message
        // uninitialized.
        if (!hasStrokeType()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasCurrentPageId()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasUserId()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            // Each nested pen and eraser point must be initialized too. Displacement is not
            // checked here.
            int i = 0;
            while (i < getPenPointCount()) {
                if (getPenPoint(i).isInitialized()) {
                    i++;
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            int i2 = 0;
            while (i2 < getEraserPointCount()) {
                if (getEraserPoint(i2).isInitialized()) {
                    i2++;
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Seeds a new builder by merging this message, so it starts with the same present fields and
     * shares its lists until the first change.
     */
    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Calling getSerializedSize first caches the sizes of this message and its nested points
     * before their length prefixes are written.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.strokeType_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(2, this.currentPageId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(3, this.userId_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeInt32(4, this.penType_);
        }
        for (int i = 0; i < this.penPoint_.size(); i++) {
            codedOutputStream.writeMessage(5, this.penPoint_.get(i));
        }
        for (int i2 = 0; i2 < this.eraserPoint_.size(); i2++) {
            codedOutputStream.writeMessage(6, this.eraserPoint_.get(i2));
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeInt32(7, this.penColor_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeInt64(8, this.strokeId_);
        }
        // Each related id is written unpacked under tag 72. The parser accepts this form as well
        // as the packed tag 74.
        for (int i3 = 0; i3 < this.relatedStrokeId_.size(); i3++) {
            codedOutputStream.writeInt64(9, this.relatedStrokeId_.get(i3).longValue());
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeMessage(10, this.displacement_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBytes(11, this.payload_);
        }
    }

    /**
     * The builder's bitField0_ has its own layout: 1 stroke type, 2 page id, 4 user id, 8 pen
     * type, 64 pen colour, 128 stroke id, 512 displacement, 1024 payload. Bits 16, 32 and 256 mean
     * the pen, eraser and related lists are this builder's private mutable copies.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements StrokeOrBuilder {
        public int bitField0_;
        public int currentPageId_;
        public ByteString payload_;
        public int penColor_;
        public int penType_;
        public long strokeId_;
        public int strokeType_;
        public int userId_;
        /**
         * These lists start as shared immutable empty lists. They are replaced by an adopted or
         * copied list before any element is added.
         */
        public List penPoint_ = Collections.emptyList();
        public List eraserPoint_ = Collections.emptyList();
        public List relatedStrokeId_ = Collections.emptyList();
        public CommonProto$VectorProto displacement_ = CommonProto$VectorProto.getDefaultInstance();

        /**
         * Pen colour and payload need explicit defaults to match initFields; the other scalars are
         * already 0 in Java.
         */
        public Builder() {
            this.penColor_ = -1;
            this.payload_ = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        /**
         * Casts the argument, so a message of any other type throws ClassCastException.
         */
        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeStroke((CommonProto$StrokeProto) message);
        }

        public static Builder createBuilder() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Copy-on-write: the first change copies the current list into a new ArrayList, so a list
         * shared with a built or merged message is never modified. Bit 32 records that the copy
         * exists.
         */
        public final void ensureEraserPointMutable() {
            if ((this.bitField0_ & 32) != 32) {
                this.eraserPoint_ = new ArrayList(this.eraserPoint_);
                this.bitField0_ |= 32;
            }
        }

        public final void ensurePenPointMutable() {
            if ((this.bitField0_ & 16) != 16) {
                this.penPoint_ = new ArrayList(this.penPoint_);
                this.bitField0_ |= 16;
            }
        }

        public final void ensureRelatedStrokeIdMutable() {
            if ((this.bitField0_ & 256) != 256) {
                this.relatedStrokeId_ = new ArrayList(this.relatedStrokeId_);
                this.bitField0_ |= 256;
            }
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets each field to its default and clears its builder bit. Each mask is a complement:
         * -17 is ~16 for the pen point list, -65 is ~64 for pen colour and -1025 is ~1024 for
         * payload.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.strokeType_ = 0;
            this.bitField0_ &= -2;
            this.currentPageId_ = 0;
            this.bitField0_ &= -3;
            this.userId_ = 0;
            this.bitField0_ &= -5;
            this.penType_ = 0;
            this.bitField0_ &= -9;
            this.penPoint_ = Collections.emptyList();
            this.bitField0_ &= -17;
            this.eraserPoint_ = Collections.emptyList();
            this.bitField0_ &= -33;
            this.penColor_ = -1;
            this.bitField0_ &= -65;
            this.strokeId_ = 0;
            this.bitField0_ &= -129;
            this.relatedStrokeId_ = Collections.emptyList();
            this.bitField0_ &= -257;
            this.displacement_ = CommonProto$VectorProto.getDefaultInstance();
            this.bitField0_ &= -513;
            this.payload_ = ByteString.EMPTY;
            this.bitField0_ &= -1025;
            return this;
        }

        @Override
        public Builder clone() {
            // Builds a partial message and merges it into a fresh builder. buildPartial first
            // freezes this builder's lists, so both builders share them and each copies before its
            // next change.
            return create().mergeStroke(buildPartial());
        }

        @Override
        public CommonProto$StrokeProto getDefaultInstanceForType() {
            return CommonProto$StrokeProto.getDefaultInstance();
        }

        public CommonProto$PointProto getEraserPoint(int index) {
            return (CommonProto$PointProto) this.eraserPoint_.get(index);
        }

        public int getEraserPointCount() {
            return this.eraserPoint_.size();
        }

        public CommonProto$PointProto getPenPoint(int index) {
            return (CommonProto$PointProto) this.penPoint_.get(index);
        }

        public int getPenPointCount() {
            return this.penPoint_.size();
        }

        public boolean hasCurrentPageId() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasStrokeType() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Same rule as the message's isInitialized, but recomputed each call because the builder
         * keeps changing.
         */
        @Override
        public final boolean isInitialized() {
            if (!hasStrokeType()) {
                return false;
            }
            if (!hasCurrentPageId()) {
                return false;
            }
            if (!hasUserId()) {
                return false;
            }
            int i = 0;
            while (i < getPenPointCount()) {
                if (getPenPoint(i).isInitialized()) {
                    i++;
                } else {
                    return false;
                }
            }
            for (int i2 = 0; i2 < getEraserPointCount(); i2++) {
                if (!getEraserPoint(i2).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * If no displacement is present, or the current one is the shared default instance, the
         * argument replaces it. Otherwise both are merged field by field into a new vector, with
         * the argument's set fields winning. Either way bit 512 is set.
         */
        public Builder mergeDisplacement(CommonProto$VectorProto commonProto$VectorProto) {
            if ((this.bitField0_ & 512) != 512 || this.displacement_ == CommonProto$VectorProto.getDefaultInstance()) {
                this.displacement_ = commonProto$VectorProto;
            } else {
                this.displacement_ = CommonProto$VectorProto.newBuilder(this.displacement_).mergeProto(commonProto$VectorProto).buildPartial();
            }
            this.bitField0_ |= 512;
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Holds the partial message from a parse error so its fields still reach this builder
            // before the exception propagates.
            CommonProto$StrokeProto unfinished = null;
            try {
                try {
                    CommonProto$StrokeProto parsePartialFrom = CommonProto$StrokeProto.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        // A successful parse is merged into, not swapped for, the builder's
                        // current state.
                        mergeStroke(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (CommonProto$StrokeProto) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                if (unfinished != null) {
                    mergeStroke(unfinished);
                }
                throw th;
            }
        }

        /**
         * Present singular fields of other overwrite this builder's, and its lists are appended.
         * The early return compares identity with the default instance; a distinct empty message
         * runs every check and changes nothing.
         */
        public Builder mergeStroke(CommonProto$StrokeProto other) {
            if (other == CommonProto$StrokeProto.getDefaultInstance()) {
                return this;
            }
            if (other.hasStrokeType()) {
                setStrokeType(other.getStrokeType());
            }
            if (other.hasCurrentPageId()) {
                setCurrentPageId(other.getCurrentPageId());
            }
            if (other.hasUserId()) {
                setUserId(other.getUserId());
            }
            if (other.hasPenType()) {
                setPenType(other.getPenType());
            }
            if (!CommonProto$StrokeProto.penPointsOf(other).isEmpty()) {
                // If this list is empty, the other's list is adopted without copying and bit 16 is
                // cleared, so a later add copies it first. Otherwise a private copy is ensured and
                // the other's points appended: [a] merged with [b, c] gives [a, b, c].
                if (this.penPoint_.isEmpty()) {
                    this.penPoint_ = CommonProto$StrokeProto.penPointsOf(other);
                    this.bitField0_ &= -17;
                } else {
                    ensurePenPointMutable();
                    this.penPoint_.addAll(CommonProto$StrokeProto.penPointsOf(other));
                }
            }
            if (!CommonProto$StrokeProto.eraserPointsOf(other).isEmpty()) {
                if (this.eraserPoint_.isEmpty()) {
                    // Adopts the other's eraser list and clears bit 32, with the same sharing rule
                    // as the pen points above.
                    this.eraserPoint_ = CommonProto$StrokeProto.eraserPointsOf(other);
                    this.bitField0_ &= -33;
                } else {
                    ensureEraserPointMutable();
                    this.eraserPoint_.addAll(CommonProto$StrokeProto.eraserPointsOf(other));
                }
            }
            if (other.hasPenColor()) {
                setPenColor(other.getPenColor());
            }
            if (other.hasStrokeId()) {
                setStrokeId(other.getStrokeId());
            }
            if (!CommonProto$StrokeProto.relatedStrokeIdsOf(other).isEmpty()) {
                if (this.relatedStrokeId_.isEmpty()) {
                    // Adopts the other's related ids and clears bit 256, so they are appended to,
                    // not copied, only on the next change.
                    this.relatedStrokeId_ = CommonProto$StrokeProto.relatedStrokeIdsOf(other);
                    this.bitField0_ &= -257;
                } else {
                    ensureRelatedStrokeIdMutable();
                    this.relatedStrokeId_.addAll(CommonProto$StrokeProto.relatedStrokeIdsOf(other));
                }
            }
            if (other.hasDisplacement()) {
                // Merges rather than replaces, so fields of the existing displacement that other
                // leaves unset survive.
                mergeDisplacement(other.getDisplacement());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }

        public Builder setCurrentPageId(int value) {
            this.bitField0_ |= 2;
            this.currentPageId_ = value;
            return this;
        }

        /**
         * Null throws NullPointerException without touching the builder. Otherwise bit 1024 marks
         * the payload present, even when the bytes are empty.
         */
        public Builder setPayload(ByteString byteString) {
            if (byteString != null) {
                this.bitField0_ |= 1024;
                this.payload_ = byteString;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Builder bit 64 corresponds to message bit 16 after buildPartial.
         */
        public Builder setPenColor(int value) {
            this.bitField0_ |= 64;
            this.penColor_ = value;
            return this;
        }

        public Builder setPenType(int value) {
            this.bitField0_ |= 8;
            this.penType_ = value;
            return this;
        }

        /**
         * Builder bit 128 corresponds to message bit 32 after buildPartial.
         */
        public Builder setStrokeId(long value) {
            this.bitField0_ |= 128;
            this.strokeId_ = value;
            return this;
        }

        public Builder setStrokeType(int value) {
            this.bitField0_ |= 1;
            this.strokeType_ = value;
            return this;
        }

        public Builder setUserId(int value) {
            this.bitField0_ |= 4;
            this.userId_ = value;
            return this;
        }

        /**
         * Throws UninitializedMessageException when stroke type, page id or user id is missing, or
         * a nested point is uninitialized.
         */
        @Override
        public CommonProto$StrokeProto build() {
            CommonProto$StrokeProto buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        /**
         * Copies every value, present or not, and translates builder bits into message bits: 64 to
         * 16, 128 to 32, 512 to 64 and 1024 to 128, with the first four unchanged. For example,
         * builder bits 1|2|4|64 = 71 become message bits 1|2|4|16 = 23.
         */
        @Override
        public CommonProto$StrokeProto buildPartial() {
            CommonProto$StrokeProto result = new CommonProto$StrokeProto(this, null);
            int fromBitField0 = this.bitField0_;
            int i2 = (fromBitField0 & 1) != 1 ? 0 : 1;
            CommonProto$StrokeProto.assignStrokeType(result, this.strokeType_);
            if ((fromBitField0 & 2) == 2) {
                i2 |= 2;
            }
            CommonProto$StrokeProto.assignCurrentPageId(result, this.currentPageId_);
            if ((fromBitField0 & 4) == 4) {
                i2 |= 4;
            }
            CommonProto$StrokeProto.assignUserId(result, this.userId_);
            if ((fromBitField0 & 8) == 8) {
                i2 |= 8;
            }
            CommonProto$StrokeProto.assignPenType(result, this.penType_);
            // Freezes a builder-owned list before handing it over and clears bit 16, so the
            // builder's next change makes a copy instead of altering the built message.
            if ((this.bitField0_ & 16) == 16) {
                this.penPoint_ = Collections.unmodifiableList(this.penPoint_);
                this.bitField0_ &= -17;
            }
            CommonProto$StrokeProto.assignPenPoint(result, this.penPoint_);
            if ((this.bitField0_ & 32) == 32) {
                this.eraserPoint_ = Collections.unmodifiableList(this.eraserPoint_);
                this.bitField0_ &= -33;
            }
            CommonProto$StrokeProto.assignEraserPoint(result, this.eraserPoint_);
            if ((fromBitField0 & 64) == 64) {
                i2 |= 16;
            }
            CommonProto$StrokeProto.assignPenColor(result, this.penColor_);
            if ((fromBitField0 & 128) == 128) {
                i2 |= 32;
            }
            CommonProto$StrokeProto.assignStrokeId(result, this.strokeId_);
            // The same freeze-and-release applies to related ids under bit 256, and to eraser
            // points under bit 32 above.
            if ((this.bitField0_ & 256) == 256) {
                this.relatedStrokeId_ = Collections.unmodifiableList(this.relatedStrokeId_);
                this.bitField0_ &= -257;
            }
            CommonProto$StrokeProto.assignRelatedStrokeId(result, this.relatedStrokeId_);
            if ((fromBitField0 & 512) == 512) {
                i2 |= 64;
            }
            CommonProto$StrokeProto.assignDisplacement(result, this.displacement_);
            if ((fromBitField0 & 1024) == 1024) {
                i2 |= 128;
            }
            CommonProto$StrokeProto.assignPayload(result, this.payload_);
            // Sets the remapped presence bits last, after every value is in place.
            CommonProto$StrokeProto.assignBitField(result, i2);
            return result;
        }
    }
}
