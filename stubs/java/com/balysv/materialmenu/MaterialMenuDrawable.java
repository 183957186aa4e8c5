// Stand-in for material-menu (balysv): MaterialMenuDrawable, without the animation.
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A 24 dp menu icon drawn as plain lines in one colour: burger, arrow, X or check.
 * animateIconState switches at once.
 */
public class MaterialMenuDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private IconState iconState = IconState.BURGER;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke.strokeWidth * density);
    }

    public void setIconState(IconState iconState) {
        this.iconState = iconState;
        invalidateSelf();
    }

    public void animateIconState(IconState iconState) {
        // The library morphs the lines over an animation; here no animator runs and no in-between
        // frame is drawn.
        setIconState(iconState);
    }

    @Override
    public void draw(Canvas canvas) {
        float left = getBounds().left;
        float top = getBounds().top;
        float w = getBounds().width();
        float h = getBounds().height();
        switch (iconState) {
            case BURGER:
                canvas.drawLine(left + w * 0.2f, top + h * 0.3f, left + w * 0.8f, top + h * 0.3f, paint);
                canvas.drawLine(left + w * 0.2f, top + h * 0.5f, left + w * 0.8f, top + h * 0.5f, paint);
                canvas.drawLine(left + w * 0.2f, top + h * 0.7f, left + w * 0.8f, top + h * 0.7f, paint);
                break;
            case ARROW:
                canvas.drawLine(left + w * 0.2f, top + h * 0.5f, left + w * 0.8f, top + h * 0.5f, paint);
                canvas.drawLine(left + w * 0.2f, top + h * 0.5f, left + w * 0.45f, top + h * 0.25f, paint);
                canvas.drawLine(left + w * 0.2f, top + h * 0.5f, left + w * 0.45f, top + h * 0.75f, paint);
                break;
            case X:
                canvas.drawLine(left + w * 0.25f, top + h * 0.25f, left + w * 0.75f, top + h * 0.75f, paint);
                canvas.drawLine(left + w * 0.75f, top + h * 0.25f, left + w * 0.25f, top + h * 0.75f, paint);
                break;
            case CHECK:
                canvas.drawLine(left + w * 0.2f, top + h * 0.5f, left + w * 0.4f, top + h * 0.7f, paint);
                canvas.drawLine(left + w * 0.4f, top + h * 0.7f, left + w * 0.8f, top + h * 0.3f, paint);
                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    public enum IconState {
        BURGER, ARROW, X, CHECK
    }

    /**
     * Line width in dp.
     */
    public enum Stroke {
        REGULAR(3), THIN(2), EXTRA_THIN(1);

        private final int strokeWidth;

        Stroke(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }
}
