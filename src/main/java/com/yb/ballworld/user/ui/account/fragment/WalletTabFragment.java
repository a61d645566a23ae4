/*
 * Recharge tab: the user picks a pay channel, chooses a preset or typed amount, and places an
 * order. initData loads the channels and the current amount through the WalletVM shared with the
 * activity. The channelData observer selects the first channel, and reSetMoneyList fills its
 * presets and input hint. Chip taps, input touches and text edits keep payMoney and isCustomMoney
 * in step. A true paySwitchData result runs toPay, which checks the amount and calls produceOrder.
 * The orderData observer then sends WX_APP and ALIPAY_MOBILE orders to a native SDK through
 * PayManager and all other pay types to WalletWebActivity. The native channel number is kept so
 * that onDestroyView can release it.
 */
package com.yb.ballworld.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnevio.sports.AliPayRequest;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.MoneyItem;
import com.belnevio.sports.PayChannel;
import com.belnevio.sports.PayCallback;
import com.belnevio.sports.PayManager;
import com.belnevio.sports.PayOrder;
import com.belnevio.sports.PayRequest;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.UrlConfig;
import com.belnevio.sports.WxPayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.adapter.WalletMoneyTabAdapter;
import com.yb.ballworld.user.adapter.WalletTabAdapter;
import com.yb.ballworld.user.ui.account.activity.WalletWebActivity;
import com.yb.ballworld.user.ui.account.activity.vm.WalletVM;
import com.yb.ballworld.user.ui.ticket.BallTicketBuyActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletTabFragment extends BaseFragment {
    /**
     * The adapter holds this same list, which is only ever changed in place, so notifying the
     * adapter is enough to redraw it.
     */
    private List<PayChannel> tabList = new ArrayList<>();
    private WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);
    private PayChannel currentSpend;//当前选中的支付方式
    private RecyclerView rvWallet;
    private WalletVM mPresenter;
    private List<MoneyItem> moneyLists = new ArrayList<>();
    private WalletMoneyTabAdapter moneyTabAdapter = new WalletMoneyTabAdapter(moneyLists);
    private EditText etMoney;
    /**
     * The amount sent to produceOrder: either a preset's text or the typed digits. An empty string
     * means no amount.
     */
    private String payMoney = "";
    private int currentTab = 0;
    private TextView tvShowHint;
    /**
     * True once the user has touched the input. Only then does toPay check the amount against the
     * channel's min and max.
     */
    private boolean isCustomMoney = false;
    private TextView mPayService;
    /**
     * Stays 0 until a native payment sets it to 1 (WeChat) or 3 (Alipay).
     */
    private int channelType;

    /**
     * Both values are stored as arguments and read back in getIntentData.
     */
    public static WalletTabFragment newInstance(long uid, double mount) {
        WalletTabFragment fragment = new WalletTabFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putDouble("mount", mount);
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * 刷新缓存数据
     */
    private void reSetMoneyList() {
        // Needs currentSpend to be non-null. payMoney defaults to the first preset's text, while
        // the preset selection flags stay as the channel data gave them. Clearing the input
        // afterwards calls onTextChanged with "", which fails to parse and is caught, so the
        // preset value in payMoney survives. For a channel with min 10 and max 5000, the hint
        // shows "10-5000".
        moneyLists.clear();
        if (this.currentSpend.getMoneyList() != null && this.currentSpend.getMoneyList().size() > 0) {
            moneyLists.addAll(this.currentSpend.getMoneyList());
            payMoney = moneyLists.get(0).getText();
        }else {
            payMoney = "";
        }
        moneyTabAdapter.notifyDataSetChanged();
        //inputMode!=1时不显示输入框
        etMoney.setVisibility(this.currentSpend.getInputMode() == 1 ? View.VISIBLE : View.GONE);
        int min = this.currentSpend.getMin();
        int max = this.currentSpend.getMax();
        etMoney.setHint("请输入购买球钻数量（" + min + "-" + max + "）");
        etMoney.setText("");
    }

    /**
     * Starts a new line after each Chinese full stop, then merges doubled line breaks. For example
     * "A。B" becomes "A。\nB", and "A。\nB" also ends as "A。\nB" instead of leaving a blank line.
     */
    private String splitTxt(String source) {
        String str = source.replace("。", "。\n");
        return str.replace("\n\n", "\n");
    }

    @Override
    protected void bindEvent() {

        // Posted by WalletTabExchangeFragment after a successful exchange, so the shown amount is
        // reloaded here.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, s -> {
            mPresenter.getCurrentAmount();
        });

        // Empty or failed results are ignored and the current channels stay in place. A valid
        // result always resets the selection to the first channel.
        mPresenter.channelData.observe(this, result -> {
            boolean ok = result.isSuccess() && result.getData() != null && result.getData().size() > 0;
            if (ok) {
                this.currentTab = 0;
                this.tabList.clear();
                this.tabList.addAll(result.getData());
                this.currentSpend = tabList.get(currentTab);
                this.tabList.get(currentTab).setSelected(true);
                this.tabAdapter.setNewData(this.tabList);
                reSetMoneyList();
            }
        });

        mPresenter.amountData.observe(this, result -> {
            try {
                if (result.isSuccess()) {
                    // The hint is hidden when it is empty. Exceptions such as null data are
                    // swallowed and the old hint stays.
                    tvShowHint.setVisibility(TextUtils.isEmpty(result.getData().getHint()) ? View.GONE : View.VISIBLE);
                    tvShowHint.setText(splitTxt(result.getData().getHint()));
                }
            } catch (Exception e) {

            }
        });

        // The loading dialog is hidden before any early return. The four KJ_* types open
        // getPayUrl, and every other web type opens getUrl. payMoney and the order id go along to
        // the web screen.
        mPresenter.orderData.observe(this, result -> {
            hideDialogLoading();
            if (result.isSuccess()) {
                PayOrder data = result.getData();
                if (this.currentSpend == null) {
                    return;
                }
                if (this.currentSpend.getPayType().equals("WX_APP") ||
                        (this.currentSpend.getPayType().equals("ALIPAY_MOBILE"))) {
                    toThirdPay(data);
                } else {
                    if (result.getData() == null) {
                        return;
                    }
                    if (result.getData().getPayLink() == null) {
                        return;
                    }
                    String payUrl = result.getData().getPayLink().getPayUrl();
                    String url = (this.currentSpend.getPayType().equals("KJ_H5") ||
                            (this.currentSpend.getPayType().equals("KJ_ALIPAY_WAPH5")) ||
                            (this.currentSpend.getPayType().equals("KJ_WX_MINI")) ||
                            (this.currentSpend.getPayType().equals("KJ_KJZFXD"))) ? payUrl : result.getData().getPayLink().getUrl();
                    WalletWebActivity.goWalletActivity(getActivity(), url, payMoney, data.getOrderId());
                }
            } else {
                String msg = result.getErrorMsg();
                ToastUtils.show(TextUtils.isEmpty(msg) ? DeviceUtils.getString(R.string.user_pay_fail) : msg);
            }
        });
        // Tapping a chip that is already selected does nothing. Clearing the input does not
        // overwrite payMoney, because "" fails to parse in onTextChanged. Clearing focus ends the
        // text entry.
        moneyTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (moneyLists.get(position).isSelected()) {
                    return;
                }
                for (MoneyItem item : moneyLists) {
                    item.setSelected(false);
                }
                if (moneyLists.size() > position) {
                    moneyLists.get(position).setSelected(true);
                    isCustomMoney = false;
                    payMoney = moneyLists.get(position).getText();
                }
                etMoney.setText("");
                etMoney.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });

        // Touching the input drops the preset selection; payMoney becomes the typed digits, or ""
        // while there are none. Returning false lets the EditText still take focus and place the
        // cursor.
        etMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (moneyTabAdapter.getData().size() > 0) {
                    for (MoneyItem item : moneyTabAdapter.getData()) {
                        item.setSelected(false);
                    }
                    moneyTabAdapter.notifyDataSetChanged();
                }
                payMoney = etMoney.getText().toString();
                isCustomMoney = true;
                return false;
            }
        });

        // Only onTextChanged does any work. With max 5000, typing "50001" is longer than "5000",
        // so the last digit is dropped and setText runs this listener again with "5000". Typing
        // "6000" has the same length, so it is kept with only a toast, and toPay later rejects it.
        // Empty or non-numeric text throws and is caught, which leaves payMoney unchanged.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                try {
                    if (Integer.parseInt(s.toString()) > currentSpend.getMax()) {
                        if (content.length() > String.valueOf(currentSpend.getMax()).length()) {
                            content = s.subSequence(0, s.length() - 1).toString();
                            etMoney.setText(content);
                            etMoney.setSelection(s.length() - 1);
                        }
                        ToastUtils.show(DeviceUtils.getString(R.string.user_chao_guo_max_money) + currentSpend.getMax());
                    }
                    payMoney = content;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // true starts payment through toPay; false only shows a hint.
        mPresenter.paySwitchData.observe(this, result -> {
            if (result.getData()) {
                toPay();
            } else {
                ToastUtils.showRes(R.string.userPay_switch_hint);
            }
        });

        // Moves the selection flag from the old channel to the tapped one. reSetMoneyList then
        // loads the new channel's presets and clears any typed amount.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabList.get(currentTab).setSelected(false);
                currentTab = position;
                tabList.get(currentTab).setSelected(true);
                currentSpend = tabList.get(currentTab);
                adapter.notifyDataSetChanged();
                reSetMoneyList();//切换id刷新缓存
            }
        });

        mPayService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(mContext, UrlConfig.getServiceUrl(), "示例平台充值服务协议", true, 0);
            }
        });
    }

    /**
     * The checks run in order: a channel exists, an amount exists, the amount is not zero, a typed
     * amount falls within min and max, and a pay type is set. For example, with min 10 and max
     * 5000, a typed "5" is rejected, while a preset "5" is allowed because isCustomMoney is false.
     * The amount is sent as an int, so "100" is sent as 100.
     */
    private void toPay() {
        String payMoneys = payMoney;
        if (currentSpend == null) {
            return;
        }
        if (currentSpend.getInputMode() == 1 && TextUtils.isEmpty(payMoneys)) {
            ToastUtils.show(DeviceUtils.getString(R.string.user_input_money_over));
            return;
        }

        if (TextUtils.isEmpty(payMoneys)) {
            ToastUtils.show(DeviceUtils.getString(R.string.user_please_input_buy_num));
            return;
        } else {
            if (Double.parseDouble(payMoneys) == 0) {
                ToastUtils.show(DeviceUtils.getString(R.string.user_please_input_money));
                return;
            }
        }

        if (isCustomMoney && this.currentSpend.getInputMode() == 1 && (Double.parseDouble(payMoneys) > currentSpend.getMax() || Double.parseDouble(payMoneys) < currentSpend.getMin())) {
            ToastUtils.show(DeviceUtils.getString(R.string.user_input_money_over));
            return;
        }

        if (currentSpend == null || TextUtils.isEmpty(currentSpend.getPayType())) {
            ToastUtils.show(DeviceUtils.getString(R.string.user_unselected_pay_type));
            return;
        }

        showDialogLoading(DeviceUtils.getString(R.string.user_is_paying));
        mPresenter.produceOrder(currentSpend.getPayType(), NumberUtils.toInt(payMoneys), DeviceUtils.getString(R.string.user_buy_live_ball_money), DeviceUtils.getString(R.string.user_buy_live_ball_money));
    }

    /**
     * For WeChat, payData is parsed as JSON into a Detail. If parsing fails, an empty Detail is
     * used so the setters below still run. The package value is always "Sign=WXPay". For Alipay,
     * payData is passed on unchanged as the order info.
     */
    private void toThirdPay(final PayOrder data) {
        PayRequest payRequest;
        if (currentSpend.getPayType().equals("WX_APP")) {
            payRequest = new WxPayRequest();
            PayOrder.Detail detail = null;
            try {
                detail = new Gson().fromJson(data.getPayData(), new TypeToken<PayOrder.Detail>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (detail == null) {
                detail = new PayOrder.Detail();
            }
            ((WxPayRequest) payRequest).setPartnerId(detail.getPartnerId());
            ((WxPayRequest) payRequest).setAppId(detail.getAppId());
            ((WxPayRequest) payRequest).setPrepayId(detail.getPrepayId());
            ((WxPayRequest) payRequest).setSign(detail.getSign());
            ((WxPayRequest) payRequest).setPackage("Sign=WXPay");
            ((WxPayRequest) payRequest).setNonceStr(detail.getNonceStr());
            ((WxPayRequest) payRequest).setTimeStamp(detail.getTimeStamp());
        } else {
            payRequest = new AliPayRequest();
            ((AliPayRequest) payRequest).setOrderInfo(data.getPayData());
        }

        // 1: WeChat channel, 3: Alipay channel
        // Stored so onDestroyView releases the same channel that was used here.
        this.channelType = currentSpend.getPayType().equals("WX_APP") ? 1 : 3;
        // On success the ticket screen opens with true. Any error other than the
        // WeChat-not-installed case also opens it, with false.
        PayManager.getChannel(channelType)
                .pay(getActivity(), payRequest, new PayCallback() {
                    @Override
                    public void onSuccess(int channel) {
                        BallTicketBuyActivity.launch(getActivity(), data.getOrderId(), true);
                    }

                    @Override
                    public void onError(int channel, int errorCode, String errorMsg) {
                        // -110 on the WeChat channel: WeChat not installed
                        if (errorCode == -110 && channel == 1) {
                            showToastMsgShort("未安装微信");
                        } else {
                            BallTicketBuyActivity.launch(getActivity(), data.getOrderId(), false);
                        }

                    }
                });
    }

    /**
     * Reads back the uid and mount stored by newInstance.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            uid = getArguments().getLong("uid");
            mount = getArguments().getDouble("mount");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_tab_fragment_wallet;
    }

    @Override
    protected void initData() {
        mPresenter.getCurrentAmount();
        mPresenter.getWalletList();
    }

    private long uid;
    private double mount;

    @Override
    protected void initVM() {
        mPresenter = getViewModelWithActivity(WalletVM.class, getActivity());
    }

    @Override
    protected void initView() {
        mPayService = findViewById(R.id.tv_pay_service);
        rvWallet = findView(R.id.rv_wallet_list);
        rvWallet.setAdapter(tabAdapter);
        tvShowHint = findViewById(R.id.tv_show_hint);
        RecyclerView rvWalletMoneyList = findViewById(R.id.rv_wallet_money_list);
        rvWalletMoneyList.setAdapter(moneyTabAdapter);
        etMoney = findViewById(R.id.cetInputMoney);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (PayManager.getChannel(channelType) != null) {
            PayManager.getChannel(channelType).onDestroy();
        }
    }
}
