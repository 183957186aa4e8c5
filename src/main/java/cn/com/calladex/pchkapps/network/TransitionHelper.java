package cn.com.calladex.pchkapps.network;

import android.app.Activity;
import androidx.core.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {

    /**
     * Collects the transition pairs of the system bars, followed by the given pairs, for a shared element transition.
     * @param callingActivity The calling Activity.
     * @param includeStatusBar status bar included
     * @param mergePairs Additional pairs appended after the system bar pairs.
     */
    public static Pair<View, String>[] getSystemBarTransitionPairs(final Activity callingActivity,
                                                                   final boolean includeStatusBar,
                                                                   final Pair ... mergePairs) {

        final View decor = callingActivity.getWindow().getDecorView();

        // The status bar is left out when not requested or when the decor has no such view.
        final View statusBar       = includeStatusBar ? decor.findViewById(android.R.id.statusBarBackground) : null;
        final View navigationBar   = decor.findViewById(android.R.id.navigationBarBackground);


        List<Pair> allPairs = new ArrayList<>(3);
        addViewPair(statusBar, allPairs);
        addViewPair(navigationBar, allPairs);

        // A lone null argument arrives as a one-element array holding null; skipping it keeps null
        // pairs out.
        if (mergePairs != null && (mergePairs.length != 1 || mergePairs[0] != null)) {
            allPairs.addAll(Arrays.asList(mergePairs));
        }

        return allPairs.toArray(new Pair[allPairs.size()]);
    }

    private static void addViewPair(final View view, final List<Pair> pairs) {
        if (view == null) return;

        // Pairs each bar with its own transition name, which the target activity must share.
        pairs.add(new Pair<>(view, view.getTransitionName()));
    }

}
