/*
 * Lists the user's favourite coupons. Coupon IDs saved locally through Sugar ORM are sent to
 * CouponApi, and CouponLoadCallback fills the adapter and the coupons list with the returned
 * coupons. initViews supplies the list and empty-state views that initData and the callback then
 * use.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.calladex.pchkapps.DbModel.FavCoupon;
import cn.com.calladex.pchkapps.Models.CouponModel;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.api.CouponApi;

import app.util.ItemListAdapter;

import com.orm.SugarRecord;

import fw.framework.Ui.FWTextView;

import java.util.ArrayList;
import java.util.List;

public class FavCouponFragment extends BaseFragment {

    private ListView listView;
    /**
     * Shared with CouponLoadCallback, which adds each loaded coupon here and to coupons.
     */
    ItemListAdapter<CouponModel> adapter;
    ArrayList<CouponModel> coupons = new ArrayList<>();
    FWTextView noRecordText;

    private void loadFavCoupons() {
        ((BaseActivity)getActivity()).showLoadingDialog(true);
        // Reads every saved FavCoupon row. With none saved, an empty ID list is still sent, and
        // the callback decides whether to show the no-record text.
        List<FavCoupon> favCoupons = SugarRecord.listAll(FavCoupon.class);

        List<String> favouriteList = new ArrayList<String>();

        for(FavCoupon favCoupon : favCoupons) {
            favouriteList.add(favCoupon.couponID);

        }

        CouponApi.fetchFavoriteCoupons(favouriteList, new CouponLoadCallback(this));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.listView = (ListView)findViewById(R.id.list);
        this.noRecordText = (FWTextView)findViewById(R.id.no_record);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fav_coupon;
    }

    @Override
    public void initData() {
        // Built before the load starts so the callback has an adapter to add to when the response
        // arrives.
        adapter = new CouponAdapter(this,getActivity(), coupons);
        listView.setOnItemClickListener(new CouponClickListener(this));
        listView.setAdapter(adapter);
        this.loadFavCoupons();
    }
}
