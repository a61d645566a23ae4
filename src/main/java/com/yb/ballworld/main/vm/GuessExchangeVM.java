/*
 * Sends an exchange request and loads the exchange limits, publishing the results to LiveData
 * fields. rateResult is fed by two paths: the rate from loadExchangeLimit, and a rate parsed from
 * the error text when an exchange fails with code 6038.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.score.data.ExchangeLimit;

/**
 * 兑换
 */
public class GuessExchangeVM extends BaseViewModel {
    private final LiveApiClient liveHttpApi = new LiveApiClient();
    public LiveDataWrap<String> exchangeResult = new LiveDataWrap<>();
    public MutableLiveData<String> rateResult = new MutableLiveData<>();//兑换比率
    public LiveDataWrap<ExchangeLimit> exchangeLimitResult = new LiveDataWrap<>();

    public GuessExchangeVM(@NonNull Application application) {
        super(application);
    }

    public void doExchange(String amount, String rate) {
        onScopeStart(liveHttpApi.userExchange(amount, rate, new ApiCallback<Object>(getOwner()) {
            @Override
            public void onFailed(int code, String message) {
                // For code 6038 the rate is parsed from the message and published before the error
                // is posted.
                if (code == 6038) {
                    //从错误信息里面提取兑换比率
                    String rateStr = getNumberAfterColon(message);
                    if (rateStr != null) {
                        rateResult.setValue(rateStr);
                    }
                }
                exchangeResult.postError(code, message);
            }

            @Override
            public void onSuccess(Object data) {
                exchangeResult.setData("兑换成功");
            }
        }));
    }

    /**
     * 获取兑换限额和兑换比率
     */
    public void loadExchangeLimit() {
        onScopeStart(liveHttpApi.getExchangeLimit(new ApiCallback<ExchangeLimit>(getOwner()) {
            @Override
            public void onSuccess(ExchangeLimit data) {
                // The rate goes to rateResult before exchangeLimitResult is set, so the two are
                // published separately.
                rateResult.setValue(data.getExchangeRate());
                exchangeLimitResult.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                exchangeLimitResult.setError(code, message);
            }
        }));
    }

    /**
     * Returns the text after the last colon with trailing non-digit characters trimmed, or null if
     * there is no colon or nothing is left. Leading spaces are kept. Examples: "rate:1.5." gives
     * "1.5", "rate: 2" gives " 2", and "rate: x" gives null.
     */
    private String getNumberAfterColon(String str) {
        int index = str.lastIndexOf(":");
        if (index != -1) {
            index += 1;
            int end = str.length();
            while (end > index && !Character.isDigit(str.charAt(end - 1))) {
                end--;
            }
            if (index < end) {
                return str.substring(index, end);
            }
        }
        return null;
    }
}
