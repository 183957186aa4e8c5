/*
 * Shows the redemption success screen with a title and message taken from the title and thankyou
 * extras. Both the X navigation icon's listener and the back key lead away from here, the back key
 * by reopening MainActivity.
 */
package cn.com.calladex.pchkapps.activity;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;

import app.util.Logger;

import cn.com.calladex.pchkapps.R;

import com.balysv.materialmenu.MaterialMenuDrawable;

import fw.framework.Ui.FWTextView;

public class ThankYouActivity extends BaseActivity {
    private String titleText;
    private String thankYouText;
    private FWTextView titleView;
    private FWTextView contentView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_thank_you;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    @Override
    protected void init() {

        // The launching intent must carry extras holding title and thankyou.
        Bundle bundle = getIntent().getExtras();
        titleText = bundle.getString("title");
        thankYouText = bundle.getString("thankyou");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBarTitle(getString(R.string.redeem_success));
        setNavBg(R.color.news_list_item_1);

        MaterialMenuDrawable arrowDrawable = new MaterialMenuDrawable(this, ContextCompat.getColor(getBaseContext(), R.color.white), MaterialMenuDrawable.Stroke.THIN);
        arrowDrawable.setIconState(MaterialMenuDrawable.IconState.X);
        getActionBarToolbar().setNavigationIcon(arrowDrawable);
        getActionBarToolbar().setNavigationOnClickListener(new ThankYouHomeClickListener(this));

        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        titleView.setText(titleText);
        contentView.setText(thankYouText);

    }
    @Override
    public void onBackPressed() {
        // Go back to the main screen instead of the redeem page
        Logger.debug("test");
        Intent intent = new Intent(getActivity(), MainActivity.class);

        // When a MainActivity is already in the task, CLEAR_TOP removes every activity above it,
        // this one included. This screen is left through that reset rather than the default
        // finish, because super.onBackPressed is not called.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
