/*
 * Lookup table indexed by JamType ordinal that maps GIFTPACK to 1 and NORMAL to 2; unlisted
 * constants keep the default 0.
 */
package app.agenda;

import com.bramenia.tutor.model.common.episode.agenda.JamType;

/** Maps JamType ordinals to switch case numbers. */
public abstract class JamTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[JamType.values().length];

    static {
        $EnumSwitchMapping$0[JamType.GIFTPACK.ordinal()] = 1;
        $EnumSwitchMapping$0[JamType.NORMAL.ordinal()] = 2;
    }
}
