/*
 * Maps an integer to the first message type entry whose value equals it, scanning entries in order
 * and falling back to UNKNOWN when none match.
 */
package app.horizon;

import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType;

public abstract class HorizonMessageLookup {

    public static final HorizonDownwardMessageType fromValue(int value) {
        HorizonDownwardMessageType match = null;
        for (HorizonDownwardMessageType entry : HorizonDownwardMessageType.getEntries()) {
            if (entry.getValue() == value) {
                match = entry;
                break;
            }
        }
        HorizonDownwardMessageType entry = match;
        return (entry == null) ? HorizonDownwardMessageType.UNKNOWN : entry;
    }
}
