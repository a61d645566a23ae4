/*
 * Loads betting records filtered by a settle status, in pages of five, over a date range that ends
 * today, and cancels a bet. querySettleList resets paging, publishes to records and stores the
 * total page count. queryMoreSettleList checks that count and publishes to moreRecords, so a
 * first-page query must succeed before load-more sends anything. Both queries tag each record by
 * whether its match time is still ahead.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.RecordPage;
import com.yb.ballworld.baselib.data.live.data.entity.BettingInfo;
import com.yb.ballworld.baselib.data.live.data.entity.Match;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GuessRecordVM extends BaseViewModel {
    private final LiveApiClient liveHttpApi = new LiveApiClient();
    public LiveDataWrap<RecordPage<BettingInfo>> records = new LiveDataWrap<>();
    public LiveDataWrap<RecordPage<BettingInfo>> moreRecords = new LiveDataWrap<>();
    public LiveDataWrap<String> cancelBettingResult = new LiveDataWrap<>();
    /**
     * Sent as a string parameter; both queries ask for five records per page.
     */
    private final String pageSize = "5";
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat matchTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Shared by both queries, and reset to the current time on each one before being moved back by
     * range days.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * The page last requested. querySettleList resets it to 1, and queryMoreSettleList moves it.
     */
    private int settlePageNum = 1;
    /**
     * Stays 0 until a first-page query succeeds, so queryMoreSettleList returns false before that.
     */
    private int totalPage = 0;

    public GuessRecordVM(@NonNull Application application) {
        super(application);
    }


    public void cancelBetting(String betId) {
        liveHttpApi.cancelBetting(betId, new ApiCallback<Object>(getOwner()) {
            @Override
            public void onFailed(int code, String message) {
                cancelBettingResult.setError(code, message);
            }

            @Override
            public void onSuccess(Object data) {
                // Success carries an empty string, so observers only learn that the cancel went
                // through.
                cancelBettingResult.setData("");
            }
        });
    }

    /**
     * Returns false without a request once the last known page is reached. The page number goes up
     * before the request and goes back if the request fails, so the next load-more asks for that
     * page again. totalPage is not refreshed by this call.
     */
    public boolean queryMoreSettleList(int range, String status) {
        // Example: with totalPage 3 and page 1 loaded, calls request page 2, then page 3, and the
        // next call returns false since 3 <= 3.
        if (totalPage <= settlePageNum) {
            return false;
        }
        settlePageNum++;
        String endTime = dateFormat.format(new Date());
        calendar.setTime(new Date());
        // range is in days: a range of 7 gives a startTime seven calendar days before today's
        // endTime, both formatted yyyy-MM-dd.
        calendar.add(Calendar.DAY_OF_MONTH, -range);
        String startTime = dateFormat.format(calendar.getTime());
        Map<String, String> params = new HashMap<>();
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put("settleStatus", status);
        params.put("pageNum", String.valueOf(settlePageNum));
        params.put("pageSize", pageSize);
        liveHttpApi.bettingRecord(params, new ApiCallback<RecordPage<BettingInfo>>(getOwner()) {
            @Override
            public void onSuccess(RecordPage<BettingInfo> data) {
                Date date = new Date();
                // Each record with a match gets status "1" if the match time is after now, else
                // "2". Records without a match are skipped, and times that fail to parse are
                // logged and left untagged.
                for (BettingInfo info : data.getList()) {
                    try {
                        if (info.getMatch() == null) {
                            continue;
                        }
                        Match match = info.getMatch();
                        Date matchDate = matchTimeFormat.parse(match.getMatchTime());
                        if (date.before(matchDate)) {
                            info.setMatchStatus("1");
                        } else {
                            info.setMatchStatus("2");
                        }
                    } catch (Exception e) {
                        Log.e("GuessRecordVM", "onSuccess: ", e);
                    }
                }
                moreRecords.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                settlePageNum--;
                moreRecords.setError(code, message);
            }
        });
        return true;
    }

    public void querySettleList(int range, String status) {
        // Resets paging so a new filter or range starts from page one; totalPage is replaced only
        // if this request succeeds.
        settlePageNum = 1;
        String endTime = dateFormat.format(new Date());
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -range);
        String startTime = dateFormat.format(calendar.getTime());
        Map<String, String> params = new HashMap<>();
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put("settleStatus", status);
        params.put("pageNum", String.valueOf(settlePageNum));
        params.put("pageSize", pageSize);
        liveHttpApi.bettingRecord(params, new ApiCallback<RecordPage<BettingInfo>>(getOwner()) {
            @Override
            public void onSuccess(RecordPage<BettingInfo> data) {
                // Only this first-page path refreshes totalPage, which bounds later load-more
                // calls.
                totalPage = data.getTotalPage();
                Date date = new Date();
                for (BettingInfo info : data.getList()) {
                    try {
                        if (info.getMatch() == null) {
                            continue;
                        }
                        Match match = info.getMatch();
                        Date matchDate = matchTimeFormat.parse(match.getMatchTime());
                        // Same tagging as the load-more path; both paths compare against one
                        // timestamp taken when the response arrives.
                        if (date.before(matchDate)) {
                            info.setMatchStatus("1");
                        } else {
                            info.setMatchStatus("2");
                        }
                    } catch (Exception e) {
                        Log.e("GuessRecordVM", "onSuccess: ", e);
                    }
                }
                records.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                records.setError(code, message);
            }
        });
    }
}
