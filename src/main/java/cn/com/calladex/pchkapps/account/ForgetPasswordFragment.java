/*
 * Collects a card number and an email for a password reset. ForgetPwSubmitListener checks the
 * input with validateInput and, if it passes, calls submitForgetPassword, which sends both fields
 * and the card type to MemberApi. ForgetPwCallback reports the outcome through showWarning or
 * through a success dialog that reads emailField. setCardType should be called before submission,
 * since the card type goes out unchanged with the request.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import app.util.EmailValidator;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.api.MemberApi;

public class ForgetPasswordFragment extends BaseFragment {

    private AppCompatEditText cardNumberField;
    /**
     * Package-visible so ForgetPwCallback can put the typed address into the success message.
     */
    AppCompatEditText emailField;
    private AppCompatButton submitButton;
    private String cardType;

    /**
     * Empty fields are checked before the email format, so a blank form shows only the must-fill
     * warning. Each failure shows one dialog and returns false; for example, card "123" with a
     * blank email gives must_fill.
     */
    final Boolean validateInput() {
        if(cardNumberField.getText().length() == 0 || emailField.getText().length() == 0) {
            showWarning(getString(R.string.must_fill));
            return false;
        }
        else if(!EmailValidator.isValidEmail(emailField.getText().toString())) {
            showWarning(getString(R.string.invalid_email));
            return false;
        }
        return true;
    }

    public void setCardType(String theCardType) {
        cardType = theCardType;
    }

    public void onResume() {
        super.onResume();
        ((BaseActivity)getActivity()).setBarTitle(getString(R.string.forget_password));
        trackScreen((getString(R.string.forget_password)));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.cardNumberField = (AppCompatEditText) findViewById(R.id.card_number_field);
        this.emailField = (AppCompatEditText)findViewById(R.id.email_field);
        this.submitButton = (AppCompatButton)findViewById(R.id.submit_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pw;
    }

    @Override
    public void initData() {
        this.submitButton.setOnClickListener(new ForgetPwSubmitListener(this));
    }

    public void submitForgetPassword() {
        ((BaseActivity)getActivity()).showLoadingDialog(true);
        MemberApi.forgetPassword(cardNumberField.getText().toString(), emailField.getText().toString(), cardType, new ForgetPwCallback(this));
    }

    /**
     * Used both by local validation and by ForgetPwCallback for server errors; confirm only closes
     * the dialog.
     */
    public void showWarning(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.Warning));
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirm, new DismissDialogListener(this));
        builder.setIcon(R.drawable.cnpc_logo);
        builder.show();
    }
}
