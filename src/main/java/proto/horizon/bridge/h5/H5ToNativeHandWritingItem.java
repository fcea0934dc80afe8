/*
 * Converts one hand-writing area record, made of three optional text fields, to and from protobuf
 * wire bytes. Parsing keeps each field as the ByteString it read. The String getters decode UTF-8
 * on demand and the Bytes getters encode back, each storing its result in the same Object field
 * for later calls. Builder setters take Strings and set presence bits, mergeFrom copies another
 * message's field objects as they are, and buildPartial hands values and bits to a new message.
 * writeTo and getSerializedSize emit only fields whose bit is set, reading them through the Bytes
 * getters.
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
import java.io.InputStream;
import java.io.ObjectStreamException;

import shared.H5ToNativeHandWritingItemOrBuilder;

/**
 * One answer area of a hand-writing start message: optional strings area_id (field 1), name
 * (field 2) and image_url (field 3). Each string is held as a String or as the raw ByteString.
 */
public final class H5ToNativeHandWritingItem extends
        GeneratedMessageLite implements
        H5ToNativeHandWritingItemOrBuilder {
    // Use H5ToNativeHandWritingItem.newBuilder() to construct.
    private H5ToNativeHandWritingItem(GeneratedMessageLite.Builder<H5ToNativeHandWritingItem, ?> builder) {
        // Leaves the fields unset; buildPartial assigns them and bitField0 right after this
        // returns.
        super(builder);
    }

    /**
     * Used only by the static block to create the default instance.
     */
    private H5ToNativeHandWritingItem(boolean noInit) {
    }

    private static final H5ToNativeHandWritingItem defaultInstance;

    public static H5ToNativeHandWritingItem getDefaultInstance() {
        return defaultInstance;
    }

    public H5ToNativeHandWritingItem getDefaultInstanceForType() {
        return defaultInstance;
    }

    private H5ToNativeHandWritingItem(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets all three fields to "" first, so fields missing from the input read as empty
        // strings rather than null.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 once the input is exhausted, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2 = 10. The
                    // raw bytes are kept and decoded later by getAreaId, and a repeated field
                    // keeps the last occurrence.
                    case 10: {
                        bitField0 |= 0x00000001;
                        areaId_ = input.readBytes();
                        break;
                    }
                    // Tag 18 is field 2, name: (2 << 3) | 2 = 18.
                    case 18: {
                        bitField0 |= 0x00000002;
                        name_ = input.readBytes();
                        break;
                    }
                    // Tag 26 is field 3, image_url: (3 << 3) | 2 = 26.
                    case 26: {
                        bitField0 |= 0x00000004;
                        imageUrl_ = input.readBytes();
                        break;
                    }
                    default: {
                        // Unknown tags are skipped; a false return, such as on an end-group tag,
                        // stops parsing without an error.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message travels with the exception, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped, keeping their message, so callers see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Every static parseFrom overload delegates here, and each parse creates a new message.
     */
    public static Parser<H5ToNativeHandWritingItem> PARSER =
            new AbstractParser<H5ToNativeHandWritingItem>() {
                @Override
                public H5ToNativeHandWritingItem parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new H5ToNativeHandWritingItem(input, extensionRegistry);
                }
            };

    @Override
    public Parser<H5ToNativeHandWritingItem> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 for area_id, 0x2 for name and 0x4 for image_url.
     */
    private int bitField0;
    public static final int AREA_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, never null after initFields or parsing; the getters
     * below swap one form for the other.
     */
    private Object areaId_;

    /**
     * True for a present but empty field; a zero-length field 1 on the wire sets this bit while
     * getAreaId returns "".
     */
    public boolean hasAreaId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * A stored String is returned directly; otherwise the bytes read by the parser, or left by
     * getAreaIdBytes, are decoded as UTF-8.
     */
    public String getAreaId() {
        Object ref = areaId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 is replaced by the decoded String. Otherwise the bytes stay, so
        // getAreaIdBytes still returns them unchanged and every getAreaId call decodes them again.
        if (bs.isValidUtf8()) {
            areaId_ = s;
        }
        return s;
    }

    /**
     * Encodes a stored String once and keeps the ByteString in its place; for example, "ab"
     * becomes a 2-byte ByteString. A later getAreaId decodes it back, so alternating calls convert
     * each time.
     */
    public ByteString getAreaIdBytes() {
        Object ref = areaId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            areaId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;

    public boolean hasName() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * Same decode-and-store steps as getAreaId, applied to name_.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            name_ = s;
        }
        return s;
    }

    /**
     * Same encode-and-store steps as getAreaIdBytes, applied to name_.
     */
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int IMAGE_URL_FIELD_NUMBER = 3;
    private Object imageUrl_;

    public boolean hasImageUrl() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * Same decode-and-store steps as getAreaId, applied to imageUrl_.
     */
    public String getImageUrl() {
        Object ref = imageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            imageUrl_ = s;
        }
        return s;
    }

    /**
     * Same encode-and-store steps as getAreaIdBytes, applied to imageUrl_.
     */
    public ByteString getImageUrlBytes() {
        Object ref = imageUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            imageUrl_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Called by the parsing constructor and for the default instance, so every field starts as an
     * empty String.
     */
    private void initFields() {
        areaId_ = "";
        name_ = "";
        imageUrl_ = "";
    }

    /**
     * The value -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // There are no required fields, so the first call stores 1 and every call returns true.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        // Fields are written in field-number order, and only when present. Calling the Bytes
        // getters can replace a stored String with its encoded bytes.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getAreaIdBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getImageUrlBytes());
        }
    }

    private int memoizedSerializedSize = -1;

    /**
     * The result is cached after the first call. Example: with only area_id "ab" present, the size
     * is 1 tag byte + 1 length byte + 2 data bytes = 4; adding a present empty name adds 1 + 1 + 0
     * = 2, for a total of 6.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getAreaIdBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getImageUrlBytes());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's writeReplace, which this override simply
     * calls.
     */
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * All parse overloads delegate to PARSER and throw InvalidProtocolBufferException on malformed
     * input.
     */
    public static H5ToNativeHandWritingItem parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static H5ToNativeHandWritingItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static H5ToNativeHandWritingItem parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    /**
     * The new builder starts with three empty Strings and no presence bits.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields present in prototype, reusing the same String or ByteString objects.
     */
    public static Builder newBuilder(H5ToNativeHandWritingItem prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    H5ToNativeHandWritingItem, Builder> implements
            H5ToNativeHandWritingItemOrBuilder {
        /**
         * Private, so builders come only from newBuilder, toBuilder or clone.
         */
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Resets each value to "" and clears its presence bit, so the hasX methods of a built
         * message match the reset values.
         */
        public Builder clear() {
            super.clear();
            areaId_ = "";
            bitField0 = (bitField0 & ~0x00000001);
            name_ = "";
            bitField0 = (bitField0 & ~0x00000002);
            imageUrl_ = "";
            bitField0 = (bitField0 & ~0x00000004);
            return this;
        }

        /**
         * Copies the current values and bits through a built message into a new builder.
         */
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public H5ToNativeHandWritingItem getDefaultInstanceForType() {
            return H5ToNativeHandWritingItem.getDefaultInstance();
        }

        /**
         * isInitialized always returns true here, so build gives the same result as buildPartial.
         */
        public H5ToNativeHandWritingItem build() {
            H5ToNativeHandWritingItem result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies bitField0 whole, so a built message reports exactly the fields the builder marked
         * as set; the field objects are shared, not copied.
         */
        public H5ToNativeHandWritingItem buildPartial() {
            H5ToNativeHandWritingItem result = new H5ToNativeHandWritingItem(this);
            result.bitField0 = bitField0;
            result.areaId_ = areaId_;
            result.name_ = name_;
            result.imageUrl_ = imageUrl_;
            return result;
        }

        /**
         * Copies the field objects as they are, so a ByteString read from the wire stays a
         * ByteString in the builder even though the setters take only Strings; fields absent in
         * other stay as they were.
         */
        public Builder mergeFrom(H5ToNativeHandWritingItem other) {
            if (other == H5ToNativeHandWritingItem.getDefaultInstance()) return this;
            if (other.hasAreaId()) {
                bitField0 |= 0x00000001;
                areaId_ = other.areaId_;
            }
            if (other.hasName()) {
                bitField0 |= 0x00000002;
                name_ = other.name_;
            }
            if (other.hasImageUrl()) {
                bitField0 |= 0x00000004;
                imageUrl_ = other.imageUrl_;
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges whatever was parsed, even when parsing fails, and then rethrows the failure.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeHandWritingItem parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (H5ToNativeHandWritingItem) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Null only if the exception carried no partial message.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the same bit layout as the message: 0x1 for area_id, 0x2 for name and 0x4 for
         * image_url.
         */
        private int bitField0;

        /**
         * Typed as Object because mergeFrom can store a ByteString here as well as a String.
         */
        private Object areaId_ = "";

        /**
         * Null is rejected because the message getters accept only a String or a ByteString;
         * setting "" still marks the field as present.
         */
        public Builder setAreaId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            areaId_ = value;
            return this;
        }

        private Object name_ = "";

        /**
         * Same rules as setAreaId, for name_ and bit 0x2.
         */
        public Builder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            name_ = value;
            return this;
        }

        private Object imageUrl_ = "";

        /**
         * Same rules as setAreaId, for imageUrl_ and bit 0x4.
         */
        public Builder setImageUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            imageUrl_ = value;
            return this;
        }
    }

    static {
        // Built without a builder; mergeFrom compares against this instance by identity to skip
        // merging it.
        defaultInstance = new H5ToNativeHandWritingItem(true);
        // Gives the default instance empty Strings, so its getters return "" and its Bytes getters
        // return empty bytes.
        defaultInstance.initFields();
    }
}
