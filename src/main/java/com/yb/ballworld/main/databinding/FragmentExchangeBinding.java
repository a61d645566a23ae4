/*
 * Holds the views of the fragment_exchange layout. inflate builds the layout, the constructor
 * looks up each id under the FrameLayout root and keeps it in a public field, and getRoot returns
 * that root. Every view is required, so a layout missing any of these ids fails at construction
 * with a NullPointerException naming the missing resource, rather than later when the view is
 * used.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.widget.AmountView;

/** Binding for fragment_exchange: the ticket-to-diamond exchange page. */
public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final AmountView avTicket;
  @NonNull
  public final AmountView avDiamond;
  @NonNull
  public final EditText etAmount;
  @NonNull
  public final TextView btnAllIn;
  @NonNull
  public final TextView tvRate;
  @NonNull
  public final TextView tvFlow;
  @NonNull
  public final TextView tvTimes;
  @NonNull
  public final TextView tvAmountLimit;
  @NonNull
  public final TextView tvExpectedAmount;
  @NonNull
  public final TextView tvDoChange;
  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Private, so instances come only from the inflate methods, whose cast ensures the root is a
   * FrameLayout.
   */
  private FragmentExchangeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    tvTitle = find(rootView, R.id.tvTitle);
    avTicket = find(rootView, R.id.avTicket);
    avDiamond = find(rootView, R.id.avDiamond);
    etAmount = find(rootView, R.id.etAmount);
    btnAllIn = find(rootView, R.id.btnAllIn);
    tvRate = find(rootView, R.id.tvRate);
    tvFlow = find(rootView, R.id.tvFlow);
    tvTimes = find(rootView, R.id.tvTimes);
    tvAmountLimit = find(rootView, R.id.tvAmountLimit);
    tvExpectedAmount = find(rootView, R.id.tvExpectedAmount);
    tvDoChange = find(rootView, R.id.tvDoChange);
    placeholder = find(rootView, R.id.placeholder);
  }

  /**
   * Generic over the field's type, so the assignments need no cast; if the layout holds a
   * different view type under an id, the assignment throws a ClassCastException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full name, package:type/entry, so the message shows which id is
      // missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated on its own and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand, so root is the
    // layout's own root rather than the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a FrameLayout.
    return new FragmentExchangeBinding((FrameLayout) root);
  }
}
