/*
 * Holds direct references to the views of the fragment_guess_record layout: a ConstraintLayout
 * root and eight child views, among them a RecyclerView, a SmartRefreshLayout, two SelectorView
 * instances and a Selector. Both inflate overloads end in bind. bind looks up every child by id
 * and calls the private constructor only after all eight are found, so no instance exists with a
 * missing view. The fields are final and set once, so the object holds no changing state. Callers
 * hand getRoot to whatever shows the screen and use the public fields to drive the views.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.common.widget.SelectorView;
import com.yb.ballworld.main.R;

public final class FragmentGuessRecordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View divider1;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SelectorView svSettled;

  @NonNull
  public final SelectorView svUnsettled;

  @NonNull
  public final Selector switchNum;

  private FragmentGuessRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View divider1, @NonNull PlaceholderView placeholder, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SelectorView svSettled,
      @NonNull SelectorView svUnsettled, @NonNull Selector switchNum) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.divider1 = divider1;
    this.placeholder = placeholder;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svSettled = svSettled;
    this.svUnsettled = svUnsettled;
    this.switchNum = switchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuessRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not turned into params until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the inflated root, and bind needs the layout's own root; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_guess_record, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when one fails and breaks out of the
    // labeled block, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.bg1;
      // Lookups run in field order and stop at the first failure, so if both bg1 and divider1 are
      // absent only bg1 is reported.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // The generic lookup result is cast to PlaceholderView on assignment, so a view of another
      // type under this id throws ClassCastException here instead of returning null.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svSettled;
      SelectorView svSettled = ViewBindings.findChildViewById(rootView, id);
      if (svSettled == null) {
        break missingId;
      }

      id = R.id.svUnsettled;
      SelectorView svUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (svUnsettled == null) {
        break missingId;
      }

      id = R.id.switchNum;
      Selector switchNum = ViewBindings.findChildViewById(rootView, id);
      if (switchNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new FragmentGuessRecordBinding((ConstraintLayout) rootView, bg1, divider1, placeholder,
          rv, smartRefreshLayout, svSettled, svUnsettled, switchNum);
    }
    // getResourceName returns the package:type/entry form, so a missing divider1 yields a message
    // ending in :id/divider1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
