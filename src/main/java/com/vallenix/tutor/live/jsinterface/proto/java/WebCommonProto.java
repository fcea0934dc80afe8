/*
 * Encodes and decodes seven small protocol-buffer-lite records: a MIME type with bytes, a list of
 * int32 ids, callback results, payload packets, four float ratios, a string key/value pair and an
 * optional error text. Incoming bytes pass through each type's static PARSER into a private
 * constructor that fills the fields and presence bits. Outgoing data is set on a mutable Builder,
 * whose build() checks required fields before buildPartial copies values and bits into an
 * immutable message. Each message caches its initialization check and serialized size after first
 * use, and its static initializer fills the shared default instance before any caller can reach
 * it.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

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

/**
 * Serves only as a namespace for the nested message classes and their OrBuilder interfaces. The
 * private constructor below keeps it from being instantiated, and it holds no state of its own.
 */
public final class WebCommonProto {
    private WebCommonProto() {
    }

    /**
     * Registers nothing because the body is empty. Callers may still invoke it in a uniform setup
     * step without any effect on how these messages are parsed.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable record of a required string mimeType (field 1) and optional bytes data (field 2).
     * After construction only two things change: mimeType_ may flip between its String and
     * ByteString forms as the getters cache conversions, and the two memo fields fill in on the
     * first isInitialized or getSerializedSize call.
     */
    public static final class FileData extends GeneratedMessageLite
            implements FileDataOrBuilder {
        /**
         * Used only by Builder.buildPartial, which assigns the fields and bitField0_ directly
         * right after this call. None of the message fields are set here; only the field
         * initializers for the memo values run.
         */
        private FileData(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only by the static initializer to create the shared default instance. The flag is
         * ignored, and the fields stay null until that initializer calls initFields.
         */
        private FileData(boolean noInit) {
        }

        /**
         * Reads one encoded message. Each tag packs a field number and wire type as (field << 3) |
         * type, so 10 is field 1 length-delimited and 18 is field 2 length-delimited. Fields may
         * arrive in any order and may repeat; a repeated mimeType or data simply overwrites the
         * earlier value while its presence bit stays set.
         */
        private FileData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs before the loop so that fields absent from the input read as the empty string
            // and ByteString.EMPTY rather than null when the getters are called.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which is why case 0 ends the
                    // loop instead of being treated as a field.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            this.bitField0_ |= 0x00000001;
                            // Kept as the raw ByteString rather than decoded. UTF-8 decoding is
                            // deferred to getMimeType, so a message whose mimeType is only
                            // re-serialized never decodes it at all.
                            this.mimeType_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x00000002;
                            this.data_ = input.readBytes();
                            break;
                        }
                        default: {
                            // Any other tag, including a field number this class does not know or
                            // a known number with an unexpected wire type, is handed to
                            // parseUnknownField to skip. A false return, as for an end-group tag,
                            // stops reading and keeps what was read so far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception before rethrowing, so
                // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) can still merge
                // whatever fields were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure from the stream is converted into
                // InvalidProtocolBufferException with the same message and the partial message
                // attached, so callers see only the checked exception type the constructor
                // declares.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Placed in finally so it runs whether parsing finished or threw; the partial
                // message handed out through the exception has gone through the same step.
                makeExtensionsImmutable();
            }
        }

        /**
         * Shared instance with every field at its default and no presence bits set. It is assigned
         * in the static initializer at the end of the class, and Builder.mergeFrom compares
         * against it by identity to skip work.
         */
        private static final FileData defaultInstance;

