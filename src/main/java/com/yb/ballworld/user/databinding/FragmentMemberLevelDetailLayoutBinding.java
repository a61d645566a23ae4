/*
 * Wraps the member level detail fragment layout, whose RelativeLayout root holds a content area, a
 * placeholder, two recycler views, a title text and an image view. bind resolves the six children
 * in a fixed order: contentView, placeholder, rv_dataLeft, rv_dataRight, title, tv_to_detial. It
 * returns a binding only when all six are found. Either inflate overload inflates the layout and
 * hands the root to bind, so both give the same result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.user.R;

public final class FragmentMemberLevelDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvDataLeft;

  @NonNull
  public final RecyclerView rvDataRight;

  @NonNull
  public final TextView title;

  /**
   * Declared as an ImageView despite its name; bind looks it up with that type.
   */
  @NonNull
  public final ImageView tvToDetial;

  private FragmentMemberLevelDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvDataLeft, @NonNull RecyclerView rvDataRight,
      @NonNull TextView title, @NonNull ImageView tvToDetial) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.placeholder = placeholder;
    this.rvDataLeft = rvDataLeft;
    this.rvDataRight = rvDataRight;
    this.title = title;
    this.tvToDetial = tvToDetial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberLevelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberLevelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the root detached, so addView below is the only place
    // it joins the parent, and only when asked.
    View root = inflater.inflate(R.layout.fragment_member_level_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberLevelDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit; id is updated before every lookup, so the
    // exit always knows which view was missing.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_dataLeft;
      RecyclerView rvDataLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvDataLeft == null) {
        break missingId;
      }

      id = R.id.rv_dataRight;
      RecyclerView rvDataRight = ViewBindings.findChildViewById(rootView, id);
      if (rvDataRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_to_detial;
      // Last of the six lookups; reaching the return means every field can be set non-null.
      ImageView tvToDetial = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetial == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type; otherwise the cast
      // throws ClassCastException.
      return new FragmentMemberLevelDetailLayoutBinding((RelativeLayout) rootView, contentView,
          placeholder, rvDataLeft, rvDataRight, title, tvToDetial);
    }
    // Example: if rv_dataLeft is missing, the lookups for contentView and placeholder have
    // succeeded, id equals R.id.rv_dataLeft, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
