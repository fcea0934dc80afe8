/*
 * Holds a message with two float fields in protobuf lite form. PARSER reads it from the wire,
 * writeTo writes it back, and VectorProtoBuilder assembles it field by field. Each float has a
 * presence bit in bitField0_, and hasX, hasY, getSerializedSize and writeTo all check those bits,
 * so a field counts as set only when its bit is on, even if its value is zero. A builder passes
 * values into a new instance through the static setX, setY and setBitField0 helpers. A shared
 * default instance, created in the static block, serves as the empty prototype.
 */
package com.vallenix.horizon.live.classroom.common.proto;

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


public final class CommonProto$VectorProto extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }


  /**
   * Wire field number of x. writeTo and getSerializedSize use the literal 1 rather than this
   * constant, so the two must stay equal.
   */
  public static final int X_FIELD_NUMBER = 1;

  public static final int Y_FIELD_NUMBER = 2;

  /**
   * Shared empty message, built without parsing in the static block; mergeProto recognises it by
   * identity, and getDefaultInstance and getDefaultInstanceForType return it.
   */
  private static final CommonProto$VectorProto defaultInstance;

  /**
   * Backs every parseFrom and parseDelimitedFrom overload. Each message is built through the
   * parsing constructor, so a parse failure carries the partly filled message with it.
   */
  public static Parser<CommonProto$VectorProto> PARSER =
      new AbstractParser<CommonProto$VectorProto>() {

        @Override
        public CommonProto$VectorProto parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new CommonProto$VectorProto(input, extensionRegistry, null);
        }
      };

  private static final long serialVersionUID = 0L;

  /**
   * Presence bits: 0x1 marks x as set and 0x2 marks y. Parsing sets a bit as its tag arrives, and
   * buildPartial copies the bits from the builder.
   */
  private int bitField0_;

  private float x_;

  private float y_;

  /**
   * Cached validity: -1 until first checked, then 1; the code here never stores 0.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Cached byte count, -1 until getSerializedSize first runs. Nothing resets it, so the fields
   * must not change after the size is first computed.
   */
  private int memoizedSerializedSize = -1;

  // Accessible entry point for the parser; the marker argument is unused.
  public CommonProto$VectorProto(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker marker)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  // Accessible entry point for the builder; the marker argument is unused.
  public CommonProto$VectorProto(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
    this(builder);
  }

  private CommonProto$VectorProto(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Both floats start at zero, so a field missing from the input reads back as 0 with its
    // presence bit off.
    initFields();

    try {
      boolean done = false;

      while (!done) {
        // A tag packs field number and wire type as (field << 3) | type. Floats use the fixed32
        // type 5, so field 1 gives 13 and field 2 gives 21; 0 means end of input.
        int tag = input.readTag();

        switch (tag) {
          case 0:
            done = true;
            break;
          default:
            {
              // Unknown tags, including a known field sent with another wire type, are skipped. A
              // false return means an end-group tag, which stops the loop.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          case 13:
            {
              bitField0_ |= 0x00000001;
              x_ = input.readFloat();
              break;
            }
          case 21:
            {
              bitField0_ |= 0x00000002;
              y_ = input.readFloat();
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message so a caller, such as the builder's mergeFrom, can still
      // merge the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped into the protobuf exception type, and the partial message is
      // attached in the same way.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }

  private CommonProto$VectorProto(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  /**
   * Skips field initialisation; only the static block uses it, and that block calls initFields
   * itself.
   */
  private CommonProto$VectorProto(boolean noInit) {}

  static {
    defaultInstance = new CommonProto$VectorProto(true);
    defaultInstance.initFields();
  }

  public static VectorProtoBuilder newBuilder() {
    return VectorProtoBuilder.create();
  }

  public static com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto parseDelimitedFrom(java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }

  public VectorProtoBuilder newBuilderForType() {
    return newBuilder();
  }

  public CommonProto$VectorProto getDefaultInstanceForType() {
    return defaultInstance;
  }

  public VectorProtoBuilder toBuilder() {
    return newBuilder(this);
  }

  public static VectorProtoBuilder newBuilder(
      CommonProto$VectorProto prototype) {
    // Copies only the prototype's set fields into a fresh builder, so toBuilder keeps unset fields
    // unset.
    return newBuilder().mergeProto(prototype);
  }

  public static CommonProto$VectorProto parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static CommonProto$VectorProto parseFrom(
      byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static CommonProto$VectorProto parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static CommonProto$VectorProto parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static CommonProto$VectorProto parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static CommonProto$VectorProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static CommonProto$VectorProto parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static CommonProto$VectorProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static CommonProto$VectorProto parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Writes the value without touching the presence bits; buildPartial then calls setBitField0 to
   * decide whether the field counts as set.
   */
  public static void setX(CommonProto$VectorProto instance, float v) {
    instance.x_ = v;
  }

  public static void setY(CommonProto$VectorProto instance, float v) {
    instance.y_ = v;
  }

  public static CommonProto$VectorProto getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Replaces the whole presence mask, not single bits, so buildPartial calls it after both values
   * are stored.
   */
  public static void setBitField0(CommonProto$VectorProto instance, int field) {
    instance.bitField0_ = field;
  }

  private void initFields() {
    x_ = 0F;
    y_ = 0F;
  }

  public Parser<CommonProto$VectorProto> getParserForType() {
    return PARSER;
  }

  /**
   * Adds up the encoded length of each present field and caches the total. A float field costs one
   * tag byte plus four value bytes, so x alone gives 5, both fields give 10, and an empty message
   * gives 0.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeFloatSize(1, x_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeFloatSize(2, y_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public float getX() {
    return x_;
  }

  public float getY() {
    return y_;
  }

  /**
   * True only when x came from the input or from a builder setter. A zero value with the bit off
   * still reads as absent.
   */
  public boolean hasX() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public boolean hasY() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  /**
   * No field is required, so the first call stores 1 and every call answers true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  public Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fills memoizedSerializedSize before any field is written.
    getSerializedSize();
    // Fields are written in field-number order, and only when their presence bit is set.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeFloat(1, x_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeFloat(2, y_);
    }
  }

  /**
   * Mutable staging area for the message: setters record a value together with its presence bit,
   * and buildPartial copies both into a new message.
   */
  public static final class VectorProtoBuilder extends GeneratedMessageLite.Builder
      implements MessageLiteOrBuilder {

    /**
     * Builder presence bits, laid out like the message's bitField0_: 0x1 for x and 0x2 for y.
     */
    public int bitField;

    public float x;

    public float y;

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      // The cast is unchecked, so passing any other message type throws ClassCastException.
      return mergeProto((CommonProto$VectorProto) other);
    }

    public VectorProtoBuilder() {
      super();
      maybeForceBuilderInitialization();
    }

    public static VectorProtoBuilder create() {
      return newInstance();
    }

    public static VectorProtoBuilder newInstance() {
      return new VectorProtoBuilder();
    }

    private void maybeForceBuilderInitialization() {}

    /**
     * Copies both floats every time but carries over only the presence bits that are set. For
     * example, after clear() and setY(4), bitField is 0x2, so the message gets x_ 0 and y_ 4, hasY
     * is true and hasX is false.
     */
    public CommonProto$VectorProto buildPartial() {
      com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto result =
          new com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto(this, null);
      int from_bitField0_ = bitField;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }

      com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto.setX(result, x);

      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }

      com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto.setY(result, y);
      // Must follow the value setters, which leave the mask alone; this call alone decides which
      // fields hasX, hasY and writeTo treat as present.
      com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto.setBitField0(result, to_bitField0_);
      return result;
    }

    public CommonProto$VectorProto build() {
      CommonProto$VectorProto result = buildPartial();
      // Always passes because the message has no required fields, so build returns the same result
      // as buildPartial.
      if (!result.isInitialized()) {
        throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    public final boolean isInitialized() {
      return true;
    }

    public VectorProtoBuilder clear() {
      super.clear();
      x = 0F;
      // Clearing only the value would leave the bit on, so each field's bit is masked out as well;
      // other bits stay as they are.
      bitField = (bitField & ~0x00000001);
      y = 0F;
      bitField = (bitField & ~0x00000002);
      return this;
    }

    public VectorProtoBuilder clone() {
      // Copies through a built message, so only fields whose bits are set reach the clone.
      VectorProtoBuilder result = VectorProtoBuilder.newInstance();
      result.mergeProto(buildPartial());
      return result;
    }

    public com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto getDefaultInstanceForType() {
      return com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto.getDefaultInstance();
    }

    public VectorProtoBuilder mergeProto(CommonProto$VectorProto other) {
      // Merging the shared default adds nothing, so the method returns at once.
      if (other == com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto.getDefaultInstance()) return this;
      // Only fields present in other overwrite this builder; an unset field keeps the builder's
      // current value and bit.
      if (other.hasX()) {
        setX(other.getX());
      }
      if (other.hasY()) {
        setY(other.getY());
      }
      return this;
    }

    public VectorProtoBuilder mergeFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto parsedProto = null;
      try {
        parsedProto = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, keeps what was read so the finally block can merge it before the exception
        // propagates.
        parsedProto = (com.vallenix.horizon.live.classroom.common.proto.CommonProto$VectorProto) e.getUnfinishedMessage();
        throw e;
      } finally {
        // Null only when parsing failed without an unfinished message attached.
        if (parsedProto != null) {
          mergeProto(parsedProto);
        }
      }
      return this;
    }

    public VectorProtoBuilder setX(float value) {
      // Setting this bit is what makes buildPartial mark x as present.
      bitField |= 0x00000001;
      x = value;
      return this;
    }

    public VectorProtoBuilder setY(float value) {
      bitField |= 0x00000002;
      y = value;
      return this;
    }
  }
}
