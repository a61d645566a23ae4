/*
 * Shows the member level table: a fixed left column of levels beside a horizontally scrolling list
 * with one column per rules bean. initData asks MemberVM for the data while a loading dialog is
 * up. The observer registered in bindEvent takes the result and either fills both adapters through
 * setData or shows the empty page. It also stores the list in mData so the detail button can
 * forward it in a Bundle.
 */
package com.yb.ballworld.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.LevelDetailItem;
import com.belnevio.sports.RouteNavigator;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshIntervalFragment;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.databinding.FragmentMemberLevelDetailLayoutBinding;
import com.yb.ballworld.user.ui.member.adapter.MemberLevelDetailLeftAdapter;
import com.yb.ballworld.user.ui.member.adapter.MemberLevelDetailRightAdapter;
import com.yb.ballworld.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MemberLevelDetailFragment extends BaseRefreshIntervalFragment {
    private FragmentMemberLevelDetailLayoutBinding mRootBinding;
    private MemberVM mViewModel;
    MemberLevelDetailLeftAdapter levelAdapter;
    MemberLevelDetailRightAdapter rulesAdapter;
    /**
     * Replaced by each result and forwarded as-is to the rights screen.
     */
    private ArrayList<MemberQuanRuleAndShuomingBean> mData;

    public static MemberLevelDetailFragment newInstance() {
        MemberLevelDetailFragment fragment = new MemberLevelDetailFragment();
        fragment.setArguments(null);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the view is supplied instead by the binding inflated in viewBindRootView.
        return 0;
    }

    @Override
    public boolean enableLazyData() {
        return false;
    }

    @Override
    protected void initData() {
        showDialogLoading();
        // The answer arrives through mem_quanyirule_shouming_result, whose observer in bindEvent
        // also dismisses the dialog.
        mViewModel.getMemQuanYiAndShuoMing();
    }

    @Override
    public void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    @Override
    public View viewBindRootView() {
        mRootBinding = FragmentMemberLevelDetailLayoutBinding.inflate(getLayoutInflater());
        return mRootBinding.getRoot();
    }

    @Override
    protected void bindEvent() {
        mRootBinding.placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading dialog and then reruns initData, which shows it again
                // before issuing the same request.
                showDialogLoading();
                initData();
            }
        });
        mRootBinding.tvToDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The beans travel as a Parcelable list under "list_data", so the target screen
                // must read that same key.
                bundle.putParcelableArrayList("list_data", mData);
                RouteNavigator.navigate(getActivity(), bundle, "/USER/RightsActivity");
            }
        });
        mViewModel.mem_quanyirule_shouming_result.observe(this, new Observer<ApiResult<List<MemberQuanRuleAndShuomingBean>>>() {
            @Override
            public void onChanged(ApiResult<List<MemberQuanRuleAndShuomingBean>> listApiResult) {
                hidePageLoading();
                hideDialogLoading();
                try {

                    // The cast requires the ViewModel to hand over an ArrayList. Any other List
                    // type throws ClassCastException, which the catch turns into the empty page,
                    // just like a null or empty result.
                    mData = (ArrayList<MemberQuanRuleAndShuomingBean>) listApiResult.getData();
                    if (mData != null && mData.size() > 0) {

                        setData(mData);
                    } else {
                        showPageEmpty();
                    }
                } catch (Exception e) {
                    showPageEmpty();
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initView() {
        mRootBinding.rvDataLeft.setBackgroundColor(ColorResolver.getColor(mContext ,R.color.skin_f5fbfbfb_0AFFFFFF));

        levelAdapter = new MemberLevelDetailLeftAdapter(new ArrayList<>());
        mRootBinding.rvDataLeft.setAdapter(levelAdapter);

        rulesAdapter = new MemberLevelDetailRightAdapter();
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the beans side by side as columns, which scroll sideways
        // next to the fixed level column.
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRootBinding.rvDataRight.setLayoutManager(manager2);
        mRootBinding.rvDataRight.setAdapter(rulesAdapter);


    }

    /**
     * The left column is rebuilt on every call regardless of the data: one header row plus ten
     * rows, Lv0 through Lv9, for 11 rows in all. The right adapter receives the beans unchanged.
     */
    void setData(List<MemberQuanRuleAndShuomingBean> rules) {
        List<LevelDetailItem> listData = new LinkedList<>();

        LevelDetailItem levelDetailItem = new LevelDetailItem();
        // Types 1 and 2 select the header and level layouts registered in
        // MemberLevelDetailLeftAdapter.
        levelDetailItem.setItemType(1);
        levelDetailItem.setText("会员等级");
        listData.add(levelDetailItem);

        for (int i = 0; i< 10;i++) {
            LevelDetailItem levelDetailItem1 = new LevelDetailItem();
            levelDetailItem1.setItemType(2);
            levelDetailItem1.setText("Lv" + i);
            listData.add(levelDetailItem1);
        }
        levelAdapter.setNewData(listData);
        rulesAdapter.setNewData(rules);

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return mRootBinding.placeholder;
    }

}
