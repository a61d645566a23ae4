/*
 * Binds the layout_guess_bet layout, whose root is a ScrollView, to twenty-five child views: two
 * plain Views, thirteen TextViews, five PowerTextViews, one EditText, one ImageView, one
 * LinearLayout and two BetTypeSelector instances. The two inflate overloads inflate the layout
 * without attaching it, attach it by hand if asked, and pass the root to bind. bind resolves the
 * twenty-five ids in a fixed order and calls the private constructor only when every lookup
 * succeeded. On the first failure it throws a NullPointerException naming that id. All fields are
 * final, so a binding is tied to one inflated tree.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.main.R;
import com.yb.ballworld.main.widget.BetTypeSelector;
import com.yb.ballworld.widget.PowerTextView;

public final class LayoutGuessBetBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the inflated root to it; getRoot returns it with that
   * narrowed type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as a plain View, so its lookup involves no cast and any view type under this id is
   * accepted; divider works the same way.
   */
  @NonNull
  public final View bg;

  /**
   * Declared as TextView, so the view under this id must be a TextView or a subclass such as
   * Button, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnAllIn;

  @NonNull
  public final View divider;

  /**
   * Only located by id; the binding attaches no listener or text watcher, so reading and
   * validating the amount is left to the code using this binding.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final PowerTextView tvAwayTeam;

  @NonNull
  public final TextView tvBetIndexValue;

  @NonNull
  public final TextView tvBetOdds;

  @NonNull
  public final TextView tvBetPayment;

  @NonNull
  public final TextView tvBetTeam;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChuOrJi;

  @NonNull
  public final PowerTextView tvDoBet;

  @NonNull
  public final TextView tvExpectedAmount;

  @NonNull
  public final PowerTextView tvHomeTeam;

  @NonNull
  public final PowerTextView tvLeagueName;

  @NonNull
  public final TextView tvPlayType;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTicketBetTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final PowerTextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * vQiuDiamond and vQiuTicket go through identical lookups, and the binding keeps no link between
   * them.
   */
  @NonNull
  public final BetTypeSelector vQiuDiamond;

  @NonNull
  public final BetTypeSelector vQiuTicket;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument non-null; the constructor checks nothing.
   */
  private LayoutGuessBetBinding(@NonNull ScrollView rootView, @NonNull View bg,
      @NonNull TextView btnAllIn, @NonNull View divider, @NonNull EditText etAmount,
      @NonNull ImageView ivChange, @NonNull LinearLayout llChange, @NonNull PowerTextView tvAwayTeam,
      @NonNull TextView tvBetIndexValue, @NonNull TextView tvBetOdds, @NonNull TextView tvBetPayment,
      @NonNull TextView tvBetTeam, @NonNull TextView tvChange, @NonNull TextView tvChuOrJi,
      @NonNull PowerTextView tvDoBet, @NonNull TextView tvExpectedAmount,
      @NonNull PowerTextView tvHomeTeam, @NonNull PowerTextView tvLeagueName,
      @NonNull TextView tvPlayType, @NonNull TextView tvScore, @NonNull TextView tvTicketBetTip,
      @NonNull TextView tvTip, @NonNull PowerTextView tvTitle, @NonNull TextView tvUnit,
      @NonNull BetTypeSelector vQiuDiamond, @NonNull BetTypeSelector vQiuTicket) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnAllIn = btnAllIn;
    this.divider = divider;
    this.etAmount = etAmount;
    this.ivChange = ivChange;
    this.llChange = llChange;
    this.tvAwayTeam = tvAwayTeam;
    this.tvBetIndexValue = tvBetIndexValue;
    this.tvBetOdds = tvBetOdds;
    this.tvBetPayment = tvBetPayment;
    this.tvBetTeam = tvBetTeam;
    this.tvChange = tvChange;
    this.tvChuOrJi = tvChuOrJi;
    this.tvDoBet = tvDoBet;
    this.tvExpectedAmount = tvExpectedAmount;
    this.tvHomeTeam = tvHomeTeam;
    this.tvLeagueName = tvLeagueName;
    this.tvPlayType = tvPlayType;
    this.tvScore = tvScore;
    this.tvTicketBetTip = tvTicketBetTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.vQiuDiamond = vQiuDiamond;
    this.vQiuTicket = vQiuTicket;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuessBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent and bind would look for the children under the wrong root.
    View root = inflater.inflate(R.layout.layout_guess_bet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessBetBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break out of the labeled block, it identifies
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.bg;
      // Lookups run in this fixed order and stop at the first failure: if tvTip and tvUnit are
      // both missing, only tvTip is reported.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnAllIn;
      TextView btnAllIn = ViewBindings.findChildViewById(rootView, id);
      if (btnAllIn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The generic result is cast to EditText on assignment, so a non-EditText view under this id
      // throws ClassCastException instead of breaking out.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      PowerTextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvBetIndexValue;
      TextView tvBetIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBetIndexValue == null) {
        break missingId;
      }

      id = R.id.tvBetOdds;
      TextView tvBetOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvBetOdds == null) {
        break missingId;
      }

      id = R.id.tvBetPayment;
      TextView tvBetPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBetPayment == null) {
        break missingId;
      }

      id = R.id.tvBetTeam;
      TextView tvBetTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvBetTeam == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChuOrJi;
      TextView tvChuOrJi = ViewBindings.findChildViewById(rootView, id);
      if (tvChuOrJi == null) {
        break missingId;
      }

      id = R.id.tvDoBet;
      PowerTextView tvDoBet = ViewBindings.findChildViewById(rootView, id);
      if (tvDoBet == null) {
        break missingId;
      }

      id = R.id.tvExpectedAmount;
      TextView tvExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedAmount == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      PowerTextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      PowerTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvPlayType;
      TextView tvPlayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayType == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTicketBetTip;
      TextView tvTicketBetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketBetTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      PowerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vQiuDiamond;
      // Same pattern for the custom BetTypeSelector type; a view of another class under this id
      // fails at the cast on assignment.
      BetTypeSelector vQiuDiamond = ViewBindings.findChildViewById(rootView, id);
      if (vQiuDiamond == null) {
        break missingId;
      }

      id = R.id.vQiuTicket;
      BetTypeSelector vQiuTicket = ViewBindings.findChildViewById(rootView, id);
      if (vQiuTicket == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null; the cast requires the layout
      // root to be a ScrollView.
      return new LayoutGuessBetBinding((ScrollView) rootView, bg, btnAllIn, divider, etAmount,
          ivChange, llChange, tvAwayTeam, tvBetIndexValue, tvBetOdds, tvBetPayment, tvBetTeam,
          tvChange, tvChuOrJi, tvDoBet, tvExpectedAmount, tvHomeTeam, tvLeagueName, tvPlayType,
          tvScore, tvTicketBetTip, tvTip, tvTitle, tvUnit, vQiuDiamond, vQiuTicket);
    }
    // getResourceName turns the int id back into the package:type/entry form, so a missing
    // etAmount gives a message ending in :id/etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
