/*
 * Lists the stations for one coupon. init reads the coupon id from the intent, sets a white X
 * navigation icon and back listener, and binds a QtyListAdapter over the stations list to the
 * ListView. It also attaches a QtyRefreshListener to the swipe layout, then shows the loading
 * dialog and calls loadStations. loadStations asks CouponApi for that coupon's stations through a
 * StationCallback bound to this activity.
 */
package cn.com.calladex.pchkapps.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;

import app.util.ItemListAdapter;

import cn.com.calladex.pchkapps.Models.StationModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.api.CouponApi;

import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.ArrayList;

public class QtyListActivity extends BaseActivity {

    /**
     * The adapter is built over this same list instance, so its contents are what the list shows.
     */
    ArrayList<StationModel> stations = new ArrayList<>();
    ItemListAdapter<StationModel> stationAdapter;
    private ListView listView;
    private String couponId;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void init() {

        Bundle bundle = this.getIntent().getExtras();
        this.couponId = bundle.getString("coupon_id");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setBarTitle(this.getString(R.string.ecounpon));
        this.setNavBg(R.color.news_list_item_1);
        Drawable crossDrawable = new MaterialMenuDrawable(this, ContextCompat.getColor(getBaseContext(), R.color.white), MaterialMenuDrawable.Stroke.THIN);
        ((MaterialMenuDrawable) crossDrawable).setIconState(MaterialMenuDrawable.IconState.X);
        this.getActionBarToolbar().setNavigationIcon(crossDrawable);
        this.getActionBarToolbar().setNavigationOnClickListener(new QtyBackClickListener(this));
        this.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        this.stationAdapter = new QtyListAdapter(this, this, this.stations);
        this.listView.setAdapter(this.stationAdapter);

        this.refreshLayout.setOnRefreshListener(new QtyRefreshListener(this));

        // The dialog opens only for this first load. loadStations shows none itself, so later
        // calls to it don't open one.
        this.showLoadingDialog(true);
        this.loadStations();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.listView = (ListView) this.findViewById(R.id.list);
        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refresh_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.trackPage(this.getString(R.string.ecounpon));
    }

    final void loadStations(){
        // Uses the couponId read in init, so init must run before any call.
        CouponApi.fetchCouponStations(this.couponId,new StationCallback(this));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_qty_list;
    }
}
