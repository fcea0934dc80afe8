/*
 * Builds a switch lookup table indexed by JamAgendaPhase ordinal, giving the five listed phases
 * case numbers 1 to 5.
 */
package app.agenda;

import com.bramenia.tutor.model.common.episode.agenda.JamAgendaPhase;

/** Maps JamAgendaPhase ordinals to switch case numbers. */
public abstract class JamAgendaPhaseWhenMappings {
    /**
     * Sized by values().length, so any constant not set below keeps 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[JamAgendaPhase.values().length];

    static {
        $EnumSwitchMapping$0[JamAgendaPhase.NEW.ordinal()] = 1;
        $EnumSwitchMapping$0[JamAgendaPhase.OPENED.ordinal()] = 2;
        $EnumSwitchMapping$0[JamAgendaPhase.ONGOING.ordinal()] = 3;
        $EnumSwitchMapping$0[JamAgendaPhase.COMPLETED.ordinal()] = 4;
        $EnumSwitchMapping$0[JamAgendaPhase.UNKNOWN.ordinal()] = 5;
    }
}
