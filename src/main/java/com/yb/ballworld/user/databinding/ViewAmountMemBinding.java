/*
 * Binds a small RelativeLayout view with an amount text, an image on the left and a text on the
 * right. Inflate creates the view and may attach it to a parent; bind then resolves the three
 * children in order tvAmount, tvLeft, tvRight. If all are found, bind returns the binding;
 * otherwise it throws naming the first missing id.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.user.R;

public final class ViewAmountMemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * An ImageView, which is the type bind looks it up with.
   */
  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ViewAmountMemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull ImageView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountMemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is joined to the root below,
    // when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.view_amount_mem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountMemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out with id left on the view that failed.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      ImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, matching getRoot's type.
      return new ViewAmountMemBinding((RelativeLayout) rootView, tvAmount, tvLeft, tvRight);
    }
    // Example: if tvRight is missing, tvAmount and tvLeft have been found, id is R.id.tvRight, and
    // the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
