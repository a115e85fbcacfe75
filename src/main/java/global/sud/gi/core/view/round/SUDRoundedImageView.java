/*
 * An ImageView that can clip its content to an oval (a circle in a square view) with setOval.
 */
package global.sud.gi.core.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;

public class SUDRoundedImageView extends ImageView {
    public final Path clipPath = new Path();
    public boolean oval;

    public SUDRoundedImageView(Context context) {
        super(context);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!oval) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
