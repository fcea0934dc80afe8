/*
 * A protobuf-lite message that carries one optional float, the question area height ratio, as
 * field number 1. Every static parse method hands off to PARSER, which builds through the marker
 * constructor and the private stream constructor, reading tags until the input ends. The builder
 * holds the value and a presence bit, and buildPartial copies both into a new message through the
 * static setters. Presence lives in bit 1 of bitField0_ on both sides, and it decides what gets
 * merged, sized and written. A shared default instance answers default-instance queries, and
 * mergeFromHeight skips it.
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


public final class H5ToNativeHandWritingUpdateQuestionAreaHeight extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }


    // The marker argument only tells this constructor apart from the private one.
    public H5ToNativeHandWritingUpdateQuestionAreaHeight(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker marker) throws InvalidProtocolBufferException {
        // PARSER reaches the private stream constructor through this one. The marker it passes is
        // null and is not read.
        this(input, extensionRegistry);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder newBuilder() {
        return H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder.create();
    }

    /**
     * The delimited form first reads a varint length prefix, then parses exactly that many bytes
     * as one message, so several messages can sit back to back on one stream.
     */
    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public H5ToNativeHandWritingUpdateQuestionAreaHeight getDefaultInstanceForType() {
        return defaultInstance;
    }

    public H5ToNativeHandWritingUpdateQuestionAreaHeight(Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder newBuilder(H5ToNativeHandWritingUpdateQuestionAreaHeight prototype) {
        // Only fields present in the prototype are copied. Passing the default instance returns an
        // empty builder because of the identity check in mergeFromHeight.
        return newBuilder().mergeFromHeight(prototype);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder newBuilderForType() {
        return newBuilder();
    }

    public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder toBuilder() {
        return newBuilder(this);
    }

    private H5ToNativeHandWritingUpdateQuestionAreaHeight(Builder builder) {
        super(builder);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Only the defaultInstance initializer uses this constructor. Its ratio is set later by the
     * static block, and its presence bits stay 0.
     */
    private H5ToNativeHandWritingUpdateQuestionAreaHeight(boolean noInit) {
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    private H5ToNativeHandWritingUpdateQuestionAreaHeight(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The ratio is reset before reading, so a stream without field 1 leaves it at 0.0f with
        // hasQuestionAreaHeightRatio false.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the loop normally.
                if (tag == 0) {
                    done = true;
                } else if (tag == 13) {
                    // The presence bit is set together with the value. A repeated field 1 sets the
                    // bit again and the last float read wins.
                    this.bitField0_ |= 1;
                    this.questionAreaHeightRatio_ = input.readFloat();
                } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so Builder.mergeFrom can
            // still merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O errors are wrapped so that callers see only
            // InvalidProtocolBufferException, with the same unfinished message attached.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike.
            makeExtensionsImmutable();
        }
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static H5ToNativeHandWritingUpdateQuestionAreaHeight getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.questionAreaHeightRatio_ = 0.0f;
    }

    public Parser<H5ToNativeHandWritingUpdateQuestionAreaHeight> getParserForType() {
        return PARSER;
    }

    public float getQuestionAreaHeightRatio() {
        return this.questionAreaHeightRatio_;
    }

    public int getSerializedSize() {
        // -1 means not yet computed. The size is cached after the first call, which relies on the
        // message not changing after construction.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int computeFloatSize = 0;
        if ((this.bitField0_ & 1) == 1) {
            // A set field costs one tag byte plus four float bytes, so 5. An unset field gives 0,
            // an empty encoding.
            computeFloatSize = 0 + CodedOutputStream.computeFloatSize(1, this.questionAreaHeightRatio_);
        }
        this.memoizedSerializedSize = computeFloatSize;
        return computeFloatSize;
    }

    public boolean hasQuestionAreaHeightRatio() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean isInitialized() {
        // -1 means not yet checked. With no required fields, the first call records 1 and every
        // call returns true.
        byte b = this.memoizedIsInitialized;
        if (b == -1) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        return b == 1;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // This fills the memoized size before writing. The returned value is not used here.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            // Fields that are not present are left off the wire, which keeps the output length
            // equal to getSerializedSize.
            output.writeFloat(1, this.questionAreaHeightRatio_);
        }
    }

    public static final class H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder extends
            GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 1 of bitField0 marks questionAreaHeightRatio as set. clear and
         * setQuestionAreaHeightRatio update both together.
         */
        public int bitField0;
        public float questionAreaHeightRatio;

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // The cast means any other message type passed here throws ClassCastException.
            return mergeFromHeight((H5ToNativeHandWritingUpdateQuestionAreaHeight) other);
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder() {
            maybeForceBuilderInitialization();
        }

        public static H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder create() {
            return newInstance();
        }

        public static H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder newInstance() {
            return new H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeight build() {
            H5ToNativeHandWritingUpdateQuestionAreaHeight result = buildPartial();
            // isInitialized always reports true for this message, so build returns the
            // buildPartial result.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeight buildPartial() {
            H5ToNativeHandWritingUpdateQuestionAreaHeight result = new H5ToNativeHandWritingUpdateQuestionAreaHeight(this, (ConstructorMarker) null);
            // Only the presence bit is carried over. The ratio is copied whatever its state, so an
            // unset builder yields 0.0f with hasQuestionAreaHeightRatio false.
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            H5ToNativeHandWritingUpdateQuestionAreaHeight.setQuestionAreaHeightRatio(result, this.questionAreaHeightRatio);
            H5ToNativeHandWritingUpdateQuestionAreaHeight.setBitField0(result, to_bitField0_);
            return result;
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder clear() {
            super.clear();
            this.questionAreaHeightRatio = 0.0f;
            // -2 is every bit except the lowest, so this clears only the ratio's presence bit.
            this.bitField0 &= -2;
            return this;
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder clone() {
            // The clone goes through a built snapshot. An unset ratio stays unset in the copy,
            // because mergeFromHeight checks presence.
            return newInstance().mergeFromHeight(buildPartial());
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeight getDefaultInstanceForType() {
            return H5ToNativeHandWritingUpdateQuestionAreaHeight.getDefaultInstance();
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            H5ToNativeHandWritingUpdateQuestionAreaHeight parsedMessage = null;
            H5ToNativeHandWritingUpdateQuestionAreaHeight parsedMessage2;
            try {
                try {
                    // parsePartialFrom skips the initialization check, and the builder merges the
                    // result directly.
                    parsedMessage2 = H5ToNativeHandWritingUpdateQuestionAreaHeight.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message is kept for the outer handler before the exception is
                    // rethrown.
                    parsedMessage = (H5ToNativeHandWritingUpdateQuestionAreaHeight) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Fields read before the error are merged first, so the builder keeps them even
                // though the exception still reaches the caller.
                if (parsedMessage != null) {
                    mergeFromHeight(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeFromHeight(parsedMessage2);
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder mergeFromHeight(H5ToNativeHandWritingUpdateQuestionAreaHeight other) {
            // This compares by identity. Merging the shared default instance changes nothing.
            if (other == H5ToNativeHandWritingUpdateQuestionAreaHeight.getDefaultInstance()) {
                return this;
            }
            // Only a present ratio overwrites. Merging a message without it leaves this builder's
            // value and presence bit as they were.
            if (other.hasQuestionAreaHeightRatio()) {
                setQuestionAreaHeightRatio(other.getQuestionAreaHeightRatio());
            }
            return this;
        }

        public H5ToNativeHandWritingUpdateQuestionAreaHeightBuilder setQuestionAreaHeightRatio(float value) {
            this.bitField0 |= 1;
            this.questionAreaHeightRatio = value;
            return this;
        }
    }

    /**
     * buildPartial uses this setter and the next one to fill a new message's private fields from
     * outside the builder class.
     */
    public static void setBitField0(H5ToNativeHandWritingUpdateQuestionAreaHeight h5ToNativeHandWritingUpdateQuestionAreaHeight, int value) {
        h5ToNativeHandWritingUpdateQuestionAreaHeight.bitField0_ = value;
    }

    public static void setQuestionAreaHeightRatio(H5ToNativeHandWritingUpdateQuestionAreaHeight h5ToNativeHandWritingUpdateQuestionAreaHeight, float value) {
        h5ToNativeHandWritingUpdateQuestionAreaHeight.questionAreaHeightRatio_ = value;
    }

    public static final int QUESTION_AREA_HEIGHT_RATIO_FIELD_NUMBER = 1;
    /**
     * All the static parse methods share this parser. AbstractParser's parseFrom variants call
     * parsePartialFrom and then check isInitialized, which always passes here.
     */
    public static Parser<H5ToNativeHandWritingUpdateQuestionAreaHeight> PARSER = new AbstractParser<H5ToNativeHandWritingUpdateQuestionAreaHeight>() {
        public H5ToNativeHandWritingUpdateQuestionAreaHeight parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new H5ToNativeHandWritingUpdateQuestionAreaHeight(input, extensionRegistry, null);
        }
    };
    /**
     * This is built before the static block runs, and that block then sets its ratio to 0.0f.
     */
    private static final H5ToNativeHandWritingUpdateQuestionAreaHeight defaultInstance = new H5ToNativeHandWritingUpdateQuestionAreaHeight(true);
    private static final long serialVersionUID = 0;
    /**
     * This caches isInitialized: -1 means unknown, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * This caches getSerializedSize, with -1 until the first computation.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Bit 1 is set when questionAreaHeightRatio_ was parsed or built as present.
     */
    private int bitField0_;
    private float questionAreaHeightRatio_;

    static {
        // The default instance skipped initFields in its constructor, so its field is set here
        // instead.
        defaultInstance.initFields();
    }
}
