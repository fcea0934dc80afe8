/*
 * A protocol buffer lite message carrying a repeated list of point sub-messages as field 1 and an
 * optional byte payload as field 2. Bytes enter through PARSER, which runs the private stream
 * constructor to read tags into point_ and payload_. The nested builder gathers points and a
 * payload, and buildPartial hands its list and bits to a new message through the static accessors
 * near the end of the class. A builder and the message it built can share one point list, so the
 * builder freezes that list and drops its ownership bit, which makes any later append copy it
 * first. The serialized size and the initialization result are cached on the message after their
 * first computation.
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

public final class CommonProto$RealTimeStrokeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticMarker {
    }

    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int POINT_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * parsePartialFrom skips the initialization check, so a message whose points are incomplete is
     * still returned; the static parseFrom helpers go through the library's AbstractParser methods
     * instead.
     */
    public static Parser<CommonProto$RealTimeStrokeProto> PARSER = new AbstractParser() {
        @Override
        public CommonProto$RealTimeStrokeProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CommonProto$RealTimeStrokeProto(input, extensionRegistry, (SyntheticMarker) null);
        }
    };
    private static final CommonProto$RealTimeStrokeProto defaultInstance;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Only bit 1 is used here, and it records that a payload was present, so an explicitly set
     * empty payload is still written.
     */
    private int bitField0_;
    private ByteString payload_;
    private List<CommonProto$PointProto> point_;

    public CommonProto$RealTimeStrokeProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry, SyntheticMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public CommonProto$RealTimeStrokeProto(GeneratedMessageLite.Builder builder, SyntheticMarker marker) {
        this(builder);
    }

    public static RealTimeStrokeBuilder newBuilder() {
        return RealTimeStrokeBuilder.create();
    }

    public static CommonProto$RealTimeStrokeProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CommonProto$RealTimeStrokeProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static final class RealTimeStrokeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 1 means point is a private ArrayList this builder may change; bit 2 means setPayload
         * was called. buildPartial turns bit 2 into bit 1 of the message.
         */
        public int bitField0;
        public List point = Collections.emptyList();
        public ByteString payload = ByteString.EMPTY;

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeProto((CommonProto$RealTimeStrokeProto) message);
        }

        public RealTimeStrokeBuilder() {
            maybeForceBuilderInitialization();
        }

        public static RealTimeStrokeBuilder create() {
            return newInstance();
        }

        /**
         * A list adopted from a message or an empty shared list must not be changed in place, so
         * it is copied once before the first append and then marked as owned.
         */
        private void ensurePointsMutable() {
            if ((this.bitField0 & 1) != 1) {
                this.point = new ArrayList(this.point);
                this.bitField0 |= 1;
            }
        }

        public static RealTimeStrokeBuilder newInstance() {
            return new RealTimeStrokeBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public CommonProto$RealTimeStrokeProto build() {
            CommonProto$RealTimeStrokeProto result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        @Override
        public CommonProto$RealTimeStrokeProto buildPartial() {
            // The result takes this builder's list object as it is, so the list is wrapped as
            // unmodifiable and the owned bit is cleared first, which forces the next append to
            // copy it instead of changing the built message.
            CommonProto$RealTimeStrokeProto result = new CommonProto$RealTimeStrokeProto(this, (SyntheticMarker) null);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((this.bitField0 & 1) == 1) {
                this.point = Collections.unmodifiableList(this.point);
                this.bitField0 &= -2;
            }
            CommonProto$RealTimeStrokeProto.setPoints(result, this.point);
            // With payload set, from_bitField0_ is 2 and the message gets bit 1; an unset builder
            // passes an empty payload with bit 0, so hasPayload is false.
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ = 0 | 1;
            }
            CommonProto$RealTimeStrokeProto.setPayload(result, this.payload);
            CommonProto$RealTimeStrokeProto.setBitField0(result, to_bitField0_);
            return result;
        }

        @Override
        public RealTimeStrokeBuilder clear() {
            // -2 and -3 clear bit 1 and bit 2, so both fields go back to the same empty state a
            // new builder starts with.
            super.clear();
            this.point = Collections.emptyList();
            this.bitField0 &= -2;
            this.payload = ByteString.EMPTY;
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public RealTimeStrokeBuilder clone() {
            // buildPartial freezes this builder's point list as a side effect, so both builders
            // may afterwards read the same unmodifiable list until either appends and copies it.
            return newInstance().mergeProto(buildPartial());
        }

        @Override
        public CommonProto$RealTimeStrokeProto getDefaultInstanceForType() {
            return CommonProto$RealTimeStrokeProto.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            // Only the points are checked, because the payload has no required content, so a
            // builder with no points is always initialized.
            for (int i = 0; i < getPointCount(); i++) {
                if (!getPoint(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public CommonProto$PointProto getPoint(int index) {
            return (CommonProto$PointProto) this.point.get(index);
        }

        public int getPointCount() {
            return this.point.size();
        }

        public RealTimeStrokeBuilder mergeProto(CommonProto$RealTimeStrokeProto other) {
            // Merging the shared default instance is a no-op, since it has no points and no
            // payload.
            if (other == CommonProto$RealTimeStrokeProto.getDefaultInstance()) {
                return this;
            }
            if (!CommonProto$RealTimeStrokeProto.getPoints(other).isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears its
                // owned bit; otherwise the lists are joined, so 2 existing points plus 3 merged
                // points give 5, with the other's points last.
                if (this.point.isEmpty()) {
                    this.point = CommonProto$RealTimeStrokeProto.getPoints(other);
                    this.bitField0 &= -2;
                } else {
                    ensurePointsMutable();
                    this.point.addAll(CommonProto$RealTimeStrokeProto.getPoints(other));
                }
            }
            // A payload is taken only when the other message has one, so merging never clears a
            // payload already set here.
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }

        @Override
        public RealTimeStrokeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CommonProto$RealTimeStrokeProto parsedMessage = null;
            CommonProto$RealTimeStrokeProto parsedMessage2;
            try {
                try {
                    parsedMessage2 = CommonProto$RealTimeStrokeProto.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The stream constructor attaches the partly read message to the exception,
                    // and the points and payload read before the failure are merged here before
                    // the exception is thrown again.
                    parsedMessage = (CommonProto$RealTimeStrokeProto) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure.
                if (parsedMessage != null) {
                    mergeProto(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeProto(parsedMessage2);
            }
            return this;
        }

        public RealTimeStrokeBuilder setPayload(ByteString value) {
            // getClass() throws NullPointerException on a null value before any state changes, so
            // the bit and the field stay untouched.
            value.getClass();
            this.bitField0 |= 2;
            this.payload = value;
            return this;
        }
    }

    public static RealTimeStrokeBuilder newBuilder(CommonProto$RealTimeStrokeProto copyFrom) {
        return newBuilder().mergeProto(copyFrom);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // This fills the cached size before any bytes are written; points go out in list order,
        // then the payload only when its bit is set.
        getSerializedSize();
        for (int i = 0; i < this.point_.size(); i++) {
            output.writeMessage(1, this.point_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(2, this.payload_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Each entry costs a tag byte, a length varint and its body, so one 3-byte point adds 1 +
        // 1 + 3 = 5 bytes and a 4-byte payload adds 1 + 1 + 4 = 6 bytes, for a total of 11.
        int size2 = 0;
        for (int i = 0; i < this.point_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(1, this.point_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            size2 += CodedOutputStream.computeBytesSize(2, this.payload_);
        }
        // The cache is never reset, which relies on a message not changing after it is created.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized == 1) {
                return true;
            }
            return false;
        }
        // The first point that is not initialized sets the cache to 0 and returns; the remaining
        // points are not checked.
        for (int i = 0; i < getPointCount(); i++) {
            if (!getPoint(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    static {
        // The default instance uses the constructor that does no parsing, so initFields must run
        // afterwards to give it an empty list and an empty payload instead of nulls.
        CommonProto$RealTimeStrokeProto defaultInstance2 = new CommonProto$RealTimeStrokeProto(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    private CommonProto$RealTimeStrokeProto(boolean noInit) {
    }

    public static CommonProto$RealTimeStrokeProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public CommonProto$RealTimeStrokeProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    private CommonProto$RealTimeStrokeProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // initFields runs first so fields that are absent from the input stay empty rather than
        // null.
        initFields();
        int mutable_bitField0_ = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag holds the field number shifted left by 3, ORed with the wire type;
                    // length-delimited type 2 gives 1 << 3 | 2 = 10 for a point and 2 << 3 | 2 =
                    // 18 for the payload, while tag 0 marks the end of input.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            // The list is created on the first point only, so a message with no
                            // points keeps the shared empty list from initFields.
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.point_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.point_.add(input.readMessage(CommonProto$PointProto.PARSER, extensionRegistry));
                        } else if (tag != 18) {
                            // Any other tag is passed to the library, and parsing stops as soon as
                            // parseUnknownField returns false.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.bitField0_ |= 1;
                            this.payload_ = input.readBytes();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O errors are wrapped so that callers only see
                    // InvalidProtocolBufferException, with this partly filled message attached.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On failure the list is still frozen, so the unfinished message passed out
                // through the exception cannot be changed through getPointList.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.point_ = Collections.unmodifiableList(this.point_);
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Only a list this constructor created is wrapped as unmodifiable; the shared empty list
        // is left as it is.
        if ((mutable_bitField0_ & 1) == 1) {
            this.point_ = Collections.unmodifiableList(this.point_);
        }
        makeExtensionsImmutable();
    }

    private CommonProto$RealTimeStrokeProto(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonProto$RealTimeStrokeProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public RealTimeStrokeBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public RealTimeStrokeBuilder toBuilder() {
        return newBuilder(this);
    }

    // Field accessors used by RealTimeStrokeBuilder.
    public static List getPoints(CommonProto$RealTimeStrokeProto proto) {
        return proto.point_;
    }

    public static void setBitField0(CommonProto$RealTimeStrokeProto proto, int bitField0) {
        proto.bitField0_ = bitField0;
    }

    public static void setPayload(CommonProto$RealTimeStrokeProto proto, ByteString payload) {
        proto.payload_ = payload;
    }

    public static void setPoints(CommonProto$RealTimeStrokeProto proto, List points) {
        proto.point_ = points;
    }

    private void initFields() {
        this.point_ = Collections.emptyList();
        this.payload_ = ByteString.EMPTY;
    }

    @Override
    public Parser<CommonProto$RealTimeStrokeProto> getParserForType() {
        return PARSER;
    }

    public int getPointCount() {
        return this.point_.size();
    }

    /**
     * This returns the internal list itself; after parsing or building it is either unmodifiable
     * or the shared empty list, so callers must not try to change it.
     */
    public List<CommonProto$PointProto> getPointList() {
        return this.point_;
    }

    public List<? extends PointOrBuilder> getPointOrBuilderList() {
        return this.point_;
    }

    /**
     * Payload presence is read from the bit rather than from the bytes, so an empty payload that
     * was set is still reported as present.
     */
    public boolean hasPayload() {
        return (this.bitField0_ & 1) == 1;
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    public CommonProto$PointProto getPoint(int index) {
        return this.point_.get(index);
    }

    public PointOrBuilder getPointOrBuilder(int index) {
        return this.point_.get(index);
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }
}
