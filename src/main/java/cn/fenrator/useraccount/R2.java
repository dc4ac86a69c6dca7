package cn.fenrator.useraccount;

import android.support.annotation.DimenRes;

/**
 * Holds integer resource ids as compile-time constants, so they can appear where Java requires a
 * constant expression, such as annotation arguments and switch case labels. Because such constants
 * are inlined into every class that reads them, editing a value here changes nothing in callers
 * compiled earlier. Those callers must be rebuilt too.
 */
public final class R2 {

    /**
     * Every id in this group has the same upper bits, 0x7f09. The standard Android id layout puts
     * the package in the top byte and the resource type in the next byte, so all entries here
     * share one package and one type. The low 16 bits are the entry index within that type. Each
     * value must equal the id the resource table assigns to the same name. Otherwise a lookup
     * resolves a different dimension or throws Resources.NotFoundException.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f09000f;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f090010;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f090011;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001e;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001f;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f090020;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f090021;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f090022;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090023;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090024;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f090025;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f090026;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f090027;
        /**
         * Fields are listed by name, not by id, and the ids are not contiguous in that order. This
         * one is the lowest at index 0, while its neighbours above and below sit near index 0x28.
         * Nothing should walk these fields expecting ascending or consecutive values, or derive
         * one id from another by arithmetic.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f090028;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f090029;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f09002a;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f09002b;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f090007;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f09002c;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f09002d;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f09002e;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f090008;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f090009;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f09000a;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f09000b;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f09002f;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f09000c;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f09000d;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f090030;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f090031;
        /**
         * Ids are looked up by name, not by what the value holds. A value that is not a length,
         * such as an alpha fraction, is read with a matching Resources accessor rather than
         * getDimensionPixelSize.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f090032;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f090033;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f090034;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f090035;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f090036;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f090037;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f090038;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f090039;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f09003a;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f09003b;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f09003c;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f09003d;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f09000e;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f09003e;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f09003f;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f090040;
        @DimenRes
        public static final int abc_switch_padding = 0x7f09001b;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f090041;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f090042;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f090043;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f090044;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f090045;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f090046;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f090047;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f090048;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f090049;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f09004a;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f09004b;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f09004c;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f09004d;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f09004e;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f09004f;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        /**
         * The indices here run from 0x00 to 0x81, and no two names share an id. A new entry needs
         * an index that is unused within 0x7f09, or two names will resolve to the same resource.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f09001d;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f090050;
        @DimenRes
        public static final int desc_title_size = 0x7f090051;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f090052;
        @DimenRes
        public static final int design_fab_border_width = 0x7f090053;
        @DimenRes
        public static final int design_fab_content_size = 0x7f090054;
        @DimenRes
        public static final int design_fab_elevation = 0x7f090055;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f090056;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f090057;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f090058;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f090059;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f09005a;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f09005b;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f09005c;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f09005d;
        @DimenRes
        public static final int design_navigation_padding_top_default = 0x7f09001c;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f09005e;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f090012;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f090013;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f09005f;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f090014;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f090015;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f090016;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f090060;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f090061;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f090017;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f090062;
        @DimenRes
        public static final int design_tab_max_width = 0x7f090063;
        @DimenRes
        public static final int design_tab_min_width = 0x7f090018;
        /**
         * This name repeats the abc_disabled_alpha_material_dark entry without the prefix, but it
         * has its own id. The two are separate entries, and changing one id does not change the
         * other.
         */
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f090064;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f090065;
        @DimenRes
        public static final int fab_icon_size = 0x7f090066;
        @DimenRes
        public static final int fab_shadow_offset = 0x7f090067;
        @DimenRes
        public static final int fab_shadow_radius = 0x7f090068;
        @DimenRes
        public static final int fab_size_normal = 0x7f090069;
        @DimenRes
        public static final int fab_stroke_width = 0x7f09006a;
        @DimenRes
        public static final int gf_title_bar_height = 0x7f090005;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f09006b;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f09006c;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f09006d;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f09006e;
        /**
         * Names with the same prefix, such as this ksw_md_thumb group, are only grouped by
         * alphabetical order. Their ids are consecutive here only because their indices happen to
         * be.
         */
        @DimenRes
        public static final int ksw_md_thumb_ripple_size = 0x7f09006f;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset = 0x7f090070;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset_bottom = 0x7f090071;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset_top = 0x7f090072;
        @DimenRes
        public static final int ksw_md_thumb_shadow_offset = 0x7f090073;
        @DimenRes
        public static final int ksw_md_thumb_shadow_size = 0x7f090074;
        @DimenRes
        public static final int ksw_md_thumb_solid_inset = 0x7f090075;
        @DimenRes
        public static final int ksw_md_thumb_solid_size = 0x7f090076;
        @DimenRes
        public static final int line_height = 0x7f090077;
        @DimenRes
        public static final int main_title_size = 0x7f090078;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f090079;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f09007a;
        @DimenRes
        public static final int notification_subtext_size = 0x7f09007b;
        @DimenRes
        public static final int qamaster_dialog_horizontal_margin = 0x7f090019;
        @DimenRes
        public static final int qamaster_dialog_vertical_margin = 0x7f09001a;
        @DimenRes
        public static final int qamaster_report_dialog_buttons_distance = 0x7f090006;
        @DimenRes
        public static final int qamaster_screenshot_height = 0x7f09007c;
        @DimenRes
        public static final int qamaster_screenshot_thumbnail_edit_button_height = 0x7f09007d;
        @DimenRes
        public static final int qamaster_screenshot_width = 0x7f09007e;
        @DimenRes
        public static final int second_title_size = 0x7f09007f;
        /**
         * The camel-case name is kept as it stands. Field names must match the resource names
         * exactly, so renaming it to fit the other fields breaks the lookup.
         */
        @DimenRes
        public static final int titleSize = 0x7f090080;
        @DimenRes
        public static final int top_bar_height = 0x7f090081;
    }
}
