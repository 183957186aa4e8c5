/*
 * Small view utilities for alpha fades, dp-to-pixel conversion and rounded solid-colour
 * backgrounds. setRoundedBackground resolves its colour through the static appContext, which must
 * be assigned first.
 */
package cn.com.calladex.pchkapps.network;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class ViewHelper {

    public static Context appContext;

    public static void fadeView(View view, float from, float to)
    {
        // A zero duration jumps straight to the end alpha.
        animateAlpha(view, from, to, 0);
    }

    public static void animateAlpha(View view, float from, float to, int duration)
    {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        // Keeps the final alpha applied after the animation ends instead of snapping back to the
        // start value.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static float dpToPx(Resources resources, int dp) {
        // Scales by screen density; for example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static void setRoundedBackground(View view, float radius, int colorId) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(ContextCompat.getColor(appContext, colorId));
        // setBackground exists only from API 16, so older devices use the earlier setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(shape);
        } else {
            view.setBackground(shape);
        }
    }
}
