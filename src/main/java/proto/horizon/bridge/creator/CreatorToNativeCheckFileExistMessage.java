/*
 * Holds one optional string field, number 1, as a protobuf lite message and converts it to and
 * from the wire format. Bytes are read through PARSER, which runs the private stream constructor.
 * CheckFileExistBuilder also assembles messages: its buildPartial pushes the string and its
 * presence bit in through the public internalSet methods, and mergeMessage reads them back with
 * internalGetFile. The field is kept as either a String or a ByteString, and getFile and
 * getFileBytes switch between the two on demand, while the serialized size and the initialized
 * check are computed once and cached.
 */
package proto.horizon.bridge.creator;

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

public final class CreatorToNativeCheckFileExistMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ProtoBuilderMarker {
    }

    /**
     * Shared empty message, created by the static block at the end; mergeMessage compares against
     * it by identity to skip merging.
     */
    private static final CreatorToNativeCheckFileExistMessage defaultInstance;
    public static final int FILE_FIELD_NUMBER = 1;
    /**
     * Each call parses into a fresh message through the marker-taking constructor, passing null
     * because the marker is never read.
     */
    public static Parser<CreatorToNativeCheckFileExistMessage> PARSER = new AbstractParser() {
        @Override // com.google.protobuf.Parser
        public CreatorToNativeCheckFileExistMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new CreatorToNativeCheckFileExistMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Bit 1 records that field 1 was present; hasFile, getSerializedSize and writeTo test only
     * this bit, so an empty string with the bit set is still written.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; after parsing it is the raw ByteString until getFile
     * decodes it.
     */
    private Object file_;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized fills it in on first use.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    private int memoizedSerializedSize;

    public CreatorToNativeCheckFileExistMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ProtoBuilderMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public CreatorToNativeCheckFileExistMessage(GeneratedMessageLite.Builder builder, ProtoBuilderMarker marker) {
        this(builder);
    }

    /**
     * Returns the stored object as is, String or ByteString, without decoding, so the builder can
     * take it over unchanged.
     */
    public static Object internalGetFile(CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage) {
        return creatorToNativeCheckFileExistMessage.file_;
    }

    /**
     * Replaces the whole presence word; buildPartial passes only 0 or 1.
     */
    public static void internalSetBitField(CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage, int bitField) {
        creatorToNativeCheckFileExistMessage.bitField0_ = bitField;
    }

    /**
     * Sets the value without touching the presence bit, so internalSetBitField must also be called
     * for hasFile and writeTo to see it.
     */
    public static void internalSetFile(CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage, Object file) {
        creatorToNativeCheckFileExistMessage.file_ = file;
    }

    private CreatorToNativeCheckFileExistMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; the flag is ignored and no field is set until initFields
     * runs.
     */
    private CreatorToNativeCheckFileExistMessage(boolean z) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static CreatorToNativeCheckFileExistMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Reads tags until the input ends. Tag 10 is field 1 with the length-delimited wire type, (1
     * << 3) | 2, and tag 0 signals the end. Any other tag goes to parseUnknownField, and the loop
     * stops when that returns false. If field 1 appears twice, the later bytes overwrite the
     * earlier ones while the bit stays set.
     */
    private CreatorToNativeCheckFileExistMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            // Starts from the empty string so that input without field 1 reads back as "" rather
            // than null.
            initFields();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.bitField0_ |= 1;
                                this.file_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so a builder's mergeFrom can still
                        // merge the fields read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Other I/O errors are wrapped so callers see only
                        // InvalidProtocolBufferException, again carrying the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public CreatorToNativeCheckFileExistMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
        this.file_ = "";
    }

    public boolean hasFile() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Decodes a ByteString as UTF-8 on every call until the bytes prove valid. Only valid bytes
     * are swapped for the String, so malformed input keeps its original bytes and getFileBytes
     * still returns them.
     */
    public String getFile() {
        Object obj = this.file_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.file_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Encodes a String to UTF-8 and keeps the ByteString in its place, so calling the two getters
     * alternately flips the stored form back and forth.
     */
    public ByteString getFileBytes() {
        Object obj = this.file_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.file_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public Parser<CreatorToNativeCheckFileExistMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Counts the tag byte, the varint length and the bytes of field 1, or 0 when the bit is clear.
     * For the five-byte name "a.txt" that is 1 + 1 + 5 = 7. Later calls return the cached value
     * without recounting.
     */
    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int computeBytesSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getFileBytes()) + 0 : 0;
        this.memoizedSerializedSize = computeBytesSize;
        return computeBytesSize;
    }

    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Hands Java serialization to the superclass's replacement object.
     */
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called first so the cached size is computed before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, getFileBytes());
        }
    }

    /**
     * Each parseFrom overload delegates to PARSER, which treats all of the input as one message
     * and checks isInitialized on the result.
     */
    public static CreatorToNativeCheckFileExistMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream; returns null when the stream is already at its end.
     */
    public static CreatorToNativeCheckFileExistMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static CreatorToNativeCheckFileExistMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static CreatorToNativeCheckFileExistMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static CheckFileExistBuilder newBuilder() {
        return CheckFileExistBuilder.createBuilder();
    }

    @Override
    public CheckFileExistBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder that holds the message's field if it is set; an unset field leaves the
     * builder at its defaults.
     */
    public static CheckFileExistBuilder newBuilder(CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage) {
        return newBuilder().mergeMessage(creatorToNativeCheckFileExistMessage);
    }

    @Override
    public CheckFileExistBuilder toBuilder() {
        return newBuilder(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable counterpart of the message: callers set file and bit 1 of bitField0 directly, then
     * build or buildPartial turns them into a message.
     */
    public static final class CheckFileExistBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        /**
         * Follows the same String-or-ByteString rule as the message's file_ field.
         */
        public Object file = "";

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // Accepts only this message type; any other GeneratedMessageLite fails the cast.
            return mergeMessage((CreatorToNativeCheckFileExistMessage) message);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static CheckFileExistBuilder createBuilder() {
            return create();
        }

        public static CheckFileExistBuilder create() {
            return new CheckFileExistBuilder();
        }

        public CheckFileExistBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public CheckFileExistBuilder clone() {
            // Copies through a built message, so only a file whose bit 1 is set carries over into
            // the clone.
            return create().mergeMessage(buildPartial());
        }

        @Override
        public CreatorToNativeCheckFileExistMessage getDefaultInstanceForType() {
            return CreatorToNativeCheckFileExistMessage.getDefaultInstance();
        }

        /**
         * Since the message's isInitialized returns true, build returns the same message that
         * buildPartial made.
         */
        @Override
        public CreatorToNativeCheckFileExistMessage build() {
            CreatorToNativeCheckFileExistMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public CreatorToNativeCheckFileExistMessage buildPartial() {
            CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage = new CreatorToNativeCheckFileExistMessage(this, null);
            int fromBitField0 = this.bitField0;
            // Keeps just bit 1: a builder value of 3 or 1 gives 1, and 2 or 0 gives 0.
            int toBitField0 = (fromBitField0 & 1) != 1 ? 0 : 1;
            // file is copied even when the bit is clear, so the message may hold a value that
            // hasFile reports as absent and writeTo skips.
            CreatorToNativeCheckFileExistMessage.internalSetFile(creatorToNativeCheckFileExistMessage, this.file);
            CreatorToNativeCheckFileExistMessage.internalSetBitField(creatorToNativeCheckFileExistMessage, toBitField0);
            return creatorToNativeCheckFileExistMessage;
        }

        public CheckFileExistBuilder mergeMessage(CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage) {
            if (creatorToNativeCheckFileExistMessage == CreatorToNativeCheckFileExistMessage.getDefaultInstance()) {
                return this;
            }
            if (creatorToNativeCheckFileExistMessage.hasFile()) {
                this.bitField0 |= 1;
                // Takes the stored object as is, sharing the String or ByteString rather than
                // converting it.
                this.file = CreatorToNativeCheckFileExistMessage.internalGetFile(creatorToNativeCheckFileExistMessage);
            }
            return this;
        }

        @Override
        public CheckFileExistBuilder clear() {
            super.clear();
            this.file = "";
            // -2 has every bit set except the lowest, so only the presence bit for file is
            // cleared.
            this.bitField0 &= -2;
            return this;
        }

        /**
         * Parses a whole message from the stream and merges its set field into this builder. On a
         * parse error, the partly read message attached to the exception is merged first and the
         * exception is then rethrown, so fields read before the error stay in the builder.
         */
        @Override
        public CheckFileExistBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage = null;
                CreatorToNativeCheckFileExistMessage parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = CreatorToNativeCheckFileExistMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        creatorToNativeCheckFileExistMessage = (CreatorToNativeCheckFileExistMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (creatorToNativeCheckFileExistMessage != null) {
                        mergeMessage(creatorToNativeCheckFileExistMessage);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeMessage(parsePartialFrom);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // Runs after PARSER and the other static fields, since static initializers run in text
        // order; initFields then gives the default instance an empty file with the bit clear.
        CreatorToNativeCheckFileExistMessage creatorToNativeCheckFileExistMessage = new CreatorToNativeCheckFileExistMessage(true);
        defaultInstance = creatorToNativeCheckFileExistMessage;
        creatorToNativeCheckFileExistMessage.initFields();
    }
}
