/*
 * Login screen for one member type. validateInput checks the card number and password, submitLogin
 * sends them to MemberApi, and LoginCallback handles the reply. initData wires the help,
 * forget-password, submit and register buttons; the help and forget-password listeners copy
 * memberType at that point, so setMemberType must be called before initData.
 */
package cn.com.calladex.pchkapps.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.BaseActivity;
import cn.com.calladex.pchkapps.api.MemberApi;

public class LoginFragment extends BaseFragment {

    private Button helpButton;
    private Button forgetPwButton;
    private Button submitButton;
    private Button registerButton;
    private EditText cardNumberField;
    private EditText passwordField;
    /**
     * Sent with each login and passed on to the help and forget-password screens.
     */
    private String memberType;

    final void submitLogin() {
        ((BaseActivity)getActivity()).showLoadingDialog(true);
        MemberApi.login(cardNumberField.getText().toString(),
                passwordField.getText().toString(),
                memberType,
                "2.0.11",
                new LoginCallback(this));
    }

    public void setMemberType(String theMemberType) {
        memberType = theMemberType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    public void onResume() {
        super.onResume();
        ((BaseActivity)getActivity()).setBarTitle(getString(R.string.member_login));
    }

    final Boolean validateInput() {
        // Only emptiness is checked. For example, a filled card number with a blank password shows
        // must_fill, clears the password and returns false.
        if(cardNumberField.getText().length() == 0 || passwordField.getText().length() == 0) {
            showWarning(getString(R.string.must_fill));
            return false;
        }
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.helpButton = (AppCompatButton)findViewById(R.id.help_btn);
        this.forgetPwButton = (AppCompatButton)findViewById(R.id.forgetpw_btn);
        this.submitButton = (AppCompatButton)findViewById(R.id.submit_btn);
        this.registerButton = (AppCompatButton)findViewById(R.id.register_btn);
        this.cardNumberField = (EditText)findViewById(R.id.card_number_field);
        this.passwordField = (EditText)findViewById(R.id.password_field);
    }

    @Override
    public void initData() {
        this.helpButton.setOnClickListener(new HelpButtonListener(this, memberType));
        this.forgetPwButton.setOnClickListener(new ForgetPwButtonListener(this, memberType));
        this.submitButton.setOnClickListener(new LoginSubmitListener(this));
        // Register opens the membership web page rather than an in-app form.
        this.registerButton.setOnClickListener(new MembershipClickListener(this));
    }

    public void showWarning(String message) {
        // Every warning, from local validation or from the server, clears the password so it must
        // be retyped; the card number stays.
        passwordField.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.Warning));
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirm, new LoginWarningDismissListener(this));
        builder.setIcon(R.drawable.cnpc_logo);
        builder.show();
    }
}
