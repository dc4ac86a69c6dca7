/*
 * Holds Android resource identifiers as int constants, grouped into static nested classes by
 * resource kind: bool, color, dimen, drawable, id, integer, string and attr. Callers read a value
 * as R2.kind.name and pass it to whatever API takes a resource id of that kind. No method,
 * instance state or call order is involved, since every field is a static final int set by a
 * literal initializer. Each field carries the android.support.annotation marker for its group,
 * which lets lint flag an id of one kind passed where another kind is expected. Because the
 * initializers are literals, javac copies the values into each class that reads them, so a changed
 * value reaches those classes only after they are recompiled.
 */
package cn.fenrator.payment;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed and it gets the implicit
 * public no-argument constructor. An instance would hold nothing, because all content sits in
 * static nested classes reached through the class name. The annotations are written with fully
 * qualified names rather than imports, so this file compiles only while the
 * android.support.annotation types are on the compile classpath. Removing that dependency breaks
 * every annotated line here at once.
 */
public final class R2 {
    /**
     * Eight bool resource ids with values 2131230720 through 2131230727, none repeated.
     * Declarations run in name order, not value order: abc_allow_stacked_button_bar is fourth in
     * the list but holds the lowest value, 2131230720.
     */
    public static final class bool {
        /**
         * Each annotation line applies only to the field directly below it. A field added without
         * its annotation still compiles, but lint can no longer check the resource kind at call
         * sites that use that one id. The value itself stays a plain int at runtime.
         */
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs = 2131230723;
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131230721;
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131230724;
        @android.support.annotation.BoolRes
        public static final int abc_allow_stacked_button_bar = 2131230720;
        @android.support.annotation.BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131230725;
        @android.support.annotation.BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230722;
        @android.support.annotation.BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131230726;
        @android.support.annotation.BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230727;
    }
    /**
     * Holds 229 colour resource ids whose values climb in declaration order, from 2131492864 on
     * abc_input_method_navigation_guard to 2131493092 on switch_thumb_material_light. The names
     * restart from abc_ at abc_background_cache_hint_selector_material_dark (2131493077), so
     * position follows value here rather than a single alphabetical run. Lookups by name work the
     * same either way.
     */
    public static final class color {
        @android.support.annotation.ColorRes
        public static final int abc_input_method_navigation_guard = 2131492864;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_normal = 2131492865;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_pressed = 2131492866;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_selected = 2131492867;
        @android.support.annotation.ColorRes
        public static final int accent_material_dark = 2131492868;
        @android.support.annotation.ColorRes
        public static final int accent_material_light = 2131492869;
        @android.support.annotation.ColorRes
        public static final int background_floating_material_dark = 2131492870;
        @android.support.annotation.ColorRes
        public static final int background_floating_material_light = 2131492871;
        @android.support.annotation.ColorRes
        public static final int background_material_dark = 2131492872;
        @android.support.annotation.ColorRes
        public static final int background_material_light = 2131492873;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131492874;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_disabled_material_light = 2131492875;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131492876;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_inverse_material_light = 2131492877;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_material_dark = 2131492878;
        @android.support.annotation.ColorRes
        public static final int bright_foreground_material_light = 2131492879;
        @android.support.annotation.ColorRes
        public static final int button_material_dark = 2131492880;
        @android.support.annotation.ColorRes
        public static final int button_material_light = 2131492881;
        @android.support.annotation.ColorRes
        public static final int colorAccent = 2131492882;
        @android.support.annotation.ColorRes
        public static final int colorBg = 2131492883;
        @android.support.annotation.ColorRes
        public static final int colorBgHome = 2131492884;
        @android.support.annotation.ColorRes
        public static final int colorEmptyTipBg = 2131492885;
        @android.support.annotation.ColorRes
        public static final int colorEmptyTipText = 2131492886;
        @android.support.annotation.ColorRes
        public static final int colorLine = 2131492887;
        @android.support.annotation.ColorRes
        public static final int colorPayFail = 2131492888;
        @android.support.annotation.ColorRes
        public static final int colorPayStatus = 2131492889;
        @android.support.annotation.ColorRes
        public static final int colorPrimary = 2131492890;
        @android.support.annotation.ColorRes
        public static final int colorPrimaryDark = 2131492891;
        @android.support.annotation.ColorRes
        public static final int colorSubmitBtnBg = 2131492892;
        @android.support.annotation.ColorRes
        public static final int colorText = 2131492893;
        @android.support.annotation.ColorRes
        public static final int colorTextUnitTypeName = 2131492894;
        @android.support.annotation.ColorRes
        public static final int colorTitle = 2131492895;
        @android.support.annotation.ColorRes
        public static final int colorUnitLightGray = 2131492896;
        @android.support.annotation.ColorRes
        public static final int colorUnitName = 2131492897;
        @android.support.annotation.ColorRes
        public static final int colorUnitNameGray = 2131492898;
        @android.support.annotation.ColorRes
        public static final int colorgray = 2131492899;
        @android.support.annotation.ColorRes
        public static final int colortx = 2131492900;
        @android.support.annotation.ColorRes
        public static final int colortxgrey = 2131492901;
        @android.support.annotation.ColorRes
        public static final int common_action_bar_splitter = 2131492902;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131492903;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131492904;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131492905;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131492906;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131492907;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131492908;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131492909;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131492910;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_dark_default = 2131492911;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_dark_disabled = 2131492912;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_dark_focused = 2131492913;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_dark_pressed = 2131492914;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_light_default = 2131492915;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_light_disabled = 2131492916;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_light_focused = 2131492917;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_light_pressed = 2131492918;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_end_color = 2131492919;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_mid_color = 2131492920;
        @android.support.annotation.ColorRes
        public static final int design_fab_shadow_start_color = 2131492921;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131492922;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131492923;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131492924;
        @android.support.annotation.ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131492925;
        @android.support.annotation.ColorRes
        public static final int design_snackbar_background_color = 2131492926;
        @android.support.annotation.ColorRes
        public static final int design_textinput_error_color = 2131492927;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131492928;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_disabled_material_light = 2131492929;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_material_dark = 2131492930;
        @android.support.annotation.ColorRes
        public static final int dim_foreground_material_light = 2131492931;
        @android.support.annotation.ColorRes
        public static final int foreground_material_dark = 2131492932;
        @android.support.annotation.ColorRes
        public static final int foreground_material_light = 2131492933;
        @android.support.annotation.ColorRes
        public static final int highlighted_text_material_dark = 2131492934;
        @android.support.annotation.ColorRes
        public static final int highlighted_text_material_light = 2131492935;
        @android.support.annotation.ColorRes
        public static final int hint_foreground_material_dark = 2131492936;
        @android.support.annotation.ColorRes
        public static final int hint_foreground_material_light = 2131492937;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_800 = 2131492938;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_900 = 2131492939;
        @android.support.annotation.ColorRes
        public static final int material_blue_grey_950 = 2131492940;
        @android.support.annotation.ColorRes
        public static final int material_deep_teal_200 = 2131492941;
        @android.support.annotation.ColorRes
        public static final int material_deep_teal_500 = 2131492942;
        @android.support.annotation.ColorRes
        public static final int material_grey_100 = 2131492943;
        @android.support.annotation.ColorRes
        public static final int material_grey_300 = 2131492944;
        @android.support.annotation.ColorRes
        public static final int material_grey_50 = 2131492945;
        @android.support.annotation.ColorRes
        public static final int material_grey_600 = 2131492946;
        @android.support.annotation.ColorRes
        public static final int material_grey_800 = 2131492947;
        @android.support.annotation.ColorRes
        public static final int material_grey_850 = 2131492948;
        @android.support.annotation.ColorRes
        public static final int material_grey_900 = 2131492949;
        @android.support.annotation.ColorRes
        public static final int navcolorbg = 2131492950;
        @android.support.annotation.ColorRes
        public static final int navpage = 2131492951;
        @android.support.annotation.ColorRes
        public static final int primary_dark_material_dark = 2131492952;
        @android.support.annotation.ColorRes
        public static final int primary_dark_material_light = 2131492953;
        @android.support.annotation.ColorRes
        public static final int primary_material_dark = 2131492954;
        @android.support.annotation.ColorRes
        public static final int primary_material_light = 2131492955;
        @android.support.annotation.ColorRes
        public static final int primary_text_default_material_dark = 2131492956;
        @android.support.annotation.ColorRes
        public static final int primary_text_default_material_light = 2131492957;
        @android.support.annotation.ColorRes
        public static final int primary_text_disabled_material_dark = 2131492958;
        @android.support.annotation.ColorRes
        public static final int primary_text_disabled_material_light = 2131492959;
        /**
         * From here to qamaster_yellow, 103 entries share the qamaster_ prefix and occupy the
         * consecutive values 2131492960 to 2131493062.
         */
        @android.support.annotation.ColorRes
        public static final int qamaster_alertdialog_button_text = 2131492960;
        @android.support.annotation.ColorRes
        public static final int qamaster_alertdialog_button_text_pressed = 2131492961;
        @android.support.annotation.ColorRes
        public static final int qamaster_beta_forgot_passcode = 2131492962;
        @android.support.annotation.ColorRes
        public static final int qamaster_beta_title = 2131492963;
        @android.support.annotation.ColorRes
        public static final int qamaster_black = 2131492964;
        @android.support.annotation.ColorRes
        public static final int qamaster_blue = 2131492965;
        @android.support.annotation.ColorRes
        public static final int qamaster_brightRed = 2131492966;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_bg = 2131492967;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_bg_disabled = 2131492968;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_bg_pressed = 2131492969;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_dark_bg = 2131492970;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_dark_bg_disabled = 2131492971;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_dark_bg_pressed = 2131492972;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_dark_text = 2131492973;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_feedback_bg = 2131492974;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_feedback_bg_disabled = 2131492975;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_feedback_bg_pressed = 2131492976;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_feedback_text = 2131492977;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_problem_bg = 2131492978;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_problem_bg_disabled = 2131492979;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_problem_bg_pressed = 2131492980;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_problem_text = 2131492981;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_text = 2131492982;
        @android.support.annotation.ColorRes
        public static final int qamaster_button_text_shadow = 2131492983;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkBlack = 2131492984;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkBlue = 2131492985;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkGreen = 2131492986;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkGrey = 2131492987;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkLime = 2131492988;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkOrange = 2131492989;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkRed = 2131492990;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkSteel = 2131492991;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkWhite = 2131492992;
        @android.support.annotation.ColorRes
        public static final int qamaster_darkYellow = 2131492993;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_bg = 2131492994;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_button_bg = 2131492995;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_button_bg_pressed = 2131492996;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_button_text = 2131492997;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_button_text_primary = 2131492998;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_divider = 2131492999;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_panel_bg = 2131493000;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_panel_header = 2131493001;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_panel_text = 2131493002;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_shadow = 2131493003;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_text = 2131493004;
        @android.support.annotation.ColorRes
        public static final int qamaster_dialog_title = 2131493005;
        @android.support.annotation.ColorRes
        public static final int qamaster_editor_bg = 2131493006;
        @android.support.annotation.ColorRes
        public static final int qamaster_editor_footer_bg = 2131493007;
        @android.support.annotation.ColorRes
        public static final int qamaster_editor_header_bg = 2131493008;
        @android.support.annotation.ColorRes
        public static final int qamaster_editor_header_text = 2131493009;
        @android.support.annotation.ColorRes
        public static final int qamaster_error_bg = 2131493010;
        @android.support.annotation.ColorRes
        public static final int qamaster_error_text = 2131493011;
        @android.support.annotation.ColorRes
        public static final int qamaster_feedback_dialog_bug_circle_color = 2131493012;
        @android.support.annotation.ColorRes
        public static final int qamaster_feedback_dialog_bug_circle_color_pressed = 2131493013;
        @android.support.annotation.ColorRes
        public static final int qamaster_feedback_header_bg = 2131493014;
        @android.support.annotation.ColorRes
        public static final int qamaster_feedback_header_text = 2131493015;
        @android.support.annotation.ColorRes
        public static final int qamaster_footer_text = 2131493016;
        @android.support.annotation.ColorRes
        public static final int qamaster_green = 2131493017;
        @android.support.annotation.ColorRes
        public static final int qamaster_grey = 2131493018;
        @android.support.annotation.ColorRes
        public static final int qamaster_header_bg = 2131493019;
        @android.support.annotation.ColorRes
        public static final int qamaster_header_button_bg = 2131493020;
        @android.support.annotation.ColorRes
        public static final int qamaster_header_button_bg_pressed = 2131493021;
        @android.support.annotation.ColorRes
        public static final int qamaster_header_text = 2131493022;
        @android.support.annotation.ColorRes
        public static final int qamaster_input_bg = 2131493023;
        @android.support.annotation.ColorRes
        public static final int qamaster_input_border = 2131493024;
        @android.support.annotation.ColorRes
        public static final int qamaster_input_border_active = 2131493025;
        @android.support.annotation.ColorRes
        public static final int qamaster_input_hint = 2131493026;
        @android.support.annotation.ColorRes
        public static final int qamaster_input_text = 2131493027;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightBlack = 2131493028;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightBlue = 2131493029;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightGreen = 2131493030;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightGrey = 2131493031;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightRed = 2131493032;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightSteel = 2131493033;
        @android.support.annotation.ColorRes
        public static final int qamaster_lightYellow = 2131493034;
        @android.support.annotation.ColorRes
        public static final int qamaster_lime = 2131493035;
        @android.support.annotation.ColorRes
        public static final int qamaster_orange = 2131493036;
        @android.support.annotation.ColorRes
        public static final int qamaster_paleBlack = 2131493037;
        @android.support.annotation.ColorRes
        public static final int qamaster_paleBlue = 2131493038;
        @android.support.annotation.ColorRes
        public static final int qamaster_paleGrey = 2131493039;
        @android.support.annotation.ColorRes
        public static final int qamaster_paleSteel = 2131493040;
        @android.support.annotation.ColorRes
        public static final int qamaster_problem_header_bg = 2131493041;
        @android.support.annotation.ColorRes
        public static final int qamaster_problem_header_text = 2131493042;
        @android.support.annotation.ColorRes
        public static final int qamaster_red = 2131493043;
        @android.support.annotation.ColorRes
        public static final int qamaster_report_dialog_bug_circle_color = 2131493044;
        @android.support.annotation.ColorRes
        public static final int qamaster_report_dialog_bug_circle_color_pressed = 2131493045;
        @android.support.annotation.ColorRes
        public static final int qamaster_report_second_text = 2131493046;
        @android.support.annotation.ColorRes
        public static final int qamaster_report_text = 2131493047;
        @android.support.annotation.ColorRes
        public static final int qamaster_steel = 2131493048;
        @android.support.annotation.ColorRes
        public static final int qamaster_subheader_bg = 2131493049;
        @android.support.annotation.ColorRes
        public static final int qamaster_subheader_text = 2131493050;
        @android.support.annotation.ColorRes
        public static final int qamaster_transparent = 2131493051;
        @android.support.annotation.ColorRes
        public static final int qamaster_transparent_grey = 2131493052;
        @android.support.annotation.ColorRes
        public static final int qamaster_transparent_palegrey = 2131493053;
        @android.support.annotation.ColorRes
        public static final int qamaster_user_list_bg = 2131493054;
        @android.support.annotation.ColorRes
        public static final int qamaster_user_list_bg_pressed = 2131493055;
        @android.support.annotation.ColorRes
        public static final int qamaster_user_list_divider = 2131493056;
        @android.support.annotation.ColorRes
        public static final int qamaster_user_list_text = 2131493057;
        @android.support.annotation.ColorRes
        public static final int qamaster_user_list_text_pressed = 2131493058;
        @android.support.annotation.ColorRes
        public static final int qamaster_violet = 2131493059;
        @android.support.annotation.ColorRes
        public static final int qamaster_welcome_content_text = 2131493060;
        @android.support.annotation.ColorRes
        public static final int qamaster_white = 2131493061;
        @android.support.annotation.ColorRes
        public static final int qamaster_yellow = 2131493062;
        @android.support.annotation.ColorRes
        public static final int ripple_material_dark = 2131493063;
        @android.support.annotation.ColorRes
        public static final int ripple_material_light = 2131493064;
        @android.support.annotation.ColorRes
        public static final int secondary_text_default_material_dark = 2131493065;
        @android.support.annotation.ColorRes
        public static final int secondary_text_default_material_light = 2131493066;
        @android.support.annotation.ColorRes
        public static final int secondary_text_disabled_material_dark = 2131493067;
        @android.support.annotation.ColorRes
        public static final int secondary_text_disabled_material_light = 2131493068;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131493069;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_disabled_material_light = 2131493070;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_normal_material_dark = 2131493071;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_normal_material_light = 2131493072;
        @android.support.annotation.ColorRes
        public static final int textOrange = 2131493073;
        @android.support.annotation.ColorRes
        public static final int tx_org = 2131493074;
        @android.support.annotation.ColorRes
        public static final int txgray = 2131493075;
        @android.support.annotation.ColorRes
        public static final int txred = 2131493076;
        /**
         * Starts the second run of names from abc_. Its value, 2131493077, follows directly on
         * txred (2131493076), which keeps value order intact across the break in name order.
         */
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131493077;
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131493078;
        @android.support.annotation.ColorRes
        public static final int abc_color_highlight_material = 2131493079;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131493080;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131493081;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_dark = 2131493082;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_light = 2131493083;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text = 2131493084;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_dark = 2131493085;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_light = 2131493086;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_dark = 2131493087;
        @android.support.annotation.ColorRes
        public static final int common_google_signin_btn_text_light = 2131493088;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_dark = 2131493089;
        @android.support.annotation.ColorRes
        public static final int common_plus_signin_btn_text_light = 2131493090;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_material_dark = 2131493091;
        @android.support.annotation.ColorRes
        public static final int switch_thumb_material_light = 2131493092;
    }
    /**
     * Holds 122 dimension ids declared in name order, with values that follow a different order.
     * abc_alert_dialog_button_bar_height is sixteenth in the list yet holds the smallest value,
     * 2131296256, and top_bar_height, the last entry, holds the largest, 2131296377.
     */
    public static final class dimen {
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 2131296271;
        /**
         * Holds 2131296257, one above abc_alert_dialog_button_bar_height, even though twelve other
         * entries are declared between the two.
         */
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_height_material = 2131296257;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131296272;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131296273;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131296286;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131296287;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131296288;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131296258;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131296289;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131296290;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296291;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131296292;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_height_material = 2131296293;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_material = 2131296294;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131296295;
        @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131296256;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_horizontal_material = 2131296296;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_vertical_material = 2131296297;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_horizontal_material = 2131296298;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_vertical_material = 2131296299;
        @android.support.annotation.DimenRes
        public static final int abc_config_prefDialogWidth = 2131296263;
        @android.support.annotation.DimenRes
        public static final int abc_control_corner_material = 2131296300;
        @android.support.annotation.DimenRes
        public static final int abc_control_inset_material = 2131296301;
        @android.support.annotation.DimenRes
        public static final int abc_control_padding_material = 2131296302;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_major = 2131296264;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131296265;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_major = 2131296266;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131296267;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131296303;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_major = 2131296268;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_minor = 2131296269;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_material = 2131296304;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_top_material = 2131296305;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131296306;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_light = 2131296307;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_icon_width = 2131296308;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131296309;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131296310;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131296311;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131296312;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_top_material = 2131296313;
        @android.support.annotation.DimenRes
        public static final int abc_floating_window_z = 2131296314;
        @android.support.annotation.DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131296315;
        @android.support.annotation.DimenRes
        public static final int abc_panel_menu_list_width = 2131296316;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_width = 2131296317;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_text_min_width = 2131296270;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131296318;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131296319;
        @android.support.annotation.DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131296320;
        @android.support.annotation.DimenRes
        public static final int abc_switch_padding = 2131296283;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_1_material = 2131296321;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_2_material = 2131296322;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_button_material = 2131296323;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_caption_material = 2131296324;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_1_material = 2131296325;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_2_material = 2131296326;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_3_material = 2131296327;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_4_material = 2131296328;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_headline_material = 2131296329;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_large_material = 2131296330;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_medium_material = 2131296331;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_material = 2131296332;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_small_material = 2131296333;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subhead_material = 2131296334;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material = 2131296335;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131296260;
        /**
         * Adjacent by name to activity_vertical_margin, yet the two values lie far apart:
         * 2131296285 here and 2131296336 there. Values in this class cannot be inferred from
         * neighbouring names.
         */
        @android.support.annotation.DimenRes
        public static final int activity_horizontal_margin = 2131296285;
        @android.support.annotation.DimenRes
        public static final int activity_vertical_margin = 2131296336;
        @android.support.annotation.DimenRes
        public static final int desc_title_size = 2131296337;
        @android.support.annotation.DimenRes
        public static final int design_appbar_elevation = 2131296338;
        @android.support.annotation.DimenRes
        public static final int design_fab_border_width = 2131296339;
        @android.support.annotation.DimenRes
        public static final int design_fab_content_size = 2131296340;
        @android.support.annotation.DimenRes
        public static final int design_fab_elevation = 2131296341;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_mini = 2131296342;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_normal = 2131296343;
        @android.support.annotation.DimenRes
        public static final int design_fab_translation_z_pressed = 2131296344;
        @android.support.annotation.DimenRes
        public static final int design_navigation_elevation = 2131296345;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_padding = 2131296346;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_size = 2131296347;
        @android.support.annotation.DimenRes
        public static final int design_navigation_max_width = 2131296348;
        @android.support.annotation.DimenRes
        public static final int design_navigation_padding_bottom = 2131296349;
        @android.support.annotation.DimenRes
        public static final int design_navigation_padding_top_default = 2131296284;
        @android.support.annotation.DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131296350;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131296274;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_background_corner_radius = 2131296275;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_elevation = 2131296351;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131296276;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_max_width = 2131296277;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_min_width = 2131296278;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_horizontal = 2131296352;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical = 2131296353;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131296279;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_text_size = 2131296354;
        @android.support.annotation.DimenRes
        public static final int design_tab_max_width = 2131296355;
        @android.support.annotation.DimenRes
        public static final int design_tab_min_width = 2131296280;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_dark = 2131296356;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_light = 2131296357;
        @android.support.annotation.DimenRes
        public static final int fab_icon_size = 2131296358;
        @android.support.annotation.DimenRes
        public static final int fab_shadow_offset = 2131296359;
        @android.support.annotation.DimenRes
        public static final int fab_shadow_radius = 2131296360;
        @android.support.annotation.DimenRes
        public static final int fab_size_normal = 2131296361;
        @android.support.annotation.DimenRes
        public static final int fab_stroke_width = 2131296362;
        /**
         * Holds 2131296261, inside the low block of values that also holds the toolbar text sizes,
         * although it is declared among the names starting with g.
         */
        @android.support.annotation.DimenRes
        public static final int gf_title_bar_height = 2131296261;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_colored = 2131296363;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_dark = 2131296364;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_light = 2131296365;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296366;
        @android.support.annotation.DimenRes
        public static final int line_height = 2131296367;
        @android.support.annotation.DimenRes
        public static final int main_title_size = 2131296368;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_height = 2131296369;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_width = 2131296370;
        @android.support.annotation.DimenRes
        public static final int notification_subtext_size = 2131296371;
        @android.support.annotation.DimenRes
        public static final int qamaster_dialog_horizontal_margin = 2131296281;
        @android.support.annotation.DimenRes
        public static final int qamaster_dialog_vertical_margin = 2131296282;
        @android.support.annotation.DimenRes
        public static final int qamaster_report_dialog_buttons_distance = 2131296262;
        @android.support.annotation.DimenRes
        public static final int qamaster_screenshot_height = 2131296372;
        @android.support.annotation.DimenRes
        public static final int qamaster_screenshot_thumbnail_edit_button_height = 2131296373;
        @android.support.annotation.DimenRes
        public static final int qamaster_screenshot_width = 2131296374;
        @android.support.annotation.DimenRes
        public static final int second_title_size = 2131296375;
        @android.support.annotation.DimenRes
        public static final int titleSize = 2131296376;
        /**
         * The last declaration in the class, and its value 2131296377 is also the highest. That
         * match is a coincidence of naming, since order by name governs position here.
         */
        @android.support.annotation.DimenRes
        public static final int top_bar_height = 2131296377;
    }
    /**
     * Holds 377 drawable ids whose values climb in declaration order, from 2130837504 on
     * abc_ab_share_pack_mtrl_alpha to 2130837880 on ssdk_oks_classic_platfrom_cell_back_sel. The
     * last three names fall outside alphabetical order, which shows that position follows value in
     * this class.
     */
    public static final class drawable {
        @android.support.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @android.support.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @android.support.annotation.DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @android.support.annotation.DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @android.support.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @android.support.annotation.DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @android.support.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @android.support.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        /**
         * abc_pay and abc_pay_select sit among the abc_ entries with consecutive values,
         * 2130837556 and 2130837557. They are two separate drawables, not one drawable with
         * states.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_pay = 2130837556;
        @android.support.annotation.DrawableRes
        public static final int abc_pay_select = 2130837557;
        @android.support.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837558;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_full_material = 2130837559;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837560;
        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 2130837561;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837562;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837563;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837564;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837565;
        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837566;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837567;
        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 2130837568;
        @android.support.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837569;
        @android.support.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837570;
        @android.support.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 2130837571;
        @android.support.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837572;
        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 2130837573;
        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837574;
        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_material = 2130837575;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837576;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837577;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837578;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837579;
        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_material = 2130837580;
        @android.support.annotation.DrawableRes
        public static final int account_set = 2130837581;
        @android.support.annotation.DrawableRes
        public static final int account_set_select = 2130837582;
        @android.support.annotation.DrawableRes
        public static final int add = 2130837583;
        @android.support.annotation.DrawableRes
        public static final int alipay = 2130837584;
        @android.support.annotation.DrawableRes
        public static final int alipay_select = 2130837585;
        @android.support.annotation.DrawableRes
        public static final int area_bgblank = 2130837586;
        @android.support.annotation.DrawableRes
        public static final int area_didntopen_image = 2130837587;
        @android.support.annotation.DrawableRes
        public static final int area_iconfont_select = 2130837588;
        @android.support.annotation.DrawableRes
        public static final int banner_01 = 2130837589;
        @android.support.annotation.DrawableRes
        public static final int banner_02 = 2130837590;
        @android.support.annotation.DrawableRes
        public static final int bg_gf_crop_texture = 2130837591;
        @android.support.annotation.DrawableRes
        public static final int btn_address_edit_delete_select = 2130837592;
        @android.support.annotation.DrawableRes
        public static final int btn_address_edit_edit_select = 2130837593;
        @android.support.annotation.DrawableRes
        public static final int btn_addressnext_normal = 2130837594;
        @android.support.annotation.DrawableRes
        public static final int btn_confirmgoods_normal = 2130837595;
        @android.support.annotation.DrawableRes
        public static final int btn_minus_normal = 2130837596;
        @android.support.annotation.DrawableRes
        public static final int btn_network_error_retry = 2130837597;
        @android.support.annotation.DrawableRes
        public static final int btn_network_error_retry_selected = 2130837598;
        @android.support.annotation.DrawableRes
        public static final int btn_phonenumber_normal = 2130837599;
        @android.support.annotation.DrawableRes
        public static final int btn_plus_normal = 2130837600;
        @android.support.annotation.DrawableRes
        public static final int bugtag_hint = 2130837601;
        @android.support.annotation.DrawableRes
        public static final int business_image_loading = 2130837602;
        @android.support.annotation.DrawableRes
        public static final int choice = 2130837603;
        @android.support.annotation.DrawableRes
        public static final int choice_select = 2130837604;
        @android.support.annotation.DrawableRes
        public static final int clear = 2130837605;
        @android.support.annotation.DrawableRes
        public static final int common_full_open_on_phone = 2130837606;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark = 2130837607;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837608;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 2130837609;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 2130837610;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837611;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light = 2130837612;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_disabled = 2130837613;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 2130837614;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 2130837615;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_pressed = 2130837616;
        /**
         * Shares its name with color.common_google_signin_btn_text_dark. This drawable id is
         * 2130837617 and the colour id is 2131493087, so the qualifying class matters.
         */
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark = 2130837617;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_disabled = 2130837618;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 2130837619;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 2130837620;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_pressed = 2130837621;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light = 2130837622;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_disabled = 2130837623;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 2130837624;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 2130837625;
        @android.support.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_pressed = 2130837626;
        @android.support.annotation.DrawableRes
        public static final int common_ic_googleplayservices = 2130837627;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_dark = 2130837628;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837629;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837630;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837631;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837632;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_light = 2130837633;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837634;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_light_focused = 2130837635;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_light_normal = 2130837636;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837637;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_dark = 2130837638;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837639;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_dark_focused = 2130837640;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_dark_normal = 2130837641;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837642;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_light = 2130837643;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_light_disabled = 2130837644;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_light_focused = 2130837645;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_light_normal = 2130837646;
        @android.support.annotation.DrawableRes
        public static final int common_plus_signin_btn_text_light_pressed = 2130837647;
        @android.support.annotation.DrawableRes
        public static final int delete_opacity = 2130837648;
        @android.support.annotation.DrawableRes
        public static final int design_fab_background = 2130837649;
        @android.support.annotation.DrawableRes
        public static final int design_snackbar_background = 2130837650;
        @android.support.annotation.DrawableRes
        public static final int empty = 2130837651;
        @android.support.annotation.DrawableRes
        public static final int finsh = 2130837652;
        @android.support.annotation.DrawableRes
        public static final int gf_ic_preview = 2130837653;
        @android.support.annotation.DrawableRes
        public static final int gift = 2130837654;
        @android.support.annotation.DrawableRes
        public static final int home_bannerloding = 2130837655;
        @android.support.annotation.DrawableRes
        public static final int home_btn_diancopy = 2130837656;
        @android.support.annotation.DrawableRes
        public static final int home_btn_dianfei = 2130837657;
        @android.support.annotation.DrawableRes
        public static final int home_btn_dianshi = 2130837658;
        @android.support.annotation.DrawableRes
        public static final int home_btn_kuandai = 2130837659;
        @android.support.annotation.DrawableRes
        public static final int home_btn_phone = 2130837660;
        @android.support.annotation.DrawableRes
        public static final int home_btn_ranqi = 2130837661;
        @android.support.annotation.DrawableRes
        public static final int home_btn_sale = 2130837662;
        @android.support.annotation.DrawableRes
        public static final int home_btn_water = 2130837663;
        @android.support.annotation.DrawableRes
        public static final int home_help = 2130837664;
        @android.support.annotation.DrawableRes
        public static final int home_lodingbai = 2130837665;
        @android.support.annotation.DrawableRes
        public static final int home_lodingbg = 2130837666;
        @android.support.annotation.DrawableRes
        public static final int home_lodinghei = 2130837667;
        @android.support.annotation.DrawableRes
        public static final int home_nav_message_mark = 2130837668;
        @android.support.annotation.DrawableRes
        public static final int home_nav_tianqi = 2130837669;
        @android.support.annotation.DrawableRes
        public static final int home_tab_home = 2130837670;
        @android.support.annotation.DrawableRes
        public static final int home_tab_profile = 2130837671;
        @android.support.annotation.DrawableRes
        public static final int home_tab_zixun = 2130837672;
        @android.support.annotation.DrawableRes
        public static final int home_tab_zixun_selected = 2130837673;
        @android.support.annotation.DrawableRes
        public static final int home_turn = 2130837674;
        @android.support.annotation.DrawableRes
        public static final int home_yinhangka = 2130837675;
        @android.support.annotation.DrawableRes
        public static final int home_zhinan = 2130837676;
        @android.support.annotation.DrawableRes
        public static final int ic_delete_photo = 2130837677;
        @android.support.annotation.DrawableRes
        public static final int ic_folder_check = 2130837678;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_back = 2130837679;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_camera = 2130837680;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_clear = 2130837681;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_crop = 2130837682;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_crop_tile = 2130837683;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_default_photo = 2130837684;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_done = 2130837685;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_preview = 2130837686;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_rotate = 2130837687;
        @android.support.annotation.DrawableRes
        public static final int ic_gf_triangle_arrow = 2130837688;
        @android.support.annotation.DrawableRes
        public static final int icon_address = 2130837689;
        @android.support.annotation.DrawableRes
        public static final int icon_cashondelivery = 2130837690;
        @android.support.annotation.DrawableRes
        public static final int icon_check = 2130837691;
        @android.support.annotation.DrawableRes
        public static final int icon_gasbottle_middle = 2130837692;
        @android.support.annotation.DrawableRes
        public static final int icon_onlinepayment = 2130837693;
        @android.support.annotation.DrawableRes
        public static final int icon_select = 2130837694;
        @android.support.annotation.DrawableRes
        public static final int icon_uncheck = 2130837695;
        @android.support.annotation.DrawableRes
        public static final int icon_unselect = 2130837696;
        @android.support.annotation.DrawableRes
        public static final int icon_webview_reload = 2130837697;
        @android.support.annotation.DrawableRes
        public static final int image_default_address_bg = 2130837698;
        @android.support.annotation.DrawableRes
        public static final int image_gaslarge = 2130837699;
        @android.support.annotation.DrawableRes
        public static final int image_gasmiddle = 2130837700;
        @android.support.annotation.DrawableRes
        public static final int image_gassmall = 2130837701;
        @android.support.annotation.DrawableRes
        public static final int line = 2130837702;
        @android.support.annotation.DrawableRes
        public static final int loading = 2130837703;
        @android.support.annotation.DrawableRes
        public static final int location = 2130837704;
        @android.support.annotation.DrawableRes
        public static final int location_select = 2130837705;
        @android.support.annotation.DrawableRes
        public static final int loding_icon = 2130837706;
        @android.support.annotation.DrawableRes
        public static final int loding_icon_w = 2130837707;
        @android.support.annotation.DrawableRes
        public static final int message_content_image = 2130837708;
        @android.support.annotation.DrawableRes
        public static final int message_icon_read = 2130837709;
        @android.support.annotation.DrawableRes
        public static final int my_favorite = 2130837710;
        @android.support.annotation.DrawableRes
        public static final int nav_addressmenu_bg = 2130837711;
        @android.support.annotation.DrawableRes
        public static final int nav_back = 2130837712;
        @android.support.annotation.DrawableRes
        public static final int nav_back_select = 2130837713;
        @android.support.annotation.DrawableRes
        public static final int nav_back_selected = 2130837714;
        @android.support.annotation.DrawableRes
        public static final int nav_btn_history_normal = 2130837715;
        @android.support.annotation.DrawableRes
        public static final int nav_btn_history_select = 2130837716;
        @android.support.annotation.DrawableRes
        public static final int nav_btn_orderlist_normal = 2130837717;
        @android.support.annotation.DrawableRes
        public static final int nav_close = 2130837718;
        @android.support.annotation.DrawableRes
        public static final int nav_close_select = 2130837719;
        @android.support.annotation.DrawableRes
        public static final int nav_close_selected = 2130837720;
        @android.support.annotation.DrawableRes
        public static final int nav_share = 2130837721;
        @android.support.annotation.DrawableRes
        public static final int nav_share_select = 2130837722;
        @android.support.annotation.DrawableRes
        public static final int nav_webclose_select = 2130837723;
        @android.support.annotation.DrawableRes
        public static final int nav_webofclose_select = 2130837724;
        @android.support.annotation.DrawableRes
        public static final int network_error_icon = 2130837725;
        @android.support.annotation.DrawableRes
        public static final int next = 2130837726;
        @android.support.annotation.DrawableRes
        public static final int next_select = 2130837727;
        @android.support.annotation.DrawableRes
        public static final int pay_icon_liquefiedgas = 2130837728;
        @android.support.annotation.DrawableRes
        public static final int pay_noowe_image = 2130837729;
        @android.support.annotation.DrawableRes
        public static final int pay_tv = 2130837730;
        @android.support.annotation.DrawableRes
        public static final int pencil = 2130837731;
        @android.support.annotation.DrawableRes
        public static final int phone_message = 2130837732;
        @android.support.annotation.DrawableRes
        public static final int phone_message_select = 2130837733;
        @android.support.annotation.DrawableRes
        public static final int phone_price_case_active = 2130837734;
        @android.support.annotation.DrawableRes
        public static final int phone_price_case_inactive = 2130837735;
        @android.support.annotation.DrawableRes
        public static final int phone_price_case_select = 2130837736;
        @android.support.annotation.DrawableRes
        public static final int placeholder_small_image = 2130837737;
        @android.support.annotation.DrawableRes
        public static final int position_prompt_bg = 2130837738;
        @android.support.annotation.DrawableRes
        public static final int progress_bar_states = 2130837739;
        @android.support.annotation.DrawableRes
        public static final int progress_medium_holo = 2130837740;
        @android.support.annotation.DrawableRes
        public static final int pulldown = 2130837741;
        @android.support.annotation.DrawableRes
        public static final int qamaster_alertdialog_button_textcolor = 2130837742;
        @android.support.annotation.DrawableRes
        public static final int qamaster_avatar = 2130837743;
        @android.support.annotation.DrawableRes
        public static final int qamaster_avatar_mask = 2130837744;
        @android.support.annotation.DrawableRes
        public static final int qamaster_background = 2130837745;
        @android.support.annotation.DrawableRes
        public static final int qamaster_beta_dialog_header_background = 2130837746;
        @android.support.annotation.DrawableRes
        public static final int qamaster_btn_check_off_focused_holo_dark = 2130837747;
        @android.support.annotation.DrawableRes
        public static final int qamaster_btn_check_off_holo_dark = 2130837748;
        @android.support.annotation.DrawableRes
        public static final int qamaster_btn_check_off_pressed_holo_dark = 2130837749;
        @android.support.annotation.DrawableRes
        public static final int qamaster_btn_check_on_focused_holo_dark = 2130837750;
        @android.support.annotation.DrawableRes
        public static final int qamaster_btn_check_on_holo_dark = 2130837751;
        @android.support.annotation.DrawableRes
        public static final int qamaster_btn_check_on_pressed_holo_dark = 2130837752;
        @android.support.annotation.DrawableRes
        public static final int qamaster_button = 2130837753;
        @android.support.annotation.DrawableRes
        public static final int qamaster_button_dark = 2130837754;
        @android.support.annotation.DrawableRes
        public static final int qamaster_button_feedback = 2130837755;
        @android.support.annotation.DrawableRes
        public static final int qamaster_button_problem = 2130837756;
        @android.support.annotation.DrawableRes
        public static final int qamaster_checkbox = 2130837757;
        @android.support.annotation.DrawableRes
        public static final int qamaster_circle_button = 2130837758;
        @android.support.annotation.DrawableRes
        public static final int qamaster_circle_button_feedback = 2130837759;
        @android.support.annotation.DrawableRes
        public static final int qamaster_circle_button_problem = 2130837760;
        @android.support.annotation.DrawableRes
        public static final int qamaster_dialog_background = 2130837761;
        @android.support.annotation.DrawableRes
        public static final int qamaster_dialog_button = 2130837762;
        @android.support.annotation.DrawableRes
        public static final int qamaster_dialog_footer_background = 2130837763;
        @android.support.annotation.DrawableRes
        public static final int qamaster_dialog_header_background = 2130837764;
        @android.support.annotation.DrawableRes
        public static final int qamaster_editor_button = 2130837765;
        @android.support.annotation.DrawableRes
        public static final int qamaster_header_button = 2130837766;
        @android.support.annotation.DrawableRes
        public static final int qamaster_ic_warn = 2130837767;
        @android.support.annotation.DrawableRes
        public static final int qamaster_input = 2130837768;
        @android.support.annotation.DrawableRes
        public static final int qamaster_loader = 2130837769;
        @android.support.annotation.DrawableRes
        public static final int qamaster_rating = 2130837770;
        @android.support.annotation.DrawableRes
        public static final int qamaster_report_bug_circle = 2130837771;
        @android.support.annotation.DrawableRes
        public static final int qamaster_report_feedback_circle = 2130837772;
        @android.support.annotation.DrawableRes
        public static final int qamaster_screenshot_thumbnail_overlay = 2130837773;
        @android.support.annotation.DrawableRes
        public static final int qamaster_star = 2130837774;
        @android.support.annotation.DrawableRes
        public static final int qamaster_star_active = 2130837775;
        @android.support.annotation.DrawableRes
        public static final int qamaster_star_normal = 2130837776;
        @android.support.annotation.DrawableRes
        public static final int qamaster_star_pressed = 2130837777;
        @android.support.annotation.DrawableRes
        public static final int qamaster_textbox = 2130837778;
        @android.support.annotation.DrawableRes
        public static final int qamaster_user_list_background = 2130837779;
        @android.support.annotation.DrawableRes
        public static final int qamaster_user_list_textcolor = 2130837780;
        @android.support.annotation.DrawableRes
        public static final int recompose_select = 2130837781;
        @android.support.annotation.DrawableRes
        public static final int record_select = 2130837782;
        @android.support.annotation.DrawableRes
        public static final int records_icon_liquefiedgas = 2130837783;
        @android.support.annotation.DrawableRes
        public static final int recores_triangle = 2130837784;
        @android.support.annotation.DrawableRes
        public static final int reg_delete = 2130837785;
        @android.support.annotation.DrawableRes
        public static final int screening_select = 2130837786;
        @android.support.annotation.DrawableRes
        public static final int select_city_item = 2130837787;
        @android.support.annotation.DrawableRes
        public static final int selector_btn_network_error_retry = 2130837788;
        @android.support.annotation.DrawableRes
        public static final int selector_location = 2130837789;
        @android.support.annotation.DrawableRes
        public static final int selector_nav_back = 2130837790;
        @android.support.annotation.DrawableRes
        public static final int selector_nav_close = 2130837791;
        @android.support.annotation.DrawableRes
        public static final int selector_nav_share = 2130837792;
        @android.support.annotation.DrawableRes
        public static final int selector_next = 2130837793;
        @android.support.annotation.DrawableRes
        public static final int selector_next_color_gray = 2130837794;
        @android.support.annotation.DrawableRes
        public static final int selector_pay_method = 2130837795;
        @android.support.annotation.DrawableRes
        public static final int selector_phone_price = 2130837796;
        @android.support.annotation.DrawableRes
        public static final int selector_phone_price_bg = 2130837797;
        @android.support.annotation.DrawableRes
        public static final int selector_phone_price_text_color = 2130837798;
        @android.support.annotation.DrawableRes
        public static final int selector_phone_pricetx = 2130837799;
        @android.support.annotation.DrawableRes
        public static final int selector_select_defauld_address = 2130837800;
        @android.support.annotation.DrawableRes
        public static final int selector_textcolor_tv_region = 2130837801;
        @android.support.annotation.DrawableRes
        public static final int selector_wisdomaccount_img = 2130837802;
        @android.support.annotation.DrawableRes
        public static final int service_ad = 2130837803;
        @android.support.annotation.DrawableRes
        public static final int shape_btn_ashy = 2130837804;
        @android.support.annotation.DrawableRes
        public static final int shape_btn_bg_gray = 2130837805;
        @android.support.annotation.DrawableRes
        public static final int shape_btn_submit = 2130837806;
        @android.support.annotation.DrawableRes
        public static final int shape_list_navfilter = 2130837807;
        @android.support.annotation.DrawableRes
        public static final int shape_listview_devider_line = 2130837808;
        @android.support.annotation.DrawableRes
        public static final int shape_org_select_devider = 2130837809;
        @android.support.annotation.DrawableRes
        public static final int shape_rectangle_line = 2130837810;
        @android.support.annotation.DrawableRes
        public static final int shape_toast_bg = 2130837811;
        @android.support.annotation.DrawableRes
        public static final int signin_close = 2130837812;
        @android.support.annotation.DrawableRes
        public static final int signin_close_select = 2130837813;
        @android.support.annotation.DrawableRes
        public static final int ssdk_auth_title_back = 2130837814;
        @android.support.annotation.DrawableRes
        public static final int ssdk_back_arr = 2130837815;
        @android.support.annotation.DrawableRes
        public static final int ssdk_logo = 2130837816;
        /**
         * From here to ssdk_oks_classic_youdao, 43 ssdk_oks_classic_ entries occupy the
         * consecutive values 2130837817 to 2130837859.
         */
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_alipay = 2130837817;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 2130837818;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_check_checked = 2130837819;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_check_default = 2130837820;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_douban = 2130837821;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_dropbox = 2130837822;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_email = 2130837823;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_evernote = 2130837824;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_facebook = 2130837825;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 2130837826;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_flickr = 2130837827;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_foursquare = 2130837828;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_googleplus = 2130837829;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_instagram = 2130837830;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_instapaper = 2130837831;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_kaixin = 2130837832;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 2130837833;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 2130837834;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_laiwang = 2130837835;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 2130837836;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_line = 2130837837;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_linkedin = 2130837838;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_mingdao = 2130837839;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_pinterest = 2130837840;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 2130837841;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_pocket = 2130837842;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_progressbar = 2130837843;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_qq = 2130837844;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_qzone = 2130837845;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_renren = 2130837846;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 2130837847;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 2130837848;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 2130837849;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_tumblr = 2130837850;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_twitter = 2130837851;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 2130837852;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechat = 2130837853;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 2130837854;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 2130837855;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 2130837856;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_yixin = 2130837857;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 2130837858;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_youdao = 2130837859;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_ptr_ptr = 2130837860;
        @android.support.annotation.DrawableRes
        public static final int ssdk_title_div = 2130837861;
        @android.support.annotation.DrawableRes
        public static final int success = 2130837862;
        @android.support.annotation.DrawableRes
        public static final int text = 2130837863;
        @android.support.annotation.DrawableRes
        public static final int tv = 2130837864;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_divider_packagedetails = 2130837865;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_anime = 2130837866;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_complete = 2130837867;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_hd = 2130837868;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_record = 2130837869;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_recreation = 2130837870;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_sports = 2130837871;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_unfoldnumber_normal = 2130837872;
        @android.support.annotation.DrawableRes
        public static final int tvpackage_image_unfoldnumber_select = 2130837873;
        @android.support.annotation.DrawableRes
        public static final int unionpay = 2130837874;
        @android.support.annotation.DrawableRes
        public static final int unionpay_select = 2130837875;
        @android.support.annotation.DrawableRes
        public static final int weixin = 2130837876;
        @android.support.annotation.DrawableRes
        public static final int weixin_select = 2130837877;
        /**
         * Declared after weixin_select although its name sorts earlier. Its value, 2130837878,
         * continues the run from weixin_select's 2130837877.
         */
        @android.support.annotation.DrawableRes
        public static final int notification_template_icon_bg = 2130837878;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837879;
        @android.support.annotation.DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837880;
    }
    /**
     * Holds 528 view and layout ids declared in name order, with values in a different order.
     * action0, the first entry, holds 2131558828, while action_bar_activity_content, a few entries
     * later, holds 2131558400. Uppercase letters sort before lowercase in this ordering, so names
     * such as btDetail come ahead of btn_test.
     */
    public static final class id {
        /**
         * Its value, 2131558828, sits next to cancel_action (2131558829) rather than next to the
         * other action_ names. Adjacent values therefore say nothing about related names.
         */
        @android.support.annotation.IdRes
        public static final int action0 = 2131558828;
        @android.support.annotation.IdRes
        public static final int action_bar = 2131558512;
        @android.support.annotation.IdRes
        public static final int action_bar_activity_content = 2131558400;
        @android.support.annotation.IdRes
        public static final int action_bar_container = 2131558511;
        @android.support.annotation.IdRes
        public static final int action_bar_root = 2131558507;
        @android.support.annotation.IdRes
        public static final int action_bar_spinner = 2131558401;
        @android.support.annotation.IdRes
        public static final int action_bar_subtitle = 2131558481;
        @android.support.annotation.IdRes
        public static final int action_bar_title = 2131558480;
        @android.support.annotation.IdRes
        public static final int action_context_bar = 2131558513;
        @android.support.annotation.IdRes
        public static final int action_divider = 2131558832;
        @android.support.annotation.IdRes
        public static final int action_menu_divider = 2131558402;
        @android.support.annotation.IdRes
        public static final int action_menu_presenter = 2131558403;
        @android.support.annotation.IdRes
        public static final int action_mode_bar = 2131558509;
        @android.support.annotation.IdRes
        public static final int action_mode_bar_stub = 2131558508;
        @android.support.annotation.IdRes
        public static final int action_mode_close_button = 2131558482;
        @android.support.annotation.IdRes
        public static final int activity_add_account = 2131558527;
        @android.support.annotation.IdRes
        public static final int activity_bill_detail = 2131558552;
        @android.support.annotation.IdRes
        public static final int activity_chooser_view_content = 2131558483;
        @android.support.annotation.IdRes
        public static final int activity_gas_bottle = 2131558576;
        @android.support.annotation.IdRes
        public static final int activity_gas_order_list = 2131558583;
        @android.support.annotation.IdRes
        public static final int activity_order_query = 2131558591;
        @android.support.annotation.IdRes
        public static final int activity_pay_success = 2131558605;
        @android.support.annotation.IdRes
        public static final int activity_pay_type_select = 2131558607;
        @android.support.annotation.IdRes
        public static final int activity_payment_basic_type = 2131558588;
        @android.support.annotation.IdRes
        public static final int activity_payment_basic_type_acount_history = 2131558635;
        @android.support.annotation.IdRes
        public static final int activity_select_recharge_org = 2131558640;
        @android.support.annotation.IdRes
        public static final int addressContent = 2131558783;
        @android.support.annotation.IdRes
        public static final int addressListView = 2131558546;
        @android.support.annotation.IdRes
        public static final int addressSet = 2131558752;
        @android.support.annotation.IdRes
        public static final int adjust_height = 2131558463;
        @android.support.annotation.IdRes
        public static final int adjust_width = 2131558464;
        @android.support.annotation.IdRes
        public static final int alertTitle = 2131558495;
        @android.support.annotation.IdRes
        public static final int always = 2131558465;
        @android.support.annotation.IdRes
        public static final int auto = 2131558475;
        @android.support.annotation.IdRes
        public static final int autotv_acount = 2131558696;
        @android.support.annotation.IdRes
        public static final int autotv_name = 2131558698;
        @android.support.annotation.IdRes
        public static final int autvAccount = 2131558814;
        @android.support.annotation.IdRes
        public static final int beginning = 2131558461;
        @android.support.annotation.IdRes
        public static final int blackAddress = 2131558647;
        @android.support.annotation.IdRes
        public static final int body = 2131558701;
        @android.support.annotation.IdRes
        public static final int bottom = 2131558434;
        @android.support.annotation.IdRes
        public static final int btDetail = 2131558827;
        @android.support.annotation.IdRes
        public static final int btnAddAddress = 2131558547;
        @android.support.annotation.IdRes
        public static final int btnCity = 2131558746;
        @android.support.annotation.IdRes
        public static final int btnGoQuery = 2131558538;
        @android.support.annotation.IdRes
        public static final int btnRetry = 2131558923;
        @android.support.annotation.IdRes
        public static final int btnSettingReminder = 2131558606;
        @android.support.annotation.IdRes
        public static final int btnSubmit = 2131558604;
        @android.support.annotation.IdRes
        public static final int btnTvPayComplete = 2131558682;
        @android.support.annotation.IdRes
        public static final int btnViewOrders = 2131558581;
        @android.support.annotation.IdRes
        public static final int btn_test = 2131558590;
        @android.support.annotation.IdRes
        public static final int buttonPanel = 2131558490;
        @android.support.annotation.IdRes
        public static final int cancel_action = 2131558829;
        @android.support.annotation.IdRes
        public static final int center = 2131558435;
        @android.support.annotation.IdRes
        public static final int centerCrop = 2131558454;
        @android.support.annotation.IdRes
        public static final int centerInside = 2131558455;
        @android.support.annotation.IdRes
        public static final int center_horizontal = 2131558436;
        @android.support.annotation.IdRes
        public static final int center_vertical = 2131558437;
        @android.support.annotation.IdRes
        public static final int checkbox = 2131558504;
        @android.support.annotation.IdRes
        public static final int chronometer = 2131558835;
        @android.support.annotation.IdRes
        public static final int clip_horizontal = 2131558449;
        @android.support.annotation.IdRes
        public static final int clip_vertical = 2131558450;
        @android.support.annotation.IdRes
        public static final int collapseActionView = 2131558466;
        @android.support.annotation.IdRes
        public static final int contentPanel = 2131558496;
        @android.support.annotation.IdRes
        public static final int custom = 2131558502;
        @android.support.annotation.IdRes
        public static final int customPanel = 2131558501;
        @android.support.annotation.IdRes
        public static final int dark = 2131558476;
        @android.support.annotation.IdRes
        public static final int dataBinding = 2131558404;
        @android.support.annotation.IdRes
        public static final int decor_content_parent = 2131558510;
        @android.support.annotation.IdRes
        public static final int default_activity_button = 2131558486;
        @android.support.annotation.IdRes
        public static final int deleteAddress = 2131558568;
        @android.support.annotation.IdRes
        public static final int disableHome = 2131558420;
        @android.support.annotation.IdRes
        public static final int editAddress = 2131558567;
        @android.support.annotation.IdRes
        public static final int editTextAccount = 2131558536;
        @android.support.annotation.IdRes
        public static final int edit_query = 2131558514;
        @android.support.annotation.IdRes
        public static final int end = 2131558438;
        @android.support.annotation.IdRes
        public static final int end_padder = 2131558840;
        @android.support.annotation.IdRes
        public static final int enterAlways = 2131558427;
        @android.support.annotation.IdRes
        public static final int enterAlwaysCollapsed = 2131558428;
        @android.support.annotation.IdRes
        public static final int etMemo = 2131558667;
        @android.support.annotation.IdRes
        public static final int etPhoneNum = 2131558630;
        @android.support.annotation.IdRes
        public static final int etstoreName = 2131558555;
        @android.support.annotation.IdRes
        public static final int evOrderDays = 2131558820;
        @android.support.annotation.IdRes
        public static final int exitUntilCollapsed = 2131558429;
        @android.support.annotation.IdRes
        public static final int expand_activities_button = 2131558484;
        @android.support.annotation.IdRes
        public static final int expandableListView = 2131558582;
        @android.support.annotation.IdRes
        public static final int expanded_menu = 2131558503;
        @android.support.annotation.IdRes
        public static final int fab_crop = 2131558718;
        @android.support.annotation.IdRes
        public static final int fab_label = 2131558405;
        @android.support.annotation.IdRes
        public static final int fab_ok = 2131558729;
        @android.support.annotation.IdRes
        public static final int fill = 2131558451;
        @android.support.annotation.IdRes
        public static final int fill_horizontal = 2131558452;
        @android.support.annotation.IdRes
        public static final int fill_vertical = 2131558439;
        @android.support.annotation.IdRes
        public static final int fitCenter = 2131558456;
        @android.support.annotation.IdRes
        public static final int fitEnd = 2131558457;
        @android.support.annotation.IdRes
        public static final int fitStart = 2131558458;
        @android.support.annotation.IdRes
        public static final int fitXY = 2131558459;
        @android.support.annotation.IdRes
        public static final int fixed = 2131558478;
        @android.support.annotation.IdRes
        public static final int focusCrop = 2131558460;
        @android.support.annotation.IdRes
        public static final int gridView = 2131558705;
        @android.support.annotation.IdRes
        public static final int gridViewArea = 2131558641;
        @android.support.annotation.IdRes
        public static final int gridViewHelp = 2131558707;
        @android.support.annotation.IdRes
        public static final int gridViewPhoneFreeDisable = 2131558634;
        @android.support.annotation.IdRes
        public static final int gripphonefree = 2131558633;
        @android.support.annotation.IdRes
        public static final int gv_photo_list = 2131558728;
        @android.support.annotation.IdRes
        public static final int haveAddress = 2131558651;
        @android.support.annotation.IdRes
        public static final int home = 2131558406;
        @android.support.annotation.IdRes
        public static final int homeAsUp = 2131558421;
        @android.support.annotation.IdRes
        public static final int ibClearPhoneNumEditText = 2131558631;
        @android.support.annotation.IdRes
        public static final int ibGoQueryOrder = 2131558788;
        @android.support.annotation.IdRes
        public static final int ibLeft = 2131558543;
        @android.support.annotation.IdRes
        public static final int ibRight = 2131558545;
        @android.support.annotation.IdRes
        public static final int icon = 2131558488;
        @android.support.annotation.IdRes
        public static final int iconDelete = 2131558782;
        @android.support.annotation.IdRes
        public static final int iconEdit = 2131558785;
        @android.support.annotation.IdRes
        public static final int icon_only = 2131558472;
        @android.support.annotation.IdRes
        public static final int ifRoom = 2131558467;
        @android.support.annotation.IdRes
        public static final int imReceivePay = 2131558774;
        @android.support.annotation.IdRes
        public static final int image = 2131558485;
        @android.support.annotation.IdRes
        public static final int imageView = 2131558703;
        @android.support.annotation.IdRes
        public static final int imageViewServiceAd = 2131558706;
        @android.support.annotation.IdRes
        public static final int imgGasType = 2131558777;
        @android.support.annotation.IdRes
        public static final int imgSureAddress = 2131558648;
        @android.support.annotation.IdRes
        public static final int imgnext = 2131558650;
        @android.support.annotation.IdRes
        public static final int info = 2131558839;
        @android.support.annotation.IdRes
        public static final int isOrSelected = 2131558556;
        @android.support.annotation.IdRes
        public static final int itemIocn = 2131558757;
        @android.support.annotation.IdRes
        public static final int item_menu_content_img = 2131558754;
        @android.support.annotation.IdRes
        public static final int item_menu_content_jia = 2131558760;
        @android.support.annotation.IdRes
        public static final int item_menu_content_jian = 2131558762;
        @android.support.annotation.IdRes
        public static final int item_menu_content_number = 2131558761;
        @android.support.annotation.IdRes
        public static final int item_menu_content_price = 2131558758;
        @android.support.annotation.IdRes
        public static final int item_menu_content_prices = 2131558759;
        @android.support.annotation.IdRes
        public static final int item_menu_content_title = 2131558755;
        @android.support.annotation.IdRes
        public static final int item_touch_helper_previous_elevation = 2131558407;
        @android.support.annotation.IdRes
        public static final int ivAccountPrompt = 2131558815;
        @android.support.annotation.IdRes
        public static final int ivAdImg = 2131558924;
        @android.support.annotation.IdRes
        public static final int ivAddAccountNo = 2131558639;
        @android.support.annotation.IdRes
        public static final int ivAddPhone = 2131558561;
        @android.support.annotation.IdRes
        public static final int ivAddressIcon = 2131558653;
        @android.support.annotation.IdRes
        public static final int ivArrow = 2131558534;
        @android.support.annotation.IdRes
        public static final int ivBusinessIcon = 2131558529;
        @android.support.annotation.IdRes
        public static final int ivCashOnDelivery = 2131558776;
        @android.support.annotation.IdRes
        public static final int ivEmptyTip = 2131558919;
        @android.support.annotation.IdRes
        public static final int ivFeedSuccess = 2131558548;
        @android.support.annotation.IdRes
        public static final int ivFilterIcon = 2131558750;
        @android.support.annotation.IdRes
        public static final int ivFreeOrg = 2131558803;
        @android.support.annotation.IdRes
        public static final int ivHelpIcon = 2131558740;
        @android.support.annotation.IdRes
        public static final int ivIcon = 2131558610;
        @android.support.annotation.IdRes
        public static final int ivImmediatePay = 2131558772;
        @android.support.annotation.IdRes
        public static final int ivMyFavouriteEmptyTip = 2131558674;
        @android.support.annotation.IdRes
        public static final int ivNetworkErrorTip = 2131558921;
        @android.support.annotation.IdRes
        public static final int ivNextIcon = 2131558663;
        @android.support.annotation.IdRes
        public static final int ivNotOpen = 2131558644;
        @android.support.annotation.IdRes
        public static final int ivOnlinePay = 2131558770;
        @android.support.annotation.IdRes
        public static final int ivOrderIcon = 2131558791;
        @android.support.annotation.IdRes
        public static final int ivPayTypeIcon = 2131558798;
        @android.support.annotation.IdRes
        public static final int ivSelectedFlag = 2131558806;
        @android.support.annotation.IdRes
        public static final int ivTvPaySuccess = 2131558683;
        @android.support.annotation.IdRes
        public static final int ivTvStandardIcon = 2131558747;
        @android.support.annotation.IdRes
        public static final int ivUnitItemIcon = 2131558742;
        @android.support.annotation.IdRes
        public static final int ivWebViewReload = 2131558695;
        @android.support.annotation.IdRes
        public static final int iv_back = 2131558709;
        @android.support.annotation.IdRes
        public static final int iv_check = 2131558739;
        @android.support.annotation.IdRes
        public static final int iv_clear = 2131558726;
        @android.support.annotation.IdRes
        public static final int iv_cover = 2131558734;
        @android.support.annotation.IdRes
        public static final int iv_crop = 2131558712;
        @android.support.annotation.IdRes
        public static final int iv_crop_photo = 2131558716;
        @android.support.annotation.IdRes
        public static final int iv_delete = 2131558733;
        @android.support.annotation.IdRes
        public static final int iv_folder_arrow = 2131558725;
        @android.support.annotation.IdRes
        public static final int iv_folder_check = 2131558737;
        @android.support.annotation.IdRes
        public static final int iv_photo = 2131558732;
        @android.support.annotation.IdRes
        public static final int iv_preview = 2131558711;
        @android.support.annotation.IdRes
        public static final int iv_rotate = 2131558713;
        @android.support.annotation.IdRes
        public static final int iv_source_photo = 2131558715;
        @android.support.annotation.IdRes
        public static final int iv_take_photo = 2131558714;
        @android.support.annotation.IdRes
        public static final int iv_thumb = 2131558738;
        @android.support.annotation.IdRes
        public static final int ivqueryplan = 2131558626;
        @android.support.annotation.IdRes
        public static final int lay_two = 2131558756;
        @android.support.annotation.IdRes
        public static final int lblListHeader = 2131558801;
        @android.support.annotation.IdRes
        public static final int left = 2131558440;
        @android.support.annotation.IdRes
        public static final int level_gridView = 2131558809;
        @android.support.annotation.IdRes
        public static final int light = 2131558477;
        @android.support.annotation.IdRes
        public static final int line1 = 2131558833;
        @android.support.annotation.IdRes
        public static final int line3 = 2131558837;
        @android.support.annotation.IdRes
        public static final int lineMark = 2131558569;
        @android.support.annotation.IdRes
        public static final int linearBillDetail = 2131558592;
        @android.support.annotation.IdRes
        public static final int linearLayoutGoodsContainer = 2131558794;
        @android.support.annotation.IdRes
        public static final int linearLayoutInputRechargeAmt = 2131558599;
        @android.support.annotation.IdRes
        public static final int linearLayoutModeDetailContainer = 2131558601;
        @android.support.annotation.IdRes
        public static final int linearLayoutNotOpenReminder = 2131558643;
        @android.support.annotation.IdRes
        public static final int linearLayoutPrepayDisable = 2131558595;
        @android.support.annotation.IdRes
        public static final int linearLayoutPrepayenable = 2131558597;
        @android.support.annotation.IdRes
        public static final int linearLayoutSelectOrg = 2131558926;
        @android.support.annotation.IdRes
        public static final int linearLayoutTop = 2131558528;
        @android.support.annotation.IdRes
        public static final int listMode = 2131558417;
        @android.support.annotation.IdRes
        public static final int listViewAccountNo = 2131558638;
        @android.support.annotation.IdRes
        public static final int listViewBillDetail = 2131558553;
        @android.support.annotation.IdRes
        public static final int listViewOrder = 2131558584;
        @android.support.annotation.IdRes
        public static final int listViewOrg = 2131558642;
        @android.support.annotation.IdRes
        public static final int list_item = 2131558487;
        @android.support.annotation.IdRes
        public static final int llNavFilter = 2131558677;
        @android.support.annotation.IdRes
        public static final int ll_folder_panel = 2131558730;
        @android.support.annotation.IdRes
        public static final int ll_gallery = 2131558719;
        @android.support.annotation.IdRes
        public static final int ll_list_head = 2131558679;
        @android.support.annotation.IdRes
        public static final int ll_listview_prompt = 2131558816;
        @android.support.annotation.IdRes
        public static final int ll_popup_menu = 2131558917;
        @android.support.annotation.IdRes
        public static final int ll_title = 2131558723;
        @android.support.annotation.IdRes
        public static final int lvFilterRecord = 2131558678;
        @android.support.annotation.IdRes
        public static final int lvSelectedGoods = 2131558664;
        @android.support.annotation.IdRes
        public static final int lv_folder_list = 2131558731;
        @android.support.annotation.IdRes
        public static final int lv_gallery = 2131558720;
        @android.support.annotation.IdRes
        public static final int lv_pop = 2131558918;
        @android.support.annotation.IdRes
        public static final int lv_set_detail = 2131558927;
        @android.support.annotation.IdRes
        public static final int lv_tv_account_prompt = 2131558817;
        @android.support.annotation.IdRes
        public static final int lv_tv_set = 2131558690;
        @android.support.annotation.IdRes
        public static final int lv_tv_set_detail = 2131558680;
        @android.support.annotation.IdRes
        public static final int lyTopAndCenter = 2131558577;
        @android.support.annotation.IdRes
        public static final int mListAdress = 2131558587;
        @android.support.annotation.IdRes
        public static final int m_list_all_price = 2131558574;
        @android.support.annotation.IdRes
        public static final int m_list_bt = 2131558570;
        @android.support.annotation.IdRes
        public static final int m_list_content = 2131558571;
        @android.support.annotation.IdRes
        public static final int m_list_submit = 2131558575;
        @android.support.annotation.IdRes
        public static final int media_actions = 2131558831;
        @android.support.annotation.IdRes
        public static final int middle = 2131558462;
        @android.support.annotation.IdRes
        public static final int mini = 2131558453;
        @android.support.annotation.IdRes
        public static final int multiply = 2131558444;
        @android.support.annotation.IdRes
        public static final int never = 2131558468;
        @android.support.annotation.IdRes
        public static final int none = 2131558422;
        @android.support.annotation.IdRes
        public static final int normal = 2131558418;
        @android.support.annotation.IdRes
        public static final int number = 2131558470;
        @android.support.annotation.IdRes
        public static final int onAttachStateChangeListener = 2131558408;
        @android.support.annotation.IdRes
        public static final int onDateChanged = 2131558409;
        @android.support.annotation.IdRes
        public static final int parallax = 2131558432;
        @android.support.annotation.IdRes
        public static final int parentPanel = 2131558492;
        @android.support.annotation.IdRes
        public static final int payTypeListView = 2131558608;
        @android.support.annotation.IdRes
        public static final int paymentBasicTypeGridView = 2131558589;
        @android.support.annotation.IdRes
        public static final int pin = 2131558433;
        @android.support.annotation.IdRes
        public static final int point = 2131558471;
        @android.support.annotation.IdRes
        public static final int progress = 2131558702;
        @android.support.annotation.IdRes
        public static final int progressBarLoading = 2131558692;
        @android.support.annotation.IdRes
        public static final int progress_circular = 2131558410;
        @android.support.annotation.IdRes
        public static final int progress_horizontal = 2131558411;
        /**
         * The qamaster_ view ids start here, but their values do not follow their order. For
         * example, qamaster_feedback_include_screenshot_check_box holds 2131558858 while
         * qamaster_feedback_overlay, the next entry, holds 2131558862.
         */
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_include_screenshot_check_box = 2131558858;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay = 2131558862;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_cancel = 2131558864;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_eraser = 2131558869;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_header = 2131558863;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_pencil = 2131558867;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_report = 2131558865;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_text = 2131558868;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_overlay_toolbar = 2131558866;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_rating_bar = 2131558857;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_start_btn = 2131558872;
        @android.support.annotation.IdRes
        public static final int qamaster_feedback_title_tv = 2131558871;
        @android.support.annotation.IdRes
        public static final int qamaster_forgot_passcode_action = 2131558885;
        @android.support.annotation.IdRes
        public static final int qamaster_forgot_passcode_action_cancel = 2131558883;
        @android.support.annotation.IdRes
        public static final int qamaster_forgot_passcode_edit = 2131558884;
        @android.support.annotation.IdRes
        public static final int qamaster_gallery_next = 2131558905;
        @android.support.annotation.IdRes
        public static final int qamaster_generic_dialog_body = 2131558846;
        @android.support.annotation.IdRes
        public static final int qamaster_generic_dialog_negative_btn = 2131558847;
        @android.support.annotation.IdRes
        public static final int qamaster_generic_dialog_positive_btn = 2131558848;
        @android.support.annotation.IdRes
        public static final int qamaster_generic_dialog_title = 2131558845;
        @android.support.annotation.IdRes
        public static final int qamaster_header_quick_subheader = 2131558879;
        @android.support.annotation.IdRes
        public static final int qamaster_login_anonymous_layout = 2131558889;
        @android.support.annotation.IdRes
        public static final int qamaster_login_app_version = 2131558844;
        @android.support.annotation.IdRes
        public static final int qamaster_login_btn_anon_login = 2131558878;
        @android.support.annotation.IdRes
        public static final int qamaster_login_btn_login = 2131558888;
        @android.support.annotation.IdRes
        public static final int qamaster_login_dialog_password_auth_view = 2131558841;
        @android.support.annotation.IdRes
        public static final int qamaster_login_email_edit = 2131558886;
        @android.support.annotation.IdRes
        public static final int qamaster_login_error_close = 2131558882;
        @android.support.annotation.IdRes
        public static final int qamaster_login_error_container = 2131558880;
        @android.support.annotation.IdRes
        public static final int qamaster_login_error_text = 2131558881;
        @android.support.annotation.IdRes
        public static final int qamaster_login_forgot_passcode = 2131558877;
        @android.support.annotation.IdRes
        public static final int qamaster_login_loading_page = 2131558843;
        @android.support.annotation.IdRes
        public static final int qamaster_login_page_animator = 2131558842;
        @android.support.annotation.IdRes
        public static final int qamaster_login_password_edit = 2131558887;
        @android.support.annotation.IdRes
        public static final int qamaster_login_progress_container = 2131558891;
        @android.support.annotation.IdRes
        public static final int qamaster_login_progress_user = 2131558892;
        @android.support.annotation.IdRes
        public static final int qamaster_login_users_list = 2131558890;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay = 2131558849;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_delete_screenshot = 2131558852;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_eraser = 2131558856;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_go_report = 2131558851;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_header = 2131558850;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_pencil = 2131558854;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_spray = 2131558855;
        @android.support.annotation.IdRes
        public static final int qamaster_overlay_toolbar = 2131558853;
        @android.support.annotation.IdRes
        public static final int qamaster_problem_horizontal_list = 2131558893;
        @android.support.annotation.IdRes
        public static final int qamaster_problem_start_btn = 2131558873;
        @android.support.annotation.IdRes
        public static final int qamaster_report_add_screenshot = 2131558894;
        @android.support.annotation.IdRes
        public static final int qamaster_report_bug_test_cycle_name = 2131558896;
        @android.support.annotation.IdRes
        public static final int qamaster_report_bug_title = 2131558895;
        @android.support.annotation.IdRes
        public static final int qamaster_report_cancel_btn = 2131558874;
        @android.support.annotation.IdRes
        public static final int qamaster_report_cancel_divider_ll = 2131558875;
        @android.support.annotation.IdRes
        public static final int qamaster_report_contact_edit = 2131558861;
        @android.support.annotation.IdRes
        public static final int qamaster_report_dialog_bug = 2131558898;
        @android.support.annotation.IdRes
        public static final int qamaster_report_dialog_feedback = 2131558899;
        @android.support.annotation.IdRes
        public static final int qamaster_report_divider = 2131558860;
        @android.support.annotation.IdRes
        public static final int qamaster_report_end_btn = 2131558876;
        @android.support.annotation.IdRes
        public static final int qamaster_report_message_edit = 2131558859;
        @android.support.annotation.IdRes
        public static final int qamaster_screenshot_container = 2131558901;
        @android.support.annotation.IdRes
        public static final int qamaster_screenshot_label = 2131558904;
        @android.support.annotation.IdRes
        public static final int qamaster_screenshot_loader = 2131558906;
        @android.support.annotation.IdRes
        public static final int qamaster_screenshot_overlay = 2131558903;
        @android.support.annotation.IdRes
        public static final int qamaster_screenshot_small = 2131558902;
        @android.support.annotation.IdRes
        public static final int qamaster_send_report = 2131558870;
        @android.support.annotation.IdRes
        public static final int qamaster_show_info = 2131558897;
        @android.support.annotation.IdRes
        public static final int qamaster_test_cycle_name = 2131558907;
        @android.support.annotation.IdRes
        public static final int qamaster_test_cycles_layouts_flipper = 2131558908;
        @android.support.annotation.IdRes
        public static final int qamaster_test_cycles_manual_edit = 2131558909;
        @android.support.annotation.IdRes
        public static final int qamaster_test_cycles_select_cycle_btn = 2131558910;
        @android.support.annotation.IdRes
        public static final int qamaster_testcycles_users_list = 2131558911;
        @android.support.annotation.IdRes
        public static final int qamaster_user_avatar = 2131558912;
        @android.support.annotation.IdRes
        public static final int qamaster_user_name = 2131558913;
        @android.support.annotation.IdRes
        public static final int qamaster_welcome_screen_confirm_btn = 2131558916;
        @android.support.annotation.IdRes
        public static final int qamaster_welcome_screen_container = 2131558914;
        @android.support.annotation.IdRes
        public static final int qamaster_welcome_screen_content = 2131558915;
        @android.support.annotation.IdRes
        public static final int radio = 2131558506;
        @android.support.annotation.IdRes
        public static final int receiver = 2131558558;
        @android.support.annotation.IdRes
        public static final int receiverName = 2131558559;
        @android.support.annotation.IdRes
        public static final int receiverPhone = 2131558560;
        @android.support.annotation.IdRes
        public static final int receiverPhoneNum = 2131558562;
        @android.support.annotation.IdRes
        public static final int rechargeTypeName = 2131558799;
        @android.support.annotation.IdRes
        public static final int regionName = 2131558807;
        @android.support.annotation.IdRes
        public static final int relativeLayoutCashOnDelivery = 2131558773;
        @android.support.annotation.IdRes
        public static final int relativeLayoutContent = 2131558637;
        @android.support.annotation.IdRes
        public static final int relativeLayoutEmptyData = 2131558585;
        @android.support.annotation.IdRes
        public static final int relativeLayoutHightTv = 2131558811;
        @android.support.annotation.IdRes
        public static final int relativeLayoutImmediatePay = 2131558769;
        @android.support.annotation.IdRes
        public static final int relativeLayoutMoreBillDetail = 2131558602;
        @android.support.annotation.IdRes
        public static final int relativeLayoutOrderAll = 2131558823;
        @android.support.annotation.IdRes
        public static final int relativeLayoutOrderDay = 2131558819;
        @android.support.annotation.IdRes
        public static final int relativeLayoutSelectOrg = 2131558532;
        @android.support.annotation.IdRes
        public static final int relativeLayoutTradeHistoryEmpty = 2131558673;
        @android.support.annotation.IdRes
        public static final int relativeLayoutTvSet = 2131558826;
        @android.support.annotation.IdRes
        public static final int retryGetData = 2131558586;
        @android.support.annotation.IdRes
        public static final int right = 2131558441;
        @android.support.annotation.IdRes
        public static final int rlGoodsSum = 2131558668;
        @android.support.annotation.IdRes
        public static final int rlIconDelete = 2131558781;
        @android.support.annotation.IdRes
        public static final int rlIconEdit = 2131558784;
        @android.support.annotation.IdRes
        public static final int rlMemo = 2131558665;
        @android.support.annotation.IdRes
        public static final int rlNavFilter = 2131558676;
        @android.support.annotation.IdRes
        public static final int rlReceiver = 2131558652;
        @android.support.annotation.IdRes
        public static final int rlReceiverAddress = 2131558660;
        @android.support.annotation.IdRes
        public static final int rlSendDetail = 2131558657;
        @android.support.annotation.IdRes
        public static final int rlphonefree1 = 2131558743;
        @android.support.annotation.IdRes
        public static final int rlqueryplan = 2131558625;
        @android.support.annotation.IdRes
        public static final int rollPagerView = 2131558704;
        @android.support.annotation.IdRes
        public static final int ryAccountManager = 2131558687;
        @android.support.annotation.IdRes
        public static final int ryNavTopBar = 2131558542;
        @android.support.annotation.IdRes
        public static final int ryNetWorkErrorTip = 2131558694;
        @android.support.annotation.IdRes
        public static final int ryTradeRecords = 2131558686;
        @android.support.annotation.IdRes
        public static final int screen = 2131558445;
        @android.support.annotation.IdRes
        public static final int scroll = 2131558430;
        @android.support.annotation.IdRes
        public static final int scrollIndicatorDown = 2131558500;
        @android.support.annotation.IdRes
        public static final int scrollIndicatorUp = 2131558497;
        @android.support.annotation.IdRes
        public static final int scrollView = 2131558498;
        @android.support.annotation.IdRes
        public static final int scrollable = 2131558479;
        @android.support.annotation.IdRes
        public static final int search_badge = 2131558516;
        @android.support.annotation.IdRes
        public static final int search_bar = 2131558515;
        @android.support.annotation.IdRes
        public static final int search_button = 2131558517;
        @android.support.annotation.IdRes
        public static final int search_close_btn = 2131558522;
        @android.support.annotation.IdRes
        public static final int search_edit_frame = 2131558518;
        @android.support.annotation.IdRes
        public static final int search_go_btn = 2131558524;
        @android.support.annotation.IdRes
        public static final int search_mag_icon = 2131558519;
        @android.support.annotation.IdRes
        public static final int search_plate = 2131558520;
        @android.support.annotation.IdRes
        public static final int search_src_text = 2131558521;
        @android.support.annotation.IdRes
        public static final int search_voice_btn = 2131558525;
        @android.support.annotation.IdRes
        public static final int selectAddress = 2131558557;
        @android.support.annotation.IdRes
        public static final int selectArea = 2131558564;
        @android.support.annotation.IdRes
        public static final int select_dialog_listview = 2131558526;
        @android.support.annotation.IdRes
        public static final int sendArea = 2131558563;
        @android.support.annotation.IdRes
        public static final int setupAddress = 2131558646;
        @android.support.annotation.IdRes
        public static final int shortcut = 2131558505;
        @android.support.annotation.IdRes
        public static final int showCustom = 2131558423;
        @android.support.annotation.IdRes
        public static final int showHome = 2131558424;
        @android.support.annotation.IdRes
        public static final int showTitle = 2131558425;
        @android.support.annotation.IdRes
        public static final int snackbar_action = 2131558700;
        @android.support.annotation.IdRes
        public static final int snackbar_text = 2131558699;
        @android.support.annotation.IdRes
        public static final int spArea = 2131558565;
        @android.support.annotation.IdRes
        public static final int spCity = 2131558566;
        @android.support.annotation.IdRes
        public static final int spacer = 2131558491;
        @android.support.annotation.IdRes
        public static final int split_action_bar = 2131558412;
        @android.support.annotation.IdRes
        public static final int src_atop = 2131558446;
        @android.support.annotation.IdRes
        public static final int src_in = 2131558447;
        @android.support.annotation.IdRes
        public static final int src_over = 2131558448;
        @android.support.annotation.IdRes
        public static final int standard = 2131558473;
        @android.support.annotation.IdRes
        public static final int start = 2131558442;
        @android.support.annotation.IdRes
        public static final int status_bar_latest_event_content = 2131558830;
        @android.support.annotation.IdRes
        public static final int submit_area = 2131558523;
        @android.support.annotation.IdRes
        public static final int sv = 2131558925;
        @android.support.annotation.IdRes
        public static final int tabMode = 2131558419;
        @android.support.annotation.IdRes
        public static final int text = 2131558838;
        @android.support.annotation.IdRes
        public static final int text2 = 2131558836;
        @android.support.annotation.IdRes
        public static final int textSpacerNoButtons = 2131558499;
        @android.support.annotation.IdRes
        public static final int textView = 2131558609;
        @android.support.annotation.IdRes
        public static final int textWatcher = 2131558413;
        @android.support.annotation.IdRes
        public static final int time = 2131558834;
        @android.support.annotation.IdRes
        public static final int title = 2131558489;
        @android.support.annotation.IdRes
        public static final int title_template = 2131558494;
        @android.support.annotation.IdRes
        public static final int titlebar = 2131558708;
        @android.support.annotation.IdRes
        public static final int top = 2131558443;
        @android.support.annotation.IdRes
        public static final int topBar = 2131558636;
        @android.support.annotation.IdRes
        public static final int topPanel = 2131558493;
        @android.support.annotation.IdRes
        public static final int tvAccountName = 2131558786;
        @android.support.annotation.IdRes
        public static final int tvAccountNo = 2131558535;
        @android.support.annotation.IdRes
        public static final int tvAccountNum = 2131558804;
        @android.support.annotation.IdRes
        public static final int tvAddress = 2131558661;
        @android.support.annotation.IdRes
        public static final int tvAddressDetail = 2131558662;
        @android.support.annotation.IdRes
        public static final int tvAll = 2131558822;
        @android.support.annotation.IdRes
        public static final int tvAllResumer = 2131558825;
        @android.support.annotation.IdRes
        public static final int tvBasicFree = 2131558619;
        @android.support.annotation.IdRes
        public static final int tvBasicFreeMoney = 2131558620;
        @android.support.annotation.IdRes
        public static final int tvBusinessName = 2131558530;
        @android.support.annotation.IdRes
        public static final int tvCard = 2131558613;
        @android.support.annotation.IdRes
        public static final int tvCardNum = 2131558614;
        @android.support.annotation.IdRes
        public static final int tvClose = 2131558691;
        @android.support.annotation.IdRes
        public static final int tvDateDay = 2131558802;
        @android.support.annotation.IdRes
        public static final int tvDcbProtocolTip = 2131558539;
        @android.support.annotation.IdRes
        public static final int tvDetailKey = 2131558789;
        @android.support.annotation.IdRes
        public static final int tvDetailValue = 2131558790;
        @android.support.annotation.IdRes
        public static final int tvEmptyTip = 2131558920;
        @android.support.annotation.IdRes
        public static final int tvEnsure = 2131558780;
        @android.support.annotation.IdRes
        public static final int tvErrorWorkErrorTip = 2131558922;
        @android.support.annotation.IdRes
        public static final int tvFilterTitle = 2131558751;
        @android.support.annotation.IdRes
        public static final int tvFinishRecharge = 2131558578;
        @android.support.annotation.IdRes
        public static final int tvFreeMoney = 2131558618;
        @android.support.annotation.IdRes
        public static final int tvFreeName = 2131558629;
        @android.support.annotation.IdRes
        public static final int tvFreeOrgName = 2131558612;
        @android.support.annotation.IdRes
        public static final int tvFreeTitle = 2131558617;
        @android.support.annotation.IdRes
        public static final int tvFreeorg = 2131558628;
        @android.support.annotation.IdRes
        public static final int tvGasData = 2131558763;
        @android.support.annotation.IdRes
        public static final int tvGasNum = 2131558767;
        @android.support.annotation.IdRes
        public static final int tvGasPrice = 2131558768;
        @android.support.annotation.IdRes
        public static final int tvGasState = 2131558764;
        @android.support.annotation.IdRes
        public static final int tvGasSum = 2131558573;
        @android.support.annotation.IdRes
        public static final int tvGasSumNum = 2131558572;
        @android.support.annotation.IdRes
        public static final int tvGasSumPrice = 2131558779;
        @android.support.annotation.IdRes
        public static final int tvGasType = 2131558766;
        @android.support.annotation.IdRes
        public static final int tvGoodsCountPriceInfo = 2131558797;
        @android.support.annotation.IdRes
        public static final int tvGoodsName = 2131558796;
        @android.support.annotation.IdRes
        public static final int tvGoodsSum = 2131558670;
        @android.support.annotation.IdRes
        public static final int tvGoodsSumNum = 2131558671;
        @android.support.annotation.IdRes
        public static final int tvGoodsSumPrice = 2131558669;
        @android.support.annotation.IdRes
        public static final int tvHelpCenter = 2131558541;
        @android.support.annotation.IdRes
        public static final int tvHelpName = 2131558741;
        @android.support.annotation.IdRes
        public static final int tvHuName = 2131558616;
        @android.support.annotation.IdRes
        public static final int tvLateFee = 2131558623;
        @android.support.annotation.IdRes
        public static final int tvLateFeeMoney = 2131558624;
        @android.support.annotation.IdRes
        public static final int tvLateFree = 2131558621;
        @android.support.annotation.IdRes
        public static final int tvLateFreeMoney = 2131558622;
        @android.support.annotation.IdRes
        public static final int tvMemo = 2131558666;
        @android.support.annotation.IdRes
        public static final int tvMoreDetailTip = 2131558603;
        @android.support.annotation.IdRes
        public static final int tvMyFavouriteEmptyTip = 2131558675;
        @android.support.annotation.IdRes
        public static final int tvNavTitle = 2131558544;
        @android.support.annotation.IdRes
        public static final int tvNickName = 2131558594;
        @android.support.annotation.IdRes
        public static final int tvNullAll = 2131558824;
        @android.support.annotation.IdRes
        public static final int tvOderCreateTime = 2131558792;
        @android.support.annotation.IdRes
        public static final int tvOpenReminder = 2131558645;
        @android.support.annotation.IdRes
        public static final int tvOrder = 2131558818;
        @android.support.annotation.IdRes
        public static final int tvOrderStatus = 2131558793;
        @android.support.annotation.IdRes
        public static final int tvOrgLabel = 2131558531;
        @android.support.annotation.IdRes
        public static final int tvOrgName = 2131558593;
        @android.support.annotation.IdRes
        public static final int tvOrgtxt = 2131558611;
        @android.support.annotation.IdRes
        public static final int tvOwePayAmt = 2131558596;
        @android.support.annotation.IdRes
        public static final int tvPayCity = 2131558813;
        @android.support.annotation.IdRes
        public static final int tvPayInfo = 2131558795;
        @android.support.annotation.IdRes
        public static final int tvPayTitle = 2131558681;
        @android.support.annotation.IdRes
        public static final int tvPayType = 2131558778;
        @android.support.annotation.IdRes
        public static final int tvPhoneSegment = 2131558632;
        @android.support.annotation.IdRes
        public static final int tvPreAmt = 2131558598;
        @android.support.annotation.IdRes
        public static final int tvReceivpay = 2131558775;
        @android.support.annotation.IdRes
        public static final int tvRechargeAmt = 2131558579;
        @android.support.annotation.IdRes
        public static final int tvRechargeAmtLabel = 2131558600;
        @android.support.annotation.IdRes
        public static final int tvRechargeSelectFlag = 2131558800;
        @android.support.annotation.IdRes
        public static final int tvRegion = 2131558689;
        @android.support.annotation.IdRes
        public static final int tvSendDate = 2131558580;
        @android.support.annotation.IdRes
        public static final int tvSendTime = 2131558658;
        @android.support.annotation.IdRes
        public static final int tvSendTimeDetail = 2131558659;
        @android.support.annotation.IdRes
        public static final int tvStatus = 2131558805;
        @android.support.annotation.IdRes
        public static final int tvSubmitOrder = 2131558672;
        @android.support.annotation.IdRes
        public static final int tvSureAddress = 2131558649;
        @android.support.annotation.IdRes
        public static final int tvText = 2131558771;
        @android.support.annotation.IdRes
        public static final int tvTip = 2131558537;
        @android.support.annotation.IdRes
        public static final int tvTvPayOrgName = 2131558697;
        @android.support.annotation.IdRes
        public static final int tvTvStandardHint = 2131558749;
        @android.support.annotation.IdRes
        public static final int tvTvStandardPrice = 2131558748;
        @android.support.annotation.IdRes
        public static final int tvUnitAccountNo = 2131558787;
        @android.support.annotation.IdRes
        public static final int tvUnitOrgName = 2131558533;
        @android.support.annotation.IdRes
        public static final int tvViewAccountProtocol = 2131558540;
        @android.support.annotation.IdRes
        public static final int tv_choose_count = 2131558727;
        @android.support.annotation.IdRes
        public static final int tv_empty_view = 2131558717;
        @android.support.annotation.IdRes
        public static final int tv_folder_name = 2131558735;
        @android.support.annotation.IdRes
        public static final int tv_indicator = 2131558721;
        @android.support.annotation.IdRes
        public static final int tv_photo_count = 2131558736;
        @android.support.annotation.IdRes
        public static final int tv_sub_title = 2131558724;
        @android.support.annotation.IdRes
        public static final int tv_title = 2131558710;
        @android.support.annotation.IdRes
        public static final int tv_tv_set_title = 2131558808;
        @android.support.annotation.IdRes
        public static final int tvdiscountphone = 2131558745;
        @android.support.annotation.IdRes
        public static final int tvhuming = 2131558615;
        @android.support.annotation.IdRes
        public static final int tvphone = 2131558744;
        @android.support.annotation.IdRes
        public static final int tvprice = 2131558812;
        @android.support.annotation.IdRes
        public static final int tvqueryplan = 2131558627;
        @android.support.annotation.IdRes
        public static final int tvstoreName = 2131558554;
        @android.support.annotation.IdRes
        public static final int tvunit = 2131558821;
        @android.support.annotation.IdRes
        public static final int twoList = 2131558765;
        @android.support.annotation.IdRes
        public static final int txFeedSuccess = 2131558549;
        @android.support.annotation.IdRes
        public static final int txPaySuccess = 2131558684;
        @android.support.annotation.IdRes
        public static final int txPaySuccessPrice = 2131558685;
        @android.support.annotation.IdRes
        public static final int txReceiver = 2131558654;
        @android.support.annotation.IdRes
        public static final int txReceiverName = 2131558655;
        @android.support.annotation.IdRes
        public static final int txReceiverPhone = 2131558656;
        @android.support.annotation.IdRes
        public static final int txTipWords = 2131558550;
        @android.support.annotation.IdRes
        public static final int txTipWords2 = 2131558551;
        @android.support.annotation.IdRes
        public static final int up = 2131558414;
        @android.support.annotation.IdRes
        public static final int useLogo = 2131558426;
        @android.support.annotation.IdRes
        public static final int view = 2131558688;
        @android.support.annotation.IdRes
        public static final int view_offset_helper = 2131558415;
        @android.support.annotation.IdRes
        public static final int viewpager_inner = 2131558416;
        @android.support.annotation.IdRes
        public static final int vp_pager = 2131558722;
        @android.support.annotation.IdRes
        public static final int vv = 2131558753;
        @android.support.annotation.IdRes
        public static final int webView = 2131558693;
        @android.support.annotation.IdRes
        public static final int webview = 2131558900;
        @android.support.annotation.IdRes
        public static final int wide = 2131558474;
        @android.support.annotation.IdRes
        public static final int withText = 2131558469;
        @android.support.annotation.IdRes
        public static final int wrap_content = 2131558431;
        @android.support.annotation.IdRes
        public static final int wv_tv_order = 2131558810;
    }
    /**
     * Seven integer-resource ids, 2131427328 through 2131427334, none repeated.
     * abc_max_action_buttons is third by name but holds the lowest value.
     */
    public static final class integer {
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 2131427330;
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 2131427331;
        @android.support.annotation.IntegerRes
        public static final int abc_max_action_buttons = 2131427328;
        @android.support.annotation.IntegerRes
        public static final int cancel_button_image_alpha = 2131427332;
        @android.support.annotation.IntegerRes
        public static final int design_snackbar_text_max_lines = 2131427329;
        @android.support.annotation.IntegerRes
        public static final int google_play_services_version = 2131427333;
        @android.support.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131427334;
    }
    /**
     * Holds 307 string ids whose values climb from 2131165184 to 2131165490 in declaration order,
     * with one exception: appbar_scrolling_view_behavior. Names come in separately sorted runs:
     * abc_ and common_ entries, then ssdk_ entries, then a run from all_photo to waiting, then a
     * run from action_settings to the end.
     */
    public static final class string {
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description = 2131165184;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description_format = 2131165185;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_up_description = 2131165187;
        @android.support.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 2131165188;
        @android.support.annotation.StringRes
        public static final int abc_action_mode_done = 2131165189;
        @android.support.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        @android.support.annotation.StringRes
        public static final int abc_activitychooserview_choose_application = 2131165191;
        @android.support.annotation.StringRes
        public static final int abc_capital_off = 2131165192;
        @android.support.annotation.StringRes
        public static final int abc_capital_on = 2131165193;
        @android.support.annotation.StringRes
        public static final int abc_search_hint = 2131165194;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_clear = 2131165195;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_query = 2131165196;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_search = 2131165197;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_submit = 2131165198;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_voice = 2131165199;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with = 2131165200;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131165201;
        @android.support.annotation.StringRes
        public static final int abc_toolbar_collapse_description = 2131165202;
        /**
         * Listed twentieth, among the abc_ and common_ names, yet its value 2131165352 falls
         * between app_name (2131165351) and auth_google_play_services_client_facebook_display_name
         * (2131165353). It is the one entry in this class whose position breaks value order.
         */
        @android.support.annotation.StringRes
        public static final int appbar_scrolling_view_behavior = 2131165352;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_api_unavailable_text = 2131165203;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_enable_button = 2131165204;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_enable_text = 2131165205;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_enable_title = 2131165206;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_install_button = 2131165207;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_install_text_phone = 2131165208;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_install_text_tablet = 2131165209;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_install_title = 2131165210;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_invalid_account_text = 2131165211;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_invalid_account_title = 2131165212;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_network_error_text = 2131165213;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_network_error_title = 2131165214;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_notification_ticker = 2131165215;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_restricted_profile_text = 2131165216;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_restricted_profile_title = 2131165217;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_sign_in_failed_text = 2131165218;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_sign_in_failed_title = 2131165219;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_unknown_issue = 2131165220;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_unsupported_text = 2131165221;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_unsupported_title = 2131165222;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_update_button = 2131165223;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_update_text = 2131165224;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_update_title = 2131165225;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_updating_text = 2131165226;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_updating_title = 2131165227;
        @android.support.annotation.StringRes
        public static final int common_google_play_services_wear_update_text = 2131165228;
        @android.support.annotation.StringRes
        public static final int common_open_on_phone = 2131165229;
        @android.support.annotation.StringRes
        public static final int common_signin_button_text = 2131165230;
        @android.support.annotation.StringRes
        public static final int common_signin_button_text_long = 2131165231;
        @android.support.annotation.StringRes
        public static final int status_bar_notification_info_overflow = 2131165232;
        /**
         * The ssdk_ run starts here at 2131165233, directly after
         * status_bar_notification_info_overflow (2131165232). It continues to ssdk_youdao at
         * 2131165316.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_alipay = 2131165233;
        @android.support.annotation.StringRes
        public static final int ssdk_alipay_client_inavailable = 2131165234;
        @android.support.annotation.StringRes
        public static final int ssdk_bluetooth = 2131165235;
        @android.support.annotation.StringRes
        public static final int ssdk_douban = 2131165236;
        @android.support.annotation.StringRes
        public static final int ssdk_dropbox = 2131165237;
        @android.support.annotation.StringRes
        public static final int ssdk_email = 2131165238;
        @android.support.annotation.StringRes
        public static final int ssdk_evernote = 2131165239;
        @android.support.annotation.StringRes
        public static final int ssdk_facebook = 2131165240;
        @android.support.annotation.StringRes
        public static final int ssdk_facebookmessenger = 2131165241;
        @android.support.annotation.StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2131165242;
        @android.support.annotation.StringRes
        public static final int ssdk_flickr = 2131165243;
        @android.support.annotation.StringRes
        public static final int ssdk_foursquare = 2131165244;
        @android.support.annotation.StringRes
        public static final int ssdk_google_plus_client_inavailable = 2131165245;
        @android.support.annotation.StringRes
        public static final int ssdk_googleplus = 2131165246;
        @android.support.annotation.StringRes
        public static final int ssdk_instagram = 2131165247;
        @android.support.annotation.StringRes
        public static final int ssdk_instagram_client_inavailable = 2131165248;
        /**
         * Spelled instapager, unlike ssdk_instapaper and the other ssdk_instapaper_ entries around
         * it. A reference must match this exact spelling.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2131165249;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper = 2131165250;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_email = 2131165251;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_login = 2131165252;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_logining = 2131165253;
        @android.support.annotation.StringRes
        public static final int ssdk_instapaper_pwd = 2131165254;
        @android.support.annotation.StringRes
        public static final int ssdk_kaixin = 2131165255;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaostory = 2131165256;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2131165257;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaotalk = 2131165258;
        @android.support.annotation.StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2131165259;
        @android.support.annotation.StringRes
        public static final int ssdk_laiwang = 2131165260;
        @android.support.annotation.StringRes
        public static final int ssdk_laiwang_client_inavailable = 2131165261;
        @android.support.annotation.StringRes
        public static final int ssdk_laiwangmoments = 2131165262;
        @android.support.annotation.StringRes
        public static final int ssdk_line = 2131165263;
        @android.support.annotation.StringRes
        public static final int ssdk_line_client_inavailable = 2131165264;
        @android.support.annotation.StringRes
        public static final int ssdk_linkedin = 2131165265;
        @android.support.annotation.StringRes
        public static final int ssdk_mingdao = 2131165266;
        @android.support.annotation.StringRes
        public static final int ssdk_mingdao_share_content = 2131165267;
        @android.support.annotation.StringRes
        public static final int ssdk_neteasemicroblog = 2131165268;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_cancel = 2131165269;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_confirm = 2131165270;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_contacts = 2131165271;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_multi_share = 2131165272;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_pull_to_refresh = 2131165273;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_refreshing = 2131165274;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_release_to_refresh = 2131165275;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share = 2131165276;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share_canceled = 2131165277;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share_completed = 2131165278;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_share_failed = 2131165279;
        @android.support.annotation.StringRes
        public static final int ssdk_oks_sharing = 2131165280;
        @android.support.annotation.StringRes
        public static final int ssdk_pinterest = 2131165281;
        @android.support.annotation.StringRes
        public static final int ssdk_pinterest_client_inavailable = 2131165282;
        @android.support.annotation.StringRes
        public static final int ssdk_plurk = 2131165283;
        @android.support.annotation.StringRes
        public static final int ssdk_pocket = 2131165284;
        @android.support.annotation.StringRes
        public static final int ssdk_qq = 2131165285;
        @android.support.annotation.StringRes
        public static final int ssdk_qq_client_inavailable = 2131165286;
        @android.support.annotation.StringRes
        public static final int ssdk_qzone = 2131165287;
        @android.support.annotation.StringRes
        public static final int ssdk_renren = 2131165288;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_facebook = 2131165289;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_googleplus = 2131165290;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_mingdao = 2131165291;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_qq = 2131165292;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_qzone = 2131165293;
        @android.support.annotation.StringRes
        public static final int ssdk_share_to_qzone_default = 2131165294;
        @android.support.annotation.StringRes
        public static final int ssdk_shortmessage = 2131165295;
        @android.support.annotation.StringRes
        public static final int ssdk_sinaweibo = 2131165296;
        @android.support.annotation.StringRes
        public static final int ssdk_sohumicroblog = 2131165297;
        @android.support.annotation.StringRes
        public static final int ssdk_sohusuishenkan = 2131165298;
        @android.support.annotation.StringRes
        public static final int ssdk_tencentweibo = 2131165299;
        @android.support.annotation.StringRes
        public static final int ssdk_tumblr = 2131165300;
        @android.support.annotation.StringRes
        public static final int ssdk_twitter = 2131165301;
        @android.support.annotation.StringRes
        public static final int ssdk_use_login_button = 2131165302;
        @android.support.annotation.StringRes
        public static final int ssdk_vkontakte = 2131165303;
        @android.support.annotation.StringRes
        public static final int ssdk_website = 2131165304;
        @android.support.annotation.StringRes
        public static final int ssdk_wechat = 2131165305;
        @android.support.annotation.StringRes
        public static final int ssdk_wechat_client_inavailable = 2131165306;
        @android.support.annotation.StringRes
        public static final int ssdk_wechatfavorite = 2131165307;
        @android.support.annotation.StringRes
        public static final int ssdk_wechatmoments = 2131165308;
        @android.support.annotation.StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2131165309;
        @android.support.annotation.StringRes
        public static final int ssdk_weibo_upload_content = 2131165310;
        @android.support.annotation.StringRes
        public static final int ssdk_whatsapp = 2131165311;
        @android.support.annotation.StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2131165312;
        @android.support.annotation.StringRes
        public static final int ssdk_yixin = 2131165313;
        @android.support.annotation.StringRes
        public static final int ssdk_yixin_client_inavailable = 2131165314;
        @android.support.annotation.StringRes
        public static final int ssdk_yixinmoments = 2131165315;
        @android.support.annotation.StringRes
        public static final int ssdk_youdao = 2131165316;
        /**
         * Begins a separately sorted run, from all_photo to waiting, with values 2131165317 to
         * 2131165338 that continue directly from ssdk_youdao.
         */
        @android.support.annotation.StringRes
        public static final int all_photo = 2131165317;
        @android.support.annotation.StringRes
        public static final int crop_fail = 2131165318;
        @android.support.annotation.StringRes
        public static final int crop_suc = 2131165319;
        @android.support.annotation.StringRes
        public static final int edit_letoff_photo_format = 2131165320;
        @android.support.annotation.StringRes
        public static final int empty_sdcard = 2131165321;
        @android.support.annotation.StringRes
        public static final int folder_photo_size = 2131165322;
        @android.support.annotation.StringRes
        public static final int gallery = 2131165323;
        @android.support.annotation.StringRes
        public static final int maxsize_zero_tip = 2131165324;
        @android.support.annotation.StringRes
        public static final int no_photo = 2131165325;
        @android.support.annotation.StringRes
        public static final int open_gallery_fail = 2131165326;
        @android.support.annotation.StringRes
        public static final int permissions_denied_tips = 2131165327;
        @android.support.annotation.StringRes
        public static final int permissions_tips_gallery = 2131165328;
        @android.support.annotation.StringRes
        public static final int photo_crop = 2131165329;
        @android.support.annotation.StringRes
        public static final int photo_edit = 2131165330;
        @android.support.annotation.StringRes
        public static final int photo_list_empty = 2131165331;
        @android.support.annotation.StringRes
        public static final int please_reopen_gf = 2131165332;
        @android.support.annotation.StringRes
        public static final int preview = 2131165333;
        @android.support.annotation.StringRes
        public static final int saving = 2131165334;
        @android.support.annotation.StringRes
        public static final int select_max_tips = 2131165335;
        @android.support.annotation.StringRes
        public static final int selected = 2131165336;
        @android.support.annotation.StringRes
        public static final int take_photo_fail = 2131165337;
        @android.support.annotation.StringRes
        public static final int waiting = 2131165338;
        /**
         * Begins the final sorted run, which continues to webclient_network_error_tip at
         * 2131165490.
         */
        @android.support.annotation.StringRes
        public static final int action_settings = 2131165339;
        @android.support.annotation.StringRes
        public static final int addAccountNo = 2131165340;
        @android.support.annotation.StringRes
        public static final int addAccountProtocol = 2131165341;
        @android.support.annotation.StringRes
        public static final int addAccountProtocolTip = 2131165342;
        @android.support.annotation.StringRes
        public static final int android_auto_update_dialog_btn_cancel = 2131165343;
        @android.support.annotation.StringRes
        public static final int android_auto_update_dialog_btn_download = 2131165344;
        @android.support.annotation.StringRes
        public static final int android_auto_update_dialog_checking = 2131165345;
        @android.support.annotation.StringRes
        public static final int android_auto_update_dialog_title = 2131165346;
        @android.support.annotation.StringRes
        public static final int android_auto_update_download_progress = 2131165347;
        @android.support.annotation.StringRes
        public static final int android_auto_update_notify_content = 2131165348;
        @android.support.annotation.StringRes
        public static final int android_auto_update_notify_ticker = 2131165349;
        @android.support.annotation.StringRes
        public static final int android_auto_update_toast_no_new_update = 2131165350;
        @android.support.annotation.StringRes
        public static final int app_name = 2131165351;
        @android.support.annotation.StringRes
        public static final int auth_google_play_services_client_facebook_display_name = 2131165353;
        @android.support.annotation.StringRes
        public static final int auth_google_play_services_client_google_display_name = 2131165354;
        @android.support.annotation.StringRes
        public static final int confirmPay = 2131165355;
        @android.support.annotation.StringRes
        public static final int device_sensor_desc = 2131165356;
        @android.support.annotation.StringRes
        public static final int diy_call_back = 2131165357;
        @android.support.annotation.StringRes
        public static final int diy_call_back_ps = 2131165358;
        @android.support.annotation.StringRes
        public static final int error_code_desc = 2131165359;
        @android.support.annotation.StringRes
        public static final int error_code_detail = 2131165360;
        @android.support.annotation.StringRes
        public static final int hello_blank_fragment = 2131165361;
        @android.support.annotation.StringRes
        public static final int hello_world = 2131165362;
        @android.support.annotation.StringRes
        public static final int hight_accuracy_desc = 2131165363;
        @android.support.annotation.StringRes
        public static final int jiaoFeiChongZhi = 2131165364;
        @android.support.annotation.StringRes
        public static final int nextStep = 2131165365;
        @android.support.annotation.StringRes
        public static final int openFreeRemind = 2131165366;
        @android.support.annotation.StringRes
        public static final int pay_result_callback_msg = 2131165367;
        @android.support.annotation.StringRes
        public static final int pay_result_tip = 2131165368;
        @android.support.annotation.StringRes
        public static final int permission_contacts_rationale = 2131165369;
        @android.support.annotation.StringRes
        public static final int qa_callback = 2131165370;
        @android.support.annotation.StringRes
        public static final int qa_callback_mail = 2131165371;
        @android.support.annotation.StringRes
        public static final int qa_title = 2131165372;
        /**
         * From here to qamaster_wrong_manifest, 110 entries share the qamaster_ prefix and hold
         * the consecutive values 2131165373 to 2131165482.
         */
        @android.support.annotation.StringRes
        public static final int qamaster_accept_icon = 2131165373;
        @android.support.annotation.StringRes
        public static final int qamaster_add_screenshot_icon = 2131165374;
        @android.support.annotation.StringRes
        public static final int qamaster_bug_icon = 2131165375;
        @android.support.annotation.StringRes
        public static final int qamaster_close_icon = 2131165376;
        @android.support.annotation.StringRes
        public static final int qamaster_default_variant = 2131165377;
        @android.support.annotation.StringRes
        public static final int qamaster_delete_screenshot_negative = 2131165378;
        @android.support.annotation.StringRes
        public static final int qamaster_delete_screenshot_positive = 2131165379;
        @android.support.annotation.StringRes
        public static final int qamaster_delete_screenshot_title = 2131165380;
        @android.support.annotation.StringRes
        public static final int qamaster_dialog_info = 2131165381;
        @android.support.annotation.StringRes
        public static final int qamaster_dialog_or = 2131165382;
        @android.support.annotation.StringRes
        public static final int qamaster_disabled_build_body = 2131165383;
        @android.support.annotation.StringRes
        public static final int qamaster_disabled_build_kill_button = 2131165384;
        @android.support.annotation.StringRes
        public static final int qamaster_disabled_build_title = 2131165385;
        @android.support.annotation.StringRes
        public static final int qamaster_edit_screenshot = 2131165386;
        @android.support.annotation.StringRes
        public static final int qamaster_edit_screenshot_short = 2131165387;
        @android.support.annotation.StringRes
        public static final int qamaster_eraser_icon = 2131165388;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_desc = 2131165389;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_header_title = 2131165390;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_hint = 2131165391;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_icon = 2131165392;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_no_rating_store = 2131165393;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_options_start = 2131165394;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_title = 2131165395;
        @android.support.annotation.StringRes
        public static final int qamaster_feedback_toast_no_rating = 2131165396;
        @android.support.annotation.StringRes
        public static final int qamaster_give_feedback = 2131165397;
        @android.support.annotation.StringRes
        public static final int qamaster_hide_icon = 2131165398;
        @android.support.annotation.StringRes
        public static final int qamaster_include_screenshot = 2131165399;
        @android.support.annotation.StringRes
        public static final int qamaster_library_name = 2131165400;
        @android.support.annotation.StringRes
        public static final int qamaster_library_version = 2131165401;
        @android.support.annotation.StringRes
        public static final int qamaster_login_anon_login_button = 2131165402;
        @android.support.annotation.StringRes
        public static final int qamaster_login_app_version = 2131165403;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_get_passcode_button = 2131165404;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_get_passcode_failure = 2131165405;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_get_passcode_label = 2131165406;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_get_passcode_success = 2131165407;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_go_back = 2131165408;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_hint = 2131165409;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_subtitle = 2131165410;
        @android.support.annotation.StringRes
        public static final int qamaster_login_beta_title = 2131165411;
        @android.support.annotation.StringRes
        public static final int qamaster_login_choose_from_list = 2131165412;
        @android.support.annotation.StringRes
        public static final int qamaster_login_error_APPLICATION_INACTIVE = 2131165413;
        @android.support.annotation.StringRes
        public static final int qamaster_login_error_BAD_APPLICATION = 2131165414;
        @android.support.annotation.StringRes
        public static final int qamaster_login_error_BAD_CREDENTIALS = 2131165415;
        @android.support.annotation.StringRes
        public static final int qamaster_login_error_BAD_ENVIRONMENT = 2131165416;
        @android.support.annotation.StringRes
        public static final int qamaster_login_error_TOO_MANY_DEVICES = 2131165417;
        @android.support.annotation.StringRes
        public static final int qamaster_login_error_box_title = 2131165418;
        @android.support.annotation.StringRes
        public static final int qamaster_login_failed = 2131165419;
        @android.support.annotation.StringRes
        public static final int qamaster_login_forgot_passcode = 2131165420;
        @android.support.annotation.StringRes
        public static final int qamaster_login_identifyProgress = 2131165421;
        @android.support.annotation.StringRes
        public static final int qamaster_login_login_button = 2131165422;
        @android.support.annotation.StringRes
        public static final int qamaster_login_password_hint = 2131165423;
        @android.support.annotation.StringRes
        public static final int qamaster_login_progress = 2131165424;
        @android.support.annotation.StringRes
        public static final int qamaster_login_quick_subtitle = 2131165425;
        @android.support.annotation.StringRes
        public static final int qamaster_login_subtitle = 2131165426;
        @android.support.annotation.StringRes
        public static final int qamaster_login_title = 2131165427;
        @android.support.annotation.StringRes
        public static final int qamaster_login_username_hint = 2131165428;
        @android.support.annotation.StringRes
        public static final int qamaster_login_wrong_credentials = 2131165429;
        @android.support.annotation.StringRes
        public static final int qamaster_next_screenshot_icon = 2131165430;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_text_auto_login = 2131165431;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_text_login = 2131165432;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_text_report = 2131165433;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_text_report_with_feedback = 2131165434;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_update_text = 2131165435;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_update_ticker = 2131165436;
        @android.support.annotation.StringRes
        public static final int qamaster_notification_update_title = 2131165437;
        @android.support.annotation.StringRes
        public static final int qamaster_pencil_icon = 2131165438;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_desc = 2131165439;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_header_test_cycle = 2131165440;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_header_title = 2131165441;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_hint = 2131165442;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_includes = 2131165443;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_options_start = 2131165444;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_title = 2131165445;
        @android.support.annotation.StringRes
        public static final int qamaster_problem_toast_no_message = 2131165446;
        @android.support.annotation.StringRes
        public static final int qamaster_rate_this_application = 2131165447;
        @android.support.annotation.StringRes
        public static final int qamaster_report_a_bug = 2131165448;
        @android.support.annotation.StringRes
        public static final int qamaster_report_back = 2131165449;
        @android.support.annotation.StringRes
        public static final int qamaster_report_commit = 2131165450;
        @android.support.annotation.StringRes
        public static final int qamaster_report_contact_hint = 2131165451;
        @android.support.annotation.StringRes
        public static final int qamaster_report_header_title = 2131165452;
        @android.support.annotation.StringRes
        public static final int qamaster_report_message_hint = 2131165453;
        @android.support.annotation.StringRes
        public static final int qamaster_report_method_hint = 2131165454;
        @android.support.annotation.StringRes
        public static final int qamaster_report_options_cancel = 2131165455;
        @android.support.annotation.StringRes
        public static final int qamaster_report_options_description = 2131165456;
        @android.support.annotation.StringRes
        public static final int qamaster_report_options_end = 2131165457;
        @android.support.annotation.StringRes
        public static final int qamaster_report_options_title = 2131165458;
        @android.support.annotation.StringRes
        public static final int qamaster_report_success = 2131165459;
        @android.support.annotation.StringRes
        public static final int qamaster_select_test_cycle_desc = 2131165460;
        @android.support.annotation.StringRes
        public static final int qamaster_send_icon = 2131165461;
        @android.support.annotation.StringRes
        public static final int qamaster_send_screenshot_desc = 2131165462;
        @android.support.annotation.StringRes
        public static final int qamaster_shake_for_next_screenshot = 2131165463;
        @android.support.annotation.StringRes
        public static final int qamaster_spray_icon = 2131165464;
        @android.support.annotation.StringRes
        public static final int qamaster_test_cycle_hint = 2131165465;
        @android.support.annotation.StringRes
        public static final int qamaster_test_cycles_manual = 2131165466;
        @android.support.annotation.StringRes
        public static final int qamaster_test_cycles_select = 2131165467;
        @android.support.annotation.StringRes
        public static final int qamaster_test_cycles_title = 2131165468;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_application_blocked = 2131165469;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_application_inactive = 2131165470;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_bad_application = 2131165471;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_bad_credentials = 2131165472;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_cant_identify = 2131165473;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_mandatory_update = 2131165474;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_recommended_update = 2131165475;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_too_many_devices = 2131165476;
        @android.support.annotation.StringRes
        public static final int qamaster_toast_unknown_recommended_update = 2131165477;
        @android.support.annotation.StringRes
        public static final int qamaster_trash_icon = 2131165478;
        @android.support.annotation.StringRes
        public static final int qamaster_welcome_screen_confirm = 2131165479;
        @android.support.annotation.StringRes
        public static final int qamaster_welcome_screen_header = 2131165480;
        @android.support.annotation.StringRes
        public static final int qamaster_welcome_screen_temp_text = 2131165481;
        @android.support.annotation.StringRes
        public static final int qamaster_wrong_manifest = 2131165482;
        @android.support.annotation.StringRes
        public static final int rechargeNow = 2131165483;
        @android.support.annotation.StringRes
        public static final int rechargePay = 2131165484;
        @android.support.annotation.StringRes
        public static final int requestError = 2131165485;
        @android.support.annotation.StringRes
        public static final int saving_battery_desc = 2131165486;
        /**
         * Sits with the names sorted from action_settings rather than with the other ssdk_
         * entries. This matches its value, 2131165487, which lies between saving_battery_desc and
         * startlocation.
         */
        @android.support.annotation.StringRes
        public static final int ssdk_instapager_login_html = 2131165487;
        @android.support.annotation.StringRes
        public static final int startlocation = 2131165488;
        @android.support.annotation.StringRes
        public static final int stoplocation = 2131165489;
        @android.support.annotation.StringRes
        public static final int webclient_network_error_tip = 2131165490;
    }
    /**
     * Holds 320 attribute ids declared in name order, with values scattered against that order.
     * actionBarDivider, the first entry, holds 2130772030, while drawerArrowStyle, much further
     * down, holds 2130771968.
     */
    public static final class attr {
        @android.support.annotation.AttrRes
        public static final int actionBarDivider = 2130772030;
        @android.support.annotation.AttrRes
        public static final int actionBarItemBackground = 2130772031;
        @android.support.annotation.AttrRes
        public static final int actionBarPopupTheme = 2130772024;
        @android.support.annotation.AttrRes
        public static final int actionBarSize = 2130772029;
        @android.support.annotation.AttrRes
        public static final int actionBarSplitStyle = 2130772026;
        @android.support.annotation.AttrRes
        public static final int actionBarStyle = 2130772025;
        @android.support.annotation.AttrRes
        public static final int actionBarTabBarStyle = 2130772020;
        @android.support.annotation.AttrRes
        public static final int actionBarTabStyle = 2130772019;
        @android.support.annotation.AttrRes
        public static final int actionBarTabTextStyle = 2130772021;
        @android.support.annotation.AttrRes
        public static final int actionBarTheme = 2130772027;
        @android.support.annotation.AttrRes
        public static final int actionBarWidgetTheme = 2130772028;
        @android.support.annotation.AttrRes
        public static final int actionButtonStyle = 2130772056;
        @android.support.annotation.AttrRes
        public static final int actionDropDownStyle = 2130772052;
        @android.support.annotation.AttrRes
        public static final int actionLayout = 2130772196;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextAppearance = 2130772032;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextColor = 2130772033;
        @android.support.annotation.AttrRes
        public static final int actionModeBackground = 2130772036;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseButtonStyle = 2130772035;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseDrawable = 2130772038;
        @android.support.annotation.AttrRes
        public static final int actionModeCopyDrawable = 2130772040;
        @android.support.annotation.AttrRes
        public static final int actionModeCutDrawable = 2130772039;
        @android.support.annotation.AttrRes
        public static final int actionModeFindDrawable = 2130772044;
        @android.support.annotation.AttrRes
        public static final int actionModePasteDrawable = 2130772041;
        @android.support.annotation.AttrRes
        public static final int actionModePopupWindowStyle = 2130772046;
        @android.support.annotation.AttrRes
        public static final int actionModeSelectAllDrawable = 2130772042;
        @android.support.annotation.AttrRes
        public static final int actionModeShareDrawable = 2130772043;
        @android.support.annotation.AttrRes
        public static final int actionModeSplitBackground = 2130772037;
        @android.support.annotation.AttrRes
        public static final int actionModeStyle = 2130772034;
        @android.support.annotation.AttrRes
        public static final int actionModeWebSearchDrawable = 2130772045;
        @android.support.annotation.AttrRes
        public static final int actionOverflowButtonStyle = 2130772022;
        @android.support.annotation.AttrRes
        public static final int actionOverflowMenuStyle = 2130772023;
        @android.support.annotation.AttrRes
        public static final int actionProviderClass = 2130772198;
        @android.support.annotation.AttrRes
        public static final int actionViewClass = 2130772197;
        @android.support.annotation.AttrRes
        public static final int activityChooserViewStyle = 2130772064;
        @android.support.annotation.AttrRes
        public static final int actualImageScaleType = 2130772173;
        @android.support.annotation.AttrRes
        public static final int actualImageUri = 2130772239;
        @android.support.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772099;
        @android.support.annotation.AttrRes
        public static final int alertDialogCenterButtons = 2130772100;
        @android.support.annotation.AttrRes
        public static final int alertDialogStyle = 2130772098;
        @android.support.annotation.AttrRes
        public static final int alertDialogTheme = 2130772101;
        @android.support.annotation.AttrRes
        public static final int allowStacking = 2130772122;
        @android.support.annotation.AttrRes
        public static final int arrowHeadLength = 2130772150;
        @android.support.annotation.AttrRes
        public static final int arrowShaftLength = 2130772151;
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 2130772106;
        @android.support.annotation.AttrRes
        public static final int autoFinishCurrentActivity = 2130772119;
        @android.support.annotation.AttrRes
        public static final int autoRedirect = 2130772121;
        @android.support.annotation.AttrRes
        public static final int background = 2130771980;
        @android.support.annotation.AttrRes
        public static final int backgroundImage = 2130772174;
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = 2130771982;
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = 2130771981;
        @android.support.annotation.AttrRes
        public static final int backgroundTint = 2130772286;
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = 2130772287;
        @android.support.annotation.AttrRes
        public static final int barLength = 2130772152;
        @android.support.annotation.AttrRes
        public static final int behavior_overlapTop = 2130772222;
        @android.support.annotation.AttrRes
        public static final int borderWidth = 2130772157;
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = 2130772061;
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = 2130772058;
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772104;
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772105;
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772103;
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = 2130772057;
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = 2130771999;
        @android.support.annotation.AttrRes
        public static final int buttonSize = 2130772236;
        @android.support.annotation.AttrRes
        public static final int buttonStyle = 2130772107;
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = 2130772108;
        @android.support.annotation.AttrRes
        public static final int buttonTint = 2130772138;
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = 2130772139;
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 2130772109;
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 2130772110;
        @android.support.annotation.AttrRes
        public static final int circleCrop = 2130772194;
        @android.support.annotation.AttrRes
        public static final int closeIcon = 2130772227;
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 2130771996;
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 2130772277;
        @android.support.annotation.AttrRes
        public static final int collapseIcon = 2130772276;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 2130772135;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 2130772131;
        /**
         * A field named color inside attr. R2.attr.color reaches this int, while R2.color names
         * the nested class of colour ids, so the two never collide when qualified.
         */
        @android.support.annotation.AttrRes
        public static final int color = 2130772146;
        /**
         * Counterpart of color.colorAccent. This attribute id is 2130772091 and the colour id is
         * 2131492882, so code resolving a theme attribute needs this one.
         */
        @android.support.annotation.AttrRes
        public static final int colorAccent = 2130772091;
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 2130772095;
        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 2130772093;
        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 2130772094;
        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 2130772092;
        /**
         * The attribute-side colorPrimary, 2130772089. The colour resource of the same name is
         * 2131492890.
         */
        @android.support.annotation.AttrRes
        public static final int colorPrimary = 2130772089;
        /**
         * attr.colorPrimaryDark is 2130772090 and color.colorPrimaryDark is 2131492891. They are
         * distinct constants that share one simple name.
         */
        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 2130772090;
        @android.support.annotation.AttrRes
        public static final int colorScheme = 2130772237;
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 2130772096;
        @android.support.annotation.AttrRes
        public static final int commitIcon = 2130772232;
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 2130771991;
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 2130771992;
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 2130771993;
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 2130771990;
        @android.support.annotation.AttrRes
        public static final int contentScrim = 2130772132;
        @android.support.annotation.AttrRes
        public static final int controlBackground = 2130772097;
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130771983;
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130772226;
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130772050;
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130772049;
        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130771973;
        @android.support.annotation.AttrRes
        public static final int divider = 2130771979;
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130772063;
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130772191;
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130772062;
        @android.support.annotation.AttrRes
        public static final int dividerWidth = 2130772188;
        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130772148;
        /**
         * Declared in the d section of the list, yet it holds the value 2130771968, far below
         * actionBarDivider's 2130772030 at the start.
         */
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130771968;
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130772081;
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772053;
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130772070;
        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130772069;
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130772111;
        @android.support.annotation.AttrRes
        public static final int elevation = 2130771994;
        @android.support.annotation.AttrRes
        public static final int errorEnabled = 2130772265;
        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 2130772266;
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130771998;
        @android.support.annotation.AttrRes
        public static final int expanded = 2130772004;
        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 2130772136;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 2130772125;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 2130772129;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 2130772128;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 2130772126;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 2130772127;
        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 2130772130;
        @android.support.annotation.AttrRes
        public static final int fabColorNormal = 2130772159;
        @android.support.annotation.AttrRes
        public static final int fabColorPressed = 2130772158;
        @android.support.annotation.AttrRes
        public static final int fabIcon = 2130772160;
        @android.support.annotation.AttrRes
        public static final int fabSize = 2130772155;
        @android.support.annotation.AttrRes
        public static final int fabTitle = 2130772161;
        @android.support.annotation.AttrRes
        public static final int fadeDuration = 2130772162;
        @android.support.annotation.AttrRes
        public static final int failureImage = 2130772168;
        @android.support.annotation.AttrRes
        public static final int failureImageScaleType = 2130772169;
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130772149;
        @android.support.annotation.AttrRes
        public static final int gif_src = 2130772187;
        @android.support.annotation.AttrRes
        public static final int goIcon = 2130772228;
        @android.support.annotation.AttrRes
        public static final int headerLayout = 2130772205;
        @android.support.annotation.AttrRes
        public static final int height = 2130771969;
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130771989;
        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 2130772267;
        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 2130772264;
        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130772055;
        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130771984;
        /**
         * Same simple name as id.icon (2131558488). This attribute id is 2130771977.
         */
        @android.support.annotation.AttrRes
        public static final int icon = 2130771977;
        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130772224;
        @android.support.annotation.AttrRes
        public static final int imageAspectRatio = 2130772193;
        @android.support.annotation.AttrRes
        public static final int imageAspectRatioAdjust = 2130772192;
        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130772071;
        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 2130771986;
        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 2130771997;
        @android.support.annotation.AttrRes
        public static final int insetForeground = 2130772221;
        @android.support.annotation.AttrRes
        public static final int isLightTheme = 2130771970;
        @android.support.annotation.AttrRes
        public static final int itemBackground = 2130772203;
        @android.support.annotation.AttrRes
        public static final int itemIconTint = 2130772201;
        @android.support.annotation.AttrRes
        public static final int itemPadding = 2130771988;
        @android.support.annotation.AttrRes
        public static final int itemTextAppearance = 2130772204;
        @android.support.annotation.AttrRes
        public static final int itemTextColor = 2130772202;
        @android.support.annotation.AttrRes
        public static final int keylines = 2130772140;
        @android.support.annotation.AttrRes
        public static final int layout = 2130772223;
        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130772208;
        @android.support.annotation.AttrRes
        public static final int layout_anchor = 2130772143;
        @android.support.annotation.AttrRes
        public static final int layout_anchorGravity = 2130772145;
        @android.support.annotation.AttrRes
        public static final int layout_behavior = 2130772142;
        @android.support.annotation.AttrRes
        public static final int layout_collapseMode = 2130772123;
        @android.support.annotation.AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130772124;
        @android.support.annotation.AttrRes
        public static final int layout_keyline = 2130772144;
        @android.support.annotation.AttrRes
        public static final int layout_scrollFlags = 2130772005;
        @android.support.annotation.AttrRes
        public static final int layout_scrollInterpolator = 2130772006;
        @android.support.annotation.AttrRes
        public static final int link = 2130772120;
        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772088;
        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130772051;
        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130772003;
        @android.support.annotation.AttrRes
        public static final int listLayout = 2130772000;
        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130772082;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130772076;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130772078;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130772077;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772079;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130772080;
        @android.support.annotation.AttrRes
        public static final int logo = 2130771978;
        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130772280;
        @android.support.annotation.AttrRes
        public static final int maxActionInlineWidth = 2130772240;
        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130772275;
        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130772189;
        @android.support.annotation.AttrRes
        public static final int menu = 2130772200;
        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130772001;
        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130772279;
        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130772278;
        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130771972;
        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130772206;
        @android.support.annotation.AttrRes
        public static final int overlayImage = 2130772175;
        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130772284;
        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130772283;
        @android.support.annotation.AttrRes
        public static final int panelBackground = 2130772085;
        @android.support.annotation.AttrRes
        public static final int panelMenuListTheme = 2130772087;
        @android.support.annotation.AttrRes
        public static final int panelMenuListWidth = 2130772086;
        @android.support.annotation.AttrRes
        public static final int placeholderImage = 2130772164;
        @android.support.annotation.AttrRes
        public static final int placeholderImageScaleType = 2130772165;
        @android.support.annotation.AttrRes
        public static final int popupMenuStyle = 2130772067;
        @android.support.annotation.AttrRes
        public static final int popupTheme = 2130771995;
        @android.support.annotation.AttrRes
        public static final int popupWindowStyle = 2130772068;
        @android.support.annotation.AttrRes
        public static final int preserveIconSpacing = 2130772199;
        @android.support.annotation.AttrRes
        public static final int pressedStateOverlayImage = 2130772176;
        @android.support.annotation.AttrRes
        public static final int pressedTranslationZ = 2130772156;
        @android.support.annotation.AttrRes
        public static final int progressBarAutoRotateInterval = 2130772172;
        @android.support.annotation.AttrRes
        public static final int progressBarImage = 2130772170;
        @android.support.annotation.AttrRes
        public static final int progressBarImageScaleType = 2130772171;
        @android.support.annotation.AttrRes
        public static final int progressBarPadding = 2130771987;
        @android.support.annotation.AttrRes
        public static final int progressBarStyle = 2130771985;
        @android.support.annotation.AttrRes
        public static final int queryBackground = 2130772234;
        @android.support.annotation.AttrRes
        public static final int queryHint = 2130772225;
        @android.support.annotation.AttrRes
        public static final int radioButtonStyle = 2130772112;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyle = 2130772113;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 2130772114;
        @android.support.annotation.AttrRes
        public static final int ratingBarStyleSmall = 2130772115;
        @android.support.annotation.AttrRes
        public static final int retryImage = 2130772166;
        @android.support.annotation.AttrRes
        public static final int retryImageScaleType = 2130772167;
        @android.support.annotation.AttrRes
        public static final int reverseLayout = 2130772210;
        @android.support.annotation.AttrRes
        public static final int rippleColor = 2130772154;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_alpha = 2130772220;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_color = 2130772219;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_gravity = 2130772213;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_mode = 2130772212;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_paddingBottom = 2130772217;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_paddingLeft = 2130772215;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_paddingRight = 2130772214;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_hint_paddingTop = 2130772216;
        @android.support.annotation.AttrRes
        public static final int rollviewpager_play_delay = 2130772218;
        @android.support.annotation.AttrRes
        public static final int roundAsCircle = 2130772177;
        @android.support.annotation.AttrRes
        public static final int roundBottomLeft = 2130772182;
        @android.support.annotation.AttrRes
        public static final int roundBottomRight = 2130772181;
        @android.support.annotation.AttrRes
        public static final int roundTopLeft = 2130772179;
        @android.support.annotation.AttrRes
        public static final int roundTopRight = 2130772180;
        @android.support.annotation.AttrRes
        public static final int roundWithOverlayColor = 2130772183;
        @android.support.annotation.AttrRes
        public static final int roundedCornerRadius = 2130772178;
        @android.support.annotation.AttrRes
        public static final int roundingBorderColor = 2130772185;
        @android.support.annotation.AttrRes
        public static final int roundingBorderPadding = 2130772186;
        @android.support.annotation.AttrRes
        public static final int roundingBorderWidth = 2130772184;
        @android.support.annotation.AttrRes
        public static final int scopeUris = 2130772238;
        @android.support.annotation.AttrRes
        public static final int searchHintIcon = 2130772230;
        @android.support.annotation.AttrRes
        public static final int searchIcon = 2130772229;
        @android.support.annotation.AttrRes
        public static final int searchViewStyle = 2130772075;
        @android.support.annotation.AttrRes
        public static final int seekBarStyle = 2130772116;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackground = 2130772059;
        @android.support.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772060;
        @android.support.annotation.AttrRes
        public static final int showAsAction = 2130772195;
        @android.support.annotation.AttrRes
        public static final int showDividers = 2130772190;
        @android.support.annotation.AttrRes
        public static final int showText = 2130772247;
        @android.support.annotation.AttrRes
        public static final int singleChoiceItemLayout = 2130772002;
        @android.support.annotation.AttrRes
        public static final int spanCount = 2130772209;
        @android.support.annotation.AttrRes
        public static final int spinBars = 2130772147;
        @android.support.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 2130772054;
        @android.support.annotation.AttrRes
        public static final int spinnerStyle = 2130772117;
        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130772246;
        @android.support.annotation.AttrRes
        public static final int srcCompat = 2130772007;
        @android.support.annotation.AttrRes
        public static final int stackFromEnd = 2130772211;
        @android.support.annotation.AttrRes
        public static final int state_above_anchor = 2130772207;
        @android.support.annotation.AttrRes
        public static final int statusBarBackground = 2130772141;
        @android.support.annotation.AttrRes
        public static final int statusBarScrim = 2130772133;
        @android.support.annotation.AttrRes
        public static final int submitBackground = 2130772235;
        @android.support.annotation.AttrRes
        public static final int subtitle = 2130771974;
        @android.support.annotation.AttrRes
        public static final int subtitleTextAppearance = 2130772269;
        @android.support.annotation.AttrRes
        public static final int subtitleTextColor = 2130772282;
        @android.support.annotation.AttrRes
        public static final int subtitleTextStyle = 2130771976;
        @android.support.annotation.AttrRes
        public static final int suggestionRowLayout = 2130772233;
        @android.support.annotation.AttrRes
        public static final int switchMinWidth = 2130772244;
        @android.support.annotation.AttrRes
        public static final int switchPadding = 2130772245;
        @android.support.annotation.AttrRes
        public static final int switchStyle = 2130772118;
        @android.support.annotation.AttrRes
        public static final int switchTextAppearance = 2130772243;
        @android.support.annotation.AttrRes
        public static final int tabBackground = 2130772251;
        @android.support.annotation.AttrRes
        public static final int tabContentStart = 2130772250;
        @android.support.annotation.AttrRes
        public static final int tabGravity = 2130772253;
        @android.support.annotation.AttrRes
        public static final int tabIndicatorColor = 2130772248;
        @android.support.annotation.AttrRes
        public static final int tabIndicatorHeight = 2130772249;
        @android.support.annotation.AttrRes
        public static final int tabMaxWidth = 2130772255;
        @android.support.annotation.AttrRes
        public static final int tabMinWidth = 2130772254;
        /**
         * Shares its name with id.tabMode (2131558419). This attribute id holds 2130772252.
         */
        @android.support.annotation.AttrRes
        public static final int tabMode = 2130772252;
        @android.support.annotation.AttrRes
        public static final int tabPadding = 2130772263;
        @android.support.annotation.AttrRes
        public static final int tabPaddingBottom = 2130772262;
        @android.support.annotation.AttrRes
        public static final int tabPaddingEnd = 2130772261;
        @android.support.annotation.AttrRes
        public static final int tabPaddingStart = 2130772259;
        @android.support.annotation.AttrRes
        public static final int tabPaddingTop = 2130772260;
        @android.support.annotation.AttrRes
        public static final int tabSelectedTextColor = 2130772258;
        @android.support.annotation.AttrRes
        public static final int tabTextAppearance = 2130772256;
        @android.support.annotation.AttrRes
        public static final int tabTextColor = 2130772257;
        @android.support.annotation.AttrRes
        public static final int textAllCaps = 2130772008;
        @android.support.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772047;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItem = 2130772083;
        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 2130772084;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772073;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772072;
        @android.support.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772048;
        @android.support.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 2130772102;
        @android.support.annotation.AttrRes
        public static final int textColorSearchUrl = 2130772074;
        @android.support.annotation.AttrRes
        public static final int theme = 2130772285;
        @android.support.annotation.AttrRes
        public static final int thickness = 2130772153;
        @android.support.annotation.AttrRes
        public static final int thumbTextPadding = 2130772242;
        /**
         * attr.title (2130771971) and id.title (2131558489) are separate ints, chosen only by the
         * qualifying class.
         */
        @android.support.annotation.AttrRes
        public static final int title = 2130771971;
        @android.support.annotation.AttrRes
        public static final int titleEnabled = 2130772137;
        @android.support.annotation.AttrRes
        public static final int titleMarginBottom = 2130772274;
        @android.support.annotation.AttrRes
        public static final int titleMarginEnd = 2130772272;
        @android.support.annotation.AttrRes
        public static final int titleMarginStart = 2130772271;
        @android.support.annotation.AttrRes
        public static final int titleMarginTop = 2130772273;
        @android.support.annotation.AttrRes
        public static final int titleMargins = 2130772270;
        @android.support.annotation.AttrRes
        public static final int titleTextAppearance = 2130772268;
        @android.support.annotation.AttrRes
        public static final int titleTextColor = 2130772281;
        @android.support.annotation.AttrRes
        public static final int titleTextStyle = 2130771975;
        @android.support.annotation.AttrRes
        public static final int toolbarId = 2130772134;
        @android.support.annotation.AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772066;
        @android.support.annotation.AttrRes
        public static final int toolbarStyle = 2130772065;
        @android.support.annotation.AttrRes
        public static final int track = 2130772241;
        @android.support.annotation.AttrRes
        public static final int viewAspectRatio = 2130772163;
        @android.support.annotation.AttrRes
        public static final int voiceIcon = 2130772231;
        @android.support.annotation.AttrRes
        public static final int windowActionBar = 2130772009;
        @android.support.annotation.AttrRes
        public static final int windowActionBarOverlay = 2130772011;
        @android.support.annotation.AttrRes
        public static final int windowActionModeOverlay = 2130772012;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMajor = 2130772016;
        @android.support.annotation.AttrRes
        public static final int windowFixedHeightMinor = 2130772014;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMajor = 2130772013;
        @android.support.annotation.AttrRes
        public static final int windowFixedWidthMinor = 2130772015;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMajor = 2130772017;
        @android.support.annotation.AttrRes
        public static final int windowMinWidthMinor = 2130772018;
        /**
         * The last attribute entry, windowNoTitle, holds 2130772010. That value is not the top of
         * the span, which again shows that declaration order here is by name alone.
         */
        @android.support.annotation.AttrRes
        public static final int windowNoTitle = 2130772010;
    }
}
