/*
 * Draws an ImageView's content clipped to a rounded rectangle covering the whole view. The corner
 * radius is fixed at construction, and the rectangle and path are rebuilt on every draw because
 * the view's size can change between frames.
 */
package io.dcloud.H5007F8C6.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片. An ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();
    /**
     * Reused with clipPath so onDraw does not allocate.
     */
    private final RectF rect = new RectF();
    /**
     * Corner radius in pixels: 5 dp.
     */
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // On a density-3 screen this gives a 15 px corner radius.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle spans the full view, padding included.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Equal x and y radii make each corner a quarter circle.
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
