/*
 * Base for the account screens. Each subclass names its layout, and onCreateView inflates it. Once
 * the host activity is created, initViews runs before initData, so view lookups are done before
 * data code attaches adapters to them. onCreate fetches an analytics tracker from the application,
 * and onDestroy records destruction in the destroyed flag.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.calladex.pchkapps.FWApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreate, so calling trackScreen before onCreate fails with a NullPointerException.
     */
    protected Tracker tracker;

    /**
     * Becomes true once onDestroy has run and is never reset.
     */
    protected boolean destroyed = false;

    protected void trackScreen(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // 初始化布局内的控件
    public abstract void initViews(Bundle savedInstanceState);

    // 初始化布局内的数据
    public abstract void initData();

    // 获取当前布局ID
    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews runs first because subclasses look up their ListView there, and initData then
        // attaches an adapter to it.
        initViews(savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host application must be an FWApplication, or this cast throws.
        tracker = ((FWApplication) getActivity().getApplication()).getTracker();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }


    protected View findViewById(int id) {
        // Works only after onCreateView has returned a view; before that, getView() is null.
        return this.getView().findViewById(id);
    }

}
