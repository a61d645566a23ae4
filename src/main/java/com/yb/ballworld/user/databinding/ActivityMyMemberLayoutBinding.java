/*
 * Binds the activity_my_member_layout tree to typed final fields: a FrameLayout root with a
 * fragment container, two image views, two RecyclerViews, a RelativeLayout and two TextViews.
 * inflate feeds bind, which resolves eight ids in a fixed order and, if any lookup fails, throws
 * and names the first absent id.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.user.R;

public final class ActivityMyMemberLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout type is fixed by the cast in bind, and getRoot hands out this same reference
   * for the caller to attach.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container view is bound; this class creates and adds no fragment.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerTask;

  @NonNull
  public final ImageView ivBack;

  /**
   * Uses the ConstraintLayout utils ImageFilterView type, so the layout must declare that class
   * for the typed lookup to succeed.
   */
  @NonNull
  public final ImageFilterView ivKedu;

  @NonNull
  public final TextView more;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvBenefitsList;

  @NonNull
  public final RecyclerView rvGally;

  @NonNull
  public final TextView tvDangqianjingyanzhi;

  /**
   * Private, so every instance comes from bind with all eight views resolved.
   */
  private ActivityMyMemberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerTask, @NonNull ImageView ivBack,
      @NonNull ImageFilterView ivKedu, @NonNull TextView more, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvBenefitsList, @NonNull RecyclerView rvGally,
      @NonNull TextView tvDangqianjingyanzhi) {
    this.rootView = rootView;
    this.fragmentContainerTask = fragmentContainerTask;
    this.ivBack = ivBack;
    this.ivKedu = ivKedu;
    this.more = more;
    this.rlTop = rlTop;
    this.rvBenefitsList = rvBenefitsList;
    this.rvGally = rvGally;
    this.tvDangqianjingyanzhi = tvDangqianjingyanzhi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent, if given, only supplies layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_my_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragment_container_task is looked up first; if it alone is missing, id keeps this value
      // and the error names it.
      id = R.id.fragment_container_task;
      FragmentContainerView fragmentContainerTask = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerTask == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kedu;
      ImageFilterView ivKedu = ViewBindings.findChildViewById(rootView, id);
      if (ivKedu == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_benefits_list;
      RecyclerView rvBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsList == null) {
        break missingId;
      }

      id = R.id.rv_gally;
      RecyclerView rvGally = ViewBindings.findChildViewById(rootView, id);
      if (rvGally == null) {
        break missingId;
      }

      id = R.id.tv_dangqianjingyanzhi;
      TextView tvDangqianjingyanzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDangqianjingyanzhi == null) {
        break missingId;
      }

      // All eight lookups passed; a root that is not a FrameLayout would still fail here with
      // ClassCastException.
      return new ActivityMyMemberLayoutBinding((FrameLayout) rootView, fragmentContainerTask,
          ivBack, ivKedu, more, rlTop, rvBenefitsList, rvGally, tvDangqianjingyanzhi);
    }
    // The int id is turned into its resource name so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
