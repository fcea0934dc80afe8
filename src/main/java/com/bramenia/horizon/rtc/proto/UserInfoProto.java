/*
 * Holds a user record with three length-delimited fields and converts it to and from the protobuf
 * wire format: nickname (field 1), avatar id (field 2) and an opaque byte attribute (field 3).
 * PARSER runs the streaming constructor. That constructor reads tags until end of input and sets
 * one presence bit in bitField0_ for each known field it sees. Builder gathers values, and
 * buildPartial copies them into a new message through the static assign* helpers.
 * getSerializedSize and writeTo emit only the fields whose presence bit is set. The two text
 * fields are held as either a String or a ByteString and are converted lazily on access.
 */
package com.bramenia.horizon.rtc.proto;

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


public final class UserInfoProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class UserInfoMarker {
    }

    /**
     * Shared empty message, built once in the static block with no presence bits set.
     * mergeFromProto compares against it by identity so it can return early.
     */
    private static final UserInfoProto defaultInstance;
    /**
     * Every static parse entry point below delegates here. parsePartialFrom runs the streaming
     * constructor and returns whatever fields were read.
     */
    public static Parser<UserInfoProto> PARSER = new AbstractParser<UserInfoProto>() {
        public UserInfoProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new UserInfoProto(input, extensionRegistry, null);
        }
    };
    /**
     * Wire field numbers. Combined with wire type 2 (length-delimited), they give the tags matched
     * in the parse constructor: field 2 gives (2 << 3) | 2 = 18.
     */
    public static final int AVATARID_FIELD_NUMBER = 2;
    public static final int NICKNAME_FIELD_NUMBER = 1;
    public static final int USERBUSINESSATTR_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;

    static {
        (defaultInstance = new UserInfoProto(true)).initFields();
    }

    /**
     * Holds either a String or a ByteString. The parser stores raw bytes here, and getAvatarId and
     * getAvatarIdBytes swap the cached form on demand.
     */
    private Object avatarId_;
    /**
     * Presence bits: 0x1 is nickname, 0x2 is avatar id and 0x4 is the business attribute. The
     * parser sets them, buildPartial replaces them wholesale, and the has* methods,
     * getSerializedSize and writeTo read them.
     */
    private int bitField0_;
    /**
     * -1 means not yet checked. isInitialized stores 1 here on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed. Once getSerializedSize stores a size, later calls return that
     * stored value unchanged.
     */
    private int memoizedSerializedSize;
    private Object nickname_;
    private ByteString userBusinessAttr_;

    /**
     * Entry used by PARSER, which passes null for the marker; the marker is ignored.
     */
    public UserInfoProto(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final UserInfoMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Entry used by Builder.buildPartial. The field values and presence bits are assigned by the
     * caller after construction.
     */
    public UserInfoProto(final GeneratedMessageLite.Builder builder, final UserInfoMarker marker) {
        this(builder);
    }

    private UserInfoProto(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults go in first, so any field absent from the input reads as an empty string or
        // empty bytes.
        this.initFields();
        boolean done = false;
        try {
            try {
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop through case 0.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        default: {
                            // Unknown tags are skipped. parseUnknownField returns false on an
                            // end-group tag, which also ends this message.
                            if (this.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        }
                        // Tag 10 is field 1 as length-delimited bytes. The raw bytes are stored
                        // undecoded, and UTF-8 decoding waits for getNickname. If the field
                        // appears again, the later value overwrites the earlier one.
                        case 10: {
                            this.bitField0_ |= 0x1;
                            UserInfoProto.assignNickname(this, input.readBytes());
                            continue;
                        }
                        case 18: {
                            this.bitField0_ |= 0x2;
                            UserInfoProto.assignAvatarId(this, input.readBytes());
                            continue;
                        }
                        case 26: {
                            this.bitField0_ |= 0x4;
                            UserInfoProto.assignUserBusinessAttr(this, input.readBytes());
                            continue;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped the same way, so callers only see the protobuf
                // exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        } catch (Throwable t) {
            // parse errors propagate without being declared
            throw sneakyThrow(t);
        }
    }

    private UserInfoProto(final GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only by the static block to make the default instance. Unlike the parse constructor it
     * skips initFields, so the static block calls it afterwards.
     */
    private UserInfoProto(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static UserInfoProto getDefaultInstance() {
        return UserInfoProto.defaultInstance;
    }

    private void initFields() {
        this.nickname_ = "";
        this.avatarId_ = "";
        this.userBusinessAttr_ = ByteString.EMPTY;
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    /**
     * Copies the prototype's present fields into a fresh builder. Passing the default instance
     * yields an empty builder.
     */
    public static Builder newBuilder(final UserInfoProto prototype) {
        return newBuilder().mergeFromProto(prototype);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one message, following the
     * library's delimited format.
     */
    public static UserInfoProto parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseDelimitedFrom(input);
    }

    public static UserInfoProto parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * All parseFrom overloads go through PARSER. The library's check for an uninitialized result
     * never fails here, because isInitialized always returns true.
     */
    public static UserInfoProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(data);
    }

    public static UserInfoProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfoProto parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(input);
    }

    public static UserInfoProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserInfoProto parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(input);
    }

    public static UserInfoProto parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserInfoProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(data);
    }

    public static UserInfoProto parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserInfoProto.PARSER.parseFrom(data, extensionRegistry);
    }

    public UserInfoProto getDefaultInstanceForType() {
        return UserInfoProto.defaultInstance;
    }

    /**
     * When the field still holds bytes, it decodes them as UTF-8. The String is cached only if the
     * bytes are valid UTF-8, so malformed input keeps its original bytes for re-serialization and
     * is decoded again on every call.
     */
    public String getAvatarId() {
        final Object ref = this.avatarId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.avatarId_ = s;
        }
        return s;
    }

    /**
     * A cached String is encoded back to UTF-8 and the ByteString replaces it. Alternating calls
     * to the two getters therefore keep converting.
     */
    public ByteString getAvatarIdBytes() {
        final Object ref = this.avatarId_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.avatarId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Parser<UserInfoProto> getParserForType() {
        return UserInfoProto.PARSER;
    }

    /**
     * Sums the encoded length of each present field: tag, length prefix and payload. For example,
     * nickname "ab" alone gives 1 tag byte + 1 length byte + 2 = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, this.getNicknameBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, this.getAvatarIdBytes());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, this.userBusinessAttr_);
        }
        return this.memoizedSerializedSize = size;
    }

    public String getNickname() {
        final Object ref = this.nickname_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.nickname_ = s;
        }
        return s;
    }

    public ByteString getNicknameBytes() {
        final Object ref = this.nickname_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nickname_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public ByteString getUserBusinessAttr() {
        return this.userBusinessAttr_;
    }

    public boolean hasAvatarId() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    public boolean hasUserBusinessAttr() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    /**
     * No field is required. The first call records 1, and every call returns true.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        // Called for its side effect. The first time, it memoizes the size and, through get*Bytes,
        // turns cached Strings into ByteStrings before they are written.
        this.getSerializedSize();
        // Fields are written in field-number order, each only if its presence bit is set.
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeBytes(1, this.getNicknameBytes());
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeBytes(2, this.getAvatarIdBytes());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeBytes(3, this.userBusinessAttr_);
        }
    }

    // Direct field access used by the parser and the builder.
    public static Object rawAvatarId(final UserInfoProto userInfoProto) {
        // Returns the stored object unconverted, either String or ByteString. mergeFromProto can
        // then copy it without forcing a UTF-8 conversion.
        return userInfoProto.avatarId_;
    }

    public static Object rawNickname(final UserInfoProto userInfoProto) {
        return userInfoProto.nickname_;
    }

    public static void assignNickname(final UserInfoProto userInfoProto, final Object value) {
        userInfoProto.nickname_ = value;
    }

    public static void assignAvatarId(final UserInfoProto userInfoProto, final Object value) {
        userInfoProto.avatarId_ = value;
    }

    public static void assignUserBusinessAttr(final UserInfoProto userInfoProto, final ByteString value) {
        userInfoProto.userBusinessAttr_ = value;
    }

    /**
     * Replaces all presence bits at once. buildPartial calls it last, after the values are
     * assigned.
     */
    public static void assignBitField(final UserInfoProto userInfoProto, final int value) {
        userInfoProto.bitField0_ = value;
    }

    // Rethrows any throwable without a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as-is while the
        // compiler treats the method as throwing only T. The RuntimeException return type lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Mutable collector with the same presence-bit layout as the message. Its fields are public
     * and are read directly by buildPartial.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        public Object nickname_;
        public Object avatarId_;
        public ByteString userBusinessAttr_;

        public Builder() {
            this.nickname_ = "";
            this.avatarId_ = "";
            this.userBusinessAttr_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        public static Builder newInstance() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Since the message's isInitialized always returns true, the exception branch is never
         * taken for this type.
         */
        public UserInfoProto build() {
            final UserInfoProto result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        /**
         * All three values are copied whether or not their bits are set, so an unset field carries
         * the builder's default. Only the copied presence bits decide what gets serialized. The
         * message receives the builder's object references, not copies.
         */
        public UserInfoProto buildPartial() {
            final UserInfoProto result = new UserInfoProto(this, null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x1) == 0x1) {
                // to_bitField0_ starts at 0, so this plain assignment equals the |= used for the
                // other bits.
                to_bitField0_ = 1;
            }
            UserInfoProto.assignNickname(result, this.nickname_);
            if ((from_bitField0_ & 0x2) == 0x2) {
                to_bitField0_ |= 0x2;
            }
            UserInfoProto.assignAvatarId(result, this.avatarId_);
            if ((from_bitField0_ & 0x4) == 0x4) {
                to_bitField0_ |= 0x4;
            }
            UserInfoProto.assignUserBusinessAttr(result, this.userBusinessAttr_);
            UserInfoProto.assignBitField(result, to_bitField0_);
            return result;
        }

        /**
         * Each mask clears one bit: 0xFFFFFFFE drops 0x1, 0xFFFFFFFD drops 0x2 and 0xFFFFFFFB
         * drops 0x4.
         */
        public Builder clear() {
            super.clear();
            this.nickname_ = "";
            this.bitField0_ &= 0xFFFFFFFE;
            this.avatarId_ = "";
            this.bitField0_ &= 0xFFFFFFFD;
            this.userBusinessAttr_ = ByteString.EMPTY;
            this.bitField0_ &= 0xFFFFFFFB;
            return this;
        }

        public Builder clone() {
            // Snapshots the current state as a message and merges it into a fresh builder.
            return create().mergeFromProto(this.buildPartial());
        }

        public UserInfoProto getDefaultInstanceForType() {
            return UserInfoProto.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error, the finally block still merges the partial message taken from the
         * exception before the error propagates. Fields read before the failure are therefore
         * kept. A null unfinished message is skipped.
         */
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            UserInfoProto parsedMessage = null;
            try {
                parsedMessage = UserInfoProto.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (UserInfoProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFromProto(parsedMessage);
                }
            }
            return this;
        }

        public Builder mergeFromProto(final UserInfoProto other) {
            // Identity check. The default instance has no presence bits, so merging it would
            // change nothing.
            if (other == UserInfoProto.getDefaultInstance()) {
                return this;
            }
            // Only present fields overwrite. Text fields copy the raw stored object, String or
            // ByteString, through rawNickname and rawAvatarId.
            if (other.hasNickname()) {
                this.bitField0_ |= 0x1;
                this.nickname_ = UserInfoProto.rawNickname(other);
            }
            if (other.hasAvatarId()) {
                this.bitField0_ |= 0x2;
                this.avatarId_ = UserInfoProto.rawAvatarId(other);
            }
            if (other.hasUserBusinessAttr()) {
                // Goes through the setter, which also sets bit 0x4 and rejects null.
                this.setUserBusinessAttr(other.getUserBusinessAttr());
            }
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(final GeneratedMessageLite other) {
            // Any other message type fails the cast with ClassCastException.
            return this.mergeFromProto((UserInfoProto) other);
        }

        /**
         * Null is rejected before the presence bit is touched, so a failed call leaves the builder
         * unchanged.
         */
        public Builder setUserBusinessAttr(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x4;
            this.userBusinessAttr_ = value;
            return this;
        }
    }
}
