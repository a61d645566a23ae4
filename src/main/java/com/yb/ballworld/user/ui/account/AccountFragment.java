/*
 * Drives the account tab: it shows the signed-in user's name, avatar, integral, wallet balance,
 * wealth and member level, follow and fan counts and an unread-message badge, or a guest state
 * when no user is cached. initData, and reloadData on each lazy resume, fire independent requests
 * whose callbacks write straight into views. setUserData redraws the header from UserManager's
 * cached UserInfo, and login, logout, profile-update and skin-change events from LiveEventBus run
 * it again. Most click handlers open a screen only after a login check and send guests to the
 * login page instead. Changing the avatar runs camera or album, then crop, then upload, then a
 * profile update; onActivityResult chains these steps by request codes 2000, 2001 and 2002, and
 * imgFile and strImage carry the paths between them.
 */
package com.yb.ballworld.user.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belnevio.sports.AnchorApplyProvider;
import com.belnevio.sports.ChatUrlCallback;
import com.belnevio.sports.FileUriHelper;
import com.belnevio.sports.FontHelper;
import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.ListDialog;
import com.belnevio.sports.LogoutEvent;
import com.belnevio.sports.MemberLevelInfo;
import com.belnevio.sports.NetworkUtils;
import com.belnevio.sports.OnItemClickListener;
import com.belnevio.sports.OnlineServiceHelper;
import com.belnevio.sports.PhotoPicker;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.SafeClickListener;
import com.belnevio.sports.SpHelper;
import com.belnevio.sports.StringUtils;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.UploadResult;
import com.belnevio.sports.UserUpdateEvent;
import com.belnevio.sports.ApiResult;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.RouteNavigator;
import com.belnevio.sports.UserManager;
import com.belnevio.sports.ViewUtils;
import com.belnevio.sports.WalletAmount;
import com.belnevio.sports.WalletHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.event.PhotoCameraUserIconBean;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.baselib.widget.ScrollListenerView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.information.data.PersonalInfo;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.data.UserHttpApi;
import com.yb.ballworld.user.ui.account.activity.AccountSettingActivity;
import com.yb.ballworld.user.ui.account.activity.ActiveCenterListActivity;
import com.yb.ballworld.user.ui.account.activity.AlterUserIconActivity;
import com.yb.ballworld.user.ui.account.activity.OnlineServiceActivity;
import com.yb.ballworld.user.ui.account.activity.PersonalHomepageActivity;
import com.yb.ballworld.user.ui.account.activity.PersonalizedPushActivity;
import com.yb.ballworld.user.ui.account.activity.RechargeConsumptionActivity;
import com.yb.ballworld.user.ui.account.activity.UserAttentionActivity;
import com.yb.ballworld.user.ui.account.activity.UserFeedbackActivity;
import com.yb.ballworld.user.ui.account.activity.UserMyMaterialActivity;
import com.yb.ballworld.user.ui.account.activity.UserMyMessageActivity;
import com.yb.ballworld.user.ui.account.activity.UserMyPublishActivity;
import com.yb.ballworld.user.ui.account.activity.UserWealthActivity;
import com.yb.ballworld.user.ui.account.activity.WalletActivity;
import com.yb.ballworld.user.ui.account.dialog.ChangeSkinDialog;
import com.yb.ballworld.user.ui.login.UserLoginActivity;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的
 */
