/*
 * Signs in with the typed account and password through PassportApi.login. On success the screen
 * sets RESULT_OK and closes, so the opener learns the outcome. On failure it stays open and shows
 * the backend's message in a toast.
 */
package com.yb.ballworld.user.ui.login;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.belnevio.sports.PassportApi;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.ToastUtils;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.user.R;

/**
 * Route /USER/LoginRegisterActivity: signs in with an account (mobile number) and password, then
 * closes with RESULT_OK; a refused sign-in shows the backend's message.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_login_title);
        setContentView(R.layout.activity_user_login);
        EditText account = findViewById(R.id.et_account);
        EditText password = findViewById(R.id.et_password);
        // The account is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        findViewById(R.id.btn_login).setOnClickListener(v -> new PassportApi().login("",
                account.getText().toString().trim(), password.getText().toString(), new ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public boolean isActive() {
                        // Reports false once the screen is finishing or destroyed, so the callback
                        // can tell that the screen is gone.
                        return !isFinishing() && !isDestroyed();
                    }
                }));
    }
}
