/*
 * Draws a loading spinner: a faint full circle as a track, with an accent-coloured arc on top that
 * is turned by rotationAngle around the view centre. A ValueAnimator runs from 0 to 360 forever
 * with linear timing and reports its values to a RingAnimatorUpdateListener, which is given this
 * view. The animator starts when the view is attached or becomes visible, and it is cancelled when
 * the view is detached or hidden, so it only ticks while the view can be seen. The setters change
 * geometry or timing and call invalidate, so the next onDraw picks up the change.
 */
package global.sud.op.runtime.hub.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ringview.RingAnimatorUpdateListener;

public class RotatingRingView extends View {


    public static final int ACCENT_COLOR = Color.parseColor("#007AFF");
    public static final int TRACK_COLOR  = Color.parseColor("#33303133");

    public final Paint  trackPaint;
    public final Paint  arcPaint;
    public final RectF  arcRect;


    public final ValueAnimator ringAnimator;


    /**
     * Arc length in degrees; 270 leaves a quarter-circle gap. rotationAngle is read only in
     * onDraw, and this class never writes it.
     */
    public float sweepAngle = 270f;
    public float rotationAngle = 0f;
    /**
     * Stroke width in pixels, derived from dp: 3dp at density 2.0 gives 6px.
     */
    public float strokeWidth;
    /**
     * Duration in milliseconds of one pass of the animator's 0 to 360 range; the constructor reads
     * it once.
     */
    public long  animationDuration = 1200L;

    public RotatingRingView(Context context) {
        this(context, null);
    }

    public RotatingRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 3f * density;
        arcRect = new RectF();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(TRACK_COLOR);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ACCENT_COLOR);


        ringAnimator = ValueAnimator.ofFloat(0f, 360f);
        ringAnimator.setDuration(animationDuration);
        // Infinite repeats with linear timing let the value wrap from 360 back to 0 at constant
        // speed, with no easing at the seam.
        ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimator.setInterpolator(new LinearInterpolator());
        ringAnimator.addUpdateListener(new RingAnimatorUpdateListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();


        // Takes the largest square centred in the view, inset by half the stroke so the stroke's
        // outer edge stays inside the bounds. Example: w=200, h=100 and stroke 6 give size 100,
        // left 53, top 3, right 147, bottom 97.
        float size = Math.min(w, h);
        float left = (w - size) / 2f + strokeWidth / 2f;
        float top  = (h - size) / 2f + strokeWidth / 2f;
        float right = left + size - strokeWidth;
        float bottom = top + size - strokeWidth;
        arcRect.set(left, top, right, bottom);


        canvas.drawArc(arcRect, 0f, 360f, false, trackPaint);



        // Saving before the rotation limits it to the arc; restore undoes it, so the track and any
        // later drawing stay unrotated.
        canvas.save();

        canvas.rotate(rotationAngle, w / 2f, h / 2f);

        // A start of -90 puts the arc's beginning at twelve o'clock before the rotation is
        // applied.
        canvas.drawArc(arcRect, -90f, sweepAngle, false, arcPaint);
        canvas.restore();
    }



    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids restarting an animator that is already running, which would
        // jump it back to 0.
        if (ringAnimator != null && !ringAnimator.isStarted()) {
            ringAnimator.start();
        }
    }

    /**
     * 从窗口分离时停止动画
     */
    @Override
    public final void onDetachedFromWindow() {
        if (ringAnimator != null) {
            // Cancelling on detach stops the infinite animator, which would otherwise keep running
            // for a view that is off screen.
            ringAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 可见性变化时启停动画
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Anything other than VISIBLE cancels the animator; becoming visible again starts from 0
        // rather than resuming.
        if (visibility == VISIBLE) {
            if (ringAnimator != null && !ringAnimator.isStarted()) {
                ringAnimator.start();
            }
        } else {
            if (ringAnimator != null) {
                ringAnimator.cancel();
            }
        }
    }



    /**
     * 设置弧的扫描角度（度）
     *
     * @param degrees 扫描角度
     */
    public void setSweepAngle(float degrees) {
        this.sweepAngle = degrees;
        invalidate();
    }

    /**
     * 设置线宽（dp）
     */
    public void setStrokeWidthDp(float dp) {
        // Converts dp to pixels and applies the result to both paints so the track and arc keep
        // the same width; the arc rectangle is recomputed from strokeWidth on the next onDraw.
        strokeWidth = dp * getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }


    /**
     * 设置动画时长（毫秒）
     */
    public void setDuration(long ms) {
        this.animationDuration = ms;
        if (ringAnimator != null) {
            // The duration changes on a cancelled animator, and the animator restarts only if it
            // was running, so a hidden or detached view is not started here; a running ring
            // restarts from 0.
            boolean wasRunning = ringAnimator.isRunning();
            ringAnimator.cancel();
            ringAnimator.setDuration(ms);
            if (wasRunning) {
                ringAnimator.start();
            }
        }
    }

}
