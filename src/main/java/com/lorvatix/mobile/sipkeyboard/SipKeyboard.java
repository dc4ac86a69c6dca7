/*
 * Runs a secure on-screen keyboard in its own application windows: a MainKeyboardView docked at
 * the bottom, and a full-screen overlay that cannot be touched and holds the key preview. Panels
 * for two keyboard families and a standalone number pad are built lazily and cached; the visible
 * one is swapped in through switchKeyboardType and applyCurrentPanel. Key events arrive through
 * the KeyListener callbacks, and onKeyClicked routes negative key codes to panel switches, shift,
 * delete or close. Every other key goes to insertCharacter, which enforces the length limit and
 * regex, feeds the SipCryptor when it is enabled, and counts accepted characters. Showing and
 * hiding run on the main thread and are posted through SipHandler when requested from another
 * thread.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.log.LogUtil;
import com.lorvatix.mobile.sipcryptor.SipCryptor;

import core.support.common.util.ConvertUtil;
import core.support.common.util.DisplayUtil;
import core.support.common.util.WeakHandler;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 键盘控制类<br>
 * 控制键盘的布局和动作<br>
 */
public class SipKeyboard implements MainKeyboardView.KeyListener {

    /**
     * Captured once at construction; every cached panel is built from these values and keeps the
     * size it was built with.
     */
    private final int screenHeight;
    private final int screenWidth;

    private final KeyboardListener callback;
    private final MainKeyboardView keyboardView;

    private final SipParams sipParams;

    /**
     * Bound to the main looper, so show, hide and redraw requests posted from other threads run
     * where window operations are allowed.
     */
    private final Handler handler;

    // 密码的当前长度
    private int inputLength = 0;
    /**
     * Guards showKeyboard and hideKeyboard; it is set or cleared before any window is added or
     * removed, so a repeated call returns at once.
     */
    private boolean keyboardShown = false;

    /**
     * A transparent layer covering the whole screen whose only job is to host the key preview; it
     * is added and removed together with keyboardView.
     */
    private final RelativeLayout overlayLayout;
    private final WindowManager.LayoutParams overlayLayoutParams;
    private final WindowManager.LayoutParams keyboardLayoutParams;
    private final WindowManager windowManager;
    private final Context context;

    /**
     * Exists only while the cryptor is enabled; setCryptorEnabled creates or destroys it, and
     * restoreState can replace it from a Bundle.
     */
    private SipCryptor sipCryptor;

    /**
     * A placeholder that resetPreview moves to the end of the overlay's children after each key
     * release.
     */
    private View dummyView;

    private KeyPreview keyPreview;
    /**
     * The panel currently handed to keyboardView; every family and type check in this class reads
     * its keyboard type.
     */
    private KeyboardPanel currentPanel;
    /**
     * The panel caches stay null until their getter first builds them. After that the same
     * instance is reused, so disorder and key-value settings survive switches between panels.
     */
    private KeyboardPanel letterPanel1 = null;
    private KeyboardPanel symbolPanel1 = null;
    private KeyboardPanel numberPanel1 = null;
    private KeyboardPanel letterPanel2 = null;
    private KeyboardPanel symbolPanel2 = null;
    private KeyboardPanel numberPanel2 = null;
    private KeyboardPanel numberPanel = null;

    /**
     * 构造方法<br>
     */
    public SipKeyboard(Context context, KeyboardListener listener, int screenWidth,
                       int screenHeight, SipParams sipParams) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        // The window manager and keyboard layout params must exist before showKeyboard can add any
        // views.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.keyboardLayoutParams = createKeyboardLayoutParams();
        this.keyboardView = new MainKeyboardView(context);
        this.sipParams = sipParams;
        this.callback = listener;

        // The starting panel follows the type stored in sipParams; switchKeyboardType repeats this
        // same mapping for later changes.
        switch (sipParams.getKeyboardType()) {
            case COMPLETE_KEYBOARD1_LETTER:
                this.currentPanel = getLetterPanel1();
                break;
            case COMPLETE_KEYBOARD1_SYMBOL:
                this.currentPanel = getSymbolPanel1();
                break;
            case COMPLETE_KEYBOARD1_NUMBER:
                this.currentPanel = getNumberPanel1();
                break;
            case COMPLETE_KEYBOARD2_LETTER:
                this.currentPanel = getLetterPanel2();
                break;
            case COMPLETE_KEYBOARD2_SYMBOL:
                this.currentPanel = getSymbolPanel2();
                break;
            case COMPLETE_KEYBOARD2_NUMBER:
                this.currentPanel = getNumberPanel2();
                break;
            case NUMBER_KEYBOARD:
                this.currentPanel = getNumberPanel();
            default:
                break;
        }
        // Runs before the handler and overlay exist, which works because applyCurrentPanel touches
        // only keyboardView and currentPanel.
        applyCurrentPanel();

