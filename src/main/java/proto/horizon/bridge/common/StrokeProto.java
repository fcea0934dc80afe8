/*
 * Reads, holds, writes and builds a stroke message in the protobuf wire format, with eleven
 * fields: four int settings, two lists of point messages, an int pen color, a long id, a list of
 * related long ids, a nested vector and a byte payload. Bytes come in through PARSER, whose
 * private stream constructor reads tags into fields and sets presence bits in bitField0_.
 * getSerializedSize and writeTo walk the same fields in field-number order to encode them again.
 * The Builder keeps values under its own presence and list-ownership bits, and buildPartial maps
 * those bits into the message layout through the static setters. toBuilder, clone and the
 * Builder's stream merge all go through mergeStroke's field-by-field rules.
 */
package proto.horizon.bridge.common;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ug.PointProtoOrBuilder;

/**
 * Scalar and nested-message fields carry presence bits, while the three lists carry none and are
 * simply empty when absent; absent fields are not written.
 */
public final class StrokeProto extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder
{
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticConstructorMarker {
    }

    /**
     * Each tag read by the parsing constructor is (field number << 3) | wire type. STROKE_TYPE 1
     * with varint type 0 therefore arrives as tag 8, and PEN_POINT 5 with length-delimited type 2
     * arrives as tag 42.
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
    private static final long serialVersionUID = 0L;
    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this one parser. It
     * reaches the private stream constructor through the public forwarding constructor, passing a
     * null marker.
     */
    public static Parser<StrokeProto> PARSER = new AbstractParser<StrokeProto>() {
        @Override
        public StrokeProto parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new StrokeProto(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Created with the constructor that skips parsing, then filled with defaults in the static
     * block below. mergeStroke compares against this exact instance by reference to skip empty
     * merges.
     */
    private static final StrokeProto defaultInstance = new StrokeProto(true);

    static {
        defaultInstance.initFields();
    }

    /**
     * -1 means not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, where -1 means not computed. Nothing in this class resets it,
     * so field values must be settled before the message is first sized or written.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Message presence bits: 0x01 strokeType, 0x02 currentPageId, 0x04 userId, 0x08 penType, 0x10
     * penColor, 0x20 strokeId, 0x40 displacement, 0x80 payload. The Builder uses a different
     * layout, which buildPartial translates.
     */
    private int bitField0_;
    private ByteString payload_;
    private VectorProto displacement_;
    private List<Long> relatedStrokeId_;
    private long strokeId_;
    private int penColor_;
    private List<PointProto> eraserPoint_;
    private List<PointProto> penPoint_;
    private int penType_;
    private int userId_;
    private int currentPageId_;
    private int strokeType_;

    /**
     * Public forwarding constructor that lets PARSER, an anonymous class, reach the private stream
     * constructor. The marker only distinguishes the signature and may be null.
     */
    public StrokeProto(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            SyntheticConstructorMarker marker)
            throws InvalidProtocolBufferException
    {
        this(input, extensionRegistry);
    }

    /**
     * Forwarding constructor that reaches the private builder constructor from outside the class;
     * the marker argument is ignored.
     */
    public StrokeProto(
            GeneratedMessageLite.Builder builder,
            SyntheticConstructorMarker marker)
    {
        this(builder);
    }

    private StrokeProto(
            GeneratedMessageLite.Builder builder)
    {
        super(builder);
    }


    /**
     * Sets every field to its protobuf default: zero numbers, the immutable empty list, the shared
     * VectorProto default and ByteString.EMPTY. Both the default instance and each parsed message
     * start here, so a field missing from the wire reads as these values.
     */
    private void initFields()
    {
        strokeType_ = 0;
        currentPageId_ = 0;
        userId_ = 0;
        penType_ = 0;
        penPoint_ = Collections.emptyList();
        eraserPoint_ = Collections.emptyList();
        penColor_ = 0;
        strokeId_ = 0;
        relatedStrokeId_ = Collections.emptyList();
        displacement_ = VectorProto.getDefaultInstance();
        payload_ = ByteString.EMPTY;
    }


    /**
     * Reads tags until the input ends, storing each known field and setting its presence bit.
     * mutable_bitField0_ is local bookkeeping that records which lists have been swapped for a
     * fresh ArrayList, so the shared empty list is never modified. Its bits are independent of
     * bitField0_.
     */
    private StrokeProto(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        initFields();
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, so empty input yields default values with no
                // presence bits set.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                default:
                    // Tags not listed below are handed to parseUnknownField, and a false result
                    // ends the loop.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                case 8:
                    bitField0_ |= 0x00000001;
                    // readInt32 reads a varint and keeps its low 32 bits.
                    strokeType_ = input.readInt32();
                    break;
                case 16:
                    bitField0_ |= 0x00000002;
                    currentPageId_ = input.readInt32();
                    break;
                case 24:
                    bitField0_ |= 0x00000004;
                    userId_ = input.readInt32();
                    break;
                case 32:
                    bitField0_ |= 0x00000008;
                    penType_ = input.readInt32();
                    break;
                // Tag 42 is field 5 as a length-delimited message. Each occurrence appends one
                // PointProto, so points accumulate in wire order.
                case 42:
                    if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                        penPoint_ = new ArrayList<>();
                        mutable_bitField0_ |= 0x00000010;
                    }
                    penPoint_.add(input.readMessage(PointProto.PARSER,
                            extensionRegistry));
                    break;
                case 50:
                    if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
                        eraserPoint_ = new ArrayList<>();
                        mutable_bitField0_ |= 0x00000020;
                    }
                    eraserPoint_.add(input.readMessage(PointProto.PARSER,
                            extensionRegistry));
                    break;
                case 56:
                    bitField0_ |= 0x00000010;
                    penColor_ = input.readInt32();
                    break;
                // Tag 64 is field 8, read as a signed 64-bit varint.
                case 64:
                    bitField0_ |= 0x00000020;
                    strokeId_ = input.readInt64();
                    break;
                // Tag 72 is one unpacked relatedStrokeId value, and 74 below is the packed form. A
                // stream may mix both, and every value is appended to the same list.
                case 72:
                    if ((mutable_bitField0_ & 0x00000100) != 0x00000100) {
                        relatedStrokeId_ = new ArrayList<>();
                        mutable_bitField0_ |= 0x00000100;
                    }
                    relatedStrokeId_.add(input.readInt64());
                    break;
                case 74: {
                    // packed encoding of relatedStrokeId
                    int length = input.readRawVarint32();
                    // pushLimit confines reads to the packed block so the loop stops at its end,
                    // and popLimit restores the outer limit. For example, length 3 holding varints
                    // 5 and 300 (1 + 2 bytes) appends two values.
                    int limit = input.pushLimit(length);
                    // The list is replaced only when the packed block is non-empty, so a
                    // zero-length block leaves the shared empty list in place.
                    if ((mutable_bitField0_ & 0x00000100)
                            != 0x00000100
                            && input.getBytesUntilLimit() > 0) {
                        relatedStrokeId_ = new ArrayList<>();
                        mutable_bitField0_ |= 0x00000100;
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        relatedStrokeId_.add(input.readInt64());
                    }
                    input.popLimit(limit);
                    break;
                }
                // If displacement already appeared earlier in the stream, the new occurrence is
                // merged into the old value instead of replacing it, following protobuf's rule for
                // a singular message field seen twice.
                case 82: {
                    VectorProto.Builder subBuilder = null;
                    if ((bitField0_ & 0x00000040) == 0x00000040) {
                        subBuilder = displacement_.toBuilder();
                    }
                    displacement_ = input.readMessage(
                            VectorProto.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeVector(displacement_);
                        displacement_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000040;
                    break;
                }
                // A later payload occurrence replaces an earlier one.
                case 90:
                    bitField0_ |= 0x00000080;
                    payload_ = input.readBytes();
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers such as Builder.mergeFrom keep the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike. Any list this constructor allocated is therefore
            // wrapped read-only before the message leaves, including through setUnfinishedMessage.
            if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
                penPoint_ = Collections.unmodifiableList(penPoint_);
            }
            if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
                eraserPoint_ = Collections.unmodifiableList(eraserPoint_);
            }
            if ((mutable_bitField0_ & 0x00000100) == 0x00000100) {
                relatedStrokeId_ = Collections.unmodifiableList(relatedStrokeId_);
            }
            makeExtensionsImmutable();
        }
    }

    // Field access used by StrokeProto.Builder
    public static List<PointProto> getEraserPointOf(StrokeProto message)
    {
        // Returns the stored list itself, not a copy; mergeStroke may adopt it directly into a
        // builder.
        return message.eraserPoint_;
    }

    public static List<PointProto> getPenPointOf(StrokeProto message)
    {
        return message.penPoint_;
    }

    public static List<Long> getRelatedStrokeIdOf(StrokeProto message)
    {
        return message.relatedStrokeId_;
    }

    /**
     * These static setters write message fields directly and are how buildPartial fills a new
     * message. They do not reset memoizedSerializedSize, so they belong before the message is
     * first sized or written.
     */
    public static void setBitField0(StrokeProto message, int value)
    {
        message.bitField0_ = value;
    }

    public static void setCurrentPageId(StrokeProto message, int value)
    {
        message.currentPageId_ = value;
    }

    public static void setDisplacement(StrokeProto message, VectorProto value)
    {
        message.displacement_ = value;
    }

    public static void setEraserPoint(StrokeProto message, List<PointProto> value)
    {
        message.eraserPoint_ = value;
    }

    public static void setPayload(StrokeProto message, ByteString value)
    {
        message.payload_ = value;
    }

    public static void setPenColor(StrokeProto message, int value)
    {
        message.penColor_ = value;
    }

    public static void setPenPoint(StrokeProto message, List<PointProto> value)
    {
        message.penPoint_ = value;
    }

    public static void setPenType(StrokeProto message, int value)
    {
        message.penType_ = value;
    }

    public static void setRelatedStrokeId(StrokeProto message, List<Long> value)
    {
        message.relatedStrokeId_ = value;
    }

    public static void setStrokeId(StrokeProto message, long value)
    {
        message.strokeId_ = value;
    }

    public static void setStrokeType(StrokeProto message, int value)
    {
        message.strokeType_ = value;
    }

    public static void setUserId(StrokeProto message, int value)
    {
        message.userId_ = value;
    }


    public static StrokeProto getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * Leaves every field unset; its one use is the default instance, which the static block then
     * initializes.
     */
    private StrokeProto(boolean noInit) {}

    /**
     * A new builder starts with all fields at their defaults and no bits set.
     */
    public static Builder newBuilder()
    {
        return StrokeProto.Builder.create();
    }

    /**
     * All parse overloads delegate to PARSER and throw InvalidProtocolBufferException on malformed
     * input.
     */
    public static StrokeProto parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static StrokeProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data,
                extensionRegistry);
    }

    /**
     * The delimited variants read a varint length prefix first and then parse exactly that many
     * bytes, so several messages can follow one another in one stream.
     */
    public static StrokeProto parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input);
    }

    public static StrokeProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input,
                extensionRegistry);
    }

    public static StrokeProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static StrokeProto parseFrom(byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data,
                extensionRegistry);
    }

    public static StrokeProto parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input);
    }

    public static StrokeProto parseFrom(java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input,
                extensionRegistry);
    }

    public static StrokeProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input);
    }

    public static StrokeProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input,
                extensionRegistry);
    }


    /**
     * Copies a message by merging it into an empty builder. Only present scalars and non-empty
     * lists carry over, so absent fields stay absent.
     */
    public static Builder newBuilder(StrokeProto prototype)
    {
        return newBuilder().mergeStroke(prototype);
    }

    @Override
    public StrokeProto getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    @Override
    public StrokeProto.Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Goes through newBuilder(this), so lists are shared with this message until the builder first
     * changes them.
     */
    @Override
    public StrokeProto.Builder toBuilder()
    {
        return newBuilder(this);
    }


    /**
     * Scalar getters return the stored value whether or not the field is present; use the matching
     * has method to tell a sent zero from an absent field.
     */
    public int getCurrentPageId()
    {
        return currentPageId_;
    }

    public VectorProto getDisplacement()
    {
        return displacement_;
    }

    /**
     * Index getters delegate to List.get, so an index outside 0..count-1 throws
     * IndexOutOfBoundsException.
     */
    public PointProto getEraserPoint(int index)
    {
        return eraserPoint_.get(index);
    }

    public int getEraserPointCount()
    {
        return eraserPoint_.size();
    }

    /**
     * Returns the internal list rather than a copy.
     */
    public List<PointProto> getEraserPointList()
    {
        return eraserPoint_;
    }

    public PointProtoOrBuilder getEraserPointOrBuilder(int index)
    {
        return eraserPoint_.get(index);
    }

    /**
     * Exposes the same list through its interface type without copying.
     */
    public List<? extends PointProtoOrBuilder> getEraserPointOrBuilderList()
    {
        return eraserPoint_;
    }

    @Override
    public Parser<StrokeProto> getParserForType()
    {
        return PARSER;
    }

    /**
     * Returns ByteString.EMPTY when no payload was read or set.
     */
    public ByteString getPayload()
    {
        return payload_;
    }

    public int getPenColor()
    {
        return penColor_;
    }

    public PointProto getPenPoint(int index)
    {
        return penPoint_.get(index);
    }

    public int getPenPointCount()
    {
        return penPoint_.size();
    }

    public List<PointProto> getPenPointList()
    {
        return penPoint_;
    }

    public PointProtoOrBuilder getPenPointOrBuilder(int index)
    {
        return penPoint_.get(index);
    }

    public List<? extends PointProtoOrBuilder> getPenPointOrBuilderList()
    {
        return penPoint_;
    }

    public int getPenType()
    {
        return penType_;
    }

    /**
     * Unboxes the stored Long.
     */
    public long getRelatedStrokeId(int index)
    {
        return relatedStrokeId_.get(index);
    }

    public int getRelatedStrokeIdCount()
    {
        return relatedStrokeId_.size();
    }

    public List<Long> getRelatedStrokeIdList()
    {
        return relatedStrokeId_;
    }

    /**
     * Sums the encoded size of each present field and each list element, under the same checks and
     * order as writeTo, and caches the total. With only strokeType = 3 present the result is 2:
     * one tag byte plus one varint byte. A negative int32 costs 10 varint bytes because it is
     * sign-extended to 64 bits.
     */
    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            size += CodedOutputStream
                    .computeInt32Size(1, strokeType_);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            size += CodedOutputStream
                    .computeInt32Size(2, currentPageId_);
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
            size += CodedOutputStream
                    .computeInt32Size(3, userId_);
        }
        if ((bitField0_ & 0x00000008) == 0x00000008) {
            size += CodedOutputStream
                    .computeInt32Size(4, penType_);
        }
        // Each list element carries its own tag and length prefix, so an empty list adds nothing.
        for (int i = 0; i < penPoint_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, penPoint_.get(i));
        }
        for (int i = 0; i < eraserPoint_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(6, eraserPoint_.get(i));
        }
        if ((bitField0_ & 0x00000010) == 0x00000010) {
            size += CodedOutputStream
                    .computeInt32Size(7, penColor_);
        }
        if ((bitField0_ & 0x00000020) == 0x00000020) {
            size += CodedOutputStream
                    .computeInt64Size(8, strokeId_);
        }
        {
            // relatedStrokeId is sized unpacked: the varint bytes of each value plus one tag byte
            // per element, since tag 72 fits in one byte. For [5, 300] that is 1 + 2 data bytes
            // and 2 tag bytes, 5 in total.
            int dataSize = 0;
            for (int i = 0; i < relatedStrokeId_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(relatedStrokeId_.get(i));
            }
            size += dataSize + getRelatedStrokeIdList().size();
        }
        if ((bitField0_ & 0x00000040) == 0x00000040) {
            size += CodedOutputStream
                    .computeMessageSize(10, displacement_);
        }
        if ((bitField0_ & 0x00000080) == 0x00000080) {
            size += CodedOutputStream
                    .computeBytesSize(11, payload_);
        }

        memoizedSerializedSize = size;
        return size;
    }

    public long getStrokeId()
    {
        return strokeId_;
    }

    public int getStrokeType()
    {
        return strokeType_;
    }

    public int getUserId()
    {
        return userId_;
    }

    /**
     * Presence checks read bitField0_, which is set when a field is read from the wire or flagged
     * in the builder. Lists have no has method and are tested by their count.
     */
    public boolean hasCurrentPageId()
    {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public boolean hasDisplacement()
    {
        return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public boolean hasPayload()
    {
        return (bitField0_ & 0x00000080) == 0x00000080;
    }

    public boolean hasPenColor()
    {
        return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public boolean hasPenType()
    {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public boolean hasStrokeId()
    {
        return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public boolean hasStrokeType()
    {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public boolean hasUserId()
    {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    /**
     * No field is required, so the check always succeeds, and Builder.build never throws on it;
     * the result is cached after the first call.
     */
    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Delegates Java serialization to the superclass's replacement object.
     */
    @Override
    public Object writeReplace()
            throws java.io.ObjectStreamException
    {
        return super.writeReplace();
    }

    /**
     * Writes present fields in ascending field number, matching getSerializedSize exactly; the
     * leading size call fills the size cache before any bytes go out.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException
    {
        getSerializedSize();
        if ((bitField0_ & 0x00000001) == 0x00000001) {
            output.writeInt32(1, strokeType_);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
            output.writeInt32(2, currentPageId_);
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
            output.writeInt32(3, userId_);
        }
        if ((bitField0_ & 0x00000008) == 0x00000008) {
            output.writeInt32(4, penType_);
        }
        for (int i = 0; i < penPoint_.size(); i++) {
            output.writeMessage(5, penPoint_.get(i));
        }
        for (int i = 0; i < eraserPoint_.size(); i++) {
            output.writeMessage(6, eraserPoint_.get(i));
        }
        if ((bitField0_ & 0x00000010) == 0x00000010) {
            output.writeInt32(7, penColor_);
        }
        if ((bitField0_ & 0x00000020) == 0x00000020) {
            output.writeInt64(8, strokeId_);
        }
        // Each related id is written with its own tag 9 in unpacked form, and the parser accepts
        // this form and the packed one alike.
        for (int i = 0; i < relatedStrokeId_.size(); i++) {
            output.writeInt64(9, relatedStrokeId_.get(i));
        }
        if ((bitField0_ & 0x00000040) == 0x00000040) {
            output.writeMessage(10, displacement_);
        }
        if ((bitField0_ & 0x00000080) == 0x00000080) {
            output.writeBytes(11, payload_);
        }
    }

    /**
     * Mutable staging area whose public fields mirror the message. Its bitField0 packs presence
     * bits for scalars and ownership bits for lists: 0x01 strokeType, 0x02 currentPageId, 0x04
     * userId, 0x08 penType, 0x10 penPoint owned, 0x20 eraserPoint owned, 0x40 penColor, 0x80
     * strokeId, 0x100 relatedStrokeId owned, 0x200 displacement, 0x400 payload.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder
    {
        public int bitField0;
        public int strokeType;
        public int currentPageId;
        public int userId;
        public int penType;
        /**
         * Lists start as the shared immutable empty list; the ensure...IsMutable methods copy them
         * into a private ArrayList before any change.
         */
        public List<PointProto> penPoint = Collections.emptyList();
        public List<PointProto> eraserPoint = Collections.emptyList();
        public int penColor;
        public long strokeId;
        public List<Long> relatedStrokeId = Collections.emptyList();
        public VectorProto displacement = VectorProto.getDefaultInstance();
        public ByteString payload = ByteString.EMPTY;

        /**
         * Casts without a check, so a message of another type throws ClassCastException.
         */
        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
        {
            return mergeStroke((StrokeProto) other);
        }

        public Builder()
        {
            maybeForceBuilderInitialization();
        }

        public static Builder create()
        {
            // create and newInstance both just construct an empty builder.
            return newInstance();
        }

        public static Builder newInstance()
        {
            return new Builder();
        }

        /**
         * Builds a partial message and merges it into a new builder. Because buildPartial gives up
         * list ownership, the two builders share lists until one of them copies on write.
         */
        @Override
        public Builder clone()
        {
            return newInstance().mergeStroke(buildPartial());
        }

        /**
         * Takes ownership of the list first, copying it if it is shared, then appends every value
         * from the iterable.
         */
        public Builder addAllEraserPoint(
                Iterable<? extends PointProto> values)
        {
            ensureEraserPointIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, eraserPoint);

            return this;
        }

        public Builder addAllPenPoint(
                Iterable<? extends PointProto> values)
        {
            ensurePenPointIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, penPoint);

            return this;
        }

        public Builder addAllRelatedStrokeId(
                Iterable<? extends Long> values)
        {
            ensureRelatedStrokeIdIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, relatedStrokeId);

            return this;
        }

        /**
         * Same as buildPartial plus the initialization check, which always passes for this
         * message.
         */
        public StrokeProto build()
        {
            StrokeProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies builder fields into a new message and maps presence bits to the message layout.
         * penColor, strokeId, displacement and payload move to lower bits because list bits are
         * not carried. For example, builder bits 0x241 (strokeType, penColor, displacement) become
         * 0x51.
         */
        public StrokeProto buildPartial()
        {
            StrokeProto result = new StrokeProto(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 0x00000001) == 0x00000001) {
                to_bitField0 |= 0x00000001;
            }
            StrokeProto.setStrokeType(result, strokeType);
            if ((from_bitField0 & 0x00000002) == 0x00000002) {
                to_bitField0 |= 0x00000002;
            }
            StrokeProto.setCurrentPageId(result, currentPageId);
            if ((from_bitField0 & 0x00000004) == 0x00000004) {
                to_bitField0 |= 0x00000004;
            }
            StrokeProto.setUserId(result, userId);
            if ((from_bitField0 & 0x00000008) == 0x00000008) {
                to_bitField0 |= 0x00000008;
            }
            StrokeProto.setPenType(result, penType);
            // An owned list is frozen and ownership is given up. The message and the builder then
            // share the list, and the next edit in the builder copies it first, so later add calls
            // leave the built message unchanged.
            if ((bitField0 & 0x00000010) == 0x00000010) {
                penPoint = Collections.unmodifiableList(penPoint);
                bitField0 = (bitField0 & ~0x00000010);
            }
            StrokeProto.setPenPoint(result, penPoint);

            if ((bitField0 & 0x00000020) == 0x00000020) {
                eraserPoint = Collections.unmodifiableList(eraserPoint);
                bitField0 = (bitField0 & ~0x00000020);
            }
            StrokeProto.setEraserPoint(result, eraserPoint);

            if ((from_bitField0 & 0x00000040) == 0x00000040) {
                to_bitField0 |= 0x00000010;
            }
            StrokeProto.setPenColor(result, penColor);
            if ((from_bitField0 & 0x00000080) == 0x00000080) {
                to_bitField0 |= 0x00000020;
            }
            StrokeProto.setStrokeId(result, strokeId);

            if ((bitField0 & 0x00000100) == 0x00000100) {
                relatedStrokeId = Collections.unmodifiableList(relatedStrokeId);
                bitField0 = (bitField0 & ~0x00000100);
            }
            StrokeProto.setRelatedStrokeId(result, relatedStrokeId);

            if ((from_bitField0 & 0x00000200) == 0x00000200) {
                to_bitField0 |= 0x00000040;
            }
            StrokeProto.setDisplacement(result, displacement);
            if ((from_bitField0 & 0x00000400) == 0x00000400) {
                to_bitField0 |= 0x00000080;
            }
            StrokeProto.setPayload(result, payload);
            // Presence bits are written last, after every value is in place.
            StrokeProto.setBitField0(result, to_bitField0);
            return result;
        }

        /**
         * Resets each field to its default and clears its bit; lists go back to the shared empty
         * list.
         */
        public Builder clear()
        {
            super.clear();
            strokeType = 0;
            bitField0 = (bitField0 & ~0x00000001);
            currentPageId = 0;
            bitField0 = (bitField0 & ~0x00000002);
            userId = 0;
            bitField0 = (bitField0 & ~0x00000004);
            penType = 0;
            bitField0 = (bitField0 & ~0x00000008);
            penPoint = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000010);
            eraserPoint = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000020);
            penColor = 0;
            bitField0 = (bitField0 & ~0x00000040);
            strokeId = 0;
            bitField0 = (bitField0 & ~0x00000080);
            relatedStrokeId = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000100);
            displacement = VectorProto.getDefaultInstance();
            bitField0 = (bitField0 & ~0x00000200);
            payload = ByteString.EMPTY;
            bitField0 = (bitField0 & ~0x00000400);
            return this;
        }

        /**
         * Copy-on-write: when the builder doesn't own the list (bit 0x20 clear), it copies the
         * current contents into a fresh ArrayList and takes ownership, so a list shared with a
         * message or another builder is left untouched.
         */
        public final void ensureEraserPointIsMutable()
        {
            if ((bitField0 & 0x00000020) != 0x00000020) {
                eraserPoint = new ArrayList<PointProto>(eraserPoint);
                bitField0 |= 0x00000020;
            }
        }

        public final void ensurePenPointIsMutable()
        {
            if ((bitField0 & 0x00000010) != 0x00000010) {
                penPoint = new ArrayList<PointProto>(penPoint);
                bitField0 |= 0x00000010;
            }
        }

        public final void ensureRelatedStrokeIdIsMutable()
        {
            if ((bitField0 & 0x00000100) != 0x00000100) {
                relatedStrokeId = new ArrayList<Long>(relatedStrokeId);
                bitField0 |= 0x00000100;
            }
        }

        @Override
        public StrokeProto getDefaultInstanceForType()
        {
            return StrokeProto.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized()
        {
            return true;
        }


        /**
         * Parses a full message from the stream and merges it in. On a parse error the fields read
         * before the failure are still merged, and then the exception is rethrown.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            StrokeProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input,
                        extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage =
                        (StrokeProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeStroke(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Merges field by field when a non-default displacement is already present; otherwise the
         * new value simply replaces it. Comparing with the default instance by reference avoids
         * building a merged copy of an empty vector.
         */
        public Builder mergeDisplacement(VectorProto value)
        {
            if ((bitField0 & 0x00000200) == 0x00000200
                    && displacement != VectorProto
                    .getDefaultInstance()) {
                displacement = VectorProto.newBuilder(displacement).mergeVector(value).buildPartial();
            } else {
                displacement = value;
            }
            bitField0 |= 0x00000200;
            return this;
        }

        /**
         * Present scalars and the payload from other overwrite this builder's values, lists are
         * appended and displacement is merged. When its own list is empty, the builder adopts
         * other's list directly and clears the ownership bit, so a later append copies it first
         * instead of changing other's data.
         */
        public Builder mergeStroke(StrokeProto other)
        {
            // Merging the default instance does nothing; the check is by reference.
            if (other == StrokeProto.getDefaultInstance()) {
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
            if (!getPenPointOf(other).isEmpty()) {
                if (penPoint.isEmpty()) {
                    penPoint = getPenPointOf(other);
                    bitField0 = (bitField0 & ~0x00000010);
                } else {
                    ensurePenPointIsMutable();
                    penPoint.addAll(getPenPointOf(other));
                }
            }
            if (!getEraserPointOf(other).isEmpty()) {
                if (eraserPoint.isEmpty()) {
                    eraserPoint = getEraserPointOf(other);
                    bitField0 = (bitField0 & ~0x00000020);
                } else {
                    ensureEraserPointIsMutable();
                    eraserPoint.addAll(getEraserPointOf(other));
                }
            }
            if (other.hasPenColor()) {
                setPenColor(other.getPenColor());
            }
            if (other.hasStrokeId()) {
                setStrokeId(other.getStrokeId());
            }
            if (!getRelatedStrokeIdOf(other).isEmpty()) {
                if (relatedStrokeId.isEmpty()) {
                    relatedStrokeId = getRelatedStrokeIdOf(other);
                    bitField0 = (bitField0 & ~0x00000100);
                } else {
                    ensureRelatedStrokeIdIsMutable();
                    relatedStrokeId.addAll(getRelatedStrokeIdOf(other));
                }
            }
            if (other.hasDisplacement()) {
                mergeDisplacement(other.getDisplacement());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }

        /**
         * Each scalar setter sets the presence bit, so setting 0 still makes the field present and
         * written.
         */
        public Builder setCurrentPageId(int value)
        {
            bitField0 |= 0x00000002;
            currentPageId = value;
            return this;
        }

        /**
         * Builds the nested builder immediately, so later changes to builderForValue are not seen
         * here.
         */
        public Builder setDisplacement(VectorProto.Builder builderForValue)
        {
            displacement = builderForValue.build();
            bitField0 |= 0x00000200;
            return this;
        }

        /**
         * Rejects null explicitly, before any builder state changes.
         */
        public Builder setPayload(ByteString value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000400;
            payload = value;
            return this;
        }

        public Builder setPenColor(int value)
        {
            bitField0 |= 0x00000040;
            penColor = value;
            return this;
        }

        public Builder setPenType(int value)
        {
            bitField0 |= 0x00000008;
            penType = value;
            return this;
        }

        public Builder setStrokeId(long value)
        {
            bitField0 |= 0x00000080;
            strokeId = value;
            return this;
        }

        public Builder setStrokeType(int value)
        {
            bitField0 |= 0x00000001;
            strokeType = value;
            return this;
        }

        public Builder setUserId(int value)
        {
            bitField0 |= 0x00000004;
            userId = value;
            return this;
        }

        /**
         * Empty hook called from the constructor.
         */
        private void maybeForceBuilderInitialization()
        {
        }
    }
}
