/*
 * Binds the rights fragment layout, whose LinearLayout root holds one recycler view. Inflating and
 * binding both lead to bind, which checks that this single child exists and throws with its
 * resource name if it does not.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.user.R;

public final class FragmentsRightsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listProblem;

  private FragmentsRightsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listProblem) {
    this.rootView = rootView;
    this.listProblem = listProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsRightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so the returned root is always the inflated layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragments_rights_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsRightsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always names list_problem.
    missingId: {
      id = R.id.list_problem;
      RecyclerView listProblem = ViewBindings.findChildViewById(rootView, id);
      if (listProblem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentsRightsLayoutBinding((LinearLayout) rootView, listProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