@Route(path = "/USER/AccountFragment")
public class AccountFragment extends BaseFragment {
    /**
     * Event-bus key for a logout-related signal. bindEvent listens on this value with "SUB"
     * appended and redraws the header from the cached user whenever it fires.
     */
    private static final String KEY_LOGOUT_CODE_9530 = "KEY_LOGOUT_CODE_9530__";
    /**
     * Event-bus key. Any post on it makes the fragment fetch the wallet balance again through
     * getCurrentAmount.
     */
    private static final String KEY_WALLET_COUNT = "KEY_WALLET_COUNT";
    /**
     * Text pairs as the setters use them: setWalletText writes tvIntegralType and
     * tvIntegralNumber, while setIntegralText writes tvWalletType and tvWallet.
     */
    private TextView tvIntegralType, tvWalletType, tvWallet;
    private TextView tvIntegralNumber;
    private ImageView ivWealth;
    private RelativeLayout rl_to_member;
    private ImageView ivUserHeader;
    private TextView tvUsername;
    private TextView tvDesc;
    private TextView tv_follow_num,tv_fan_num,tv_fan_tititle;
    private View viewHasMes01;
    /**
     * One API client per fragment instance, shared by every network call in this class.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * The wallet figure handed to WalletActivity. setUserData sets its value to the cached balance
     * times 100, and the amountData observer replaces the whole object with the server's
     * WalletAmount.
     */
    private WalletAmount amount = new WalletAmount();
    /**
     * Created in initView and observed in bindEvent, so initView has to run before bindEvent
     * registers its observer. getCurrentAmount posts into it.
     */
    public MutableLiveData<ApiResult<WalletAmount>> amountData = null;
    private ImageView ivSetting;
    private ImageView mLevel_member;
    /**
     * Supplies the member level through mem_level_info_result. Each getMemberLevelInfo call ends
     * in the observer registered in bindEvent.
     */
    private MemberVM mViewModel;
    /**
     * Looked up through ARouter in initView and may remain null, so every use below is guarded.
     */
    private AnchorApplyProvider anchorApplyProvider;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * Current user id. It is -1 after setUserData finds no cached user, the server uid otherwise,
     * and 0 before setUserData first runs. requestFindUnReadMes treats any value <= 0 as logged
     * out.
     */
    private long uid;
    private ImageView iv_changeskin;
    private View tvRechargeHint;
    private TextView tv_message_num;
    /**
     * Path returned by cropImage. photoBack reads it back when the crop result (request 2002)
     * arrives.
     */
    private String strImage = "";
    private ListDialog dialog = null;
    /**
     * Camera output file. openCamera creates it, the camera result (2000) reads it, and photoBack
     * reassigns it to the cropped file before uploading.
     */
    private File imgFile = null;
    /**
     * Only used when cast to int and passed to setWindowStatusColor on every resume.
     */
    private double statusColor = 0;

