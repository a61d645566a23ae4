/*
 * Binds the views of the fragment_guess layout. inflate builds the layout from a LayoutInflater
 * and hands its root to bind. bind looks up the placeholder, the RecyclerView and the
 * SmartRefreshLayout by id and keeps them in final fields next to the root FrameLayout. Callers
 * use the public fields after either entry point, and getRoot returns the view to give to a
 * fragment or parent.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.main.R;

/** Binding for fragment_guess: the odds list in its refresh layout, and the placeholder. */
public final class FragmentGuessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final PlaceholderView placeholder;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentGuessBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rv = rv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and the root is added by hand
    // afterwards, so the view passed to bind is the layout's own FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessBinding bind(@NonNull View rootView) {
    PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder);
    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.smartRefreshLayout);
    // All three views are required: a layout lacking any of these ids fails here at once instead
    // of on first use.
    if (placeholder == null || rv == null || smartRefreshLayout == null) {
      throw new NullPointerException("Missing required view in fragment_guess");
    }
    return new FragmentGuessBinding((FrameLayout) rootView, placeholder, rv, smartRefreshLayout);
  }
}
