/*
 * Lets the user exchange wallet balance, either by picking one of six preset amounts in a
 * three-column grid or by typing an amount, and shows the balance and limits from the withdraw
 * info held by WalletVM. WalletVM is fetched through the host activity in initVM, and bindEvent
 * and initData then use it, so initVM has to run first. initData requests withdraw info, and the
 * withdrawLd observer renders it into the tip text. When an exchange succeeds, this fragment posts
 * KEY_WALLET_COUNT, clears the input and asks for withdraw info again, which refreshes the tip.
 * The support icon fetches a service URL and opens it in WebActivity.
 */
package com.yb.ballworld.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.MoneyItem;
import com.belnevio.sports.ServiceApi;
import com.belnevio.sports.ServiceCallback;
import com.belnevio.sports.StringUtils;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.WithdrawInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.adapter.WalletMoneyExchangeTabAdapter;
import com.yb.ballworld.user.ui.account.activity.WalletActivity;
import com.yb.ballworld.user.ui.account.activity.vm.WalletVM;

import java.util.ArrayList;
import java.util.List;

public class WalletTabExchangeFragment extends BaseFragment {
    private RecyclerView rvWalletMoneyList;
    private WalletVM mPresenter;
    private EditText cetInputMoney;
    private TextView tvExchangeTip;

    private WalletMoneyExchangeTabAdapter tabAdapter;

    /**
     * Builds a new list on every call, with only the first entry ("100") marked selected. initView
     * calls it twice, once for the adapter and once to fill the input, so the highlighted chip and
     * the starting text both show "100".
     */
    private List<MoneyItem> getTabList() {
        List<MoneyItem> moneyItems = new ArrayList<>();
        moneyItems.add(new MoneyItem("100",true));
        moneyItems.add(new MoneyItem("200",false));
        moneyItems.add(new MoneyItem("300",false));
        moneyItems.add(new MoneyItem("400",false));
        moneyItems.add(new MoneyItem("500",false));
        moneyItems.add(new MoneyItem("600",false));
        return moneyItems;
    }
    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static WalletTabExchangeFragment newInstance() {
        WalletTabExchangeFragment fragment = new WalletTabExchangeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // The tip joins two pairs of numbers. The balance pair is the balance and balance × rate,
        // e.g. 50 and 50×2 give "50/100". The limit pair is totalLimit and maxAmount, each divided
        // by 100, e.g. 50000 and 100000 give "500/1000". Any exception, such as null data, is
        // swallowed, so the tip keeps its previous text.
        mPresenter.withdrawLd.observe(this, new Observer<ApiResult<WithdrawInfo>>() {
            @Override
            public void onChanged(ApiResult<WithdrawInfo> result) {
                if (result.isSuccess()){
                    try {
                        String balanceText = result.getData().balance + "/" + NumberUtils.multiply(result.getData().balance, result.getData().rate+"");
                        String limitText = NumberUtils.divide(result.getData().totalLimit, "100", 0) + "/" + NumberUtils.divide(result.getData().maxAmount, "100", 0);
                        tvExchangeTip.setText(Html.fromHtml(String.format(getResources().getString(R.string.userPay_exchange_tip), balanceText, limitText)));
                    } catch (Exception ignored) {

                    }
                }else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });
        // WalletTabFragment observes KEY_WALLET_COUNT and reloads the current amount. Calling
        // queryWithdrawInfo again sends fresh values back through the withdrawLd observer above.
        mPresenter.exchangeLd.observe(this, new Observer<ApiResult<String>>() {
            @Override
            public void onChanged(ApiResult<String> result) {
                if (result.isSuccess()) {
                    LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                    ToastUtils.show(result.getData());
                    cetInputMoney.setText("");
                    mPresenter.queryWithdrawInfo();
                } else {
                    // Uses the server message when there is one, otherwise a fixed failure text.
                    ToastUtils.show(TextUtils.isEmpty(result.getErrorMsg())?"兑换失败":result.getErrorMsg());
                }
            }
        });
    }

    /**
     * Returns "0" before initView has bound the field. After that it returns the raw text, which
     * may be empty or not a number.
     */
    public String getInputText(){
        if (cetInputMoney==null)
            return "0";
        return cetInputMoney.getText().toString();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.user_tab_fragment_wallet_exchange;
    }

    @Override
    protected void initData() {
        mPresenter.queryWithdrawInfo();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModelWithActivity(WalletVM.class,getActivity());
    }

    @Override
    protected void initView() {
        rvWalletMoneyList = findViewById(R.id.rv_wallet_money_list);
        cetInputMoney =  findViewById(R.id.cetInputMoney);
        ImageView ivKefu= findViewById(R.id.ivKefu);
        tvExchangeTip=findViewById(R.id.tvExchangeTip);
        View tvAllInput = findViewById(R.id.tvAllInput);
        // Only acts when the host is WalletActivity. The activity's amount is cut down to a whole
        // number, e.g. "123.9" becomes "123", and the cursor is moved to the end.
        tvAllInput.setOnClickListener(v -> {
            if (getActivity()instanceof WalletActivity){
                WalletActivity activity = (WalletActivity) getActivity();
                cetInputMoney.setText((int) NumberUtils.toDouble(activity.getMountText()) +"");
                cetInputMoney.setSelection(cetInputMoney.getText().toString().length());
            }
        });
        tabAdapter=new WalletMoneyExchangeTabAdapter(getTabList());
        rvWalletMoneyList.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvWalletMoneyList.setAdapter(tabAdapter);
        // Keeps exactly one chip selected: the tapped chip is flagged and its text copied into the
        // input, and every other chip is cleared. The whole grid is then redrawn.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MoneyItem> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                MoneyItem item = data.get(i);
                if (i == position){
                    item.setSelected(true);
                    cetInputMoney.setText(data.get(i).getText());
                }else {
                    item.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        cetInputMoney.setText(getTabList().get(0).getText());

        ivKefu.setOnClickListener(v -> {
            // Failure shows the server message, or a generic network text if it is empty. Success
            // opens the URL only when it is not blank.
            ServiceApi.INSTANCE.fetchServiceUrl(new ServiceCallback() {
                @Override
                public void onFailure(@Nullable Integer errorCode, @Nullable String errorMsg) {
                    showToast(TextUtils.isEmpty(errorMsg) ? DeviceUtils.getString(R.string.user_net_exception_please_try_again) : errorMsg);
                }

                @Override
                public void onSuccess(@Nullable String url) {
                    if (!StringUtils.isBlank(url)) {
                        WebActivity.start(getContext(), url, DeviceUtils.getString(R.string.user_online_service), true, false, 1);
                    } else {
                        showToast(DeviceUtils.getString(R.string.user_net_exception_please_try_again));
                    }
                }
            });
        });
    }
}
