/*
 * Keeps the betting odds for one match refreshed and publishes them as three fixed rows: handicap,
 * over/under and outright win. setMatchId or setArguments sets the match. queryOdds fetches the
 * odds, together with the match detail when that is missing or stale, and parseOdds merges them
 * into lastOddsByType and fills the rows. parseOdds then schedules QueryOddsTask on a private
 * HandlerThread 2000 ms later, which calls queryOdds again, so polling continues until the match
 * leaves status 1 or 2 or onCleared runs stopTask. The same class also refreshes the user's
 * points, places bets and loads a lighter match detail.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnevio.sports.ApiException;
import com.belnevio.sports.ApiObservable;
import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.belnevio.sports.OddsCache;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 押注 ViewModel
 */
public class GuessVM extends BaseViewModel {

	/**
	 * One client serves the odds, match detail, user info and bet requests issued here.
	 */
	private final LiveApiClient liveHttpApi = new LiveApiClient();
	/**
	 * The rows are always in the order handicap, over/under, win; parseOdds fills index 0, 1 and 2
	 * by that order, and the same list is posted to indexResult and stored in OddsCache.
	 */
	private List<DetailsIndexItem> items;
	// 赛事ID
	private String matchId;
	/**
	 * When true, the next queryOdds zips a match-detail request with the odds request; the zip
	 * combiner resets it to false.
	 */
	private boolean shouldRequestMatch;
	/**
	 * 玩法数据
	 */
	public LiveDataWrap<List<DetailsIndexItem>> indexResult = new LiveDataWrap<>();
	/**
	 * 赛事信息
	 */
	public LiveDataWrap<MatchItemBean> matchData = new LiveDataWrap<>();
	/**
	 * 积分数据
	 */
	public MutableLiveData<UserInfo> userPointData = new MutableLiveData<>();
	/**
	 * 下注结果
	 */
	public LiveDataWrap<String> betResult = new LiveDataWrap<>();
	/**
	 * Holds the latest MatchIndex for each typeId so the next poll can compare against it. The
	 * default sizeOf counts each entry as 1, so the limit is 32768 entries.
	 */
	private final LruCache<String,MatchIndex> lastOddsByType = new LruCache<>(1024*32);
	/**
	 * Polling runs on this thread, so queryOdds re-entered from QueryOddsTask does not run on the
	 * main thread.
	 */
	private final HandlerThread handlerThread = new HandlerThread("QueryOddsTaskThread");
	private final Handler handler;
	private final QueryOddsTask queryOddsTask;
	/**
	 * 1000 * 60 * 80 = 4,800,000 ms.
	 */
	private static final long EIGHTY_MINUTES_IN_MILLIS = 1000 * 60 * 80;

	public GuessVM(@NonNull Application application) {
		super(application);
		// The thread must be started before getLooper, which returns null for a thread that is not
		// alive.
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
		queryOddsTask = new QueryOddsTask(this);
	}

	public void setArguments(Bundle args) {
		if (args != null) {
			// A null bundle leaves the current matchId as it is.
			matchId = args.getString("matchId");
		}
	}

	public void setMatchId(String matchId,boolean requestMatch) {
		// Another match's odds must not be shown or compared against, so they are dropped.
		if (!TextUtils.equals(this.matchId, matchId)) {
			lastOddsByType.evictAll();
		}
		this.matchId = matchId;
		shouldRequestMatch = requestMatch;
	}

	/**
	 * 查询赔率
	 */
	public void queryOdds() {
		if (handler != null) {
			// Drops any queued poll so that a direct call and the scheduled task do not both keep
			// a loop going.
			handler.removeCallbacksAndMessages(null);
		}
		// An empty id or "0" counts as no match and goes to the placeholder branch.
		if (!TextUtils.isEmpty(matchId) && !TextUtils.equals(matchId,"0")) {
			// Cached rows for this match are shown at once on the first query, before the network
			// answers.
			if(indexResult.getData() == null){
				items = OddsCache.get(new OddsCache.Key(matchId));
				if(items != null){
					indexResult.postData(items);
				}
			}
			ApiObservable<List<MatchIndex>> listObservable = liveHttpApi.fetchMatchOddsObservable(matchId);

			if (matchData.getData() == null) {
				// Without match info, the live/pre-live choice in parseOdds has nothing to go on,
				// so the detail is fetched with the odds.
				shouldRequestMatch = true;
			}else {
				MatchItemBean data = matchData.getData();
				int matchStatus = data.matchStatus;
				if ((matchStatus == 1 || matchStatus ==2)) {
					// Status 1 always refreshes the detail. Status 2 refreshes it only once more
					// than 80 minutes have passed since matchTime; for example, 81 minutes after
					// matchTime the detail is requested again.
					if(matchStatus == 1 || System.currentTimeMillis() - data.matchTime > EIGHTY_MINUTES_IN_MILLIS){
						shouldRequestMatch = true;
					}
				} else {
					// For any other status, the rows are reset to empty entries and the method
					// returns without fetching or scheduling, which ends the polling loop.
					if (items == null || items.size() == 0) {
						items = new ArrayList<>(3);
						initList();
					}else {
						items.set(0,new DetailsIndexItem("全场让球",0));
						items.set(1,new DetailsIndexItem("全场大/小",1));
						items.set(2,new DetailsIndexItem("全场独赢",2));
					}
					return;
				}
			}
			if(shouldRequestMatch){
				// Zipping waits for both responses, so parseOdds gets the fresh match and its
				// status rather than the older matchData value.
				ApiObservable<Boolean> booleanObservable =  ApiObservable.zip(liveHttpApi.fetchMatchDetailObservable(matchId),
						listObservable,
						(match,odds) -> {
							shouldRequestMatch = false;
							matchData.postData(match);
							parseOdds(odds,match);
							return true;
						});
				// The Boolean result carries nothing; only failures matter, and the failure
				// handler reschedules the poll.
				onScopeStart(booleanObservable.subscribe(b -> {

				}, this::handleOddsFailure));
			}else {
				onScopeStart(listObservable.subscribe((data) -> {
					// A null match makes parseOdds fall back to matchData.
					parseOdds(data,null);
				}, this::handleOddsRetryFailure));
			}
		}else {
			// Without a usable id, placeholder rows are created and published once, and no poll is
			// scheduled.
			if (items == null) {
				items = new ArrayList<>(3);
				initList();
				indexResult.setData(items);
			}
		}
	}

