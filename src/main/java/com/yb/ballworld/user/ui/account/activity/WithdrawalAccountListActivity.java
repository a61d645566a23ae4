/*
 * Lists the user's withdrawal accounts of one kind, Alipay or bank card, chosen by the "bindType"
 * intent extra, which defaults to Alipay. initView reads the type and labels the screen. initData
 * shows page loading and asks AliPayAccountListVM for the list. bindEvent wires the click
 * handlers, the view-model observers and two LiveEventBus keys that refetch the list after a new
 * account is bound. Tapping a row's unbind control sets curPos, confirms in a dialog and sends an
 * UnbindRequest. A successful unbind removes the row at curPos from the adapter.
 */
package com.yb.ballworld.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnevio.sports.ConfirmDialog;
import com.belnevio.sports.ToastUtils;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.AccountItem;
import com.belnevio.sports.UnbindRequest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.adapter.WithdrawalAccountListAdapter;
import com.yb.ballworld.user.ui.account.activity.vm.AliPayAccountListVM;

import java.util.List;

public class WithdrawalAccountListActivity extends SystemBarActivity {

    /**
     * The extra key and its two values; any type other than BANK_TYPE_ALI_PAY is treated as bank
     * card throughout.
     */
    public static final String BANK_TYPE = "bindType";
    public static final int BANK_TYPE_ALI_PAY = 1;
    public static final int BANK_TYPE_BANK = 2;
    private CommonTitleBar commonTitleBar;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private Button btnBind;
    private WithdrawalAccountListAdapter accountListAdapter;
    private AliPayAccountListVM mPresenter;
    private int bindType = BANK_TYPE_ALI_PAY;
    /**
     * Position of the row most recently chosen for unbinding; the unbind observer removes whatever
     * position it holds when a success arrives.
     */
    private int curPos = -1;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WithdrawalAccountListActivity.class);
        intent.putExtra(BANK_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_account_list;
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying reruns the initial load, including the page-loading state.
                initData();
            }
        });
        commonTitleBar.setListener((view, action, tag) -> {
            if (action == 2) {
                finish();
            }
        });
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAction();
            }
        });
        accountListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                try {
                    int id = v.getId();
                    AccountItem item = accountListAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // Only taps on the unbind view act; the position is saved here because the
                    // result arrives later through an observer.
                    if (id == R.id.tv_un_band) {
                        curPos = position;
                        showUnBindDialog(item);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        accountListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The row's id and the current bindType are passed to the purse screen.
                WithdrawalConsumerPurseActivity.goActivity(WithdrawalAccountListActivity.this, bindType, accountListAdapter.getData().get(position).getId());
            }
        });

        // A null result only hides loading. Success with a null or empty list shows the empty
        // page. A failure shows the error page. Otherwise the adapter's data is replaced.
        mPresenter.withdrawalAccountData.observe(this, accountItemsApiResult -> {
            hidePageLoading();
            if (accountItemsApiResult != null) {
                if (accountItemsApiResult.isSuccess()) {
                    List<AccountItem> data = accountItemsApiResult.getData();
                    if (data != null && !data.isEmpty()) {
                        accountListAdapter.setNewData(data);
                    } else {
                        showPageEmpty("");
                    }
                } else {
                    showPageError("");
                }
            }
        });
        mPresenter.withdrawalAccountUnBindData.observe(this, stringApiResult -> {
            hideDialogLoading();
            if (stringApiResult != null) {
                if (stringApiResult.isSuccess()) {
                    // On success the saved row is dropped without refetching; on failure the
                    // server's message is shown.
                    ToastUtils.show(DeviceUtils.getString(R.string.user_unbind_success));
                    accountListAdapter.remove(curPos);
                } else {
                    ToastUtils.show(stringApiResult.getErrorMsg());
                }
            }
        });
        // Either key refetches the list of the current bindType, without showing page loading.
        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        mPresenter.getWithdrawalAccountList(bindType);
                    }
                });
        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        mPresenter.getWithdrawalAccountList(bindType);
                    }
                });
    }

    private void bindAction() {
        if (BANK_TYPE_ALI_PAY == bindType) //绑定支付宝
            AliPayBindActivity.start(getContext());
        else   //绑定银行卡
            BindBankCardActivity.goActivity(this, false);
    }


    /**
     * Confirming closes the dialog before unbinding; cancelling only closes it.
     */
    private void showUnBindDialog(AccountItem accountItem) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "", DeviceUtils.getString(R.string.user_are_u_unbind_account));
        confirmDialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                unBind(accountItem);
            }
        });
        confirmDialog.show();
        confirmDialog.setSureText(DeviceUtils.getString(R.string.user_sure));
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getWithdrawalAccountList(bindType);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayAccountListVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findView(R.id.common_title_bar);
        recyclerView = findView(R.id.recyclerView);
        placeholder = findView(R.id.placeholder);
        btnBind = findView(R.id.btn_bind);
        accountListAdapter = new WithdrawalAccountListAdapter();
        recyclerView.setAdapter(accountListAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            // The type must be known here, because the title, button text, list query and bind
            // screen all depend on it.
            bindType = intent.getIntExtra(BANK_TYPE, BANK_TYPE_ALI_PAY);
        }
        commonTitleBar.setCenterTitle(DeviceUtils.getString(BANK_TYPE_ALI_PAY == bindType ? R.string.user_pay_by_alipay : R.string.user_bank_card));
        btnBind.setText(DeviceUtils.getString(BANK_TYPE_ALI_PAY == bindType ? R.string.user_new_add_alipay : R.string.user_new_add_bankcard));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Copies the account's fields into the request with an empty extra; the dialog loading shown
     * here is hidden by the unbind observer.
     */
    private void unBind(AccountItem item) {
        UnbindRequest unbindRequest = new UnbindRequest();
        unbindRequest.setId(item.getId());
        unbindRequest.setType(item.getType());
        unbindRequest.setAccount(item.getAccount());
        unbindRequest.setName(item.getName());
        unbindRequest.setBank(item.getBank());
        unbindRequest.setBranch(item.getBranch());
        unbindRequest.setExtra("");
        showDialogLoading();
        mPresenter.unBindAccount(unbindRequest);
    }
}
