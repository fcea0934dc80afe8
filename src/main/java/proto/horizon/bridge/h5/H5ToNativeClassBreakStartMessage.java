/*
 * Defines a protobuf-lite message that carries one optional int32, remaining time, as field 1,
 * together with its parser and builder. Every static parse method delegates to PARSER, whose
 * parsePartialFrom runs the stream-reading constructor. A builder collects values instead, and
 * buildPartial copies them, with the presence bit, into a new message through the static assign
 * methods. Presence is tracked by bit 0 of a bit field in both the message and the builder, and
 * only a set bit causes the value to be written or merged. Serialized size and the initialized
 * check are computed once and cached on each instance.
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


/**
 * Field values are set only by the parsing constructor, by initFields and by the static assign
 * methods, which buildPartial calls on a freshly created instance.
 */
public final class H5ToNativeClassBreakStartMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class BreakStartConstructorMarker {
    }

    /**
     * Field number of remaining time on the wire; combined with varint wire type 0, it gives the
     * tag 8 (1 << 3 | 0) that the parsing constructor matches.
     */
    public static final int REMAINING_TIME_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom; the library's parseFrom
     * wrappers add an initialized check, which always passes for this message.
     */
    public static Parser<H5ToNativeClassBreakStartMessage> PARSER = new AbstractParser<H5ToNativeClassBreakStartMessage>() {
        @Override // com.google.protobuf.Parser
        public H5ToNativeClassBreakStartMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new H5ToNativeClassBreakStartMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Shared empty message with no presence bit set, so hasRemainingTime is false and
     * getRemainingTime is 0; mergeMessage compares against it by identity.
     */
    private static final H5ToNativeClassBreakStartMessage defaultInstance = new H5ToNativeClassBreakStartMessage(true);
    /**
     * Bit 0 set means remaining time was present in the input or set on the builder; no other bit
     * is read.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 means not yet computed, and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize first runs; later calls return the stored value without
     * recomputing.
     */
    private int memoizedSerializedSize;
    /**
     * Holds 0 when the field is absent, so read hasRemainingTime to tell an explicit 0 from a
     * missing field.
     */
    private int remainingTime_;

    static {
        // Runs after defaultInstance is assigned, because static initializers run in textual
        // order.
        defaultInstance.initFields();
    }

    // The marker argument is unused; it only tells this constructor apart from the private one.
    public H5ToNativeClassBreakStartMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, BreakStartConstructorMarker breakStartConstructorMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Reached from buildPartial, which passes null for the marker.
     */
    public H5ToNativeClassBreakStartMessage(GeneratedMessageLite.Builder builder, BreakStartConstructorMarker breakStartConstructorMarker) {
        this(builder);
    }

    public static BreakStartMessageBuilder newBuilder() {
        return BreakStartMessageBuilder.create();
    }

    public static H5ToNativeClassBreakStartMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static H5ToNativeClassBreakStartMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    /**
     * Builder path: the fields keep their Java defaults here, and buildPartial fills them
     * afterwards through the assign methods.
     */
    private H5ToNativeClassBreakStartMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; the flag argument is ignored.
     */
    private H5ToNativeClassBreakStartMessage(boolean z) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static H5ToNativeClassBreakStartMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public H5ToNativeClassBreakStartMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasRemainingTime() {
        // Checks presence rather than value, so a field parsed with value 0 reports true, while
        // the default instance reports false.
        return (this.bitField0_ & 1) == 1;
    }

    public int getRemainingTime() {
        return this.remainingTime_;
    }

    private void initFields() {
        this.remainingTime_ = 0;
    }

    /**
     * Replaces the whole bit field, not just bit 0; buildPartial passes either 0 or 1.
     */
    public static void assignBitField0(H5ToNativeClassBreakStartMessage message, int bitField0_) {
        message.bitField0_ = bitField0_;
    }

    public static void assignRemainingTime(H5ToNativeClassBreakStartMessage message, int remainingTime_) {
        message.remainingTime_ = remainingTime_;
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static H5ToNativeClassBreakStartMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static BreakStartMessageBuilder newBuilder(H5ToNativeClassBreakStartMessage h5ToNativeClassBreakStartMessage) {
        // Copies only fields whose presence bit is set, so toBuilder on a message without
        // remaining time yields a builder with bit 0 clear.
        return newBuilder().mergeMessage(h5ToNativeClassBreakStartMessage);
    }

    @Override
    public BreakStartMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public BreakStartMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Reads tag by tag until readTag returns 0 at end of input. Tag 8 is field 1 as a varint; if
     * it appears more than once, each read overwrites the last, so the final value wins. Any other
     * tag goes to parseUnknownField, and a false result from that call also ends the loop.
     */
    private H5ToNativeClassBreakStartMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.remainingTime_ = codedInputStream.readInt32();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets a builder's mergeFrom keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Other I/O failures become InvalidProtocolBufferException, so callers see
                        // one exception type, still carrying the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Runs on the failure path too, so a message reached through
                    // getUnfinishedMessage is finished the same way as one parsed fully.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable th) {
            // Rethrows the exception unchanged rather than wrapping it, so the declared
            // InvalidProtocolBufferException reaches the caller as is.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Parser<H5ToNativeClassBreakStartMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // One tag byte plus the varint of the value: for example, 300 gives 1 + 2 = 3 bytes. A
            // negative value is sign-extended to a ten-byte varint, giving 11.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.remainingTime_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // There are no required fields, so the first call stores 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before writing; the bytes written do not depend on it.
        getSerializedSize();
        // An absent field writes nothing, so the default instance serializes to zero bytes.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(1, this.remainingTime_);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class BreakStartMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0 records that setRemainingTime or a merge has supplied a value; buildPartial copies
         * just this bit.
         */
        public int bitField0;
        public int remainingTime;

        public BreakStartMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static BreakStartMessageBuilder create() {
            return createInstance();
        }

        public static BreakStartMessageBuilder createInstance() {
            return new BreakStartMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public BreakStartMessageBuilder clear() {
            super.clear();
            this.remainingTime = 0;
            // -2 is all ones except bit 0, so this clears only the presence bit; with
            // remainingTime back at 0, the builder matches a fresh one.
            this.bitField0 &= -2;
            return this;
        }

        @Override
        public BreakStartMessageBuilder clone() {
            // Copies state by building a message and merging it into a new builder, so only the
            // value and its presence bit carry over.
            return createInstance().mergeMessage(buildPartial());
        }

        @Override
        public H5ToNativeClassBreakStartMessage getDefaultInstanceForType() {
            return H5ToNativeClassBreakStartMessage.getDefaultInstance();
        }

        @Override
        public H5ToNativeClassBreakStartMessage build() {
            H5ToNativeClassBreakStartMessage buildPartial = buildPartial();
            // isInitialized always returns true here, so build returns the same result as
            // buildPartial.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public H5ToNativeClassBreakStartMessage buildPartial() {
            H5ToNativeClassBreakStartMessage h5ToNativeClassBreakStartMessage = new H5ToNativeClassBreakStartMessage(this, null);
            // Maps builder bit 0 to message bit 0: a builder bitField0 of 1 or 3 gives 1, while 0
            // or 2 gives 0, so other builder bits never reach the message.
            int toBitField0 = (this.bitField0 & 1) != 1 ? 0 : 1;
            H5ToNativeClassBreakStartMessage.assignRemainingTime(h5ToNativeClassBreakStartMessage, this.remainingTime);
            H5ToNativeClassBreakStartMessage.assignBitField0(h5ToNativeClassBreakStartMessage, toBitField0);
            return h5ToNativeClassBreakStartMessage;
        }

        @Override
        public BreakStartMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                H5ToNativeClassBreakStartMessage unfinishedMessage = null;
                H5ToNativeClassBreakStartMessage parsedMessage;
                try {
                    try {
                        // If parsing fails partway, the fields read so far are merged into this
                        // builder before the exception is rethrown, so the builder may hold a
                        // partial result.
                        parsedMessage = H5ToNativeClassBreakStartMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (H5ToNativeClassBreakStartMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (unfinishedMessage != null) {
                        mergeMessage(unfinishedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
                return this;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        public BreakStartMessageBuilder mergeMessage(H5ToNativeClassBreakStartMessage h5ToNativeClassBreakStartMessage) {
            // Identity check: the default instance has no field set, so merging it would change
            // nothing.
            if (h5ToNativeClassBreakStartMessage == H5ToNativeClassBreakStartMessage.getDefaultInstance()) {
                return this;
            }
            // An absent field leaves the builder's value untouched; a present one overwrites it,
            // even with 0.
            if (h5ToNativeClassBreakStartMessage.hasRemainingTime()) {
                setRemainingTime(h5ToNativeClassBreakStartMessage.getRemainingTime());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public BreakStartMessageBuilder setRemainingTime(int value) {
            this.bitField0 |= 1;
            this.remainingTime = value;
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Casts to the concrete type, so passing another message class throws
            // ClassCastException.
            return mergeMessage((H5ToNativeClassBreakStartMessage) generatedMessageLite);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
