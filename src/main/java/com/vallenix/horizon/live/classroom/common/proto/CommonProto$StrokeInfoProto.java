/*
 * Holds one page number and an ordered list of stroke messages, and converts them to and from the
 * protobuf wire format. Parsing goes through PARSER into a private constructor that reads tags
 * until the input ends. StrokeInfoBuilder collects values, and buildPartial copies them into a new
 * message through the static $setter methods. Once built, the stroke list is shared between
 * builder and message: buildPartial freezes it and clears the builder's ownership bit, so a later
 * builder change must go through ensureStrokeIsMutable, which copies first. Bit 1 of a bit field
 * tracks whether the page number is present, and that bit decides both initialization and whether
 * field 1 is written.
 */
package com.vallenix.horizon.live.classroom.common.proto;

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

import app.proto.StrokeOrBuilder;

public final class CommonProto$StrokeInfoProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class StrokeInfoProtoMarker {
    }


  /**
   * Every static parseFrom and parseDelimitedFrom overload, and the builder's mergeFrom, delegate
   * to this parser; parsePartialFrom skips the required-field check, which the AbstractParser
   * parseFrom wrappers run afterwards.
   */
  public static Parser<CommonProto$StrokeInfoProto> PARSER = new AbstractParser<CommonProto$StrokeInfoProto>() {
    @Override
    public CommonProto$StrokeInfoProto parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new CommonProto$StrokeInfoProto(input, extensionRegistry, null);
    }
  };

  /**
   * The parse switch uses the tags that follow from these numbers: 1<<3|0 = 8 for the varint page
   * id and 2<<3|2 = 18 for each length-delimited stroke.
   */
  public static final int PAGE_ID_FIELD_NUMBER = 1;
  public static final int STROKE_FIELD_NUMBER = 2;
  /**
   * Shared empty instance built by the no-init constructor; mergeFromProto compares against it by
   * identity and skips the merge.
   */
  private static final CommonProto$StrokeInfoProto defaultInstance;

  static {
    defaultInstance = new CommonProto$StrokeInfoProto(true);
    defaultInstance.initFields();
  }

  private static final long serialVersionUID = 0L;

  public CommonProto$StrokeInfoProto(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry, StrokeInfoProtoMarker marker) {
    this(input, extensionRegistry);
  }

  /**
   * The answer is cached in memoizedIsInitialized, where -1 means not yet computed, 0 false and 1
   * true; the message is complete only when the page id is present and every stroke also reports
   * itself initialized.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!hasPageId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getStrokeCount(); i++) {
      if (!getStroke(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable)
      throws T {
    throw (T) throwable;
  }

  /**
   * Skips field setup; the static block calls initFields on the default instance right after.
   */
  private CommonProto$StrokeInfoProto(boolean noInit) { }

  public static CommonProto$StrokeInfoProto getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Parser<CommonProto$StrokeInfoProto> getParserForType() {
    return PARSER;
  }

  public static CommonProto$StrokeInfoProto parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  @Override
  public CommonProto$StrokeInfoProto getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Bit 1 marks that a page id was read or set; the stroke list needs no bit because an empty list
   * means absent.
   */
  private int bitField0_;
  public boolean hasPageId() {
    return ((bitField0_ & 1) == 1);
  }

  /**
   * These static accessors let the builder reach private fields: mergeFromProto reads the list
   * here, and buildPartial writes pageId_, stroke_ and bitField0_ through the setters below.
   */
  public static List getStrokeList$getter(CommonProto$StrokeInfoProto instance) {
    return instance.stroke_;
  }

  /**
   * Returns 0 when the page id is absent, so hasPageId is needed to tell an explicit 0 apart.
   */
  public int getPageId() {
    return pageId_;
  }

  public static StrokeInfoBuilder newBuilder() {
    return StrokeInfoBuilder.create();
  }

  public static void setBitField0$setter(CommonProto$StrokeInfoProto instance, int value) {
    instance.bitField0_ = value;
  }

  public static CommonProto$StrokeInfoProto parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static void setPageId$setter(CommonProto$StrokeInfoProto instance, int value) {
    instance.pageId_ = value;
  }

  public static void setStrokeList$setter(CommonProto$StrokeInfoProto instance, List value) {
    instance.stroke_ = value;
  }

  private int pageId_;
  private List<CommonProto$StrokeProto> stroke_;
  /**
   * Reads tag and value pairs until readTag returns 0 at the end of input; strokes are appended in
   * wire order and unrecognised tags go to parseUnknownField.
   */
  private CommonProto$StrokeInfoProto(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // Defaults must be in place first, since any field missing from the input keeps them.
    initFields();
    // Local bit 2 records that stroke_ now points at a fresh ArrayList owned by this constructor
    // rather than the shared empty list.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The default branch comes before the numbered cases, but Java dispatches by value, so
          // this order has no effect; parseUnknownField returning false ends parsing.
          default: {
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // A repeated field 1 overwrites the earlier value, so the last one wins.
            bitField0_ |= 1;
            pageId_ = input.readInt32();
            break;
          }
          case 18: {
            // The list is created on the first stroke only, so a message without strokes keeps the
            // empty list.
            if ((mutable_bitField0_ & 2) != 2) {
              stroke_ = new ArrayList<CommonProto$StrokeProto>();
              mutable_bitField0_ |= 2;
            }
            stroke_.add(input.readMessage(CommonProto$StrokeProto.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached so callers such as the builder's mergeFrom can still
      // merge what was read; rethrow always throws, and the outer throw only ends this path.
      throw rethrow(e.setUnfinishedMessage(this));
    } catch(IOException e ) {
      // Plain I/O failures are wrapped so callers see one exception type, also carrying the
      // partial message.
      throw rethrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Runs on success and failure alike, so even an unfinished message holds an unmodifiable
      // stroke list.
      if ((mutable_bitField0_ & 2) == 2) {
        stroke_ = Collections.unmodifiableList(stroke_);
      }
      makeExtensionsImmutable();
    }
  }

  /**
   * Defaults are page id 0 and the immutable empty stroke list.
   */
  private void initFields() {
    pageId_ = 0;
    stroke_ = Collections.<CommonProto$StrokeProto>emptyList();
  }

  /**
   * Throws IndexOutOfBoundsException for any index outside 0 to getStrokeCount minus 1.
   */
  public CommonProto$StrokeProto getStroke(int index) {
    return stroke_.get(index);
  }

  public static CommonProto$StrokeInfoProto parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  /**
   * Cached after the first call, with -1 meaning not yet computed; for example, page id 5 costs 1
   * tag byte plus 1 varint byte, 2 in total, and each stroke adds its tag byte, its length varint
   * and its own size.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += CodedOutputStream.computeInt32Size(1, pageId_);
    }
    for (int i = 0; i < stroke_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, stroke_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public int getStrokeCount() {
    return stroke_.size();
  }

  /**
   * Returns the list itself; lists set by parsing or buildPartial are unmodifiable, so callers
   * cannot add to them.
   */
  public List<CommonProto$StrokeProto> getStrokeList() {
    return stroke_;
  }

  public StrokeOrBuilder getStrokeOrBuilder(int index) {
    return stroke_.get(index);
  }

  /**
   * Same list as getStrokeList, typed as the read-only interface view.
   */
  public List<? extends StrokeOrBuilder> getStrokeOrBuilderList() {
    return stroke_;
  }

  /**
   * Caches for isInitialized and getSerializedSize; -1 means not yet computed.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Mutable counterpart with public fields; in bitField0, bit 1 marks page id presence and bit 2
   * means stroke is an ArrayList this builder may change in place.
   */
  public static final class StrokeInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public int bitField0;
    public int pageId;
    public boolean hasPageId() {
      return ((bitField0 & 1) == 1);
    }

    public CommonProto$StrokeProto getStroke(int index) {
      return (CommonProto$StrokeProto) stroke.get(index);
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
      return mergeFromProto((CommonProto$StrokeInfoProto) other);
    }

    /**
     * Merging the default instance does nothing; a set page id overwrites the builder's, and
     * strokes are appended, so a builder with 2 strokes merged with a message holding 3 ends with
     * 5 in order.
     */
    public StrokeInfoBuilder mergeFromProto(CommonProto$StrokeInfoProto other) {
      if (other == CommonProto$StrokeInfoProto.getDefaultInstance()) return this;
      if (other.hasPageId()) {
        setPageId(other.getPageId());
      }
      if (!CommonProto$StrokeInfoProto.getStrokeList$getter(other).isEmpty()) {
        // An empty builder adopts the other message's list without copying and clears bit 2, so
        // the first change must copy it through ensureStrokeIsMutable.
        if (stroke.isEmpty()) {
          stroke = CommonProto$StrokeInfoProto.getStrokeList$getter(other);
          bitField0 = (bitField0 & ~2);
        } else {
          ensureStrokeIsMutable();
          stroke.addAll(CommonProto$StrokeInfoProto.getStrokeList$getter(other));
        }
      }
      return this;
    }

    public static StrokeInfoBuilder create() {
      return newInstance();
    }

    public static StrokeInfoBuilder newInstance() {
      return new StrokeInfoBuilder();
    }

    /**
     * Whatever was parsed, even an unfinished message taken from the exception, is merged in the
     * finally block before the exception leaves.
     */
    @Override
    public StrokeInfoBuilder mergeFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      CommonProto$StrokeInfoProto parsedMessage = null;
      try {
        parsedMessage = CommonProto$StrokeInfoProto.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (CommonProto$StrokeInfoProto) e.getUnfinishedMessage();
        throw rethrow(e);
      } finally {
        if (parsedMessage != null) {
          mergeFromProto(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Skips the required-field check; pageId is copied even when unset, but only its presence bit
     * decides whether it is written.
     */
    @Override
    public CommonProto$StrokeInfoProto buildPartial() {
      CommonProto$StrokeInfoProto result = new CommonProto$StrokeInfoProto(this, null);
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) == 1) to_bitField0_ |= 1;
      CommonProto$StrokeInfoProto.setPageId$setter(result, pageId);
      // Freezing the list and dropping ownership lets the message and builder share one list; a
      // later builder change copies it first instead of altering the message's strokes.
      if ((bitField0 & 2) == 2) {
        stroke = Collections.unmodifiableList(stroke);
        bitField0 = (bitField0 & ~2);
      }
      CommonProto$StrokeInfoProto.setStrokeList$setter(result, stroke);
      CommonProto$StrokeInfoProto.setBitField0$setter(result, to_bitField0_);
      return result;
    }

    public int getStrokeCount() {
      return stroke.size();
    }

    /**
     * Returns the builder to the state of a new one: page id 0 and unset, and the empty immutable
     * list with the ownership bit cleared.
     */
    @Override
    public StrokeInfoBuilder clear() {
      super.clear();
      this.pageId = 0;
      this.bitField0 = (this.bitField0 & ~1);
      this.stroke = Collections.<CommonProto$StrokeProto>emptyList();
      this.bitField0 = (this.bitField0 & ~2);
      return this;
    }

    /**
     * Copies by way of buildPartial, so the clone and this builder share the frozen stroke list
     * until one of them copies it.
     */
    @Override
    public StrokeInfoBuilder clone() {
      return newInstance().mergeFromProto(buildPartial());
    }

    @Override
    public CommonProto$StrokeInfoProto getDefaultInstanceForType() {
      return CommonProto$StrokeInfoProto.getDefaultInstance();
    }

    /**
     * Sets presence bit 1 even for 0, so an explicit 0 is still written and satisfies
     * isInitialized.
     */
    public StrokeInfoBuilder setPageId(int value) {
      bitField0 |= 1;
      this.pageId = value;
      return this;
    }

    /**
     * Copies the current list into a new ArrayList on the first change after a list was adopted or
     * frozen; while bit 2 is set it does nothing.
     */
    public final void ensureStrokeIsMutable() {
      if ((bitField0 & 2) != 2) {
        stroke = new ArrayList<CommonProto$StrokeProto>(stroke);
        bitField0 |= 2;
      }
    }

    /**
     * Throws the library's uninitialized-message exception when the page id is missing or any
     * stroke is incomplete; buildPartial skips this check.
     */
    @Override
    public CommonProto$StrokeInfoProto build() {
      CommonProto$StrokeInfoProto result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Same rules as the message's check but not cached, because builder fields can change between
     * calls.
     */
    @Override
    public final boolean isInitialized() {
      if (!hasPageId()) {

        return false;
      }
      for (int i = 0; i < getStrokeCount(); i++) {
        if (!getStroke(i).isInitialized()) {

          return false;
        }
      }
      return true;
    }

    /**
     * Starts as the shared immutable empty list; the raw type is why getStroke casts each element.
     */
    public List stroke = Collections.<CommonProto$StrokeProto>emptyList();
    public StrokeInfoBuilder() {
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable)
        throws T {
      throw (T) throwable;
    }
  }

  public static CommonProto$StrokeInfoProto parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static CommonProto$StrokeInfoProto parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  private CommonProto$StrokeInfoProto(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  /**
   * buildPartial calls this with a null marker and fills the fields afterwards through the static
   * setters.
   */
  public CommonProto$StrokeInfoProto(GeneratedMessageLite.Builder builder, StrokeInfoProtoMarker marker) {
    this(builder);
  }

  public static CommonProto$StrokeInfoProto parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }

  @Override
  public StrokeInfoBuilder toBuilder() {
    return newBuilder(this);
  }

  /**
   * Starts from an empty builder and merges, so the new builder adopts the prototype's stroke list
   * without copying.
   */
  public static StrokeInfoBuilder newBuilder(CommonProto$StrokeInfoProto prototype) {
    return newBuilder().mergeFromProto(prototype);
  }

  @Override
  public Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  public StrokeInfoBuilder newBuilderForType() {
    return newBuilder();
  }

  public static CommonProto$StrokeInfoProto parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static CommonProto$StrokeInfoProto parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static CommonProto$StrokeInfoProto parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Sizes are computed and cached first; fields go out in field-number order, the page id only
   * when present, then each stroke as length-delimited field 2.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if (((bitField0_ & 1) == 1)) {
      output.writeInt32(1, pageId_);
    }
    for (int i = 0; i < stroke_.size(); i++) {
      output.writeMessage(2, stroke_.get(i));
    }
  }

  public static CommonProto$StrokeInfoProto parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
}
