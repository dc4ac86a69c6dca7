/*
 * Custom view that animates a voice level in one of two modes chosen by an XML attribute. In wave
 * mode, each frame draws a horizontal middle bar plus 20 phase-shifted sine paths whose envelope
 * is a parabola across the width. In rect mode, it draws a row of outlined bars that slides
 * sideways. onDraw always calls refresh, which invalidates again, so the view keeps redrawing.
 * setVolume sets a target height and a rising flag; each step, volumeHeight climbs toward the
 * target by height/30 and then sinks back to its floor of 10. Attributes, and the wave paths, are
 * set up by every constructor; without an AttributeSet the attribute defaults apply.
 */
package cn.fenrator.dcb.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.fenrator.dcb.common.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VoiceLineView extends View {

    /**
     * View的显示模式，MODE_WAVE为中间波形，MODE_RECT为水平移动矩阵条柱
     */
    private static final int MODE_WAVE = 0;
    private static final int MODE_RECT = 1;

    private int mode;

    private int middleLineColor = Color.BLACK, voiceLineColor = Color.BLACK;
    private float middleLineHeight = 4;
    private int sensibility = 4;    // 灵敏度
    private float maxVolume = 100;    // 最大振幅
    private float phase = 0;    // 初相位
    private Paint fillPaint, strokePaint;
    /**
     * Set by setVolume and cleared as soon as volumeHeight reaches targetHeight, which starts the
     * decay.
     */
    private boolean volumeRising = false;
    private float amplitude = 1;  // 纵向波纹控制
    /**
     * Current envelope height, never below 10; in rect mode the exact value 10 means no extra bar
     * height.
     */
    private float volumeHeight = 10; // 波形最大高度
    private int fineness = 1;   // 波纹细腻程度,越小越细腻

    // 矩阵属性
    private float targetHeight = 1; // 如果正在上升，上升到此高度
    /**
     * Horizontal canvas shift for rect mode; it grows by 6 every frame and never resets.
     */
    private long offset = 50;  // 移动偏移量
    private List<Rect> rects;   // 存放矩形
    private float rectWidth = 25;
    private float rectSpace = 5;
    // 构建矩阵时，为了均匀，矩阵初始高度
    private float rectInitHeight = 4;
    /**
     * 0 means no wave tick has happened yet, so the first one advances at once.
     */
    private long lastTickTime = 0;

    // 波纹刷新间隔，单位毫秒
    private int lineSpeed = 90;

    /**
     * Created only in wave mode, with 20 entries; drawWaveLines reuses these Path objects every
     * frame.
     */
    List<Path> paths = null;

    public VoiceLineView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

    }

    /**
     * 绘制中间的线
     *
     * @param canvas
     */
    private void drawMiddleLine(Canvas canvas) {
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setColor(middleLineColor);
            fillPaint.setAntiAlias(true);
        }
        canvas.save();
        // The bar is middleLineHeight tall, centred on half the view height and as wide as the
        // view.
        canvas.drawRect(0, getHeight() / 2 - middleLineHeight / 2,
                getWidth(), getHeight() / 2 + middleLineHeight / 2, fillPaint);
        canvas.restore();
    }

    /**
     * 绘制声音波浪
     *
     * @param canvas
     */
    private void drawWaveLines(Canvas canvas) {
        // The state update runs before drawing, but it changes nothing until lineSpeed ms have
        // passed, so frames in between repeat the same wave.
        updateWaveState();
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setColor(voiceLineColor);
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2);
        }
        canvas.save();
        int halfH = getHeight() / 2;
        for (int i = 0; i < paths.size(); i++) {
            paths.get(i).reset();
            // Every path restarts at the right edge on the centre line, and points are then added
            // leftward.
            paths.get(i).moveTo(getWidth(), getHeight() / 2);
        }
        // Steps from right to left by fineness pixels; a fineness of 1 gives one vertex per pixel
        // column.
        for (float i = getWidth() - 1; i >= 0; i -= fineness) {
            // Equals 4*H*i*(W-i)/W², so the wave is 0 at both edges and peaks at H in the middle.
            // Example: W = 400, H = 10 and i = 200 give (8000 - 4000) / 400 = 10.
            amplitude = (4 * volumeHeight * i - 4 * volumeHeight * i * i / getWidth()) / getWidth();
            for (int n = 1; n <= paths.size(); n++) {
                // Path n is shifted by 1.22^n, and x is read as degrees, so the paths are slightly
                // out of phase.
                float y = amplitude * (float) Math.sin((i - Math.pow(1.22, n)) * Math.PI / 180 - phase);
                // The scale works out to y*(2n-15)/size. With 20 paths, n = 1 gives -0.65
                // (inverted) and n = 20 gives 1.25, so the paths fan out around the centre.
                paths.get(n - 1).lineTo(i, y * 2 * n / paths.size() - 15 * y / paths.size() + halfH);
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            // The last path is fully opaque and the others get alpha 130*i/size. Example: i = 10
            // of 20 gives 65, while path 0 gets alpha 0 and is not drawn.
            if (i == paths.size() - 1) {
                strokePaint.setAlpha(255);
            } else {
                strokePaint.setAlpha(130 * i / paths.size());
            }
            if (strokePaint.getAlpha() > 0) {
                canvas.drawPath(paths.get(i), strokePaint);
            }
        }
        canvas.restore();
    }

    /**
     * 绘制矩阵
     *
     * @param canvas
     */
    private void drawRects(Canvas canvas) {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setColor(voiceLineColor);
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2);
        }
        if (rects == null) {
            rects = new LinkedList<>();
        }
        // Width of one bar slot: 30 with the default width and spacing.
        int singleW = (int) (rectSpace + rectWidth);
        // offset grows by 6 per frame, so this test passes about once per slot. Example: with a
        // slot of 30, offsets 62 and 92 give remainder 2 and each adds a bar.
        if (offset % singleW < 6) {
            // The bar is snapped to the slot grid just outside the left edge. Example: offset 62
            // gives x from -95 to -70, which the translate below moves to -33..-8. Its height is
            // rectInitHeight, plus volumeHeight unless volumeHeight is at the floor of 10.
            Rect tmp = new Rect((int) (-rectWidth - 10 - offset + offset % singleW),
                    (int) (getHeight() / 2 - rectInitHeight / 2 - (volumeHeight == 10 ? 0 : volumeHeight / 2)),
                    (int) (-10 - offset + offset % singleW),
                    (int) (getHeight() / 2 + rectInitHeight / 2 + (volumeHeight == 10 ? 0 : volumeHeight / 2)));
            // 移除左侧到屏幕外的矩形
            if (rects.size() > getWidth() / (rectSpace + rectWidth) + 2) {
                // The oldest bar is dropped once there are more than width/slot + 2 bars. Example:
                // width 300 and slot 30 allow 12.
                rects.remove(0);
            }
            // 添加右侧矩形
            rects.add(tmp);
        }
        // The bars keep fixed coordinates; only this growing translation moves them across the
        // view.
        canvas.translate(offset, 0);
        for (int i = rects.size() - 1; i >= 0; i--) {
            canvas.drawRect(rects.get(i), strokePaint);
        }
        // In rect mode, volume and offset advance on every frame, with no time throttle as in wave
        // mode.
        advanceRects();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.voiceView);
        mode = ta.getInt(R.styleable.voiceView_viewMode, MODE_WAVE);
        voiceLineColor = ta.getColor(R.styleable.voiceView_voiceLine, Color.BLACK);
        maxVolume = ta.getFloat(R.styleable.voiceView_maxVolume, 100);
        sensibility = ta.getInt(R.styleable.voiceView_sensibility, 4);

        // Rect mode reads only the bar dimensions; the middle line, speed, fineness and wave paths
        // are set up only in wave mode.
        if (mode == MODE_RECT) {
            rectWidth = ta.getDimension(R.styleable.voiceView_rectWidth, 25);
            rectSpace = ta.getDimension(R.styleable.voiceView_rectSpace, 5);
            rectInitHeight = ta.getDimension(R.styleable.voiceView_rectInitHeight, 4);
        } else {
            middleLineColor = ta.getColor(R.styleable.voiceView_middleLine, Color.BLACK);
            middleLineHeight = ta.getDimension(R.styleable.voiceView_middleLineHeight, 4);

            lineSpeed = ta.getInt(R.styleable.voiceView_lineSpeed, 90);
            fineness = ta.getInt(R.styleable.voiceView_fineness, 1);
            paths = new ArrayList<>(20);
            for (int i = 0; i < 20; i++) {
                paths.add(new Path());
            }
        }

        ta.recycle();
    }

    /**
     * 根据时间偏移更新正弦函数初相位和波形最大高度
     */
    private void updateWaveState() {
        // 每隔一定时间移动一段距离，形成动画效果
        if (lastTickTime == 0) {
            lastTickTime = System.currentTimeMillis();

            phase += 1.5;
        } else if (System.currentTimeMillis() - lastTickTime <= lineSpeed) {
            // Called within lineSpeed ms of the last tick, so phase and height stay unchanged.
            return;
        } else {
            lastTickTime = System.currentTimeMillis();
            phase += 1.5;
        }
        // Height grows by the integer height/30 per tick. Example: a view 300 tall climbs by 10
        // per tick until it reaches targetHeight.
        if (volumeHeight < targetHeight && volumeRising) {
            volumeHeight = volumeHeight + getHeight() / 30;
        } else {
            volumeRising = false;
            //还原波形
            if (volumeHeight <= 10) {
                // Clamps the height at the floor of 10; above the floor it drops by height/60 when
                // small and by height/30 otherwise.
                volumeHeight = 10;
            } else if (volumeHeight < getHeight() / 30) {
                volumeHeight -= getHeight() / 60;
            } else {
                volumeHeight -= getHeight() / 30;
            }
        }
    }

    /**
     * 移动偏移量，更新矩形高度
     */
    private void advanceRects() {
        // Matches the 6-pixel window tested in drawRects, so bar creation stays in step with
        // movement.
        offset += 6;
        if (volumeHeight < targetHeight && volumeRising) {
            volumeHeight = volumeHeight + getHeight() / 30;
        } else {
            volumeRising = false;
            //回归原View
            if (volumeHeight <= 10) {
                volumeHeight = 10;
            } else if (volumeHeight < getHeight() / 30) {
                volumeHeight -= getHeight() / 60;
            } else {
                volumeHeight -= getHeight() / 30;
            }
        }
    }

    /**
     * 刷新获取延迟
     */
    public void refresh() {
        // Rect mode asks for the next frame 30 ms later, and wave mode asks at once; because
        // onDraw calls this, the animation runs for as long as the view is drawn.
        if (mode == MODE_RECT) {
            postInvalidateDelayed(30);
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == MODE_RECT) {
            drawRects(canvas);
        } else {
            drawMiddleLine(canvas);
            drawWaveLines(canvas);
        }
        refresh();
    }

    public void setVolume(int v) {
        // Volumes at or below maxVolume*sensibility/25 are ignored; the defaults give 100*4/25 =
        // 16. Above that, height 300 and v = 50 give a target of 300*50/2/100 = 75.
        if (v > maxVolume * sensibility / 25) {
            volumeRising = true;
            targetHeight = getHeight() * v / 2 / maxVolume;
        }
    }
}
