/*
 * Shows a help screen for one account type. The help type, set from outside, picks two title
 * strings, then an instruction image URL is requested from MemberApi and InstructionImageCallback
 * draws it into instructionImage. setHelpType must be called before initData runs, because
 * initData reads helpType only once.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.api.MemberApi;

import fw.framework.Ui.FWTextView;

public class AccountHelpFragment extends BaseFragment {

    private FWTextView titleView1;
    private FWTextView titleView2;
    AppCompatImageView instructionImage;
    private String helpType;


    /**
     * Shows the loading dialog, which InstructionImageCallback hides on both success and failure.
     */
    private void loadInstructionImage() {
        ((BaseActivity)getActivity()).showLoadingDialog(true);
        MemberApi.getInstruction(helpType, new InstructionImageCallback(this));
    }

    @Override
    public void initData() {
        // Putting the literal first keeps a null helpType from throwing. A type that matches none
        // of the three branches keeps the layout's own titles but still requests the image.
        if("discount".equals(helpType)) {
            titleView1.setText(getString(R.string.what_is_discount));
            titleView2.setText(getString(R.string.discount_num));
        }

        if("company".equals(helpType)) {
            titleView1.setText(getString(R.string.what_is_company));
            titleView2.setText(getString(R.string.company_num));
        }

        if("personal".equals(helpType)) {
            titleView1.setText(getString(R.string.what_is_personal));
            titleView2.setText(getString(R.string.personal_num));
        }

        this.loadInstructionImage();
    }

    public void onResume() {
        super.onResume();
        ((BaseActivity)getActivity()).setBarTitle(getString(R.string.account_help));
        trackScreen((getString(R.string.account_help)));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleView1 = (FWTextView)findViewById(R.id.title1);
        titleView2 = (FWTextView)findViewById(R.id.title2);
        instructionImage = (AppCompatImageView)findViewById(R.id.instruction_image);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_instruction;
    }

    public void setHelpType(String theHelpType) {
        this.helpType = theHelpType;
    }
}
