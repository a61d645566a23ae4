/*
 * Shows the privileges of the level chosen in the member centre's gallery, one row per privilege
 * with its name and description.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.content.Context;

import com.belnevio.sports.MemberPrivilege;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.user.R;

import java.util.List;

/**
 * The privileges of the level chosen in the member centre's gallery.
 */
public class MemberBenefisAdapter extends BaseQuickAdapter<MemberPrivilege.PrivilegeDetail.PrivilegeItem, BaseViewHolder> {

    public MemberBenefisAdapter(List<MemberPrivilege.PrivilegeDetail.PrivilegeItem> data, Context context) {
        // The list is handed to the base adapter, which shows it as rows; the context is not used
        // here.
        super(R.layout.member_benefit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPrivilege.PrivilegeDetail.PrivilegeItem item, int position) {
        helper.setText(R.id.tv_benefit_name, item.getName());
        helper.setText(R.id.tv_benefit_desc, item.getDesc());
    }
}
