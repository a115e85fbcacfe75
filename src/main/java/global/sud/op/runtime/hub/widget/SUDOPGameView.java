/*
 * A FrameLayout that forwards its own window attach and detach events to one optional
 * SUDGameViewLifecycleListener, after the framework's handling has run. The listener is a single
 * slot, set through the public field or setLifecycleListener. Setting it again replaces the old
 * listener, and null turns forwarding off.
 */
package global.sud.op.runtime.hub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import global.sud.gi.core.view.SUDGameViewLifecycleListener;

public class SUDOPGameView extends FrameLayout {

    public SUDGameViewLifecycleListener lifecycleListener;

    public SUDOPGameView(@NonNull Context context) {
        super(context);
    }

    public SUDOPGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SUDOPGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no listener, the event is simply not forwarded.
        if (lifecycleListener != null) {
            lifecycleListener.onAttachedToWindow();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Super runs first here too, so the listener sees the detach after the frame has finished
        // its own.
        super.onDetachedFromWindow();
        if (lifecycleListener != null) {
            lifecycleListener.onDetachedFromWindow();
        }
    }

    public void setLifecycleListener(SUDGameViewLifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }
}
