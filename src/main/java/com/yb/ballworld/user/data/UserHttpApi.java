package com.yb.ballworld.user.data;

import android.util.Base64;

import com.belnevio.sports.AccountItem;
import com.belnevio.sports.AttentionUser;
import com.belnevio.sports.BallTicketResponse;
import com.belnevio.sports.HttpApi;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.MessageData;
import com.belnevio.sports.RechargeRecordResponse;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.UnbindRequest;
import com.belnevio.sports.UploadResult;
import com.belnevio.sports.WalletAmount;
import com.belnevio.sports.WithdrawRecordPage;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.information.data.PersonalInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The user centre's backend: the profile and its counts, messages, follows, the phone number, the
 * wallet amount and the recharge and exchange records, and the withdrawal accounts.
 */
public class UserHttpApi extends HttpApi {

    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static final Map<String, Object> NONE = Collections.emptyMap();

    // ---- profile ----

    /** The signed-in user's profile. */
    public Disposable getUserInfo(ApiCallback<UserInfo> callback) {
        return get("/qiutx-usercenter/app/user/info", NONE, UserInfo.class, callback);
    }

    /** A user's profile by id. */
    public Disposable getUserInfo(long uid, ApiCallback<UserInfo> callback) {
        return get("/qiutx-usercenter/v1/user/info/" + uid, NONE, UserInfo.class, callback);
    }

    /** Changes the signed-in user's profile fields (e.g. headImg). */
    public Disposable updateUserInfo(HashMap<String, String> fields, ApiCallback<String> callback) {
        return postForm("/qiutx-usercenter/user/update", fields, String.class, callback);
    }

    /** The signed-in user's anchor record; null for a user who is no anchor. */
    public Disposable getUserAnchor(ApiCallback<UserAnchor> callback) {
        return get("/qiutx-usercenter/user/anchor", NONE, UserAnchor.class, callback);
    }

    public Disposable getUserWealth(ApiCallback<UserWealth> callback) {
        return get("/qiutx-usercenter/user/wealth", NONE, UserWealth.class, callback);
    }

    /** A user's fan and follow counts. */
    public Disposable getPersonalInfo(String userId, ResultCallback<PersonalInfo> callback) {
        return get("/qiutx-usercenter/user/personal", params("userId", userId), PersonalInfo.class, callback);
    }

    /** The banners of an ad position (client, position). */
    public Disposable getBannerAds(Map<String, String> query, ResultCallback<List<CommonBannerInfo>> callback) {
        return get("/qiutx-support/banner/list", query, new ListParser<CommonBannerInfo>(CommonBannerInfo.class), callback);
    }

    /** "true" when the user may upload an avatar directly. */
    public Disposable checkAvatarUploadable(ApiCallback<String> callback) {
        return get("/qiutx-usercenter/user/avatar/uploadable", NONE, String.class, callback);
    }

    /** Uploads a picture (sent as base64) of the given use; answers where it can be fetched. */
    public Disposable uploadAvatar(File file, String type, ApiCallback<UploadResult> callback) {
        String content;
        try {
            content = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            callback.onFailed(-1, e.getMessage());
            return null;
        }
        return postForm("/qiutx-support/upload/image", params("file", content, "type", type), UploadResult.class, callback);
    }

    // ---- phone ----

    /** Sends a verification code to the number (type "3": changing the bound number). */
    public Disposable sendVerifyCode(String mobile, String areaNo, String type, ApiCallback<String> callback) {
        return postForm("/qiutx-usercenter/sms/send", params("mobile", mobile, "areaNo", areaNo, "type", type), String.class, callback);
    }

    public Disposable bindMobile(String mobile, String authCode, String areaNo, ApiCallback<String> callback) {
        return postForm("/qiutx-usercenter/user/mobile/bind", params("mobile", mobile, "authCode", authCode, "areaNo", areaNo), String.class, callback);
    }

    // ---- messages ----

    public Disposable getUnreadMessageCount(ResultCallback<Integer> callback) {
        return get("/qiutx-usercenter/message/unread/count", NONE, Integer.class, callback);
    }

    /** Marks all the user's messages read. */
    public Disposable markMessagesRead(ResultCallback<String> callback) {
        return postForm("/qiutx-usercenter/message/read", NONE, String.class, callback);
    }

    /** A page (pageNum, pageSize) of the system messages, or of the notices. */
    public Disposable getMessageList(Map<String, String> query, boolean isSystem, ResultCallback<List<MessageData.Item>> callback) {
        Map<String, Object> all = new HashMap<>(query);
        all.put("isSystem", isSystem);
        return get("/qiutx-usercenter/message/list", all, new ListParser<MessageData.Item>(MessageData.Item.class), callback);
    }

    /** A page (pageNum, pageSize) of what other users sent the user (userId): likes, replies. */
    public Disposable getUserMessageList(Map<String, String> query, ResultCallback<List<MessageData.Item>> callback) {
        return get("/qiutx-usercenter/message/user/list", query, new ListParser<MessageData.Item>(MessageData.Item.class), callback);
    }

    // ---- follows ----

    /** A page of whom focusUserId follows (type 1) or who follows them (type 2). */
    public Disposable getAttentionList(Map<String, String> query, ResultCallback<List<AttentionUser>> callback) {
        return get("/qiutx-usercenter/user/follow/list", query, new ListParser<AttentionUser>(AttentionUser.class), callback);
    }

    public Disposable follow(String userId, ResultCallback<String> callback) {
        return postForm("/qiutx-usercenter/user/follow", params("userId", userId), String.class, callback);
    }

    public Disposable unfollow(String userId, ResultCallback<String> callback) {
        return postForm("/qiutx-usercenter/user/unfollow", params("userId", userId), String.class, callback);
    }

    // ---- wallet ----

    /** The diamond balance (value in hundredths) and the recharge notes. */
    public Disposable getAmount(ApiCallback<WalletAmount> callback) {
        return get("/qiutx-pay/wallet/amount", NONE, WalletAmount.class, callback);
    }

    /** A page (pageNum, pageSize, optional startTime/endTime "y-m-d") of the recharge orders. */
    public Disposable getRechargeList(Map<String, String> query, ResultCallback<RechargeRecordResponse> callback) {
        return get("/qiutx-pay/recharge/list", query, RechargeRecordResponse.class, callback);
    }

    /** A page (pageNum, pageSize, optional startTime/endTime "y-m-d") of the exchanges. */
    public Disposable getWithdrawList(Map<String, String> query, ResultCallback<WithdrawRecordPage> callback) {
        return get("/qiutx-pay/withdraw/list", query, WithdrawRecordPage.class, callback);
    }

    /** A page (pageNum, pageSize) of the ball-ticket transactions. */
    public Disposable getBallTicketList(Map<String, String> query, ResultCallback<BallTicketResponse> callback) {
        return get("/qiutx-usercenter/ticket/list", query, BallTicketResponse.class, callback);
    }

    /** The withdrawal accounts of a type (1 Alipay, 2 bank card). */
    public Disposable getWithdrawalAccountList(int type, ResultCallback<List<AccountItem>> callback) {
        return get("/qiutx-pay/withdraw/account/list", params("type", type), new ListParser<AccountItem>(AccountItem.class), callback);
    }

    public Disposable unBindAccount(UnbindRequest request, ResultCallback<String> callback) {
        return postJson("/qiutx-pay/withdraw/account/unbind", request, String.class, callback);
    }
}
