/*
 * Maps layout names to int ids through public static non-final fields, read by name in the same
 * way as IdResources. The abstract class declares nothing else.
 */
package com.zensazo.android.common.imagecrop;

public abstract class LayoutResources {
    /**
     * The notification_ fields form one consecutive run, and the ytkimagecrop_ fields a second
     * one.
     */
    public static int notification_action = 2131427633;
    public static int notification_action_tombstone = 2131427634;
    public static int notification_media_action = 2131427635;
    public static int notification_media_cancel_action = 2131427636;
    public static int notification_template_big_media = 2131427637;
    public static int notification_template_big_media_custom = 2131427638;
    public static int notification_template_big_media_narrow = 2131427639;
    public static int notification_template_big_media_narrow_custom = 2131427640;
    public static int notification_template_custom_big = 2131427641;
    public static int notification_template_icon_group = 2131427642;
    public static int notification_template_lines_media = 2131427643;
    public static int notification_template_media = 2131427644;
    public static int notification_template_media_custom = 2131427645;
    public static int notification_template_part_chronometer = 2131427646;
    public static int notification_template_part_time = 2131427647;
    public static int ytkimagecrop_crop_image_view = 2131427690;
    public static int ytkimagecrop_fragment_crop_image = 2131427691;
    public static int ytkimagecrop_fragment_crop_image_for_tutor = 2131427692;
}
