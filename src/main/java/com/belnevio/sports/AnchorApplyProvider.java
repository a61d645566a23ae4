package com.belnevio.sports;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.yb.ballworld.baselib.web.BaseWebFragment;
import com.yb.ballworld.baselib.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor application, found by route ("/LIVE/AnchorApplyProvider"): a user who is no anchor
 * gets the application page (with its JS bridge, type 204); for an anchor the entry is done, and
 * the screens that show it are told so.
 */
@Route(path = "/LIVE/AnchorApplyProvider")
public class AnchorApplyProvider implements IProvider {

    /** Hears that applying is done for this user (the entry can go). */
    public interface ApplyCallback {
        void onApplyStatus(boolean userLogin);
    }

    private final List<ApplyCallback> callbacks = new ArrayList<>();
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /** Binds the provider to the screen that shows the entry. */
    public void init(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    public void addApplyStatusCallback(ApplyCallback callback) {
        callbacks.add(callback);
    }

    public void startApply(LifecycleOwner owner) {
        if (UserManager.getUserAnchor() != null) {
            for (ApplyCallback callback : new ArrayList<>(callbacks)) {
                callback.onApplyStatus(UserManager.isLogin());
            }
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(BaseWebFragment.KEY_WEB_URL, ApiUrl.of("/qiutx-support/h5/anchor-apply"));
        intent.putExtra(BaseWebFragment.KEY_WEB_TITLE, "");
        intent.putExtra(BaseWebFragment.KEY_WEB_JS_TYPE, 204);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
