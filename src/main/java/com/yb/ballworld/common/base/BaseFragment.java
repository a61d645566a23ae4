package com.yb.ballworld.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * The base of the app's fragments. onCreateView runs getIntentData → initVM and inflates the view
 * from {@link #viewBindRootView()} (or {@link #getLayoutId()}); onViewCreated runs initView →
 * bindEvent, then initData. With {@link #enableLazyData()} initData waits for the fragment's first
 * onResume instead (then {@link #isLazyLoadFinish()} is true); every later onResume calls
 * {@link #loadOnResume()}.
 *
 * Page states go to the {@link PlaceholderView} from {@link #getPlaceholderView()}; without one
 * they show nothing. Clicks on views given this fragment as their listener go to
 * {@link #processClick(View)}.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    private View mRootView;
    private boolean lazyLoadFinish;
    private boolean resumedOnce;
    private final PageSupport pageSupport = new PageSupport();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lazyLoadFinish = false;
        resumedOnce = false;
        getIntentData();
        initVM();
        View root = viewBindRootView();
        if (root == null && getLayoutId() != 0) {
            root = inflater.inflate(getLayoutId(), container, false);
        }
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
        if (!enableLazyData()) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableLazyData() && !lazyLoadFinish) {
            lazyLoadFinish = true;
            resumedOnce = true;
            initData();
        } else if (resumedOnce) {
            loadOnResume();
        } else {
            resumedOnce = true;
        }
    }

    @Override
    public void onDestroyView() {
        hideDialogLoading();
        super.onDestroyView();
        mRootView = null;
    }

    /** The fragment's layout, used when {@link #viewBindRootView()} gives null. */
    protected int getLayoutId() {
        return 0;
    }

    /** The fragment's root view from its view binding, or null to use {@link #getLayoutId()}. */
    public View viewBindRootView() {
        return null;
    }

    protected void getIntentData() {
    }

    protected void initVM() {
    }

    protected void initView() {
    }

    protected void bindEvent() {
    }

    protected void initData() {
    }

    protected void processClick(View v) {
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /** True: initData waits for the first onResume. */
    public boolean enableLazyData() {
        return false;
    }

    /** Whether the lazy first load has run. */
    public boolean isLazyLoadFinish() {
        return lazyLoadFinish;
    }

    /** Called on each onResume after the first. */
    protected void loadOnResume() {
    }

    /** Whether the fragment is attached, has its view and its activity is not finishing. */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isDetached() && !isRemoving() && mRootView != null
                && activity != null && !activity.isFinishing();
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }

    /** The fragment-scoped view model of this class. */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return BaseViewModel.withOwner(new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(modelClass), this);
    }

    /** The view model of this class scoped to the given activity, shared by its fragments. */
    public <T extends ViewModel> T getViewModelWithActivity(Class<T> modelClass, FragmentActivity activity) {
        return BaseViewModel.withOwner(new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(modelClass), activity);
    }

    // ---- page states ----

    public void showPageLoading() {
        PageSupport.showPageLoading(getPlaceholderView());
    }

    public void hidePageLoading() {
        PageSupport.hidePageLoading(getPlaceholderView());
    }

    public void showPageEmpty() {
        showPageEmpty(null);
    }

    public void showPageEmpty(String message) {
        PageSupport.showPageEmpty(getPlaceholderView(), message);
    }

    public void showPageError(String message) {
        PageSupport.showPageError(getPlaceholderView(), message);
    }

    /** The error page for a failure code: the placeholder's own error message. */
    public void showPageError(int code) {
        showPageError(null);
    }

    // ---- dialog and toasts ----

    public void showDialogLoading() {
        showDialogLoading(null);
    }

    public void showDialogLoading(String message) {
        pageSupport.showDialogLoading(getActivity(), message);
    }

    public void hideDialogLoading() {
        pageSupport.hideDialogLoading();
    }

    public WeakReference<LoadingDialog> getLoadingDialog() {
        return pageSupport.getLoadingDialog();
    }

    public void showToast(String message) {
        showToastMsgShort(message);
    }

    public void showToastMsgShort(String message) {
        PageSupport.toast(getContext(), message, Toast.LENGTH_SHORT);
    }

    public void showToastMsgLong(String message) {
        PageSupport.toast(getContext(), message, Toast.LENGTH_LONG);
    }
}
