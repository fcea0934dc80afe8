/*
 * Holds a message of seven optional fields (a page index, an image URL string, a seconds limit, a
 * component id string, a repeated list of H5ToNativeHandWritingItem, a FullRect area and a float
 * ratio) and converts it to and from the protobuf wire format. Bytes come in through PARSER, whose
 * stream constructor reads tag after tag into fields and presence bits, and go out through
 * writeTo, which uses the same bits and the size cached by getSerializedSize. Messages are
 * assembled in the nested Builder, which keeps its own presence bits and copies its values into a
 * new message through the static assign helpers. The two string fields hold either a String or a
 * ByteString and swap between them lazily when read.
 */
package proto.horizon.bridge.h5;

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

import shared.H5ToNativeHandWritingItemOrBuilder;

public final class H5ToNativeHandWritingStartMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Each field number combines with a wire type into the tag the parser matches: tag = number <<
     * 3 | wire type.
     */
    public static final int COMPONENT_ID_FIELD_NUMBER = 4;
    public static final int HANDWRITING_AREA_FIELD_NUMBER = 6;
    public static final int IMAGEURL_FIELD_NUMBER = 2;
    public static final int LIMIT_SECONDS_FIELD_NUMBER = 3;
    public static final int LIST_FIELD_NUMBER = 5;
    public static final int PPT_PAGE_INDEX_FIELD_NUMBER = 1;
    public static final int QUESTION_AREA_HEIGHT_RATIO_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 pptPageIndex, 2 imageUrl, 4 limitSeconds, 8 componentId, 16
     * handwritingArea, 32 questionAreaHeightRatio; the repeated list has no bit and counts as
     * present when it is non-empty.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString, whichever form was last produced by parsing or by a getter.
     */
    private Object componentId_;
    private FullRect handwritingArea_;
    private Object imageUrl_;
    private int limitSeconds_;
    private List<H5ToNativeHandWritingItem> list_;
    private int pptPageIndex_;
    private float questionAreaHeightRatio_;
    /**
     * Every parseFrom and parseDelimitedFrom overload, and Builder.mergeFrom, ends up here and
     * decodes through the stream constructor.
     */
    public static Parser<H5ToNativeHandWritingStartMessage> PARSER = new AbstractParser<H5ToNativeHandWritingStartMessage>() {
        @Override
        public H5ToNativeHandWritingStartMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new H5ToNativeHandWritingStartMessage(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Built without field setup; its fields are filled by the static block below, and
     * mergeFromMessage recognises it by identity.
     */
    private static final H5ToNativeHandWritingStartMessage defaultInstance = new H5ToNativeHandWritingStartMessage(true);
    /**
     * -1 means not yet computed and 1 means initialized; getSerializedSize uses -1 the same way
     * for its cached size.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        defaultInstance.initFields();
    }

    /**
     * Leaves fields unset, so it is only fit for the default instance, which gets initFields from
     * the static block.
     */
    private H5ToNativeHandWritingStartMessage(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static H5ToNativeHandWritingStartMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public H5ToNativeHandWritingStartMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private H5ToNativeHandWritingStartMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        boolean done = false;
        // Bit 16 here records that list_ was swapped for a fresh ArrayList during this parse; it
        // is separate from bitField0_ and only drives the final freeze.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                        this.bitField0_ |= 1;
                        this.pptPageIndex_ = codedInputStream.readInt32();
                    } else if (readTag == 18) {
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2); the raw bytes are kept
                        // and decoded only when getImageUrl is first called.
                        this.bitField0_ |= 2;
                        this.imageUrl_ = codedInputStream.readBytes();
                    } else if (readTag == 24) {
                        // Tag 24 is field 3 as a varint (3 << 3 | 0).
                        this.bitField0_ |= 4;
                        this.limitSeconds_ = codedInputStream.readInt32();
                    } else if (readTag == 34) {
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                        this.bitField0_ |= 8;
                        this.componentId_ = codedInputStream.readBytes();
                    } else if (readTag == 42) {
                        // The first item replaces the shared empty list from initFields with a new
                        // ArrayList; later items append, so three tag-42 records give a three-item
                        // list in wire order.
                        if ((mutableBits & 16) != 16) {
                            this.list_ = new ArrayList();
                            mutableBits |= 16;
                        }
                        this.list_.add(codedInputStream.readMessage(H5ToNativeHandWritingItem.PARSER, extensionRegistryLite));
                    } else if (readTag == 50) {
                        // Tag 50 is field 6, length-delimited; if the area was already read, its
                        // builder is kept so a second occurrence merges into the first rather than
                        // replacing it.
                        FullRect.FullRectBuilder builder = (this.bitField0_ & 16) == 16 ? this.handwritingArea_.toBuilder() : null;
                        FullRect fullRect = codedInputStream.readMessage(FullRect.PARSER, extensionRegistryLite);
                        this.handwritingArea_ = fullRect;
                        if (builder != null) {
                            builder.mergeRect(fullRect);
                            this.handwritingArea_ = builder.buildPartial();
                        }
                        this.bitField0_ |= 16;
                    } else if (readTag == 61) {
                        // Tag 61 is field 7 with fixed32 wire type (7 << 3 | 5), read as a
                        // four-byte float.
                        this.bitField0_ |= 32;
                        this.questionAreaHeightRatio_ = codedInputStream.readFloat();
                    } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached so callers such as Builder.mergeFrom
                    // can keep what was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O errors are rewrapped as a protocol exception carrying the same
                    // partial message.
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // On any failure the list is frozen too, so the unfinished message handed out
                // never exposes a mutable list.
                if ((mutableBits & 16) == 16) {
                    this.list_ = Collections.unmodifiableList(this.list_);
                }
                makeExtensionsImmutable();
                throw t;
            }
        }
        // If no item was read, list_ is still the empty list from initFields and needs no
        // wrapping.
        if ((mutableBits & 16) == 16) {
            this.list_ = Collections.unmodifiableList(this.list_);
        }
        makeExtensionsImmutable();
    }

    @Override
    public Parser<H5ToNativeHandWritingStartMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasPptPageIndex() {
        // Bit 1 is set only by reading tag 8 or by buildPartial copying the builder's bit;
        // getPptPageIndex returns 0 when it is absent.
        return (this.bitField0_ & 1) == 1;
    }

    public int getPptPageIndex() {
        return this.pptPageIndex_;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Returns the cached String, or decodes the ByteString as UTF-8; the field is replaced by the
     * String only when the bytes are valid UTF-8, so invalid bytes are decoded again on each call
     * and stay intact for writing.
     */
    public String getImageUrl() {
        Object obj = this.imageUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.imageUrl_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Encodes a cached String once and stores the ByteString, so later writeTo and
     * getSerializedSize calls reuse the bytes.
     */
    public ByteString getImageUrlBytes() {
        Object obj = this.imageUrl_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.imageUrl_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public boolean hasLimitSeconds() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getLimitSeconds() {
        return this.limitSeconds_;
    }

    public boolean hasComponentId() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Same lazy String caching as getImageUrl, applied to componentId_.
     */
    public String getComponentId() {
        Object obj = this.componentId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.componentId_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Same ByteString caching as getImageUrlBytes, applied to componentId_.
     */
    public ByteString getComponentIdBytes() {
        Object obj = this.componentId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.componentId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Returns the stored list itself: unmodifiable after parsing, the list shared with the builder
     * after buildPartial, and empty when no item is present.
     */
    public List<H5ToNativeHandWritingItem> getListList() {
        return this.list_;
    }

    /**
     * The same list, typed as its OrBuilder interface.
     */
    public List<? extends H5ToNativeHandWritingItemOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    public int getListCount() {
        return this.list_.size();
    }

    /**
     * An index outside 0..getListCount()-1 throws as List.get does.
     */
    public H5ToNativeHandWritingItem getList(int index) {
        return this.list_.get(index);
    }

    public H5ToNativeHandWritingItemOrBuilder getListOrBuilder(int index) {
        return this.list_.get(index);
    }

    public boolean hasHandwritingArea() {
        return (this.bitField0_ & 16) == 16;
    }

    /**
     * Returns FullRect's default instance when the area was never set, so callers should check
     * hasHandwritingArea first.
     */
    public FullRect getHandwritingArea() {
        return this.handwritingArea_;
    }

    public boolean hasQuestionAreaHeightRatio() {
        return (this.bitField0_ & 32) == 32;
    }

    /**
     * Returns 0.0f when the ratio is absent.
     */
    public float getQuestionAreaHeightRatio() {
        return this.questionAreaHeightRatio_;
    }

    /**
     * Sets every field to its default and leaves bitField0_ untouched, so all fields read as
     * absent.
     */
    private void initFields() {
        this.pptPageIndex_ = 0;
        this.imageUrl_ = "";
        this.limitSeconds_ = 0;
        this.componentId_ = "";
        this.list_ = Collections.emptyList();
        this.handwritingArea_ = FullRect.getDefaultInstance();
        this.questionAreaHeightRatio_ = 0.0f;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the total size before any bytes are written.
        getSerializedSize();
        // Fields are written in ascending field-number order, each only when its presence bit is
        // set.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.pptPageIndex_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getImageUrlBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(3, this.limitSeconds_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeBytes(4, getComponentIdBytes());
        }
        // Each list item becomes its own field-5 record with a length prefix, in list order.
        for (int i = 0; i < this.list_.size(); i++) {
            codedOutputStream.writeMessage(5, this.list_.get(i));
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeMessage(6, this.handwritingArea_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeFloat(7, this.questionAreaHeightRatio_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int index = 0;
        int computeInt32Size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.pptPageIndex_) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeInt32Size += CodedOutputStream.computeBytesSize(2, getImageUrlBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            computeInt32Size += CodedOutputStream.computeInt32Size(3, this.limitSeconds_);
        }
        if ((this.bitField0_ & 8) == 8) {
            computeInt32Size += CodedOutputStream.computeBytesSize(4, getComponentIdBytes());
        }
        // Adds each list item's size, tag and length prefix included, then on running out of items
        // adds the area and the ratio and caches the sum.
        while (true) {
            int current = index;
            int total = computeInt32Size;
            if (current >= this.list_.size()) {
                if ((this.bitField0_ & 16) == 16) {
                    total += CodedOutputStream.computeMessageSize(6, this.handwritingArea_);
                }
                if ((this.bitField0_ & 32) == 32) {
                    // A float field always costs one tag byte plus four data bytes here, so 5.
                    total += CodedOutputStream.computeFloatSize(7, this.questionAreaHeightRatio_);
                }
                this.memoizedSerializedSize = total;
                return total;
            }
            computeInt32Size = CodedOutputStream.computeMessageSize(5, this.list_.get(current)) + total;
            index = current + 1;
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * These overloads throw InvalidProtocolBufferException on malformed input; none can fail an
     * initialization check, since isInitialized is always true.
     */
    public static H5ToNativeHandWritingStartMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix before the message, so several messages can follow each other
     * on one stream; returns null if the stream is already at its end.
     */
    public static H5ToNativeHandWritingStartMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static H5ToNativeHandWritingStartMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static H5ToNativeHandWritingStartMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage) {
        // Starts a builder holding each field that is present in the given message.
        return newBuilder().mergeFromMessage(h5ToNativeHandWritingStartMessage);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<H5ToNativeHandWritingStartMessage, Builder> implements MessageLiteOrBuilder {
        /**
         * Builder bits: 1, 2, 4 and 8 match the message, 16 means list_ is this builder's own
         * ArrayList, 32 is handwritingArea and 64 is questionAreaHeightRatio.
         */
        public int bitField0_;
        public int pptPageIndex_ = 0;
        public Object imageUrl_ = "";
        public int limitSeconds_ = 0;
        public Object componentId_ = "";
        /**
         * Starts as the shared empty list and is copied by ensureListIsMutable before any change.
         */
        public List<H5ToNativeHandWritingItem> list_ = Collections.emptyList();
        public FullRect handwritingArea_ = FullRect.getDefaultInstance();
        public float questionAreaHeightRatio_;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.pptPageIndex_ = 0;
            this.bitField0_ &= -2;
            this.imageUrl_ = "";
            this.bitField0_ &= -3;
            this.limitSeconds_ = 0;
            this.bitField0_ &= -5;
            this.componentId_ = "";
            this.bitField0_ &= -9;
            this.list_ = Collections.emptyList();
            this.bitField0_ &= -17;
            this.handwritingArea_ = FullRect.getDefaultInstance();
            this.bitField0_ &= -33;
            this.questionAreaHeightRatio_ = 0.0f;
            this.bitField0_ &= -65;
            return this;
        }

        @Override
        public Builder clone() {
            // buildPartial freezes this builder's list first, so both builders share an
            // unmodifiable list until one of them copies it.
            return create().mergeFromMessage(buildPartial());
        }

        @Override
        public H5ToNativeHandWritingStartMessage getDefaultInstanceForType() {
            return H5ToNativeHandWritingStartMessage.getDefaultInstance();
        }

        @Override
        public H5ToNativeHandWritingStartMessage build() {
            H5ToNativeHandWritingStartMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public H5ToNativeHandWritingStartMessage buildPartial() {
            H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage = new H5ToNativeHandWritingStartMessage(this);
            int fromBits = this.bitField0_;
            int toBits = 1;
            if ((fromBits & 1) != 1) {
                toBits = 0;
            }
            H5ToNativeHandWritingStartMessage.assignPptPageIndex(h5ToNativeHandWritingStartMessage, this.pptPageIndex_);
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }
            H5ToNativeHandWritingStartMessage.assignImageUrl(h5ToNativeHandWritingStartMessage, this.imageUrl_);
            if ((fromBits & 4) == 4) {
                toBits |= 4;
            }
            H5ToNativeHandWritingStartMessage.assignLimitSeconds(h5ToNativeHandWritingStartMessage, this.limitSeconds_);
            if ((fromBits & 8) == 8) {
                toBits |= 8;
            }
            H5ToNativeHandWritingStartMessage.assignComponentId(h5ToNativeHandWritingStartMessage, this.componentId_);
            // Freezes the list and gives up ownership, so the new message and this builder share
            // one unmodifiable list and a later builder change copies it first.
            if ((this.bitField0_ & 16) == 16) {
                this.list_ = Collections.unmodifiableList(this.list_);
                this.bitField0_ &= -17;
            }
            H5ToNativeHandWritingStartMessage.assignList(h5ToNativeHandWritingStartMessage, this.list_);
            if ((fromBits & 32) == 32) {
                toBits |= 16;
            }
            H5ToNativeHandWritingStartMessage.assignHandwritingArea(h5ToNativeHandWritingStartMessage, this.handwritingArea_);
            if ((fromBits & 64) == 64) {
                toBits |= 32;
            }
            H5ToNativeHandWritingStartMessage.assignQuestionAreaHeightRatio(h5ToNativeHandWritingStartMessage, this.questionAreaHeightRatio_);
            // The presence word is written last, after every value has been copied in.
            H5ToNativeHandWritingStartMessage.assignBitField(h5ToNativeHandWritingStartMessage, toBits);
            return h5ToNativeHandWritingStartMessage;
        }

        @Override
        public Builder mergeFrom(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage) {
            return mergeFromMessage(h5ToNativeHandWritingStartMessage);
        }

        /**
         * Scalars and strings from the other message overwrite when present, strings copied in
         * their raw form without UTF-8 work; list items are appended and the area is merged; the
         * default instance adds nothing and returns at once.
         */
        public Builder mergeFromMessage(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage) {
            if (h5ToNativeHandWritingStartMessage == H5ToNativeHandWritingStartMessage.getDefaultInstance()) {
                return this;
            }
            if (h5ToNativeHandWritingStartMessage.hasPptPageIndex()) {
                setPptPageIndex(h5ToNativeHandWritingStartMessage.getPptPageIndex());
            }
            if (h5ToNativeHandWritingStartMessage.hasImageUrl()) {
                this.bitField0_ |= 2;
                this.imageUrl_ = H5ToNativeHandWritingStartMessage.rawImageUrl(h5ToNativeHandWritingStartMessage);
            }
            if (h5ToNativeHandWritingStartMessage.hasLimitSeconds()) {
                setLimitSeconds(h5ToNativeHandWritingStartMessage.getLimitSeconds());
            }
            if (h5ToNativeHandWritingStartMessage.hasComponentId()) {
                this.bitField0_ |= 8;
                this.componentId_ = H5ToNativeHandWritingStartMessage.rawComponentId(h5ToNativeHandWritingStartMessage);
            }
            // An empty builder list adopts the other message's list by reference with ownership
            // cleared; otherwise it is copied and extended, so [a] merged with [b, c] gives [a, b,
            // c].
            if (!H5ToNativeHandWritingStartMessage.rawList(h5ToNativeHandWritingStartMessage).isEmpty()) {
                if (this.list_.isEmpty()) {
                    this.list_ = H5ToNativeHandWritingStartMessage.rawList(h5ToNativeHandWritingStartMessage);
                    this.bitField0_ &= -17;
                } else {
                    ensureListIsMutable();
                    this.list_.addAll(H5ToNativeHandWritingStartMessage.rawList(h5ToNativeHandWritingStartMessage));
                }
            }
            if (h5ToNativeHandWritingStartMessage.hasHandwritingArea()) {
                mergeHandwritingArea(h5ToNativeHandWritingStartMessage.getHandwritingArea());
            }
            if (h5ToNativeHandWritingStartMessage.hasQuestionAreaHeightRatio()) {
                setQuestionAreaHeightRatio(h5ToNativeHandWritingStartMessage.getQuestionAreaHeightRatio());
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            H5ToNativeHandWritingStartMessage parsedMessage;
            H5ToNativeHandWritingStartMessage unfinishedMessage = null;
            try {
                try {
                    parsedMessage = H5ToNativeHandWritingStartMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (H5ToNativeHandWritingStartMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable t) {
                if (unfinishedMessage != null) {
                    mergeFromMessage(unfinishedMessage);
                }
                throw t;
            }
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
            return this;
        }

        /**
         * Setting the value also marks it present, even when the value is 0.
         */
        public Builder setPptPageIndex(int value) {
            this.bitField0_ |= 1;
            this.pptPageIndex_ = value;
            return this;
        }

        public Builder setLimitSeconds(int value) {
            this.bitField0_ |= 4;
            this.limitSeconds_ = value;
            return this;
        }

        /**
         * Copies the list on the first change only; bit 16 then shows this builder owns it until
         * clear or buildPartial gives it up.
         */
        public final void ensureListIsMutable() {
            if ((this.bitField0_ & 16) != 16) {
                this.list_ = new ArrayList(this.list_);
                this.bitField0_ |= 16;
            }
        }

        /**
         * If an area other than the default instance is already set, the two are combined through
         * FullRect's builder and mergeRect; otherwise the given rectangle is stored by reference.
         * Either way builder bit 32 is set.
         */
        public Builder mergeHandwritingArea(FullRect fullRect) {
            FullRect current;
            if ((this.bitField0_ & 32) == 32 && (current = this.handwritingArea_) != FullRect.getDefaultInstance()) {
                this.handwritingArea_ = FullRect.newBuilder(current).mergeRect(fullRect).buildPartial();
            } else {
                this.handwritingArea_ = fullRect;
            }
            this.bitField0_ |= 32;
            return this;
        }

        public Builder setQuestionAreaHeightRatio(float value) {
            // Builder bit 64 becomes message bit 32 in buildPartial.
            this.bitField0_ |= 64;
            this.questionAreaHeightRatio_ = value;
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * These static helpers write a message's private fields directly; buildPartial uses them to
     * fill a newly made message.
     */
    public static void assignPptPageIndex(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, int value) {
        h5ToNativeHandWritingStartMessage.pptPageIndex_ = value;
    }

    public static void assignImageUrl(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, Object obj) {
        h5ToNativeHandWritingStartMessage.imageUrl_ = obj;
    }

    /**
     * Returns imageUrl_ as stored, String or ByteString, so mergeFromMessage can copy it without
     * converting.
     */
    public static Object rawImageUrl(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage) {
        return h5ToNativeHandWritingStartMessage.imageUrl_;
    }

    public static void assignLimitSeconds(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, int value) {
        h5ToNativeHandWritingStartMessage.limitSeconds_ = value;
    }

    public static void assignComponentId(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, Object obj) {
        h5ToNativeHandWritingStartMessage.componentId_ = obj;
    }

    public static Object rawComponentId(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage) {
        return h5ToNativeHandWritingStartMessage.componentId_;
    }

    /**
     * Stores the given list by reference, so the message uses whatever list the caller passes.
     */
    public static void assignList(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, List list) {
        h5ToNativeHandWritingStartMessage.list_ = list;
    }

    public static List rawList(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage) {
        return h5ToNativeHandWritingStartMessage.list_;
    }

    public static void assignHandwritingArea(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, FullRect fullRect) {
        h5ToNativeHandWritingStartMessage.handwritingArea_ = fullRect;
    }

    public static void assignQuestionAreaHeightRatio(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, float value) {
        h5ToNativeHandWritingStartMessage.questionAreaHeightRatio_ = value;
    }

    /**
     * Replaces the whole presence word, so it must receive bits already in message layout.
     */
    public static void assignBitField(H5ToNativeHandWritingStartMessage h5ToNativeHandWritingStartMessage, int value) {
        h5ToNativeHandWritingStartMessage.bitField0_ = value;
    }

    /**
     * Only marks the cached values as unknown; buildPartial fills the fields right after
     * construction.
     */
    private H5ToNativeHandWritingStartMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }
}
