package com.yb.ballworld.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.ObjectParser;
import com.belnevio.sports.PayChannel;
import com.belnevio.sports.PayOrder;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.WalletAmount;
import com.belnevio.sports.WithdrawInfo;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.List;

/**
 * The wallet, shared by WalletActivity and its two tabs: the balance, the pay switch and
 * channels, recharge orders, and the exchange with its limits. Each answer goes into its
 * LiveDataWrap (data or error).
 */
public class WalletVM extends BaseViewModel {

    public final LiveDataWrap<WalletAmount> amountData = new LiveDataWrap<>();
    public final LiveDataWrap<Boolean> paySwitchData = new LiveDataWrap<>();
    public final LiveDataWrap<List<PayChannel>> channelData = new LiveDataWrap<>();
    public final LiveDataWrap<PayOrder> orderData = new LiveDataWrap<>();
    public final LiveDataWrap<WithdrawInfo> withdrawLd = new LiveDataWrap<>();
    public final LiveDataWrap<String> exchangeLd = new LiveDataWrap<>();

    public WalletVM(@NonNull Application application) {
        super(application);
    }

    private <T> ResultCallback<T> into(LiveDataWrap<T> target) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }

            @Override
            public boolean isActive() {
                return !isCleared();
            }
        };
    }

    /** The balance (value in hundredths) and the recharge notes. */
    public void getCurrentAmount() {
        onScopeStart(getRxHttp(HttpRequest.get("/qiutx-pay/wallet/amount")).enqueue(new ObjectParser<WalletAmount>(WalletAmount.class), into(amountData)));
    }

    /** Whether recharging is open now. */
    public void getPaySwitch() {
        onScopeStart(getRxHttp(HttpRequest.get("/qiutx-pay/pay/switch")).enqueue(new ObjectParser<Boolean>(Boolean.class), into(paySwitchData)));
    }

    /** The pay channels with their preset amounts. */
    public void getWalletList() {
        onScopeStart(getRxHttp(HttpRequest.get("/qiutx-pay/pay/channels")).enqueue(new ListParser<PayChannel>(PayChannel.class), into(channelData)));
    }

    /** Creates an order of amount diamonds on the pay type; it stays unpaid until paid. */
    public void produceOrder(String payType, int amount, String subject, String body) {
        onScopeStart(getRxHttp(HttpRequest.postForm("/qiutx-pay/order/create"))
                .add("payType", payType)
                .add("amount", amount)
                .add("subject", subject)
                .add("body", body)
                .enqueue(new ObjectParser<PayOrder>(PayOrder.class), into(orderData)));
    }

    /** The balance, rate and limits the exchange tip shows. */
    public void queryWithdrawInfo() {
        onScopeStart(getRxHttp(HttpRequest.get("/qiutx-pay/withdraw/info")).enqueue(new ObjectParser<WithdrawInfo>(WithdrawInfo.class), into(withdrawLd)));
    }

    /** Exchanges diamonds; amount is in hundreds of diamonds. */
    public void getWithdraw(String amount) {
        onScopeStart(getRxHttp(HttpRequest.postForm("/qiutx-pay/withdraw/apply"))
                .add("amount", amount)
                .enqueue(new ObjectParser<String>(String.class), into(exchangeLd)));
    }
}
