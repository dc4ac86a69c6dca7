/*
 * Holds integer resource IDs as compile-time constants, grouped by kind into nested classes for
 * dimensions, colors, booleans and theme attributes. Each constant carries the matching support
 * annotation, so lint can flag an ID of one kind passed where another kind is expected; at run
 * time they are plain ints. Callers hand these IDs to the platform's Resources or Theme lookups,
 * which return the actual pixel size, color, flag or attribute value. Nothing here holds state or
 * needs a call order; the only coupling is that each number must match the ID the packaged
 * resources use for that name, or a lookup returns another resource or throws
 * Resources.NotFoundException.
 */
package cn.fenrator.useraccount;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * The outer class adds no members of its own; it only scopes the four nested classes, so every
 * reference reads as R2.kind.name, for example R2.dimen.top_bar_height. Every field is static, so
 * no instance is needed to read any of them.
 */
public final class R2 {

    /**
     * Dimension resource IDs. Each value is only a key: the measurement itself comes from
     * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, which convert the
     * stored unit to pixels for the current display. The class is static so it is reached without
     * an R2 instance, and final so it cannot be extended.
     */
    public static final class dimen {
        /**
         * DimenRes only informs lint, which reports a call passing this int where, say, a color or
         * string resource is expected; it changes neither the value nor anything at run time, so a
         * wrong kind of ID still compiles and fails only when the lookup runs.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f09000f;
        /**
         * Each annotation applies only to the declaration right after it, so a new field needs its
         * own DimenRes line; a field without one still works but loses the lint check.
         */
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
         * This is the lowest value in the class even though its name sits mid-list; in none of the
         * four classes do values follow name order, so a value cannot be inferred from its
         * neighbours and must be copied exactly.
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
        /**
         * Names are used exactly as spelled, mixed case included; renaming a field breaks every
         * Java reference at compile time, whereas editing only its number compiles without
         * complaint and silently points callers at another resource.
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f090007;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f09002c;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f09002d;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f09002e;
        /**
         * The ID stays the same when a dimension has alternative values for other configurations,
         * such as screen size or orientation; the Resources lookup picks the matching value, so
         * code should resolve it from the current Context rather than keep a pixel number from an
         * earlier one.
         */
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
        /**
         * getDimensionPixelSize rounds the converted value to the nearest pixel and never returns
         * zero for a non-zero size: a 13dp value at density 1.5 is 19.5 pixels and becomes 20,
         * while a 0.3dp value at density 1 becomes 1 rather than 0.
         */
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
        /**
         * getDimensionPixelOffset truncates instead of rounding, so the same 19.5 pixels gives 19;
         * pick the call that matches how the receiving setter treats fractions, since mixing the
         * two can shift a layout by one pixel.
         */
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
         * Because the initializer is a constant expression, this field may appear where Java
         * requires a compile-time constant, such as an annotation element or a switch case label,
         * which a field set at run time could not.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f09001d;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f090050;
        @DimenRes
        public static final int desc_title_size = 0x7f090051;
        /**
         * getDimension keeps the fraction and returns a float, which suits setters taking floats
         * such as View.setElevation; a 4dp value at density 2.625 comes back as 10.5 rather than a
         * rounded pixel count.
         */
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
        /**
         * Names sharing a prefix are not grouped by number: this one is 0x7f090012, while
         * design_snackbar_elevation, two entries later, is 0x7f09005f.
         */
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
        /**
         * Java inlines this constant into every class that reads it, so after its value changes
         * here each of those classes has to be recompiled, or it keeps using the old number.
         */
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
        /**
         * TextView.setTextSize(float) treats its argument as scaled pixels, so a pixel size from
         * getDimension has to be passed with TypedValue.COMPLEX_UNIT_PX; otherwise, at a scaled
         * density of 2, a 28-pixel result is scaled again to 56 pixels.
         */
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
         * camelCase and underscore names are both plain identifiers; a reference must match the
         * exact letter case, since Java treats titleSize and titlesize as different fields.
         */
        @DimenRes
        public static final int titleSize = 0x7f090080;
        /**
         * To turn an ID seen in a log back into its name at run time,
         * Resources.getResourceEntryName returns the entry name for the number without searching
         * this list.
         */
        @DimenRes
        public static final int top_bar_height = 0x7f090081;
    }
  
    
    /**
     * Color resource IDs. Resolving one gives a packed ARGB int, through Resources.getColor, or a
     * per-state set through Resources.getColorStateList when the resource defines colors per view
     * state; the int stored here is an ID, not a color.
     */
    public static final class color{  
         
		
    	/**
    	 * ColorRes lets lint catch a color ID passed to a method expecting a color value, such as
    	 * View.setBackgroundColor; passed unresolved, the ID number would be drawn as if it were
    	 * an ARGB color.
    	 */
    	@ColorRes
		 public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00eb;
		@ColorRes
		 public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00ec;
		@ColorRes
		 public static final int abc_color_highlight_material = 0x7f0c00ed;
		/**
		 * No value appears in more than one of the four classes: dimensions stay within 0x7f090000
		 * to 0x7f090081, colors within 0x7f0c0000 to 0x7f0c00fc, booleans within 0x7f080000 to
		 * 0x7f080007, and attributes within 0x7f010034 to 0x7f0100e7.
		 */
		@ColorRes
		 public static final int abc_input_method_navigation_guard = 0x7f0c0000;
		@ColorRes
		 public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00ee;
		@ColorRes
		 public static final int abc_primary_text_disable_only_material_light = 0x7f0c00ef;
		@ColorRes
		 public static final int abc_primary_text_material_dark = 0x7f0c00f0;
		@ColorRes
		 public static final int abc_primary_text_material_light = 0x7f0c00f1;
		@ColorRes
		 public static final int abc_search_url_text = 0x7f0c00f2;
		@ColorRes
		 public static final int abc_search_url_text_normal = 0x7f0c0001;
		@ColorRes
		 public static final int abc_search_url_text_pressed = 0x7f0c0002;
		@ColorRes
		 public static final int abc_search_url_text_selected = 0x7f0c0003;
		@ColorRes
		 public static final int abc_secondary_text_material_dark = 0x7f0c00f3;
		@ColorRes
		 public static final int abc_secondary_text_material_light = 0x7f0c00f4;
		@ColorRes
		 public static final int accent_material_dark = 0x7f0c0004;
		@ColorRes
		 public static final int accent_material_light = 0x7f0c0005;
		@ColorRes
		 public static final int actionsheet_blue = 0x7f0c0006;
		@ColorRes
		 public static final int actionsheet_gray = 0x7f0c0007;
		@ColorRes
		 public static final int actionsheet_red = 0x7f0c0008;
		@ColorRes
		 public static final int alertdialog_line = 0x7f0c0009;
		@ColorRes
		 public static final int background_floating_material_dark = 0x7f0c000a;
		@ColorRes
		 public static final int background_floating_material_light = 0x7f0c000b;
		@ColorRes
		 public static final int background_material_dark = 0x7f0c000c;
		@ColorRes
		 public static final int background_material_light = 0x7f0c000d;
		/**
		 * A name like black describes the resource entry only; the color it resolves to comes from
		 * the resources, not from this file, and can differ between configurations when
		 * alternative resources define it.
		 */
		@ColorRes
		 public static final int black = 0x7f0c000e;
		@ColorRes
		 public static final int bright_foreground_disabled_material_dark = 0x7f0c000f;
		@ColorRes
		 public static final int bright_foreground_disabled_material_light = 0x7f0c0010;
		@ColorRes
		 public static final int bright_foreground_inverse_material_dark = 0x7f0c0011;
		@ColorRes
		 public static final int bright_foreground_inverse_material_light = 0x7f0c0012;
		@ColorRes
		 public static final int bright_foreground_material_dark = 0x7f0c0013;
		@ColorRes
		 public static final int bright_foreground_material_light = 0x7f0c0014;
		@ColorRes
		 public static final int btcancle = 0x7f0c0015;
		@ColorRes
		 public static final int btnselect = 0x7f0c0016;
		@ColorRes
		 public static final int button_material_dark = 0x7f0c0017;
		@ColorRes
		 public static final int button_material_light = 0x7f0c0018;
		/**
		 * This colorAccent is a color resource ID, a different kind from the theme attribute IDs
		 * in the attr class; the two are not interchangeable even when names look alike.
		 */
		@ColorRes
		 public static final int colorAccent = 0x7f0c0019;
		@ColorRes
		 public static final int colorBg = 0x7f0c001a;
		@ColorRes
		 public static final int colorBgHome = 0x7f0c001b;
		@ColorRes
		 public static final int colorEmptyTipBg = 0x7f0c001c;
		@ColorRes
		 public static final int colorEmptyTipText = 0x7f0c001d;
		@ColorRes
		 public static final int colorLine = 0x7f0c001e;
		@ColorRes
		 public static final int colorPayFail = 0x7f0c001f;
		@ColorRes
		 public static final int colorPayStatus = 0x7f0c0020;
		@ColorRes
		 public static final int colorPrimary = 0x7f0c0021;
		@ColorRes
		 public static final int colorPrimaryDark = 0x7f0c0022;
		@ColorRes
		 public static final int colorSubmitBtnBg = 0x7f0c0023;
		@ColorRes
		 public static final int colorText = 0x7f0c0024;
		@ColorRes
		 public static final int colorTextUnitTypeName = 0x7f0c0025;
		@ColorRes
		 public static final int colorTitle = 0x7f0c0026;
		@ColorRes
		 public static final int colorUnitLightGray = 0x7f0c0027;
		@ColorRes
		 public static final int colorUnitName = 0x7f0c0028;
		@ColorRes
		 public static final int colorUnitNameGray = 0x7f0c0029;
		@ColorRes
		 public static final int colorgray = 0x7f0c002a;
		@ColorRes
		 public static final int colortx = 0x7f0c002b;
		@ColorRes
		 public static final int colortxgrey = 0x7f0c002c;
		@ColorRes
		 public static final int common_action_bar_splitter = 0x7f0c002d;
		/**
		 * Its value, 0x7f0c00f5, lies above that of the last field white, 0x7f0c00ea, while its
		 * name sits mid-list, so here too numbers are independent of field order.
		 */
		@ColorRes
		 public static final int common_google_signin_btn_text_dark = 0x7f0c00f5;
		@ColorRes
		 public static final int common_google_signin_btn_text_dark_default = 0x7f0c002e;
		@ColorRes
		 public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c002f;
		@ColorRes
		 public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0030;
		@ColorRes
		 public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0031;
		@ColorRes
		 public static final int common_google_signin_btn_text_light = 0x7f0c00f6;
		@ColorRes
		 public static final int common_google_signin_btn_text_light_default = 0x7f0c0032;
		@ColorRes
		 public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0033;
		@ColorRes
		 public static final int common_google_signin_btn_text_light_focused = 0x7f0c0034;
		@ColorRes
		 public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0035;
		@ColorRes
		 public static final int common_plus_signin_btn_text_dark = 0x7f0c00f7;
		@ColorRes
		 public static final int common_plus_signin_btn_text_dark_default = 0x7f0c0036;
		@ColorRes
		 public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0c0037;
		@ColorRes
		 public static final int common_plus_signin_btn_text_dark_focused = 0x7f0c0038;
		@ColorRes
		 public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0c0039;
		@ColorRes
		 public static final int common_plus_signin_btn_text_light = 0x7f0c00f8;
		@ColorRes
		 public static final int common_plus_signin_btn_text_light_default = 0x7f0c003a;
		@ColorRes
		 public static final int common_plus_signin_btn_text_light_disabled = 0x7f0c003b;
		@ColorRes
		 public static final int common_plus_signin_btn_text_light_focused = 0x7f0c003c;
		@ColorRes
		 public static final int common_plus_signin_btn_text_light_pressed = 0x7f0c003d;
		@ColorRes
		 public static final int design_fab_shadow_end_color = 0x7f0c003e;
		@ColorRes
		 public static final int design_fab_shadow_mid_color = 0x7f0c003f;
		@ColorRes
		 public static final int design_fab_shadow_start_color = 0x7f0c0040;
		@ColorRes
		 public static final int design_fab_stroke_end_inner_color = 0x7f0c0041;
		@ColorRes
		 public static final int design_fab_stroke_end_outer_color = 0x7f0c0042;
		@ColorRes
		 public static final int design_fab_stroke_top_inner_color = 0x7f0c0043;
		@ColorRes
		 public static final int design_fab_stroke_top_outer_color = 0x7f0c0044;
		@ColorRes
		 public static final int design_snackbar_background_color = 0x7f0c0045;
		@ColorRes
		 public static final int design_textinput_error_color = 0x7f0c0046;
		@ColorRes
		 public static final int dim_foreground_disabled_material_dark = 0x7f0c0047;
		@ColorRes
		 public static final int dim_foreground_disabled_material_light = 0x7f0c0048;
		@ColorRes
		 public static final int dim_foreground_material_dark = 0x7f0c0049;
		@ColorRes
		 public static final int dim_foreground_material_light = 0x7f0c004a;
		@ColorRes
		 public static final int foreground_material_dark = 0x7f0c004b;
		@ColorRes
		 public static final int foreground_material_light = 0x7f0c004c;
		@ColorRes
		 public static final int gl_background = 0x7f0c004d;
		@ColorRes
		 public static final int highlighted_text_material_dark = 0x7f0c004e;
		@ColorRes
		 public static final int highlighted_text_material_light = 0x7f0c004f;
		@ColorRes
		 public static final int hint_foreground_material_dark = 0x7f0c0050;
		@ColorRes
		 public static final int hint_foreground_material_light = 0x7f0c0051;
		@ColorRes
		 public static final int ksw_md_back_color = 0x7f0c00f9;
		@ColorRes
		 public static final int ksw_md_ripple_checked = 0x7f0c0052;
		@ColorRes
		 public static final int ksw_md_ripple_normal = 0x7f0c0053;
		@ColorRes
		 public static final int ksw_md_solid_checked = 0x7f0c0054;
		@ColorRes
		 public static final int ksw_md_solid_checked_disable = 0x7f0c0055;
		@ColorRes
		 public static final int ksw_md_solid_disable = 0x7f0c0056;
		@ColorRes
		 public static final int ksw_md_solid_normal = 0x7f0c0057;
		@ColorRes
		 public static final int ksw_md_solid_shadow = 0x7f0c0058;
		@ColorRes
		 public static final int material_blue_grey_800 = 0x7f0c0059;
		@ColorRes
		 public static final int material_blue_grey_900 = 0x7f0c005a;
		@ColorRes
		 public static final int material_blue_grey_950 = 0x7f0c005b;
		@ColorRes
		 public static final int material_deep_teal_200 = 0x7f0c005c;
		@ColorRes
		 public static final int material_deep_teal_500 = 0x7f0c005d;
		@ColorRes
		 public static final int material_grey_100 = 0x7f0c005e;
		@ColorRes
		 public static final int material_grey_300 = 0x7f0c005f;
		@ColorRes
		 public static final int material_grey_50 = 0x7f0c0060;
		@ColorRes
		 public static final int material_grey_600 = 0x7f0c0061;
		@ColorRes
		 public static final int material_grey_800 = 0x7f0c0062;
		@ColorRes
		 public static final int material_grey_850 = 0x7f0c0063;
		@ColorRes
		 public static final int material_grey_900 = 0x7f0c0064;
		@ColorRes
		 public static final int navcolorbg = 0x7f0c0065;
		@ColorRes
		 public static final int password = 0x7f0c0066;
		@ColorRes
		 public static final int primary_dark_material_dark = 0x7f0c0067;
		@ColorRes
		 public static final int primary_dark_material_light = 0x7f0c0068;
		@ColorRes
		 public static final int primary_material_dark = 0x7f0c0069;
		@ColorRes
		 public static final int primary_material_light = 0x7f0c006a;
		@ColorRes
		 public static final int primary_text_default_material_dark = 0x7f0c006b;
		@ColorRes
		 public static final int primary_text_default_material_light = 0x7f0c006c;
		@ColorRes
		 public static final int primary_text_disabled_material_dark = 0x7f0c006d;
		@ColorRes
		 public static final int primary_text_disabled_material_light = 0x7f0c006e;
		/**
		 * Many fields share the qamaster_ prefix; the prefix is only part of the name, and a
		 * lookup goes by the number alone.
		 */
		@ColorRes
		 public static final int qamaster_alertdialog_button_text = 0x7f0c006f;
		@ColorRes
		 public static final int qamaster_alertdialog_button_text_pressed = 0x7f0c0070;
		@ColorRes
		 public static final int qamaster_beta_forgot_passcode = 0x7f0c0071;
		@ColorRes
		 public static final int qamaster_beta_title = 0x7f0c0072;
		@ColorRes
		 public static final int qamaster_black = 0x7f0c0073;
		@ColorRes
		 public static final int qamaster_blue = 0x7f0c0074;
		@ColorRes
		 public static final int qamaster_brightRed = 0x7f0c0075;
		@ColorRes
		 public static final int qamaster_button_bg = 0x7f0c0076;
		@ColorRes
		 public static final int qamaster_button_bg_disabled = 0x7f0c0077;
		@ColorRes
		 public static final int qamaster_button_bg_pressed = 0x7f0c0078;
		@ColorRes
		 public static final int qamaster_button_dark_bg = 0x7f0c0079;
		@ColorRes
		 public static final int qamaster_button_dark_bg_disabled = 0x7f0c007a;
		@ColorRes
		 public static final int qamaster_button_dark_bg_pressed = 0x7f0c007b;
		@ColorRes
		 public static final int qamaster_button_dark_text = 0x7f0c007c;
		@ColorRes
		 public static final int qamaster_button_feedback_bg = 0x7f0c007d;
		@ColorRes
		 public static final int qamaster_button_feedback_bg_disabled = 0x7f0c007e;
		@ColorRes
		 public static final int qamaster_button_feedback_bg_pressed = 0x7f0c007f;
		@ColorRes
		 public static final int qamaster_button_feedback_text = 0x7f0c0080;
		@ColorRes
		 public static final int qamaster_button_problem_bg = 0x7f0c0081;
		@ColorRes
		 public static final int qamaster_button_problem_bg_disabled = 0x7f0c0082;
		@ColorRes
		 public static final int qamaster_button_problem_bg_pressed = 0x7f0c0083;
		@ColorRes
		 public static final int qamaster_button_problem_text = 0x7f0c0084;
		@ColorRes
		 public static final int qamaster_button_text = 0x7f0c0085;
		@ColorRes
		 public static final int qamaster_button_text_shadow = 0x7f0c0086;
		@ColorRes
		 public static final int qamaster_darkBlack = 0x7f0c0087;
		@ColorRes
		 public static final int qamaster_darkBlue = 0x7f0c0088;
		@ColorRes
		 public static final int qamaster_darkGreen = 0x7f0c0089;
		@ColorRes
		 public static final int qamaster_darkGrey = 0x7f0c008a;
		@ColorRes
		 public static final int qamaster_darkLime = 0x7f0c008b;
		@ColorRes
		 public static final int qamaster_darkOrange = 0x7f0c008c;
		@ColorRes
		 public static final int qamaster_darkRed = 0x7f0c008d;
		@ColorRes
		 public static final int qamaster_darkSteel = 0x7f0c008e;
		@ColorRes
		 public static final int qamaster_darkWhite = 0x7f0c008f;
		@ColorRes
		 public static final int qamaster_darkYellow = 0x7f0c0090;
		@ColorRes
		 public static final int qamaster_dialog_bg = 0x7f0c0091;
		@ColorRes
		 public static final int qamaster_dialog_button_bg = 0x7f0c0092;
		@ColorRes
		 public static final int qamaster_dialog_button_bg_pressed = 0x7f0c0093;
		@ColorRes
		 public static final int qamaster_dialog_button_text = 0x7f0c0094;
		@ColorRes
		 public static final int qamaster_dialog_button_text_primary = 0x7f0c0095;
		@ColorRes
		 public static final int qamaster_dialog_divider = 0x7f0c0096;
		@ColorRes
		 public static final int qamaster_dialog_panel_bg = 0x7f0c0097;
		@ColorRes
		 public static final int qamaster_dialog_panel_header = 0x7f0c0098;
		@ColorRes
		 public static final int qamaster_dialog_panel_text = 0x7f0c0099;
		@ColorRes
		 public static final int qamaster_dialog_shadow = 0x7f0c009a;
		@ColorRes
		 public static final int qamaster_dialog_text = 0x7f0c009b;
		@ColorRes
		 public static final int qamaster_dialog_title = 0x7f0c009c;
		@ColorRes
		 public static final int qamaster_editor_bg = 0x7f0c009d;
		@ColorRes
		 public static final int qamaster_editor_footer_bg = 0x7f0c009e;
		@ColorRes
		 public static final int qamaster_editor_header_bg = 0x7f0c009f;
		@ColorRes
		 public static final int qamaster_editor_header_text = 0x7f0c00a0;
		@ColorRes
		 public static final int qamaster_error_bg = 0x7f0c00a1;
		@ColorRes
		 public static final int qamaster_error_text = 0x7f0c00a2;
		@ColorRes
		 public static final int qamaster_feedback_dialog_bug_circle_color = 0x7f0c00a3;
		@ColorRes
		 public static final int qamaster_feedback_dialog_bug_circle_color_pressed = 0x7f0c00a4;
		@ColorRes
		 public static final int qamaster_feedback_header_bg = 0x7f0c00a5;
		@ColorRes
		 public static final int qamaster_feedback_header_text = 0x7f0c00a6;
		@ColorRes
		 public static final int qamaster_footer_text = 0x7f0c00a7;
		@ColorRes
		 public static final int qamaster_green = 0x7f0c00a8;
		@ColorRes
		 public static final int qamaster_grey = 0x7f0c00a9;
		@ColorRes
		 public static final int qamaster_header_bg = 0x7f0c00aa;
		@ColorRes
		 public static final int qamaster_header_button_bg = 0x7f0c00ab;
		@ColorRes
		 public static final int qamaster_header_button_bg_pressed = 0x7f0c00ac;
		@ColorRes
		 public static final int qamaster_header_text = 0x7f0c00ad;
		@ColorRes
		 public static final int qamaster_input_bg = 0x7f0c00ae;
		@ColorRes
		 public static final int qamaster_input_border = 0x7f0c00af;
		@ColorRes
		 public static final int qamaster_input_border_active = 0x7f0c00b0;
		@ColorRes
		 public static final int qamaster_input_hint = 0x7f0c00b1;
		@ColorRes
		 public static final int qamaster_input_text = 0x7f0c00b2;
		@ColorRes
		 public static final int qamaster_lightBlack = 0x7f0c00b3;
		@ColorRes
		 public static final int qamaster_lightBlue = 0x7f0c00b4;
		@ColorRes
		 public static final int qamaster_lightGreen = 0x7f0c00b5;
		@ColorRes
		 public static final int qamaster_lightGrey = 0x7f0c00b6;
		@ColorRes
		 public static final int qamaster_lightRed = 0x7f0c00b7;
		@ColorRes
		 public static final int qamaster_lightSteel = 0x7f0c00b8;
		@ColorRes
		 public static final int qamaster_lightYellow = 0x7f0c00b9;
		@ColorRes
		 public static final int qamaster_lime = 0x7f0c00ba;
		@ColorRes
		 public static final int qamaster_orange = 0x7f0c00bb;
		@ColorRes
		 public static final int qamaster_paleBlack = 0x7f0c00bc;
		@ColorRes
		 public static final int qamaster_paleBlue = 0x7f0c00bd;
		@ColorRes
		 public static final int qamaster_paleGrey = 0x7f0c00be;
		@ColorRes
		 public static final int qamaster_paleSteel = 0x7f0c00bf;
		@ColorRes
		 public static final int qamaster_problem_header_bg = 0x7f0c00c0;
		@ColorRes
		 public static final int qamaster_problem_header_text = 0x7f0c00c1;
		@ColorRes
		 public static final int qamaster_red = 0x7f0c00c2;
		@ColorRes
		 public static final int qamaster_report_dialog_bug_circle_color = 0x7f0c00c3;
		@ColorRes
		 public static final int qamaster_report_dialog_bug_circle_color_pressed = 0x7f0c00c4;
		@ColorRes
		 public static final int qamaster_report_second_text = 0x7f0c00c5;
		@ColorRes
		 public static final int qamaster_report_text = 0x7f0c00c6;
		@ColorRes
		 public static final int qamaster_steel = 0x7f0c00c7;
		@ColorRes
		 public static final int qamaster_subheader_bg = 0x7f0c00c8;
		@ColorRes
		 public static final int qamaster_subheader_text = 0x7f0c00c9;
		@ColorRes
		 public static final int qamaster_transparent = 0x7f0c00ca;
		@ColorRes
		 public static final int qamaster_transparent_grey = 0x7f0c00cb;
		@ColorRes
		 public static final int qamaster_transparent_palegrey = 0x7f0c00cc;
		@ColorRes
		 public static final int qamaster_user_list_bg = 0x7f0c00cd;
		@ColorRes
		 public static final int qamaster_user_list_bg_pressed = 0x7f0c00ce;
		@ColorRes
		 public static final int qamaster_user_list_divider = 0x7f0c00cf;
		@ColorRes
		 public static final int qamaster_user_list_text = 0x7f0c00d0;
		@ColorRes
		 public static final int qamaster_user_list_text_pressed = 0x7f0c00d1;
		@ColorRes
		 public static final int qamaster_violet = 0x7f0c00d2;
		@ColorRes
		 public static final int qamaster_welcome_content_text = 0x7f0c00d3;
		@ColorRes
		 public static final int qamaster_white = 0x7f0c00d4;
		@ColorRes
		 public static final int qamaster_yellow = 0x7f0c00d5;
		@ColorRes
		 public static final int retrieveBg = 0x7f0c00d6;
		@ColorRes
		 public static final int ripple_material_dark = 0x7f0c00d7;
		@ColorRes
		 public static final int ripple_material_light = 0x7f0c00d8;
		@ColorRes
		 public static final int secondary_text_default_material_dark = 0x7f0c00d9;
		@ColorRes
		 public static final int secondary_text_default_material_light = 0x7f0c00da;
		@ColorRes
		 public static final int secondary_text_disabled_material_dark = 0x7f0c00db;
		@ColorRes
		 public static final int secondary_text_disabled_material_light = 0x7f0c00dc;
		@ColorRes
		 public static final int selector_tab = 0x7f0c00fa;
		@ColorRes
		 public static final int srl_green_light = 0x7f0c00dd;
		@ColorRes
		 public static final int switch_thumb_disabled_material_dark = 0x7f0c00de;
		@ColorRes
		 public static final int switch_thumb_disabled_material_light = 0x7f0c00df;
		@ColorRes
		 public static final int switch_thumb_material_dark = 0x7f0c00fb;
		@ColorRes
		 public static final int switch_thumb_material_light = 0x7f0c00fc;
		@ColorRes
		 public static final int switch_thumb_normal_material_dark = 0x7f0c00e0;
		@ColorRes
		 public static final int switch_thumb_normal_material_light = 0x7f0c00e1;
		@ColorRes
		 public static final int textOrange = 0x7f0c00e2;
		@ColorRes
		 public static final int trans = 0x7f0c00e3;
		@ColorRes
		 public static final int tx_org = 0x7f0c00e4;
		@ColorRes
		 public static final int txdiscount = 0x7f0c00e5;
		@ColorRes
		 public static final int txgray = 0x7f0c00e6;
		@ColorRes
		 public static final int txgreen = 0x7f0c00e7;
		@ColorRes
		 public static final int txred = 0x7f0c00e8;
		@ColorRes
		 public static final int versiontext = 0x7f0c00e9;
		/**
		 * Lookups use only the number, so two color fields with the same value would resolve to
		 * the same color whatever their names.
		 */
		@ColorRes
		 public static final int white = 0x7f0c00ea;
       
    }

/**
 * Boolean resource IDs, resolved with Resources.getBoolean, which returns the stored true or false
 * for the active configuration and throws Resources.NotFoundException when the ID is unknown or
 * names a resource of another type.
 */
public static final class bool{
	/**
	 * A boolean resource can take different values per configuration, so code that caches a
	 * resolved flag should read it again after a configuration change, or it keeps the value
	 * chosen for the earlier one.
	 */
	@BoolRes
	 public static final int abc_action_bar_embed_tabs = 0x7f080003;
	@BoolRes
	 public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f080001;
	@BoolRes
	 public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f080004;
	@BoolRes
	 public static final int abc_allow_stacked_button_bar = 0x7f080000;
	@BoolRes
	 public static final int abc_config_actionMenuItemAllCaps = 0x7f080005;
	@BoolRes
	 public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f080002;
	@BoolRes
	 public static final int abc_config_closeDialogWhenTouchOutside = 0x7f080006;
	@BoolRes
	 public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f080007;
}
/**
 * Theme attribute IDs. Unlike the other classes, an ID here does not name a value but a slot that
 * the current theme or style fills, so it is resolved through a Theme, with resolveAttribute or
 * obtainStyledAttributes, not through the Resources getters.
 */
public static final class attr {
    	/**
    	 * Theme.resolveAttribute fills a TypedValue and returns false when the theme does not
    	 * define the attribute, so callers need a fallback; with resolveRefs true, a reference to
    	 * another resource is followed to its final value.
    	 */
    	@AttrRes
		 public static final int actionBarDivider = 0x7f01003f;
		@AttrRes
		 public static final int actionBarItemBackground = 0x7f010040;
		@AttrRes
		 public static final int actionBarPopupTheme = 0x7f010039;
		/**
		 * To read this one, pass new int[]{R2.attr.actionBarSize} to obtainStyledAttributes, read
		 * index 0 with getDimensionPixelSize(0, fallback), then recycle the TypedArray. When
		 * several attributes share one array, the platform expects them in ascending numeric
		 * order: actionBarSize (0x7f01003e) before actionBarDivider (0x7f01003f).
		 */
		@AttrRes
		 public static final int actionBarSize = 0x7f01003e;
		@AttrRes
		 public static final int actionBarSplitStyle = 0x7f01003b;
		@AttrRes
		 public static final int actionBarStyle = 0x7f01003a;
		@AttrRes
		 public static final int actionBarTabBarStyle = 0x7f010035;
		@AttrRes
		 public static final int actionBarTabStyle = 0x7f010034;
		@AttrRes
		 public static final int actionBarTabTextStyle = 0x7f010036;
		/**
		 * When the theme points this attribute at another resource, the resolved TypedValue's
		 * resourceId holds that resource's ID, which can then be passed on, for example to a
		 * ContextThemeWrapper.
		 */
		@AttrRes
		 public static final int actionBarTheme = 0x7f01003c;
		@AttrRes
		 public static final int actionBarWidgetTheme = 0x7f01003d;
		@AttrRes
		 public static final int actionButtonStyle = 0x7f010059;
		@AttrRes
		 public static final int actionDropDownStyle = 0x7f010055;
		/**
		 * At 0x7f0100e7 this value is far above its neighbours, so an attribute array ordered by
		 * name would put it before smaller numbers such as actionMenuTextAppearance (0x7f010041);
		 * order by value.
		 */
		@AttrRes
		 public static final int actionLayout = 0x7f0100e7;
		@AttrRes
		 public static final int actionMenuTextAppearance = 0x7f010041;
		/**
		 * From a TypedArray, getColor(index, default) returns the default when the theme leaves
		 * the attribute unset, and getColorStateList suits attributes that hold per-state colors.
		 */
		@AttrRes
		 public static final int actionMenuTextColor = 0x7f010042;
		@AttrRes
		 public static final int actionModeBackground = 0x7f010045;
		@AttrRes
		 public static final int actionModeCloseButtonStyle = 0x7f010044;
		/**
		 * Attributes that point at drawables are read with TypedArray.getDrawable(index), which
		 * returns null when the theme leaves the attribute unset, so callers should check before
		 * using the result.
		 */
		@AttrRes
		 public static final int actionModeCloseDrawable = 0x7f010047;
		@AttrRes
		 public static final int actionModeCopyDrawable = 0x7f010049;
		@AttrRes
		 public static final int actionModeCutDrawable = 0x7f010048;
		@AttrRes
		 public static final int actionModeFindDrawable = 0x7f01004d;
		@AttrRes
		 public static final int actionModePasteDrawable = 0x7f01004a;
		@AttrRes
		 public static final int actionModePopupWindowStyle = 0x7f01004f;
		@AttrRes
		 public static final int actionModeSelectAllDrawable = 0x7f01004b;
		/**
		 * Since every reader inlines the literal, reading this constant does not load or
		 * initialise the nested class; only the number reaches the code that uses it.
		 */
		@AttrRes
		 public static final int actionModeShareDrawable = 0x7f01004c;
	 
    }
}