	/**
	 * Appends to items, so it expects an empty list; calling it on a filled list would add more
	 * than three rows.
	 */
	private void initList(){
		items.add(new DetailsIndexItem("全场让球",0));
		items.add(new DetailsIndexItem("全场大/小",1));
		items.add(new DetailsIndexItem("全场独赢",2));
	}

	private void handleOddsFailure(ApiException apiException) throws Exception {
		indexResult.postError(apiException.getCode(), apiException.getMessage());
		// Rescheduling after an error keeps the poll running through network failures.
		startTask();
	}

	private void handleOddsRetryFailure(ApiException apiException) throws Exception {
		indexResult.postError(apiException.getCode(), apiException.getMessage());
		startTask();
	}

	/**
	 * A match with status 2 is treated as live, and the rows take the in-play type ids (121, 122,
	 * 128); otherwise they take the full-time ids (1, 3, 2). Each incoming entry is normalised,
	 * compared with the previous entry of its type and stored, and then the rows are rebuilt from
	 * the cache.
	 */
	private void parseOdds(List<MatchIndex> data,MatchItemBean matchItemBean) {
		try {
			boolean isLive = false;
			if(items == null){
				items = new ArrayList<>(3);
			}
			if(items.size() == 0){
				initList();
			}
			if(data != null && data.size() != 0){
				if(matchItemBean == null){
					// The odds-only path passes null, so the last known match decides the live
					// state.
					matchItemBean = matchData.getData();
				}
				if(matchItemBean != null && matchItemBean.matchStatus == 2){
					isLive = true;
				}
				for (MatchIndex matchIndex :
						data) {
					String typeId = matchIndex.getTypeId();
					if(TextUtils.isEmpty(typeId)) continue;
					MatchIndex oldMatchIndex = lastOddsByType.get(typeId);
					switch (typeId){
						case "1": // 全场让球
							if(!isLive){
								// When the current values are absent, the *0 variants are copied
								// into the current fields so the row still has numbers to show.
								if(matchIndex.valueForType1 == null){
									matchIndex.valueForType1 = matchIndex.value0ForType1;
									matchIndex.valueForType2 = matchIndex.value0ForType2;
									matchIndex.ovalue = matchIndex.getOvalue0Slash();
								}else {
									matchIndex.ovalue = matchIndex.getOvalueSlash();
								}
								matchIndex.setValue2(NumberUtils.formatOdds(matchIndex.ovalue));
							}
							break;
						case "2": // 全场独赢
							if(!isLive){
								if(matchIndex.valueForType1 == null){
									matchIndex.valueForType1 = matchIndex.value0ForType1;
									matchIndex.valueForType2 = matchIndex.value0ForType2;
									matchIndex.valueForTypeX = matchIndex.value0ForTypeX;
								}
							}
							break;
						case "3": // 全场大小
							if(!isLive) {
								if (matchIndex.valueForType1 == null) {
									matchIndex.valueForType1 = matchIndex.value0ForType1;
									matchIndex.valueForType2 = matchIndex.value0ForType2;
									matchIndex.ovalue = matchIndex.getOvalue0();
								}
							}
							break;
						case "121": // 让球盘
							// In play, the handicap line is replaced by its slash form and the
							// formatted text in value2.
							if(isLive){
								String oddsSlash = matchIndex.getOvalueSlash();
								matchIndex.setOvalue(oddsSlash);
								matchIndex.setValue2(NumberUtils.formatOdds(oddsSlash));
							}
							break;
						case "128": // 独赢盘
							break;
						case "122": // 大小盘
							break;
					}
					if(oldMatchIndex != null && TextUtils.equals(oldMatchIndex.getTypeId(),matchIndex.getTypeId())){
						// Gives the new entry the previous odds of the same type so it can record
						// changes from them.
						matchIndex.doJiChange(oldMatchIndex);
					}
					lastOddsByType.put(typeId,matchIndex);
				}
				if(isLive){
					// A type missing from every response so far leaves that row's data null.
					items.get(0).data = lastOddsByType.get("121");
					items.get(1).data = lastOddsByType.get("122");
					items.get(2).data = lastOddsByType.get("128");
				}else {
					items.get(0).data = lastOddsByType.get("1");
					items.get(1).data = lastOddsByType.get("3");
					items.get(2).data = lastOddsByType.get("2");
				}
				indexResult.postData(items);
				// Caching under matchId lets a later first query show these rows before its
				// request returns.
				OddsCache.put(new OddsCache.Key(matchId),items);
			}else {
				// An empty response still republishes the current rows.
				indexResult.postData(items);
			}
		} catch (Exception e) {
			Log.e("GuessVM", "onSuccess: ", e);
		}finally {
			// finally schedules the next poll even when parsing throws.
			startTask();
		}
	}

