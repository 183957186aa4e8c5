/*
 * Menu list click handler; it compares the tapped position with MainActivity's selectedMenu to
 * choose between switching screens and reopening the menu panel.
 */
package cn.com.calladex.pchkapps.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Handles taps on the main menu list.
 */
class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;
    MainMenuItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {

        // Choosing a different entry hides the panel and switches menus. Tapping the current entry
        // again anchors the panel at 0.89 and hides the logo instead.
        if(pos!=((MainActivity) mainActivity.getActivity()).selectedMenu){
            // The panel is hidden before selectMenu runs, so the new screen appears with the menu
            // closed.
            mainActivity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            ((MainActivity) mainActivity.getActivity()).selectMenu(pos,view);



        }else{

            // The anchor is set first so that ANCHORED takes 0.89; this is the same sequence
            // BackStackPopRunnable uses.
            mainActivity.slidingLayout.setAnchorPoint(0.89f);
            mainActivity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            mainActivity.hideLogo();

        }


    }
}
