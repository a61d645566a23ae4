/*
 * Binds the fragment_live_guess layout, a LinearLayout root holding a Selector and an
 * UnScrollViewPager, to final fields. inflate produces the root view and passes it to bind. bind
 * finds both children by id and builds the binding only when both exist; otherwise it throws and
 * names the missing id.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.widget.UnScrollViewPager;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.main.R;

public final class FragmentLiveGuessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Selector selector;

  @NonNull
  public final UnScrollViewPager vpGuess;

  private FragmentLiveGuessBinding(@NonNull LinearLayout rootView, @NonNull Selector selector,
      @NonNull UnScrollViewPager vpGuess) {
    this.rootView = rootView;
    this.selector = selector;
    this.vpGuess = vpGuess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated LinearLayout rather than the
    // parent; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_live_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGuessBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the exception with id still set: if
    // selector is found but vpGuess is not, the message names vpGuess.
    missingId: {
      id = R.id.selector;
      Selector selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.vpGuess;
      UnScrollViewPager vpGuess = ViewBindings.findChildViewById(rootView, id);
      if (vpGuess == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentLiveGuessBinding((LinearLayout) rootView, selector, vpGuess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
