/*
 * Holds a rectangle of six float values as a protobuf lite message: x, y, width, height, and a
 * client width and height. Each value has its own presence bit. Values arrive in one of two ways.
 * The stream constructor reads tagged fixed 32-bit floats and sets a bit for each field it reads.
 * Alternatively, a Builder's buildPartial copies the builder's values and bits into a new instance
 * through the static assign methods. Writing and sizing emit only fields whose bit is set, in
 * field-number order, and the size is cached after the first computation. A shared default
 * instance with no bits set stands for the empty message, and Builder merges skip it.
 */
package proto.horizon.bridge.common;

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
import java.io.ObjectStreamException;
import java.io.InputStream;

/**
 * Instances come from the stream constructor via PARSER, from Builder.buildPartial, or are the
 * shared default. Outside those paths, stored values change only through the public static assign
 * methods.
 */
public final  
class CocosFullRect extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorAccessMarker {
    }


    /**
     * Every parsed instance is built here. parsePartialFrom passes the stream to the public
     * forwarding constructor, and the inherited parseFrom and parseDelimitedFrom variants wrap
     * this call.
     */
    public static Parser<CocosFullRect> PARSER = new AbstractParser<CocosFullRect>() {

        @Override
        public CocosFullRect parsePartialFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            // A null marker is enough, because the forwarding constructor ignores it.
            return new CocosFullRect(codedInputStream, extensionRegistryLite,
                    null);
        }
    };
    // float clientWidth = 5;
    public static final int CLIENTWIDTH_FIELD_NUMBER = 5;
    /**
     * The shared empty message, returned by getDefaultInstance and getDefaultInstanceForType.
     */
    private static final CocosFullRect defaultInstance;
    /**
     * Field 4 holds the height; the parser matches it as tag 37.
     */
    public static final int HEIGHT_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    // float width = 3;
    public static final int WIDTH_FIELD_NUMBER = 3;
    // float x = 1;
    public static final int X_FIELD_NUMBER = 1;
    // float y = 2;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * Field 6 holds the client height; the parser matches it as tag 53.
     */
    public static final int CLIENTHEIGHT_FIELD_NUMBER = 6;
    static {
        // The boolean constructor reads nothing. initFields then zeroes the values, and bitField0_
        // stays 0, so every has method on the default returns false.
        defaultInstance = new CocosFullRect(true);
        defaultInstance.initFields();
    }
    /**
     * Presence bits: 1 is x, 2 is y, 4 is width, 8 is height, 0x10 is clientWidth and 0x20 is
     * clientHeight. For example, x and height set gives 1 | 8 = 9.
     */
    private int bitField0_;
    // float clientHeight = 6;
    private float clientHeight_;
    // optional float clientWidth = 5;
    private float clientWidth_;
    // optional float height = 4;
    private float height_;
    /**
     * -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize;
    private float width_;
    private float x_;
    private float y_;

    /**
     * Public entry to the private stream constructor; the marker is ignored and may be null.
     */
    public CocosFullRect(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite,
            ConstructorAccessMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Public entry used by buildPartial; the marker is ignored.
     */
    public CocosFullRect(GeneratedMessageLite.Builder builder,
            ConstructorAccessMarker marker) {
        this(builder);
    }

    private CocosFullRect(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        try {
            // Zeroes every value before reading, so fields absent from the stream read as 0 with
            // their bit clear.
            initFields();
            boolean flag = false;
            try {
                do {
                    if (flag) {
                        break;
                    }
                    try {
                        // readTag returns 0 at end of input, which ends the loop. Each known tag
                        // is the field number shifted left three bits plus wire type 5 (fixed
                        // 32-bit), so field 1 gives 13 and field 6 gives 53.
                        int i = codedInputStream.readTag();
                        switch (i) {
                        case 0: // '\0'
                            flag = true;
                            break;

                        default:
                            // Any other tag goes to parseUnknownField, and a false result, as for
                            // an end-group tag, stops reading.
                            if (!parseUnknownField(codedInputStream,
                                    extensionRegistryLite, i)) {
                                flag = true;
                            }
                            break;

                        case 13: // '\r'
                            // Each case sets its bit and then reads four bytes. If a field appears
                            // twice, the later value wins.
                            bitField0_ = bitField0_ | 1;
                            x_ = codedInputStream.readFloat();
                            break;

                        case 21: // '\025'
                            bitField0_ = bitField0_ | 2;
                            y_ = codedInputStream.readFloat();
                            break;

                        case 29: // '\035'
                            bitField0_ = bitField0_ | 4;
                            width_ = codedInputStream.readFloat();
                            break;

                        case 37: // '%'
                            bitField0_ = bitField0_ | 8;
                            height_ = codedInputStream.readFloat();
                            break;

                        case 45: // '-'
                            bitField0_ = bitField0_ | 0x10;
                            clientWidth_ = codedInputStream.readFloat();
                            break;

                        case 53: // '5'
                            bitField0_ = bitField0_ | 0x20;
                            clientHeight_ = codedInputStream.readFloat();
                            break;
                        }
                    } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                        // The partly filled message travels on the exception, so Builder.mergeFrom
                        // can keep the fields read before the failure.
                        throw invalidprotocolbufferexception
                                .setUnfinishedMessage(this);
                    } catch (IOException ioexception) {
                        // Other I/O failures are wrapped in the same exception type and carry the
                        // same partial message.
                        throw (new InvalidProtocolBufferException(
                                ioexception.getMessage()))
                                .setUnfinishedMessage(this);
                    }
                } while (true);
            } finally {
                // Runs whether reading ended normally or by an exception.
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // Every throwable, including the exceptions built above, leaves unchanged through
            // rethrow, so checked exceptions pass this catch-all.
            throw rethrow(undeclared);
        }
    }

    private CocosFullRect(
            com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // Values and presence bits start empty here and are filled right after by buildPartial
        // through the assign methods.
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; the flag is ignored.
     */
    private CocosFullRect(boolean flag) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Replaces the whole presence word. buildPartial calls this last, with the bits gathered from
     * the Builder.
     */
    public static void assignBitField0(CocosFullRect cocosfullrect, int bitField0) {
        cocosfullrect.bitField0_ = bitField0;
    }

    /**
     * The assign methods store a value without touching any presence bit, so the has methods and
     * writing follow bitField0_ alone.
     */
    public static void assignClientHeight(CocosFullRect cocosfullrect, float clientHeight) {
        cocosfullrect.clientHeight_ = clientHeight;
    }

    public static void assignClientWidth(CocosFullRect cocosfullrect, float clientWidth) {
        cocosfullrect.clientWidth_ = clientWidth;
    }

    public static void assignHeight(CocosFullRect cocosfullrect, float height) {
        cocosfullrect.height_ = height;
    }

    public static void assignWidth(CocosFullRect cocosfullrect, float width) {
        cocosfullrect.width_ = width;
    }

    public static void assignX(CocosFullRect cocosfullrect, float x) {
        cocosfullrect.x_ = x;
    }

    public static void assignY(CocosFullRect cocosfullrect, float y) {
        cocosfullrect.y_ = y;
    }

    public static CocosFullRect getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        x_ = 0F;
        y_ = 0F;
        width_ = 0F;
        height_ = 0F;
        clientWidth_ = 0F;
        clientHeight_ = 0F;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts an empty builder and copies only the fields of the given message whose bit is set.
     */
    public static Builder newBuilder(CocosFullRect cocosfullrect) {
        return newBuilder().mergeFrom(cocosfullrect);
    }

    /**
     * Reads a varint length prefix, then that many bytes as one message, so several messages can
     * share one stream.
     */
    public static CocosFullRect parseDelimitedFrom(InputStream inputstream)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputstream);
    }

    public static CocosFullRect parseDelimitedFrom(InputStream inputstream,
            ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return PARSER
                .parseDelimitedFrom(inputstream, extensionregistrylite);
    }

    public static CocosFullRect parseFrom(
            ByteString bytestring)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytestring);
    }

    public static CocosFullRect parseFrom(
            ByteString bytestring,
            ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytestring,
                extensionregistrylite);
    }

    public static CocosFullRect parseFrom(CodedInputStream codedinputstream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedinputstream);
    }

    public static CocosFullRect parseFrom(CodedInputStream codedinputstream,
            ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return PARSER
                .parseFrom(codedinputstream, extensionregistrylite);
    }

    public static CocosFullRect parseFrom(InputStream inputstream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputstream);
    }

    public static CocosFullRect parseFrom(InputStream inputstream,
            ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputstream,
                extensionregistrylite);
    }

    public static CocosFullRect parseFrom(byte abyte0[])
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(abyte0);
    }

    public static CocosFullRect parseFrom(byte abyte0[],
            ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(abyte0, extensionregistrylite);
    }

    public CocosFullRect getDefaultInstanceForType() {
        return defaultInstance;
    }

    public float getClientHeight() {
        return clientHeight_;
    }

    public float getClientWidth() {
        return clientWidth_;
    }

    public float getHeight() {
        return height_;
    }

    public Parser<CocosFullRect> getParserForType() {
        return PARSER;
    }

    /**
     * Each set float costs a one-byte tag plus four bytes. With x and width set the size is 10,
     * with all six set it is 30, and unset fields add nothing.
     */
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        // After the first call the cached total is returned without looking at the fields again,
        // so any assign calls must come before the first size request.
        if (i != -1) {
            return i;
        }
        int j = 0;
        if ((bitField0_ & 1) == 1) {
            j = 0 + CodedOutputStream.computeFloatSize(1, x_);
        }
        if ((bitField0_ & 2) == 2) {
            j += CodedOutputStream.computeFloatSize(2, y_);
        }
        if ((bitField0_ & 4) == 4) {
            j += CodedOutputStream.computeFloatSize(3, width_);
        }
        if ((bitField0_ & 8) == 8) {
            j += CodedOutputStream.computeFloatSize(4, height_);
        }
        if ((bitField0_ & 0x10) == 16) {
            j += CodedOutputStream.computeFloatSize(5, clientWidth_);
        }
        if ((bitField0_ & 0x20) == 32) {
            j += CodedOutputStream.computeFloatSize(6, clientHeight_);
        }
        memoizedSerializedSize = j;
        return j;
    }

    public float getWidth() {
        return width_;
    }

    public float getX() {
        return x_;
    }

    public float getY() {
        return y_;
    }

    public boolean hasClientHeight() {
        return (bitField0_ & 0x20) == 32;
    }

    public boolean hasClientWidth() {
        return (bitField0_ & 0x10) == 16;
    }

    public boolean hasHeight() {
        return (bitField0_ & 8) == 8;
    }

    public boolean hasWidth() {
        return (bitField0_ & 4) == 4;
    }

    /**
     * A value of 0 with its bit set still counts as present and is written, unlike an unset field.
     */
    public boolean hasX() {
        return (bitField0_ & 1) == 1;
    }

    public boolean hasY() {
        return (bitField0_ & 2) == 2;
    }

    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a builder holding only this message's present fields, so changes to the builder
     * leave this message untouched.
     */
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
        // Fills the size cache before writing. The checks below follow getSerializedSize field by
        // field, so the bytes written match the reported size.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            codedoutputstream.writeFloat(1, x_);
        }
        if ((bitField0_ & 2) == 2) {
            codedoutputstream.writeFloat(2, y_);
        }
        if ((bitField0_ & 4) == 4) {
            codedoutputstream.writeFloat(3, width_);
        }
        if ((bitField0_ & 8) == 8) {
            codedoutputstream.writeFloat(4, height_);
        }
        if ((bitField0_ & 0x10) == 16) {
            codedoutputstream.writeFloat(5, clientWidth_);
        }
        if ((bitField0_ & 0x20) == 32) {
            codedoutputstream.writeFloat(6, clientHeight_);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A mutable staging area with its own values and presence bits, in the same bit layout as the
     * message. Setters set a bit and store a value, clear drops all bits, and buildPartial copies
     * everything into a new message.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder {

        /**
         * Same bit layout as the message's bitField0_; a set bit means the field was set or merged
         * in.
         */
        public int bitField0_;
        public float x_;
        public float y_;
        public float width_;
        public float height_;
        public float clientWidth_;
        public float clientHeight_;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return createInstance();
        }

        public static Builder createInstance() {
            return new Builder();
        }

        /**
         * Empty hook run by the constructor.
         */
        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // The generic merge entry casts its argument to this type, so a message of another
            // type throws ClassCastException.
            return mergeFrom((CocosFullRect) message);
        }

        public CocosFullRect build() {
            CocosFullRect cocosfullrect = buildPartial();
            // Never fails here, because isInitialized always returns true.
            if (!cocosfullrect.isInitialized()) {
                throw newUninitializedMessageException(cocosfullrect);
            } else {
                return cocosfullrect;
            }
        }

        public CocosFullRect buildPartial() {
            CocosFullRect cocosfullrect = new CocosFullRect(this, null);
            int fromBitField0 = bitField0_;
            int toBitField0 = 0;
            if ((fromBitField0 & 1) == 1) {
                toBitField0 = 0 | 1;
            }
            // Values are copied even when their bit is clear. Only the bits decide what counts as
            // present and gets written.
            CocosFullRect.assignX(cocosfullrect, x_);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            CocosFullRect.assignY(cocosfullrect, y_);
            if ((fromBitField0 & 4) == 4) {
                toBitField0 |= 4;
            }
            CocosFullRect.assignWidth(cocosfullrect, width_);
            if ((fromBitField0 & 8) == 8) {
                toBitField0 |= 8;
            }
            CocosFullRect.assignHeight(cocosfullrect, height_);
            if ((fromBitField0 & 0x10) == 16) {
                toBitField0 |= 0x10;
            }
            CocosFullRect.assignClientWidth(cocosfullrect, clientWidth_);
            if ((fromBitField0 & 0x20) == 32) {
                toBitField0 |= 0x20;
            }
            CocosFullRect.assignClientHeight(cocosfullrect, clientHeight_);
            // All bits are assigned in one step after the values.
            CocosFullRect.assignBitField0(cocosfullrect, toBitField0);
            return cocosfullrect;
        }

        public Builder clear() {
            super.clear();
            x_ = 0.0F;
            // Each mask is the complement of one presence bit: -2 clears 1, -3 clears 2, -5 clears
            // 4, -9 clears 8, -17 clears 0x10 and -33 clears 0x20.
            bitField0_ = bitField0_ & -2;
            y_ = 0.0F;
            bitField0_ = bitField0_ & -3;
            width_ = 0.0F;
            bitField0_ = bitField0_ & -5;
            height_ = 0.0F;
            bitField0_ = bitField0_ & -9;
            clientWidth_ = 0.0F;
            bitField0_ = bitField0_ & -17;
            clientHeight_ = 0.0F;
            bitField0_ = bitField0_ & -33;
            return this;
        }

        public Builder clone() {
            // Copies through a built message, so only fields whose bit is set reach the new
            // builder; values behind clear bits start at 0 there.
            return createInstance().mergeFrom(buildPartial());
        }

        public CocosFullRect getDefaultInstanceForType() {
            return CocosFullRect.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
                CodedInputStream codedinputstream,
                ExtensionRegistryLite extensionregistrylite) throws IOException {
            try {
                CocosFullRect cocosfullrect = null;
                CocosFullRect cocosfullrect1;
                try {
                    cocosfullrect1 = CocosFullRect.PARSER
                            .parsePartialFrom(codedinputstream,
                                    extensionregistrylite);
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    // On a parse failure, the partial message from the exception is merged in the
                    // finally block before the exception propagates. Fields read before the error
                    // therefore stay in this builder.
                    cocosfullrect = (CocosFullRect) invalidprotocolbufferexception
                            .getUnfinishedMessage();
                    throw invalidprotocolbufferexception;
                } finally {
                    if (cocosfullrect != null) {
                        mergeFrom(cocosfullrect);
                    }
                }
                if (cocosfullrect1 != null) {
                    // On success, the parsed message is merged with the same rule: present fields
                    // overwrite, and absent ones keep this builder's values.
                    mergeFrom(cocosfullrect1);
                }
                return this;
            } catch (Throwable undeclared) {
                // The return type lets callers write throw rethrow(...) so the statement ends the
                // method; the original exception, checked or not, is what propagates.
                throw rethrow(undeclared);
            }
        }

        public Builder mergeFrom(CocosFullRect cocosfullrect) {
            // Identity check against the shared default. Merging it would change nothing, since
            // none of its bits are set.
            if (cocosfullrect == CocosFullRect.getDefaultInstance()) {
                return this;
            }
            // Each present field overwrites this builder's value and sets its bit; fields absent
            // in the source keep their current values and bits.
            if (cocosfullrect.hasX()) {
                setX(cocosfullrect.getX());
            }
            if (cocosfullrect.hasY()) {
                setY(cocosfullrect.getY());
            }
            if (cocosfullrect.hasWidth()) {
                setWidth(cocosfullrect.getWidth());
            }
            if (cocosfullrect.hasHeight()) {
                setHeight(cocosfullrect.getHeight());
            }
            if (cocosfullrect.hasClientWidth()) {
                setClientWidth(cocosfullrect.getClientWidth());
            }
            if (cocosfullrect.hasClientHeight()) {
                setClientHeight(cocosfullrect.getClientHeight());
            }
            return this;
        }

        /**
         * Each setter sets its presence bit before storing the value, so a field set to 0 is still
         * written.
         */
        public Builder setClientHeight(float value) {
            bitField0_ = bitField0_ | 0x20;
            clientHeight_ = value;
            return this;
        }

        public Builder setClientWidth(float value) {
            bitField0_ = bitField0_ | 0x10;
            clientWidth_ = value;
            return this;
        }

        public Builder setHeight(float value) {
            bitField0_ = bitField0_ | 8;
            height_ = value;
            return this;
        }

        public Builder setWidth(float value) {
            bitField0_ = bitField0_ | 4;
            width_ = value;
            return this;
        }

        public Builder setX(float value) {
            bitField0_ = bitField0_ | 1;
            x_ = value;
            return this;
        }

        public Builder setY(float value) {
            bitField0_ = bitField0_ | 2;
            y_ = value;
            return this;
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
