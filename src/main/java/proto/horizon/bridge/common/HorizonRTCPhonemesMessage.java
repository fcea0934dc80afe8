/*
 * Holds three optional 32-bit integers, role, action and duration, and converts them to and from
 * the protobuf lite wire format. Each field has a presence bit in bitField0_ (1, 2 and 4). The bit
 * is set only when the field is read from input or set on a Builder, and writeTo and
 * getSerializedSize emit only fields whose bit is set. Messages are read by PARSER, which runs the
 * stream constructor, or assembled by the nested Builder, whose buildPartial copies values and
 * bits into a fresh instance through the static setters. A shared default instance with all fields
 * zero and no bits set is returned by getDefaultInstance and skipped by mergeMessage.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.InputStream;

public final class HorizonRTCPhonemesMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class RTCPhonemesMessageMarker {
    }

	/**
	 * Cache for isInitialized: -1 until first asked, then 1; only those two values are ever
	 * stored.
	 */
	private byte memoizedIsInitialized;
	/**
	 * Byte count cached by getSerializedSize, -1 until first computed and never recomputed
	 * afterwards.
	 */
	private int memoizedSerializedSize;
	public static Parser<HorizonRTCPhonemesMessage> PARSER = new AbstractParser<HorizonRTCPhonemesMessage>() {
		public HorizonRTCPhonemesMessage parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			// All decoding happens in the stream constructor; a read error comes out as
			// InvalidProtocolBufferException carrying the partly filled message.
			return new HorizonRTCPhonemesMessage(stream, registry, (RTCPhonemesMessageMarker)null);
		}
	};
	public static final int ROLE_FIELD_NUMBER = 1;
	private int role_;
	public static final int ACTION_FIELD_NUMBER = 2;
	private int action_;
	public static final int DURATION_FIELD_NUMBER = 3;
	private int duration_;
	/**
	 * Presence bits: 1 for role, 2 for action, 4 for duration. A field whose bit is clear still
	 * returns its stored value (0 unless set) but is left out of the encoding.
	 */
	private int bitField0_;
	/**
	 * Built with the constructor that skips parsing; its fields are set by the static block at the
	 * end of the class, which runs after this initializer.
	 */
	private static final HorizonRTCPhonemesMessage defaultInstance = new HorizonRTCPhonemesMessage(true);
	private static final long serialVersionUID = 0L;

	private void initFields() {
		this.role_ = 0;
		this.action_ = 0;
		this.duration_ = 0;
	}

	public HorizonRTCPhonemesMessage(CodedInputStream stream, ExtensionRegistryLite registry, RTCPhonemesMessageMarker marker) throws InvalidProtocolBufferException {
		this(stream, registry);
	}

	private HorizonRTCPhonemesMessage(GeneratedMessageLite.Builder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public HorizonRTCPhonemesMessage(GeneratedMessageLite.Builder builder, RTCPhonemesMessageMarker marker) {
		this(builder);
	}

	/**
	 * Used only for defaultInstance; the flag is ignored.
	 */
	private HorizonRTCPhonemesMessage(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public static HorizonRTCPhonemesMessage getDefaultInstance() {
		return defaultInstance;
	}

	public HorizonRTCPhonemesMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	private HorizonRTCPhonemesMessage(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.initFields();
		boolean done = false;

		try {
			while(!done) {
				// readTag packs the field number and wire type as number << 3 | type, and returns
				// 0 at end of input. All three fields are varints (type 0), giving tags 8, 16 and
				// 24; for example action is 2 << 3 | 0 = 16.
				int tag = stream.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						this.bitField0_ |= 1;
						this.role_ = stream.readInt32();
						break;
					case 16:
						this.bitField0_ |= 2;
						this.action_ = stream.readInt32();
						break;
					case 24:
						this.bitField0_ |= 4;
						this.duration_ = stream.readInt32();
						break;
					default:
						// Any other field is skipped; parseUnknownField returns false on an
						// end-group tag, which also ends the loop.
						if (!this.parseUnknownField(stream, registry, tag)) {
							done = true;
						}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// sneakyThrow throws by itself; its RuntimeException return type only lets the throw
			// statement compile. Builder.mergeFrom merges the partial message attached here before
			// rethrowing.
			throw sneakyThrow(e.setUnfinishedMessage(this));
		} catch (IOException e) {
			// Other I/O failures are rewrapped, so this path also surfaces as
			// InvalidProtocolBufferException with the partial message attached.
			throw sneakyThrow((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
		} finally {
			this.makeExtensionsImmutable();
		}

	}

	public Parser<HorizonRTCPhonemesMessage> getParserForType() {
		return PARSER;
	}

	public boolean hasRole() {
		return (this.bitField0_ & 1) == 1;
	}

	public int getRole() {
		return this.role_;
	}

	public boolean hasAction() {
		return (this.bitField0_ & 2) == 2;
	}

	public int getAction() {
		return this.action_;
	}

	public boolean hasDuration() {
		return (this.bitField0_ & 4) == 4;
	}

	public int getDuration() {
		return this.duration_;
	}

	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		// There are no required fields, so the first check always succeeds and stores 1.
		if (isInitialized == -1) {
			this.memoizedIsInitialized = 1;
			return true;
		} else {
			return isInitialized == 1;
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before any bytes are written; the returned value is not
		// used here.
		this.getSerializedSize();
		if ((this.bitField0_ & 1) == 1) {
			output.writeInt32(1, this.role_);
		}

		if ((this.bitField0_ & 2) == 2) {
			output.writeInt32(2, this.action_);
		}

		if ((this.bitField0_ & 4) == 4) {
			output.writeInt32(3, this.duration_);
		}

	}

	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if ((this.bitField0_ & 1) == 1) {
				// computeInt32Size counts the one-byte tag plus the varint. Role 5 takes 1 + 1 = 2
				// bytes, while a negative value is sign-extended to 10 varint bytes, 11 in all.
				size += CodedOutputStream.computeInt32Size(1, this.role_);
			}

			if ((this.bitField0_ & 2) == 2) {
				size += CodedOutputStream.computeInt32Size(2, this.action_);
			}

			if ((this.bitField0_ & 4) == 4) {
				size += CodedOutputStream.computeInt32Size(3, this.duration_);
			}

			// The cache is never cleared, so the static setters below must not change a message
			// after its size has been taken; buildPartial calls them only on a fresh instance.
			this.memoizedSerializedSize = size;
			return size;
		}
	}

	public Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public static HorizonRTCPhonemesMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HorizonRTCPhonemesMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, registry);
	}

	public static HorizonRTCPhonemesMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HorizonRTCPhonemesMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, registry);
	}

	public static HorizonRTCPhonemesMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HorizonRTCPhonemesMessage parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, registry);
	}

	public static HorizonRTCPhonemesMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static HorizonRTCPhonemesMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, registry);
	}

	public static HorizonRTCPhonemesMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static HorizonRTCPhonemesMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, registry);
	}

	// Field setters used by Builder.buildPartial().
	public static void setAction(HorizonRTCPhonemesMessage message, int action) {
		message.action_ = action;
	}

	public static void setBitField(HorizonRTCPhonemesMessage message, int bitField) {
		message.bitField0_ = bitField;
	}

	public static void setDuration(HorizonRTCPhonemesMessage message, int duration) {
		message.duration_ = duration;
	}

	public static void setRole(HorizonRTCPhonemesMessage message, int role) {
		message.role_ = role;
	}

	public static Builder newBuilder() {
		return HorizonRTCPhonemesMessage.Builder.createBuilder();
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder(HorizonRTCPhonemesMessage prototype) {
		// Copies only the fields present in prototype into a new Builder.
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
		// Runs after the defaultInstance initializer above and sets its fields to their zero
		// defaults.
		defaultInstance.initFields();
	}

	public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
		/**
		 * Same bit layout as the message: 1 role, 2 action, 4 duration.
		 */
		public int bitField0_;
		public int role_;
		public int action_;
		public int duration_;

		public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
			return this.mergeMessage((HorizonRTCPhonemesMessage)message);
		}

		public Builder() {
			this.role_ = 0;
			this.action_ = 0;
			this.duration_ = 0;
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
			this.role_ = 0;
			// -2, -3 and -5 are ~1, ~2 and ~4, so each line clears exactly one presence bit.
			this.bitField0_ &= -2;
			this.action_ = 0;
			this.bitField0_ &= -3;
			this.duration_ = 0;
			this.bitField0_ &= -5;
			return this;
		}

		public Builder clone() {
			// The copy goes through a built message, so only fields with presence bits carry over
			// to the clone.
			return create().mergeMessage(this.buildPartial());
		}

		public HorizonRTCPhonemesMessage getDefaultInstanceForType() {
			return HorizonRTCPhonemesMessage.getDefaultInstance();
		}

		public HorizonRTCPhonemesMessage build() {
			HorizonRTCPhonemesMessage result = this.buildPartial();
			if (!result.isInitialized()) {
				// isInitialized returns true for every instance of this type, so build returns the
				// same result as buildPartial.
				throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
			} else {
				return result;
			}
		}

		public HorizonRTCPhonemesMessage buildPartial() {
			HorizonRTCPhonemesMessage result = new HorizonRTCPhonemesMessage(this, (RTCPhonemesMessageMarker)null);
			int fromBits = this.bitField0_;
			int toBits = 0;
			// Values are copied whether or not their bit is set; only the bits decide what the has
			// methods report and what gets written. For example, builder bits 5 give result bits
			// 5: role and duration present, action absent.
			if ((fromBits & 1) == 1) {
				toBits = 0 | 1;
			}

			HorizonRTCPhonemesMessage.setRole(result, this.role_);
			if ((fromBits & 2) == 2) {
				toBits |= 2;
			}

			HorizonRTCPhonemesMessage.setAction(result, this.action_);
			if ((fromBits & 4) == 4) {
				toBits |= 4;
			}

			HorizonRTCPhonemesMessage.setDuration(result, this.duration_);
			// Bits go in last, on an instance whose size cache is still -1.
			HorizonRTCPhonemesMessage.setBitField(result, toBits);
			return result;
		}

		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
			HorizonRTCPhonemesMessage unfinished = null;

			try {
				HorizonRTCPhonemesMessage parsed = HorizonRTCPhonemesMessage.PARSER.parsePartialFrom(input, registry);
				if (parsed != null) {
					// A successful parse overwrites only the fields the input contained.
					this.mergeMessage(parsed);
				}

				return this;
			} catch (InvalidProtocolBufferException e) {
				unfinished = (HorizonRTCPhonemesMessage)e.getUnfinishedMessage();
				throw sneakyThrow(e);
			} finally {
				if (unfinished != null) {
					// On failure, the fields read before the error are merged here before the
					// exception leaves, so the builder keeps them. Input holding role and then a
					// truncated action keeps role.
					this.mergeMessage(unfinished);
				}

			}
		}

		public Builder setRole(int role) {
			this.bitField0_|= 1;
			this.role_ = role;
			return this;
		}

		public Builder setAction(int action) {
			this.bitField0_ |= 2;
			this.action_ = action;
			return this;
		}

		public Builder setDuration(int duration) {
			this.bitField0_|= 4;
			this.duration_ = duration;
			return this;
		}

		public Builder mergeMessage(HorizonRTCPhonemesMessage src) {
			// Identity check: the shared default has no bits set, so merging it would change
			// nothing.
			if (src == HorizonRTCPhonemesMessage.getDefaultInstance()) {
				return this;
			} else {
				// Presence decides, not value: a source whose role was explicitly set to 0 still
				// overwrites the builder's role and sets its bit.
				if (src.hasRole()) {
					this.setRole(src.getRole());
				}

				if (src.hasAction()) {
					this.setAction(src.getAction());
				}

				if (src.hasDuration()) {
					this.setDuration(src.getDuration());
				}

				return this;
			}
		}

		public final boolean isInitialized() {
			// There are no required fields, so any builder state can be built.
			return true;
		}

		// Rethrows a checked exception without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

	}
}
