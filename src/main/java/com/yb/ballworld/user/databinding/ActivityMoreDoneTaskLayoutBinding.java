/*
 * Binds the activity_more_done_task_layout tree to typed final fields: a LinearLayout root holding
 * a title bar, a RecyclerView list, a PlaceholderView, a SmartRefreshLayout and four TextViews.
 * inflate creates the tree and hands it to bind, which resolves eight required ids one after
 * another and builds the binding through the private constructor. The first id that cannot be
 * found stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;

public final class ActivityMoreDoneTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView listDoneTask;

  @NonNull
  public final PlaceholderView placeholderView;

  /**
   * Typed as the SmartRefreshLayout library class; the layout must declare this type or a
   * subclass, or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvJingyanzhi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTime;

  /**
   * Every argument has already been checked non-null by bind, which is the only caller.
   */
  private ActivityMoreDoneTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull RecyclerView listDoneTask,
      @NonNull PlaceholderView placeholderView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvJingyanzhi, @NonNull TextView tvName, @NonNull TextView tvStyle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.listDoneTask = listDoneTask;
    this.placeholderView = placeholderView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvJingyanzhi = tvJingyanzhi;
    this.tvName = tvName;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDoneTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDoneTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_done_task_layout, parent, false);
    // attachToParent true requires a non-null parent; addView places the view after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDoneTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // Lookups run in declaration order, so a missing list_done_task is reported only if
      // commonTitleBar was found first.
      id = R.id.list_done_task;
      RecyclerView listDoneTask = ViewBindings.findChildViewById(rootView, id);
      if (listDoneTask == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_jingyanzhi;
      TextView tvJingyanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvJingyanzhi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // tv_time is the eighth and last check; once it passes, no break can occur and the
      // constructor below is reached.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityMoreDoneTaskLayoutBinding((LinearLayout) rootView, commonTitleBar,
          listDoneTask, placeholderView, smartRefreshLayout, tvJingyanzhi, tvName, tvStyle, tvTime);
    }
    // Only the most recently assigned id is reported, so a layout missing several views names just
    // the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
