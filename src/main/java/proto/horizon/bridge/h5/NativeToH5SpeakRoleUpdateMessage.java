/*
 * Wraps a single optional int32 role, field number 1, in an immutable protobuf lite message with a
 * Builder to assemble it and a shared PARSER to read it. Every static parse overload passes its
 * input to PARSER, which runs the private stream constructor; that loop stores role_ and sets bit
 * 0 of bitField0_ when tag 8 appears. On the build side, setRole marks the builder's bit 0, and
 * buildPartial copies value and bit into a new message through assignRole and assignBitField0.
 * Writing and size counting both test bit 0, so an unset role adds no bytes while a role
 * explicitly set to 0 is still sent. A default instance made in the static initializer represents
 * the empty message.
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


public final class NativeToH5SpeakRoleUpdateMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SpeakRoleUpdateAccessor {
    }

    /**
     * Used by all static parse methods and by Builder.mergeFrom; the null argument just chooses
     * the public constructor that forwards to the tag loop.
     */
    public static Parser<NativeToH5SpeakRoleUpdateMessage> PARSER = new AbstractParser<NativeToH5SpeakRoleUpdateMessage>() {
        @Override
        public NativeToH5SpeakRoleUpdateMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new NativeToH5SpeakRoleUpdateMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Shifted left three bits with varint wire type 0 this becomes tag 8, the value the parsing
     * loop matches.
     */
    public static final int ROLE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    private static final NativeToH5SpeakRoleUpdateMessage defaultInstance;
    /**
     * Bit 0 records that role_ was set or read; hasRole, writeTo and getSerializedSize depend on
     * it rather than on the value of role_.
     */
    private int bitField0_;
    /**
     * Starts at -1 for unchecked; isInitialized stores 1 on first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Starts at -1 for not yet computed; getSerializedSize stores the byte count here and returns
     * it on later calls.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds the role only when bit 0 of bitField0_ is set; parsing leaves it at 0 if the field is
     * absent.
     */
    private int role_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0 says whether role was set; it is the only bit buildPartial reads.
         */
        public int bitField0;
        public int role;

        public static Builder createInstance() {
            return new Builder();
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((NativeToH5SpeakRoleUpdateMessage) generatedMessageLite);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return createInstance();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder clear() {
            super.clear();
            this.role = 0;
            // Masking with -2 keeps every bit but bit 0, so presence is cleared while any other
            // bits stay, e.g. 0b11 & -2 = 0b10.
            this.bitField0 &= -2;
            return this;
        }

        @Override
        public Builder clone() {
            // Builds a message from the current state and merges it into a fresh builder, giving
            // an independent copy with the same value and presence.
            return createInstance().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5SpeakRoleUpdateMessage getDefaultInstanceForType() {
            return NativeToH5SpeakRoleUpdateMessage.getDefaultInstance();
        }

        @Override
        public NativeToH5SpeakRoleUpdateMessage build() {
            NativeToH5SpeakRoleUpdateMessage buildPartial = buildPartial();
            // With no required fields isInitialized is always true, so build returns here and does
            // not throw.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToH5SpeakRoleUpdateMessage buildPartial() {
            NativeToH5SpeakRoleUpdateMessage nativeToH5SpeakRoleUpdateMessage = new NativeToH5SpeakRoleUpdateMessage(this, null);
            // The message gets 1 only if the builder's bit 0 is set; a builder with bitField0 =
            // 0b10 gives a message with no role present.
            int builderBits = this.bitField0;
            int messageBits = 1;
            if ((builderBits & 1) != 1) {
                messageBits = 0;
            }
            // Copied whether or not it was set, so getRole can be non-zero while hasRole is false
            // if the builder field was assigned directly.
            NativeToH5SpeakRoleUpdateMessage.assignRole(nativeToH5SpeakRoleUpdateMessage, this.role);
            NativeToH5SpeakRoleUpdateMessage.assignBitField0(nativeToH5SpeakRoleUpdateMessage, messageBits);
            return nativeToH5SpeakRoleUpdateMessage;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                NativeToH5SpeakRoleUpdateMessage nativeToH5SpeakRoleUpdateMessage = null;
                try {
                    // The full message is parsed before any field reaches this builder, so a
                    // success merges everything at once.
                    NativeToH5SpeakRoleUpdateMessage parseFrom = NativeToH5SpeakRoleUpdateMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    int hasResult = 0;
                    if (parseFrom != null) {
                        hasResult = 1;
                    }
                    return hasResult != 0 ? mergeMessage(parseFrom) : this;
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partly read message that the parsing constructor attached
                    // before the exception left it.
                    nativeToH5SpeakRoleUpdateMessage = (NativeToH5SpeakRoleUpdateMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Keep whatever was read before the parse failed
                    if (nativeToH5SpeakRoleUpdateMessage != null) {
                        // Runs after the rethrow in the catch, so fields read before the failure
                        // still land in this builder while the exception continues.
                        mergeMessage(nativeToH5SpeakRoleUpdateMessage);
                    }
                }
            } catch (Throwable e) {
                // Lets the original checked exception through unchanged even though Throwable is
                // caught.
                throw sneakyThrow(e);
            }
        }

        public Builder mergeMessage(NativeToH5SpeakRoleUpdateMessage nativeToH5SpeakRoleUpdateMessage) {
            // Merging the shared default instance changes nothing, so it is skipped by identity
            // comparison.
            if (nativeToH5SpeakRoleUpdateMessage != NativeToH5SpeakRoleUpdateMessage.getDefaultInstance()) {
                if (nativeToH5SpeakRoleUpdateMessage.hasRole()) {
                    // Copies role only when present in the source; an explicit 0 still overwrites,
                    // an absent role does not.
                    setRole(nativeToH5SpeakRoleUpdateMessage.getRole());
                }
            }
            return this;
        }

        public Builder setRole(int role) {
            // Setting the bit is what makes buildPartial mark the role present, even for a value
            // of 0.
            this.bitField0 |= 1;
            this.role = role;
            return this;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // The boolean constructor does no reading and takes no builder, so the default instance
        // starts with bitField0_ 0 and role_ 0.
        NativeToH5SpeakRoleUpdateMessage nativeToH5SpeakRoleUpdateMessage = new NativeToH5SpeakRoleUpdateMessage(true);
        defaultInstance = nativeToH5SpeakRoleUpdateMessage;
        nativeToH5SpeakRoleUpdateMessage.initFields();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static NativeToH5SpeakRoleUpdateMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public NativeToH5SpeakRoleUpdateMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Builder newBuilder(NativeToH5SpeakRoleUpdateMessage nativeToH5SpeakRoleUpdateMessage) {
        return newBuilder().mergeMessage(nativeToH5SpeakRoleUpdateMessage);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public NativeToH5SpeakRoleUpdateMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, SpeakRoleUpdateAccessor speakRoleUpdateAccessor) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache first, so a later getSerializedSize returns the count for exactly
        // these bytes.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            // Writes tag 8 and the varint role; negative roles take ten bytes because int32 is
            // sign-extended.
            codedOutputStream.writeInt32(1, this.role_);
        }
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Gives buildPartial access to the private builder constructor; the accessor is passed as
     * null.
     */
    public NativeToH5SpeakRoleUpdateMessage(GeneratedMessageLite.Builder builder, SpeakRoleUpdateAccessor speakRoleUpdateAccessor) {
        this(builder);
    }

    private void initFields() {
        this.role_ = 0;
    }

    private NativeToH5SpeakRoleUpdateMessage(boolean z) {
    }

    private NativeToH5SpeakRoleUpdateMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    @Override
    public Parser<NativeToH5SpeakRoleUpdateMessage> getParserForType() {
        return PARSER;
    }

    public int getRole() {
        return this.role_;
    }

    /**
     * Loops over tags until input ends, giving tag 0, or parseUnknownField returns false.
     */
    private NativeToH5SpeakRoleUpdateMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            // A repeated field 1 overwrites the previous value, so the last
                            // occurrence is kept.
                            this.bitField0_ |= 1;
                            this.role_ = codedInputStream.readInt32();
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            // Other fields are left to parseUnknownField; false stops the loop at
                            // the tag that ends this message.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries this partly filled message so Builder.mergeFrom can keep what
                        // was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Turns a plain I/O failure into the protocol exception, keeping the
                        // partial message attached.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Extensions are made immutable before the error propagates, as on the normal
                    // exit below.
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable e) {
            // Rethrows the caught Throwable as is, avoiding a wider throws clause on the
            // constructor.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getSerializedSize() {
        int computeInt32Size;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        if ((this.bitField0_ & 1) == 1) {
            // One tag byte plus the varint: role_ 1 gives 2 bytes, 200 gives 3, and -1 gives 11.
            computeInt32Size = CodedOutputStream.computeInt32Size(1, this.role_) + 0;
        } else {
            computeInt32Size = 0;
        }
        // Stored for reuse; assignRole and assignBitField0 do not clear it.
        this.memoizedSerializedSize = computeInt32Size;
        return computeInt32Size;
    }

    /**
     * Reports presence from bit 0 only, so a present role of 0 returns true.
     */
    public boolean hasRole() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Nothing is required, so the first call caches 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Hands Java serialization to the base class's replacement object.
        return super.writeReplace();
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static NativeToH5SpeakRoleUpdateMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Public so buildPartial can set private fields; the memoized size is left as is, so a size
     * cached before these writes is not recomputed.
     */
    public static void assignBitField0(NativeToH5SpeakRoleUpdateMessage message, int bitField0_) {
        message.bitField0_ = bitField0_;
    }

    public static void assignRole(NativeToH5SpeakRoleUpdateMessage message, int role_) {
        message.role_ = role_;
    }

    public static NativeToH5SpeakRoleUpdateMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as is without the
        // compiler requiring a declaration.
        throw (T) thrown;
    }
}
