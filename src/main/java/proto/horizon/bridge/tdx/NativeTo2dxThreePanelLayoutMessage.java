/*
 * Defines a protobuf-lite message with two optional fields, a FullRect at field 1 and a float at
 * field 2, whose presence is tracked in bit flags. Values arrive in one of two ways. Wire bytes go
 * through PARSER into the stream constructor. The nested builder collects values, and its
 * buildPartial copies them into a new message through the static setters. Serialization writes
 * only fields whose presence bit is set, and the computed size is cached on the instance. Merging
 * combines an incoming rect with the existing one, while an incoming float replaces the old value.
 */
package proto.horizon.bridge.tdx;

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

import proto.horizon.bridge.common.FullRect;


/**
 * Instances are filled once, either by the parsing constructor or by the builder's buildPartial
 * through the static setters near the end of the class.
 */
public final class NativeTo2dxThreePanelLayoutMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class AccessMarker {
    }

    /**
     * Bit value 1 marks teacherRect_ as present and bit value 2 marks panelCornerRadius_. The
     * has-methods, writeTo and getSerializedSize all test these bits, so a field whose bit is
     * clear is neither reported nor written, whatever value it holds.
     */
    private int bitField0_;
    public static final int TEACHER_RECT_FIELD_NUMBER = 1;
    private FullRect teacherRect_;
    public static final int PANEL_CORNER_RADIUS_FIELD_NUMBER = 2;
    private float panelCornerRadius_;
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates here. The null marker only
     * selects the public forwarding constructor, which runs the stream-reading constructor.
     */
    public static Parser<NativeTo2dxThreePanelLayoutMessage> PARSER = new AbstractParser<NativeTo2dxThreePanelLayoutMessage>() {
        public NativeTo2dxThreePanelLayoutMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new NativeTo2dxThreePanelLayoutMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Built in the static block with no presence bits set. mergeMessage compares against it by
     * identity to skip merging entirely.
     */
    private static final NativeTo2dxThreePanelLayoutMessage defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * -1 means not yet checked and 1 means checked and true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize;

    private NativeTo2dxThreePanelLayoutMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance. Fields stay null until the static block calls
     * initFields.
     */
    private NativeTo2dxThreePanelLayoutMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    static {
        NativeTo2dxThreePanelLayoutMessage nativeTo2dxThreePanelLayoutMessage = new NativeTo2dxThreePanelLayoutMessage(true);
        defaultInstance = nativeTo2dxThreePanelLayoutMessage;
        // initFields runs right after creation, so getTeacherRect on the default instance returns
        // FullRect's default rather than null.
        nativeTo2dxThreePanelLayoutMessage.initFields();
    }

    public static NativeTo2dxThreePanelLayoutMessage getDefaultInstance() {
        return defaultInstance;
    }

    public NativeTo2dxThreePanelLayoutMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
        this.teacherRect_ = FullRect.getDefaultInstance();
        this.panelCornerRadius_ = 0.0f;
    }

    private NativeTo2dxThreePanelLayoutMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set before the loop, so fields missing from the input read as FullRect's
        // default and 0.0f.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // A tag is (fieldNumber << 3) | wireType. 10 = (1<<3)|2 is field 1,
                // length-delimited. 21 = (2<<3)|5 is field 2, a fixed 32-bit float. 0 marks the
                // end of input.
                int readTag = codedInputStream.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 10) {
                    // If field 1 appears twice in the input, the second rect is merged into the
                    // first instead of replacing it. On the first occurrence bit 1 is still clear,
                    // so the builder is null and the parsed rect is stored directly.
                    FullRect.RectBuilder builder = (this.bitField0_ & 1) == 1 ? this.teacherRect_.toBuilder() : null;
                    FullRect fullRect = codedInputStream.readMessage(FullRect.PARSER, extensionRegistryLite);
                    this.teacherRect_ = fullRect;
                    if (builder != null) {
                        builder.mergeFrom(fullRect);
                        this.teacherRect_ = builder.buildPartial();
                    }
                    this.bitField0_ |= 1;
                } else if (readTag == 21) {
                    this.bitField0_ |= 2;
                    this.panelCornerRadius_ = codedInputStream.readFloat();
                } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached to the exception, so the builder's mergeFrom
            // can still keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are rethrown as protocol exceptions carrying the same partial
            // message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static ThreePanelLayoutBuilder newBuilder() {
        return ThreePanelLayoutBuilder.newInstance();
    }

    public ThreePanelLayoutBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ThreePanelLayoutBuilder newBuilder(NativeTo2dxThreePanelLayoutMessage nativeTo2dxThreePanelLayoutMessage) {
        return newBuilder().mergeMessage(nativeTo2dxThreePanelLayoutMessage);
    }

    public ThreePanelLayoutBuilder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasTeacherRect() {
        return (this.bitField0_ & 1) == 1;
    }

    public FullRect getTeacherRect() {
        return this.teacherRect_;
    }

    public boolean hasPanelCornerRadius() {
        return (this.bitField0_ & 2) == 2;
    }

    public float getPanelCornerRadius() {
        return this.panelCornerRadius_;
    }

    public Parser<NativeTo2dxThreePanelLayoutMessage> getParserForType() {
        return PARSER;
    }

    /**
     * There are no required fields to check, so the first call records 1 and every later call
     * returns the cached true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Sizes are computed and cached before writing. The nested rect's size is needed for its
        // length prefix.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeMessage(1, this.teacherRect_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeFloat(2, this.panelCornerRadius_);
        }
    }

    /**
     * Worked example: with only the radius set, computeFloatSize(2, r) is 1 tag byte plus 4 bytes,
     * giving 5. A set rect adds 1 tag byte, a varint length and the rect's own size. The cache is
     * not reset anywhere in this class.
     */
    public int getSerializedSize() {
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.teacherRect_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeFloatSize(2, this.panelCornerRadius_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeTo2dxThreePanelLayoutMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    /**
     * Public so that PARSER and the nested builder can reach the private constructor. The marker
     * argument is ignored.
     */
    public NativeTo2dxThreePanelLayoutMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, AccessMarker marker)
            throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public NativeTo2dxThreePanelLayoutMessage(GeneratedMessageLite.Builder builder, AccessMarker marker) {
        this(builder);
    }

    /**
     * Called by buildPartial to write raw state directly. Nothing else, such as the cached size,
     * is touched.
     */
    public static void setBitField0(NativeTo2dxThreePanelLayoutMessage message, int bitField0) {
        message.bitField0_ = bitField0;
    }

    public static void setPanelCornerRadius(NativeTo2dxThreePanelLayoutMessage message, float panelCornerRadius) {
        message.panelCornerRadius_ = panelCornerRadius;
    }

    public static void setTeacherRect(NativeTo2dxThreePanelLayoutMessage message, FullRect teacherRect) {
        message.teacherRect_ = teacherRect;
    }

    /**
     * Holds the values being assembled. bitField0 uses the same bit meanings as the message's
     * bitField0_.
     */
    public static final class ThreePanelLayoutBuilder extends GeneratedMessageLite.Builder<NativeTo2dxThreePanelLayoutMessage, ThreePanelLayoutBuilder> implements MessageLiteOrBuilder {
        public int bitField0;
        public float panelCornerRadius;
        /**
         * Starts as FullRect's default instance, which mergeTeacherRect treats as "no rect yet".
         */
        public FullRect teacherRect = FullRect.getDefaultInstance();

        public ThreePanelLayoutBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static ThreePanelLayoutBuilder newInstance() {
            return create();
        }

        public static ThreePanelLayoutBuilder create() {
            return new ThreePanelLayoutBuilder();
        }

        public ThreePanelLayoutBuilder mergeFrom(NativeTo2dxThreePanelLayoutMessage nativeTo2dxThreePanelLayoutMessage) {
            return mergeMessage(nativeTo2dxThreePanelLayoutMessage);
        }

        /**
         * -2 is ~1 and clears the rect bit; -3 is ~2 and clears the radius bit. Example: bits 3
         * become 3 & -2 = 2, then 2 & -3 = 0.
         */
        public ThreePanelLayoutBuilder clear() {
            super.clear();
            this.teacherRect = FullRect.getDefaultInstance();
            int bits = this.bitField0 & -2;
            this.panelCornerRadius = 0.0f;
            this.bitField0 = bits & -3;
            return this;
        }

        /**
         * The copy goes through a built message, so only fields with presence bits set are carried
         * into the new builder.
         */
        public ThreePanelLayoutBuilder clone() {
            return create().mergeMessage(buildPartial());
        }

        public NativeTo2dxThreePanelLayoutMessage getDefaultInstanceForType() {
            return NativeTo2dxThreePanelLayoutMessage.getDefaultInstance();
        }

        /**
         * build adds only the isInitialized check, and this message's isInitialized returns true
         * for every instance.
         */
        public NativeTo2dxThreePanelLayoutMessage build() {
            NativeTo2dxThreePanelLayoutMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * Both values are always copied, but presence bits only for fields marked in the builder.
         * Example: after only setPanelCornerRadius(4f), fromBits is 2 and toBits goes from 0 to 2.
         * The default rect is copied, but hasTeacherRect stays false and the rect is not written.
         */
        public NativeTo2dxThreePanelLayoutMessage buildPartial() {
            NativeTo2dxThreePanelLayoutMessage nativeTo2dxThreePanelLayoutMessage = new NativeTo2dxThreePanelLayoutMessage(this, (AccessMarker) null);
            int fromBits = this.bitField0;
            int toBits = (fromBits & 1) != 1 ? 0 : 1;
            NativeTo2dxThreePanelLayoutMessage.setTeacherRect(nativeTo2dxThreePanelLayoutMessage, this.teacherRect);
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }
            NativeTo2dxThreePanelLayoutMessage.setPanelCornerRadius(nativeTo2dxThreePanelLayoutMessage, this.panelCornerRadius);
            NativeTo2dxThreePanelLayoutMessage.setBitField0(nativeTo2dxThreePanelLayoutMessage, toBits);
            return nativeTo2dxThreePanelLayoutMessage;
        }

        /**
         * On a parse error, the finally block merges whatever was read before the exception is
         * rethrown, so the builder keeps those fields.
         */
        public ThreePanelLayoutBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            NativeTo2dxThreePanelLayoutMessage nativeTo2dxThreePanelLayoutMessage = null;
            try {
                nativeTo2dxThreePanelLayoutMessage = NativeTo2dxThreePanelLayoutMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                nativeTo2dxThreePanelLayoutMessage = (NativeTo2dxThreePanelLayoutMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (nativeTo2dxThreePanelLayoutMessage != null) {
                    mergeMessage(nativeTo2dxThreePanelLayoutMessage);
                }
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Only fields with presence bits set are taken. An incoming rect is merged into the
         * current one, while an incoming radius overwrites the current value.
         */
        public ThreePanelLayoutBuilder mergeMessage(NativeTo2dxThreePanelLayoutMessage nativeTo2dxThreePanelLayoutMessage) {
            if (nativeTo2dxThreePanelLayoutMessage == NativeTo2dxThreePanelLayoutMessage.getDefaultInstance()) {
                return this;
            }
            if (nativeTo2dxThreePanelLayoutMessage.hasTeacherRect()) {
                mergeTeacherRect(nativeTo2dxThreePanelLayoutMessage.getTeacherRect());
            }
            if (nativeTo2dxThreePanelLayoutMessage.hasPanelCornerRadius()) {
                setPanelCornerRadius(nativeTo2dxThreePanelLayoutMessage.getPanelCornerRadius());
            }
            return this;
        }

        public ThreePanelLayoutBuilder mergeTeacherRect(FullRect fullRect) {
            // If no rect is set yet, or the current rect is still the default instance, the
            // incoming rect is stored as is. Otherwise the two are combined through FullRect's
            // builder, following FullRect's own merge rules.
            if ((this.bitField0 & 1) != 1 || this.teacherRect == FullRect.getDefaultInstance()) {
                this.teacherRect = fullRect;
            } else {
                this.teacherRect = FullRect.newBuilder(this.teacherRect).mergeFrom(fullRect).buildPartial();
            }
            this.bitField0 |= 1;
            return this;
        }

        /**
         * The bit is set whatever the value, so 0.0f still makes hasPanelCornerRadius true and is
         * written out.
         */
        public ThreePanelLayoutBuilder setPanelCornerRadius(float radius) {
            this.bitField0 |= 2;
            this.panelCornerRadius = radius;
            return this;
        }

        public ThreePanelLayoutBuilder setTeacherRect(FullRect fullRect) {
            if (fullRect != null) {
                this.teacherRect = fullRect;
                this.bitField0 |= 1;
                return this;
            }
            // A null argument reaches this line, where throwing null raises NullPointerException
            // before any builder state changes.
            throw null;
        }
    }
}
