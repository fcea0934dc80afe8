/*
 * Kinds of individual board command, each carrying a fixed integer value.
 */
package com.vallenix.aries.business.horizon.message

/**
 * Values run from 0 to 26 with no gaps, so each value equals the constant's declaration position;
 * inserting a constant mid-list would break that match.
 */
enum class HorizonBoardCommandType(val value: Int) {
    QUESTION_UNDERLINE(0),
    KEY_POINTS(1),
    SOLVING_STEPS(2),
    SWITCH_PPT(3),
    GGB_COMMAND(4),
    BOARD_WRITING(5),
    PHOTO_COMMAND(6),
    GRAPH_COMMAND(7),
    SVG_COMMAND(8),
    COCOS_COMMAND(9),
    WIPE(10),
    EXPRESSION_COMMAND(11),
    MARK_COMMAND(12),
    HAND_WRITING(13),
    HAND_WRITING_CONTENT_DISPLAY(14),
    DISCUSS_HINT(15),
    DISCUSS_COUNT_DOWN(16),
    SELECT_CAPTAIN_POPUP(17),
    CIRCLE_AREA(18),
    TEACH_AID(19),
    FULL_REAL_KEYNOTE(20),
    CHART(21),
    NAVIGATE_PAGE(22),
    FULL_REAL_KEYNOTE_V2(23),
    MODULE_CARD(24),
    NEXT_MODULE_CARD(25),
    CLASSROOM_SUMMARY(26),
}
