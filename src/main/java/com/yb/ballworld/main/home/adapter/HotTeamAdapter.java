/*
 * Lists hot matches, one row each with its league, the host and guest names, and under them a
 * horizontal row of that match's anchors. The open or closed state of each anchor row lives in a
 * set of match ids, not in the holders, so it survives view recycling and new data from setDatas.
 * A tap flips the match's id in the set and rebinds only that row.
 */
package com.yb.ballworld.main.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.anchor.AnchorHotInfoItem;
import com.yb.ballworld.main.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The hot teams' matches: league and "host vs guest"; a tap on a match opens or closes the row of
 * its live anchors (OnlineAnchorAdapter).
 */
public class HotTeamAdapter extends RecyclerView.Adapter<HotTeamAdapter.Holder> {

    private final List<AnchorHotInfoItem> teams = new ArrayList<>();
    /**
     * Keyed by match id instead of position, so a row keeps its state when the list is replaced or
     * reordered; ids of matches no longer listed stay in the set.
     */
    private final Set<Long> expanded = new HashSet<>();

    public void setDatas(List<AnchorHotInfoItem> datas) {
        teams.clear();
        teams.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AnchorHotInfoItem team = teams.get(position);
        holder.league.setText(team.getLeagueName());
        holder.teams.setText(team.getHostTeamName() + " vs " + team.getGuestTeamName());
        holder.anchors.setList(team.getAnchorList());
        holder.anchorRow.setVisibility(expanded.contains(team.getMatchId()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the id was absent, so one step opens a closed row or
            // closes an open one.
            if (!expanded.remove(team.getMatchId())) {
                expanded.add(team.getMatchId());
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView league;
        final TextView teams;
        final RecyclerView anchorRow;
        /**
         * Each holder owns its own anchor adapter, set up once with a horizontal layout;
         * onBindViewHolder only swaps its list.
         */
        final OnlineAnchorAdapter anchors = new OnlineAnchorAdapter();

        Holder(View view) {
            super(view);
            league = view.findViewById(R.id.tv_league);
            teams = view.findViewById(R.id.tv_teams);
            anchorRow = view.findViewById(R.id.rv_anchors);
            anchorRow.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            anchorRow.setAdapter(anchors);
        }
    }
}