    /**
     * Mirrors OnlineServiceHelper.isRechargeEnabled(), refreshed by setRechargeVisible in initView
     * and onResume. The wallet-entry clicks open WalletActivity only while it is true.
     */
    private boolean isShowRechargeEntrance = true;
    /**
     * Created on the first tap on the skin icon and reused for later taps.
     */
    private ChangeSkinDialog changeSKinDialog;
    private ScrollListenerView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_account1;
    }

    @Override
    protected void initView() {
        mViewModel = getViewModel(MemberVM.class);
        tvRechargeHint = findViewById(R.id.btn_recharge);
        // Called right after tvRechargeHint is assigned, so the recharge button starts with the
        // right visibility before any resume.
        setRechargeVisible();
        ivSetting = findView(R.id.iv_setting);
        mLevel_member = findView(R.id.level);
        amountData = new MutableLiveData<>();
        tvIntegralType = findView(R.id.tv_integral_type);
        tvWalletType = findView(R.id.tv_wallet_type);
        tvWallet = findView(R.id.tv_wallet);
        // Number typeface plus a "0.0" placeholder until setUserData or a wallet result writes the
        // real value; tvIntegralNumber below is handled the same way.
        tvWallet.setTypeface(FontHelper.getNumberTypeface());
        tvWallet.setText("0.0");
        iv_changeskin = findView(R.id.iv_changeskin);
        scrollView = findView(R.id.scroll_account_fragment);
        tvIntegralNumber = findView(R.id.tv_user_integral);
        rl_to_member = findView(R.id.rl_to_member);
        tvIntegralNumber.setTypeface(FontHelper.getNumberTypeface());
        tvIntegralNumber.setText("0.0");
        ivWealth = findView(R.id.iv_user_wealth);
        ivUserHeader = findView(R.id.ivUserHeader);
        tvUsername = findView(R.id.tvUsername);
        // Bold is faked through the paint, so the name looks bold without a bold font resource.
        tvUsername.getPaint().setFakeBoldText(true);
        tvDesc = findView(R.id.tvDesc);
        viewHasMes01 = findView(R.id.viewHasMes01);
        iv_changeskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built lazily and then reused, so repeated taps show the same
                // instance.
                if (changeSKinDialog == null) {
                    changeSKinDialog = new ChangeSkinDialog();
                }
                changeSKinDialog.show(getFragmentManager(), "");
            }
        });
        // ARouter resolves the provider by route path. When nothing answers the route the result
        // is null, and the init and every later use are skipped.
        anchorApplyProvider = (AnchorApplyProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorApplyProvider != null) {
            anchorApplyProvider.init(this);
        }
        tv_follow_num = findViewById(R.id.tv_follow_num);
        tv_fan_num = findViewById(R.id.tv_fan_num);
        tv_fan_tititle = findViewById(R.id.tv_fan_tititle);
        // Fan count starts at "0" until getFollowAndFanNum returns.
        tv_fan_num.setText("0");
        tv_message_num = findViewById(R.id.tv_message_num);

        // Hidden from the start; its click handler in bindEvent can only run if something makes it
        // visible again.
        findView(R.id.tv_my_material).setVisibility(View.GONE);
    }

    /**
     * Reads a boolean preference that defaults to false. INVISIBLE rather than GONE keeps the
     * count's space, so the layout does not shift when the flag changes.
     */
    private void checkFanNum() {
        boolean anchorFansCountShow = SpHelper.getBoolean("anchor_fans_count_show",false);
        tv_fan_num.setVisibility(anchorFansCountShow ? View.VISIBLE : View.INVISIBLE);
        tv_fan_tititle.setVisibility(anchorFansCountShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // setUserData runs first so uid is already set when requestFindUnReadMes checks it. The
        // calls after it are independent requests, and each callback updates its own views.
        setUserData(true);
        getUserWealth();
        getUserAnchor();
        getBannerAdversing();
        getFollowAndFanNum();
        requestFindUnReadMes();
        mViewModel.getMemberLevelInfo();
    }

    //调用主播接口。
    private void getUserAnchor() {
        // Registered again on every getUserAnchor call, which runs from initData, the login event
        // and every reloadData, when the provider was found.
        if (anchorApplyProvider != null) {
            anchorApplyProvider.addApplyStatusCallback(new AnchorApplyProvider.ApplyCallback() {
                @Override
                public void onApplyStatus(boolean userLogin) {
                    // Any status callback hides the apply entry, whatever value userLogin carries.
                    findView(R.id.tv_apply).setVisibility(View.GONE);
                }
            });
        }
        // The result is only cached in UserManager; nothing in this class redraws from it
        // directly.
        userHttpApi.getUserAnchor(new ApiCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor anchor) {
                //保存主播信息
                UserManager.setUserAnchor(anchor);
            }

            @Override
            public void onFailed(int code, String msg) {
                //不管
            }
        });
    }
    private void getEchatUrl() {
        // Both failure and a blank URL fall back to the in-app OnlineServiceActivity. A non-blank
        // URL opens in WebActivity titled with the online-service string.
        OnlineServiceHelper.instance.fetchEchatUrl(new ChatUrlCallback() {
            @Override
            public void onFailed(@Nullable Integer code, @Nullable String msg) {
                OnlineServiceActivity.start(getContext());
            }

            @Override
            public void onSuccess(@Nullable String url) {
                if (!StringUtils.isBlank(url)) {
                    WebActivity.start(getContext(), url, DeviceUtils.getString(R.string.user_online_service), true, false, 1);
                } else {
                    OnlineServiceActivity.start(getContext());
                }
            }
        });
    }
    private void getUserWealth() {
        // Guests skip the request, and ivWealth keeps whatever visibility setUserData gave it
        // (GONE for guests).
        if (!UserManager.isLogin()) return;
        userHttpApi.getUserWealth(new ApiCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth wealth) {
                if (wealth != null) {
                    UserManager.setUserWealth(wealth); //保存财富等级
                    // The icon shows only when all three hold. For example, level 3 with an image
                    // URL while logged in shows it, while level 0 or an empty URL falls through to
                    // GONE. Login is checked again because the user can log out while the request
                    // is pending.
                    if (wealth.getWealthLevel() != 0
                            && !TextUtils.isEmpty(wealth.getWealthLevelImg())
                            && UserManager.isLogin()) {
                        ivWealth.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), wealth.getWealthLevelImg(), ivWealth);
                        return;
                    }
                }
                ivWealth.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure, falls back to the wealth cached by an earlier success and shows its
                // image only while still logged in. Unlike onSuccess, this branch does not check
                // the level or the URL.
                UserWealth wealth = UserManager.getUserWealth();
                if (wealth != null) {
                    if (UserManager.isLogin()) {
                        ivWealth.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), wealth.getWealthLevelImg(), ivWealth);
                    } else {
                        ivWealth.setVisibility(View.GONE);
                    }
                } else {
                    ivWealth.setVisibility(View.GONE);
                }
            }
        });
    }
    private void getFollowAndFanNum() {
        // The request is sent with UserManager.getUserId() even for guests. On success, the counts
        // are shown only while a UserInfo is cached; otherwise both read "0".
        userHttpApi.getPersonalInfo(String.valueOf(UserManager.getUserId()), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                if (UserManager.getUserInfo() != null) {
                    tv_fan_num.setText(String.valueOf(info.getFansCount()));
                    tv_follow_num.setText(String.valueOf(info.getFocusCount()));
                } else {
                    tv_fan_num.setText("0");
                    tv_follow_num.setText("0");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                tv_fan_num.setText("0");
                tv_follow_num.setText("0");
            }
        });
    }

    private void getBannerAdversing() {
        Map<String, String> map = new HashMap<>();
        // The query fixes the client and banner position values. Only the first returned item is
        // used, drawn with Glide's RoundedCorners at a 24-pixel radius.
        map.put("client", "APP/H5");
        map.put("position", "26");

        userHttpApi.getBannerAds(map, new ResultCallback<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                if (null != list && list.size() > 0) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
                    ImageLoader.loadWithOptions(getContext(), list.get(0).getImgUrl(), (ImageView) findViewById(R.id.tv_adviser), 0, options, true);
                    findViewById(R.id.tv_adviser).setOnClickListener(v -> onBannerClick(v));

                    findViewById(R.id.tv_adviser).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 查询未读信息 组装至个人中心
     */
    private void requestFindUnReadMes() {
        // Returns early if initView has not yet bound the badge view.
        if (viewHasMes01 == null) {
            return;
        }
        // Guests and the pre-setUserData state (uid 0 or -1) zero the count and hide the badge
        // without a network call.
        if (uid <= 0) {
            tv_message_num.setText("0");
            ViewUtils.setVisibility(viewHasMes01, View.GONE);
            return;
        }

        userHttpApi.getUnreadMessageCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // Example: a count of 3 writes "3" and shows the badge; a count of 0 writes "0"
                // and hides it.
                tv_message_num.setText(count + "");
                viewHasMes01.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                tv_message_num.setText("0");
                viewHasMes01.setVisibility(View.GONE);
            }
        });
    }

    private void onBannerClick(View view) {

    }

    @Override
    protected void bindEvent() {

        //会员中心（等级）
        mLevel_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                RouteNavigator.navigate(getActivity(), "/USER/MyMemberActivity");
            }
        });
        // Levels 0 to 8 each pick their own drawable, and the default covers any other value. For
        // example, 12 or -1 both show member_9_mem_level. Exceptions, such as from a missing data
        // object, are caught, so a bad result leaves the icon as it was.
        mViewModel.mem_level_info_result.observe(this, new Observer<ApiResult<MemberLevelInfo>>() {
            @Override
            public void onChanged(ApiResult<MemberLevelInfo> apiResult) {
                try {
                    if (apiResult != null && apiResult.isSuccess()) {
                        // Visible only on a successful result. A failed result leaves visibility
                        // unchanged, and only the logout handler hides it.
                        mLevel_member.setVisibility(View.VISIBLE);
                        switch (apiResult.getData().getLevel()) {
                            case 0:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_0_mem_level);
                                break;
                            case 1:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_1_mem_level);
                                break;
                            case 2:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_2_mem_level);
                                break;
                            case 3:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_3_mem_level);
                                break;
                            case 4:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_4_mem_level);
                                break;
                            case 5:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_5_mem_level);
                                break;
                            case 6:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_6_mem_level);
                                break;
                            case 7:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_7_mem_level);
                                break;
                            case 8:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_8_mem_level);
                                break;
                            default:
                                ((ImageView) findView(R.id.level)).setImageResource(R.drawable.member_9_mem_level);
                                break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //换肤监听
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, s -> {
            // A skin change redraws the whole header, including a fresh avatar load.
            setUserData(true);

        });

        //点击财富等级
        ivWealth.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), UserWealthActivity.class);
                startActivity(intent);
            }
        });
        //点击昵称进入个人主页
        tvUsername.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // Opens the homepage for the uid stored by the last setUserData call.
                PersonalHomepageActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        //点击头像进入个人主页
        ivUserHeader.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                PersonalHomepageActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        //设置
        ivSetting.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent();
                // Settings is the one header entry that opens without a login check.
                intent.setClass(mContext, AccountSettingActivity.class);
                startActivity(intent);
            }
        });

        //个人主页
        findView(R.id.rl_me).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                PersonalHomepageActivity.startActivity(getActivity(), String.valueOf(uid));
            }
        });
        //关注人数
        tv_follow_num.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // The follow view passes 1 as the first argument and the fan view passes 2, each
                // with the current user id as a string.
                UserAttentionActivity.goActivity(mContext, 1, 0, String.valueOf(UserManager.getUserId()));
            }
        });
        //关注
        findViewById(R.id.tv_follow_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title only forwards to the number view, so the login check and destination
                // live in a single listener.
                tv_follow_num.performClick();
            }
        });
        //粉丝人数
        tv_fan_num.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                UserAttentionActivity.goActivity(mContext, 2, 0, String.valueOf(UserManager.getUserId()));
            }
        });
        //粉丝
        findViewById(R.id.tv_fan_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_fan_num.performClick();
            }
        });
        //主播订单
        findView(R.id.tv_my_order).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // Opens the anchor order list through ARouter with showType 1.
                ARouter.getInstance().build("/LIVE/MyAnchorListActivity").
                        withInt("showType",1).
                        navigation();
            }
        });
        //开放直播
        findView(R.id.tv_apply).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // If the provider could not be resolved, a logged-in tap does nothing.
                if (anchorApplyProvider != null) {
                    anchorApplyProvider.startApply(getViewLifecycleOwner());
                }


            }
        });

        //我的素材
        findView(R.id.tv_my_material).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, UserMyMaterialActivity.class);
                // Passes uid as a long extra under "user_id".
                intent.putExtra("user_id", uid);
                startActivity(intent);
            }
        });
        //消息跳转
        tv_message_num.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // Marks messages read before opening the message list. The badge is cleared only
                // when that request succeeds, independently of the navigation.
                updateMessageRead();
                Intent intent = new Intent();
                intent.setClass(mContext, UserMyMessageActivity.class);
                startActivity(intent);
            }
        });
        //消息
        findViewById(R.id.tv_message_tititle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findView(R.id.tv_message_num).performClick();
            }
        });
        //财富等级
        findView(R.id.tv_wealth_level).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), UserWealthActivity.class);
                startActivity(intent);
            }
        });
        //我的发表
        findView(R.id.tv_my_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), UserMyPublishActivity.class);
                startActivity(intent);
            }
        });
        //会员中心
        findView(R.id.rl_to_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                RouteNavigator.navigate(getActivity(), "/USER/MyMemberActivity");
            }
        });
        //充值消费
        findView(R.id.tv_recharge_consumption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                RechargeConsumptionActivity.goActivity(getActivity(), false, 0);
            }
        });
        //积分
        findView(R.id.tv_user_integral).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                if (!OnlineServiceHelper.instance.isRechargeEnabled()) return;
                if (isShowRechargeEntrance) {
                    // A null amount falls back to 0 for the figure passed to WalletActivity.
                    WalletActivity.start(getActivity(), uid, amount == null ? 0 : amount.value);
                }
            }
        });
        //钱包
        findView(R.id.tv_wallet).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // Wallet navigation is delegated to WalletHelper after the login check.
                WalletHelper.openWallet(getActivity());
            }
        });
        //点击活动中心
        findView(R.id.tv_activity_center).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ActiveCenterListActivity.class);
                startActivity(intent);
            }
        });
        //点击个性推送
        findView(R.id.tv_my_private_message).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Personalized push settings open without a login check.
                PersonalizedPushActivity.start(mContext);
            }
        });
        //铁喇叭历史跳转
        findView(R.id.tv_loudspeaker_hostory).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                ARouter.getInstance().build("/LIVE/TheHornActivity").navigation(getActivity());
            }
        });
        //常见问题
        findView(R.id.tv_common_problem).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                UserFeedbackActivity.toActivity(getActivity(), 1);
            }
        });
        //在线客服
        findView(R.id.tv_online_customer).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                getEchatUrl();
            }
        });
        //我的收藏
        findView(R.id.tv_my_collect).setOnClickListener(v -> {
            if (!UserManager.isLogin()) {
                // Unlike toLogin, these two entries open the login route through ARouter with
                // request code 3000.
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                return;
            }
            // Both entries open the same list route with the current user id; collection passes
            // type 1 and browse history passes type 2.
            ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 1).withLong("userId", UserManager.getUserId()).navigation(getActivity());
        });
        //浏览历史
        findView(R.id.tv_my_browse_histroy).setOnClickListener(v -> {
            if (!UserManager.isLogin()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                return;
            }
            ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 2).withLong("userId", UserManager.getUserId()).navigation(getActivity());
        });

        //登录或注册通知
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            // After a login or registration event, wealth, anchor state and member level are
            // refetched, and the header is redrawn with a fresh avatar load.
            getUserWealth();
            getUserAnchor();
            mViewModel.getMemberLevelInfo();
            setUserData(true);
        });
        LiveEventBus.get("KEY_UpdateUserInfo", UserUpdateEvent.class).observe(this, userUpdateEvent -> {
            // Also fired by updateUserInfo in this class, so a new avatar gets redrawn through
            // here as well.
            setUserData(true);
        });
        //退出登录
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, o -> {
            // Cached wealth and anchor are cleared first so no later read shows the previous
            // user's values. setUserData then redraws from whatever UserInfo UserManager now
            // holds.
            UserManager.setUserWealth(null);
            UserManager.setUserAnchor(null);
            setUserData(true);
            mLevel_member.setVisibility(View.GONE);

        });

        // Android keeps one click listener per view, so this one replaces the listener set on
        // tv_user_integral earlier in this method. It gates on isShowRechargeEntrance, which
        // setRechargeVisible keeps equal to isRechargeEnabled().
        findView(R.id.tv_user_integral).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                if (isShowRechargeEntrance) {
                    WalletActivity.start(getActivity(), uid, amount == null ? 0 : amount.value);
                }
            }
        });

        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The recharge flag is checked before login, so when recharge is off a guest's tap
                // does nothing rather than opening the login page.
                if (!OnlineServiceHelper.instance.isRechargeEnabled()) return;

                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                if (isShowRechargeEntrance) {
                    WalletActivity.start(getActivity(), uid, amount == null ? 0 : amount.value);
                }
            }
        });

        findView(R.id.view_ball_ticket).setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    toLogin();
                    return;
                }
                // Casts mContext to Activity, so the host context has to be an Activity.
                ARouter.getInstance().build("/BASE/MissionDetailsActivity").navigation((Activity) mContext);
            }
        });

        amountData.observe(this, new Observer<ApiResult<WalletAmount>>() {
            @Override
            public void onChanged(ApiResult<WalletAmount> walletAmountApiResult) {
                try {
                    // Only a result whose isSuccess() reports true replaces amount and the shown
                    // balance. Exceptions, such as from a null payload, are caught and the
                    // previous values stay.
                    if (walletAmountApiResult.isSuccess()) {
                        amount = walletAmountApiResult.getData();
                        setWalletText(StringUtils.formatNumber(String.valueOf(amount.getBalance())));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get(KEY_LOGOUT_CODE_9530 + "SUB", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setUserData(true);
            }
        });
        LiveEventBus.get(KEY_WALLET_COUNT, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any post on this key, whatever its string, triggers a fresh balance request.
                getCurrentAmount();
            }
        });

    }

    @Override
    protected void processClick(View source) {

    }

    public void getCurrentAmount() {
        // The callback is tied to the fragment itself rather than to getViewLifecycleOwner() as in
        // the profile calls.
        userHttpApi.getAmount(new ApiCallback<WalletAmount>(this) {
            @Override
            public void onSuccess(WalletAmount amount) {
                // Wraps the response in an ApiResult so it reaches the same observer path as any
                // other wallet update. A null response is ignored, and a failure leaves the
                // previous balance on screen.
                if (amount != null) {
                    ApiResult<WalletAmount> result = new ApiResult<>();
                    result.setData(amount);
                    amountData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public boolean enableLazyData() {
        // With lazy data on, BaseFragment decides when loadOnResume runs, and onResume below only
        // redraws once isLazyLoadFinish() reports true.
        return true;
    }

    @Override
    protected void loadOnResume() {
        // reloadData refreshes the profile and every counter, then the member level is requested
        // again.
        reloadData();
        mViewModel.getMemberLevelInfo();
    }



    private void reloadData(){
        UserInfo info = UserManager.getUserInfo();
        // Guests and missing cached users get the guest state with no network call; the false flag
        // has no effect in that branch.
        if (!UserManager.isLogin() || info == null) {
            setUserData(false);
            return;
        }
        //登录了，拉取用户最新信息
        userHttpApi.getUserInfo(info.getUid(), new ApiCallback<UserInfo>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserInfo info) {
                try {
                    UserManager.setUserInfo(info);
                    if (isActive()) {
                        setUserData(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        //拉取用户等级
        getUserWealth();
        getUserAnchor();
        getFollowAndFanNum();
        mViewModel.getMemberLevelInfo();
        requestFindUnReadMes();
    }

    /**
     * iconFresh only matters in the logged-in branch, where true reloads the avatar from
     * info.getImg(). Both branches rewrite the name, description, integral and wallet text and the
     * amount value.
     */
    private void setUserData(boolean iconFresh) {
        UserInfo info = UserManager.getUserInfo();
        if (info == null) {
            // Guest reset: uid -1 makes requestFindUnReadMes skip its request, amount drops to 0,
            // counts read "0", and the wealth, member and message badges hide.
            uid = -1;
            setIntegralText("0.00");
            setWalletText("0.00");

            amount.setValue(0);

            ivWealth.setVisibility(View.GONE);
            mLevel_member.setVisibility(View.GONE);
            tvUsername.setText(DeviceUtils.getString(R.string.user_login_or_register));
            tvDesc.setText(DeviceUtils.getString(R.string.user_login_check_more));
            tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            ivUserHeader.setImageResource(R.drawable.ic_user_default);
            tv_fan_num.setText("0");
            tv_follow_num.setText("0");
            tv_message_num.setText("0");
            viewHasMes01.setVisibility(View.GONE);
        } else {
            uid = info.getUid();
            tvUsername.setText(info.getNickName());
            tvDesc.setText("个人主页>");
            if(iconFresh) {
                ImageLoader.loadHeader(getContext(), info.getImg(), ivUserHeader, R.drawable.ic_user_default);
            }

            // Both figures pass through StringUtils.formatNumber before the unit split in the two
            // text setters.
            setIntegralText(StringUtils.formatNumber(String.valueOf(info.getIntegralAmount())));
            setWalletText(StringUtils.formatNumber(String.valueOf(info.getBalance())));
            // amount is kept in hundredths. For example, a balance of "12.34" gives 1234.0 and an
            // empty balance gives 0. A non-numeric balance makes parseDouble throw.
            amount.setValue(TextUtils.isEmpty(info.getBalance()) ? 0 : (Double.parseDouble(info.getBalance()) * 100));
        }
    }

    private void setIntegralText(String integral) {
        // If the formatted text contains 万, its last character is dropped and the unit becomes 万张.
        // For example, "3.2万" shows "3.2" with 万张, while "850" shows "850" with 张.
        String typeText = "张";
        String numberText = integral;
        if (integral.contains("万")) {
            typeText = "万张";
            numberText = integral.substring(0, integral.length() - 1);
        }
        tvWalletType.setText(typeText);
        tvWallet.setText(numberText);
    }

    private void setWalletText(String wallet) {
        // Same split as setIntegralText with units 个 and 万个. For example, "1.5万" shows "1.5" with
        // 万个.
        String typeText = "个";
        String numberText = wallet;
        if (wallet.contains("万")) {
            typeText = "万个";
            numberText = wallet.substring(0, wallet.length() - 1);
        }
        tvIntegralType.setText(typeText);
        tvIntegralNumber.setText(numberText);
    }

    private void setWindowStatusColor(int color) {
        ((Activity) mContext).getWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        setWindowStatusColor((int) statusColor);

        // The recharge flag is read again on every resume, so the button and
        // isShowRechargeEntrance follow any change made while the fragment was away.
        setRechargeVisible();
        try {
            // Because enableLazyData() returns true, this reduces to isLazyLoadFinish(). Before
            // the first lazy load, nothing is drawn here and initData draws the header instead.
            if (!enableLazyData() || isLazyLoadFinish()) {
                setUserData(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setRechargeVisible() {
        boolean enabled = OnlineServiceHelper.instance.isRechargeEnabled();
        isShowRechargeEntrance = enabled;
        if (tvRechargeHint != null) {
            tvRechargeHint.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    private void updateMessageRead() {
        // On success, the badge and count are cleared. A failure leaves them unchanged.
        userHttpApi.markMessagesRead(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                viewHasMes01.setVisibility(View.GONE);
                tv_message_num.setText("0");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    // 选择来源
    private void showPhotoCameraPop() {
        // The order of items defines the positions handled below: 0 is camera and 1 is album.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.user_setting_camera));
        list.add(getString(R.string.user_setting_photo));

        dialog = new ListDialog(mContext, list);

        dialog.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String object, int position) {
                dialog.dismiss();
                if (position == 0) { //拍照
                    openCamera();
                } else if (position == 1) { //从相册中选择
                    // The album needs storage write permission. If it is missing, both storage
                    // permissions are requested with code 1002 and the picker is not opened on
                    // this tap. A granted permission opens the picker with request code 2001.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                1002);

                    } else {
                        PhotoPicker.instance.pickImage(AccountFragment.this, 2001);
                    }

                }
            }
        });
        dialog.show();
    }


    private void openCamera() {

        // Camera permission is checked first, then storage. Each missing permission triggers a
        // request and returns, so one tap asks for at most one group and launches nothing; the
        // camera starts on a later tap once both are granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    1000);
            return;
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    1002);
            return;
        }

        // Stops without feedback when PhotoPicker reports storage not ready.
        if (!PhotoPicker.instance.isStorageReady()) {
            return;
        }
        File path = new File(PhotoPicker.instance.getImageDir());
        if (!path.exists()) {
            // mkdir creates only the last directory level, so the parent of the image dir has to
            // exist already.
            path.mkdir();
        }
        // Named by the current millisecond timestamp, so each capture gets a new file. imgFile
        // keeps it for the 2000 result.
        imgFile = new File(path, System.currentTimeMillis() + ".png");
        Uri uri = FileUriHelper.instance.getUri(getActivity(), imgFile);
        // The output Uri is registered and then the camera starts with request code 2000, which
        // onActivityResult maps to crop mode 2.
        PhotoPicker.instance.putOutputUri(getActivity(), uri, 2000);
        PhotoPicker.instance.startCamera(this, getActivity(), uri, 2000);

    }

    /**
     * 查询是否可直接修改头像
     */
    private void  checkAvatarUploadable() {
        // The header is disabled while the check runs so repeat taps cannot stack requests; both
        // callbacks enable it again.
        ivUserHeader.setEnabled(false);
        userHttpApi.checkAvatarUploadable(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String uploadable) {
                ivUserHeader.setEnabled(true);
                // Only the exact string "true" opens the source picker. Anything else, including
                // empty, goes to AlterUserIconActivity.
                if (TextUtils.isEmpty(uploadable) || !uploadable.equals("true")) {
                    //跳转
                    AlterUserIconActivity.toAlterUserIconActivity(getActivity());
                } else {
                    showPhotoCameraPop();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server message, or a generic connection-failure string when the
                // message is empty.
                showToastMsgShort(TextUtils.isEmpty(msg) ? DeviceUtils.getString(R.string.user_net_error_connect_fail) : msg);
               ivUserHeader.setEnabled(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The branch is chosen by requestCode alone. 2000 crops the camera file, 2001 resolves
            // the picked Uri to a path and crops it, and 2002 uploads the crop. Exceptions at any
            // step are caught and printed.
            if (requestCode == 2000) {
                photoBack(new PhotoCameraUserIconBean(2, null, ""));
            } else if (requestCode == 2001) {
                // A missing Intent stops the album branch before the Uri is read.
                if (data == null) return;
                Uri uri = data.getData();
                String path = PhotoPicker.instance.getPathFromUri(getActivity(), uri);
                photoBack(new PhotoCameraUserIconBean(1, uri, path));
            } else if (requestCode == 2002) {
                photoBack(new PhotoCameraUserIconBean(3, null, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void photoBack(PhotoCameraUserIconBean mode) {
        // Mode values come from onActivityResult: 1 is an album path, 2 is the camera file and 3
        // is a finished crop. Modes 1 and 2 both request crop code 2002, which comes back here as
        // mode 3.
        switch (mode.photo_or_camera) {
            case 1:
                strImage = PhotoPicker.instance.cropImage(this, getActivity(), mode.pathStr, 2002);
                break;
            case 2:
                strImage = PhotoPicker.instance.cropImage(this, getActivity(), imgFile.getAbsolutePath(), 2002);
                break;
            case 3:
                imgFile = new File(strImage);
                // Uploads only when the cropped file at strImage exists on disk.
                if (imgFile.exists()) {
                    uploadAvatar(imgFile);
                }
                break;
        }
    }

    private void uploadAvatar(File imgFile) {
        // Network availability is checked before the loading dialog appears, so an offline tap
        // only shows a toast.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.app_recycler_error);
            return;
        }
        showDialogLoading("上传中…");
        if (!UserManager.isLogin()) return;

        // The avatar is sent with the literal "1" as its second argument.
        userHttpApi.uploadAvatar(imgFile, "1", new ApiCallback<UploadResult>(this) {
            @Override
            public void onSuccess(UploadResult result) {
                // If the host activity is finishing, the callback returns before touching the
                // dialog or views.
                if (getActivity().isFinishing()) return;
                hideDialogLoading();
                // On success the loading dialog is hidden, and updateUserInfo then hides it again
                // once its own request completes.
                updateUserInfo(result.getUrl()); //保存图片链接地址
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity().isFinishing()) return;
                hideDialogLoading();
                showToastMsgShort(msg);
            }
        });
    }

    //保存最新头像地址
    void updateUserInfo(String newPath) {
        HashMap<String, String> postData = new HashMap<>();
        // The new avatar URL is sent under the "headImg" key.
        postData.put("headImg", newPath);

        userHttpApi.updateUserInfo(postData, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (getActivity().isFinishing()) return;
                hideDialogLoading();
                //更新头像
                ImageLoader.loadImageWithDefault(mContext, newPath, ivUserHeader, R.drawable.ic_user_default);
                // The cached UserInfo is updated so later setUserData calls show the new avatar
                // instead of the old one.
                UserInfo user = UserManager.getUserInfo();
                if (user != null) {
                    user.setImg(newPath);
                    UserManager.setUserInfo(user);
                }
                showToastMsgShort(getString(R.string.user_setting_user_success));//设置用户资料成功

                //通知头像已更新
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UserUpdateEvent(4, "", "", "", newPath, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(newPath);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity().isFinishing()) return;
                hideDialogLoading();
                showToastMsgShort(msg);
            }
        });
    }

    private void toLogin() {
        // Starts the login screen with a plain Intent and no request code, so no result comes back
        // to this fragment.
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

}
