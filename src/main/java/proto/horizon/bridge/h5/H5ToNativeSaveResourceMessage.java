/*
 * Defines a protobuf-lite message with two optional length-delimited string fields, key (field 1)
 * and url (field 2), plus its builder. Each field is stored as an Object that holds either a
 * String or a ByteString, and the getters convert between the two forms and cache the result. Bits
 * 0 and 1 of bitField0_ record which fields were set. The parsing constructor fills values and
 * bits directly from wire tags. The builder collects values and bits and copies them into a new
 * message through the public static setters in buildPartial. Serialization writes only the fields
 * whose bit is set, key before url, and caches the computed size.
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


public final class H5ToNativeSaveResourceMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SaveResourceMarker {
    }

    /**
     * On the wire this field's tag is (1 << 3) | 2 = 10, because wire type 2 is length-delimited.
     */
    public static final int KEY_FIELD_NUMBER = 1;
    public static Parser<H5ToNativeSaveResourceMessage> PARSER;
    private static final H5ToNativeSaveResourceMessage defaultInstance;
    /**
     * Holds a String or a ByteString; getKey and getKeyBytes convert it and may replace it with
     * the converted form.
     */
    private Object key_;
    /**
     * A value of -1 means not yet computed and 1 means initialized; isInitialized only ever stores
     * 1.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * On the wire this field's tag is (2 << 3) | 2 = 18.
     */
    public static final int URL_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Bit 0 (value 1) marks key as present and bit 1 (value 2) marks url as present; an unset
     * field still holds its empty default.
     */
    private int bitField0_;

    static {
        defaultInstance = new H5ToNativeSaveResourceMessage(true);
        // Running initFields gives the default instance empty strings rather than null values, so
        // its getters return text.
        defaultInstance.initFields();
        PARSER = new AbstractParser<H5ToNativeSaveResourceMessage>() {
            @Override
            public H5ToNativeSaveResourceMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
                return new H5ToNativeSaveResourceMessage(input, extensions, null);
            }
        };
    }

    // The marker argument only selects this overload; it is not used.
    public H5ToNativeSaveResourceMessage(CodedInputStream input, ExtensionRegistryLite extensions, SaveResourceMarker marker) throws InvalidProtocolBufferException {
        this(input, extensions);
    }

    // The marker argument only selects this overload; it is not used.
    public H5ToNativeSaveResourceMessage(GeneratedMessageLite.Builder builder, SaveResourceMarker marker) {
        this(builder);
    }

    private H5ToNativeSaveResourceMessage(boolean noInit) {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private H5ToNativeSaveResourceMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private H5ToNativeSaveResourceMessage(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            // Fields start empty, so a field absent from the input reads back as an empty string,
            // not null.
            this.initFields();
            boolean done = false;
            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        if(tag == 0) {
                            done = true;
                        }
                        else if(tag == 10) {
                            // If field 1 appears more than once, the bit stays set and the later
                            // bytes replace the earlier ones.
                            this.bitField0_ |= 1;
                            // Kept as a raw ByteString; decoding to a String waits until getKey is
                            // called.
                            this.key_ = input.readBytes();
                        }
                        else if(tag == 18) {
                            this.bitField0_ |= 2;
                            this.url_ = input.readBytes();
                        }
                        else if(!this.parseUnknownField(input, extensions, tag)) {
                            done = true;
                        }
                    }
                    catch(InvalidProtocolBufferException e) {
                        // Attaching the partly built message lets the builder keep whatever fields
                        // were read before the failure.
                        throw e.setUnfinishedMessage(this);
                    }
                    catch(IOException e) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException,
                        // again carrying the unfinished message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }
        catch(Throwable thrown) {
            // The original exception leaves unchanged; sneakyThrow only avoids declaring or
            // wrapping checked types.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These static accessors let the builder read and write private fields; setBitField replaces
     * all bits rather than OR-ing them in.
     */
    public static Object keyField(H5ToNativeSaveResourceMessage message) {
        return message.key_;
    }

    public static Object urlField(H5ToNativeSaveResourceMessage message) {
        return message.url_;
    }

    public static void setBitField(H5ToNativeSaveResourceMessage message, int bits) {
        message.bitField0_ = bits;
    }

    public static void setKeyField(H5ToNativeSaveResourceMessage message, Object key) {
        message.key_ = key;
    }

    public static void setUrlField(H5ToNativeSaveResourceMessage message, Object url) {
        message.url_ = url;
    }

    private void initFields() {
        this.key_ = "";
        this.url_ = "";
    }

    public static SaveResourceMessageBuilder newBuilder() {
        return SaveResourceMessageBuilder.create();
    }

    public static SaveResourceMessageBuilder newBuilder(H5ToNativeSaveResourceMessage prototype) {
        return H5ToNativeSaveResourceMessage.newBuilder().mergeFrom(prototype);
    }

    public static H5ToNativeSaveResourceMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeSaveResourceMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensions);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(ByteString data, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensions);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(byte[] data, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensions);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(InputStream input, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensions);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeSaveResourceMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensions);
    }

    public static H5ToNativeSaveResourceMessage getDefaultInstance() {
        return H5ToNativeSaveResourceMessage.defaultInstance;
    }

    @Override
    public H5ToNativeSaveResourceMessage getDefaultInstanceForType() {
        return H5ToNativeSaveResourceMessage.defaultInstance;
    }

    @Override
    public Parser<H5ToNativeSaveResourceMessage> getParserForType() {
        return H5ToNativeSaveResourceMessage.PARSER;
    }

    /**
     * A ByteString value is decoded as UTF-8, and the String replaces it only when the bytes are
     * valid UTF-8, so invalid input keeps its original bytes for getKeyBytes and writeTo, while
     * each call decodes again.
     */
    public String getKey() {
        Object value = this.key_;
        if(!(value instanceof String)) {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.key_ = text;
            }

            return text;
        }

        return ((String)value);
    }

    public ByteString getKeyBytes() {
        Object value = this.key_;
        if((value instanceof String)) {
            // Encodes once and caches the bytes; calling getKey and getKeyBytes in turn can switch
            // the stored form back and forth.
            ByteString bytes = ByteString.copyFromUtf8(((String)value));
            this.key_ = bytes;
            return bytes;
        }

        return ((ByteString)value);
    }

    @Override
    public int getSerializedSize() {
        if(this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }

        // Each present field costs a one-byte tag, a varint length and the bytes themselves; for
        // example, key "abc" alone gives 1 + 1 + 3 = 5.
        int size = 0;
        if((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
        }

        if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getUrlBytes());
        }

        // Cached so that writeTo and later calls reuse the value instead of recomputing it.
        this.memoizedSerializedSize = size;
        return size;
    }

    private Object url_;

    /**
     * Works like getKey: a valid UTF-8 ByteString is replaced by its decoded String, while invalid
     * bytes stay stored and are decoded on each call.
     */
    public String getUrl() {
        Object value = this.url_;
        if(!(value instanceof String)) {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.url_ = text;
            }

            return text;
        }

        return ((String)value);
    }

    /**
     * Works like getKeyBytes: a String is encoded once and the ByteString replaces it.
     */
    public ByteString getUrlBytes() {
        Object value = this.url_;
        if((value instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8(((String)value));
            this.url_ = bytes;
            return bytes;
        }

        return ((ByteString)value);
    }

    /**
     * Reports whether field 1 was set, which is not the same as having a non-empty value, because
     * an empty string read from the wire still sets the bit.
     */
    public boolean hasKey() {
        boolean result = true;
        if((this.bitField0_ & 1) != 1) {
            result = false;
        }

        return result;
    }

    public boolean hasUrl() {
        return (this.bitField0_ & 2) == 2 ? true : false;
    }

    @Override
    public final boolean isInitialized() {
        boolean result = true;
        byte memoized = this.memoizedIsInitialized;
        if(memoized != -1) {
            if(memoized != 1) {
                result = false;
            }

            return result;
        }

        // No required fields exist, so the first call records 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public SaveResourceMessageBuilder newBuilderForType() {
        return H5ToNativeSaveResourceMessage.newBuilder();
    }

    @Override
    public SaveResourceMessageBuilder toBuilder() {
        return H5ToNativeSaveResourceMessage.newBuilder(this);
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing, then emits key and url in field order and
        // skips any field whose bit is clear.
        this.getSerializedSize();
        if((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getKeyBytes());
        }

        if((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getUrlBytes());
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the throwable propagates as is, and the
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Mirrors the message in public members: bitField uses the same bit layout, and key and url
     * hold a String or a ByteString.
     */
    public static final class SaveResourceMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField;
        public Object key = "";
        public Object url = "";

        public SaveResourceMessageBuilder() {
            this.maybeForceBuilderInitialization();
        }

        public static SaveResourceMessageBuilder create() {
            return SaveResourceMessageBuilder.newBuilderInstance();
        }

        public static SaveResourceMessageBuilder newBuilderInstance() {
            return new SaveResourceMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public SaveResourceMessageBuilder clear() {
            super.clear();
            this.key = "";
            // -2 is all ones except bit 0, so this clears the key bit; for example, bitField 3
            // becomes 2.
            this.bitField = this.bitField & -2;
            this.url = "";
            // -3 clears bit 1; for example, bitField 2 becomes 0.
            this.bitField = this.bitField & -3;
            return this;
        }

        @Override
        public SaveResourceMessageBuilder clone() {
            // The round trip through buildPartial and mergeFrom copies only the fields whose bit
            // is set; the others stay at the new builder's empty defaults.
            return SaveResourceMessageBuilder.newBuilderInstance().mergeFrom(this.buildPartial());
        }

        @Override
        public H5ToNativeSaveResourceMessage getDefaultInstanceForType() {
            return H5ToNativeSaveResourceMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public SaveResourceMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
            try {
                H5ToNativeSaveResourceMessage unfinished = null;
                H5ToNativeSaveResourceMessage parsed;
                try {
                    try {
                        parsed = H5ToNativeSaveResourceMessage.PARSER.parsePartialFrom(input, extensions);
                    }
                    catch(InvalidProtocolBufferException e) {
                        // Keeps the partly parsed message so the fields read before the failure
                        // are merged before rethrowing.
                        unfinished = (H5ToNativeSaveResourceMessage)e.getUnfinishedMessage();
                        throw e;
                    }
                }
                catch(Throwable e) {
                    if(unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                    throw e;
                }

                if(parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }
            catch(Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public SaveResourceMessageBuilder mergeFrom(H5ToNativeSaveResourceMessage other) {
            // Identity check only; a message built by buildPartial is never this object, even when
            // its fields are empty.
            if(other == H5ToNativeSaveResourceMessage.getDefaultInstance()) {
                return this;
            }

            if(other.hasKey()) {
                this.bitField = this.bitField | 1;
                // Only present fields overwrite the builder, and the stored object reference is
                // taken as is, without converting between String and ByteString.
                this.key = H5ToNativeSaveResourceMessage.keyField(other);
            }

            if(other.hasUrl()) {
                this.bitField = this.bitField | 2;
                this.url = H5ToNativeSaveResourceMessage.urlField(other);
            }

            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // The cast means a message of any other type fails with ClassCastException.
            return this.mergeFrom(((H5ToNativeSaveResourceMessage)other));
        }

        @Override
        public H5ToNativeSaveResourceMessage buildPartial() {
            H5ToNativeSaveResourceMessage message = new H5ToNativeSaveResourceMessage(this, null);
            int fromBits = this.bitField;
            // Copies both values whatever the bits are, but carries over only the bits that are
            // set; for example, bitField 2 yields toBits 2, and the key value is still copied
            // while hasKey reports false.
            int toBits = 1;
            if((fromBits & 1) != 1) {
                toBits = 0;
            }

            H5ToNativeSaveResourceMessage.setKeyField(message, this.key);
            if((fromBits & 2) == 2) {
                toBits |= 2;
            }

            H5ToNativeSaveResourceMessage.setUrlField(message, this.url);
            // Bits are written last, replacing the zero the constructor left in bitField0_.
            H5ToNativeSaveResourceMessage.setBitField(message, toBits);
            return message;
        }

        @Override
        public H5ToNativeSaveResourceMessage build() {
            H5ToNativeSaveResourceMessage message = this.buildPartial();
            // Cannot throw, because isInitialized on this message always returns true, so build
            // and buildPartial return equivalent messages.
            if(!message.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(message);
            }

            return message;
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
