/*
 * Lists the four connection event kinds with their wire numbers and maps numbers back to constants
 * for the message parser. valueOf(int) returns null for any number outside 0 to 3, which the
 * parser uses to drop unrecognized values.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.Internal;

public enum NativeTo2dxAIAgentConnectionEventType implements Internal.EnumLite {
    AI_AGENT_CONNECTION_EVENT_UNKNOWN(0, 0),
    AI_AGENT_CONNECTION_EVENT_CONNECTING(1, 1),
    AI_AGENT_CONNECTION_EVENT_CONNECTED(2, 2),
    AI_AGENT_CONNECTION_EVENT_DISCONNECTED(3, 3);
    
    public static final int AI_AGENT_CONNECTION_EVENT_CONNECTED_VALUE = 2;
    public static final int AI_AGENT_CONNECTION_EVENT_CONNECTING_VALUE = 1;
    public static final int AI_AGENT_CONNECTION_EVENT_DISCONNECTED_VALUE = 3;
    public static final int AI_AGENT_CONNECTION_EVENT_UNKNOWN_VALUE = 0;
    /**
     * Delegates to valueOf, so unknown numbers give null here too.
     */
    private static Internal.EnumLiteMap<NativeTo2dxAIAgentConnectionEventType> internalValueMap = new Internal.EnumLiteMap<NativeTo2dxAIAgentConnectionEventType>() {
        @Override
        public NativeTo2dxAIAgentConnectionEventType findValueByNumber(int number) {
            return NativeTo2dxAIAgentConnectionEventType.valueOf(number);
        }
    };
    private final int value;

    public static Internal.EnumLiteMap<NativeTo2dxAIAgentConnectionEventType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * For example, valueOf(2) gives CONNECTED, while 4 or -1 gives null.
     */
    public static NativeTo2dxAIAgentConnectionEventType valueOf(int number) {
        if (number == 0) {
            return AI_AGENT_CONNECTION_EVENT_UNKNOWN;
        }
        if (number == 1) {
            return AI_AGENT_CONNECTION_EVENT_CONNECTING;
        }
        if (number == 2) {
            return AI_AGENT_CONNECTION_EVENT_CONNECTED;
        }
        if (number != 3) {
            return null;
        }
        return AI_AGENT_CONNECTION_EVENT_DISCONNECTED;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    private NativeTo2dxAIAgentConnectionEventType(int index, int value) {
        // Only the wire number is stored; getNumber returns it, and it matches the _VALUE
        // constants above.
        this.value = value;
    }
}
