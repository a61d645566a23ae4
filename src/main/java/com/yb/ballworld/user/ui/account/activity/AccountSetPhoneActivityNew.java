/*
 * Lets a signed-in user replace the bound phone number. It shows the current number masked, checks
 * a new number against the chosen area code, sends a verification code after a captcha step and
 * then binds the number on the server. A click on the code button runs sendAuthCode(), whose
 * captcha success callback starts the countdown and calls sendAuthCode(String). A click on submit
 * runs sendUserMobile(), then bindMobile, loadingData and finally sendUserMobileSuccess. The
 * fields mobile and areaNo are shared by these steps, so mobile must be set by a validating method
 * before any callback reads it.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnevio.sports.CaptchaUtils;
import com.belnevio.sports.CodePopupWindow;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.EventTracker;
import com.belnevio.sports.PhoneUtils;
import com.belnevio.sports.SimpleTextWatcher;
import com.belnevio.sports.TextSanitizer;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.UserUpdateEvent;
import com.belnevio.sports.UserLoginUtils;
import com.belnevio.sports.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.UserAreaNo;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.widget.CommonEditText;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.common.widget.SuperTextView;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.ArrayList;

/**
 * 设置手机号
 */
public class AccountSetPhoneActivityNew extends SystemBarActivity {

    private Button btSend;  //发送按钮
    private TextView getAuthCode;   //获取验证码
    private CommonTitleBar commonTitleBar;
    private SuperTextView stvPhone;
    private CommonEditText cetPhoneNumber, cetAuthCode;
    private LinearLayout lyAreaCode;
    private TextView tvAreaCode, tvCountry;
    /**
     * Country name copied from the picker result in onActivityResult and shown in tvCountry.
     */
    private String mCountry;
    /**
     * Created once in initView. Its onSuccess callback sends the code, so the countdown and
     * request start only after verification passes; it is released in onDestroy.
     */
    private CaptchaUtils geeUtils;
    private UserLoginUtils userLoginUtils = new UserLoginUtils();
    private UserHttpApi userHttpApi = new UserHttpApi();

