/*
 * A TextView that animates each change of its text in the style set by setAnimateType.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.fenrator.dcb.utils.commonlity.AnimatedTextView;
import cn.fenrator.dcb.utils.commonlity.AnimatedTextView2;
import cn.fenrator.dcb.utils.commonlity.HTextViewType;
import cn.fenrator.dcb.utils.commonlity.SparkleTextView;
import cn.fenrator.dcb.utils.commonlity.TextAnimationView;
import cn.fenrator.dcb.utils.commonlity.TypewriterTextView;

public class HTextView extends AppCompatTextView {
    /**
     * When this is null the text is drawn as a plain TextView; otherwise this object alone paints
     * it.
     */
    private AnimatedTextView2 animation;

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimateType(HTextViewType type) {
        // type must not be null, since switching on a null enum throws NullPointerException.
        switch (type) {
            case SCALE:
                animation = new TextAnimationView();
                break;
            case EVAPORATE:
                animation = new AnimatedTextView();
                break;
            case SPARKLE:
                animation = new SparkleTextView();
                break;
            case TYPER:
                animation = new TypewriterTextView();
                break;
            // Any other type clears the animation and returns before init, so drawing falls back
            // to the plain TextView.
            default:
                animation = null;
                return;
        }
        animation.init(this);
    }

    public void animateText(CharSequence text) {
        // setText runs first, so the view holds the new text even with no animation set; the
        // animation then gets the same text.
        setText(text);
        if (animation != null) {
            animation.animateText(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With an animation set, super.onDraw is skipped entirely, so the animation draws
        // everything.
        if (animation == null) {
            super.onDraw(canvas);
        } else {
            animation.draw(canvas);
        }
    }
}
