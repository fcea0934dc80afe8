/*
 * Holds named int values as public static fields of a class that is never instantiated. Other code
 * reads them by field name, and because none is final, any code can also reassign them at runtime.
 */
package app.bridge2;

/**
 * Abstract only blocks direct instantiation, and all members are static, so no instance is needed.
 * Since the fields are not final, they are not constant expressions. A read compiles to a live
 * field access rather than an inlined number, and the fields cannot serve as switch case labels or
 * annotation values.
 */
public abstract class ColorRes {
    /**
     * Values are not dense. This field and the next two take 2131034768, 2131034769 and
     * 2131034770, then material_deep_teal_200 jumps to 2131034772, so no field here holds
     * 2131034771. Lookups work by name; arithmetic on a neighbour's value can land on a number
     * with no field.
     */
    public static int material_blue_grey_800 = 2131034768;
    public static int material_blue_grey_900 = 2131034769;
    public static int material_blue_grey_950 = 2131034770;
    public static int material_deep_teal_200 = 2131034772;
    public static int material_deep_teal_500 = 2131034773;
    public static int material_grey_100 = 2131034848;
    public static int material_grey_300 = 2131034849;
    public static int material_grey_50 = 2131034850;
    public static int material_grey_600 = 2131034851;
    public static int material_grey_800 = 2131034852;
    public static int material_grey_850 = 2131034853;
    public static int material_grey_900 = 2131034854;
    public static int purple_200 = 2131035000;
    public static int purple_500 = 2131035001;
    public static int purple_700 = 2131035002;
    public static int teal_200 = 2131035017;
    public static int teal_700 = 2131035018;
    /**
     * black and white lie far from each other and from the material_ fields (2131034151 versus
     * 2131035122). Every value in this class falls between 2131034112 and 2131035122, a range that
     * overlaps no other value class in this package.
     */
    public static int black = 2131034151;
    public static int white = 2131035122;
    public static int abc_search_url_text_normal = 2131034126;
    public static int abc_search_url_text_pressed = 2131034127;
    public static int abc_search_url_text_selected = 2131034128;
    /**
     * abc_search_url_text is 2131034125, one below abc_search_url_text_normal, so the unsuffixed
     * name is the smallest of its group even though it is declared last.
     */
    public static int abc_search_url_text = 2131034125;
    public static int notification_action_color_filter = 2131034987;
    public static int notification_icon_bg_color = 2131034988;
    public static int ripple_material_light = 2131035004;
    public static int secondary_text_default_material_dark = 2131035005;
    public static int secondary_text_default_material_light = 2131035006;
    public static int secondary_text_disabled_material_dark = 2131035007;
    public static int secondary_text_disabled_material_light = 2131035008;
    /**
     * In every dark/light pair in this class the light value is the dark value plus one. Examples
     * are 2131034129 and 2131034130 here, and ripple_material_dark (2131035003) with
     * ripple_material_light (2131035004), even though those two are declared far apart.
     */
    public static int abc_secondary_text_material_dark = 2131034129;
    public static int abc_secondary_text_material_light = 2131034130;
    public static int tooltip_background_dark = 2131035020;
    public static int tooltip_background_light = 2131035021;
    public static int abc_btn_colored_borderless_text_material = 2131034114;
    public static int abc_color_highlight_material = 2131034116;
    public static int abc_hint_foreground_material_dark = 2131034119;
    public static int abc_hint_foreground_material_light = 2131034120;
    public static int abc_primary_text_disable_only_material_dark = 2131034121;
    public static int abc_primary_text_disable_only_material_light = 2131034122;
    public static int abc_primary_text_material_dark = 2131034123;
    public static int abc_primary_text_material_light = 2131034124;
    public static int abc_tint_seek_thumb = 2131034134;
    public static int abc_tint_switch_track = 2131034136;
    public static int accent_material_dark = 2131034137;
    public static int accent_material_light = 2131034138;
    public static int background_floating_material_dark = 2131034143;
    public static int background_floating_material_light = 2131034144;
    public static int background_material_dark = 2131034146;
    public static int background_material_light = 2131034147;
    public static int bright_foreground_disabled_material_dark = 2131034153;
    public static int bright_foreground_disabled_material_light = 2131034154;
    public static int bright_foreground_inverse_material_dark = 2131034155;
    public static int bright_foreground_inverse_material_light = 2131034156;
    public static int bright_foreground_material_dark = 2131034157;
    public static int bright_foreground_material_light = 2131034158;
    public static int button_material_dark = 2131034159;
    public static int button_material_light = 2131034160;
    public static int dim_foreground_disabled_material_dark = 2131034208;
    public static int dim_foreground_disabled_material_light = 2131034209;
    public static int dim_foreground_material_dark = 2131034210;
    public static int dim_foreground_material_light = 2131034211;
    public static int error_color_material_dark = 2131034317;
    public static int error_color_material_light = 2131034318;
    public static int foreground_material_dark = 2131034322;
    public static int foreground_material_light = 2131034323;
    public static int highlighted_text_material_dark = 2131034327;
    public static int highlighted_text_material_light = 2131034328;
    public static int primary_dark_material_dark = 2131034992;
    public static int primary_dark_material_light = 2131034993;
    public static int primary_material_dark = 2131034994;
    public static int primary_material_light = 2131034995;
    public static int primary_text_default_material_dark = 2131034996;
    public static int primary_text_default_material_light = 2131034997;
    public static int primary_text_disabled_material_dark = 2131034998;
    public static int primary_text_disabled_material_light = 2131034999;
    public static int ripple_material_dark = 2131035003;
    public static int switch_thumb_disabled_material_dark = 2131035011;
    public static int switch_thumb_disabled_material_light = 2131035012;
    public static int switch_thumb_material_dark = 2131035013;
    public static int switch_thumb_material_light = 2131035014;
    public static int switch_thumb_normal_material_dark = 2131035015;
    public static int switch_thumb_normal_material_light = 2131035016;
    public static int text_bar = 2131035019;
    /**
     * Holds the lowest value in the class, 2131034112, although it is declared near the end, so
     * declaration order carries no numeric meaning.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131034112;
    public static int abc_background_cache_hint_selector_material_light = 2131034113;
    public static int abc_btn_colored_text_material = 2131034115;
    public static int abc_tint_btn_checkable = 2131034131;
    public static int abc_tint_default = 2131034132;
    public static int abc_tint_edittext = 2131034133;
    public static int abc_tint_spinner = 2131034135;
    /**
     * 2131034989 falls between notification_icon_bg_color (2131034988) and
     * primary_dark_material_dark (2131034992), which shows that values are interleaved across
     * groups rather than appended.
     */
    public static int notification_material_background_media_default_color = 2131034989;
}