        /**
         * Entry point for all the static parseFrom and parseDelimitedFrom overloads and for
         * getParserForType. parsePartialFrom builds through the parsing constructor without
         * checking required fields; the parseFrom methods inherited from AbstractParser add that
         * check, so input without a mimeType fails there.
         */
        public static Parser<FileData> PARSER =
                new AbstractParser<FileData>() {
                    @Override
                    public FileData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new FileData(input, extensionRegistry);
                    }
                };

        public static FileData getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public FileData getDefaultInstanceForType() {
            // Returns the same static instance as getDefaultInstance, reached through an instance
            // so the MessageLite interface can ask any message for its type's default.
            return this.defaultInstance;
        }

        /**
         * Presence bits: 0x1 marks mimeType and 0x2 marks data, written only by the parser and by
         * Builder.buildPartial. For example, a message parsed from input holding just field 2 has
         * bitField0_ == 2, so hasMimeType() is false and isInitialized() fails.
         */
        private int bitField0_;

        public static final int MIMETYPE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, never null once initFields or buildPartial has
         * run. The two getters below switch it between forms and cache the result, which is the
         * only way a built message's field value changes.
         */
        private Object mimeType_;

        @Override
        public boolean hasMimeType() {
            // Reports whether the field was present, not whether it has content: an explicitly set
            // empty mimeType still counts, still satisfies isInitialized and is still written as
            // two bytes, tag and zero length.
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string mimeType = 1;</code>
         */
        @Override
        public String getMimeType() {
            // Returns the String form directly if it is cached. Otherwise decodes the ByteString
            // as UTF-8 and caches the String only when the bytes are valid UTF-8; invalid bytes
            // are decoded again on every call, and the raw bytes stay in the field so
            // getMimeTypeBytes and writeTo still emit them unchanged.
            Object ref = this.mimeType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.mimeType_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string mimeType = 1;</code>
         */
        @Override
        public ByteString getMimeTypeBytes() {
            // Inverse of getMimeType: encodes a cached String to UTF-8 once and stores the
            // ByteString in its place. writeTo and getSerializedSize call this, so after
            // serialization the field holds bytes and the next getMimeType decodes again.
            Object ref = this.mimeType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mimeType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DATA_FIELD_NUMBER = 2;
        /**
         * Never null: initFields sets ByteString.EMPTY, the parser stores what readBytes returns,
         * and buildPartial copies a builder value whose setter rejects null.
         */
        private ByteString data_;

        @Override
        public boolean hasData() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional bytes data = 2;</code>
         */
        @Override
        public ByteString getData() {
            // Returns ByteString.EMPTY when data was absent, so an empty value and a missing one
            // look alike here; use hasData to tell them apart before treating empty bytes as
            // meaningful.
            return this.data_;
        }

        /**
         * Default value for every field. Called by the parsing constructor before reading and by
         * the static initializer on the default instance; messages from buildPartial get their
         * values from the builder instead.
         */
        private void initFields() {
            this.mimeType_ = "";
            this.data_ = ByteString.EMPTY;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. The
         * cached answer stays correct because a built message's presence bits never change.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // mimeType is the only required field; data may be absent. A message failing here
            // makes build() throw and the parseFrom overloads reject the input.
            if (!hasMimeType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize before any field is written, so a later size query
            // returns the cached count.
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes fields in field-number order and only those whose presence bit is set.
                // The string goes out through getMimeTypeBytes, which leaves the field holding its
                // ByteString form afterwards.
                output.writeBytes(1, getMimeTypeBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, this.data_);
            }
        }

        /**
         * -1 means not yet computed; any other value is the byte count returned earlier, which
         * stays correct because field contents and presence bits do not change after building, and
         * switching between String and ByteString forms keeps the same UTF-8 length.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                // computeBytesSize counts a one-byte tag, a varint length and the bytes. With a
                // 9-byte mimeType and 300 bytes of data, field 1 costs 1 + 1 + 9 = 11 and field 2
                // costs 1 + 2 + 300 = 303, because 300 needs a two-byte varint, for a total of
                // 314.
                size += CodedOutputStream
                        .computeBytesSize(1, getMimeTypeBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, this.data_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization goes through the superclass's writeReplace, so the stream holds the
         * replacement object it returns rather than these fields directly; the fixed
         * serialVersionUID keeps the class identity stable.
         */
        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload only picks an input type and delegates to PARSER. They fail with
         * InvalidProtocolBufferException on malformed input or when mimeType is missing, and a
         * returned message always has mimeType present.
         */
        public static FileData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileData parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static FileData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Lets code holding any MessageLite reach this type's parser, the same PARSER the static
         * overloads use.
         */
        @Override
        public Parser<FileData> getParserForType() {
            return PARSER;
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one FileData, so
         * several messages can share one stream when each was written with its length in front.
         */
        public static FileData parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static FileData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static FileData parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static FileData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts a builder with no presence bits set and every field at its default, equivalent to
         * a builder made from the default instance.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields present in prototype; absent ones keep the builder defaults, and
         * passing the default instance returns an empty builder through mergeFrom's identity
         * check.
         */
        public static Builder newBuilder(FileData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The returned builder holds its own presence bits and field references; later setters
            // replace references in the builder and never alter this message.
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of FileData with its own presence bits and field copies. build()
         * requires mimeType; buildPartial() does not and may be used for intermediate snapshots of
         * an incomplete record.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FileData, Builder>
                implements FileDataOrBuilder {
            private Builder() {
                // The hook has an empty body, so construction only runs the field initializers
                // declared further down.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear() runs first, then each field is reset to its default and its
                // presence bit cleared, so a cleared builder matches one fresh from newBuilder().
                super.clear();
                this.mimeType_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.data_ = ByteString.EMPTY;
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Builder clone() {
                // Snapshots through buildPartial, so cloning a builder that still lacks mimeType
                // does not throw; the copy then changes independently of this builder.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public FileData getDefaultInstanceForType() {
                return FileData.getDefaultInstance();
            }

            @Override
            public FileData build() {
                // Builds first and checks afterwards: if mimeType was never set, the exception
                // from newUninitializedMessageException is thrown and the built object is
                // discarded.
                FileData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FileData buildPartial() {
                // Copies each presence bit that is set and copies every field value regardless,
                // since an unset field still holds its default. The builder stays usable
                // afterwards; String and ByteString are immutable, so later setters only swap the
                // builder's references and cannot change the returned message.
                FileData _result = new FileData(this);
                int bitField0_ = this.bitField0_;
                int result_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    result_bitField0_ |= 0x00000001;
                }
                _result.mimeType_ = this.mimeType_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    result_bitField0_ |= 0x00000002;
                }
                _result.data_ = this.data_;
                _result.bitField0_ = result_bitField0_;
                return _result;
            }

            @Override
            public Builder mergeFrom(FileData other) {
                // Identity check only: merging the shared default adds nothing, so it returns at
                // once. Any other instance with no bits set goes through the checks below and also
                // changes nothing.
                if (other == FileData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMimeType()) {
                    this.bitField0_ |= 0x00000001;
                    // Copies the raw field, String or ByteString, so no UTF-8 conversion happens
                    // here, and the setter's null check is not needed because a message's
                    // mimeType_ is never null.
                    this.mimeType_ = other.mimeType_;
                }
                if (other.hasData()) {
                    // Only present fields overwrite. If the builder holds data A and a mimeType,
                    // and other has data B but no mimeType, the result has data B and the
                    // builder's own mimeType.
                    setData(other.getData());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Recomputed on every call rather than cached, since setters and clear can change
                // the builder's presence bits at any time.
                if (!hasMimeType()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole message and merges it. On a parse error the partial message
                // carried by the exception is merged in finally before the exception propagates,
                // so the builder keeps every field read up to the failure.
                FileData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FileData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as the message: 0x1 for mimeType, 0x2 for data. buildPartial copies
             * these bits across one by one.
             */
            private int bitField0_;

            private Object mimeType_ = "";

            @Override
            public boolean hasMimeType() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string mimeType = 1;</code>
             */
            @Override
            public String getMimeType() {
                // Decodes a ByteString form to a String and caches it without the UTF-8 validity
                // check the message getter makes, so after this call getMimeTypeBytes re-encodes
                // the decoded text rather than returning the bytes originally stored.
                Object ref = this.mimeType_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.mimeType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string mimeType = 1;</code>
             */
            @Override
            public ByteString getMimeTypeBytes() {
                Object ref = this.mimeType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.mimeType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string mimeType = 1;</code>
             */
            public Builder setMimeType(
                    String value) {
                // Rejects null up front so the field never holds null; the presence bit is set
                // even for an empty string.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.mimeType_ = value;

                return this;
            }

            /**
             * <code>required string mimeType = 1;</code>
             */
            public Builder clearMimeType() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                // Takes the default from the default instance, which initFields set to the empty
                // string, and clears the bit so build() fails until mimeType is set again.
                this.mimeType_ = getDefaultInstance().getMimeType();

                return this;
            }

            /**
             * <code>required string mimeType = 1;</code>
             */
            public Builder setMimeTypeBytes(
                    ByteString value) {
                // Stores the bytes as given with no UTF-8 validation; they are written out
                // verbatim, and decoding happens only if getMimeType is later called.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.mimeType_ = value;

                return this;
            }

            private ByteString data_ = ByteString.EMPTY;

            @Override
            public boolean hasData() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional bytes data = 2;</code>
             */
            @Override
            public ByteString getData() {
                return this.data_;
            }

            /**
             * <code>optional bytes data = 2;</code>
             */
            public Builder setData(ByteString value) {
                // Null is rejected. ByteString.EMPTY is accepted and sets the presence bit, so the
                // field is then written as a zero-length value costing two bytes, tag and length.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.data_ = value;

                return this;
            }

            /**
             * <code>optional bytes data = 2;</code>
             */
            public Builder clearData() {
                // Clears the presence bit and restores ByteString.EMPTY from the default instance,
                // so writeTo skips the field again and hasData reports false.
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.data_ = getDefaultInstance().getData();

                return this;
            }

        }

        static {
            // Runs once at class initialization, before any static method can return
            // defaultInstance; initFields must follow the no-init constructor, since that
            // constructor leaves the string and byte fields null.
            defaultInstance = new FileData(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by FileData and its Builder, so reading code can take either a
     * finished message or a builder in progress through the same accessors.
     */
    public interface FileDataOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>required string mimeType = 1;</code>
         */
        boolean hasMimeType();
        /**
         * <code>required string mimeType = 1;</code>
         */
        String getMimeType();
        /**
         * <code>required string mimeType = 1;</code>
         */
        ByteString
        getMimeTypeBytes();

        /**
         * <code>optional bytes data = 2;</code>
         */
        boolean hasData();
        /**
         * <code>optional bytes data = 2;</code>
         */
        ByteString getData();
    }

    /**
     * Immutable list of int32 user ids in repeated field 1, with no required fields. The list a
     * message holds is always unmodifiable: Collections.emptyList, a list wrapped by the parser,
     * or one wrapped or shared by the builder.
     */
    public static final class GroupUsers extends GeneratedMessageLite
            implements GroupUsersOrBuilder {
        private GroupUsers(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private GroupUsers(boolean noInit) {
        }

        /**
         * Parses repeated field 1 from either encoding. Any number of single tags and packed
         * blocks may appear, and every id is appended in arrival order, so duplicates and order
         * are kept exactly.
         */
        private GroupUsers(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag: bit 0x1 records that userIds_ has been replaced by a fresh ArrayList
            // during this parse. It is needed because initFields leaves the immutable emptyList in
            // place, which cannot accept add().
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0: one id per tag
                        // in the unpacked form. The first such tag allocates the ArrayList and
                        // later ones append to it.
                        case 8: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                this.userIds_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            this.userIds_.add(input.readInt32());
                            break;
                        }
                        // Tag 10 is field 1 length-delimited, the packed form: a varint byte count
                        // followed by back-to-back varints. For example the bytes 0A 03 01 AC 02
                        // give length 3 and the ids 1 and 300. Both forms may be mixed in one
                        // input and all ids are appended in order.
                        case 10: {
                            // packed encoding
                            int length = input.readRawVarint32();
                            // pushLimit stops reads at the end of the packed block, so
                            // getBytesUntilLimit reaches 0 exactly when the block's ids are
                            // consumed; it returns the previous limit, which popLimit restores
                            // afterwards.
                            int limit = input.pushLimit(length);
                            // Allocates only when the block is non-empty and no list exists yet; a
                            // zero-length block leaves the immutable emptyList untouched and adds
                            // nothing.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)
                                    && input.getBytesUntilLimit() > 0) {
                                this.userIds_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.userIds_.add(input.readInt32());
                            }
                            // Restores the outer limit so reading continues with the next tag
                            // after the packed block instead of stopping there.
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list so the message's copy cannot be changed, in finally so the
                // partial message attached to an exception is wrapped too. When nothing was
                // allocated, the shared emptyList is already immutable and is left as it is.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    this.userIds_ = Collections.unmodifiableList(this.userIds_);
                }
                makeExtensionsImmutable();
            }
        }

        private static final GroupUsers defaultInstance;

        /**
         * Used by every static parse method. Because GroupUsers has no required fields, parseFrom
         * accepts any well-formed input, including an empty one that yields a message with no ids.
         */
        public static Parser<GroupUsers> PARSER =
                new AbstractParser<GroupUsers>() {
                    @Override
                    public GroupUsers parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GroupUsers(input, extensionRegistry);
                    }
                };

        public static GroupUsers getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public GroupUsers getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        public static final int USERIDS_FIELD_NUMBER = 1;
        /**
         * Never null and never modifiable in a built message; the Builder depends on this when it
         * adopts another message's list without copying.
         */
        private List<Integer> userIds_;

        /**
         * <code>repeated int32 userIds = 1;</code>
         */
        @Override
        public List<Integer>
        getUserIdsList() {
            // Returns the internal list itself; because it is unmodifiable, a caller's add or set
            // throws UnsupportedOperationException instead of altering the message.
            return this.userIds_;
        }

        /**
         * <code>repeated int32 userIds = 1;</code>
         */
        @Override
        public int getUserIdsCount() {
            return this.userIds_.size();
        }

        /**
         * <code>repeated int32 userIds = 1;</code>
         */
        @Override
        public int getUserIds(int index) {
            // Unboxes the element at index; an index outside 0 to getUserIdsCount() - 1 throws
            // IndexOutOfBoundsException from the list.
            return this.userIds_.get(index);
        }

        private void initFields() {
            this.userIds_ = Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // No required fields, so the first call stores 1 and every call returns true.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Writes each id as its own field-1 varint with tag 8, the unpacked form, even though
            // the parser also accepts packed input. Ids keep their list order and duplicates are
            // written as they are.
            for (int i = 0; i < this.userIds_.size(); i++) {
                output.writeInt32(1, this.userIds_.get(i));
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                // dataSize sums the varint length of every id without tags. For ids [1, 300, -1]:
                // 1 takes one byte, 300 takes two, and -1 takes ten because negative int32 values
                // are sign-extended to 64 bits, so dataSize is 13.
                int dataSize = 0;
                for (int i = 0; i < this.userIds_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeInt32SizeNoTag(this.userIds_.get(i));
                }
                size += dataSize;
                // Adds one tag byte per element, since tag 8 fits in a single varint byte;
                // continuing the example, 13 + 3 = 16. An empty list gives 0, so such a message
                // encodes to no bytes.
                size += 1 * getUserIdsList().size();
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static GroupUsers parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupUsers parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupUsers parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupUsers parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupUsers parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static GroupUsers parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Parser<GroupUsers> getParserForType() {
            return PARSER;
        }

        public static GroupUsers parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static GroupUsers parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GroupUsers parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static GroupUsers parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Adopts the prototype's list through mergeFrom without copying it; the builder's first
         * change makes a private copy.
         */
        public static Builder newBuilder(GroupUsers prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart using copy-on-write: its list may be shared with built messages or
         * with another message, and bit 0x1 of bitField0_ marks when the builder owns a private
         * ArrayList it may change in place.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GroupUsers, Builder>
                implements GroupUsersOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                // Replaces the list instead of clearing it in place, so any message sharing the
                // old list keeps its ids; clearing the bit forces a fresh copy on the next add.
                this.userIds_ = Collections.emptyList();
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // buildPartial wraps and freezes this builder's list, so the clone starts from
                // that same immutable list; each builder copies it separately on its next change.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public GroupUsers getDefaultInstanceForType() {
                return GroupUsers.getDefaultInstance();
            }

            @Override
            public GroupUsers build() {
                GroupUsers result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GroupUsers buildPartial() {
                // Creates the message before handing over the list; the builder's own field is
                // then pointed at the wrapped list below, so builder and message share one
                // unmodifiable list.
                GroupUsers _result = new GroupUsers(this);
                int bitField0_ = this.bitField0_;
                // If the builder owned a mutable list, wraps it, keeps the wrapper for itself and
                // clears the ownership bit, so the next addUserIds copies instead of changing the
                // list now held by the message. Example: add 1, add 2, buildPartial, add 3 leaves
                // the built message with [1, 2] and the builder with [1, 2, 3].
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    this.userIds_ = Collections.unmodifiableList(this.userIds_);
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                }
                _result.userIds_ = this.userIds_;
                return _result;
            }

            @Override
            public Builder mergeFrom(GroupUsers other) {
                if (other == GroupUsers.getDefaultInstance()) {
                    return this;
                }
                // Repeated ids are appended, not replaced. When the builder's list is empty it
                // adopts other's unmodifiable list without copying and clears the ownership bit;
                // otherwise it takes a private copy first and appends. A builder holding [1, 2]
                // merged with a message holding [3] ends with [1, 2, 3].
                if (!other.userIds_.isEmpty()) {
                    if (this.userIds_.isEmpty()) {
                        this.userIds_ = other.userIds_;
                        this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    } else {
                        ensureUserIdsIsMutable();
                        this.userIds_.addAll(other.userIds_);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so every builder state can be built and build() never throws
                // for missing data.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Ids parsed before an error are appended to this builder in finally before the
                // exception propagates, as with the other builders.
                GroupUsers parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GroupUsers) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            /**
             * Starts as the shared immutable emptyList with the ownership bit clear; the first
             * change replaces it with an owned ArrayList.
             */
            private List<Integer> userIds_ = Collections.emptyList();

            /**
             * Copy-on-write step run before every in-place change: if the builder does not own its
             * list yet, it copies the current contents into a new ArrayList and sets bit 0x1.
             * Calling it again while the bit is set does nothing.
             */
            private void ensureUserIdsIsMutable() {
                if (!((this.bitField0_ & 0x00000001) == 0x00000001)) {
                    this.userIds_ = new ArrayList<Integer>(this.userIds_);
                    this.bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            @Override
            public List<Integer>
            getUserIdsList() {
                // Wraps the current list in an unmodifiable view. Adds made later to that same
                // list show through it, but once a copy-on-write, clear or buildPartial replaces
                // the field, the view keeps showing the old list.
                return Collections.unmodifiableList(this.userIds_);
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            @Override
            public int getUserIdsCount() {
                return this.userIds_.size();
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            @Override
            public int getUserIds(int index) {
                return this.userIds_.get(index);
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            public Builder setUserIds(
                    int index, int value) {
                ensureUserIdsIsMutable();
                // index must already exist: set at an index at or past the count throws
                // IndexOutOfBoundsException after the list has been copied for ownership, leaving
                // the contents unchanged.
                this.userIds_.set(index, value);

                return this;
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            public Builder addUserIds(int value) {
                ensureUserIdsIsMutable();
                this.userIds_.add(value);
                return this;
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            public Builder addAllUserIds(
                    Iterable<? extends Integer> values) {
                ensureUserIdsIsMutable();
                // Takes ownership first, then appends every element of values in iteration order
                // through the library's addAll helper.
                AbstractMessageLite.Builder.addAll(values, this.userIds_);
                return this;
            }

            /**
             * <code>repeated int32 userIds = 1;</code>
             */
            public Builder clearUserIds() {
                // Same replacement as clear(): lists shared with built messages are left
                // untouched, and the next add allocates a fresh copy.
                this.userIds_ = Collections.emptyList();
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                return this;
            }

        }

        static {
            // Creates the shared default with an empty, immutable id list before the class can be
            // used.
            defaultInstance = new GroupUsers(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by GroupUsers and its Builder; the message returns its own unmodifiable
     * list while the builder returns an unmodifiable view of its current one.
     */
    public interface GroupUsersOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>repeated int32 userIds = 1;</code>
         */
        List<Integer>
        getUserIdsList();
        /**
         * <code>repeated int32 userIds = 1;</code>
         */
        int getUserIdsCount();
        /**
         * <code>repeated int32 userIds = 1;</code>
         */
        int getUserIds(int index);
    }

    /**
     * Immutable record of a required string callbackFn (field 1) with optional bytes payload
     * (field 2) and error (field 3). isInitialized checks only callbackFn, so a message may carry
     * both payload and error, or neither.
     */
    public static final class WebSocketCallback extends GeneratedMessageLite
            implements WebSocketCallbackOrBuilder {
        private WebSocketCallback(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WebSocketCallback(boolean noInit) {
        }

        private WebSocketCallback(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire
                        // type, (n << 3) | 2. The callback name stays a raw ByteString until
                        // getCallbackFn decodes it.
                        case 10: {
                            this.bitField0_ |= 0x00000001;
                            this.callbackFn_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x00000002;
                            this.payload_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 0x00000004;
                            this.error_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private static final WebSocketCallback defaultInstance;

        public static Parser<WebSocketCallback> PARSER =
                new AbstractParser<WebSocketCallback>() {
                    @Override
                    public WebSocketCallback parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new WebSocketCallback(input, extensionRegistry);
                    }
                };

        public static WebSocketCallback getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WebSocketCallback getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        private int bitField0_;

        public static final int CALLBACKFN_FIELD_NUMBER = 1;
        /**
         * String or ByteString form of the callback name, never null; getCallbackFn and
         * getCallbackFnBytes swap and cache the two forms.
         */
        private Object callbackFn_;

        @Override
        public boolean hasCallbackFn() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string callbackFn = 1;</code>
         */
        @Override
        public String getCallbackFn() {
            // Caches the decoded String only for valid UTF-8; invalid bytes are decoded again on
            // each call and stay in the field, so serialization keeps the bytes that arrived.
            Object ref = this.callbackFn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.callbackFn_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string callbackFn = 1;</code>
         */
        @Override
        public ByteString getCallbackFnBytes() {
            // Encodes a cached String once and keeps the bytes; writeTo and getSerializedSize call
            // this, so serializing a message leaves the field in its ByteString form.
            Object ref = this.callbackFn_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.callbackFn_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PAYLOAD_FIELD_NUMBER = 2;
        private ByteString payload_;

        @Override
        public boolean hasPayload() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional bytes payload = 2;</code>
         */
        @Override
        public ByteString getPayload() {
            // Returns ByteString.EMPTY when payload was absent; hasPayload separates that case
            // from a present but empty payload.
            return this.payload_;
        }

        public static final int ERROR_FIELD_NUMBER = 3;
        private ByteString error_;

        @Override
        public boolean hasError() {
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional bytes error = 3;</code>
         */
        @Override
        public ByteString getError() {
            // Same convention as getPayload: ByteString.EMPTY when absent, with hasError to tell
            // an absent error from an empty one.
            return this.error_;
        }

        private void initFields() {
            this.callbackFn_ = "";
            this.payload_ = ByteString.EMPTY;
            this.error_ = ByteString.EMPTY;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // callbackFn is the only required field; neither payload nor error is checked here,
            // and nothing restricts the message to one of them.
            if (!hasCallbackFn()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Writes present fields in the order 1, 2, 3; an absent field costs no bytes and is
            // not read back as present.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getCallbackFnBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, this.payload_);
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, this.error_);
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each present field costs tag + varint length + bytes. A 5-byte callbackFn and a
            // 20-byte error with no payload give (1 + 1 + 5) + (1 + 1 + 20) = 29 bytes.
            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getCallbackFnBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, this.payload_);
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, this.error_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * All parseFrom overloads delegate to PARSER and fail when callbackFn is missing, even if
         * payload or error arrived.
         */
        public static WebSocketCallback parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketCallback parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketCallback parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketCallback parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketCallback parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketCallback parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Parser<WebSocketCallback> getParserForType() {
            return PARSER;
        }

        public static WebSocketCallback parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static WebSocketCallback parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WebSocketCallback parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketCallback parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WebSocketCallback prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of WebSocketCallback; build() requires callbackFn, buildPartial()
         * does not, and each setter marks its field present.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WebSocketCallback, Builder>
                implements WebSocketCallbackOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear() first, then every field goes back to its default with its bit
                // cleared, matching a fresh builder.
                super.clear();
                this.callbackFn_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.payload_ = ByteString.EMPTY;
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.error_ = ByteString.EMPTY;
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WebSocketCallback getDefaultInstanceForType() {
                return WebSocketCallback.getDefaultInstance();
            }

            @Override
            public WebSocketCallback build() {
                // Throws the uninitialized-message exception when callbackFn was never set, even
                // if payload or error were.
                WebSocketCallback result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WebSocketCallback buildPartial() {
                // Copies all three values and only the bits that are set; a field without its bit
                // keeps its default value and is not written.
                WebSocketCallback _result = new WebSocketCallback(this);
                int bitField0_ = this.bitField0_;
                int result_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    result_bitField0_ |= 0x00000001;
                }
                _result.callbackFn_ = this.callbackFn_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    result_bitField0_ |= 0x00000002;
                }
                _result.payload_ = this.payload_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    result_bitField0_ |= 0x00000004;
                }
                _result.error_ = this.error_;
                _result.bitField0_ = result_bitField0_;
                return _result;
            }

            @Override
            public Builder mergeFrom(WebSocketCallback other) {
                // The callback name is copied in its raw form; payload and error go through their
                // setters, which works because a message never holds null in those fields.
                if (other == WebSocketCallback.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCallbackFn()) {
                    this.bitField0_ |= 0x00000001;
                    this.callbackFn_ = other.callbackFn_;
                }
                if (other.hasPayload()) {
                    // Only present fields overwrite, so merging a message that carries only error
                    // keeps this builder's payload and callback name and replaces its error.
                    setPayload(other.getPayload());
                }
                if (other.hasError()) {
                    setError(other.getError());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasCallbackFn()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                WebSocketCallback parsedMessage = null;
                try {
                    // Fields read before a parse error are merged into this builder in finally
                    // before the exception propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (WebSocketCallback) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object callbackFn_ = "";

            @Override
            public boolean hasCallbackFn() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string callbackFn = 1;</code>
             */
            @Override
            public String getCallbackFn() {
                // Decodes and caches the String whatever its UTF-8 validity, unlike the message
                // getter, so a later getCallbackFnBytes re-encodes the decoded text.
                Object ref = this.callbackFn_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.callbackFn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string callbackFn = 1;</code>
             */
            @Override
            public ByteString getCallbackFnBytes() {
                Object ref = this.callbackFn_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.callbackFn_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string callbackFn = 1;</code>
             */
            public Builder setCallbackFn(
                    String value) {
                // Null is rejected before the bit is set, so a failed call leaves the builder
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.callbackFn_ = value;

                return this;
            }

            /**
             * <code>required string callbackFn = 1;</code>
             */
            public Builder clearCallbackFn() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                // Restores the default instance's empty name and clears the bit, so build() fails
                // until the name is set again.
                this.callbackFn_ = getDefaultInstance().getCallbackFn();

                return this;
            }

            /**
             * <code>required string callbackFn = 1;</code>
             */
            public Builder setCallbackFnBytes(
                    ByteString value) {
                // Stores raw bytes as the name without UTF-8 validation; they are written as
                // given.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.callbackFn_ = value;

                return this;
            }

            private ByteString payload_ = ByteString.EMPTY;

            @Override
            public boolean hasPayload() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional bytes payload = 2;</code>
             */
            @Override
            public ByteString getPayload() {
                return this.payload_;
            }

            /**
             * <code>optional bytes payload = 2;</code>
             */
            public Builder setPayload(ByteString value) {
                // Rejects null; an empty ByteString is accepted and marks payload present, costing
                // two bytes when written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.payload_ = value;

                return this;
            }

            /**
             * <code>optional bytes payload = 2;</code>
             */
            public Builder clearPayload() {
                // Restores ByteString.EMPTY from the default instance and clears the bit, so the
                // field is no longer written.
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.payload_ = getDefaultInstance().getPayload();

                return this;
            }

            private ByteString error_ = ByteString.EMPTY;

            @Override
            public boolean hasError() {
                return ((this.bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional bytes error = 3;</code>
             */
            @Override
            public ByteString getError() {
                return this.error_;
            }

            /**
             * <code>optional bytes error = 3;</code>
             */
            public Builder setError(ByteString value) {
                // Rejects null; setting error does not touch payload, so both can end up present
                // together.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.error_ = value;

                return this;
            }

            /**
             * <code>optional bytes error = 3;</code>
             */
            public Builder clearError() {
                // Leaves payload and callbackFn as they are; only field 3 returns to absent with
                // its default bytes.
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                this.error_ = getDefaultInstance().getError();

                return this;
            }

        }

        static {
            // Fills the shared default before any static accessor can hand it out; without
            // initFields its string and byte fields would be null.
            defaultInstance = new WebSocketCallback(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by WebSocketCallback and its Builder, so callers can inspect callback data
     * before or after building.
     */
    public interface WebSocketCallbackOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>required string callbackFn = 1;</code>
         */
        boolean hasCallbackFn();
        /**
         * <code>required string callbackFn = 1;</code>
         */
        String getCallbackFn();
        /**
         * <code>required string callbackFn = 1;</code>
         */
        ByteString
        getCallbackFnBytes();

        /**
         * <code>optional bytes payload = 2;</code>
         */
        boolean hasPayload();
        /**
         * <code>optional bytes payload = 2;</code>
         */
        ByteString getPayload();

        /**
         * <code>optional bytes error = 3;</code>
         */
        boolean hasError();
        /**
         * <code>optional bytes error = 3;</code>
         */
        ByteString getError();
    }

    /**
     * Immutable record of required bytes payload (field 1) and optional string callbackFn (field
     * 2). The field numbers are swapped relative to WebSocketCallback, so bytes encoded as one
     * type and parsed as the other put the callback name into payload: the two encodings are not
     * interchangeable.
     */
    public static final class WebSocketPacket extends GeneratedMessageLite
            implements WebSocketPacketOrBuilder {
        private WebSocketPacket(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WebSocketPacket(boolean noInit) {
        }

        private WebSocketPacket(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, the payload, read as raw bytes; tag 18 below is field
                        // 2, the callback name, kept as a ByteString until decoded.
                        case 10: {
                            this.bitField0_ |= 0x00000001;
                            this.payload_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x00000002;
                            this.callbackFn_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private static final WebSocketPacket defaultInstance;

        public static Parser<WebSocketPacket> PARSER =
                new AbstractParser<WebSocketPacket>() {
                    @Override
                    public WebSocketPacket parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new WebSocketPacket(input, extensionRegistry);
                    }
                };

        public static WebSocketPacket getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WebSocketPacket getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        private int bitField0_;

        public static final int PAYLOAD_FIELD_NUMBER = 1;
        /**
         * Never null: ByteString.EMPTY from initFields when the input had no payload.
         */
        private ByteString payload_;

        @Override
        public boolean hasPayload() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required bytes payload = 1;</code>
         */
        @Override
        public ByteString getPayload() {
            return this.payload_;
        }

        public static final int CALLBACKFN_FIELD_NUMBER = 2;
        private Object callbackFn_;

        @Override
        public boolean hasCallbackFn() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional string callbackFn = 2;</code>
         */
        @Override
        public String getCallbackFn() {
            // Cached as a String only when the bytes are valid UTF-8; otherwise decoded afresh on
            // each call while the original bytes are kept for serialization.
            Object ref = this.callbackFn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.callbackFn_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string callbackFn = 2;</code>
         */
        @Override
        public ByteString getCallbackFnBytes() {
            // Encodes and caches the UTF-8 bytes; serialization calls this, so afterwards the
            // field holds a ByteString.
            Object ref = this.callbackFn_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.callbackFn_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.payload_ = ByteString.EMPTY;
            this.callbackFn_ = "";
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // payload is the only required field; a present but empty payload satisfies the check.
            if (!hasPayload()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                // Payload is written before the callback name, following field numbers 1 then 2.
                output.writeBytes(1, this.payload_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getCallbackFnBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A 100-byte payload costs 1 + 1 + 100 = 102 bytes; a 200-byte payload needs a
            // two-byte length, so 1 + 2 + 200 = 203. An optional 6-byte callback name adds 1 + 1 +
            // 6 = 8.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, this.payload_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getCallbackFnBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload rejects input that lacks a payload field, whatever else it
         * contains.
         */
        public static WebSocketPacket parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketPacket parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketPacket parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketPacket parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketPacket parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketPacket parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Parser<WebSocketPacket> getParserForType() {
            return PARSER;
        }

        public static WebSocketPacket parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static WebSocketPacket parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WebSocketPacket parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketPacket parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WebSocketPacket prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of WebSocketPacket; build() requires payload only, and the callback
         * name may stay unset.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WebSocketPacket, Builder>
                implements WebSocketPacketOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.payload_ = ByteString.EMPTY;
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.callbackFn_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WebSocketPacket getDefaultInstanceForType() {
                return WebSocketPacket.getDefaultInstance();
            }

            @Override
            public WebSocketPacket build() {
                // Throws the uninitialized-message exception when payload was never set; an unset
                // callback name is allowed.
                WebSocketPacket result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WebSocketPacket buildPartial() {
                // Copies both fields and only their set bits; a field without its bit keeps its
                // default and is skipped by writeTo.
                WebSocketPacket _result = new WebSocketPacket(this);
                int bitField0_ = this.bitField0_;
                int result_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    result_bitField0_ |= 0x00000001;
                }
                _result.payload_ = this.payload_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    result_bitField0_ |= 0x00000002;
                }
                _result.callbackFn_ = this.callbackFn_;
                _result.bitField0_ = result_bitField0_;
                return _result;
            }

            @Override
            public Builder mergeFrom(WebSocketPacket other) {
                if (other == WebSocketPacket.getDefaultInstance()) {
                    return this;
                }
                // Payload goes through setPayload and the callback name is copied in raw form;
                // only present fields overwrite the builder's values.
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasCallbackFn()) {
                    this.bitField0_ |= 0x00000002;
                    this.callbackFn_ = other.callbackFn_;
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasPayload()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                WebSocketPacket parsedMessage = null;
                try {
                    // On a parse error, fields read so far are merged before the exception
                    // propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (WebSocketPacket) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private ByteString payload_ = ByteString.EMPTY;

            @Override
            public boolean hasPayload() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required bytes payload = 1;</code>
             */
            @Override
            public ByteString getPayload() {
                return this.payload_;
            }

            /**
             * <code>required bytes payload = 1;</code>
             */
            public Builder setPayload(ByteString value) {
                // Rejects null; an empty ByteString satisfies the required-field check once set.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.payload_ = value;

                return this;
            }

            /**
             * <code>required bytes payload = 1;</code>
             */
            public Builder clearPayload() {
                // Clears the presence bit, so build() throws until setPayload is called again.
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.payload_ = getDefaultInstance().getPayload();

                return this;
            }

            private Object callbackFn_ = "";

            @Override
            public boolean hasCallbackFn() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional string callbackFn = 2;</code>
             */
            @Override
            public String getCallbackFn() {
                // Caches the decoded String without the UTF-8 check the message getter makes.
                Object ref = this.callbackFn_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.callbackFn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string callbackFn = 2;</code>
             */
            @Override
            public ByteString getCallbackFnBytes() {
                Object ref = this.callbackFn_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.callbackFn_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string callbackFn = 2;</code>
             */
            public Builder setCallbackFn(
                    String value) {
                // Rejects null before touching the presence bit, so a failed call changes nothing.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.callbackFn_ = value;

                return this;
            }

            /**
             * <code>optional string callbackFn = 2;</code>
             */
            public Builder clearCallbackFn() {
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.callbackFn_ = getDefaultInstance().getCallbackFn();

                return this;
            }

            /**
             * <code>optional string callbackFn = 2;</code>
             */
            public Builder setCallbackFnBytes(
                    ByteString value) {
                // Raw bytes are stored without UTF-8 validation and written verbatim.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.callbackFn_ = value;

                return this;
            }

        }

        static {
            // Initializes the shared default with an empty payload and empty callback name and no
            // bits set.
            defaultInstance = new WebSocketPacket(true);
            defaultInstance.initFields();
        }
    }

    public interface WebSocketPacketOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>required bytes payload = 1;</code>
         */
        boolean hasPayload();
        /**
         * <code>required bytes payload = 1;</code>
         */
        ByteString getPayload();

        /**
         * <code>optional string callbackFn = 2;</code>
         */
        boolean hasCallbackFn();
        /**
         * <code>optional string callbackFn = 2;</code>
         */
        String getCallbackFn();
        /**
         * <code>optional string callbackFn = 2;</code>
         */
        ByteString
        getCallbackFnBytes();
    }

    /**
     * Immutable record of four required floats, fields 1 to 4. The code applies no range check:
     * any float, including negatives, values above 1 or NaN, is stored, written and read back as
     * it is.
     */
    public static final class WebViewRect extends GeneratedMessageLite
            implements WebViewRectOrBuilder {
        private WebViewRect(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WebViewRect(boolean noInit) {
        }

        private WebViewRect(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 13, 21, 29 and 37 are fields 1 to 4 with the 32-bit fixed wire
                        // type, (n << 3) | 5; readFloat consumes exactly four little-endian bytes
                        // per value. A float sent with any other wire type goes to the default
                        // branch and leaves its field unset.
                        case 13: {
                            this.bitField0_ |= 0x00000001;
                            this.leftRatio_ = input.readFloat();
                            break;
                        }
                        case 21: {
                            this.bitField0_ |= 0x00000002;
                            this.topRatio_ = input.readFloat();
                            break;
                        }
                        case 29: {
                            this.bitField0_ |= 0x00000004;
                            this.widthRatio_ = input.readFloat();
                            break;
                        }
                        case 37: {
                            this.bitField0_ |= 0x00000008;
                            this.heightRatio_ = input.readFloat();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private static final WebViewRect defaultInstance;

        public static Parser<WebViewRect> PARSER =
                new AbstractParser<WebViewRect>() {
                    @Override
                    public WebViewRect parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new WebViewRect(input, extensionRegistry);
                    }
                };

        public static WebViewRect getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public WebViewRect getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        private int bitField0_;

        public static final int LEFTRATIO_FIELD_NUMBER = 1;
        /**
         * 0F by default; hasLeftRatio tells an explicit 0 from an absent value.
         */
        private float leftRatio_;

        @Override
        public boolean hasLeftRatio() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required float leftRatio = 1;</code>
         */
        @Override
        public float getLeftRatio() {
            return this.leftRatio_;
        }

        public static final int TOPRATIO_FIELD_NUMBER = 2;
        private float topRatio_;

        @Override
        public boolean hasTopRatio() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required float topRatio = 2;</code>
         */
        @Override
        public float getTopRatio() {
            return this.topRatio_;
        }

        public static final int WIDTHRATIO_FIELD_NUMBER = 3;
        private float widthRatio_;

        @Override
        public boolean hasWidthRatio() {
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required float widthRatio = 3;</code>
         */
        @Override
        public float getWidthRatio() {
            return this.widthRatio_;
        }

        public static final int HEIGHTRATIO_FIELD_NUMBER = 4;
        private float heightRatio_;

        @Override
        public boolean hasHeightRatio() {
            return ((this.bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>required float heightRatio = 4;</code>
         */
        @Override
        public float getHeightRatio() {
            return this.heightRatio_;
        }

        private void initFields() {
            this.leftRatio_ = 0F;
            this.topRatio_ = 0F;
            this.widthRatio_ = 0F;
            this.heightRatio_ = 0F;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // All four values are required; a rectangle with only three set reports false, so
            // build() throws and the parseFrom overloads reject it.
            if (!hasLeftRatio()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTopRatio()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasWidthRatio()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHeightRatio()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Each present ratio is written as a tag byte plus four bytes, in field order.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeFloat(1, this.leftRatio_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, this.topRatio_);
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeFloat(3, this.widthRatio_);
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeFloat(4, this.heightRatio_);
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // computeFloatSize is 1 tag byte + 4 data bytes whatever the value, so a complete
            // rectangle always costs 20 bytes and each absent field reduces that by 5.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeFloatSize(1, this.leftRatio_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeFloatSize(2, this.topRatio_);
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeFloatSize(3, this.widthRatio_);
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeFloatSize(4, this.heightRatio_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * parseFrom overloads delegate to PARSER and fail unless all four ratios are present.
         */
        public static WebViewRect parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebViewRect parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebViewRect parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebViewRect parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebViewRect parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebViewRect parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Parser<WebViewRect> getParserForType() {
            return PARSER;
        }

        public static WebViewRect parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static WebViewRect parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static WebViewRect parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static WebViewRect parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static Builder newBuilder() {
            return Builder.create();
        }
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder(WebViewRect prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of WebViewRect; the four setters take primitives, so there are no
         * null checks and each call marks its field present.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WebViewRect, Builder>
                implements WebViewRectOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear() first, then each ratio returns to 0F with its bit cleared; a
                // cleared builder cannot be built until all four are set again.
                super.clear();
                this.leftRatio_ = 0F;
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.topRatio_ = 0F;
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.widthRatio_ = 0F;
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                this.heightRatio_ = 0F;
                this.bitField0_ = (this.bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WebViewRect getDefaultInstanceForType() {
                return WebViewRect.getDefaultInstance();
            }

            @Override
            public WebViewRect build() {
                // Fails with the uninitialized-message exception if any ratio was never set;
                // buildPartial accepts any subset.
                WebViewRect result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WebViewRect buildPartial() {
                // Copies all four values and only the set bits; an unset value stays 0F and is not
                // written.
                WebViewRect _result = new WebViewRect(this);
                int bitField0_ = this.bitField0_;
                int result_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    result_bitField0_ |= 0x00000001;
                }
                _result.leftRatio_ = this.leftRatio_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    result_bitField0_ |= 0x00000002;
                }
                _result.topRatio_ = this.topRatio_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    result_bitField0_ |= 0x00000004;
                }
                _result.widthRatio_ = this.widthRatio_;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    result_bitField0_ |= 0x00000008;
                }
                _result.heightRatio_ = this.heightRatio_;
                _result.bitField0_ = result_bitField0_;
                return _result;
            }

            @Override
            public Builder mergeFrom(WebViewRect other) {
                if (other == WebViewRect.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLeftRatio()) {
                    // Each present ratio in other overwrites the builder's value through its
                    // setter; absent ones leave the builder unchanged, so merging a rectangle with
                    // only widthRatio set changes only the width.
                    setLeftRatio(other.getLeftRatio());
                }
                if (other.hasTopRatio()) {
                    setTopRatio(other.getTopRatio());
                }
                if (other.hasWidthRatio()) {
                    setWidthRatio(other.getWidthRatio());
                }
                if (other.hasHeightRatio()) {
                    setHeightRatio(other.getHeightRatio());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasLeftRatio()) {
                    return false;
                }
                if (!hasTopRatio()) {
                    return false;
                }
                if (!hasWidthRatio()) {
                    return false;
                }
                if (!hasHeightRatio()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                WebViewRect parsedMessage = null;
                try {
                    // On a parse error, ratios read before the failure are merged before the
                    // exception propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (WebViewRect) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private float leftRatio_;

            @Override
            public boolean hasLeftRatio() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required float leftRatio = 1;</code>
             */
            @Override
            public float getLeftRatio() {
                return this.leftRatio_;
            }

            /**
             * <code>required float leftRatio = 1;</code>
             */
            public Builder setLeftRatio(float value) {
                // Sets the presence bit even for 0F, so an explicit zero is written as five bytes
                // and counts toward the required fields.
                this.bitField0_ |= 0x00000001;
                this.leftRatio_ = value;

                return this;
            }

            /**
             * <code>required float leftRatio = 1;</code>
             */
            public Builder clearLeftRatio() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                // Resets to 0F and drops the bit, making the rectangle unbuildable until leftRatio
                // is set again.
                this.leftRatio_ = 0F;

                return this;
            }

            private float topRatio_;

            @Override
            public boolean hasTopRatio() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required float topRatio = 2;</code>
             */
            @Override
            public float getTopRatio() {
                return this.topRatio_;
            }

            /**
             * <code>required float topRatio = 2;</code>
             */
            public Builder setTopRatio(float value) {
                // Like setLeftRatio: always marks topRatio present, including for 0F.
                this.bitField0_ |= 0x00000002;
                this.topRatio_ = value;

                return this;
            }

            /**
             * <code>required float topRatio = 2;</code>
             */
            public Builder clearTopRatio() {
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.topRatio_ = 0F;

                return this;
            }

            private float widthRatio_;

            @Override
            public boolean hasWidthRatio() {
                return ((this.bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required float widthRatio = 3;</code>
             */
            @Override
            public float getWidthRatio() {
                return this.widthRatio_;
            }

            /**
             * <code>required float widthRatio = 3;</code>
             */
            public Builder setWidthRatio(float value) {
                // Marks widthRatio present for any value, with no check that it is positive.
                this.bitField0_ |= 0x00000004;
                this.widthRatio_ = value;

                return this;
            }

            /**
             * <code>required float widthRatio = 3;</code>
             */
            public Builder clearWidthRatio() {
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                this.widthRatio_ = 0F;

                return this;
            }

            private float heightRatio_;

            @Override
            public boolean hasHeightRatio() {
                return ((this.bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>required float heightRatio = 4;</code>
             */
            @Override
            public float getHeightRatio() {
                return this.heightRatio_;
            }

            /**
             * <code>required float heightRatio = 4;</code>
             */
            public Builder setHeightRatio(float value) {
                // Marks heightRatio present; with the other three setters this is what build()
                // requires.
                this.bitField0_ |= 0x00000008;
                this.heightRatio_ = value;

                return this;
            }

            /**
             * <code>required float heightRatio = 4;</code>
             */
            public Builder clearHeightRatio() {
                this.bitField0_ = (this.bitField0_ & ~0x00000008);
                this.heightRatio_ = 0F;

                return this;
            }

        }

        static {
            // Default rectangle: all four ratios 0F with no presence bits, so it fails
            // isInitialized.
            defaultInstance = new WebViewRect(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by WebViewRect and its Builder; each has method tells whether the matching
     * float was set.
     */
    public interface WebViewRectOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>required float leftRatio = 1;</code>
         */
        boolean hasLeftRatio();
        /**
         * <code>required float leftRatio = 1;</code>
         */
        float getLeftRatio();

        /**
         * <code>required float topRatio = 2;</code>
         */
        boolean hasTopRatio();
        /**
         * <code>required float topRatio = 2;</code>
         */
        float getTopRatio();

        /**
         * <code>required float widthRatio = 3;</code>
         */
        boolean hasWidthRatio();
        /**
         * <code>required float widthRatio = 3;</code>
         */
        float getWidthRatio();

        /**
         * <code>required float heightRatio = 4;</code>
         */
        boolean hasHeightRatio();
        /**
         * <code>required float heightRatio = 4;</code>
         */
        float getHeightRatio();
    }

    /**
     * Immutable pair of required strings, key (field 1) and value (field 2). Each is stored as a
     * String or ByteString and converted lazily in its getters, as in FileData.
     */
    public static final class KeyValueProto extends GeneratedMessageLite
            implements KeyValueProtoOrBuilder {
        private KeyValueProto(GeneratedMessageLite.Builder builder) {
            super(builder);
        }
        private KeyValueProto(boolean noInit) {}

        private KeyValueProto(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 10 and 18 carry key and value as length-delimited bytes; a repeated
                        // key or value in the input replaces the earlier one.
                        case 10: {
                            this.bitField0_ |= 0x00000001;
                            this.key_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x00000002;
                            this.value_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private static final KeyValueProto defaultInstance;

        public static Parser<KeyValueProto> PARSER =
                new AbstractParser<KeyValueProto>() {
                    @Override
                    public KeyValueProto parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new KeyValueProto(input, extensionRegistry);
                    }
                };

        public static KeyValueProto getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public KeyValueProto getDefaultInstanceForType() {
            // Reads the static default directly; it is the same object getDefaultInstance returns.
            return defaultInstance;
        }

        private int bitField0_;

        public static final int KEY_FIELD_NUMBER = 1;
        private Object key_;

        @Override
        public boolean hasKey() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string key = 1;</code>
         */
        @Override
        public String getKey() {
            // Returns the cached String if present; otherwise decodes the bytes and caches the
            // result only when they are valid UTF-8, leaving invalid bytes in place for
            // serialization.
            Object ref = this.key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.key_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string key = 1;</code>
         */
        @Override
        public ByteString getKeyBytes() {
            // Encodes and caches the key's UTF-8 bytes; writeTo and getSerializedSize go through
            // this.
            Object ref = this.key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private Object value_;

        @Override
        public boolean hasValue() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string value = 2;</code>
         */
        @Override
        public String getValue() {
            // Same lazy decoding as getKey, applied to the value field.
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.value_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string value = 2;</code>
         */
        @Override
        public ByteString getValueBytes() {
            // Same as getKeyBytes, for the value field.
            Object ref = this.value_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.value_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.key_ = "";
            this.value_ = "";
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Both strings are required; an empty key or value counts once its bit is set, so a
            // pair built with setKey("") and setValue("") passes.
            if (!hasKey()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Key is written before value, each only when present.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getKeyBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getValueBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A 3-byte key and a 5-byte value take (1 + 1 + 3) + (1 + 1 + 5) = 12 bytes; a value
            // of 128 bytes or more needs a second length byte.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getKeyBytes());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getValueBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * parseFrom overloads delegate to PARSER and reject input missing either key or value.
         */
        public static KeyValueProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KeyValueProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KeyValueProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KeyValueProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static KeyValueProto parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static KeyValueProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Parser<KeyValueProto> getParserForType() {
            return PARSER;
        }

        public static KeyValueProto parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static KeyValueProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static KeyValueProto parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static KeyValueProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(KeyValueProto prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of KeyValueProto; build() needs both key and value set.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        KeyValueProto, Builder>
                implements KeyValueProtoOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear() first, then both strings return to "" with their bits cleared.
                super.clear();
                this.key_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.value_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public KeyValueProto getDefaultInstanceForType() {
                return KeyValueProto.getDefaultInstance();
            }

            @Override
            public KeyValueProto build() {
                // Throws the uninitialized-message exception if key or value is still unset.
                KeyValueProto result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public KeyValueProto buildPartial() {
                // Copies both raw forms and the set bits; unset strings stay "" and are not
                // written.
                KeyValueProto _result = new KeyValueProto(this);
                int bitField0_ = this.bitField0_;
                int result_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    result_bitField0_ |= 0x00000001;
                }
                _result.key_ = this.key_;
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    result_bitField0_ |= 0x00000002;
                }
                _result.value_ = this.value_;
                _result.bitField0_ = result_bitField0_;
                return _result;
            }

            @Override
            public Builder mergeFrom(KeyValueProto other) {
                if (other == KeyValueProto.getDefaultInstance()) {
                    return this;
                }
                // Copies raw String or ByteString forms from other without conversion; only
                // present fields overwrite, so merging a pair that has just a value keeps this
                // builder's key.
                if (other.hasKey()) {
                    this.bitField0_ |= 0x00000001;
                    this.key_ = other.key_;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x00000002;
                    this.value_ = other.value_;
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasKey()) {
                    return false;
                }
                if (!hasValue()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                KeyValueProto parsedMessage = null;
                try {
                    // Fields read before a parse error are merged before the exception propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (KeyValueProto) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object key_ = "";

            @Override
            public boolean hasKey() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string key = 1;</code>
             */
            @Override
            public String getKey() {
                // Caches the decoded String regardless of UTF-8 validity, unlike the message
                // getter.
                Object ref = this.key_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.key_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string key = 1;</code>
             */
            @Override
            public ByteString getKeyBytes() {
                Object ref = this.key_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.key_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string key = 1;</code>
             */
            public Builder setKey(
                    String value) {
                // Rejects null; any other string, empty included, marks the key present.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.key_ = value;

                return this;
            }

            /**
             * <code>required string key = 1;</code>
             */
            public Builder clearKey() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                // Restores the default empty key and clears its bit, so build() fails until a key
                // is set.
                this.key_ = getDefaultInstance().getKey();

                return this;
            }

            /**
             * <code>required string key = 1;</code>
             */
            public Builder setKeyBytes(
                    ByteString value) {
                // Stores raw bytes as the key with no UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.key_ = value;

                return this;
            }

            private Object value_ = "";

            @Override
            public boolean hasValue() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string value = 2;</code>
             */
            @Override
            public String getValue() {
                Object ref = this.value_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.value_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string value = 2;</code>
             */
            @Override
            public ByteString getValueBytes() {
                Object ref = this.value_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.value_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string value = 2;</code>
             */
            public Builder setValue(
                    String value) {
                // Rejects null; any other string, empty included, marks field 2 present.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.value_ = value;

                return this;
            }

            /**
             * <code>required string value = 2;</code>
             */
            public Builder clearValue() {
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                // Restores the default empty value and clears its bit, so build() fails until a
                // value is set.
                this.value_ = getDefaultInstance().getValue();

                return this;
            }

            /**
             * <code>required string value = 2;</code>
             */
            public Builder setValueBytes(
                    ByteString value) {
                // Stores raw bytes as the value with no UTF-8 check; they are written verbatim.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.value_ = value;

                return this;
            }
        }

        static {
            // Default pair with both strings empty and no bits set, so it fails isInitialized.
            defaultInstance = new KeyValueProto(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by KeyValueProto and its Builder, with String and byte accessors for each
     * field.
     */
    public interface KeyValueProtoOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>required string key = 1;</code>
         */
        boolean hasKey();
        /**
         * <code>required string key = 1;</code>
         */
        String getKey();
        /**
         * <code>required string key = 1;</code>
         */
        ByteString
        getKeyBytes();

        /**
         * <code>required string value = 2;</code>
         */
        boolean hasValue();
        /**
         * <code>required string value = 2;</code>
         */
        String getValue();
        /**
         * <code>required string value = 2;</code>
         */
        ByteString
        getValueBytes();
    }

    /**
     * Immutable record with one optional string, message (field 1), and no required fields, so
     * every instance, the default included, passes isInitialized and can be built.
     */
    public static final class CallBackError extends GeneratedMessageLite
            implements CallBackErrorOrBuilder {
        private CallBackError(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private CallBackError(boolean noInit) {
        }

        private CallBackError(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited; the text stays a ByteString until
                        // getMessage decodes it.
                        case 10: {
                            this.bitField0_ |= 0x00000001;
                            this.message_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        private static final CallBackError defaultInstance;

        public static Parser<CallBackError> PARSER =
                new AbstractParser<CallBackError>() {
                    @Override
                    public CallBackError parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new CallBackError(input, extensionRegistry);
                    }
                };

        public static CallBackError getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CallBackError getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        private int bitField0_;

        public static final int MESSAGE_FIELD_NUMBER = 1;
        private Object message_;

        @Override
        public boolean hasMessage() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional string message = 1;</code>
         */
        @Override
        public String getMessage() {
            // Cached as a String only when the bytes are valid UTF-8; otherwise decoded on every
            // call while the raw bytes are kept for serialization.
            Object ref = this.message_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.message_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string message = 1;</code>
         */
        @Override
        public ByteString getMessageBytes() {
            // Encodes and caches UTF-8 bytes; serialization calls this, leaving the field in byte
            // form.
            Object ref = this.message_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.message_ = "";
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Nothing is required, so the first call stores 1 and returns true.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // A record without its message field writes nothing at all; its encoding is zero
            // bytes.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getMessageBytes());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A 12-byte message costs 1 + 1 + 12 = 14 bytes; with the field absent the size is 0.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getMessageBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * parseFrom overloads cannot fail on a missing field here; they fail only on malformed or
         * unreadable input.
         */
        public static CallBackError parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CallBackError parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CallBackError parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CallBackError parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CallBackError parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CallBackError parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Parser<CallBackError> getParserForType() {
            return PARSER;
        }

        public static CallBackError parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static CallBackError parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CallBackError parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CallBackError parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CallBackError prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of CallBackError; build() never throws for missing fields because
         * none are required.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CallBackError, Builder>
                implements CallBackErrorOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Create a new builder.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear() first, then the text returns to "" with its bit cleared.
                super.clear();
                this.message_ = "";
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public CallBackError getDefaultInstanceForType() {
                return CallBackError.getDefaultInstance();
            }

            @Override
            public CallBackError build() {
                CallBackError result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CallBackError buildPartial() {
                // Copies the raw text and its bit; an unset message stays "" and is not written.
                CallBackError _result = new CallBackError(this);
                int bitField0_ = this.bitField0_;
                int result_bitField0_ = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    result_bitField0_ |= 0x00000001;
                }
                _result.message_ = this.message_;
                _result.bitField0_ = result_bitField0_;
                return _result;
            }

            @Override
            public Builder mergeFrom(CallBackError other) {
                // Returns early for the shared default; otherwise copies the raw text only if
                // other has it.
                if (other == CallBackError.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMessage()) {
                    this.bitField0_ |= 0x00000001;
                    this.message_ = other.message_;
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CallBackError parsedMessage = null;
                try {
                    // Text read before a parse error is merged before the exception propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CallBackError) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object message_ = "";

            @Override
            public boolean hasMessage() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional string message = 1;</code>
             */
            @Override
            public String getMessage() {
                // Caches the decoded String without the UTF-8 validity check the message getter
                // makes.
                Object ref = this.message_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.message_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string message = 1;</code>
             */
            @Override
            public ByteString getMessageBytes() {
                Object ref = this.message_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.message_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string message = 1;</code>
             */
            public Builder setMessage(
                    String value) {
                // Rejects null; an empty string still marks the field present and is written as
                // two bytes, tag and zero length.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.message_ = value;

                return this;
            }

            /**
             * <code>optional string message = 1;</code>
             */
            public Builder clearMessage() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                // Restores the default empty text and clears the bit, so writeTo skips the field
                // again.
                this.message_ = getDefaultInstance().getMessage();

                return this;
            }

            /**
             * <code>optional string message = 1;</code>
             */
            public Builder setMessageBytes(
                    ByteString value) {
                // Stores raw bytes with no UTF-8 check; they are written verbatim.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.message_ = value;

                return this;
            }

        }

        static {
            // Default error record with empty text and no bit set; it serializes to zero bytes.
            defaultInstance = new CallBackError(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by CallBackError and its Builder.
     */
    public interface CallBackErrorOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * <code>optional string message = 1;</code>
         */
        boolean hasMessage();
        /**
         * <code>optional string message = 1;</code>
         */
        String getMessage();
        /**
         * <code>optional string message = 1;</code>
         */
        ByteString
        getMessageBytes();
    }
}
