/*
 * Carries one optional visibility-state enum value as a protobuf lite message, tracking its
 * presence with a single bit next to the enum field. Bytes come in through the static parse
 * methods, which all delegate to PARSER; its parsePartialFrom runs the private stream constructor.
 * That constructor reads tags until the input ends and sets the bit when field 1 carries a known
 * enum number. Builder collects a value through setState or mergeMessage, and buildPartial copies
 * its bit and value into a new message. getSerializedSize and writeTo both emit field 1 only when
 * the bit is set, so an absent state costs zero bytes on the wire.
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

public final class NativeToH5AppVisibilityStateMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Field number used in the wire key; field 1 with the varint wire type gives the tag value 8
     * that the parsing constructor matches.
     */
    public static final int STATE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload;
     * parsePartialFrom builds the message straight from the stream through the private
     * constructor.
     */
    public static Parser<NativeToH5AppVisibilityStateMessage> PARSER = new AbstractParser<NativeToH5AppVisibilityStateMessage>() {
        @Override
        public NativeToH5AppVisibilityStateMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new NativeToH5AppVisibilityStateMessage(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Built with the empty boolean constructor, so state_ stays null until the static block below
     * runs initFields.
     */
    private static final NativeToH5AppVisibilityStateMessage defaultInstance = new NativeToH5AppVisibilityStateMessage(true);
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, with -1 meaning not yet computed; it can be kept because no
     * public method changes the fields once the message is handed out.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Bit 0 records whether state was present; hasState, getSerializedSize and writeTo all test
     * it.
     */
    private int bitField0_;
    private NativeToH5AppVisibilityStateType state_;

    static {
        // Runs after defaultInstance is assigned, giving the shared default its APP_ACTIVE state.
        defaultInstance.initFields();
    }

    private NativeToH5AppVisibilityStateMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Sets the default first because the field has no initializer, and a message without field
        // 1 must still report APP_ACTIVE.
        this.state_ = NativeToH5AppVisibilityStateType.APP_ACTIVE;
        try {
            boolean z = false;
            while (!z) {
                try {
                    int readTag = codedInputStream.readTag();
                    // Tag 0 means end of input; tag 8 is field 1 as a varint, (1 << 3) | 0, and
                    // every other tag goes to parseUnknownField.
                    if (readTag == 0) {
                        z = true;
                    } else if (readTag == 8) {
                        // Unknown enum numbers are skipped and leave the field unset.
                        NativeToH5AppVisibilityStateType type = NativeToH5AppVisibilityStateType.valueOf(codedInputStream.readEnum());
                        if (type != null) {
                            bitField0_ |= 1;
                            state_ = type;
                        }
                    } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so Builder.mergeFrom can keep the fields
                    // read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O failures are rewrapped so callers see a single exception type that
                    // carries the partial message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on success and on failure alike, before the message or the exception leaves the
            // constructor.
            makeExtensionsImmutable();
        }
    }

    private NativeToH5AppVisibilityStateMessage(GeneratedMessageLite.Builder builder) {
        // Used only by Builder.buildPartial, which fills state_ and bitField0_ right after this
        // call.
        super(builder);
    }

    private NativeToH5AppVisibilityStateMessage(boolean z) {
    }

    public static NativeToH5AppVisibilityStateMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        state_ = NativeToH5AppVisibilityStateType.APP_ACTIVE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(NativeToH5AppVisibilityStateMessage message) {
        return newBuilder().mergeMessage(message);
    }

    public static NativeToH5AppVisibilityStateMessage parseDelimitedFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToH5AppVisibilityStateMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(CodedInputStream codedInputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static NativeToH5AppVisibilityStateMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    @Override
    public NativeToH5AppVisibilityStateMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Parser<NativeToH5AppVisibilityStateMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((bitField0_ & 1) == 1) {
            // computeEnumSize counts the tag and the varint value: for APP_BACKGROUND, number 2,
            // that is 1 + 1 = 2 bytes, while an unset field leaves the size at 0.
            size = 0 + CodedOutputStream.computeEnumSize(1, state_.getNumber());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns the stored value even when hasState is false, so check hasState to tell an explicit
     * APP_ACTIVE from an absent field.
     */
    public NativeToH5AppVisibilityStateType getState() {
        return state_;
    }

    public boolean hasState() {
        return (bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // There are no required fields, so the check always succeeds and 1 is cached.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size before any bytes are written; the bytes that follow match
        // it because both methods test the same bit.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, state_.getNumber());
        }
    }

    /**
     * Mutable accumulator for one message; its bitField0_ and state_ mirror the message fields and
     * are copied out by buildPartial.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NativeToH5AppVisibilityStateMessage, Builder> implements MessageLiteOrBuilder {
        public int bitField0_;
        /**
         * Defaults to APP_ACTIVE so an untouched builder builds a message with the same value as
         * the default instance.
         */
        public NativeToH5AppVisibilityStateType state_ = NativeToH5AppVisibilityStateType.APP_ACTIVE;

        @Override
        public Builder mergeFrom(NativeToH5AppVisibilityStateMessage other) {
            return mergeMessage(other);
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public NativeToH5AppVisibilityStateMessage build() {
            NativeToH5AppVisibilityStateMessage buildPartial = buildPartial();
            // isInitialized always returns true for this message, so build returns the partial
            // result.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToH5AppVisibilityStateMessage buildPartial() {
            NativeToH5AppVisibilityStateMessage message = new NativeToH5AppVisibilityStateMessage(this);
            int fromBitField0 = bitField0_;
            // resultBits ends up 1 only when the builder's bit 0 is set, as after setState, and 0
            // otherwise; the builder's current state_ is copied in either case.
            int resultBits = 1;
            if ((fromBitField0 & 1) != 1) {
                resultBits = 0;
            }
            message.state_ = state_;
            message.bitField0_ = resultBits;
            return message;
        }

        @Override
        public Builder clear() {
            super.clear();
            state_ = NativeToH5AppVisibilityStateType.APP_ACTIVE;
            // -2 is all ones except bit 0, so this clears only the presence bit.
            bitField0_ &= -2;
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a built message, so the state carries over to the clone only when its
            // bit is set.
            return newInstance().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5AppVisibilityStateMessage getDefaultInstanceForType() {
            return NativeToH5AppVisibilityStateMessage.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            NativeToH5AppVisibilityStateMessage unfinished = null;
            try {
                try {
                    NativeToH5AppVisibilityStateMessage parsed = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsed != null) {
                        mergeMessage(parsed);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // The stream constructor attached the partly filled message through
                    // setUnfinishedMessage; it is kept here so the outer catch can merge it.
                    unfinished = (NativeToH5AppVisibilityStateMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (unfinished != null) {
                    // A state present in the partial message overwrites this builder's state
                    // before the exception is rethrown.
                    mergeMessage(unfinished);
                }
                throw th;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeMessage(NativeToH5AppVisibilityStateMessage other) {
            // Identity check against the shared default, whose bit is never set, so skipping it
            // changes nothing.
            if (other == NativeToH5AppVisibilityStateMessage.getDefaultInstance()) {
                return this;
            }
            // Only a present field overwrites, so merging a message without state leaves this
            // builder's state and bit as they were.
            if (other.hasState()) {
                setState(other.getState());
            }
            return this;
        }

        public Builder setState(NativeToH5AppVisibilityStateType state) {
            // A null argument is rejected with NullPointerException and leaves the builder
            // unchanged.
            if (state != null) {
                bitField0_ |= 1;
                state_ = state;
                return this;
            }
            throw new NullPointerException();
        }
    }
}
