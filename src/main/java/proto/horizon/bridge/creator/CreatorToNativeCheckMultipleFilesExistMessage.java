/*
 * Carries a repeated string field, number 1, as a protobuf lite message with no presence bits. The
 * stream constructor behind PARSER collects each occurrence into a fresh LazyStringArrayList and
 * seals it with UnmodifiableLazyStringList. CheckMultipleFilesExistBuilder gathers lists through
 * mergeMessage and hands its list to a new message in buildPartial via internalSetFiles. The
 * builder's bitField0 tracks whether its list is a private mutable copy or one shared with a
 * message or with the empty constant, and ensureFilesIsMutable copies the list before any append.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;


import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class CreatorToNativeCheckMultipleFilesExistMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ProtoBuilderMarker2 {
    }

    /**
     * Shared empty message, set up by the static block below with the EMPTY list; mergeMessage
     * skips it by identity.
     */
    private static final CreatorToNativeCheckMultipleFilesExistMessage defaultInstance;
    public static final int FILES_FIELD_NUMBER = 1;
    /**
     * Each call parses into a fresh message through the marker constructor, with a null marker.
     */
    public static Parser<CreatorToNativeCheckMultipleFilesExistMessage> PARSER = new AbstractParser() {
        @Override // com.google.protobuf.Parser
        public CreatorToNativeCheckMultipleFilesExistMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new CreatorToNativeCheckMultipleFilesExistMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Holds LazyStringArrayList.EMPTY until data arrives; after parsing at least one entry it is
     * an UnmodifiableLazyStringList.
     */
    private LazyStringList files_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    public CreatorToNativeCheckMultipleFilesExistMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ProtoBuilderMarker2 marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public CreatorToNativeCheckMultipleFilesExistMessage(GeneratedMessageLite.Builder builder, ProtoBuilderMarker2 marker) {
        this(builder);
    }

    /**
     * Returns the list itself rather than a copy, which lets the builder adopt it.
     */
    public static LazyStringList internalGetFiles(CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage) {
        return creatorToNativeCheckMultipleFilesExistMessage.files_;
    }

    /**
     * Stores the given list by reference; buildPartial is the caller in the code shown.
     */
    public static void internalSetFiles(CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage, LazyStringList lazyStringList) {
        creatorToNativeCheckMultipleFilesExistMessage.files_ = lazyStringList;
    }

    static {
        // Runs after PARSER is assigned, because static initializers follow text order; initFields
        // gives the default instance the EMPTY list.
        CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage = new CreatorToNativeCheckMultipleFilesExistMessage(true);
        defaultInstance = creatorToNativeCheckMultipleFilesExistMessage;
        creatorToNativeCheckMultipleFilesExistMessage.initFields();
    }

    private CreatorToNativeCheckMultipleFilesExistMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private CreatorToNativeCheckMultipleFilesExistMessage(boolean z) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage getDefaultInstance() {
        return defaultInstance;
    }

    private CreatorToNativeCheckMultipleFilesExistMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            boolean z = false;
            // Local flag: bit 1 is set once a private list has been created for this parse.
            int i = 0;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type. Each
                            // occurrence adds one element, so "a" followed by "b" yields [a, b] in
                            // input order.
                            if (readTag == 10) {
                                // The first element replaces the shared EMPTY constant with a new
                                // list, so the constant is never appended to.
                                if ((i & 1) != 1) {
                                    this.files_ = new LazyStringArrayList();
                                    i |= 1;
                                }
                                // Raw bytes are stored undecoded; LazyStringList turns them into
                                // Strings on access.
                                this.files_.add(codedInputStream.readBytes());
                                continue;
                            }
                            // parseUnknownField skips other fields and returns false at an
                            // end-group tag, which stops the loop just as tag 0 does.
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // The collected list is sealed even on failure, so the partial message
                    // attached to the exception is read-only too.
                    if ((i & 1) == 1) {
                        this.files_ = new UnmodifiableLazyStringList(this.files_);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((i & 1) == 1) {
                this.files_ = new UnmodifiableLazyStringList(this.files_);
            }
            makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public CreatorToNativeCheckMultipleFilesExistMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Starts from the shared EMPTY list, so a message with no entries allocates no list of its
     * own.
     */
    private void initFields() {
        this.files_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Returns the stored list directly, not a copy.
     */
    public List<String> getFilesList() {
        return this.files_;
    }

    public int getFilesCount() {
        return this.files_.size();
    }

    /**
     * Returns the element as a String, decoding stored bytes as UTF-8; an index outside 0 to count
     * minus 1 throws.
     */
    public String getFiles(int index) {
        return this.files_.get(index);
    }

    /**
     * Returns the element as UTF-8 bytes, encoding it first if it is held as a String.
     */
    public ByteString getFilesBytes(int index) {
        return this.files_.getByteString(index);
    }

    @Override
    public Parser<CreatorToNativeCheckMultipleFilesExistMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Adds each element's varint length plus its bytes, then one tag byte per element, since field
     * 1's tag fits in a single byte. For ["a", "bc"] that is (1 + 1) + (1 + 2) + 2 = 7, and an
     * empty list gives 0. The sum is cached after the first call.
     */
    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.files_.size(); i3++) {
            i2 += CodedOutputStream.computeBytesSizeNoTag(this.files_.getByteString(i3));
        }
        int size = 0 + i2 + (getFilesList().size() * 1);
        this.memoizedSerializedSize = size;
        return size;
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

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        // Writes every element with tag 1 in list order, empty strings included, which matches the
        // count in getSerializedSize.
        for (int i = 0; i < this.files_.size(); i++) {
            codedOutputStream.writeBytes(1, this.files_.getByteString(i));
        }
    }

    /**
     * Every parseFrom overload goes through PARSER and treats all of the input as one message.
     */
    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another on a stream;
     * returns null when the stream is already at its end.
     */
    public static CreatorToNativeCheckMultipleFilesExistMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static CreatorToNativeCheckMultipleFilesExistMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static CheckMultipleFilesExistBuilder newBuilder() {
        return CheckMultipleFilesExistBuilder.createBuilder();
    }

    @Override
    public CheckMultipleFilesExistBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * When the message's list is non-empty, the new builder adopts it by reference; the list is
     * copied only on a later append.
     */
    public static CheckMultipleFilesExistBuilder newBuilder(CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage) {
        return newBuilder().mergeMessage(creatorToNativeCheckMultipleFilesExistMessage);
    }

    @Override
    public CheckMultipleFilesExistBuilder toBuilder() {
        return newBuilder(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds messages from a list of strings; bit 1 of bitField0 marks files as a mutable list
     * owned by this builder.
     */
    public static final class CheckMultipleFilesExistBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        /**
         * Starts as the shared EMPTY list, which ensureFilesIsMutable copies before any change.
         */
        public LazyStringList files = LazyStringArrayList.EMPTY;

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // Accepts only this message type; any other message fails the cast.
            return mergeMessage((CreatorToNativeCheckMultipleFilesExistMessage) message);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public static CheckMultipleFilesExistBuilder createBuilder() {
            return create();
        }

        public static CheckMultipleFilesExistBuilder create() {
            return new CheckMultipleFilesExistBuilder();
        }

        public CheckMultipleFilesExistBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public CheckMultipleFilesExistBuilder clone() {
            // Goes through buildPartial, so the clone and this builder share the sealed list until
            // either one appends and so copies it.
            return create().mergeMessage(buildPartial());
        }

        @Override
        public CreatorToNativeCheckMultipleFilesExistMessage getDefaultInstanceForType() {
            return CreatorToNativeCheckMultipleFilesExistMessage.getDefaultInstance();
        }

        /**
         * Since the message's isInitialized returns true, build gives back what buildPartial made.
         */
        @Override
        public CreatorToNativeCheckMultipleFilesExistMessage build() {
            CreatorToNativeCheckMultipleFilesExistMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public CreatorToNativeCheckMultipleFilesExistMessage buildPartial() {
            CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage = new CreatorToNativeCheckMultipleFilesExistMessage(this, null);
            // Seals an owned list and clears the bit, so the builder and the new message share a
            // read-only list and the builder's next append copies it first.
            if ((this.bitField0 & 1) == 1) {
                this.files = new UnmodifiableLazyStringList(this.files);
                this.bitField0 &= -2;
            }
            // A list the builder never owned, either EMPTY or adopted from another message, is
            // passed on unchanged.
            CreatorToNativeCheckMultipleFilesExistMessage.internalSetFiles(creatorToNativeCheckMultipleFilesExistMessage, this.files);
            return creatorToNativeCheckMultipleFilesExistMessage;
        }

        public CheckMultipleFilesExistBuilder mergeMessage(CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage) {
            if (creatorToNativeCheckMultipleFilesExistMessage == CreatorToNativeCheckMultipleFilesExistMessage.getDefaultInstance()) {
                return this;
            }
            if (!CreatorToNativeCheckMultipleFilesExistMessage.internalGetFiles(creatorToNativeCheckMultipleFilesExistMessage).isEmpty()) {
                // An empty builder adopts the other message's list instead of copying it, and
                // clears the bit because it does not own that list. For example, merging [x]
                // adopts that list, and merging [y] next copies [x] into an owned list and
                // appends, giving [x, y].
                if (this.files.isEmpty()) {
                    this.files = CreatorToNativeCheckMultipleFilesExistMessage.internalGetFiles(creatorToNativeCheckMultipleFilesExistMessage);
                    this.bitField0 &= -2;
                } else {
                    ensureFilesIsMutable();
                    this.files.addAll(CreatorToNativeCheckMultipleFilesExistMessage.internalGetFiles(creatorToNativeCheckMultipleFilesExistMessage));
                }
            }
            return this;
        }

        @Override
        public CheckMultipleFilesExistBuilder clear() {
            super.clear();
            this.files = LazyStringArrayList.EMPTY;
            // Clears the ownership bit along with resetting to EMPTY, so a later append copies
            // again.
            this.bitField0 &= -2;
            return this;
        }

        /**
         * Copy-on-write step: when the bit is clear, files is replaced by a new
         * LazyStringArrayList with the same elements and the bit is set; an owned list is left
         * alone.
         */
        public final void ensureFilesIsMutable() {
            if ((this.bitField0 & 1) != 1) {
                this.files = new LazyStringArrayList(this.files);
                this.bitField0 |= 1;
            }
        }

        /**
         * Parses one message from the stream and appends its entries to this builder's list. On a
         * parse error, the entries read so far are merged first and the exception is then
         * rethrown.
         */
        @Override
        public CheckMultipleFilesExistBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                CreatorToNativeCheckMultipleFilesExistMessage creatorToNativeCheckMultipleFilesExistMessage = null;
                CreatorToNativeCheckMultipleFilesExistMessage parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = CreatorToNativeCheckMultipleFilesExistMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        creatorToNativeCheckMultipleFilesExistMessage = (CreatorToNativeCheckMultipleFilesExistMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (creatorToNativeCheckMultipleFilesExistMessage != null) {
                        mergeMessage(creatorToNativeCheckMultipleFilesExistMessage);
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
}
