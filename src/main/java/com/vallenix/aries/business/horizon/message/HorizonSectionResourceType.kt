/*
 * Section resource kinds, each tied to a distinct integer from zero through seven, with
 * NO_RESOURCE being zero.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonSectionResourceType(val value: Int) {
    NO_RESOURCE(0),
    SECTION_COCOS(1),
    SECTION_VIDEO(2),
    SECTION_BOSS_PAG(3),
    SECTION_NEW_EXAMINATION_PAG(4),
    SECTION_DISCUSS_INTRODUCTION(5),
    MODULE_CARD_ANIMATE(6),
    SECTION_LABEL_ANIMATE(7)
}
