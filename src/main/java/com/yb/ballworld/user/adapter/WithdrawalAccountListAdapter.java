/*
 * Shows bound withdrawal accounts as cards. convert first hides every type-specific view. For type
 * "1" it fills the ali-pay account and name lines and uses the zfb background and logo. For any
 * other type it fills the bank name, the holder name and a masked card number, with a background
 * and logo chosen from the bank name. The unbind button is registered as a child click target.
 */
package com.yb.ballworld.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.BankLogoUtils;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.FontUtils;
import com.belnevio.sports.MaskUtils;
import com.belnevio.sports.AccountItem;
import com.yb.ballworld.user.R;

import java.util.ArrayList;

public class WithdrawalAccountListAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {

    public WithdrawalAccountListAdapter() {
        // Starts with an empty mutable list; rows appear once data is supplied through the base
        // adapter.
        super(R.layout.item_withdrawal_account, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItem item, int position) {
        ViewGroup mLayoutBg = helper.getView(R.id.layout_bg);
        ImageView mIvLogo = helper.getView(R.id.iv_logo);
        ViewGroup mLayoutBankName = helper.getView(R.id.layout_bank_name);
        TextView mTvBankName = helper.getView(R.id.tv_bank_name);
        TextView mTvBankAccountName = helper.getView(R.id.tv_bank_account_name);
        TextView mTvBankAccountNum = helper.getView(R.id.tv_bank_account_num);
        // The account-number view gets FontUtils' typeface on every bind.
        mTvBankAccountNum.setTypeface(FontUtils.getTypeface());
        TextView mTvAliPayAccountNum = helper.getView(R.id.tv_ali_pay_account_num);
        TextView mTvAliPayAccountName = helper.getView(R.id.tv_ali_pay_account_name);
        // Clicks on tv_un_band reach the adapter's item child click listener with this row's
        // position.
        helper.addOnClickListener(R.id.tv_un_band);
        // Rows are recycled, so the views of both branches are hidden here and only the matching
        // set is made visible below.
        mLayoutBankName.setVisibility(View.GONE);
        mTvBankAccountNum.setVisibility(View.GONE);
        mTvAliPayAccountNum.setVisibility(View.GONE);
        mTvAliPayAccountName.setVisibility(View.GONE);

        String type = item.getType();
        // The holder name is masked once and used by both branches.
        String name = MaskUtils.maskName(item.getName());
        // "1".equals(type) also accepts a null type, which falls through to the bank branch.
        if ("1".equals(type)) {  //支付宝
            mTvAliPayAccountNum.setVisibility(View.VISIBLE);
            mTvAliPayAccountName.setVisibility(View.VISIBLE);
            String alipay_accountNo = item.getAccount();
            mTvAliPayAccountNum.setText(DeviceUtils.getString(R.string.user_alipay_account) + MaskUtils.maskAccount(alipay_accountNo));
            mTvAliPayAccountName.setText(DeviceUtils.getString(R.string.user_username) + name);
            mLayoutBg.setBackgroundResource(R.drawable.ic_bg_zfb);
            mIvLogo.setImageResource(R.drawable.ic_logo_zfb);
        } else {
            mLayoutBankName.setVisibility(View.VISIBLE);
            mTvBankAccountNum.setVisibility(View.VISIBLE);
            String cardName = item.getBank();
            String cardNo = item.getAccount();
            mTvBankName.setText(cardName);
            mTvBankAccountName.setText(name);
            // maskNumber receives the card number with true, 4, 4, 4, and its result is shown as
            // returned.
            mTvBankAccountNum.setText(MaskUtils.maskNumber(cardNo, true, 4, 4, 4));
            // Both the background and the logo come from BankLogoUtils, keyed by the bank name
            // string.
            mLayoutBg.setBackgroundResource(BankLogoUtils.getBankBackground(cardName));
            mIvLogo.setImageResource(BankLogoUtils.getBankLogo(cardName));
        }
    }
}
