/*
 * Pages through recharge records and withdraw records, which can be filtered by month, and posts
 * each page as an ApiResult to rechargeData or qzWithdrawLd. Both lists share one parameter map,
 * one pageNum and one isReset flag. Each call clears the map, setParams writes the paging fields,
 * and the request runs; the callback then advances pageNum after a non-empty page and clears
 * isReset. An empty or null page is marked empty, with NODATA after a reset or NOMORE otherwise. A
 * page with data after a reset carries code REFRESH, and a failure carries the server code with a
 * default message.
 */
package com.yb.ballworld.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belnevio.sports.ApiResult;
import com.belnevio.sports.DateUtil;
import com.belnevio.sports.RechargeRecordResponse;
import com.belnevio.sports.ResultCallback;
import com.belnevio.sports.WithdrawRecordPage;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.user.data.UserHttpApi;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeVM extends BaseViewModel {

    /**
     * These codes are placed in ApiResult so observers can tell a refreshed first page from an
     * empty list and from the end of paging.
     */
    public static final int REFRESH = 100; //刷新结果
    public static final int NODATA = 101; //暂无数据
    public static final int NOMORE = 102; //暂无更多数据

    public LiveDataWrap<List<RechargeRecordResponse.Record>> rechargeData = new LiveDataWrap<>();
    public LiveDataWrap<List<WithdrawRecordPage.Record>> qzWithdrawLd = new LiveDataWrap<>();
    private Map<String, String> map = new HashMap<>();
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * The next page to request. It starts at 1, is reset by setParams(true) and advances after
     * each non-empty page. Both lists share it, so switching lists without a reset continues the
     * other list's count.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean isEnableLoadMore = false;
    /**
     * Only setParams(true) sets it and every callback clears it, so it marks the single request
     * that followed a reset.
     */
    private boolean isReset = false; //当前为重置状态，下拉刷新

    public RechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * startTime is "year-month-1". endTime is
     * today's day when the year and month are the current ones, and otherwise the month end from
     * getMonthEndDate. Writes to this.map, which is the object passed at the call site shown.
     */
    private void setTimePar(Map<String, String> map, int year, int month) {
        DateUtil dateUtil = DateUtil.INSTANCE;
        int currentMonth = dateUtil.getMonth(new Date());
        this.map.put("startTime", year + "-" + month + "-1");
        if (currentMonth == month && Calendar.getInstance().get(Calendar.YEAR) == year) {
            this.map.put("endTime", year + "-" + month + "-" + dateUtil.getDay(new Date()));
        } else {
            this.map.put("endTime", dateUtil.getMonthEndDate(year, month));
        }

    }

    /**
     * 充值记录
     */
    public void getRechargeList(boolean isReset) {
        // Clearing first drops startTime and endTime left over from a withdraw list filter.
        map.clear();
        setParams(isReset);
        onScopeStart(userHttpApi.getRechargeList(map, new ResultCallback<RechargeRecordResponse>() {
            @Override
            public void onSuccess(RechargeRecordResponse response) {
                ApiResult<List<RechargeRecordResponse.Record>> rsp = new ApiResult<>();
                if (response != null) {
                    RechargeRecordResponse.Page data = response.getData();
                    if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                        // Example: with pageNum 1 and pages 3, isEnableLoadMore becomes true and
                        // the next pageNum is 2. After page 3, the check 3 < 3 turns it false.
                        isEnableLoadMore = pageNum < data.getPages();
                        pageNum += 1;
                        rsp.setData(data.getList());
                        // RechargeVM.this is needed because the method parameter isReset shadows
                        // the field. The field, not the argument, decides whether REFRESH is set.
                        if (RechargeVM.this.isReset) {
                            rsp.setCode(REFRESH);
                        }
                    } else {
                        rsp.setEmpty(true);
                        if (!RechargeVM.this.isReset) {
                            rsp.setError(NOMORE, "暂无更多数据");
                        } else {
                            rsp.setError(NODATA, "暂无数据");
                        }
                    }
                } else {
                    rsp.setEmpty(true);
                    if (!RechargeVM.this.isReset) {
                        rsp.setError(NOMORE, "暂无更多数据");
                    } else {
                        rsp.setError(NODATA, "暂无数据");
                    }
                }
                rechargeData.setValue(rsp);
                // Clearing the flag after posting makes the next load without a reset report
                // NOMORE instead of NODATA, and leaves REFRESH off.
                RechargeVM.this.isReset = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                ApiResult<List<RechargeRecordResponse.Record>> rsp = new ApiResult<>();
                rsp.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                rechargeData.setValue(rsp);
                RechargeVM.this.isReset = false;
            }
        }));
    }

    public void getWithdrawList(boolean isReset, int year, int month){
        map.clear();
        setParams(isReset);
        // The month filter is added only when both year and month are positive. Passing 0 sends no
        // time range, because the map was just cleared.
        if(year > 0 && month>0){
            setTimePar(map,year,month);
        }
        onScopeStart(userHttpApi.getWithdrawList(map, new ResultCallback<WithdrawRecordPage>() {
            @Override
            public void onSuccess(WithdrawRecordPage response) {
                ApiResult<List<WithdrawRecordPage.Record>> rsp = new ApiResult<>();
                if(response != null){
                    if(response.getList() != null && !response.getList().isEmpty()){
                        // Unlike the recharge list, pageNum is first taken from the response, so
                        // the next request follows the server's page number instead of the local
                        // count.
                        pageNum = response.getPageNum();
                        isEnableLoadMore = pageNum < response.getPages();
                        pageNum += 1;
                        rsp.setData(response.getList());
                        if (RechargeVM.this.isReset) {
                            rsp.setCode(REFRESH);
                        }
                    }else{
                        rsp.setEmpty(true);
                        if (!RechargeVM.this.isReset) {
                            rsp.setError(NOMORE, "暂无更多数据");
                        } else {
                            rsp.setError(NODATA, "暂无数据");
                        }
                    }
                }else{
                    rsp.setEmpty(true);
                    if (!RechargeVM.this.isReset) {
                        rsp.setError(NOMORE, "暂无更多数据");
                    } else {
                        rsp.setError(NODATA, "暂无数据");
                    }
                }
                qzWithdrawLd.setValue(rsp);
                RechargeVM.this.isReset = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                ApiResult<List<WithdrawRecordPage.Record>> rsp = new ApiResult<>();
                rsp.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                qzWithdrawLd.setValue(rsp);
                RechargeVM.this.isReset = false;
            }
        }));
    }


    public void setParams(boolean isReset) {
        // Passing false leaves isReset as it is; only the callbacks clear it. A non-reset call
        // therefore keeps the current pageNum.
        if (isReset) {
            this.pageNum = 1;
            this.isReset = isReset;
        }
        this.map.put("pageNum", "" + pageNum);
        this.map.put("pageSize", "" + pageSize);

    }
}
