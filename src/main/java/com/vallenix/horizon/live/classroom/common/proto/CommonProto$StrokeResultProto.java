/*
 * Carries an int result code and a long stroke id, each with its own presence bit, and converts
 * them to and from the protobuf wire format. PARSER feeds a private constructor that reads tags
 * until the input ends. StrokeResultBuilder collects values, and buildPartial copies them into a
 * new message through the public static setters. Presence bits, 1 for the result and 2 for the
 * stroke id, decide which fields getSerializedSize counts and writeTo emits. Neither
 * initialization check tests any field, so both report the message as complete.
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


public final class CommonProto$StrokeResultProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class StrokeResultProtoMarker {
    }


  /**
   * Shared parser behind every parseFrom and parseDelimitedFrom overload and the builder's
   * mergeFrom; the null marker only picks the public forwarding constructor.
   */
  public static Parser<CommonProto$StrokeResultProto> PARSER = new AbstractParser<CommonProto$StrokeResultProto>() {
    @Override
    public CommonProto$StrokeResultProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new CommonProto$StrokeResultProto(input, extensionRegistry, null);
    }
  };

  /**
   * The parse switch uses the tags that follow from these numbers: field 1 as a varint is 1<<3|0 =
   * 8, and field 2 as a varint is 2<<3|0 = 16.
   */
  public static final int RESULT_FIELD_NUMBER = 1;
  public static final int STROKEID_FIELD_NUMBER = 2;
  /**
   * Empty shared instance; mergeFromProto compares against it by identity and skips the merge.
   */
  private static final CommonProto$StrokeResultProto defaultInstance;

  static {
    defaultInstance = new CommonProto$StrokeResultProto(true);
    defaultInstance.initFields();
  }

  private static final long serialVersionUID = 0L;

  public CommonProto$StrokeResultProto(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite, StrokeResultProtoMarker marker) {
    this(codedInputStream, extensionRegistryLite);
  }

  public CommonProto$StrokeResultProto(GeneratedMessageLite.Builder builder,
      StrokeResultProtoMarker marker) {
    this(builder);
  }

  /**
   * Public mutable fields; in bitField0, bit 1 marks result presence and bit 2 marks strokeId
   * presence.
   */
  public static final class StrokeResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public int bitField0;
    public int result;
    public long strokeId;

    /**
     * No fields are checked, so build never fails for missing values.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Marks presence even for 0L, so an explicit zero id is still written.
     */
    public StrokeResultBuilder setStrokeId(long strokeId) {
      this.bitField0 |= 2;
      this.strokeId = strokeId;
      return this;
    }

    @Override
    public StrokeResultBuilder clone() {
      return newInstance().mergeFromProto(buildPartial());
    }

    public StrokeResultBuilder setResult(int result) {
      this.bitField0 |= 1;
      this.result = result;
      return this;
    }

    @Override
    public CommonProto$StrokeResultProto build() {
      CommonProto$StrokeResultProto result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    public StrokeResultBuilder() {
      maybeForceBuilderInitialization();
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      return mergeFromProto((CommonProto$StrokeResultProto) other);
    }

    /**
     * Only fields present in the other message overwrite; a builder with result 2 merged with a
     * message holding only strokeId 7 ends with result 2 and strokeId 7, both marked present.
     */
    public StrokeResultBuilder mergeFromProto(CommonProto$StrokeResultProto strokeResult) {
      if (strokeResult == CommonProto$StrokeResultProto.getDefaultInstance()) {
        return this;
      }
      if (strokeResult.hasResult()) {
        setResult(strokeResult.getResult());
      }
      if (strokeResult.hasStrokeId()) {
        setStrokeId(strokeResult.getStrokeId());
      }
      return this;
    }

    @Override
    public CommonProto$StrokeResultProto buildPartial() {
      // Values are copied even when unset, so a builder holding only strokeId 9 gives result_ 0;
      // toBits carries bits 1 and 2 across so writeTo emits only the set fields.
      CommonProto$StrokeResultProto strokeResult = new CommonProto$StrokeResultProto(this, null);
      int fromBits = this.bitField0;
      int toBits = 0;
      if ((fromBits & 1) == 1) {
        toBits = 0 | 1;
      }
      CommonProto$StrokeResultProto.setResult(strokeResult, this.result);
      if ((fromBits & 2) == 2) {
        toBits |= 2;
      }
      CommonProto$StrokeResultProto.setStrokeId(strokeResult, this.strokeId);
      CommonProto$StrokeResultProto.setBitField0(strokeResult, toBits);
      return strokeResult;
    }

    @Override
    public CommonProto$StrokeResultProto getDefaultInstanceForType() {
      return CommonProto$StrokeResultProto.getDefaultInstance();
    }

    /**
     * -2 and -3 are ~1 and ~2, so bitField0 3 becomes 3 & -2 = 2 and then 2 & -3 = 0, which clears
     * both presence bits.
     */
    @Override
    public StrokeResultBuilder clear() {
      super.clear();
      this.result = 0;
      this.bitField0 &= -2;
      this.strokeId = 0L;
      this.bitField0 &= -3;
      return this;
    }

    /**
     * A partly parsed message taken from the exception is still merged in the finally block before
     * the exception leaves.
     */
    @Override
    public StrokeResultBuilder mergeFrom(CodedInputStream codedInputStream,
        ExtensionRegistryLite registryLite) throws IOException {
      CommonProto$StrokeResultProto result = null;
      try {
        result = CommonProto$StrokeResultProto.PARSER
            .parsePartialFrom(codedInputStream, registryLite);
      } catch (InvalidProtocolBufferException ex) {
        result = (CommonProto$StrokeResultProto)ex.getUnfinishedMessage();
        // rethrow always throws, so the outer throw only ends this path.
        throw rethrow(ex);
      } finally {
        if (result != null) {
          mergeFromProto(result);
        }
      }
      return this;
    }

    private void maybeForceBuilderInitialization() {
    }

    public static StrokeResultBuilder create() {
      return newInstance();
    }

    public static StrokeResultBuilder newInstance() {
      return new StrokeResultBuilder();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T)e;
    }
  }

  public static StrokeResultBuilder newBuilder() {
    return StrokeResultBuilder.create();
  }

  public static CommonProto$StrokeResultProto parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(inputStream);
  }

  public static CommonProto$StrokeResultProto parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString);
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(
      Throwable e) throws T {
    throw (T)e;
  }

  private CommonProto$StrokeResultProto(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  /**
   * These setters let buildPartial fill the private fields; they touch neither the presence bits
   * nor the cached size.
   */
  public static void setResult(CommonProto$StrokeResultProto proto, int value) {
    proto.result_ = value;
  }

  public static void setStrokeId(CommonProto$StrokeResultProto proto, long value) {
    proto.strokeId_ = value;
  }

  private int bitField0_;
  private int result_;
  private long strokeId_;
  /**
   * Caches for isInitialized and getSerializedSize; -1 means not yet computed.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Reads tags until readTag returns 0 at the end of input; a repeated field keeps its last value,
   * and any tag other than 8 or 16 goes to parseUnknownField, whose false result ends the loop.
   */
  private CommonProto$StrokeResultProto(CodedInputStream codedInputStream,
      ExtensionRegistryLite registryLite) {
    initFields();
    try {
      boolean done = false;
      while (!done) {
        int tag = codedInputStream.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            this.bitField0_ |= 1;
            this.result_ = codedInputStream.readInt32();
            break;
          case 16:
            this.bitField0_ |= 2;
            this.strokeId_ = codedInputStream.readInt64();
            break;
          default:
            if (!parseUnknownField(codedInputStream, registryLite, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException ex) {
      // The partly read message travels on the exception so the builder's mergeFrom can merge it;
      // I/O failures below are wrapped into the same type.
      throw rethrow(ex.setUnfinishedMessage(this));
    } catch (IOException ex) {
      throw rethrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Sits in finally, so it runs even when parsing fails.
      makeExtensionsImmutable();
    }
  }

  private CommonProto$StrokeResultProto(boolean noInit) {}

  /**
   * Returns 0 when absent; hasResult tells an explicit 0 apart.
   */
  public int getResult() {
    return this.result_;
  }

  public static CommonProto$StrokeResultProto getDefaultInstance() {
    return defaultInstance;
  }

  public static CommonProto$StrokeResultProto parseFrom(byte[] byteArray)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteArray);
  }

  private void initFields() {
    this.result_ = 0;
    this.strokeId_ = 0L;
  }

  public static CommonProto$StrokeResultProto parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(inputStream);
  }

  public static CommonProto$StrokeResultProto parseFrom(InputStream inputStream,
      ExtensionRegistryLite registryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(inputStream, registryLite);
  }

  @Override
  public CommonProto$StrokeResultProto getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<CommonProto$StrokeResultProto> getParserForType() {
    return PARSER;
  }

  @Override
  public Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Counts only present fields and caches the total; result 1 and strokeId 300 give 2 bytes for
   * field 1 (tag plus one varint byte) and 3 for field 2 (tag plus two varint bytes), 5 in all,
   * while a negative result costs 10 varint bytes because int32 is sign-extended.
   */
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 1) == 1) {
      size = 0 + CodedOutputStream.computeInt32Size(1, this.result_);
    }
    int total = size;
    if ((this.bitField0_ & 2) == 2) {
      total = size + CodedOutputStream.computeInt64Size(2, this.strokeId_);
    }
    this.memoizedSerializedSize = total;
    return total;
  }

  public static CommonProto$StrokeResultProto parseFrom(ByteString byteString,
      ExtensionRegistryLite registryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString, registryLite);
  }

  @Override
  public StrokeResultBuilder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Bit 1 of bitField0_ marks the result and bit 2 the stroke id; the getters return 0 when a bit
   * is clear.
   */
  public boolean hasResult() {
    return (this.bitField0_ & 0x1) == 1;
  }

  public boolean hasStrokeId() {
    return (this.bitField0_ & 0x2) == 2;
  }

  @Override
  public StrokeResultBuilder toBuilder() {
    return newBuilder(this);
  }

  public long getStrokeId() {
    return this.strokeId_;
  }

  /**
   * Starts from an empty builder and merges, so only present fields are copied over.
   */
  public static StrokeResultBuilder newBuilder(CommonProto$StrokeResultProto strokeResult) {
    return newBuilder().mergeFromProto(strokeResult);
  }

  public static CommonProto$StrokeResultProto parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite registryLite) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(inputStream, registryLite);
  }

  /**
   * The size is computed and cached before writing; fields go out in field-number order, each only
   * when its presence bit is set.
   */
  @Override
  public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    getSerializedSize();
    if ((this.bitField0_ & 1) == 1) {
      codedOutputStream.writeInt32(1, this.result_);
    }
    if ((this.bitField0_ & 2) == 2) {
      codedOutputStream.writeInt64(2, this.strokeId_);
    }
  }

  public static CommonProto$StrokeResultProto parseFrom(byte[] byteArray,
      ExtensionRegistryLite registryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteArray, registryLite);
  }

  public static CommonProto$StrokeResultProto parseFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite registryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(codedInputStream, registryLite);
  }

  /**
   * No field needs checking, so the first call stores 1 and later calls return it.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0) {
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Replaces all presence bits at once; buildPartial passes only bits 1 and 2.
   */
  public static void setBitField0(CommonProto$StrokeResultProto strokeResult, int v) {
    strokeResult.bitField0_ = v;
  }

  public static CommonProto$StrokeResultProto parseFrom(CodedInputStream codedInputStream)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(codedInputStream);
  }
}
