/*
 * Shows the signed-in member's card from the shared FWApplication.member and FWApplication.point
 * state, changing with card_type. The toolbar title and the tracked page name follow the card_type
 * values "discount", "company" and "personal"; any other value leaves both unset. Only discount
 * cards show the points block and a records tab. Other cards get a monthly-invoice tab instead,
 * placed after the favourite-coupons tab. init fills views bound in initView, so initView must run
 * first.
 */
package cn.com.calladex.pchkapps.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.com.calladex.pchkapps.FWApplication;
import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.account.FavCouponFragment;
import cn.com.calladex.pchkapps.account.MonthListFragment;
import cn.com.calladex.pchkapps.account.RecordListFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import fw.framework.Ui.FWTextView;

public class MemberActivity extends BaseActivity{

    private FWTextView cardNumberText;
    private FWTextView nameText;
    private FWTextView expiredDateText;
    private FWTextView pointText;

    private RelativeLayout pointWrapper;

    @Override
    protected void init() {

        // invalidCallback is a static field of BaseActivity, so this replaces the callback for
        // every screen with a LogoutCallback tied to this activity.
        BaseActivity.invalidCallback = new LogoutCallback(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(FWApplication.member.card_type.equals("discount"))
            setBarTitle(getString(R.string.discount_card));
        else if(FWApplication.member.card_type.equals("company"))
            setBarTitle(getString(R.string.company_card));
        else if(FWApplication.member.card_type.equals("personal"))
            setBarTitle(getString(R.string.personal_card));
        setNavBg(R.color.app_orange);
        getActionBarToolbar().setNavigationOnClickListener(new MemberBackClickListener(this));
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Every field is read from FWApplication.member, which must be set before this screen
        // opens.
        cardNumberText.setText(FWApplication.member.card_number);
        // trim drops leading and trailing spaces from the stored name.
        nameText.setText(FWApplication.member.client_name.trim());

        // The points block is shown only for discount cards and removed from the layout otherwise.
        if(FWApplication.member.card_type.equals("discount")) {
            pointWrapper.setVisibility(View.VISIBLE);
            // The expiry date is wrapped in parentheses after the localized label.
            expiredDateText.setText("(" + getString(R.string.expire_date) + " : " + FWApplication.point.expire_date + ")");
            pointText.setText(FWApplication.point.point);
        } else {
            pointWrapper.setVisibility(View.GONE);
        }

        // Tabs appear in the order they are added: coupons first, then records or invoices.
        FragmentPagerItems pages = new FragmentPagerItems(this);

        pages.add(FragmentPagerItem.of(getString(R.string.fav_coupon), FavCouponFragment.class));

        // The second tab depends on the card type: discount cards get records, every other type
        // gets monthly invoices.
        if(FWApplication.member.card_type.equals("discount"))
            pages.add(FragmentPagerItem.of(getString(R.string.transition_record), RecordListFragment.class));
        else
            pages.add(FragmentPagerItem.of(getString(R.string.monthly_invoice), MonthListFragment.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        cardNumberText = (FWTextView) findViewById(R.id.card_number);
        nameText = (FWTextView) findViewById(R.id.name);
        expiredDateText = (FWTextView) findViewById(R.id.expired_date);
        pointText = (FWTextView) findViewById(R.id.current_point);
        pointWrapper = (RelativeLayout) findViewById(R.id.point_wrapper);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting_menu_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_member;
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Uses the same card_type branches as the title, so the tracked name matches the toolbar
        // text, and an unknown type tracks nothing.
        if(FWApplication.member.card_type.equals("discount"))
            trackPage(getString(R.string.discount_card));
        else if(FWApplication.member.card_type.equals("company"))
            trackPage(getString(R.string.company_card));
        else if(FWApplication.member.card_type.equals("personal"))
            trackPage(getString(R.string.personal_card));
    }
}
