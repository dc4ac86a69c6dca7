/*
 * Shows a non-dismissable dialog asking the user to accept the app's agreements. The user reports
 * the choice through a ProtocolListener. The body text is a fixed sentence in which three ranges
 * are made clickable, and each range opens a different agreement URL from AppConfigCache in a
 * viewer activity. Content is applied in onCreate after the views are found, and again on every
 * show(), so a title set after construction still takes effect.
 */
package cn.fenrator.dcb.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.account.AppConfigCache;

public class NewRegitionDialogV4 extends Dialog {

    /**
     * Optional; if it is null, both buttons do nothing.
     */
    private ProtocolListener listener;
    private Context context;

    private TextView titleView, messageView;
    private TextView refuseButton, agreeButton;

    private String title;
    private String message;


    public NewRegitionDialogV4(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * Must run after findViews, or the buttons are still null.
     */
    private void bindClicks() {
        agreeButton.setOnClickListener(v -> onAgreeClicked());
        refuseButton.setOnClickListener(v -> onRefuseClicked());
    }

    private void findViews() {
        refuseButton = findViewById(R.id.protocol_privacy_policy_refuse);
        agreeButton = findViewById(R.id.protocol_privacy_policy_agree);
        messageView = findViewById(R.id.protocol_privacy_policy_message);
        titleView = findViewById(R.id.protocol_privacy_policy_title);
    }

    private void onAgreeClicked() {
        if (listener != null) {
            listener.onAgree();
        }
    }

    private void onRefuseClicked() {
        if (listener != null) {
            listener.onRefuse();
        }
    }

    /**
     * Runs on every show(). Title and message are applied only when non-empty, so an empty value
     * keeps the text from the layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void refreshContent() {
        if (!TextUtils.isEmpty(message)) {
            refuseButton.setText(message);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        buildPrivacyText();
    }


    /**
     * The link ranges are character offsets into the fixed sentence, so any edit to the text
     * shifts them and must be matched by new offsets.
     */
    private void buildPrivacyText() {
        SpannableStringBuilder mSpannable = new SpannableStringBuilder("欢迎使用多彩宝APP。我们非常尊重并保护您的个人隐私权。请务必审慎阅读《服务协议》、《隐私协议》和《第三方软件开发包（SDK）使用协议》，并充分理解协议条款内容，本应用会按照隐私政策的规定使用和披露您的个人信息，以便为您提供更好的服务。");

        // Searching from offset 41, just past the end of the type-1 range, finds the next 《.
        // Adding 1 to the index of the matching 》 makes the end exclusive, so both brackets fall
        // inside the type-2 range.
        int firstStartIndex = "欢迎使用多彩宝APP。我们非常尊重并保护您的个人隐私权。请务必审慎阅读《服务协议》、《隐私协议》和《第三方软件开发包（SDK）使用协议》，并充分理解协议条款内容，本应用会按照隐私政策的规定使用和披露您的个人信息，以便为您提供更好的服务。".indexOf("《", 41);
        int faisrdEndIndex = "欢迎使用多彩宝APP。我们非常尊重并保护您的个人隐私权。请务必审慎阅读《服务协议》、《隐私协议》和《第三方软件开发包（SDK）使用协议》，并充分理解协议条款内容，本应用会按照隐私政策的规定使用和披露您的个人信息，以便为您提供更好的服务。".indexOf("》", 41) + 1;
        addLink(mSpannable, firstStartIndex, faisrdEndIndex, "2");


        // Hard-coded ranges, so they are not re-derived when the sentence changes.
        addLink(mSpannable, 35, 41, "1");
        addLink(mSpannable, 49, 68, "3");

        if (messageView != null) {
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight hides the tap background.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setHighlightColor(context.getResources().getColor(R.color.transparent));
            messageView.setText(mSpannable);
        }
    }

    /**
     * Returns this so calls can be chained before show().
     */
    public NewRegitionDialogV4 setListener(ProtocolListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This overload takes a String, so String arguments resolve here rather than to Dialog's
     * setTitle. It only stores the value; the value appears at the next refreshContent.
     */
    public NewRegitionDialogV4 setTitle(String title) {
        this.title = title;
        return this;
    }


    /**
     * Puts two spans on the same range. The clickable span turns its underline off, and the second
     * span sets the link color. Type "1" opens the user agreement, type "3" opens the register
     * agreement, and every other type, including "2", opens the privacy policy.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
     */
    public void addLink(SpannableStringBuilder mSpannable, int start, int end, String type) {
        mSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (type.equals("1")) {
                    Uri uri = Uri.parse(AppConfigCache.getUserAgreementUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else if (type.equals("3")) {
                    Uri uri = Uri.parse(AppConfigCache.getRegisterAgreementUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    Uri uri = Uri.parse(AppConfigCache.getPrivacyPolicyUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);

                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // This override never sets underline on, so the range is colored but not underlined.
        mSpannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#479DFF"));
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The order matters: the layout must be set before findViews, and the views must exist before
     * content and clicks are bound. A tap outside the dialog will not dismiss it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provicy_v4);
        setCanceledOnTouchOutside(false);

        findViews();
        refreshContent();
        bindClicks();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void show() {
        // On the first call, super.show() triggers onCreate. Refreshing afterwards picks up any
        // title or message set between construction and this call.
        super.show();
        refreshContent();
    }

    /**
     * Implemented by the caller to receive the user's decision from the two buttons.
     */
    public interface ProtocolListener {
        /**
         * 用户同意协议
         */
        void onAgree();

        /**
         * 用户拒绝协议
         */
        void onRefuse();

    }
}
