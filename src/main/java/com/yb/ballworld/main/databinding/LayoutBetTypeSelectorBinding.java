/*
 * Binds the layout_bet_type_selector layout, a ConstraintLayout root holding a PowerTextView and
 * two TextViews, to final fields. Both inflate paths end in bind. bind resolves the children in
 * the order ptvType, tvNumber, tvSelectUnit and builds the binding only when all three are
 * present. The fields are assigned once in the private constructor, so an instance keeps referring
 * to the same inflated view tree.
 */
package com.yb.ballworld.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.main.R;
import com.yb.ballworld.widget.PowerTextView;

public final class LayoutBetTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerTextView ptvType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelectUnit;

  /**
   * Private, so instances come only from bind after every argument has been found; the constructor
   * itself checks nothing.
   */
  private LayoutBetTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PowerTextView ptvType, @NonNull TextView tvNumber, @NonNull TextView tvSelectUnit) {
    this.rootView = rootView;
    this.ptvType = ptvType;
    this.tvNumber = tvNumber;
    this.tvSelectUnit = tvSelectUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBetTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_bet_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBetTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id whose view was not found.
    missingId: {
      id = R.id.ptvType;
      // The lookup result is cast to PowerTextView on assignment; another view type under this id
      // fails with ClassCastException rather than a null.
      PowerTextView ptvType = ViewBindings.findChildViewById(rootView, id);
      if (ptvType == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectUnit;
      TextView tvSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectUnit == null) {
        break missingId;
      }

      return new LayoutBetTypeSelectorBinding((ConstraintLayout) rootView, ptvType, tvNumber,
          tvSelectUnit);
    }
    // A missing tvNumber, for example, produces a message ending in :id/tvNumber, since
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
