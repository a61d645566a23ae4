/*
 * Binds the prize history fragment layout: a LinearLayout root with a placeholder, a recycler view
 * inside a SmartRefreshLayout, and four text views. Callers get a binding either from inflate,
 * which creates the tree and may attach it, or from bind on an existing root. bind checks seven
 * ids in order: placeholderView, rcv_integral, smartRefreshLayout, then the four text ids. Any
 * miss aborts the whole binding, so a caller never sees a partly filled instance.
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
import com.yb.ballworld.user.R;

public final class FragmentPrizeHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView rcvIntegral;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, resolved like any other child.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvIntegralIntegral;

  @NonNull
  public final TextView tvIntegralLose;

  @NonNull
  public final TextView tvIntegralTeam;

  @NonNull
  public final TextView tvIntegralWin;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked.
   */
  private FragmentPrizeHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView rcvIntegral,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvIntegralIntegral,
      @NonNull TextView tvIntegralLose, @NonNull TextView tvIntegralTeam,
      @NonNull TextView tvIntegralWin) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.rcvIntegral = rcvIntegral;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvIntegralIntegral = tvIntegralIntegral;
    this.tvIntegralLose = tvIntegralLose;
    this.tvIntegralTeam = tvIntegralTeam;
    this.tvIntegralWin = tvIntegralWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrizeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only shapes its layout
    // params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_prize_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block acts as a single error exit: each null lookup breaks here, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rcv_integral;
      RecyclerView rcvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegral == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Looked up with the library's SmartRefreshLayout type, so the view under this id must be
      // that class.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The four text lookups follow in order: integral, lose, team, win.
      id = R.id.tv_integral_integral;
      TextView tvIntegralIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_lose;
      TextView tvIntegralLose = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralLose == null) {
        break missingId;
      }

      id = R.id.tv_integral_team;
      TextView tvIntegralTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTeam == null) {
        break missingId;
      }

      id = R.id.tv_integral_win;
      TextView tvIntegralWin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralWin == null) {
        break missingId;
      }

      // The root passed to bind must be the layout's LinearLayout; any other type throws
      // ClassCastException in this cast.
      return new FragmentPrizeHistoryLayoutBinding((LinearLayout) rootView, placeholderView,
          rcvIntegral, smartRefreshLayout, tvIntegralIntegral, tvIntegralLose, tvIntegralTeam,
          tvIntegralWin);
    }
    // Example: if tv_integral_lose is missing, the first four lookups succeed, id is
    // R.id.tv_integral_lose, those views are discarded, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
