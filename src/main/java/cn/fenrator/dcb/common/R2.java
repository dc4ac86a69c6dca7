/*
 * Maps resource names to fixed int IDs, grouped into eight static nested classes by resource kind:
 * attributes, booleans, integers, colors, dimensions, strings, view IDs and drawables. Nothing
 * here runs or holds mutable state. Every member is a public static final int with a literal
 * initializer, so each is a compile-time constant that javac copies into any class that reads it.
 * Callers read a constant such as R2.string.app_name and pass the number to whatever API resolves
 * it. Each constant also carries a support-annotation marker naming its resource kind, so lint can
 * flag an ID of one kind passed where another kind is expected, which the int type alone cannot
 * catch.
 */
package cn.fenrator.dcb.common;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds nothing but static nested classes, so code never needs an instance; final only rules out
 * subclassing. Because every value below is a constant expression, a reference to one may appear
 * where Java demands a constant, such as an annotation element value or a case label in a switch
 * on an int. A non-final field could not be used there. The flip side is that changing a number
 * here does not reach classes that were already compiled against it, since each carries its own
 * inlined copy, so they must be recompiled along with this class.
 */
public final class R2 {

    /**
     * Attribute IDs: 253 constants whose values run from 2130771968 (drawerArrowStyle) to
     * 2130772220 (backgroundTintMode). That span is 2130772220 minus 2130771968, or 252, so the
     * range holds exactly 253 integers, as many as there are constants. The listing follows the
     * names, not the values. Code that depends on numeric order, for example a binary search over
     * these IDs, must sort them itself rather than rely on declaration order.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130772027;
        @AttrRes
        public static final int actionBarItemBackground = 2130772028;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772021;
        /**
         * Holds 2130772021, below both of its name neighbours: actionBarItemBackground above it is
         * 2130772028 and actionBarSize below it is 2130772026. Name order and value order are
         * unrelated within this class.
         */
        @AttrRes
        public static final int actionBarSize = 2130772026;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772023;
        @AttrRes
        public static final int actionBarStyle = 2130772022;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772017;
        @AttrRes
        public static final int actionBarTabStyle = 2130772016;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772018;
        @AttrRes
        public static final int actionBarTheme = 2130772024;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772025;
        @AttrRes
        public static final int actionButtonStyle = 2130772053;
        @AttrRes
        public static final int actionDropDownStyle = 2130772049;
        @AttrRes
        public static final int actionLayout = 2130772165;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772029;
        @AttrRes
        public static final int actionMenuTextColor = 2130772030;
        @AttrRes
        public static final int actionModeBackground = 2130772033;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772032;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772035;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772037;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772036;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772041;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772038;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772043;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772039;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772040;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772034;
        @AttrRes
        public static final int actionModeStyle = 2130772031;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772042;
        /**
         * actionOverflowButtonStyle (2130772019) and actionOverflowMenuStyle (2130772020) are
         * adjacent both by name and by value, while the actionBarTab entries above them hold
         * 2130772016 to 2130772018.
         */
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772019;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772020;
        @AttrRes
        public static final int actionProviderClass = 2130772167;
        @AttrRes
        public static final int actionViewClass = 2130772166;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772061;
        /**
         * Holds 2130772145, inside a band from 2130772134 (fadeDuration) to 2130772158
         * (roundingBorderPadding). That band also covers the placeholder, retry, failure,
         * progressBar, overlay and round names, even though the alphabetical listing scatters them
         * across the class.
         */
        @AttrRes
        public static final int actualImageScaleType = 2130772145;
        @AttrRes
        public static final int actualImageUri = 2130772193;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772096;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772097;
        @AttrRes
        public static final int alertDialogStyle = 2130772095;
        @AttrRes
        public static final int alertDialogTheme = 2130772098;
        @AttrRes
        public static final int allowStacking = 2130772119;
        @AttrRes
        public static final int arrowHeadLength = 2130772126;
        @AttrRes
        public static final int arrowShaftLength = 2130772127;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772103;
        @AttrRes
        public static final int autoFinishCurrentActivity = 2130772116;
        @AttrRes
        public static final int autoRedirect = 2130772118;
        /**
         * The three background names are listed as background, backgroundSplit, backgroundStacked,
         * but their values run 2130771980, 2130771982, 2130771981. Stacked sits between the other
         * two numerically even though it is last by name.
         */
        @AttrRes
        public static final int background = 2130771980;
        @AttrRes
        public static final int backgroundImage = 2130772146;
        @AttrRes
        public static final int backgroundSplit = 2130771982;
        @AttrRes
        public static final int backgroundStacked = 2130771981;
        /**
         * backgroundTint (2130772219) and backgroundTintMode (2130772220), together with theme
         * (2130772218), hold the three highest values in this class.
         */
        @AttrRes
        public static final int backgroundTint = 2130772219;
        @AttrRes
        public static final int backgroundTintMode = 2130772220;
        @AttrRes
        public static final int barLength = 2130772128;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772058;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772055;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772101;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772102;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772100;
        @AttrRes
        public static final int buttonBarStyle = 2130772054;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130771999;
        @AttrRes
        public static final int buttonStyle = 2130772104;
        @AttrRes
        public static final int buttonStyleSmall = 2130772105;
        @AttrRes
        public static final int buttonTint = 2130772120;
        @AttrRes
        public static final int buttonTintMode = 2130772121;
        @AttrRes
        public static final int checkboxStyle = 2130772106;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772107;
        @AttrRes
        public static final int closeIcon = 2130772184;
        @AttrRes
        public static final int closeItemLayout = 2130771996;
        @AttrRes
        public static final int collapseContentDescription = 2130772210;
        @AttrRes
        public static final int collapseIcon = 2130772209;
        /**
         * A field named color inside attr. From outside, R2.attr.color is this int and R2.color is
         * the nested class of color IDs. Inside attr the bare name color would resolve to this int
         * field, because Java prefers a variable over a type when a simple name could mean either.
         * So code added inside attr would have to write R2.color to reach the nested class.
         */
        @AttrRes
        public static final int color = 2130772122;
        @AttrRes
        public static final int colorAccent = 2130772088;
        @AttrRes
        public static final int colorButtonNormal = 2130772092;
        @AttrRes
        public static final int colorControlActivated = 2130772090;
        @AttrRes
        public static final int colorControlHighlight = 2130772091;
        @AttrRes
        public static final int colorControlNormal = 2130772089;
        @AttrRes
        public static final int colorPrimary = 2130772086;
        /**
         * Same pairing as colorPrimary: this attribute ID is 2130772087, while
         * R2.color.colorPrimaryDark is 2131492887. They are two distinct constants with one simple
         * name.
         */
        @AttrRes
        public static final int colorPrimaryDark = 2130772087;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772093;
        @AttrRes
        public static final int commitIcon = 2130772189;
        @AttrRes
        public static final int contentInsetEnd = 2130771991;
        @AttrRes
        public static final int contentInsetLeft = 2130771992;
        @AttrRes
        public static final int contentInsetRight = 2130771993;
        @AttrRes
        public static final int contentInsetStart = 2130771990;
        @AttrRes
        public static final int controlBackground = 2130772094;
        @AttrRes
        public static final int customNavigationLayout = 2130771983;
        @AttrRes
        public static final int defaultQueryHint = 2130772183;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772047;
        @AttrRes
        public static final int dialogTheme = 2130772046;
        @AttrRes
        public static final int displayOptions = 2130771973;
        @AttrRes
        public static final int divider = 2130771979;
        @AttrRes
        public static final int dividerHorizontal = 2130772060;
        @AttrRes
        public static final int dividerPadding = 2130772163;
        @AttrRes
        public static final int dividerVertical = 2130772059;
        @AttrRes
        public static final int dividerWidth = 2130772160;
        @AttrRes
        public static final int drawableSize = 2130772124;
        /**
         * Lowest value in this class, 2130771968, although its name puts it well into the listing.
         * The entry just before it, drawableSize, is 2130772124.
         */
        @AttrRes
        public static final int drawerArrowStyle = 2130771968;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772078;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772050;
        @AttrRes
        public static final int editTextBackground = 2130772067;
        @AttrRes
        public static final int editTextColor = 2130772066;
        @AttrRes
        public static final int editTextStyle = 2130772108;
        @AttrRes
        public static final int elevation = 2130771994;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130771998;
        @AttrRes
        public static final int fabColorNormal = 2130772131;
        @AttrRes
        public static final int fabColorPressed = 2130772130;
        @AttrRes
        public static final int fabIcon = 2130772132;
        @AttrRes
        public static final int fabTitle = 2130772133;
        @AttrRes
        public static final int fadeDuration = 2130772134;
        @AttrRes
        public static final int failureImage = 2130772140;
        @AttrRes
        public static final int failureImageScaleType = 2130772141;
        @AttrRes
        public static final int gapBetweenBars = 2130772125;
        @AttrRes
        public static final int gif_src = 2130772159;
        @AttrRes
        public static final int goIcon = 2130772185;
        @AttrRes
        public static final int height = 2130771969;
        @AttrRes
        public static final int hideOnContentScroll = 2130771989;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772052;
        @AttrRes
        public static final int homeLayout = 2130771984;
        @AttrRes
        public static final int icon = 2130771977;
        @AttrRes
        public static final int iconifiedByDefault = 2130772181;
        @AttrRes
        public static final int imageButtonStyle = 2130772068;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771986;
        @AttrRes
        public static final int initialActivityCount = 2130771997;
        @AttrRes
        public static final int isLightTheme = 2130771970;
        @AttrRes
        public static final int itemPadding = 2130771988;
        @AttrRes
        public static final int layout = 2130772180;
        @AttrRes
        public static final int link = 2130772117;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772085;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772048;
        @AttrRes
        public static final int listItemLayout = 2130772003;
        @AttrRes
        public static final int listLayout = 2130772000;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772079;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772073;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772075;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772074;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772076;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772077;
        @AttrRes
        public static final int logo = 2130771978;
        @AttrRes
        public static final int logoDescription = 2130772213;
        @AttrRes
        public static final int maxButtonHeight = 2130772208;
        @AttrRes
        public static final int measureWithLargestChild = 2130772161;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772001;
        @AttrRes
        public static final int navigationContentDescription = 2130772212;
        @AttrRes
        public static final int navigationIcon = 2130772211;
        @AttrRes
        public static final int navigationMode = 2130771972;
        @AttrRes
        public static final int overlapAnchor = 2130772169;
        @AttrRes
        public static final int overlayImage = 2130772147;
        @AttrRes
        public static final int paddingEnd = 2130772217;
        @AttrRes
        public static final int paddingStart = 2130772216;
        @AttrRes
        public static final int panelBackground = 2130772082;
        @AttrRes
        public static final int panelMenuListTheme = 2130772084;
        @AttrRes
        public static final int panelMenuListWidth = 2130772083;
        @AttrRes
        public static final int placeholderImage = 2130772136;
        @AttrRes
        public static final int placeholderImageScaleType = 2130772137;
        @AttrRes
        public static final int popupMenuStyle = 2130772064;
        @AttrRes
        public static final int popupTheme = 2130771995;
        @AttrRes
        public static final int popupWindowStyle = 2130772065;
        @AttrRes
        public static final int preserveIconSpacing = 2130772168;
        @AttrRes
        public static final int pressedStateOverlayImage = 2130772148;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 2130772144;
        @AttrRes
        public static final int progressBarImage = 2130772142;
        @AttrRes
        public static final int progressBarImageScaleType = 2130772143;
        @AttrRes
        public static final int progressBarPadding = 2130771987;
        @AttrRes
        public static final int progressBarStyle = 2130771985;
        @AttrRes
        public static final int queryBackground = 2130772191;
        @AttrRes
        public static final int queryHint = 2130772182;
        @AttrRes
        public static final int radioButtonStyle = 2130772109;
        @AttrRes
        public static final int ratingBarStyle = 2130772110;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772111;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772112;
        @AttrRes
        public static final int retryImage = 2130772138;
        @AttrRes
        public static final int retryImageScaleType = 2130772139;
        /**
         * The nine rollviewpager_ constants take the nine values 2130772171 to 2130772179 in an
         * order unrelated to their names. For example, hint_mode is 2130772171 and hint_alpha,
         * listed first, is 2130772179.
         */
        @AttrRes
        public static final int rollviewpager_hint_alpha = 2130772179;
        @AttrRes
        public static final int rollviewpager_hint_color = 2130772178;
        @AttrRes
        public static final int rollviewpager_hint_gravity = 2130772172;
        @AttrRes
        public static final int rollviewpager_hint_mode = 2130772171;
        @AttrRes
        public static final int rollviewpager_hint_paddingBottom = 2130772176;
        @AttrRes
        public static final int rollviewpager_hint_paddingLeft = 2130772174;
        @AttrRes
        public static final int rollviewpager_hint_paddingRight = 2130772173;
        @AttrRes
        public static final int rollviewpager_hint_paddingTop = 2130772175;
        @AttrRes
        public static final int rollviewpager_play_delay = 2130772177;
        /**
         * The ten round names hold 2130772149 to 2130772158. They are listed as roundAsCircle,
         * roundBottom…, roundTop…, roundWithOverlayColor, then roundedCornerRadius and
         * roundingBorder…. The listing compares character codes, and every capital letter precedes
         * every lowercase letter, so roundW sorts before roundi.
         */
        @AttrRes
        public static final int roundAsCircle = 2130772149;
        @AttrRes
        public static final int roundBottomLeft = 2130772154;
        @AttrRes
        public static final int roundBottomRight = 2130772153;
        @AttrRes
        public static final int roundTopLeft = 2130772151;
        @AttrRes
        public static final int roundTopRight = 2130772152;
        @AttrRes
        public static final int roundWithOverlayColor = 2130772155;
        @AttrRes
        public static final int roundedCornerRadius = 2130772150;
        @AttrRes
        public static final int roundingBorderColor = 2130772157;
        @AttrRes
        public static final int roundingBorderPadding = 2130772158;
        @AttrRes
        public static final int roundingBorderWidth = 2130772156;
        @AttrRes
        public static final int searchHintIcon = 2130772187;
        @AttrRes
        public static final int searchIcon = 2130772186;
        @AttrRes
        public static final int searchViewStyle = 2130772072;
        @AttrRes
        public static final int seekBarStyle = 2130772113;
        @AttrRes
        public static final int selectableItemBackground = 2130772056;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772057;
        @AttrRes
        public static final int showAsAction = 2130772164;
        @AttrRes
        public static final int showDividers = 2130772162;
        @AttrRes
        public static final int showText = 2130772200;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772002;
        @AttrRes
        public static final int spinBars = 2130772123;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772051;
        @AttrRes
        public static final int spinnerStyle = 2130772114;
        @AttrRes
        public static final int splitTrack = 2130772199;
        @AttrRes
        public static final int srcCompat = 2130772004;
        @AttrRes
        public static final int state_above_anchor = 2130772170;
        @AttrRes
        public static final int submitBackground = 2130772192;
        @AttrRes
        public static final int subtitle = 2130771974;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772202;
        @AttrRes
        public static final int subtitleTextColor = 2130772215;
        @AttrRes
        public static final int subtitleTextStyle = 2130771976;
        @AttrRes
        public static final int suggestionRowLayout = 2130772190;
        @AttrRes
        public static final int switchMinWidth = 2130772197;
        @AttrRes
        public static final int switchPadding = 2130772198;
        @AttrRes
        public static final int switchStyle = 2130772115;
        @AttrRes
        public static final int switchTextAppearance = 2130772196;
        @AttrRes
        public static final int textAllCaps = 2130772005;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772044;
        @AttrRes
        public static final int textAppearanceListItem = 2130772080;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772081;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772070;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772069;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772045;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772099;
        @AttrRes
        public static final int textColorSearchUrl = 2130772071;
        /**
         * Holds 2130772218, one below backgroundTint. theme, backgroundTint and backgroundTintMode
         * are the top three values here, despite being far apart in the listing.
         */
        @AttrRes
        public static final int theme = 2130772218;
        @AttrRes
        public static final int thickness = 2130772129;
        @AttrRes
        public static final int thumbTextPadding = 2130772195;
        /**
         * Shares its simple name with R2.id.title, but the values are distinct: 2130771971 here
         * and 2131558460 for the view ID. R2.dimen.titleSize is a third, unrelated constant.
         */
        @AttrRes
        public static final int title = 2130771971;
        @AttrRes
        public static final int titleMarginBottom = 2130772207;
        @AttrRes
        public static final int titleMarginEnd = 2130772205;
        @AttrRes
        public static final int titleMarginStart = 2130772204;
        @AttrRes
        public static final int titleMarginTop = 2130772206;
        @AttrRes
        public static final int titleMargins = 2130772203;
        @AttrRes
        public static final int titleTextAppearance = 2130772201;
        @AttrRes
        public static final int titleTextColor = 2130772214;
        @AttrRes
        public static final int titleTextStyle = 2130771975;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772063;
        @AttrRes
        public static final int toolbarStyle = 2130772062;
        @AttrRes
        public static final int track = 2130772194;
        @AttrRes
        public static final int viewAspectRatio = 2130772135;
        @AttrRes
        public static final int voiceIcon = 2130772188;
        /**
         * The ten window names take the ten values 2130772006 to 2130772015. windowActionBar is
         * the lowest at 2130772006, and windowNoTitle, listed last, is next at 2130772007.
         */
        @AttrRes
        public static final int windowActionBar = 2130772006;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772008;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772009;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772013;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772011;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772010;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772012;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772014;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772015;
        /**
         * Last entry by name, yet its value of 2130772007 is among the lowest in the class.
         * Nothing in the listing should be read as a value range.
         */
        @AttrRes
        public static final int windowNoTitle = 2130772007;

    }

    /**
     * Boolean resource IDs: eight constants whose values are exactly 2131230720 through
     * 2131230727, one value each. abc_allow_stacked_button_bar holds the lowest, 2131230720, and
     * abc_config_showMenuShortcutsWhenKeyboardPresent, listed last, holds the highest. The listing
     * is by name, so the values come out as 723, 721, 724, 720, 725, 722, 726, 727 in their final
     * three digits.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131230723;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131230721;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131230724;
        /**
         * Holds the lowest boolean ID, 2131230720, though it is listed fourth.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131230720;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131230725;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230722;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131230726;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230727;

    }

    /**
     * Integer resource IDs: five constants whose values are exactly 2131427328 through 2131427332,
     * one each. abc_max_action_buttons, listed third, has the lowest value.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131427329;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131427330;
        /**
         * Lowest value in this class, 2131427328. The two entries listed above it are 2131427329
         * and 2131427330.
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 2131427328;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131427331;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131427332;

    }

    /**
     * Color resource IDs: 184 constants from 2131492864 (abc_input_method_navigation_guard) to
     * 2131493047 (switch_thumb_material_light). The span is 183, so the range holds exactly 184
     * integers. Twelve entries, ten abc_ names and the two switch_thumb_material names, hold the
     * top band 2131493036 to 2131493047. The rest mostly climb by one down the listing from
     * 2131492864.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131493036;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131493037;
        @ColorRes
        public static final int abc_color_highlight_material = 2131493038;
        /**
         * Lowest value in this class, 2131492864, although three entries are listed before it.
         * Those three sit in the high band from 2131493036.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131492864;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131493039;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131493040;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131493041;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131493042;
        /**
         * The bare name and its three suffixed forms below are four separate IDs. The bare one is
         * in the high band at 2131493043, while _normal, _pressed and _selected hold 2131492865 to
         * 2131492867.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131493043;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131492865;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131492866;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131492867;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131493044;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131493045;
        @ColorRes
        public static final int accent_material_dark = 2131492868;
        @ColorRes
        public static final int accent_material_light = 2131492869;
        @ColorRes
        public static final int background_floating_material_dark = 2131492870;
        @ColorRes
        public static final int background_floating_material_light = 2131492871;
        @ColorRes
        public static final int background_material_dark = 2131492872;
        @ColorRes
        public static final int background_material_light = 2131492873;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131492874;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131492875;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131492876;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131492877;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131492878;
        @ColorRes
        public static final int bright_foreground_material_light = 2131492879;
        @ColorRes
        public static final int button_material_dark = 2131492880;
        @ColorRes
        public static final int button_material_light = 2131492881;
        /**
         * The color-prefixed names from colorBg to colorUnitNameGray run consecutively from
         * 2131492882 to 2131492892 in listing order.
         */
        @ColorRes
        public static final int colorBg = 2131492882;
        @ColorRes
        public static final int colorEmptyTipBg = 2131492883;
        @ColorRes
        public static final int colorEmptyTipText = 2131492884;
        @ColorRes
        public static final int colorLine = 2131492885;
        /**
         * Colour ID 2131492886, not to be confused with the attribute R2.attr.colorPrimary
         * (2130772086). The two share a simple name, so a bare colorPrimary under static imports
         * of both nested classes would not compile.
         */
        @ColorRes
        public static final int colorPrimary = 2131492886;
        /**
         * Colour ID 2131492887. Its attribute namesake R2.attr.colorPrimaryDark is 2130772087.
         */
        @ColorRes
        public static final int colorPrimaryDark = 2131492887;
        @ColorRes
        public static final int colorSubmitBtnBg = 2131492888;
        @ColorRes
        public static final int colorTextUnitTypeName = 2131492889;
        @ColorRes
        public static final int colorTitle = 2131492890;
        @ColorRes
        public static final int colorUnitName = 2131492891;
        @ColorRes
        public static final int colorUnitNameGray = 2131492892;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131492893;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131492894;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131492895;
        @ColorRes
        public static final int dim_foreground_material_light = 2131492896;
        @ColorRes
        public static final int foreground_material_dark = 2131492897;
        @ColorRes
        public static final int foreground_material_light = 2131492898;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131492899;
        @ColorRes
        public static final int highlighted_text_material_light = 2131492900;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131492901;
        @ColorRes
        public static final int hint_foreground_material_light = 2131492902;
        @ColorRes
        public static final int material_blue_grey_800 = 2131492903;
        @ColorRes
        public static final int material_blue_grey_900 = 2131492904;
        @ColorRes
        public static final int material_blue_grey_950 = 2131492905;
        @ColorRes
        public static final int material_deep_teal_200 = 2131492906;
        @ColorRes
        public static final int material_deep_teal_500 = 2131492907;
        @ColorRes
        public static final int material_grey_100 = 2131492908;
        @ColorRes
        public static final int material_grey_300 = 2131492909;
        @ColorRes
        public static final int material_grey_50 = 2131492910;
        @ColorRes
        public static final int material_grey_600 = 2131492911;
        @ColorRes
        public static final int material_grey_800 = 2131492912;
        @ColorRes
        public static final int material_grey_850 = 2131492913;
        @ColorRes
        public static final int material_grey_900 = 2131492914;
        @ColorRes
        public static final int primary_dark_material_dark = 2131492915;
        @ColorRes
        public static final int primary_dark_material_light = 2131492916;
        @ColorRes
        public static final int primary_material_dark = 2131492917;
        @ColorRes
        public static final int primary_material_light = 2131492918;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131492919;
        @ColorRes
        public static final int primary_text_default_material_light = 2131492920;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131492921;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131492922;
        /**
         * The 103 qamaster_ colour constants that start here take 2131492923 through 2131493025 in
         * listing order. For example, qamaster_error_text, 51 entries down, is 2131492923 plus 51,
         * or 2131492974.
         */
        @ColorRes
        public static final int qamaster_alertdialog_button_text = 2131492923;
        @ColorRes
        public static final int qamaster_alertdialog_button_text_pressed = 2131492924;
        @ColorRes
        public static final int qamaster_beta_forgot_passcode = 2131492925;
        @ColorRes
        public static final int qamaster_beta_title = 2131492926;
        @ColorRes
        public static final int qamaster_black = 2131492927;
        @ColorRes
        public static final int qamaster_blue = 2131492928;
        /**
         * qamaster_brightRed sorts before qamaster_button_bg because the capital R is compared
         * against u, and capitals have lower character codes.
         */
        @ColorRes
        public static final int qamaster_brightRed = 2131492929;
        @ColorRes
        public static final int qamaster_button_bg = 2131492930;
        @ColorRes
        public static final int qamaster_button_bg_disabled = 2131492931;
        @ColorRes
        public static final int qamaster_button_bg_pressed = 2131492932;
        @ColorRes
        public static final int qamaster_button_dark_bg = 2131492933;
        @ColorRes
        public static final int qamaster_button_dark_bg_disabled = 2131492934;
        @ColorRes
        public static final int qamaster_button_dark_bg_pressed = 2131492935;
        @ColorRes
        public static final int qamaster_button_dark_text = 2131492936;
        @ColorRes
        public static final int qamaster_button_feedback_bg = 2131492937;
        @ColorRes
        public static final int qamaster_button_feedback_bg_disabled = 2131492938;
        @ColorRes
        public static final int qamaster_button_feedback_bg_pressed = 2131492939;
        @ColorRes
        public static final int qamaster_button_feedback_text = 2131492940;
        @ColorRes
        public static final int qamaster_button_problem_bg = 2131492941;
        @ColorRes
        public static final int qamaster_button_problem_bg_disabled = 2131492942;
        @ColorRes
        public static final int qamaster_button_problem_bg_pressed = 2131492943;
        @ColorRes
        public static final int qamaster_button_problem_text = 2131492944;
        @ColorRes
        public static final int qamaster_button_text = 2131492945;
        @ColorRes
        public static final int qamaster_button_text_shadow = 2131492946;
        @ColorRes
        public static final int qamaster_darkBlack = 2131492947;
        @ColorRes
        public static final int qamaster_darkBlue = 2131492948;
        @ColorRes
        public static final int qamaster_darkGreen = 2131492949;
        @ColorRes
        public static final int qamaster_darkGrey = 2131492950;
        @ColorRes
        public static final int qamaster_darkLime = 2131492951;
        @ColorRes
        public static final int qamaster_darkOrange = 2131492952;
        @ColorRes
        public static final int qamaster_darkRed = 2131492953;
        @ColorRes
        public static final int qamaster_darkSteel = 2131492954;
        @ColorRes
        public static final int qamaster_darkWhite = 2131492955;
        @ColorRes
        public static final int qamaster_darkYellow = 2131492956;
        @ColorRes
        public static final int qamaster_dialog_bg = 2131492957;
        @ColorRes
        public static final int qamaster_dialog_button_bg = 2131492958;
        @ColorRes
        public static final int qamaster_dialog_button_bg_pressed = 2131492959;
        @ColorRes
        public static final int qamaster_dialog_button_text = 2131492960;
        @ColorRes
        public static final int qamaster_dialog_button_text_primary = 2131492961;
        @ColorRes
        public static final int qamaster_dialog_divider = 2131492962;
        @ColorRes
        public static final int qamaster_dialog_panel_bg = 2131492963;
        @ColorRes
        public static final int qamaster_dialog_panel_header = 2131492964;
        @ColorRes
        public static final int qamaster_dialog_panel_text = 2131492965;
        @ColorRes
        public static final int qamaster_dialog_shadow = 2131492966;
        @ColorRes
        public static final int qamaster_dialog_text = 2131492967;
        @ColorRes
        public static final int qamaster_dialog_title = 2131492968;
        @ColorRes
        public static final int qamaster_editor_bg = 2131492969;
        @ColorRes
        public static final int qamaster_editor_footer_bg = 2131492970;
        @ColorRes
        public static final int qamaster_editor_header_bg = 2131492971;
        @ColorRes
        public static final int qamaster_editor_header_text = 2131492972;
        @ColorRes
        public static final int qamaster_error_bg = 2131492973;
        @ColorRes
        public static final int qamaster_error_text = 2131492974;
        @ColorRes
        public static final int qamaster_feedback_dialog_bug_circle_color = 2131492975;
        @ColorRes
        public static final int qamaster_feedback_dialog_bug_circle_color_pressed = 2131492976;
        @ColorRes
        public static final int qamaster_feedback_header_bg = 2131492977;
        @ColorRes
        public static final int qamaster_feedback_header_text = 2131492978;
        @ColorRes
        public static final int qamaster_footer_text = 2131492979;
        @ColorRes
        public static final int qamaster_green = 2131492980;
        @ColorRes
        public static final int qamaster_grey = 2131492981;
        @ColorRes
        public static final int qamaster_header_bg = 2131492982;
        @ColorRes
        public static final int qamaster_header_button_bg = 2131492983;
        @ColorRes
        public static final int qamaster_header_button_bg_pressed = 2131492984;
        @ColorRes
        public static final int qamaster_header_text = 2131492985;
        @ColorRes
        public static final int qamaster_input_bg = 2131492986;
        @ColorRes
        public static final int qamaster_input_border = 2131492987;
        @ColorRes
        public static final int qamaster_input_border_active = 2131492988;
        @ColorRes
        public static final int qamaster_input_hint = 2131492989;
        @ColorRes
        public static final int qamaster_input_text = 2131492990;
        /**
         * The qamaster_light… names follow qamaster_input… and precede qamaster_lime in the
         * listing because lightB to lightY compare character by character against lime: lig sorts
         * before lim.
         */
        @ColorRes
        public static final int qamaster_lightBlack = 2131492991;
        @ColorRes
        public static final int qamaster_lightBlue = 2131492992;
        @ColorRes
        public static final int qamaster_lightGreen = 2131492993;
        @ColorRes
        public static final int qamaster_lightGrey = 2131492994;
        @ColorRes
        public static final int qamaster_lightRed = 2131492995;
        @ColorRes
        public static final int qamaster_lightSteel = 2131492996;
        @ColorRes
        public static final int qamaster_lightYellow = 2131492997;
        @ColorRes
        public static final int qamaster_lime = 2131492998;
        @ColorRes
        public static final int qamaster_orange = 2131492999;
        @ColorRes
        public static final int qamaster_paleBlack = 2131493000;
        @ColorRes
        public static final int qamaster_paleBlue = 2131493001;
        @ColorRes
        public static final int qamaster_paleGrey = 2131493002;
        @ColorRes
        public static final int qamaster_paleSteel = 2131493003;
        @ColorRes
        public static final int qamaster_problem_header_bg = 2131493004;
        @ColorRes
        public static final int qamaster_problem_header_text = 2131493005;
        @ColorRes
        public static final int qamaster_red = 2131493006;
        @ColorRes
        public static final int qamaster_report_dialog_bug_circle_color = 2131493007;
        @ColorRes
        public static final int qamaster_report_dialog_bug_circle_color_pressed = 2131493008;
        @ColorRes
        public static final int qamaster_report_second_text = 2131493009;
        @ColorRes
        public static final int qamaster_report_text = 2131493010;
        @ColorRes
        public static final int qamaster_steel = 2131493011;
        @ColorRes
        public static final int qamaster_subheader_bg = 2131493012;
        @ColorRes
        public static final int qamaster_subheader_text = 2131493013;
        @ColorRes
        public static final int qamaster_transparent = 2131493014;
        @ColorRes
        public static final int qamaster_transparent_grey = 2131493015;
        @ColorRes
        public static final int qamaster_transparent_palegrey = 2131493016;
        @ColorRes
        public static final int qamaster_user_list_bg = 2131493017;
        @ColorRes
        public static final int qamaster_user_list_bg_pressed = 2131493018;
        @ColorRes
        public static final int qamaster_user_list_divider = 2131493019;
        @ColorRes
        public static final int qamaster_user_list_text = 2131493020;
        @ColorRes
        public static final int qamaster_user_list_text_pressed = 2131493021;
        @ColorRes
        public static final int qamaster_violet = 2131493022;
        @ColorRes
        public static final int qamaster_welcome_content_text = 2131493023;
        @ColorRes
        public static final int qamaster_white = 2131493024;
        @ColorRes
        public static final int qamaster_yellow = 2131493025;
        @ColorRes
        public static final int ripple_material_dark = 2131493026;
        @ColorRes
        public static final int ripple_material_light = 2131493027;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131493028;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131493029;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131493030;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131493031;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131493032;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131493033;
        /**
         * switch_thumb_material_dark (2131493046) and _light (2131493047) sit in the high band.
         * Their disabled and normal siblings nearby in the listing hold 2131493032 to 2131493035.
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 2131493046;
        @ColorRes
        public static final int switch_thumb_material_light = 2131493047;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131493034;
        /**
         * Listed last but not the highest value: 2131493035, while switch_thumb_material_light two
         * entries above is 2131493047.
         */
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131493035;

    }

    /**
     * Dimension resource IDs: 95 constants from 2131296256 to 2131296350. The span is 94, so the
     * range holds exactly 95 integers. The values below 2131296278 go to names scattered through
     * the listing. From abc_action_bar_icon_vertical_padding_material (2131296278) onward, the
     * remaining entries mostly climb by one down the listing to top_bar_height at 2131296350.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131296271;
        /**
         * Holds 2131296257, one above abc_alert_dialog_button_bar_height (2131296256), the lowest
         * dimension ID. abc_action_bar_progress_bar_size, listed a few entries below, takes
         * 2131296258.
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131296257;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131296272;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131296273;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131296278;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131296279;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131296280;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131296258;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131296281;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131296282;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296283;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131296284;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131296285;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131296286;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131296287;
        /**
         * Lowest dimension value, 2131296256, though many entries are listed before it.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131296256;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131296288;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131296289;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131296290;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131296291;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131296263;
        @DimenRes
        public static final int abc_control_corner_material = 2131296292;
        @DimenRes
        public static final int abc_control_inset_material = 2131296293;
        @DimenRes
        public static final int abc_control_padding_material = 2131296294;
        /**
         * The four abc_dialog_fixed_ names hold 2131296264 to 2131296267 and the two
         * abc_dialog_min_width_ names hold 2131296268 and 2131296269. Together they form a
         * contiguous run of six.
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131296264;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131296265;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131296266;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131296267;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131296295;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131296268;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131296269;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131296296;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131296297;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131296298;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131296299;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131296300;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131296301;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131296302;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131296303;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131296304;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131296305;
        @DimenRes
        public static final int abc_floating_window_z = 2131296306;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131296307;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131296308;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131296309;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131296270;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131296310;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131296311;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131296312;
        @DimenRes
        public static final int abc_switch_padding = 2131296276;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131296313;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131296314;
        @DimenRes
        public static final int abc_text_size_button_material = 2131296315;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131296316;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131296317;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131296318;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131296319;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131296320;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131296321;
        @DimenRes
        public static final int abc_text_size_large_material = 2131296322;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131296323;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131296324;
        @DimenRes
        public static final int abc_text_size_small_material = 2131296325;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131296326;
        /**
         * abc_text_size_subtitle_material_toolbar (2131296259) and
         * abc_text_size_title_material_toolbar (2131296260) break the climbing run around them.
         * The neighbouring text-size names hold values from 2131296313 upward.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
        @DimenRes
        public static final int abc_text_size_title_material = 2131296327;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131296260;
        /**
         * A paired name far from its partner in value: activity_horizontal_margin is 2131296277,
         * while activity_vertical_margin just below is 2131296328.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131296277;
        @DimenRes
        public static final int activity_vertical_margin = 2131296328;
        @DimenRes
        public static final int desc_title_size = 2131296329;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131296330;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131296331;
        @DimenRes
        public static final int fab_icon_size = 2131296332;
        @DimenRes
        public static final int fab_shadow_offset = 2131296333;
        @DimenRes
        public static final int fab_shadow_radius = 2131296334;
        @DimenRes
        public static final int fab_size_normal = 2131296335;
        @DimenRes
        public static final int fab_stroke_width = 2131296336;
        /**
         * Holds 2131296261, in the low scattered group, while its listing neighbours
         * fab_stroke_width (2131296336) and highlight_alpha_material_colored (2131296337) sit in
         * the climbing run.
         */
        @DimenRes
        public static final int gf_title_bar_height = 2131296261;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131296337;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131296338;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131296339;
        @DimenRes
        public static final int line_height = 2131296340;
        @DimenRes
        public static final int main_title_size = 2131296341;
        @DimenRes
        public static final int notification_large_icon_height = 2131296342;
        @DimenRes
        public static final int notification_large_icon_width = 2131296343;
        @DimenRes
        public static final int notification_subtext_size = 2131296344;
        /**
         * qamaster_dialog_horizontal_margin (2131296274) and qamaster_dialog_vertical_margin
         * (2131296275) are adjacent in value. qamaster_report_dialog_buttons_distance, listed
         * next, drops to 2131296262.
         */
        @DimenRes
        public static final int qamaster_dialog_horizontal_margin = 2131296274;
        @DimenRes
        public static final int qamaster_dialog_vertical_margin = 2131296275;
        @DimenRes
        public static final int qamaster_report_dialog_buttons_distance = 2131296262;
        @DimenRes
        public static final int qamaster_screenshot_height = 2131296345;
        @DimenRes
        public static final int qamaster_screenshot_thumbnail_edit_button_height = 2131296346;
        @DimenRes
        public static final int qamaster_screenshot_width = 2131296347;
        @DimenRes
        public static final int second_title_size = 2131296348;
        /**
         * A dimension ID, unrelated to R2.attr.title or R2.id.title despite the shared stem.
         */
        @DimenRes
        public static final int titleSize = 2131296349;
        /**
         * Highest dimension value, 2131296350.
         */
        @DimenRes
        public static final int top_bar_height = 2131296350;

    }

    /**
     * String resource IDs: 262 constants from 2131165184 to 2131165445. The span is 261, so the
     * range holds exactly 262 integers. The values fall into runs. The abc_ names take 2131165184
     * to 2131165202. status_bar_notification_info_overflow takes 2131165203. The ssdk_ names take
     * 2131165204 to 2131165287, except one entry. A run from all_photo to waiting takes 2131165288
     * to 2131165309. The remaining names take 2131165310 to 2131165445 in listing order.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2131165184;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131165185;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        @StringRes
        public static final int abc_action_bar_up_description = 2131165187;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131165188;
        @StringRes
        public static final int abc_action_mode_done = 2131165189;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131165191;
        @StringRes
        public static final int abc_capital_off = 2131165192;
        @StringRes
        public static final int abc_capital_on = 2131165193;
        @StringRes
        public static final int abc_search_hint = 2131165194;
        @StringRes
        public static final int abc_searchview_description_clear = 2131165195;
        @StringRes
        public static final int abc_searchview_description_query = 2131165196;
        @StringRes
        public static final int abc_searchview_description_search = 2131165197;
        @StringRes
        public static final int abc_searchview_description_submit = 2131165198;
        @StringRes
        public static final int abc_searchview_description_voice = 2131165199;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131165200;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131165201;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131165202;
        /**
         * Starts the run beginning at 2131165310, which then climbs in listing order through the
         * non-ssdk_ names up to webclient_network_error_tip.
         */
        @StringRes
        public static final int action_settings = 2131165310;
        /**
         * Holds 2131165288, the first of 22 values up to 2131165309. Those values belong to names
         * interleaved alphabetically with the 2131165310 run: the very next entry,
         * android_auto_update_dialog_btn_cancel, is 2131165311.
         */
        @StringRes
        public static final int all_photo = 2131165288;
        @StringRes
        public static final int android_auto_update_dialog_btn_cancel = 2131165311;
        @StringRes
        public static final int android_auto_update_dialog_btn_download = 2131165312;
        @StringRes
        public static final int android_auto_update_dialog_checking = 2131165313;
        @StringRes
        public static final int android_auto_update_dialog_title = 2131165314;
        @StringRes
        public static final int android_auto_update_download_progress = 2131165315;
        @StringRes
        public static final int android_auto_update_notify_content = 2131165316;
        @StringRes
        public static final int android_auto_update_notify_ticker = 2131165317;
        @StringRes
        public static final int android_auto_update_toast_no_new_update = 2131165318;
        /**
         * Holds 2131165319, inside the climbing run that starts with action_settings.
         */
        @StringRes
        public static final int app_name = 2131165319;
        @StringRes
        public static final int crop_fail = 2131165289;
        @StringRes
        public static final int crop_suc = 2131165290;
        @StringRes
        public static final int device_sensor_desc = 2131165320;
        @StringRes
        public static final int diy_call_back = 2131165321;
        @StringRes
        public static final int diy_call_back_ps = 2131165322;
        @StringRes
        public static final int edit_letoff_photo_format = 2131165291;
        @StringRes
        public static final int empty_sdcard = 2131165292;
        @StringRes
        public static final int error_code_desc = 2131165323;
        @StringRes
        public static final int error_code_detail = 2131165324;
        @StringRes
        public static final int folder_photo_size = 2131165293;
        @StringRes
        public static final int gallery = 2131165294;
        @StringRes
        public static final int hello_world = 2131165325;
        @StringRes
        public static final int hight_accuracy_desc = 2131165326;
        @StringRes
        public static final int maxsize_zero_tip = 2131165295;
        @StringRes
        public static final int no_photo = 2131165296;
        @StringRes
        public static final int open_gallery_fail = 2131165297;
        @StringRes
        public static final int permissions_denied_tips = 2131165298;
        @StringRes
        public static final int permissions_tips_gallery = 2131165299;
        @StringRes
        public static final int photo_crop = 2131165300;
        @StringRes
        public static final int photo_edit = 2131165301;
        @StringRes
        public static final int photo_list_empty = 2131165302;
        @StringRes
        public static final int please_reopen_gf = 2131165303;
        @StringRes
        public static final int preview = 2131165304;
        @StringRes
        public static final int qa_callback = 2131165327;
        @StringRes
        public static final int qa_callback_mail = 2131165328;
        @StringRes
        public static final int qa_title = 2131165329;
        /**
         * The 110 qamaster_ string constants from here to qamaster_wrong_manifest take 2131165330
         * through 2131165439 in listing order.
         */
        @StringRes
        public static final int qamaster_accept_icon = 2131165330;
        @StringRes
        public static final int qamaster_add_screenshot_icon = 2131165331;
        @StringRes
        public static final int qamaster_bug_icon = 2131165332;
        @StringRes
        public static final int qamaster_close_icon = 2131165333;
        @StringRes
        public static final int qamaster_default_variant = 2131165334;
        @StringRes
        public static final int qamaster_delete_screenshot_negative = 2131165335;
        @StringRes
        public static final int qamaster_delete_screenshot_positive = 2131165336;
        @StringRes
        public static final int qamaster_delete_screenshot_title = 2131165337;
        @StringRes
        public static final int qamaster_dialog_info = 2131165338;
        @StringRes
        public static final int qamaster_dialog_or = 2131165339;
        @StringRes
        public static final int qamaster_disabled_build_body = 2131165340;
        @StringRes
        public static final int qamaster_disabled_build_kill_button = 2131165341;
        @StringRes
        public static final int qamaster_disabled_build_title = 2131165342;
        @StringRes
        public static final int qamaster_edit_screenshot = 2131165343;
        @StringRes
        public static final int qamaster_edit_screenshot_short = 2131165344;
        @StringRes
        public static final int qamaster_eraser_icon = 2131165345;
        @StringRes
        public static final int qamaster_feedback_desc = 2131165346;
        @StringRes
        public static final int qamaster_feedback_header_title = 2131165347;
        @StringRes
        public static final int qamaster_feedback_hint = 2131165348;
        @StringRes
        public static final int qamaster_feedback_icon = 2131165349;
        @StringRes
        public static final int qamaster_feedback_no_rating_store = 2131165350;
        @StringRes
        public static final int qamaster_feedback_options_start = 2131165351;
        @StringRes
        public static final int qamaster_feedback_title = 2131165352;
        @StringRes
        public static final int qamaster_feedback_toast_no_rating = 2131165353;
        @StringRes
        public static final int qamaster_give_feedback = 2131165354;
        @StringRes
        public static final int qamaster_hide_icon = 2131165355;
        @StringRes
        public static final int qamaster_include_screenshot = 2131165356;
        @StringRes
        public static final int qamaster_library_name = 2131165357;
        @StringRes
        public static final int qamaster_library_version = 2131165358;
        @StringRes
        public static final int qamaster_login_anon_login_button = 2131165359;
        @StringRes
        public static final int qamaster_login_app_version = 2131165360;
        @StringRes
        public static final int qamaster_login_beta_get_passcode_button = 2131165361;
        @StringRes
        public static final int qamaster_login_beta_get_passcode_failure = 2131165362;
        @StringRes
        public static final int qamaster_login_beta_get_passcode_label = 2131165363;
        @StringRes
        public static final int qamaster_login_beta_get_passcode_success = 2131165364;
        @StringRes
        public static final int qamaster_login_beta_go_back = 2131165365;
        @StringRes
        public static final int qamaster_login_beta_hint = 2131165366;
        @StringRes
        public static final int qamaster_login_beta_subtitle = 2131165367;
        @StringRes
        public static final int qamaster_login_beta_title = 2131165368;
        @StringRes
        public static final int qamaster_login_choose_from_list = 2131165369;
        /**
         * The five uppercase-suffixed qamaster_login_error_ names are listed before
         * qamaster_login_error_box_title because capital letters sort first. Their values,
         * 2131165370 to 2131165374, still continue the climbing run into box_title at 2131165375.
         */
        @StringRes
        public static final int qamaster_login_error_APPLICATION_INACTIVE = 2131165370;
        @StringRes
        public static final int qamaster_login_error_BAD_APPLICATION = 2131165371;
        @StringRes
        public static final int qamaster_login_error_BAD_CREDENTIALS = 2131165372;
        @StringRes
        public static final int qamaster_login_error_BAD_ENVIRONMENT = 2131165373;
        @StringRes
        public static final int qamaster_login_error_TOO_MANY_DEVICES = 2131165374;
        @StringRes
        public static final int qamaster_login_error_box_title = 2131165375;
        @StringRes
        public static final int qamaster_login_failed = 2131165376;
        @StringRes
        public static final int qamaster_login_forgot_passcode = 2131165377;
        @StringRes
        public static final int qamaster_login_identifyProgress = 2131165378;
        @StringRes
        public static final int qamaster_login_login_button = 2131165379;
        @StringRes
        public static final int qamaster_login_password_hint = 2131165380;
        @StringRes
        public static final int qamaster_login_progress = 2131165381;
        @StringRes
        public static final int qamaster_login_quick_subtitle = 2131165382;
        @StringRes
        public static final int qamaster_login_subtitle = 2131165383;
        @StringRes
        public static final int qamaster_login_title = 2131165384;
        @StringRes
        public static final int qamaster_login_username_hint = 2131165385;
        @StringRes
        public static final int qamaster_login_wrong_credentials = 2131165386;
        @StringRes
        public static final int qamaster_next_screenshot_icon = 2131165387;
        @StringRes
        public static final int qamaster_notification_text_auto_login = 2131165388;
        @StringRes
        public static final int qamaster_notification_text_login = 2131165389;
        @StringRes
        public static final int qamaster_notification_text_report = 2131165390;
        @StringRes
        public static final int qamaster_notification_text_report_with_feedback = 2131165391;
        @StringRes
        public static final int qamaster_notification_update_text = 2131165392;
        @StringRes
        public static final int qamaster_notification_update_ticker = 2131165393;
        @StringRes
        public static final int qamaster_notification_update_title = 2131165394;
        @StringRes
        public static final int qamaster_pencil_icon = 2131165395;
        @StringRes
        public static final int qamaster_problem_desc = 2131165396;
        @StringRes
        public static final int qamaster_problem_header_test_cycle = 2131165397;
        @StringRes
        public static final int qamaster_problem_header_title = 2131165398;
        @StringRes
        public static final int qamaster_problem_hint = 2131165399;
        @StringRes
        public static final int qamaster_problem_includes = 2131165400;
        @StringRes
        public static final int qamaster_problem_options_start = 2131165401;
        @StringRes
        public static final int qamaster_problem_title = 2131165402;
        @StringRes
        public static final int qamaster_problem_toast_no_message = 2131165403;
        @StringRes
        public static final int qamaster_rate_this_application = 2131165404;
        @StringRes
        public static final int qamaster_report_a_bug = 2131165405;
        @StringRes
        public static final int qamaster_report_back = 2131165406;
        @StringRes
        public static final int qamaster_report_commit = 2131165407;
        @StringRes
        public static final int qamaster_report_contact_hint = 2131165408;
        @StringRes
        public static final int qamaster_report_header_title = 2131165409;
        @StringRes
        public static final int qamaster_report_message_hint = 2131165410;
        @StringRes
        public static final int qamaster_report_method_hint = 2131165411;
        @StringRes
        public static final int qamaster_report_options_cancel = 2131165412;
        @StringRes
        public static final int qamaster_report_options_description = 2131165413;
        @StringRes
        public static final int qamaster_report_options_end = 2131165414;
        @StringRes
        public static final int qamaster_report_options_title = 2131165415;
        @StringRes
        public static final int qamaster_report_success = 2131165416;
        @StringRes
        public static final int qamaster_select_test_cycle_desc = 2131165417;
        @StringRes
        public static final int qamaster_send_icon = 2131165418;
        @StringRes
        public static final int qamaster_send_screenshot_desc = 2131165419;
        @StringRes
        public static final int qamaster_shake_for_next_screenshot = 2131165420;
        @StringRes
        public static final int qamaster_spray_icon = 2131165421;
        @StringRes
        public static final int qamaster_test_cycle_hint = 2131165422;
        @StringRes
        public static final int qamaster_test_cycles_manual = 2131165423;
        @StringRes
        public static final int qamaster_test_cycles_select = 2131165424;
        @StringRes
        public static final int qamaster_test_cycles_title = 2131165425;
        @StringRes
        public static final int qamaster_toast_application_blocked = 2131165426;
        @StringRes
        public static final int qamaster_toast_application_inactive = 2131165427;
        @StringRes
        public static final int qamaster_toast_bad_application = 2131165428;
        @StringRes
        public static final int qamaster_toast_bad_credentials = 2131165429;
        @StringRes
        public static final int qamaster_toast_cant_identify = 2131165430;
        @StringRes
        public static final int qamaster_toast_mandatory_update = 2131165431;
        @StringRes
        public static final int qamaster_toast_recommended_update = 2131165432;
        @StringRes
        public static final int qamaster_toast_too_many_devices = 2131165433;
        @StringRes
        public static final int qamaster_toast_unknown_recommended_update = 2131165434;
        @StringRes
        public static final int qamaster_trash_icon = 2131165435;
        @StringRes
        public static final int qamaster_welcome_screen_confirm = 2131165436;
        @StringRes
        public static final int qamaster_welcome_screen_header = 2131165437;
        @StringRes
        public static final int qamaster_welcome_screen_temp_text = 2131165438;
        @StringRes
        public static final int qamaster_wrong_manifest = 2131165439;
        /**
         * Holds 2131165440, right after the last qamaster_ string and just before
         * saving_battery_desc at 2131165441.
         */
        @StringRes
        public static final int requestError = 2131165440;
        /**
         * Part of the 2131165288 to 2131165309 run, holding 2131165305. The entry listed next,
         * saving_battery_desc, belongs to the other run at 2131165441.
         */
        @StringRes
        public static final int saving = 2131165305;
        @StringRes
        public static final int saving_battery_desc = 2131165441;
        @StringRes
        public static final int select_max_tips = 2131165306;
        @StringRes
        public static final int selected = 2131165307;
        /**
         * Start of the ssdk_ block, whose 85 constants take 2131165204 to 2131165287 in listing
         * order, apart from ssdk_instapager_login_html.
         */
        @StringRes
        public static final int ssdk_alipay = 2131165204;
        @StringRes
        public static final int ssdk_alipay_client_inavailable = 2131165205;
        @StringRes
        public static final int ssdk_bluetooth = 2131165206;
        @StringRes
        public static final int ssdk_douban = 2131165207;
        @StringRes
        public static final int ssdk_dropbox = 2131165208;
        @StringRes
        public static final int ssdk_email = 2131165209;
        @StringRes
        public static final int ssdk_evernote = 2131165210;
        @StringRes
        public static final int ssdk_facebook = 2131165211;
        @StringRes
        public static final int ssdk_facebookmessenger = 2131165212;
        @StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2131165213;
        @StringRes
        public static final int ssdk_flickr = 2131165214;
        @StringRes
        public static final int ssdk_foursquare = 2131165215;
        @StringRes
        public static final int ssdk_google_plus_client_inavailable = 2131165216;
        @StringRes
        public static final int ssdk_googleplus = 2131165217;
        @StringRes
        public static final int ssdk_instagram = 2131165218;
        @StringRes
        public static final int ssdk_instagram_client_inavailable = 2131165219;
        @StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2131165220;
        /**
         * The one ssdk_ string outside the block's range: it holds 2131165442, between
         * saving_battery_desc (2131165441) and startlocation (2131165443). The entries around it
         * by name continue the block, with 2131165220 just above and 2131165221 just below.
         */
        @StringRes
        public static final int ssdk_instapager_login_html = 2131165442;
        @StringRes
        public static final int ssdk_instapaper = 2131165221;
        @StringRes
        public static final int ssdk_instapaper_email = 2131165222;
        @StringRes
        public static final int ssdk_instapaper_login = 2131165223;
        @StringRes
        public static final int ssdk_instapaper_logining = 2131165224;
        @StringRes
        public static final int ssdk_instapaper_pwd = 2131165225;
        @StringRes
        public static final int ssdk_kaixin = 2131165226;
        @StringRes
        public static final int ssdk_kakaostory = 2131165227;
        @StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2131165228;
        @StringRes
        public static final int ssdk_kakaotalk = 2131165229;
        @StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2131165230;
        @StringRes
        public static final int ssdk_laiwang = 2131165231;
        @StringRes
        public static final int ssdk_laiwang_client_inavailable = 2131165232;
        @StringRes
        public static final int ssdk_laiwangmoments = 2131165233;
        @StringRes
        public static final int ssdk_line = 2131165234;
        @StringRes
        public static final int ssdk_line_client_inavailable = 2131165235;
        @StringRes
        public static final int ssdk_linkedin = 2131165236;
        @StringRes
        public static final int ssdk_mingdao = 2131165237;
        @StringRes
        public static final int ssdk_mingdao_share_content = 2131165238;
        @StringRes
        public static final int ssdk_neteasemicroblog = 2131165239;
        @StringRes
        public static final int ssdk_oks_cancel = 2131165240;
        @StringRes
        public static final int ssdk_oks_confirm = 2131165241;
        @StringRes
        public static final int ssdk_oks_contacts = 2131165242;
        @StringRes
        public static final int ssdk_oks_multi_share = 2131165243;
        @StringRes
        public static final int ssdk_oks_pull_to_refresh = 2131165244;
        @StringRes
        public static final int ssdk_oks_refreshing = 2131165245;
        @StringRes
        public static final int ssdk_oks_release_to_refresh = 2131165246;
        @StringRes
        public static final int ssdk_oks_share = 2131165247;
        @StringRes
        public static final int ssdk_oks_share_canceled = 2131165248;
        @StringRes
        public static final int ssdk_oks_share_completed = 2131165249;
        @StringRes
        public static final int ssdk_oks_share_failed = 2131165250;
        @StringRes
        public static final int ssdk_oks_sharing = 2131165251;
        @StringRes
        public static final int ssdk_pinterest = 2131165252;
        @StringRes
        public static final int ssdk_pinterest_client_inavailable = 2131165253;
        @StringRes
        public static final int ssdk_plurk = 2131165254;
        @StringRes
        public static final int ssdk_pocket = 2131165255;
        @StringRes
        public static final int ssdk_qq = 2131165256;
        @StringRes
        public static final int ssdk_qq_client_inavailable = 2131165257;
        @StringRes
        public static final int ssdk_qzone = 2131165258;
        @StringRes
        public static final int ssdk_renren = 2131165259;
        @StringRes
        public static final int ssdk_share_to_facebook = 2131165260;
        @StringRes
        public static final int ssdk_share_to_googleplus = 2131165261;
        @StringRes
        public static final int ssdk_share_to_mingdao = 2131165262;
        @StringRes
        public static final int ssdk_share_to_qq = 2131165263;
        @StringRes
        public static final int ssdk_share_to_qzone = 2131165264;
        @StringRes
        public static final int ssdk_share_to_qzone_default = 2131165265;
        @StringRes
        public static final int ssdk_shortmessage = 2131165266;
        @StringRes
        public static final int ssdk_sinaweibo = 2131165267;
        @StringRes
        public static final int ssdk_sohumicroblog = 2131165268;
        @StringRes
        public static final int ssdk_sohusuishenkan = 2131165269;
        @StringRes
        public static final int ssdk_tencentweibo = 2131165270;
        @StringRes
        public static final int ssdk_tumblr = 2131165271;
        @StringRes
        public static final int ssdk_twitter = 2131165272;
        @StringRes
        public static final int ssdk_use_login_button = 2131165273;
        @StringRes
        public static final int ssdk_vkontakte = 2131165274;
        @StringRes
        public static final int ssdk_website = 2131165275;
        @StringRes
        public static final int ssdk_wechat = 2131165276;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 2131165277;
        @StringRes
        public static final int ssdk_wechatfavorite = 2131165278;
        @StringRes
        public static final int ssdk_wechatmoments = 2131165279;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2131165280;
        @StringRes
        public static final int ssdk_weibo_upload_content = 2131165281;
        @StringRes
        public static final int ssdk_whatsapp = 2131165282;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2131165283;
        @StringRes
        public static final int ssdk_yixin = 2131165284;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 2131165285;
        @StringRes
        public static final int ssdk_yixinmoments = 2131165286;
        @StringRes
        public static final int ssdk_youdao = 2131165287;
        @StringRes
        public static final int startlocation = 2131165443;
        /**
         * Holds 2131165203, directly after the last abc_ value (2131165202), even though it is
         * listed near the end of the class.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131165203;
        @StringRes
        public static final int stoplocation = 2131165444;
        @StringRes
        public static final int take_photo_fail = 2131165308;
        @StringRes
        public static final int waiting = 2131165309;
        /**
         * Highest string value, 2131165445.
         */
        @StringRes
        public static final int webclient_network_error_tip = 2131165445;

    }

    /**
     * View ID constants: 236 of them, from 2131558400 (action_bar_activity_content) to 2131558635
     * (btnRetry). The span is 235, so the range holds exactly 236 integers. Unlike the drawable
     * class, values here do not follow the listing. Several runs hold names from all over the
     * alphabet, so an ID's number says nothing about where its name falls.
     */
    public static final class id {
        @IdRes
        public static final int action0 = 2131558542;
        @IdRes
        public static final int action_bar = 2131558483;
        /**
         * Lowest view ID, 2131558400. The values 2131558400 to 2131558414 go to fifteen names
         * spread across the listing, including action_bar_spinner, dataBinding, home, textWatcher,
         * up and viewpager_inner.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131558400;
        @IdRes
        public static final int action_bar_container = 2131558482;
        @IdRes
        public static final int action_bar_root = 2131558478;
        @IdRes
        public static final int action_bar_spinner = 2131558401;
        @IdRes
        public static final int action_bar_subtitle = 2131558452;
        @IdRes
        public static final int action_bar_title = 2131558451;
        @IdRes
        public static final int action_context_bar = 2131558484;
        @IdRes
        public static final int action_divider = 2131558546;
        @IdRes
        public static final int action_menu_divider = 2131558402;
        @IdRes
        public static final int action_menu_presenter = 2131558403;
        @IdRes
        public static final int action_mode_bar = 2131558480;
        @IdRes
        public static final int action_mode_bar_stub = 2131558479;
        @IdRes
        public static final int action_mode_close_button = 2131558453;
        @IdRes
        public static final int activity_chooser_view_content = 2131558454;
        @IdRes
        public static final int alertTitle = 2131558466;
        @IdRes
        public static final int always = 2131558442;
        @IdRes
        public static final int beginning = 2131558439;
        @IdRes
        public static final int body = 2131558507;
        /**
         * Highest view ID, 2131558635, although btnRetry is listed early.
         */
        @IdRes
        public static final int btnRetry = 2131558635;
        @IdRes
        public static final int buttonPanel = 2131558461;
        @IdRes
        public static final int cancel_action = 2131558543;
        @IdRes
        public static final int center = 2131558431;
        @IdRes
        public static final int centerCrop = 2131558432;
        @IdRes
        public static final int centerInside = 2131558433;
        @IdRes
        public static final int checkbox = 2131558475;
        @IdRes
        public static final int chronometer = 2131558549;
        @IdRes
        public static final int collapseActionView = 2131558443;
        @IdRes
        public static final int contentPanel = 2131558467;
        @IdRes
        public static final int custom = 2131558473;
        @IdRes
        public static final int customPanel = 2131558472;
        /**
         * Holds 2131558404, inside the low run that starts at 2131558400.
         */
        @IdRes
        public static final int dataBinding = 2131558404;
        @IdRes
        public static final int decor_content_parent = 2131558481;
        @IdRes
        public static final int default_activity_button = 2131558457;
        @IdRes
        public static final int disableHome = 2131558418;
        @IdRes
        public static final int edit_query = 2131558485;
        @IdRes
        public static final int end = 2131558440;
        @IdRes
        public static final int end_padder = 2131558554;
        @IdRes
        public static final int expand_activities_button = 2131558455;
        @IdRes
        public static final int expanded_menu = 2131558474;
        @IdRes
        public static final int fab_crop = 2131558520;
        @IdRes
        public static final int fab_label = 2131558405;
        @IdRes
        public static final int fab_ok = 2131558531;
        @IdRes
        public static final int fitCenter = 2131558434;
        @IdRes
        public static final int fitEnd = 2131558435;
        @IdRes
        public static final int fitStart = 2131558436;
        @IdRes
        public static final int fitXY = 2131558437;
        @IdRes
        public static final int focusCrop = 2131558438;
        @IdRes
        public static final int gv_photo_list = 2131558530;
        @IdRes
        public static final int home = 2131558406;
        @IdRes
        public static final int homeAsUp = 2131558419;
        @IdRes
        public static final int ibLeft = 2131558499;
        @IdRes
        public static final int ibRight = 2131558502;
        /**
         * View ID 2131558459. It shares its simple name with R2.attr.icon (2130771977), so code
         * must qualify it to get the intended kind.
         */
        @IdRes
        public static final int icon = 2131558459;
        @IdRes
        public static final int ifRoom = 2131558444;
        @IdRes
        public static final int image = 2131558456;
        @IdRes
        public static final int imageView = 2131558509;
        @IdRes
        public static final int info = 2131558553;
        @IdRes
        public static final int ivEmptyTip = 2131558631;
        @IdRes
        public static final int ivNetworkErrorTip = 2131558633;
        @IdRes
        public static final int ivWebViewReload = 2131558506;
        @IdRes
        public static final int iv_back = 2131558511;
        @IdRes
        public static final int iv_check = 2131558541;
        @IdRes
        public static final int iv_clear = 2131558528;
        @IdRes
        public static final int iv_cover = 2131558536;
        @IdRes
        public static final int iv_crop = 2131558514;
        @IdRes
        public static final int iv_crop_photo = 2131558518;
        @IdRes
        public static final int iv_delete = 2131558535;
        @IdRes
        public static final int iv_folder_arrow = 2131558527;
        @IdRes
        public static final int iv_folder_check = 2131558539;
        @IdRes
        public static final int iv_photo = 2131558534;
        @IdRes
        public static final int iv_preview = 2131558513;
        @IdRes
        public static final int iv_rotate = 2131558515;
        @IdRes
        public static final int iv_source_photo = 2131558517;
        @IdRes
        public static final int iv_take_photo = 2131558516;
        @IdRes
        public static final int iv_thumb = 2131558540;
        @IdRes
        public static final int left = 2131558449;
        @IdRes
        public static final int line1 = 2131558547;
        @IdRes
        public static final int line3 = 2131558551;
        /**
         * Starts an unbroken run of 36 values, 2131558415 to 2131558450. The run is taken by short
         * names such as listMode, none, center, fitXY, ifRoom, left and right, independent of
         * where they fall in the listing.
         */
        @IdRes
        public static final int listMode = 2131558415;
        @IdRes
        public static final int list_item = 2131558458;
        @IdRes
        public static final int ll_folder_panel = 2131558532;
        @IdRes
        public static final int ll_gallery = 2131558521;
        @IdRes
        public static final int ll_title = 2131558525;
        @IdRes
        public static final int lv_folder_list = 2131558533;
        @IdRes
        public static final int lv_gallery = 2131558522;
        @IdRes
        public static final int media_actions = 2131558545;
        @IdRes
        public static final int middle = 2131558441;
        @IdRes
        public static final int multiply = 2131558426;
        @IdRes
        public static final int never = 2131558445;
        @IdRes
        public static final int none = 2131558420;
        @IdRes
        public static final int normal = 2131558416;
        @IdRes
        public static final int number = 2131558447;
        @IdRes
        public static final int onAttachStateChangeListener = 2131558407;
        @IdRes
        public static final int onDateChanged = 2131558408;
        @IdRes
        public static final int parentPanel = 2131558463;
        @IdRes
        public static final int point = 2131558448;
        @IdRes
        public static final int progress = 2131558508;
        @IdRes
        public static final int progressBarLoading = 2131558503;
        @IdRes
        public static final int progress_circular = 2131558409;
        @IdRes
        public static final int progress_horizontal = 2131558410;
        /**
         * The qamaster_feedback_ view IDs mostly lie from 2131558571 to 2131558586. They
         * interleave with the plain qamaster_report_ and overlay IDs rather than forming one
         * block.
         */
        @IdRes
        public static final int qamaster_feedback_include_screenshot_check_box = 2131558572;
        @IdRes
        public static final int qamaster_feedback_overlay = 2131558576;
        @IdRes
        public static final int qamaster_feedback_overlay_cancel = 2131558578;
        @IdRes
        public static final int qamaster_feedback_overlay_eraser = 2131558583;
        @IdRes
        public static final int qamaster_feedback_overlay_header = 2131558577;
        @IdRes
        public static final int qamaster_feedback_overlay_pencil = 2131558581;
        @IdRes
        public static final int qamaster_feedback_overlay_report = 2131558579;
        @IdRes
        public static final int qamaster_feedback_overlay_text = 2131558582;
        @IdRes
        public static final int qamaster_feedback_overlay_toolbar = 2131558580;
        @IdRes
        public static final int qamaster_feedback_rating_bar = 2131558571;
        @IdRes
        public static final int qamaster_feedback_start_btn = 2131558586;
        @IdRes
        public static final int qamaster_feedback_title_tv = 2131558585;
        @IdRes
        public static final int qamaster_forgot_passcode_action = 2131558599;
        @IdRes
        public static final int qamaster_forgot_passcode_action_cancel = 2131558597;
        @IdRes
        public static final int qamaster_forgot_passcode_edit = 2131558598;
        @IdRes
        public static final int qamaster_gallery_next = 2131558619;
        @IdRes
        public static final int qamaster_generic_dialog_body = 2131558560;
        @IdRes
        public static final int qamaster_generic_dialog_negative_btn = 2131558561;
        @IdRes
        public static final int qamaster_generic_dialog_positive_btn = 2131558562;
        @IdRes
        public static final int qamaster_generic_dialog_title = 2131558559;
        @IdRes
        public static final int qamaster_header_quick_subheader = 2131558593;
        @IdRes
        public static final int qamaster_login_anonymous_layout = 2131558603;
        @IdRes
        public static final int qamaster_login_app_version = 2131558558;
        @IdRes
        public static final int qamaster_login_btn_anon_login = 2131558592;
        @IdRes
        public static final int qamaster_login_btn_login = 2131558602;
        @IdRes
        public static final int qamaster_login_dialog_password_auth_view = 2131558555;
        @IdRes
        public static final int qamaster_login_email_edit = 2131558600;
        @IdRes
        public static final int qamaster_login_error_close = 2131558596;
        @IdRes
        public static final int qamaster_login_error_container = 2131558594;
        @IdRes
        public static final int qamaster_login_error_text = 2131558595;
        @IdRes
        public static final int qamaster_login_forgot_passcode = 2131558591;
        @IdRes
        public static final int qamaster_login_loading_page = 2131558557;
        @IdRes
        public static final int qamaster_login_page_animator = 2131558556;
        @IdRes
        public static final int qamaster_login_password_edit = 2131558601;
        @IdRes
        public static final int qamaster_login_progress_container = 2131558605;
        @IdRes
        public static final int qamaster_login_progress_user = 2131558606;
        @IdRes
        public static final int qamaster_login_users_list = 2131558604;
        /**
         * The eight plain qamaster_overlay IDs hold 2131558563 to 2131558570. The
         * qamaster_feedback_overlay IDs, which share most of their wording, hold 2131558576 to
         * 2131558583.
         */
        @IdRes
        public static final int qamaster_overlay = 2131558563;
        @IdRes
        public static final int qamaster_overlay_delete_screenshot = 2131558566;
        @IdRes
        public static final int qamaster_overlay_eraser = 2131558570;
        @IdRes
        public static final int qamaster_overlay_go_report = 2131558565;
        @IdRes
        public static final int qamaster_overlay_header = 2131558564;
        @IdRes
        public static final int qamaster_overlay_pencil = 2131558568;
        @IdRes
        public static final int qamaster_overlay_spray = 2131558569;
        @IdRes
        public static final int qamaster_overlay_toolbar = 2131558567;
        @IdRes
        public static final int qamaster_problem_horizontal_list = 2131558607;
        @IdRes
        public static final int qamaster_problem_start_btn = 2131558587;
        @IdRes
        public static final int qamaster_report_add_screenshot = 2131558608;
        @IdRes
        public static final int qamaster_report_bug_test_cycle_name = 2131558610;
        @IdRes
        public static final int qamaster_report_bug_title = 2131558609;
        @IdRes
        public static final int qamaster_report_cancel_btn = 2131558588;
        @IdRes
        public static final int qamaster_report_cancel_divider_ll = 2131558589;
        @IdRes
        public static final int qamaster_report_contact_edit = 2131558575;
        @IdRes
        public static final int qamaster_report_dialog_bug = 2131558612;
        @IdRes
        public static final int qamaster_report_dialog_feedback = 2131558613;
        @IdRes
        public static final int qamaster_report_divider = 2131558574;
        @IdRes
        public static final int qamaster_report_end_btn = 2131558590;
        @IdRes
        public static final int qamaster_report_message_edit = 2131558573;
        @IdRes
        public static final int qamaster_screenshot_container = 2131558615;
        @IdRes
        public static final int qamaster_screenshot_label = 2131558618;
        @IdRes
        public static final int qamaster_screenshot_loader = 2131558620;
        @IdRes
        public static final int qamaster_screenshot_overlay = 2131558617;
        @IdRes
        public static final int qamaster_screenshot_small = 2131558616;
        @IdRes
        public static final int qamaster_send_report = 2131558584;
        @IdRes
        public static final int qamaster_show_info = 2131558611;
        @IdRes
        public static final int qamaster_test_cycle_name = 2131558621;
        @IdRes
        public static final int qamaster_test_cycles_layouts_flipper = 2131558622;
        @IdRes
        public static final int qamaster_test_cycles_manual_edit = 2131558623;
        @IdRes
        public static final int qamaster_test_cycles_select_cycle_btn = 2131558624;
        @IdRes
        public static final int qamaster_testcycles_users_list = 2131558625;
        @IdRes
        public static final int qamaster_user_avatar = 2131558626;
        @IdRes
        public static final int qamaster_user_name = 2131558627;
        @IdRes
        public static final int qamaster_welcome_screen_confirm_btn = 2131558630;
        @IdRes
        public static final int qamaster_welcome_screen_container = 2131558628;
        @IdRes
        public static final int qamaster_welcome_screen_content = 2131558629;
        @IdRes
        public static final int radio = 2131558477;
        @IdRes
        public static final int right = 2131558450;
        @IdRes
        public static final int ryNavTopBar = 2131558498;
        @IdRes
        public static final int ryNetWorkErrorTip = 2131558505;
        @IdRes
        public static final int screen = 2131558427;
        @IdRes
        public static final int scrollIndicatorDown = 2131558471;
        @IdRes
        public static final int scrollIndicatorUp = 2131558468;
        @IdRes
        public static final int scrollView = 2131558469;
        @IdRes
        public static final int search_badge = 2131558487;
        @IdRes
        public static final int search_bar = 2131558486;
        @IdRes
        public static final int search_button = 2131558488;
        @IdRes
        public static final int search_close_btn = 2131558493;
        @IdRes
        public static final int search_edit_frame = 2131558489;
        @IdRes
        public static final int search_go_btn = 2131558495;
        @IdRes
        public static final int search_mag_icon = 2131558490;
        @IdRes
        public static final int search_plate = 2131558491;
        @IdRes
        public static final int search_src_text = 2131558492;
        @IdRes
        public static final int search_voice_btn = 2131558496;
        @IdRes
        public static final int select_dialog_listview = 2131558497;
        @IdRes
        public static final int shortcut = 2131558476;
        @IdRes
        public static final int showCustom = 2131558421;
        @IdRes
        public static final int showHome = 2131558422;
        @IdRes
        public static final int showTitle = 2131558423;
        @IdRes
        public static final int spacer = 2131558462;
        @IdRes
        public static final int split_action_bar = 2131558411;
        @IdRes
        public static final int src_atop = 2131558428;
        @IdRes
        public static final int src_in = 2131558429;
        @IdRes
        public static final int src_over = 2131558430;
        @IdRes
        public static final int status_bar_latest_event_content = 2131558544;
        @IdRes
        public static final int submit_area = 2131558494;
        @IdRes
        public static final int tabMode = 2131558417;
        @IdRes
        public static final int text = 2131558552;
        @IdRes
        public static final int text2 = 2131558550;
        @IdRes
        public static final int textSpacerNoButtons = 2131558470;
        @IdRes
        public static final int textWatcher = 2131558412;
        @IdRes
        public static final int time = 2131558548;
        /**
         * View ID 2131558460. It shares its simple name with R2.attr.title (2130771971).
         */
        @IdRes
        public static final int title = 2131558460;
        @IdRes
        public static final int title_template = 2131558465;
        @IdRes
        public static final int titlebar = 2131558510;
        @IdRes
        public static final int topPanel = 2131558464;
        @IdRes
        public static final int tvClose = 2131558500;
        @IdRes
        public static final int tvEmptyTip = 2131558632;
        @IdRes
        public static final int tvErrorWorkErrorTip = 2131558634;
        @IdRes
        public static final int tvNavTitle = 2131558501;
        @IdRes
        public static final int tv_choose_count = 2131558529;
        @IdRes
        public static final int tv_empty_view = 2131558519;
        @IdRes
        public static final int tv_folder_name = 2131558537;
        @IdRes
        public static final int tv_indicator = 2131558523;
        @IdRes
        public static final int tv_photo_count = 2131558538;
        @IdRes
        public static final int tv_sub_title = 2131558526;
        @IdRes
        public static final int tv_title = 2131558512;
        @IdRes
        public static final int up = 2131558413;
        @IdRes
        public static final int useLogo = 2131558424;
        @IdRes
        public static final int viewpager_inner = 2131558414;
        @IdRes
        public static final int vp_pager = 2131558524;
        /**
         * Differs from webview just below only by the capital V, and Java treats them as unrelated
         * names: 2131558504 here and 2131558614 there. A typo in case compiles and silently
         * selects the other ID.
         */
        @IdRes
        public static final int webView = 2131558504;
        /**
         * Lowercase twin of webView, holding 2131558614 rather than 2131558504.
         */
        @IdRes
        public static final int webview = 2131558614;
        @IdRes
        public static final int withText = 2131558446;
        @IdRes
        public static final int wrap_content = 2131558425;

    }

    /**
     * Drawable resource IDs: 231 constants from 2130837504 to 2130837734. The span is 230, so the
     * range holds exactly 231 integers. Values mostly climb by one down the listing. Three entries
     * break that pattern: notification_template_icon_bg and the two
     * ssdk_oks_classic_platfrom_cell_back entries, which hold 2130837732, 2130837733 and
     * 2130837734.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837505;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837510;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837511;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837520;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
        @DrawableRes
        public static final int abc_control_background_material = 2130837522;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2130837523;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2130837524;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837525;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837541;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837543;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837544;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837545;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837548;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837554;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837559;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837566;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837567;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837568;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837569;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837570;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837571;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837573;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837575;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837576;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837577;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837578;
        /**
         * First entry after the abc_ run, at 2130837579, which continues the climb.
         */
        @DrawableRes
        public static final int account_set = 2130837579;
        @DrawableRes
        public static final int account_set_select = 2130837580;
        @DrawableRes
        public static final int area_iconfont_select = 2130837581;
        @DrawableRes
        public static final int bg_gf_crop_texture = 2130837582;
        /**
         * btn_network_error_retry (2130837583) and btn_network_error_retry_selected (2130837584)
         * are separate IDs. So is selector_btn_network_error_retry, further down at 2130837669.
         */
        @DrawableRes
        public static final int btn_network_error_retry = 2130837583;
        @DrawableRes
        public static final int btn_network_error_retry_selected = 2130837584;
        @DrawableRes
        public static final int bugtag_hint = 2130837585;
        @DrawableRes
        public static final int business_image_loading = 2130837586;
        @DrawableRes
        public static final int clear = 2130837587;
        @DrawableRes
        public static final int empty = 2130837588;
        /**
         * Holds 2130837589 and is a different constant from ic_gf_preview at 2130837599, although
         * the two names use the same words in a different order.
         */
        @DrawableRes
        public static final int gf_ic_preview = 2130837589;
        @DrawableRes
        public static final int ic_delete_photo = 2130837590;
        @DrawableRes
        public static final int ic_folder_check = 2130837591;
        @DrawableRes
        public static final int ic_gf_back = 2130837592;
        @DrawableRes
        public static final int ic_gf_camera = 2130837593;
        @DrawableRes
        public static final int ic_gf_clear = 2130837594;
        @DrawableRes
        public static final int ic_gf_crop = 2130837595;
        @DrawableRes
        public static final int ic_gf_crop_tile = 2130837596;
        @DrawableRes
        public static final int ic_gf_default_photo = 2130837597;
        @DrawableRes
        public static final int ic_gf_done = 2130837598;
        @DrawableRes
        public static final int ic_gf_preview = 2130837599;
        @DrawableRes
        public static final int ic_gf_rotate = 2130837600;
        @DrawableRes
        public static final int ic_gf_triangle_arrow = 2130837601;
        @DrawableRes
        public static final int icon_webview_reload = 2130837602;
        /**
         * loading (2130837603) and the loding_icon entries (2130837606, 2130837607) are distinct
         * IDs. The names must be used exactly as spelled.
         */
        @DrawableRes
        public static final int loading = 2130837603;
        @DrawableRes
        public static final int location = 2130837604;
        @DrawableRes
        public static final int location_select = 2130837605;
        @DrawableRes
        public static final int loding_icon = 2130837606;
        @DrawableRes
        public static final int loding_icon_w = 2130837607;
        @DrawableRes
        public static final int message_icon_read = 2130837608;
        @DrawableRes
        public static final int my_favorite = 2130837609;
        /**
         * nav_back, nav_back_select and nav_back_selected are three IDs, 2130837610 to 2130837612.
         * The nav_close trio below follows the same pattern with 2130837613 to 2130837615.
         */
        @DrawableRes
        public static final int nav_back = 2130837610;
        @DrawableRes
        public static final int nav_back_select = 2130837611;
        @DrawableRes
        public static final int nav_back_selected = 2130837612;
        @DrawableRes
        public static final int nav_close = 2130837613;
        @DrawableRes
        public static final int nav_close_select = 2130837614;
        @DrawableRes
        public static final int nav_close_selected = 2130837615;
        @DrawableRes
        public static final int nav_share = 2130837616;
        @DrawableRes
        public static final int nav_share_select = 2130837617;
        @DrawableRes
        public static final int nav_webclose_select = 2130837618;
        @DrawableRes
        public static final int nav_webofclose_select = 2130837619;
        @DrawableRes
        public static final int network_error_icon = 2130837620;
        @DrawableRes
        public static final int next = 2130837621;
        @DrawableRes
        public static final int next_select = 2130837622;
        /**
         * Breaks the climbing run: it holds 2130837732 although its neighbours are 2130837622 and
         * 2130837623.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837732;
        @DrawableRes
        public static final int pencil = 2130837623;
        @DrawableRes
        public static final int placeholder_small_image = 2130837624;
        @DrawableRes
        public static final int position_prompt_bg = 2130837625;
        @DrawableRes
        public static final int progress_bar_states = 2130837626;
        @DrawableRes
        public static final int progress_medium_holo = 2130837627;
        @DrawableRes
        public static final int pulldown = 2130837628;
        @DrawableRes
        public static final int qamaster_alertdialog_button_textcolor = 2130837629;
        @DrawableRes
        public static final int qamaster_avatar = 2130837630;
        @DrawableRes
        public static final int qamaster_avatar_mask = 2130837631;
        @DrawableRes
        public static final int qamaster_background = 2130837632;
        @DrawableRes
        public static final int qamaster_beta_dialog_header_background = 2130837633;
        @DrawableRes
        public static final int qamaster_btn_check_off_focused_holo_dark = 2130837634;
        @DrawableRes
        public static final int qamaster_btn_check_off_holo_dark = 2130837635;
        @DrawableRes
        public static final int qamaster_btn_check_off_pressed_holo_dark = 2130837636;
        @DrawableRes
        public static final int qamaster_btn_check_on_focused_holo_dark = 2130837637;
        @DrawableRes
        public static final int qamaster_btn_check_on_holo_dark = 2130837638;
        @DrawableRes
        public static final int qamaster_btn_check_on_pressed_holo_dark = 2130837639;
        @DrawableRes
        public static final int qamaster_button = 2130837640;
        @DrawableRes
        public static final int qamaster_button_dark = 2130837641;
        @DrawableRes
        public static final int qamaster_button_feedback = 2130837642;
        @DrawableRes
        public static final int qamaster_button_problem = 2130837643;
        @DrawableRes
        public static final int qamaster_checkbox = 2130837644;
        @DrawableRes
        public static final int qamaster_circle_button = 2130837645;
        @DrawableRes
        public static final int qamaster_circle_button_feedback = 2130837646;
        @DrawableRes
        public static final int qamaster_circle_button_problem = 2130837647;
        @DrawableRes
        public static final int qamaster_dialog_background = 2130837648;
        @DrawableRes
        public static final int qamaster_dialog_button = 2130837649;
        @DrawableRes
        public static final int qamaster_dialog_footer_background = 2130837650;
        @DrawableRes
        public static final int qamaster_dialog_header_background = 2130837651;
        @DrawableRes
        public static final int qamaster_editor_button = 2130837652;
        @DrawableRes
        public static final int qamaster_header_button = 2130837653;
        @DrawableRes
        public static final int qamaster_ic_warn = 2130837654;
        @DrawableRes
        public static final int qamaster_input = 2130837655;
        @DrawableRes
        public static final int qamaster_loader = 2130837656;
        @DrawableRes
        public static final int qamaster_rating = 2130837657;
        @DrawableRes
        public static final int qamaster_report_bug_circle = 2130837658;
        @DrawableRes
        public static final int qamaster_report_feedback_circle = 2130837659;
        @DrawableRes
        public static final int qamaster_screenshot_thumbnail_overlay = 2130837660;
        @DrawableRes
        public static final int qamaster_star = 2130837661;
        @DrawableRes
        public static final int qamaster_star_active = 2130837662;
        @DrawableRes
        public static final int qamaster_star_normal = 2130837663;
        @DrawableRes
        public static final int qamaster_star_pressed = 2130837664;
        @DrawableRes
        public static final int qamaster_textbox = 2130837665;
        @DrawableRes
        public static final int qamaster_user_list_background = 2130837666;
        @DrawableRes
        public static final int qamaster_user_list_textcolor = 2130837667;
        @DrawableRes
        public static final int reg_delete = 2130837668;
        @DrawableRes
        public static final int selector_btn_network_error_retry = 2130837669;
        @DrawableRes
        public static final int selector_location = 2130837670;
        @DrawableRes
        public static final int selector_nav_back = 2130837671;
        @DrawableRes
        public static final int selector_nav_close = 2130837672;
        @DrawableRes
        public static final int selector_nav_share = 2130837673;
        @DrawableRes
        public static final int selector_next = 2130837674;
        @DrawableRes
        public static final int selector_next_color_gray = 2130837675;
        @DrawableRes
        public static final int shape_btn_submit = 2130837676;
        @DrawableRes
        public static final int shape_listview_devider_line = 2130837677;
        @DrawableRes
        public static final int shape_rectangle_line = 2130837678;
        @DrawableRes
        public static final int shape_toast_bg = 2130837679;
        @DrawableRes
        public static final int signin_close = 2130837680;
        @DrawableRes
        public static final int signin_close_select = 2130837681;
        @DrawableRes
        public static final int ssdk_auth_title_back = 2130837682;
        @DrawableRes
        public static final int ssdk_back_arr = 2130837683;
        @DrawableRes
        public static final int ssdk_logo = 2130837684;
        @DrawableRes
        public static final int ssdk_oks_classic_alipay = 2130837685;
        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 2130837686;
        @DrawableRes
        public static final int ssdk_oks_classic_check_checked = 2130837687;
        @DrawableRes
        public static final int ssdk_oks_classic_check_default = 2130837688;
        @DrawableRes
        public static final int ssdk_oks_classic_douban = 2130837689;
        @DrawableRes
        public static final int ssdk_oks_classic_dropbox = 2130837690;
        @DrawableRes
        public static final int ssdk_oks_classic_email = 2130837691;
        @DrawableRes
        public static final int ssdk_oks_classic_evernote = 2130837692;
        @DrawableRes
        public static final int ssdk_oks_classic_facebook = 2130837693;
        @DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 2130837694;
        @DrawableRes
        public static final int ssdk_oks_classic_flickr = 2130837695;
        @DrawableRes
        public static final int ssdk_oks_classic_foursquare = 2130837696;
        @DrawableRes
        public static final int ssdk_oks_classic_googleplus = 2130837697;
        @DrawableRes
        public static final int ssdk_oks_classic_instagram = 2130837698;
        @DrawableRes
        public static final int ssdk_oks_classic_instapaper = 2130837699;
        @DrawableRes
        public static final int ssdk_oks_classic_kaixin = 2130837700;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 2130837701;
        @DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 2130837702;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwang = 2130837703;
        @DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 2130837704;
        @DrawableRes
        public static final int ssdk_oks_classic_line = 2130837705;
        @DrawableRes
        public static final int ssdk_oks_classic_linkedin = 2130837706;
        @DrawableRes
        public static final int ssdk_oks_classic_mingdao = 2130837707;
        @DrawableRes
        public static final int ssdk_oks_classic_pinterest = 2130837708;
        /**
         * ssdk_oks_classic_platform_cell_back holds 2130837709 and continues the run. The two
         * entries below it, spelled platfrom, are separate constants holding 2130837733 and
         * 2130837734, so the three are not interchangeable.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 2130837709;
        /**
         * One of the two top drawable values, 2130837733. Its _sel partner below holds the
         * highest, 2130837734.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837733;
        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837734;
        /**
         * Resumes the climbing run at 2130837710, one above ssdk_oks_classic_platform_cell_back.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_pocket = 2130837710;
        @DrawableRes
        public static final int ssdk_oks_classic_progressbar = 2130837711;
        @DrawableRes
        public static final int ssdk_oks_classic_qq = 2130837712;
        @DrawableRes
        public static final int ssdk_oks_classic_qzone = 2130837713;
        @DrawableRes
        public static final int ssdk_oks_classic_renren = 2130837714;
        @DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 2130837715;
        @DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 2130837716;
        @DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 2130837717;
        @DrawableRes
        public static final int ssdk_oks_classic_tumblr = 2130837718;
        @DrawableRes
        public static final int ssdk_oks_classic_twitter = 2130837719;
        @DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 2130837720;
        @DrawableRes
        public static final int ssdk_oks_classic_wechat = 2130837721;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 2130837722;
        @DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 2130837723;
        @DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 2130837724;
        @DrawableRes
        public static final int ssdk_oks_classic_yixin = 2130837725;
        @DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 2130837726;
        @DrawableRes
        public static final int ssdk_oks_classic_youdao = 2130837727;
        @DrawableRes
        public static final int ssdk_oks_ptr_ptr = 2130837728;
        @DrawableRes
        public static final int ssdk_title_div = 2130837729;
        /**
         * Holds 2130837730, near the top of the climbing run that ends with text at 2130837731.
         */
        @DrawableRes
        public static final int success = 2130837730;
        /**
         * Drawable 2130837731, the last entry of the climbing run. It shares its simple name with
         * R2.id.text (2131558552), so the qualifier decides which kind of ID a caller gets.
         */
        @DrawableRes
        public static final int text = 2130837731;

    }
}