    @Override
    protected void processClick(View v) {
        // Both handled buttons log a click through EventTracker before doing their work.
        if (v.getId() == R.id.getAuthCode) {
            EventTracker.instance.trackClick();
            sendAuthCode();
        } else if (v.getId() == R.id.btSend) {
            EventTracker.instance.trackClick();
            sendUserMobile();
        } else if (v.getId() == R.id.tvCountry) {

        } else if (v.getId() == R.id.tvAreaCode) {

        }
    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        // The space-free value is kept in the shared mobile field, because the captcha success
        // callback in initView sends that field rather than re-reading the input.
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(DeviceUtils.getString(R.string.user_phone_num_length_6_20));
        } else if (mobile.equals(initMobile)) {
            ToastUtils.showShort(DeviceUtils.getString(R.string.user_phone_new_num_same_origin));
        } else {
            String phone=cetPhoneNumber.getText().toString().replace(" ","");
            // Validity depends on areaNo, so the same digits may pass for one area code and fail
            // for another.
            if (PhoneUtils.isValidPhone(areaNo,phone)){
                //开始验证
                if (geeUtils != null) {
                    geeUtils.startVerify();
                } else {
                    //显示倒计时
                    userLoginUtils.startCountdown(getAuthCode, cetPhoneNumber, getResources());
                    sendAuthCode(mobile);
                }
            }else {
                ToastUtils.showShort(getString(R.string.user_phone_number_error));
            }

        }
    }

    /**
     * Switches the code button between an enabled blue look and a disabled grey look, changing the
     * enabled flag and the colours together.
     */
    private void setAuthCodeState(boolean isSend) {
        if (isSend) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(ColorResolver.getColor(this, R.color.colo_67B6FF));
            getAuthCode.setBackground(ColorResolver.getDrawable(mContext, R.drawable.user_verifycode_bg));
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(ColorResolver.getColor(this, R.color.skin_a8a6a3_66ffffff));
            getAuthCode.setBackground(ColorResolver.getDrawable(mContext, R.drawable.user_verifycode_bg2));
        }
    }

    /**
     * The UserInfo travels as a Parcelable under the "info" key, which initData reads back.
     */
    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, AccountSetPhoneActivityNew.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    /**
     * Raw bound number from the intent, kept unmasked so sendAuthCode can compare a new entry
     * against it; it stays null when no UserInfo was passed.
     */
    private String initMobile;

    @Override
    protected void initData() {
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            // Only the displayed copy is sanitised and masked; for example "13812345678" with area
            // "86" is shown as "+86 138****5678".
            String hidePhoneNumber = addHidePhoneNumber(TextSanitizer.sanitize(userInfo.getMobile()));
            String sanitizedAreaNo = TextSanitizer.sanitize(userInfo.getAreaNo());
            if (!TextUtils.isEmpty(sanitizedAreaNo)) {
                // The plus sign is added only when missing, so a stored "+86" is not doubled; an
                // empty area code stays empty and the label then starts with a space.
                if (!sanitizedAreaNo.contains("+")) {
                    sanitizedAreaNo = "+" + sanitizedAreaNo;
                }
            }
            stvPhone.setRightString(sanitizedAreaNo + " " + hidePhoneNumber);
            //原始手机
            initMobile = userInfo.getMobile();
        }
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.btSend);
        getAuthCode = findViewById(R.id.getAuthCode);
        commonTitleBar = findViewById(R.id.commonTitleBar);
        stvPhone = findViewById(R.id.stvPhone);
        cetPhoneNumber = findViewById(R.id.cetPhoneNumber);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        lyAreaCode = findViewById(R.id.lyAreaCode);
        tvAreaCode = findViewById(R.id.tvAreaCode);//区号
        tvCountry = findViewById(R.id.tvCountry);//选择国家


        // Each edit reformats the field and then validates it. The red colour and toast appear
        // only when the prefix matches the area's rules yet the whole number is invalid, so a
        // partly typed number with a non-matching prefix keeps the normal colour.
        cetPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                PhoneUtils.applyPhoneFormat(cetPhoneNumber, charSequence, start, before);
                if(PhoneUtils.isPhonePrefixValid(areaNo,cetPhoneNumber.getText().toString().replaceAll(" ", ""))){
                    if (!PhoneUtils.isValidPhone(areaNo,cetPhoneNumber.getText().toString().replaceAll(" ", ""))){
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        ToastUtils.showShort(DeviceUtils.getString(R.string.user_inputRightNumber));
                    }else {
                        cetPhoneNumber.setTextColor(ColorResolver.getColor(getContext(),R.color.skin_303744_F2F2F2));
                    }
                }else {
                    cetPhoneNumber.setTextColor(ColorResolver.getColor(getContext(),R.color.skin_303744_F2F2F2));
                }
                // Runs after every edit in either field so the submit button follows both inputs.
                enableSureBtn();
            }
        });

        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSureBtn();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The popup's selection listener resets areaNo, the length limit and the typed number
        // together.
        initPopWindow();
        if (geeUtils == null) {
            geeUtils = new CaptchaUtils(this, new CaptchaUtils.Callback() {
                @Override
                public void onSuccess() {
                    userLoginUtils.startCountdown(getAuthCode, cetPhoneNumber, getResources());
                    // Reads the shared mobile field, which sendAuthCode() set before starting
                    // verification; if the request fails, its handler calls resetState on the same
                    // userLoginUtils that started the countdown.
                    sendAuthCode(mobile);
                }

                @Override
                public void onFailed(int code, String message) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_set_phone_new;
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        // Full validation runs when focus leaves the field, catching numbers that never triggered
        // the prefix-based warning while typing; regaining focus restores the normal colour.
        cetPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!PhoneUtils.isValidPhone(areaNo,cetPhoneNumber.getText().toString().replaceAll(" ", ""))){
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        ToastUtils.showToast(AccountSetPhoneActivityNew.this,DeviceUtils.getString(R.string.user_inputRightNumber),3);
                    }
                }else{
                    cetPhoneNumber.setTextColor(ColorResolver.getColor(getContext(),R.color.skin_303744_F2F2F2));
                }
            }
        });

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String titleMessage) {
                switch (action) {
                    // Only the back action closes the screen; every other title bar action is
                    // ignored.
                    case 2: // 返回
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 修改手机号
     */
    private String mobile = "";
    private String code = "";

    private void sendUserMobile() {
        // Fills the shared fields. mobile is read again in sendUserMobileSuccess to update the
        // cached user, so it must hold the number that was bound.
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");//手机号
        code = cetAuthCode.getText().toString().replace(" ", ""); //验证码
        // Checks run in this order: empty number, code format, then number format against areaNo.
        // Only the first failure is shown, and the request is sent only when all three pass.
        if (TextUtils.isEmpty(mobile)) {
            userLoginUtils.showMessage(getLayoutInflater(),
                    DeviceUtils.getString(R.string.user_inputRightNumber), R.mipmap.aw_dc);
        } else if (!PhoneUtils.isValidAuthCode(code)) {
            userLoginUtils.showMessage(
                    getLayoutInflater(), DeviceUtils.getString(R.string.user_error_code), R.mipmap.aw_dc);
        } else if (!PhoneUtils.isValidPhone(areaNo,mobile)){
            userLoginUtils.showMessage(
                    getLayoutInflater(), getString(R.string.user_phone_number_error), R.mipmap.aw_dc);
        }else {
            sendUserMobile(mobile, code);
        }
    }

    public void sendUserMobile(final String mobile, String authCode) {
        // Sends the current areaNo with the number. The isFinishing checks keep the callbacks from
        // acting on a screen that is already closing.
        userHttpApi.bindMobile(mobile, authCode, areaNo, new ApiCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    sendUserMobileFailed(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    // After binding succeeds the profile is fetched again, so the area code saved
                    // locally comes from the server.
                    loadingData();
                }

            }
        });
    }
    /**
     * Starts as "86", matching CODE_DEFAULT, until the user picks another area; it is stored
     * without the plus sign.
     */
    private String areaNo="86";
    public void loadingData() {
        userHttpApi.getUserInfo(new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                sendUserMobileSuccess(data);
            }

            // The number is already bound at this point; a failed profile fetch shows the message,
            // hides the loading dialog and still closes the screen.
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showShort(msg);
                AccountSetPhoneActivityNew.this.hideDialogLoading();
                finish();
            }
        });
    }

    /**
     * Merges the result into the cached UserInfo: the mobile comes from the local field and the
     * area code from the server response, while other cached fields stay as they were. It then
     * posts KEY_UpdateUserInfo for other listeners and closes the screen.
     */
    public void sendUserMobileSuccess(UserInfo data) {
        //验证成功
        showToastMsgShort(getString(R.string.user_setting_user_success));
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setMobile(mobile);
            userInfo.setAreaNo(data.getAreaNo());
            UserManager.setUserInfo(userInfo);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UserUpdateEvent(2, mobile,"","","",""));
        finish();
    }

    /**
     * Shows the server message through the shared UserLoginUtils holder rather than this screen's
     * own userLoginUtils instance.
     */
    public void sendUserMobileFailed(String msg) {
        UserLoginUtils.Holder.getInstance().showMessage(getLayoutInflater(),
                msg,
                R.mipmap.aw_dc);
    }

    /**
     * 手机号中间4位隐藏
     */
    public String addHidePhoneNumber(String phoneNUmber) {
        String number;
        StringBuilder s = new StringBuilder();
        // Input of seven or more characters has indices 3 to 6 replaced, so "1234567" becomes
        // "123****". Shorter, empty or null input is returned unchanged.
        if (!TextUtils.isEmpty(phoneNUmber) && phoneNUmber.length() > 6) {
            int n = 4;
            for (int i = 0; i < phoneNUmber.length(); i++) {
                if (i >= n - 1 && i <= n + 2) {
                    s.append("*");
                } else {
                    s.append(phoneNUmber.charAt(i));
                }
            }
            number = s.toString();
        } else {
            number = phoneNUmber;
        }
        return number;
    }

    private CodePopupWindow codePopupWindow = null;

    private void initPopWindow() {
        codePopupWindow = new CodePopupWindow.Builder(this, new CodePopupWindow.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(UserAreaNo userAreaNo) {
                // The state code is stored as a string without the plus sign. The phone field is
                // cleared because digits typed for the old area may break the new length limit or
                // rules.
                areaNo = userAreaNo.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(userAreaNo.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetPhoneNumber.setText("");
            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.grey_99))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_theme_color))
                .setSubmitText(getString(R.string.dialog_submit))
                .setCancelText(getString(R.string.dialog_cancel))
                .setOutsideCancelable(false)
                .build();
    }


    /**
     * Only checks that both fields are non-empty, leaving format checks to submit; the disabled
     * state is shown at half opacity.
     */
    private void enableSureBtn() {
        String authCode = cetAuthCode.getText().toString();
        String phoneNumber = cetPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(authCode)) {
            btSend.setEnabled(true);
            btSend.setAlpha(1.0f);
        } else {
            btSend.setEnabled(false);
            btSend.setAlpha(0.5f);
        }
    }

    /**
     * Sets the maximum number of characters in the field, counting any spaces in its text. The
     * limit is 12 for "60", 10 for "852" and "855", 13 for "86" and "63", and 22 otherwise.
     * setFilters replaces the field's earlier filters.
     */
    private void constraintPhoneLength(String phoneCode) {
        final int malaysiaLength = 12;
        final int otherLength = 22;
        int maxLength;
        // The codes are final fields set to string literals, which makes them compile-time
        // constants usable as switch labels.
        switch (phoneCode) {
            case CODE_MALA:
                maxLength = malaysiaLength;
                break;
            case CODE_HK:
            case CODE_Cam:
                maxLength = 10;
                break;
            case CODE_PH:
            case CODE_DEFAULT:
                maxLength = 13;
                break;
            default:
                maxLength = otherLength;
                break;
        }
        cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the captcha helper.
        if(geeUtils != null){
            geeUtils.onConfigChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the captcha helper together with the screen.
        if(geeUtils != null){
            geeUtils.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 carries the picked area as the first integer of the AREA_CODE list. Any
        // exception, such as absent data or an empty list, is caught and logged, and the previous
        // area code stays. Unlike the popup path, this one neither changes the length limit nor
        // clears the number.
        if (requestCode == 1001) {
            try {
                ArrayList<Integer> areaCodes = data.getIntegerArrayListExtra(AREA_CODE);
                areaNo=String.valueOf(areaCodes.get(0));
                mCountry=data.getStringExtra(AREA_COUNTRY);
                tvAreaCode.setText("+"+areaNo);
                tvCountry.setText(mCountry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Area codes matched in constraintPhoneLength; each trailing note gives that region's length
     * limit.
     */
    private final String CODE_DEFAULT = "86"; // 国内13
    private final String CODE_PH = "63"; // 菲律宾13
    private final String CODE_Cam = "855"; // 柬埔寨10
    private final String CODE_MALA = "60";// 马来西亚12
    private final String CODE_HK = "852";// 香港10
    /**
     * Extra keys used to read the area picker result in onActivityResult.
     */
    public static String AREA_CODE = "AREA_CODE";
    public static String AREA_COUNTRY = "AREA_COUNTTRY";

    /**
     * 发送验证码
     */
    public void sendAuthCode(String mobile) {
        // Requests a code for the given number and the current areaNo with type "3". On failure, a
        // blank message falls back to the connection-error text, and resetState is called on the
        // userLoginUtils that started the countdown.
        userHttpApi.sendVerifyCode(mobile, areaNo, "3", new ApiCallback<String>(this) {

            @Override
            public void onSuccess(String data) {
                showToastMsgShort(DeviceUtils.getString(R.string.user_verify_code_send_success));
            }

            @Override
            public void onFailed(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    showToastMsgShort(DeviceUtils.getString(R.string.user_net_error_connect_fail));
                } else {
                    showToastMsgShort(msg);
                }
                userLoginUtils.resetState();
            }
        });
    }

}
