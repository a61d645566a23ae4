/*
 * Adapts a list of MatchLibGroup to an ExpandableListView. Regular groups expand into their
 * MatchLib children, while e-sport groups have no children and act as selectable rows themselves.
 * Both row kinds go through bindSelector, which shows the follow selector in edit mode, marks it
 * from the follow flag and reports taps to one listener.
 */
package com.yb.ballworld.baselib.widget.drag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.yb.ballworld.baselib.widget.StickyExpandListview;
import com.yb.ballworld.information.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tournament browser: groups (regions, or e-sport tournaments) with their tournaments. In edit
 * mode each tournament, and each e-sport group, shows its follow selector (iv_selector, selected
 * when followed); a tap on it reports (row, selector's row, group, child or -1 for a group, id).
 */
public class MatchLibExpandAdapter extends BaseExpandableListAdapter {

    public interface OnChildSelectClickListener {
        void onSelect(View parent, View radioView, int groupPosition, int childPosition, long id);
    }

    private final List<MatchLibGroup> data = new ArrayList<>();
    private boolean editMode;
    private OnChildSelectClickListener listener;

    public MatchLibExpandAdapter(StickyExpandListview listView) {
    }

    public List<MatchLibGroup> getData() {
        return data;
    }

    /**
     * Copies the groups into the adapter's own list, so later changes to the caller's list are not
     * seen; null leaves the data empty.
     */
    public void setNewData(List<MatchLibGroup> groups) {
        data.clear();
        if (groups != null) {
            data.addAll(groups);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnChildSelectClickListener(OnChildSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MatchLibGroup group = data.get(groupPosition);
        // E-sport groups report no children even when their list has entries, so they never
        // expand; a null list also counts as no children.
        return group.isESport() || group.getList() == null ? 0 : group.getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so rows are not tracked by id across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows keep their previous binding, so every view state below is set on each
        // call, not only when the row is inflated.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_lib_group, parent, false);
        MatchLibGroup group = data.get(groupPosition);
        ((TextView) row.findViewById(R.id.tv_group_name)).setText(group.getCnName());
        row.findViewById(R.id.arrow_image).setVisibility(group.isESport() ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.arrow_image).setRotation(isExpanded ? 180f : 0f);
        // Only e-sport groups are selectable here, and the child position -1 tells the listener
        // the tap was on a group.
        bindSelector(row, parent, group.isESport(), group.isFollow(), groupPosition, -1, group.getId());
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_lib_child, parent, false);
        MatchLib child = (MatchLib) getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(R.id.tv_match_name)).setText(child.getCnAlias());
        // Children are always selectable, so their selector shows whenever edit mode is on, and
        // the tournament id is reported.
        bindSelector(row, parent, true, child.isFollow(), groupPosition, childPosition, child.getTournamentId());
        return row;
    }

    private void bindSelector(View row, ViewGroup parent, boolean selectable, boolean followed, int group, int child, Long id) {
        View selector = row.findViewById(R.id.iv_selector);
        selector.setVisibility(editMode && selectable ? View.VISIBLE : View.GONE);
        selector.setSelected(followed);
        selector.setOnClickListener(v -> {
            if (listener != null) {
                // The click listener is replaced on each bind, capturing this row's positions and
                // id. The whole row, not the selector, is passed as the second argument, and a
                // null id is sent as 0.
                listener.onSelect(parent, row, group, child, id == null ? 0 : id);
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
