/*
 * Wraps the layout_guess_header layout, whose root is a LinearLayout, and exposes no child views;
 * the binding carries only that root. inflate follows the same inflate-then-bind path as the other
 * bindings. bind does no id lookups, so it cannot fail for a missing child.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yb.ballworld.main.R;

public final class LayoutGuessHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuessHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guess_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessHeaderBinding bind(@NonNull View rootView) {
    // The parameter annotation enforces nothing at runtime, so this explicit check throws
    // NullPointerException with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a LinearLayout, or ClassCastException is thrown.
    return new LayoutGuessHeaderBinding((LinearLayout) rootView);
  }
}
