/*
 * Static helpers for cards laid out in a RelativeLayout: they shift, shrink or grow margins, copy
 * layout params, and measure a gesture's length and direction. offsetLayoutParams, scrollMargins
 * and moveMargins build a copy with copyLayoutParams, so the params passed in stay unchanged and
 * can be kept as a base. shiftMargins edits the view's own params in place. Every view passed in
 * must carry RelativeLayout.LayoutParams, or the cast throws ClassCastException.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class CardLayoutUtils {

    /**
     * 设置margin：四边的margin都减去offset
     */
    public static void shiftMargins(View view, int offset) {
        // Edits the view's current params object and sets it back, which requests a new layout;
        // e.g. margins of 20 with offset 5 become 15.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin -= offset;
        lp.rightMargin -= offset;
        lp.topMargin -= offset;
        lp.bottomMargin -= offset;
        view.setLayoutParams(lp);
    }

    public static void applyOffset(View view, int topOffset, int sideOffset) {
        RelativeLayout.LayoutParams lp = CardLayoutUtils.offsetLayoutParams(view, topOffset, sideOffset);
        view.setLayoutParams(lp);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean length of the gesture; e.g. (0,0) to (3,4) gives 5.
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static RelativeLayout.LayoutParams offsetLayoutParams(View view, int topOffset, int sideOffset) {
        RelativeLayout.LayoutParams lp = copyLayoutParams((RelativeLayout.LayoutParams) view.getLayoutParams());
        // Adding to left while taking from right moves the card sideways by sideOffset, and the
        // top/bottom pair moves it up by topOffset; e.g. left 10/right 10 with sideOffset 4 become
        // 14/6.
        lp.leftMargin += sideOffset;
        lp.rightMargin -= sideOffset;
        lp.topMargin -= topOffset;
        lp.bottomMargin += topOffset;
        return lp;
    }

    public static RelativeLayout.LayoutParams scrollMargins(View view, RelativeLayout.LayoutParams lp, int pixel) {
        //设置margin
        Log.d("pixel", "onScroll: " + pixel);
        // Starts from the given lp rather than the view's current params, so repeated calls with
        // the same base apply pixel once instead of piling up.
        RelativeLayout.LayoutParams nlp = copyLayoutParams(lp);
        nlp.leftMargin -= pixel;
        nlp.rightMargin -= pixel;
        nlp.topMargin -= pixel;
        nlp.bottomMargin -= pixel;
        Log.d("pixel", "onScroll: " + pixel);
        view.setLayoutParams(nlp);
        return nlp;
    }

    public static RelativeLayout.LayoutParams moveMargins(View view, RelativeLayout.LayoutParams lp, int deltaX, int deltaY) {
        RelativeLayout.LayoutParams nlp = copyLayoutParams(lp);
        // Positive deltaX moves the card right, and positive deltaY moves it up because topMargin
        // shrinks; e.g. top 30/bottom 30 with deltaY 10 become 20/40.
        nlp.leftMargin += deltaX;
        nlp.rightMargin -= deltaX;
        nlp.topMargin -= deltaY;
        nlp.bottomMargin += deltaY;

        view.setLayoutParams(nlp);
        return nlp;
    }

    public static RelativeLayout.LayoutParams copyLayoutParams(RelativeLayout.LayoutParams lp) {
        RelativeLayout.LayoutParams nlp = new RelativeLayout.LayoutParams(lp.width, lp.height);
        nlp.leftMargin = lp.leftMargin;
        nlp.topMargin = lp.topMargin;
        nlp.rightMargin = lp.rightMargin;
        nlp.bottomMargin = lp.bottomMargin;

        // getRules() is indexed by verb, so re-adding each index restores every rule, and zero
        // entries leave those verbs unset.
        int[] rules = lp.getRules();
        for (int i = 0; i < rules.length; i++)
            nlp.addRule(i, rules[i]);
        return nlp;
    }


    /**
     * 方向判断
     * 比如 x坐标增大且y坐标没有增大，返回的就是 1
     */
    public static int directionOf(float downX, float downY, float upX, float upY) {
        // Screen y grows downward, so 0 means the end point is neither right of nor below the
        // start, 1 right and not below, 2 below and not right, 3 right and below; equal points
        // give 0.
        if (upX > downX) {
            if (upY > downY) {
                return 3;
            }
            return 1;
        } else {
            if (upY > downY) {
                return 2;
            }
            return 0;
        }
    }

}
