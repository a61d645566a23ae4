/*
 * Binds the views of the activity_member_change_qiuzuan_layout layout to typed final fields, so
 * callers avoid repeated lookups. Callers go through inflate, which inflates the layout and
 * optionally attaches it, then calls bind. bind looks up every required child id in a fixed order
 * and builds the instance through the private constructor. If any child is absent, bind stops at
 * the first missing id and throws, naming that id's resource. The instance holds no state beyond
 * the view references captured at bind time.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.widget.CommonEditText;
import com.yb.ballworld.common.widget.CommonTitleBar;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.member.weight.gally.MemAmountView;

public final class ActivityMemberChangeQiuzuanLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to RelativeLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final CommonEditText etInput;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * Both balance views use the custom MemAmountView type, so the layout must declare them with
   * that class, otherwise the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final MemAmountView tvBlance;

  @NonNull
  public final MemAmountView tvBlance1;

  @NonNull
  public final TextView tvCoute2;

  @NonNull
  public final TextView tvCouter;

  @NonNull
  public final TextView tvCouter3;

  @NonNull
  public final TextView tvLimitFlow;

  @NonNull
  public final TextView tvLimitFlow1;

  @NonNull
  public final TextView tvLimitFlow2;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView v3;

  private ActivityMemberChangeQiuzuanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnChange, @NonNull CommonTitleBar commonTitleBar,
      @NonNull CommonEditText etInput, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutCode, @NonNull TextView title, @NonNull TextView title1,
      @NonNull MemAmountView tvBlance, @NonNull MemAmountView tvBlance1, @NonNull TextView tvCoute2,
      @NonNull TextView tvCouter, @NonNull TextView tvCouter3, @NonNull TextView tvLimitFlow,
      @NonNull TextView tvLimitFlow1, @NonNull TextView tvLimitFlow2, @NonNull TextView tvRate,
      @NonNull TextView tvTip, @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView v3) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.commonTitleBar = commonTitleBar;
    this.etInput = etInput;
    this.ivArrow = ivArrow;
    this.layoutCode = layoutCode;
    this.title = title;
    this.title1 = title1;
    this.tvBlance = tvBlance;
    this.tvBlance1 = tvBlance1;
    this.tvCoute2 = tvCoute2;
    this.tvCouter = tvCouter;
    this.tvCouter3 = tvCouter3;
    this.tvLimitFlow = tvLimitFlow;
    this.tvLimitFlow1 = tvLimitFlow1;
    this.tvLimitFlow2 = tvLimitFlow2;
    this.tvRate = tvRate;
    this.tvTip = tvTip;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the view is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityMemberChangeQiuzuanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberChangeQiuzuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.activity_member_change_qiuzuan_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the single-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberChangeQiuzuanLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after the block is left by break the error
    // can name exactly the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      CommonEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_blance;
      MemAmountView tvBlance = ViewBindings.findChildViewById(rootView, id);
      if (tvBlance == null) {
        break missingId;
      }

      id = R.id.tv_blance1;
      MemAmountView tvBlance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlance1 == null) {
        break missingId;
      }

      id = R.id.tv_coute2;
      TextView tvCoute2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoute2 == null) {
        break missingId;
      }

      id = R.id.tv_couter;
      TextView tvCouter = ViewBindings.findChildViewById(rootView, id);
      if (tvCouter == null) {
        break missingId;
      }

      id = R.id.tv_couter3;
      TextView tvCouter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouter3 == null) {
        break missingId;
      }

      id = R.id.tv_limit_flow;
      TextView tvLimitFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitFlow == null) {
        break missingId;
      }

      id = R.id.tv_limit_flow1;
      TextView tvLimitFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitFlow1 == null) {
        break missingId;
      }

      id = R.id.tv_limit_flow2;
      TextView tvLimitFlow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitFlow2 == null) {
        break missingId;
      }

      // Example: if tv_rate is absent, the 15 lookups above succeed, id still holds R.id.tv_rate,
      // and the exception names that entry.
      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the RelativeLayout cast fails with
      // ClassCastException if the inflated root is another type.
      return new ActivityMemberChangeQiuzuanLayoutBinding((RelativeLayout) rootView, btnChange,
          commonTitleBar, etInput, ivArrow, layoutCode, title, title1, tvBlance, tvBlance1,
          tvCoute2, tvCouter, tvCouter3, tvLimitFlow, tvLimitFlow1, tvLimitFlow2, tvRate, tvTip,
          v1, v2, v3);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message; the
    // block label and this local both use the name missingId without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
