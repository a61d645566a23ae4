/*
 * Binds the member task fragment layout, rooted in a LinearLayoutCompat, with two task lists, a
 * horizontal scroller, a placeholder, a tab selector and a text view. Inflation and binding are
 * split: inflate only creates and optionally attaches the view tree, while bind checks that all
 * six ids exist under the root. bind returns a binding only when each lookup succeeds; otherwise
 * it throws naming the first id not found.
 */
package com.yb.ballworld.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.widget.MyHorizontalScrollView;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.user.R;

public final class FragmentMyMemberTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listDoneTask;

  @NonNull
  public final RecyclerView listUndoTask;

  @NonNull
  public final MyHorizontalScrollView myHs;

  @NonNull
  public final PlaceholderView placeholderView2;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final TextView tvMore;

  private FragmentMyMemberTaskLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listDoneTask, @NonNull RecyclerView listUndoTask,
      @NonNull MyHorizontalScrollView myHs, @NonNull PlaceholderView placeholderView2,
      @NonNull TabSelector tabSelector, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.listDoneTask = listDoneTask;
    this.listUndoTask = listUndoTask;
    this.myHs = myHs;
    this.placeholderView2 = placeholderView2;
    this.tabSelector = tabSelector;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches; attaching is done below only when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_member_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMemberTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; any null result breaks out, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.list_done_task;
      RecyclerView listDoneTask = ViewBindings.findChildViewById(rootView, id);
      if (listDoneTask == null) {
        break missingId;
      }

      id = R.id.list_undo_task;
      RecyclerView listUndoTask = ViewBindings.findChildViewById(rootView, id);
      if (listUndoTask == null) {
        break missingId;
      }

      id = R.id.my_hs;
      MyHorizontalScrollView myHs = ViewBindings.findChildViewById(rootView, id);
      if (myHs == null) {
        break missingId;
      }

      id = R.id.placeholderView2;
      PlaceholderView placeholderView2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView2 == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      // The custom tab selector is looked up by its own class, so a view of another type under
      // this id will not match it.
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Only reached when all six views were found; the cast needs the layout's root to be a
      // LinearLayoutCompat.
      return new FragmentMyMemberTaskLayoutBinding((LinearLayoutCompat) rootView, listDoneTask,
          listUndoTask, myHs, placeholderView2, tabSelector, tvMore);
    }
    // Example: if my_hs is absent, list_done_task and list_undo_task have been found, id is
    // R.id.my_hs, and the exception reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
