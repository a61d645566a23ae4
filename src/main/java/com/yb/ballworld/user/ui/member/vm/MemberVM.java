/*
 * Loads member-center data (finished and unfinished tasks, level, privileges, privilege
 * descriptions, exchange privilege detail, exchange history) and sends exchanges and task reports
 * through the shared HTTP helper. Each public method builds a request and parses the body into a
 * typed bean with ListParser or ObjectParser. It runs the request on the io scheduler, delivers
 * the result on the main thread and hands the subscription to onScopeStart. Success and
 * ApiException failures go to a private pair of handlers, which call setData, or setError with the
 * exception's code and message, on that request's own LiveDataWrap. The task report differs: its
 * string response and its errors are only logged.
 */
package com.yb.ballworld.user.ui.member.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.belnevio.sports.ApiException;
import com.belnevio.sports.ApiUrl;
import com.belnevio.sports.PrizeHistoryPage;
import com.belnevio.sports.QiuzhuanQuanyiBean;
import com.belnevio.sports.QiuzhuanResultBean;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.MemberDoneTask;
import com.belnevio.sports.MemberLevelInfo;
import com.belnevio.sports.MemberPrivilege;
import com.belnevio.sports.MemberTaskList;
import com.belnevio.sports.ObjectParser;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberVM extends BaseViewModel {
    /**
     * There is one LiveDataWrap per request, and only that request's handlers write to it, so an
     * observer of one field never receives another call's result.
     */
    public LiveDataWrap<List<MemberDoneTask>> mem_done_task_result = new LiveDataWrap<>();
    public LiveDataWrap<MemberTaskList> mem_undo_task_result = new LiveDataWrap<>();
    public LiveDataWrap<MemberLevelInfo> mem_level_info_result = new LiveDataWrap<>();
    public LiveDataWrap<MemberPrivilege> mem_quanyi_result = new LiveDataWrap<>();
    public LiveDataWrap<List<MemberQuanRuleAndShuomingBean>> mem_quanyirule_shouming_result = new LiveDataWrap<>();
    public LiveDataWrap<QiuzhuanQuanyiBean> mem_qiupiao_change_qiuzuan_quanyi_result = new LiveDataWrap<>();
    public LiveDataWrap<QiuzhuanResultBean> mem_qiupiao_change_qiuzhan_result = new LiveDataWrap<>();
    public LiveDataWrap<PrizeHistoryPage> mem_qiupiao_change_qiuzhan_history_result = new LiveDataWrap<>();

    public MemberVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The empty anonymous subclass {} fixes MemberDoneTask as the generic argument in the parser's
     * supertype. This is the usual way such parsers learn the element type at runtime.
     */
    public void getMemberDoneList() {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-usercenter/experience/app/finished/task"))).asParser(new ListParser<MemberDoneTask>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMemberDoneList, this::onMemberDoneListError));
    }

    private void onMemberDoneList(List<MemberDoneTask> data) throws Exception {
        mem_done_task_result.setData(data);
    }

    /**
     * The failure arrives as ApiException, and its code and message are forwarded while the list
     * data stays unset.
     */
    private void onMemberDoneListError(ApiException exp) throws Exception {
        mem_done_task_result.setError(exp.getCode(), exp.getMessage());
    }

    public void getUndoTaskList() {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-usercenter/experience/unfinished/task"))).asParser(new ObjectParser<MemberTaskList>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUndoTaskList, this::onUndoTaskListError));
    }

    private void onUndoTaskList(MemberTaskList data) throws Exception {
        mem_undo_task_result.setData(data);
    }

    private void onUndoTaskListError(ApiException exp) throws Exception {
        mem_undo_task_result.setError(exp.getCode(), exp.getMessage());
    }

    public void getMemberLevelInfo() {
        // When no user is logged in, the method returns before any request. Neither setData nor
        // setError is called, so observers of mem_level_info_result receive nothing and must not
        // wait for a result.
        if (!UserManager.isLogin()) return;
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-usercenter/experience/level"))).asParser(new ObjectParser<MemberLevelInfo>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMemberLevelInfo, this::onMemberLevelInfoError));
    }

    private void onMemberLevelInfo(MemberLevelInfo data) throws Exception {
        mem_level_info_result.setData(data);
    }

    private void onMemberLevelInfoError(ApiException exp) throws Exception {
        mem_level_info_result.setError(exp.getCode(), exp.getMessage());
    }

    public void getMyMemQuanYI() {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-usercenter/experience/privilege"))).asParser(new ObjectParser<MemberPrivilege>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMyMemQuanYi, this::onMyMemQuanYiError));
    }

    private void onMyMemQuanYi(MemberPrivilege data) throws Exception {
        mem_quanyi_result.setData(data);
    }

    private void onMyMemQuanYiError(ApiException exp) throws Exception {
        mem_quanyi_result.setError(exp.getCode(), exp.getMessage());
    }

    public void getMemQuanYiAndShuoMing() {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-usercenter/experience/privilege/description"))).asParser(new ListParser<MemberQuanRuleAndShuomingBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMemQuanYiRules, this::onMemQuanYiRulesError));
    }

    private void onMemQuanYiRules(List<MemberQuanRuleAndShuomingBean> data) throws Exception {
        mem_quanyirule_shouming_result.setData(data);
    }

    private void onMemQuanYiRulesError(ApiException exp) throws Exception {
        mem_quanyirule_shouming_result.setError(exp.getCode(), exp.getMessage());
    }

    /**
     * Loads the detail shown before an exchange into its own field, which is separate from the
     * field that receives the exchange outcome.
     */
    public void getQiuPiaoChangeQiuzhuanQuanYi() {
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-integral/integral/exchange/privilege/detail/get"))).asParser(new ObjectParser<QiuzhuanQuanyiBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQiuPiaoChangeQiuzhuanQuanYi, this::onQiuPiaoChangeQiuzhuanQuanYiError));
    }

    private void onQiuPiaoChangeQiuzhuanQuanYi(QiuzhuanQuanyiBean data) throws Exception {
        mem_qiupiao_change_qiuzuan_quanyi_result.setData(data);
    }

    private void onQiuPiaoChangeQiuzhuanQuanYiError(ApiException exp) throws Exception {
        mem_qiupiao_change_qiuzuan_quanyi_result.setError(exp.getCode(), exp.getMessage());
    }

    /**
     * qiupiao is sent as the form field exchangeAmount and huilv as exchangeRate. Neither value is
     * checked here.
     */
    public void qiupiaoChangeQiuZhuan(int qiupiao, int huilv){
        // The request is sent as a POST form. The outcome bean or the API error goes to
        // mem_qiupiao_change_qiuzhan_result, not to the privilege detail field.
        onScopeStart(getRxHttp(HttpRequest.postForm(ApiUrl.of("/qiutx-integral/integral/exchange")))
                .add("exchangeAmount", qiupiao)
                .add("exchangeRate", huilv)
                .asParser(new ObjectParser<QiuzhuanResultBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQiupiaoChangeQiuZhuan, this::onQiupiaoChangeQiuZhuanError));
    }

    private void onQiupiaoChangeQiuZhuan(QiuzhuanResultBean data) throws Exception {
        mem_qiupiao_change_qiuzhan_result.setData(data);
    }

    private void onQiupiaoChangeQiuZhuanError(ApiException exp) throws Exception {
        mem_qiupiao_change_qiuzhan_result.setError(exp.getCode(), exp.getMessage());
    }

    /**
     * pageNum is sent exactly as given and pageSize is fixed at 20. Nothing here advances the
     * page, so callers must track the page number themselves.
     */
    public void qiupiaoChangeQiuZhuanHistory(int pageNum){
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrl.of("/qiutx-integral/integral/app/exchange/history")))
                .add("pageNum", pageNum)
                .add("pageSize", 20)
                .asParser(new ObjectParser<PrizeHistoryPage>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQiupiaoChangeQiuZhuanHistory, this::onQiupiaoChangeQiuZhuanHistoryError));
    }

    private void onQiupiaoChangeQiuZhuanHistory(PrizeHistoryPage data) throws Exception {
        mem_qiupiao_change_qiuzhan_history_result.setData(data);
    }

    private void onQiupiaoChangeQiuZhuanHistoryError(ApiException exp) throws Exception {
        mem_qiupiao_change_qiuzhan_history_result.setError(exp.getCode(), exp.getMessage());
    }

    /**
     * task is sent as the form field type. The body is read as a plain String and only logged
     * under a fixed tag. No LiveData field changes, so the UI gets no success or failure signal.
     */
    public void upLoadMemberTask(int task) {
        onScopeStart(getRxHttp(HttpRequest.postForm(ApiUrl.of("/qiutx-usercenter/userExpTask/report")))
                .add("type", task)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MemberVM::logUpLoadMemberTask, MemberVM::logUpLoadMemberTaskError));
    }

    /**
     * Static and logged at error level even on success. The method references passed to subscribe
     * therefore hold no reference to the view model.
     */
    private static void logUpLoadMemberTask(String string) throws Exception {
        Log.e("会员任务", string.toString());
    }

    private static void logUpLoadMemberTaskError(ApiException exp) throws Exception {
        Log.e("会员任务", exp.getMessage());
    }
}
