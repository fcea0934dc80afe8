/*
 * Holds two optional strings, key and value, and converts them to and from the protobuf lite wire
 * format. Each string is stored as an Object that is either a String or the raw ByteString read
 * from input, and the getters switch the stored form lazily: getKey and getValue decode to text,
 * while getKeyBytes and getValueBytes encode to bytes. Presence bits in bitField0_ (1 for key, 2
 * for value) decide what the has methods report and what writeTo and getSerializedSize emit. The
 * nested Builder copies the stored objects unchanged, through the static raw accessors, in both
 * buildPartial and mergeMessage.
 */
package proto.horizon.bridge.common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import support.HorizonResourceParamOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.InputStream;

public final class HorizonResourceParam extends GeneratedMessageLite implements HorizonResourceParamOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ResourceParamMarker {
    }

	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;
	public static Parser<HorizonResourceParam> PARSER = new AbstractParser<HorizonResourceParam>() {
		public HorizonResourceParam parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			return new HorizonResourceParam(stream, registry, (ResourceParamMarker)null);
		}
	};
	public static final int KEY_FIELD_NUMBER = 1;
	/**
	 * Either a String or a ByteString; getKey and getKeyBytes each replace it with the form they
	 * return.
	 */
	private Object key_;
	public static final int VALUE_FIELD_NUMBER = 2;
	private Object value_;
	private int bitField0_;
	private static final HorizonResourceParam defaultInstance = new HorizonResourceParam(true);
	private static final long serialVersionUID = 0L;

	private void initFields() {
		this.key_ = "";
		this.value_ = "";
	}

	public HorizonResourceParam(CodedInputStream stream, ExtensionRegistryLite registry, ResourceParamMarker marker) throws InvalidProtocolBufferException {
		this(stream, registry);
	}

	private HorizonResourceParam(GeneratedMessageLite.Builder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public HorizonResourceParam(GeneratedMessageLite.Builder builder, ResourceParamMarker marker) {
		this(builder);
	}

	/**
	 * Used only for defaultInstance; the flag is ignored and initFields is not called here, so
	 * both fields start as null.
	 */
	private HorizonResourceParam(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public static HorizonResourceParam getDefaultInstance() {
		return defaultInstance;
	}

	public HorizonResourceParam getDefaultInstanceForType() {
		return defaultInstance;
	}

	private HorizonResourceParam(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.initFields();
		boolean done = false;

		try {
			while(!done) {
				// Both fields are length-delimited (wire type 2), so field 1 arrives as tag 1 << 3
				// | 2 = 10 and field 2 as 18.
				int tag = stream.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					this.bitField0_ |= 1;
					// Stored as raw bytes with no UTF-8 check; decoding waits until getKey is
					// called.
					this.key_ = stream.readBytes();
					break;
				case 18:
					this.bitField0_ |= 2;
					this.value_ = stream.readBytes();
					break;
				default:
					if (!this.parseUnknownField(stream, registry, tag)) {
						done = true;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partial message carries whatever key or value was read before the error, and
			// Builder.mergeFrom merges it.
			throw sneakyThrow(e.setUnfinishedMessage(this));
		} catch (IOException e) {
			throw sneakyThrow((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
		} finally {
			this.makeExtensionsImmutable();
		}

	}

	public Parser<HorizonResourceParam> getParserForType() {
		return PARSER;
	}

	public boolean hasKey() {
		return (this.bitField0_ & 1) == 1;
	}

	public String getKey() {
		Object ref = this.key_;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bytes = (ByteString)ref;
			String text = bytes.toStringUtf8();
			// The bytes are replaced only by valid UTF-8 text. Otherwise the bytes stay stored, so
			// writeTo emits them unchanged, and each call decodes again, with toStringUtf8
			// substituting invalid sequences.
			if (bytes.isValidUtf8()) {
				this.key_ = text;
			}

			return text;
		}
	}

	public ByteString getKeyBytes() {
		Object ref = this.key_;
		if (ref instanceof String) {
			// Encodes and caches the bytes, so a later getKey must decode again; getSerializedSize
			// and writeTo both go through this method.
			ByteString bytes = ByteString.copyFromUtf8((String)ref);
			this.key_ = bytes;
			return bytes;
		} else {
			return (ByteString)ref;
		}
	}

	public boolean hasValue() {
		return (this.bitField0_ & 2) == 2;
	}

	public String getValue() {
		Object ref = this.value_;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bytes = (ByteString)ref;
			String text = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.value_ = text;
			}

			return text;
		}
	}

	public ByteString getValueBytes() {
		Object ref = this.value_;
		if (ref instanceof String) {
			ByteString bytes = ByteString.copyFromUtf8((String)ref);
			this.value_ = bytes;
			return bytes;
		} else {
			return (ByteString)ref;
		}
	}

	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == -1) {
			// There are no required fields; the first check stores 1 and returns true.
			this.memoizedIsInitialized = 1;
			return true;
		} else {
			return isInitialized == 1;
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size first; the value is unused here, but the call also converts
		// any present field to ByteString form.
		this.getSerializedSize();
		if ((this.bitField0_ & 1) == 1) {
			output.writeBytes(1, this.getKeyBytes());
		}

		if ((this.bitField0_ & 2) == 2) {
			output.writeBytes(2, this.getValueBytes());
		}

	}

	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if ((this.bitField0_ & 1) == 1) {
				// computeBytesSize is tag + length varint + payload: key "ab" takes 1 + 1 + 2 = 4
				// bytes.
				size += CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
			}

			if ((this.bitField0_ & 2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, this.getValueBytes());
			}

			// The size is never recomputed, so the static setters below must run before the first
			// size call, as buildPartial does on its fresh result.
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	public Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static HorizonResourceParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HorizonResourceParam parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, registry);
	}

	public static HorizonResourceParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HorizonResourceParam parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, registry);
	}

	public static HorizonResourceParam parseFrom(InputStream input) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HorizonResourceParam parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, registry);
	}

	public static HorizonResourceParam parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static HorizonResourceParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, registry);
	}

	public static HorizonResourceParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HorizonResourceParam parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, registry);
	}

	// Raw field accessors used by the Builder.
	public static Object getKeyRaw(HorizonResourceParam param) {
		return param.key_;
	}

	public static Object getValueRaw(HorizonResourceParam param) {
		return param.value_;
	}

	public static void setBitField(HorizonResourceParam param, int bitField) {
		param.bitField0_ = bitField;
	}

	public static void setKey(HorizonResourceParam param, Object key) {
		param.key_ = key;
	}

	public static void setValue(HorizonResourceParam param, Object value) {
		param.value_ = value;
	}

	public static Builder newBuilder() {
		return HorizonResourceParam.Builder.createBuilder();
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder(HorizonResourceParam prototype) {
		return newBuilder().mergeMessage(prototype);
	}

	public Builder toBuilder() {
		return newBuilder(this);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// Sets the default instance's key_ and value_ from null to empty strings; without this,
		// getKey on a null field would fail in the ByteString branch.
		defaultInstance.initFields();
	}

	public static final class Builder extends GeneratedMessageLite.Builder implements HorizonResourceParamOrBuilder {
		public int bitField0_;
		/**
		 * Holds a String or a ByteString, shared as is with messages built from or merged into
		 * this builder.
		 */
		public Object key_;
		public Object value_;

		public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
			return this.mergeMessage((HorizonResourceParam)message);
		}

		public Builder() {
			this.key_ = "";
			this.value_ = "";
			this.maybeForceBuilderInitialization();
		}

		private void maybeForceBuilderInitialization() {
		}

		public static Builder createBuilder() {
			return create();
		}

		public static Builder create() {
			return new Builder();
		}

		public Builder clear() {
			super.clear();
			this.key_ = "";
			// -2 and -3 are ~1 and ~2, clearing the key and value presence bits.
			this.bitField0_ &= -2;
			this.value_ = "";
			this.bitField0_ &= -3;
			return this;
		}

		public Builder clone() {
			// The copy goes through a built message, so only fields whose bits are set reach the
			// clone.
			return create().mergeMessage(this.buildPartial());
		}

		public HorizonResourceParam getDefaultInstanceForType() {
			return HorizonResourceParam.getDefaultInstance();
		}

		public HorizonResourceParam build() {
			HorizonResourceParam result = this.buildPartial();
			// isInitialized returns true for every instance of this type, so build returns what
			// buildPartial does.
			if (!result.isInitialized()) {
				throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
			} else {
				return result;
			}
		}

		public HorizonResourceParam buildPartial() {
			HorizonResourceParam result = new HorizonResourceParam(this, (ResourceParamMarker)null);
			int fromBits = this.bitField0_;
			int toBits = 0;
			// Both objects are copied whether or not their bit is set, and the bits alone decide
			// presence. For example, builder bits 2 give a result with only value present.
			if ((fromBits & 1) == 1) {
				toBits = 0 | 1;
			}

			HorizonResourceParam.setKey(result, this.key_);
			if ((fromBits & 2) == 2) {
				toBits |= 2;
			}

			HorizonResourceParam.setValue(result, this.value_);
			// Bits are set last, on an instance whose size cache is still -1.
			HorizonResourceParam.setBitField(result, toBits);
			return result;
		}

		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
			HorizonResourceParam unfinished = null;

			try {
				HorizonResourceParam parsed = HorizonResourceParam.PARSER.parsePartialFrom(input, registry);
				if (parsed != null) {
					this.mergeMessage(parsed);
				}

				return this;
			} catch (InvalidProtocolBufferException e) {
				unfinished = (HorizonResourceParam)e.getUnfinishedMessage();
				throw sneakyThrow(e);
			} finally {
				if (unfinished != null) {
					// Fields read before a parse error are merged here before the exception
					// leaves, so the builder keeps them.
					this.mergeMessage(unfinished);
				}

			}
		}

		public Builder mergeMessage(HorizonResourceParam other) {
			// The shared default has no bits set, so merging it would change nothing.
			if (other == HorizonResourceParam.getDefaultInstance()) {
				return this;
			} else {
				// Presence decides, not content: an explicitly set empty key still overwrites the
				// builder's key. The stored object is taken without decoding, so raw bytes stay
				// bytes.
				if (other.hasKey()) {
					this.bitField0_ |= 1;
					this.key_ = HorizonResourceParam.getKeyRaw(other);
				}

				if (other.hasValue()) {
					this.bitField0_ |= 2;
					this.value_ = HorizonResourceParam.getValueRaw(other);
				}

				return this;
			}
		}

		public final boolean isInitialized() {
			// There are no required fields, so every builder state can be built.
			return true;
		}

		// Rethrows a checked exception without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

	}
}