        // Always uses the main looper, whichever thread constructs the keyboard.
        this.handler = new SipHandler(this, Looper.getMainLooper());

        this.overlayLayout = new RelativeLayout(context);
        this.overlayLayoutParams = createOverlayLayoutParams();

        // A CodeException from creating the cryptor or from any setter in applySipParams is only
        // logged. Construction still succeeds, but every setting after the failing one is left
        // unapplied.
        try {
            if (sipParams.isCryptorEnabled()) {
                this.sipCryptor = SipCryptor.createInstance(context);
            }
            applySipParams();
        } catch (CodeException e) {
            LogUtil.log(e.getLocalizedMessage());
        }
    }

    /**
     * 切换大小写<br>
     * isUpper参数为当前是否大写<br>
     */
    private void setShiftState(boolean isUpper) {
        // Acts only when the second-family letter panel is current. The case is flipped, so a
        // press while upper switches to lower, and a press while lower switches to upper.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER) {
            if (isUpper) {
                keyboardView.setLowerCase();
            } else {
                keyboardView.setUpperCase();
            }
        }
    }

    private void insertCharacter(KeyButton key, boolean uppercase) throws CodeException {
        // The case comes from the flag passed by onKeyClicked, not from the key text, and the
        // conversion uses the default locale of String.toUpperCase/toLowerCase.
        String inputString = uppercase ? key.getKeyText().toUpperCase() : key
                .getKeyText().toLowerCase();

        // 超过了最大限制
        if (inputLength >= sipParams.getMaxLength()) {
            return;
        }
        if (!matchesInputPattern(inputString)) {
            return;
        }
        // The cryptor receives the value produced by getMappedValue, not the typed string.
        if (sipParams.isCryptorEnabled()) {
            if (sipCryptor == null) {
                return;
            }
            sipCryptor.insertMappedValue(sipCryptor
                    .getMappedValue(inputString));
        }

        // Incremented only after both checks pass, so inputLength always equals the number of
        // accepted characters and stays in step with the cryptor's contents.
        inputLength++;
        callback.onInput(inputString);
    }

    private boolean shouldShowPreview(KeyButton key) {
        // A preview needs all of these: the current panel is not one of the number types, it is
        // not a secondary layout, highlighting is enabled, the screen is portrait or square (width
        // at or below height), and the key code is non-negative or below -15. Example: codes -14
        // and -3 give no preview, while 65 does.
        return !(currentPanel.getKeyboardType() == FinalKeyboardType.NUMBER_KEYBOARD || currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER)
                && (!currentPanel.isSecondaryLayout() && sipParams.isHighlightEnabled() && (DisplayUtil.getScreenWidth(context) <= DisplayUtil.getScreenHeight(context)))
                && (key.getKeyCode() > -1 || key.getKeyCode() < -15);
    }

    /**
     * 获取主键盘 <br>
     */
    private KeyboardPanel getLetterPanel1() {
        // Built on first request using the screen size and the highlight flag that apply at that
        // moment; every later call returns the cached instance. The other panel getters follow the
        // same pattern.
        if (letterPanel1 == null) {
            letterPanel1 = new KeyboardPanel(FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createComplete1Letter(screenWidth, screenHeight)));
        }
        return letterPanel1;
    }

    /**
     * 获取数字键盘 <br>
     */
    private KeyboardPanel getNumberPanel1() {
        if (numberPanel1 == null) {
            numberPanel1 = new KeyboardPanel(FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createComplete1Number(screenWidth, screenHeight)));
        }

        return numberPanel1;

    }

    /**
     * 获取符号键盘 <br>
     */
    private KeyboardPanel getSymbolPanel1() {
        if (symbolPanel1 == null) {
            symbolPanel1 = new KeyboardPanel(FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createComplete1Symbol(screenWidth, screenHeight)));
        }
        return symbolPanel1;
    }

    /**
     * 获取主键盘 <br>
     */
    private KeyboardPanel getLetterPanel2() {
        if (letterPanel2 == null) {
            letterPanel2 = new KeyboardPanel(FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createComplete2Letter(screenWidth, screenHeight)));
        }
        return letterPanel2;
    }

    /**
     * 获取数字键盘 <br>
     */
    private KeyboardPanel getNumberPanel2() {
        if (numberPanel2 == null) {
            numberPanel2 = new KeyboardPanel(FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createComplete2Number(screenWidth, screenHeight)));
        }
        return numberPanel2;
    }

    /**
     * 获取符号键盘 <br>
     */
    private KeyboardPanel getSymbolPanel2() {
        if (symbolPanel2 == null) {
            symbolPanel2 = new KeyboardPanel(FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createComplete2Symbol(screenWidth, screenHeight)));
        }
        return symbolPanel2;
    }

    /**
     * 创建键盘窗口参数<br>
     */
    private WindowManager.LayoutParams createKeyboardLayoutParams() {
        // Creates a full-width window docked at the bottom whose height follows the keyboard
        // view's content.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Because the window is not focusable and not touch-modal, touches outside it reach the
        // windows beneath. FLAG_WATCH_OUTSIDE_TOUCH still delivers an outside-touch event to this
        // window, and FLAG_SECURE stops its contents from appearing in screenshots or unsecured
        // displays.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH

                | WindowManager.LayoutParams.FLAG_SECURE
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.format = PixelFormat.RGBA_8888;

        return params;
    }

    /**
     * 获取数字键盘
     */
    private KeyboardPanel getNumberPanel() {
        // Builds the standalone number pad, which is separate from both keyboard families and is
        // only created for the NUMBER_KEYBOARD type.
        if (numberPanel == null) {
            numberPanel = new KeyboardPanel(FinalKeyboardType.NUMBER_KEYBOARD, screenWidth,
                    screenHeight, sipParams.isHighlightEnabled(), new LayoutHolder(KeyboardLayout
                    .createNumberLayout(screenWidth, screenHeight)));
        }

        return numberPanel;
    }

    /**
     * 创建辅助窗口参数<br>
     */
    private WindowManager.LayoutParams createOverlayLayoutParams() {
        // Creates a window that covers the whole screen with a transparent pixel format.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // FLAG_NOT_TOUCHABLE passes every touch through to the windows beneath, so this window can
        // only draw the preview and never intercepts input.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE

                | WindowManager.LayoutParams.FLAG_SECURE
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        params.format = PixelFormat.TRANSPARENT;

        return params;
    }

    /**
     * 隐藏键盘<br>
     */
    private void hideKeyboard() {
        // Must run on the main thread; it is reached either directly from requestHide or through
        // SipHandler.
        if (!isKeyboardShown()) {
            return;
        }
        keyboardShown = false;
        // The parent checks skip any view that is not attached, instead of handing
        // removeViewImmediate a view it does not manage.
        if (keyboardView != null && keyboardView.getParent() != null) {
            // The listener is removed together with the window, so key events stop reaching this
            // instance while the keyboard is hidden.
            keyboardView.unregisterKeyListener(this);
            windowManager.removeViewImmediate(keyboardView);
        }
        if (overlayLayout != null && overlayLayout.getParent() != null) {
            windowManager.removeViewImmediate(overlayLayout);
        }
        // Called whenever the flag was set, even if neither view was actually attached.
        callback.onKeyboardHidden();
    }

    /**
     * 显示键盘<br>
     */
    private void showKeyboard() {
        if (isKeyboardShown()) {
            return;
        }
        keyboardShown = true;
        if (keyboardView != null) {
            // Detaches any leftover attachment first, because adding a view that already has a
            // parent fails.
            if (keyboardView.getParent() != null) {
                windowManager.removeViewImmediate(keyboardView);
            }
            // Registered on every show to pair with the unregister in hideKeyboard.
            keyboardView.registerKeyListener(this);
            windowManager.addView(keyboardView, keyboardLayoutParams);
        }
        if (overlayLayout != null) {
            if (overlayLayout.getParent() != null) {
                windowManager.removeViewImmediate(overlayLayout);
            }
            windowManager.addView(overlayLayout, overlayLayoutParams);
        }
        // Fires after both windows have been requested, on the main thread.
        callback.onKeyboardShown();
    }

    /**
     * 还原为最初状态<br>
     */
    private void resetPreview() {
        // The preview is hidden rather than removed, so showKeyPreview can reuse the same view.
        // Removing and then re-adding dummyView moves the placeholder to the end of the overlay's
        // children.
        if (keyPreview != null) {
            keyPreview.setVisibility(View.GONE);
            if (dummyView == null) {
                dummyView = new View(context);
            }
            overlayLayout.removeView(dummyView);
            overlayLayout.addView(dummyView);
        }
    }

    /**
     * 初始化键盘绘制工具<br>
     */
    private void applyCurrentPanel() {
        // The panel is handed to the view and all keys are invalidated first; then the highlight
        // and disorder flags from sipParams are copied onto that panel.
        this.keyboardView.setBackgroundColor(KeyboardConstants.backgroundColor);
        this.keyboardView.setKeyboard(this.currentPanel);
        this.keyboardView.invalidateAllKeys();
        this.currentPanel.setHighlightEnabled(sipParams.isHighlightEnabled());
        this.currentPanel.setDisordered(sipParams.isDisordered());
    }

    private void switchToNumberPanel1() {
        // Only switches from the first-family symbol or letter panel; on any other panel,
        // including the number panel itself, the key does nothing.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL
                || currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER) {
            switchKeyboardType(FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER);
            applyCurrentPanel();
            // Posts MSG_SHOW, so the work runs on the main thread through showKeyboard.
            requestRedraw();
        }
    }

    /**
     * True only for the three COMPLETE_KEYBOARD1 types; mirrors isPanel2.
     */
    private boolean isPanel1() {
        FinalKeyboardType type = currentPanel.getKeyboardType();
        return type == FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER
                || type == FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL
                || type == FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER;
    }

    private void switchToNumberPanel2() {
        // The same rule as switchToNumberPanel1, applied to the second family.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL
                || currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER) {
            switchKeyboardType(FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER);
            applyCurrentPanel();
            requestRedraw();
        }
    }

    private void closeKeyboard() {
        // Off the main thread the hide is only queued, so onCloseKeyPressed can reach the listener
        // before the windows are removed.
        requestHide();
        callback.onCloseKeyPressed();
    }

    private void switchToSymbolPanel1() {
        // Only reachable from the first-family letter panel.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER) {
            switchKeyboardType(FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL);
            applyCurrentPanel();
            requestRedraw();
        }
    }

    private void switchToLetterPanel1() {
        // Switches back to letters from the first-family symbol or number panel.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL
                || currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_NUMBER) {
            switchKeyboardType(FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER);
            applyCurrentPanel();
            requestRedraw();
        }
    }

    private void switchToSymbolPanel2() {
        // The second-family switches allow entry from either of the other two panels in that
        // family.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER
                || currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER) {
            switchKeyboardType(FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL);
            applyCurrentPanel();
            requestRedraw();
        }
    }

    private void switchToLetterPanel2() {
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL
                || currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER) {
            switchKeyboardType(FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER);
            applyCurrentPanel();
            requestRedraw();
        }
    }

    /**
     * 显示前创建当前一组面板并设置乱序<br>
     */
    private void prepareKeyboards() {
        // Makes sure all three panels of the current family exist (each getter is called only for
        // its caching side effect), then applies the configured disorder type to each one on every
        // show. Example: if the second-family symbol panel is current, the letter2, symbol2 and
        // number2 panels are built if missing and shuffled, while the first-family panels are left
        // untouched.
        if (isPanel1()) {
            if (letterPanel1 == null) {
                getLetterPanel1();
            }
            if (symbolPanel1 == null) {
                getSymbolPanel1();
            }
            if (numberPanel1 == null) {
                getNumberPanel1();
            }
            letterPanel1.disorder(sipParams.getDisorderType());
            symbolPanel1.disorder(sipParams.getDisorderType());
            numberPanel1.disorder(sipParams.getDisorderType());
        } else if (isPanel2()) {
            if (letterPanel2 == null) {
                getLetterPanel2();
            }
            if (symbolPanel2 == null) {
                getSymbolPanel2();
            }
            if (numberPanel2 == null) {
                getNumberPanel2();
            }
            letterPanel2.disorder(sipParams.getDisorderType());
            symbolPanel2.disorder(sipParams.getDisorderType());
            numberPanel2.disorder(sipParams.getDisorderType());
        } else if (sipParams.getKeyboardType() == FinalKeyboardType.NUMBER_KEYBOARD) {
            if (numberPanel == null) {
                getNumberPanel();
            }
            numberPanel.disorder(sipParams.getDisorderType());
        }
    }

    /**
     * A CodeException is logged with its code and message, and the listener is not notified.
     */
    private void onDeleteKeyPressed() {
        try {
            deleteLastCharacter();
        } catch (CodeException e) {
            LogUtil.log("error in SipKeyboard.onDeleKeyPressed(): "
                    + "CodeException:"
                    + e.getCode()
                    + e.getMessage());
        }
    }

    private void requestRedraw() {
        // Always queued, even when called on the main thread.
        handler.obtainMessage(SipHandler.MSG_SHOW).sendToTarget();
    }

    private void playClickSound() {
        // The audio service is looked up on every press. The 0.3 volume is passed to
        // playSoundEffect as a relative level.
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.3f);
    }

    private void showKeyPreview(KeyButton key, int[] coordinates) {
        // Margins are relative to the overlay, so the overlay's own screen position is read here
        // and subtracted from the vertical position.
        int[] windowLocation = new int[2];
        overlayLayout.getLocationOnScreen(windowLocation);
        // Built once from the first key that shows a preview; bindKey retargets it for every later
        // key.
        if (keyPreview == null) {
            keyPreview = new KeyPreview(context, key, screenWidth,
                    keyboardView.isUpperCase());
        }
        if (!keyPreview.isShown()) {
            keyPreview.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // UNSPECIFIED specs let the preview report its natural size, which the positioning below
        // depends on.
        int popupW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int popupH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        keyPreview.measure(popupW, popupH);
        // Three horizontal cases. If the preview would run past the right edge, it is pinned
        // against that edge minus half the key gap. A key whose rect starts at 0 gets a preview
        // aligned to its left edge. Otherwise the preview is centred on the key. Example: a key at
        // x 100 with width 60 and a preview width of 80 gives 100 + 30 - 40 = 90.
        if (coordinates[0] + key.getKeyX()
                + keyPreview.getMeasuredWidth() > screenWidth) {
            params.leftMargin = screenWidth
                    - keyPreview.getMeasuredWidth() - key.getKeyGap() / 2;
        } else if (key.getKeyRect().left == 0) {
            params.leftMargin = (int) key.getKeyX();
        } else {
            params.leftMargin = (int) (key.getKeyX() + key.getKeyWidth() / 2.0F - keyPreview
                    .getMeasuredWidth() / 2);
        }
        // Lines up the preview's bottom with the key's bottom. Example: keyboard view at screen y
        // 1500, key y 20, key height 100, overlay top 0 and preview height 200 give 1500 + 20 +
        // 100 - 0 - 200 = 1420.
        params.topMargin = (int) (coordinates[1] + key.getKeyY() + key.getKeyHeight()
                - windowLocation[1] - keyPreview.getMeasuredHeight());

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        keyPreview.setLayoutParams(params);

        keyPreview.bindKey(key, keyboardView.isUpperCase());

        // The preview is added only while the overlay has no children; otherwise only a layout
        // pass is requested so the new params take effect.
        if (overlayLayout.getChildCount() > 0) {
            overlayLayout.requestLayout();
        } else {
            overlayLayout.addView(keyPreview);
        }
    }

    /**
     * 切换大小写<br>
     * isUpper参数为当前是否大写<br>
     */
    private void setShiftPanel1(boolean isUpper) {
        // The same flip as setShiftState, but limited to the first-family letter panel.
        if (currentPanel.getKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD1_LETTER) {
            if (isUpper) {
                keyboardView.setLowerCase();
            } else {
                keyboardView.setUpperCase();
            }
        }
    }

    /**
     * 校验输入字符是否符合规则
     *
     * @param inputString 输入字符串
     */
    private boolean matchesInputPattern(String inputString) {
        // A null regex accepts every character. Pattern.matches must match the whole string and
        // recompiles on each call. An invalid pattern is logged and rejects every character.
        // Example: "[0-9]" accepts "7" and rejects "a".
        String matchString = sipParams.getInputRegex();
        if (matchString != null) {
            try {
                if (!Pattern.matches(matchString, inputString)) {
                    return false;
                }
            } catch (PatternSyntaxException e) {
                LogUtil.log("[SipEditText:onInsertCharacters]PatternSyntaxException: " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * 设置匹配规则<br>
     *
     * @param regex 规则
     */
    public void setMatchRegex(final String regex) throws CodeException {
        // Passes the regex only to the cryptor. The local check in matchesInputPattern uses
        // getInputRegex, which is a separate setting.
        if (!sipParams.isCryptorEnabled()) {
            return;
        }
        sipCryptor.setMatchReg(regex);
    }

    /**
     * 清除所有输入<br>
     */
    public void clearInput() throws CodeException {
        // Resets the counter without notifying the listener, unlike deleteLastCharacter.
        if (sipParams.isCryptorEnabled()) {
            sipCryptor.clearAllCharacters();
        }
        inputLength = 0;
    }

    /**
     * 设置二级符号和数字面板的 shift 键值<br>
     */
    public void setSecondaryPanelSpacing(int spacing) {
        // Ignored unless spacing is positive and a second-family panel is current; then
        // setShiftKeyValue is applied to the symbol2 and number2 panels.
        if (spacing <= 0)
            return;
        if (!isPanel2())
            return;
        this.getSymbolPanel2().setShiftKeyValue(spacing);
        this.getNumberPanel2().setShiftKeyValue(spacing);
    }

    /**
     * 用于设置服务器随机数
     *
     * @param serverRandom 服务器端生成的随机数
     */
    public void setServerRandom(String serverRandom) throws CodeException {
        // The value is converted through ConvertUtil even when the cryptor is disabled, in which
        // case the result is discarded.
        String random = ConvertUtil.convert(serverRandom);
        if (sipParams.isCryptorEnabled()) {
            sipCryptor.setServerRandom(random);
        }
    }

    /**
     * 设置当前面板是否乱序<br>
     */
    public void setPanelOption(boolean aboutKey) {
        // Affects only the panel showing now; switching panels later runs applyCurrentPanel, which
        // writes the sipParams flag back.
        this.currentPanel.setDisordered(aboutKey);
    }

    /**
     * 删除最后一个字符<br>
     */
    public void deleteLastCharacter() throws CodeException {
        // Does nothing at zero, which keeps inputLength non-negative; the listener hears about a
        // deletion only when a character was actually removed.
        if (inputLength > 0) {
            if (sipParams.isCryptorEnabled()) {
                sipCryptor.deleteCharacter();
            }
            inputLength--;
            callback.onCharacterDeleted();
        }
    }

    /**
     * 设置二级字母和符号面板的删除键值<br>
     */
    public void setPanel2Offset(int offset) {
        // Follows the same rules as setSecondaryPanelSpacing, applying setDeleteKeyValue to the
        // letter2 and symbol2 panels.
        if (offset <= 0)
            return;
        if (!isPanel2())
            return;
        this.getLetterPanel2().setDeleteKeyValue(offset);
        this.getSymbolPanel2().setDeleteKeyValue(offset);
    }

    /**
     * 设置字母键盘的提示文字<br>
     *
     * @param text 提示文字
     */
    public void setHintText(String text) {
        // Null or empty text is ignored. The hint always goes to letterPanel1, which is built if
        // needed even when another family is showing, but the key with code -9 is looked up and
        // redrawn on the current panel.
        if (text != null && !text.equals("")) {
            this.getLetterPanel1().setLetterHint(text);
            final KeyButton letterSwitchButton = this.currentPanel.getKey(-9);
            this.keyboardView.invalidateKey(letterSwitchButton);
        }
    }

    /**
     * 设置是否启动Cryptor<br>
     *
     * @param enabled 启动Crypt器
     */
    public void setCryptorEnabled(boolean enabled) {
        try {
            // When enabling, an existing instance is kept rather than recreated. Any Throwable is
            // logged and swallowed, and sipParams is not updated either way.
            if (enabled) {
                if (sipCryptor == null)
                    sipCryptor = SipCryptor.createInstance(context);

            } else {
                if (sipCryptor != null) {
                    sipCryptor.destroy();
                    sipCryptor = null;
                }
            }
        } catch (Throwable e) {
            LogUtil.log(e.getLocalizedMessage());
        }

    }

    /**
     * 隐藏键盘, 非主线程时交给 handler 处理<br>
     */
    public void requestHide() {
        // On a thread with no looper, myLooper returns null, which never equals the main looper,
        // so the request is posted.
        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            hideKeyboard();
        } else {
            handler.obtainMessage(SipHandler.MSG_HIDE).sendToTarget();
        }

    }

    /**
     * 设置二级字母和数字面板的回车键值<br>
     */
    public void setPanel2Height(int height) {
        // Follows the same rules as the other second-family setters, applying setEnterKeyValue to
        // the letter2 and number2 panels.
        if (height <= 0)
            return;
        if (!isPanel2())
            return;
        this.getLetterPanel2().setEnterKeyValue(height);
        this.getNumberPanel2().setEnterKeyValue(height);
    }

    /**
     * 设置高亮区域是否使用<br>
     *
     * @param enabled 启用
     */
    public void setPanelEnabled(boolean enabled) {
        // Like setPanelOption, this reaches only the current panel.
        this.currentPanel.setHighlightEnabled(enabled);
    }

    /**
     * 获取转码后的输入值<br>
     * 输入位数需大于等于密码最小长度<br>
     *
     * @return KeyboardInput
     * @throws CodeException 输入长度小于最小长度时
     */
    public KeyboardInput getEncryptedInput() throws CodeException {
        // Returns null rather than throwing when the cryptor is disabled. Example: with minLength
        // 6 and 4 accepted characters, the CodeException below is thrown.
        if (!sipParams.isCryptorEnabled()) {
            return null;
        }
        if (sipParams.getMinLength() > inputLength) {
            throw new CodeException(
                    -1342111737,
                    "input is shorter than minLength");
        }
        KeyboardInput input = new KeyboardInput();
        input.setText(sipCryptor.getEncryptedValue(sipParams.getCipherType()));
        input.setHint(sipCryptor.getEncryptedClientRandom());
        return input;
    }

    /**
     * @return 键盘view的高度
     */
    public int getKeyboardHeight() {
        // Reports the view's laid-out height, which stays 0 until the first layout pass.
        return keyboardView.getHeight();
    }

    @Override
    public void onKeyReleased(KeyButton key) {
        // Clears the preview on release; onKeyClicked clears it again after handling the key.
        this.resetPreview();
    }

    @Override
    public void onOutsideTouched() {
        // The flag check keeps repeated outside touches from posting hide requests after the
        // keyboard is gone.
        if (this.sipParams.isHideOnOutsideTouch() && keyboardShown)
            this.requestHide();
    }

    @Override
    public void onKeyPressed(KeyButton key, boolean upperCase) {
        int[] coordinates = new int[2];
        // The keyboard's screen position is read on every press, because showKeyPreview needs it
        // to turn key coordinates into overlay margins.
        keyboardView.getLocationOnScreen(coordinates);

        if (this.shouldShowPreview(key)) {
            this.showKeyPreview(key, coordinates);
        }
        // The click sound plays on press, not on click; onKeyRepeated adds one sound per repeat of
        // the delete key.
        if (sipParams.isKeySoundEnabled()) {
            playClickSound();
        }
    }

    @Override
    public void onKeyClicked(KeyButton key, boolean wasUpper) {
        final int keyCode = key.getKeyCode();
        // Negative codes are control keys: both -4 and -5 delete, and -1 is ignored. Any other
        // code falls to the default branch and is inserted as a character, with the case chosen by
        // wasUpper.
        switch (keyCode) {
            case -14:
                this.setShiftState(wasUpper);
                break;
            case -12:
                this.switchToLetterPanel2();
            case -3:
                this.switchToSymbolPanel1();
                break;
            case -11:
                this.switchToNumberPanel2();
                break;
            case -10:
                this.switchToSymbolPanel2();
                break;
            case -8:
                this.closeKeyboard();
                break;
            case -7:
                this.switchToNumberPanel1();
                break;
            case -6:
                this.switchToLetterPanel1();
                break;
            case -4:
            case -5:
                this.onDeleteKeyPressed();
                break;
            case -2:
                this.setShiftPanel1(wasUpper);
                break;
            case -1:
                break;
            default:
                try {
                    this.insertCharacter(key, wasUpper);
                } catch (CodeException e) {
                    LogUtil.log("error in SipKeyboard.onCharsPressed(): "
                            + "CodeException:"
                            + e.getCode()
                            + e.getMessage());
                }
                break;
        }
        // Runs after every click, whichever branch was taken.
        this.resetPreview();
    }

    /**
     * True only for the three COMPLETE_KEYBOARD2 types; all the second-family setters return early
     * when this is false.
     */
    public boolean isPanel2() {
        FinalKeyboardType type = currentPanel.getKeyboardType();
        return type == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER
                || type == FinalKeyboardType.COMPLETE_KEYBOARD2_SYMBOL
                || type == FinalKeyboardType.COMPLETE_KEYBOARD2_NUMBER;
    }

    public boolean isKeyboardShown() {
        return this.keyboardShown;
    }

    public void show() {
        if (isKeyboardShown()) {
            return;
        }

        // Shuffling happens on the calling thread, before the actual show is either run directly
        // or posted.
        prepareKeyboards();

        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            showKeyboard();
        } else {
            handler.obtainMessage(SipHandler.MSG_SHOW).sendToTarget();
        }
    }

    /**
     * 应用键盘配置
     *
     * @throws CodeException exception
     */
    public void applySipParams() throws CodeException {
        // The cryptor is set up first, so setKeyAlgorithm and the setters after it find the
        // instance. A CodeException from setServerRandom or setMatchRegex stops everything that
        // follows. The second-family setters only take effect if a second-family panel is current
        // at this moment.
        setCryptorEnabled(sipParams.isCryptorEnabled());
        setPanelEnabled(sipParams.isHighlightEnabled());
        setKeyAlgorithm(sipParams.getKeyAlgType());
        setServerRandom(sipParams.getServerRandom());
        setMatchRegex(sipParams.getMatchRegex());
        setHintText(sipParams.getHintText());
        setPanel2Height(sipParams.getPanel2Height());
        setSecondaryPanelSpacing(sipParams.getSecondaryPanelSpacing());
        setPanel2Offset(sipParams.getPanel2Offset());
        setPanelPadding(sipParams.getPanelPadding());
        setPanelHintText(sipParams.getHintCount(), sipParams.getHintArray());
        setSubKeyboardLength(SIPSubKeyboardType.SUB_KEYBOARD_TYPE_SYMBOL, sipParams.getSymbolKeyLength());
        setSubKeyboardLength(SIPSubKeyboardType.SUB_KEYBOARD_TYPE_LETTER, sipParams.getLetterKeyLength());
        setSubKeyboardLength(SIPSubKeyboardType.SUB_KEYBOARD_TYPE_NUMBER, sipParams.getNumberKeyLength());
    }

    /**
     * 设置三个二级面板的内边距<br>
     *
     * @param padding 内边距
     */
    public void setPanelPadding(int padding) {
        // Follows the same rules as the other second-family setters, calling deleteInput with the
        // padding on all three second-family panels.
        if (padding <= 0)
            return;
        if (!isPanel2())
            return;
        this.getLetterPanel2().deleteInput(padding);
        this.getSymbolPanel2().deleteInput(padding);
        this.getNumberPanel2().deleteInput(padding);

    }

    /**
     * 设置辅助面板的hint数目和内容
     *
     * @param hintCount hint 数目
     * @param hintArray hint 内容
     */
    public void setPanelHintText(int hintCount, String hintArray) {
        // Skipped only when the count is non-positive and the array is null, so a positive count
        // with a null array still goes through.
        if (hintCount <= 0 && hintArray == null) {
            return;
        }
        if (!isPanel2()) {
            return;
        }
        this.getLetterPanel2().appendInput(hintCount, hintArray);
        this.getSymbolPanel2().appendInput(hintCount, hintArray);
        this.getNumberPanel2().appendInput(hintCount, hintArray);
    }

    /**
     * 恢复保存的状态
     */
    public void restoreState(Bundle bundle) {
        // Reads the same keys that saveState writes. The cryptor is replaced by the parcelled one
        // and the case is restored, but the current panel is not.
        this.inputLength = bundle.getInt("currentlength");
        this.sipCryptor = bundle.getParcelable("SipCryptor");
        boolean isUpper = bundle.getBoolean("isUpper");
        if (isUpper) {
            this.keyboardView.setUpperCase();
        } else {
            this.keyboardView.setLowerCase();
        }
    }

    /**
     * Also writes the type into sipParams, so later checks such as the NUMBER_KEYBOARD branch in
     * prepareKeyboards see the new type. A null type changes nothing.
     */
    public void switchKeyboardType(FinalKeyboardType type) {
        if (type == null) {
            return;
        }

        sipParams.setKeyboardType(type);

        switch (type) {
            case COMPLETE_KEYBOARD1_LETTER:
                this.currentPanel = getLetterPanel1();
                break;
            case COMPLETE_KEYBOARD1_SYMBOL:
                this.currentPanel = getSymbolPanel1();
                break;
            case COMPLETE_KEYBOARD1_NUMBER:
                this.currentPanel = getNumberPanel1();
                break;
            case COMPLETE_KEYBOARD2_LETTER:
                this.currentPanel = getLetterPanel2();
                break;
            case COMPLETE_KEYBOARD2_SYMBOL:
                this.currentPanel = getSymbolPanel2();
                break;
            case COMPLETE_KEYBOARD2_NUMBER:
                this.currentPanel = getNumberPanel2();
                break;
            case NUMBER_KEYBOARD:
                this.currentPanel = getNumberPanel();
                break;
            default:
                break;
        }

        applyCurrentPanel();
    }

    /**
     * 设置二级面板对应类型面板每个按钮的的长<br>
     *
     * @param type   类型: 字母, 符号, 数字
     * @param length 长度
     */
    public void setSubKeyboardLength(
            final SIPSubKeyboardType type,
            final int length) {
        // A type that matches none of the three branches leaves area null.
        if (length <= 0)
            return;
        if (!isPanel2())
            return;
        KeyboardPanel area = null;
        if (type == SIPSubKeyboardType.SUB_KEYBOARD_TYPE_LETTER) {
            area = this.getLetterPanel2();
        } else if (type == SIPSubKeyboardType.SUB_KEYBOARD_TYPE_SYMBOL) {
            area = this.getSymbolPanel2();
        } else if (type == SIPSubKeyboardType.SUB_KEYBOARD_TYPE_NUMBER) {
            area = this.getNumberPanel2();
        }
        area.setNormalKeyValue(length);
    }

    /**
     * 设置计算算法
     *
     * @param type 算法的Type
     */
    public void setKeyAlgorithm(final int type) {
        // Checks the instance for null rather than the sipParams flag, so it is a no-op before the
        // cryptor exists.
        if (sipCryptor != null) {
            sipCryptor.setKeyAlgType(type);
        }
    }

    /**
     * 保存状态
     */
    public void saveState(Bundle bundle) {
        // Saves only the input length, the cryptor and the case flag; restoreState reads them back
        // under the same keys.
        bundle.putInt("currentlength", this.inputLength);
        bundle.putParcelable("SipCryptor", this.sipCryptor);
        bundle.putBoolean("isUpper", this.keyboardView.isUpperCase());
    }

    @Override
    public void onCloseRequested() {
        this.closeKeyboard();
    }

    @Override
    public void onKeyRepeated(KeyButton key) {
        // Only the delete codes act on repeat, and each repeat removes one character and plays one
        // click.
        if (key.getKeyCode() == -5 || key.getKeyCode() == -4) {
            this.onDeleteKeyPressed();
            if (sipParams.isKeySoundEnabled()) {
                playClickSound();
            }
        }
    }

    /**
     * Dispatches queued messages on the main looper to the SipKeyboard passed in. MSG_SHOW also
     * serves requestRedraw, so it ends in showKeyboard either way.
     */
    private static class SipHandler extends WeakHandler<SipKeyboard> {
        private static final int MSG_SHOW = 1;
        private static final int MSG_HIDE = 2;

        public SipHandler(SipKeyboard caller, Looper looper) {
            super(caller, looper);
        }

        @Override
        protected void handleMessage(Message msg, SipKeyboard delegate) {
            switch (msg.what) {
                case MSG_SHOW:
                    delegate.showKeyboard();
                    break;
                case MSG_HIDE:
                    delegate.hideKeyboard();
                    break;
                default:
                    break;
            }
        }
    }

}
