// Stand-in for BaseRecyclerViewAdapterHelper 3.x as the app's renamed copy has it
// (com.chad.library.adapternew.base), not served on Maven Central: a RecyclerView adapter over a
// list of items with one item layout, binding through convert(holder, item).
package com.chad.library.adapternew.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private Context context;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(@NonNull VH holder, T item);

    /** The context of the RecyclerView the adapter is attached to. */
    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setList(Collection<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        bindChildClicks(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // ---- the members the team-profile adapters call ----

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> list) {
        this(layoutResId);
        if (list != null) {
            data.addAll(list);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private final java.util.Set<Integer> childClickViewIds = new java.util.LinkedHashSet<>();
    private OnItemChildClickListener onItemChildClickListener;

    /** Clicks on these children of the rows made from now on go to the child-click listener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Binds the child clicks of a new row, as the library does when it creates a holder. */
    protected void bindChildClicks(VH holder) {
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    if (onItemChildClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemChildClickListener.onItemChildClick(this, v, holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /** The item's position in the data, -1 when absent. */
    public int getItemPosition(T item) {
        return data.indexOf(item);
    }
}
