/*
 * Shows a member's task page: a row of task-category tabs above a list of unfinished tasks, plus a
 * short list of finished tasks. initData shows a loading state and asks the view model for both
 * lists, and observers registered in bindEvent handle the results. The unfinished result fills an
 * insertion-ordered map from tab name to task list; createGameTypeTab turns that map into tabs,
 * and a tab click swaps the unfinished list to that tab's entry. The finished result is cut to at
 * most three rows, and a "more" link opens the full finished-task screen. The "chage_task"
 * argument, written by newInstance, selects the second tab once the tabs are built.
 */
package com.yb.ballworld.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.MemberDoneTask;
import com.belnevio.sports.MemberTaskList;
import com.belnevio.sports.RouteNavigator;
import com.yb.ballworld.baselib.api.BasketRankingTabAdapter;
import com.yb.ballworld.common.base.BaseRefreshIntervalFragment;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.databinding.FragmentMyMemberTaskLayoutBinding;
import com.yb.ballworld.user.ui.member.adapter.DoneTaskAdapter;
import com.yb.ballworld.user.ui.member.adapter.UnDoTaskAdapter;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyMemberTaskFragment extends BaseRefreshIntervalFragment {
    private FragmentMyMemberTaskLayoutBinding mRootBinding;
    private UnDoTaskAdapter unDoTaskAdapter;
    private DoneTaskAdapter doneTaskAdapter;
    private MemberVM mViewModel;
    private BasketRankingTabAdapter mTabAdapter;
    private boolean  mChageTask ;//为true时默认选中第二个标签

    /**
     * Position of the last clicked tab, written by the tab click listener.
     */
    private  int subIndex=0;

    @Override
    protected void initView() {
        // Bundle.getBoolean returns false when the key is absent, so the first tab stays selected
        // by default.
        mChageTask = getArguments().getBoolean("chage_task");
        mRootBinding.listUndoTask.setLayoutManager(new LinearLayoutManager(mContext));
        unDoTaskAdapter  = new UnDoTaskAdapter(new ArrayList<>(),getContext());
        mRootBinding.listUndoTask.setAdapter(unDoTaskAdapter);
        mRootBinding.listDoneTask.setLayoutManager(new LinearLayoutManager(mContext));
        doneTaskAdapter   = new DoneTaskAdapter(new ArrayList<>(),getContext());
        mRootBinding.listDoneTask.setAdapter(doneTaskAdapter);

        mRootBinding.myHs.setBackground(ColorResolver.getDrawable(getActivity(), R.drawable.shape_member_tab_undo_task));
        mTabAdapter = new BasketRankingTabAdapter();
        // Refresh and load-more are both off; the data is requested once, from initData.
        enableLoadMore(false);
        enableRefresh(false);
    }

    @Override
    public View viewBindRootView() {
        mRootBinding= FragmentMyMemberTaskLayoutBinding.inflate(getLayoutInflater());
        return mRootBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        // No layout id is given; the view comes from the binding inflated in viewBindRootView.
        return 0;
    }

    @Override
    protected void bindEvent() {
        // Rebuilds the whole tab set from each unfinished-task result; a null data payload leaves
        // the map and tabs untouched.
        mViewModel.mem_undo_task_result.observe(this, new Observer<ApiResult<MemberTaskList>>() {
            @Override
            public void onChanged(ApiResult<MemberTaskList> taskListApiResult) {

                try{
                    MemberTaskList taskList = taskListApiResult.getData();
                    if (taskList!=null){
                        tasksByTab.clear();
                        List<MemberTaskList.TaskItem> mDailyTask=taskList.getDailyTasks();
                        List<MemberTaskList.TaskItem>  mNewbieTask =taskList.getNewbieTasks();//新手任务
                        List<MemberTaskList.TaskItem>  mWeekTask =taskList.getWeeklyTasks();//每周任务
                        List<MemberTaskList.TaskItem>  mRoutineTask =taskList.getRoutineTasks();//日常任务
                        List<MemberTaskList.TaskItem>  mMonthTask =taskList.getMonthlyTasks();//每月任务

                        // The map is a LinkedHashMap, so this put order is the tab order; clear()
                        // followed by re-putting the same keys keeps that order.
                        tasksByTab.put("新手任务",mNewbieTask);
                        tasksByTab.put("每日任务",mDailyTask);
                        tasksByTab.put("每周任务",mWeekTask);
                        tasksByTab.put("每月任务",mMonthTask);
                        tasksByTab.put("日常任务",mRoutineTask);
                        mTabAdapter.setData(createGameTypeTab());
                        // The adapter is set only after setData, so the tab selector is built from
                        // the new tab list.
                        mRootBinding.tabSelector.setAdapter(mTabAdapter);

                        // Index 1 counts only the tabs that were built, meaning those with
                        // non-null lists. For example, if the first key's list is null, index 1 is
                        // the third key in the map.
                        if (mChageTask){
                            mRootBinding.tabSelector.setSelectItem(1);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        mViewModel.mem_done_task_result.observe(this, new Observer<ApiResult<List<MemberDoneTask>>>() {
            @Override
            public void onChanged(ApiResult<List<MemberDoneTask>> listApiResult) {
                // The loading state shown in initData is hidden here, so it ends when the
                // finished-task result arrives, whatever the unfinished result is doing.
                hidePageLoading();
                try{
                    List<MemberDoneTask> doneTask = listApiResult.getData();
                    List<MemberDoneTask> mData = new ArrayList<>();
                    if (doneTask!=null&&doneTask.size()>0){
                        // Only the first three finished tasks are shown. For example, five results
                        // become items 0, 1 and 2; the full list is on the screen opened by
                        // tvMore.
                        if (doneTask.size()>3){
                            mData.clear();
                            doneTask = doneTask.subList(0,3);
                        }else{
                            mData.clear();
                        }
                        doneTaskAdapter.setNewData(doneTask);
                    }else {
                        // A null or empty finished list switches the page to its empty state.
                        showPageEmpty();
                    }
                }catch (Exception e){
                    showPageEmpty();
                    e.printStackTrace();
                }
            }
        });

        mRootBinding.tabSelector.setOnItemClickListener(new TabSelector.OnItemClickListener() {
            @Override
            public void onItem(Object item, int pos) {
                // Marks the clicked tab as selected, then loads its list by tab name. Tabs exist
                // only for non-null map entries, so each known name finds a list; any other name
                // gets an empty list.
                mTabAdapter.selected(pos);
                subIndex=pos;
                switch (((BasketRankingTabAdapter.TabBean) item).tabName) {
                    case "新手任务":
                        unDoTaskAdapter.setNewData(tasksByTab.get("新手任务"));
                        break;
                    case "每周任务":
                        unDoTaskAdapter.setNewData(tasksByTab.get("每周任务"));
                        break;
                    case "每月任务":
                        unDoTaskAdapter.setNewData(tasksByTab.get("每月任务"));
                        break;
                    case "每日任务":
                        unDoTaskAdapter.setNewData(tasksByTab.get("每日任务"));
                        break;
                    case "日常任务":
                        unDoTaskAdapter.setNewData(tasksByTab.get("日常任务"));
                        break;
                    default:
                        unDoTaskAdapter.setNewData(new ArrayList<>());
                        break;
                }

            }

        });
        mRootBinding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigate(getActivity(), "/USER/DoneTaskActivity");
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        mViewModel.getUndoTaskList();
        mViewModel.getMemberDoneList();
    }

    @Override
    public void initVM() {
        mViewModel = getViewModel(MemberVM.class);
    }

    public static MyMemberTaskFragment newInstance(boolean changeTask) {
        Bundle args = new Bundle();
        args.putBoolean("chage_task",changeTask);
        MyMemberTaskFragment fragment = new MyMemberTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Shared by the unfinished-task observer, which fills it, createGameTypeTab, which reads it,
     * and the tab click listener, which reads it.
     */
    LinkedHashMap<String, List<MemberTaskList.TaskItem>> tasksByTab = new LinkedHashMap<>();
    private boolean undoListFilled=false;
    /**
     * Makes one tab per map entry with a non-null list, in map order. An empty list still gets a
     * tab. For example, if the first key's list is null and the second holds three tasks, the
     * second key becomes tab 0, and on the first call its three tasks fill the unfinished list.
     */
    private List<BasketRankingTabAdapter.TabBean> createGameTypeTab() {
        List<BasketRankingTabAdapter.TabBean> tabBeans = new ArrayList<>();

        for (Map.Entry<String, List<MemberTaskList.TaskItem>> entry : tasksByTab.entrySet()) {
            if (entry.getValue()!=null){
                tabBeans.add(new BasketRankingTabAdapter.TabBean(entry.getKey(), false));

                // undoListFilled is set once and never cleared, so only the first task result fills the
                // undone list. Later results rebuild the tabs but keep the old rows until a tab is
                // clicked.
                if (!undoListFilled){
                    unDoTaskAdapter.setNewData(entry.getValue());
                    undoListFilled=true;
                }
            }
        }
        // The first tab is marked selected, which matches the list that the first fill shows.
        if (tabBeans.size()>0){
            tabBeans.get(0).isSelector=true;
        }

        return tabBeans;
    }

}
