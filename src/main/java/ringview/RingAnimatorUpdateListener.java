/*
 * Feeds each animated value (0 to 360) to the ring view as its rotation angle and redraws it.
 */
package ringview;

import android.animation.ValueAnimator;

import global.sud.op.runtime.hub.widget.RotatingRingView;

public final class RingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotatingRingView view;

    public RingAnimatorUpdateListener(RotatingRingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.rotationAngle = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
