/*
 * Keeps MainActivity's selected menu index and toolbar title in step with the fragment now on top
 * of the back stack. It does this by reading the name that selectMenu passed to addToBackStack.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.fragment.app.FragmentManager;

import cn.com.calladex.pchkapps.R;

class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener
{
    final MainActivity activity;
    final FragmentManager fragmentManager;

    BackStackChangeListener(final MainActivity activity, final FragmentManager fragmentManager)
    {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBackStackChanged()
    {
        // The top entry is the last index. Its name is one of the tags selectMenu uses:
        // "IntroMenu", "ProductMenu" or "NewsMenu".
        String tag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        // Uses the same positions as selectMenu: IntroMenu becomes 1, ProductMenu becomes 2, and
        // any other name, such as NewsMenu, becomes 0.
        activity.selectedMenu = tag.equals("IntroMenu") ? 1 : tag.equals("ProductMenu") ? 2 : 0;
        if (tag.equals("IntroMenu"))
        {
            activity.setToolbarShown(false);
            activity.setBarTitle(activity.getString(R.string.main_menu_item_2));
        } else if (tag.equals("ProductMenu"))
        {
            activity.setToolbarShown(false);
            activity.setBarTitle(activity.getString(R.string.main_menu_item_3));
        }
        else
            activity.setToolbarShown(true);
    }
}