	/**
	 * 用户信息
	 */
	public void updateUserInfo() {
		if (UserManager.getUserInfo() != null) {
			// The locally held user is shown immediately, then replaced by the server copy.
			userPointData.setValue(UserManager.getUserInfo());
			onScopeStart(liveHttpApi.getApi(HttpRequest.get(fillQuery(getUid())))
					.asParser(new ObjectParser<UserInfo>(UserInfo.class))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((UserInfo userInfo) -> {
						if(userInfo != null){
							UserInfo current = UserManager.getUserInfo();
							if(current != null){
								current.setIntegralAmount(userInfo.getIntegralAmount());
								// Balances are multiplied by 100 and stored as text; for example,
								// "12.5" becomes "1250.0".
								current.setBalance(NumberUtils.toDouble(userInfo.getBalance()) * 100.0 + "");
								current.setValidBalance(NumberUtils.toDouble(userInfo.getValidBalance()) * 100.0 + "");
								UserManager.setUserInfo(current);
								userPointData.setValue(current);
							}
						}
					}, GuessVM::ignoreUserInfoError));

		}
	}

	// 用户信息刷新失败时不做处理
	private static void ignoreUserInfoError(ApiException apiException) throws Exception {
	}

	private Long getUid() {
		Long uid = UserManager.getUserId();
		// A user id of 0 is returned as null.
		if (uid == 0) {
			return null;
		}
		return uid;
	}

	private String fillQuery(Long uid) {
		String query = "/qiutx-usercenter/v1/user/info/{userId}";
		// Substitutes the id into the path template.
		query = query.replace("{userId}", String.valueOf(uid));
		return query;
	}

	public void bet(BettingRequest data) {
		onScopeStart(liveHttpApi.placeBet(data, new ApiCallback<Object>(getOwner()) {
			@Override
			public void onFailed(int code, String error) {
				betResult.postError(code, error);
			}

			@Override
			public void onSuccess(Object data) {
				// Observers receive a fixed confirmation message rather than the server response.
				betResult.postData("下单成功");
			}
		}));
	}

	public void loadMatchInfo() {
		onScopeStart(liveHttpApi.getMatchDetailLite(matchId, new DataCallback<MatchItemBean>(this) {
			@Override
			public void onFailed(int code, String error) {
				matchData.setError(code, error);
			}

			@Override
			public void onSuccess(MatchItemBean data) {
				// setData is used here, unlike the postData calls on the polling path.
				matchData.setData(data);
			}
		}));
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Stops polling, so no queued task calls back into a cleared view model.
		stopTask();
	}

	private void startTask() {
		// Each completed or failed poll schedules exactly one more, 2000 ms later.
		handler.postDelayed(queryOddsTask, 2000);
	}

	private void stopTask() {
		if(queryOddsTask != null){
			// Clearing the reference makes an already running or queued run() do nothing.
			queryOddsTask.clearVmRef();
		}
		if(handler != null){
			handler.removeCallbacksAndMessages(null);
		}
		if(handlerThread != null){
			// Quitting the looper ends the HandlerThread; it cannot be restarted, so this view
			// model cannot poll again.
			handlerThread.quit();
		}
	}

	/**
	 * Holds the view model weakly, so a pending post on the handler does not keep it alive.
	 */
	private static class QueryOddsTask implements Runnable{

		private final WeakReference<GuessVM> vmRef;

		public QueryOddsTask(GuessVM vm) {
			vmRef = new WeakReference<>(vm);
		}

		public void clearVmRef(){
			try {
				if(vmRef.get() != null){
					vmRef.clear();
				}
			}catch (Exception e){
				Log.e("QueryOddsTask", "onCleared: ", e);
			}
		}

		@Override
		public void run() {
			try {
				if(vmRef.get() != null){
					// Runs on the HandlerThread; exceptions are logged so that they do not kill
					// the thread.
					vmRef.get().queryOdds();
				}
			}catch (Exception e){
				Log.e("QueryOddsTask", "run: ", e);
			}
		}
	}
}
