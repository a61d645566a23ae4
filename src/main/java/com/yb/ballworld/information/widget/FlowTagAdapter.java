/*
 * Supplies tag views for a flow layout from an in-memory list, and builds a fresh view on every
 * call. Label-detail bean items get an icon-and-title layout whose click opens a destination
 * chosen from the bean's type, reference id and sport type. String items get a plain text tag, and
 * items of any other type get the plain layout left unfilled. replaceAll and appendAll both end in
 * notifyDataSetChanged, so the layout redraws after each change to the list.
 */
package com.yb.ballworld.information.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.sports.ImageLoader;
import com.belnevio.sports.LoginNavigator;
import com.belnevio.sports.SafeClickListener;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.IndexLableDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FlowTagAdapter<T> extends BaseAdapter implements FlowTagLayout.SelectionProvider {

    private final Context context;
    private final List<T> items;

    public FlowTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public boolean isSelectable(int position) {
        // Only even positions are selectable: positions 0, 2 and 4 can be picked, while 1, 3 and 5
        // cannot.
        return position % 2 == 0;
    }

    public void replaceAll(List<T> list) {
        items.clear();
        // Clearing first and then delegating to appendAll means a single notifyDataSetChanged
        // covers the whole replacement.
        appendAll(list);
    }

    public void appendAll(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        View rlTagNewRootView = null;
        if(item instanceof IndexLableDetailBean){
            // convertView is never reused; every call inflates a new view with a null parent.
            rlTagNewRootView = LayoutInflater.from(context).inflate(R.layout.item_flowtag_layout_new, null);
            TextView tvTitleInSide = rlTagNewRootView.findViewById(R.id.tv_title_in_side);
            ImageView ivIconInSide = rlTagNewRootView.findViewById(R.id.iv_icon_in_side);
            IndexLableDetailBean indexLableDetailBean = (IndexLableDetailBean) item;
            tvTitleInSide.setText(indexLableDetailBean.getLable());
            ImageLoader.loadImage(context, indexLableDetailBean.getPicUrl(), ivIconInSide);
            rlTagNewRootView.findViewById(R.id.rl_tag_new_root_view).setOnClickListener(new SafeClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The stored Context is cast to Activity here, so the adapter must be built
                    // with an Activity context for the click to work.
                    LoginNavigator.jumpByType((Activity) context, indexLableDetailBean.getType(),
                            indexLableDetailBean.getReferId(), "", indexLableDetailBean.getSportType());
                }
            });
        } else {
            rlTagNewRootView = LayoutInflater.from(context).inflate(R.layout.item_flowtag_layout, null);
            if(item instanceof String){
                TextView tvTag = rlTagNewRootView.findViewById(R.id.tv_tag);
                tvTag.setText((String) item);
            }
        }
        return rlTagNewRootView;
    }

}
