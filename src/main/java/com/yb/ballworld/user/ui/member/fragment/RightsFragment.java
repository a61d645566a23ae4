/*
 * Shows member rights as a list of numbered title rows, each followed by a content row. initView
 * reads a parcelable list from the "quanyi_lsit" argument and attaches an empty adapter. initData
 * turns each bean into two items, type 1 for the title and type 2 for the content. It then passes
 * the combined list to the adapter, or shows the empty state when the argument list is null or
 * empty.
 */
package com.yb.ballworld.user.ui.member.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnevio.sports.MemberRightsItem;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.user.databinding.FragmentsRightsLayoutBinding;
import com.yb.ballworld.user.ui.member.adapter.MemberRightsAdapter;
import com.yb.ballworld.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import java.util.ArrayList;
import java.util.List;

public class RightsFragment extends BaseRefreshFragment {
    private FragmentsRightsLayoutBinding mMRootBinding;
    private MemberRightsAdapter adapter;

    private ArrayList<MemberQuanRuleAndShuomingBean> mListData;

    @Override
    protected void initView() {
        mListData = getArguments().getParcelableArrayList("quanyi_lsit");
        mMRootBinding.listProblem.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MemberRightsAdapter(new ArrayList<>());
        mMRootBinding.listProblem.setAdapter(adapter);

    }

    @Override
    public View viewBindRootView() {
        mMRootBinding = FragmentsRightsLayoutBinding.inflate(getLayoutInflater());
        return mMRootBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvent() {
    }


    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initData() {
        List<MemberRightsItem> mShowList = new ArrayList<>();
        if (mListData!=null&&mListData.size()>0){
            // Numbering starts at 1. For example, beans with titles A and B give the rows "1.A",
            // A's name, "2.B" and B's name.
            int position=1;
            for (MemberQuanRuleAndShuomingBean mMemberRulesBean:mListData){
                MemberRightsItem title = new MemberRightsItem();
                title.setItemType(1);
                title.setContent(position+"."+mMemberRulesBean.getTitle());
                mShowList.add(title);


                MemberRightsItem content= new MemberRightsItem();
                content.setItemType(2);
                content.setContent(mMemberRulesBean.getName());
                mShowList.add(content);

                // This runs on every pass with the same growing list, so after the last bean the
                // adapter holds every row.
                adapter.setNewData(mShowList);
                position++;
            }
        }else {
            showPageEmpty();
        }

    }


}
