/*
 * Feeds the member centre's level cards to a RecyclerView as an endless strip. getItemCount
 * reports a huge count, and onBindViewHolder maps each position back into data with a modulo. A
 * card shows its level name and progress, and the tip only for the current level. Its rounded
 * background is coloured by state.
 */
package com.yb.ballworld.user.ui.member.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.GallyBean;
import com.yb.ballworld.user.R;

import java.util.List;

/**
 * The member centre's level cards, repeated without end: position p shows card p % size. A card
 * shows its level, its progress and, for the current level, the tip.
 */
public class MemberGllayLoopAdapter extends RecyclerView.Adapter<MemberGllayLoopAdapter.Holder> {
    /** Card colours by state: 0 current, 1 not reached, 2 passed. */
    private static final int[] STATE_COLORS = {0xFF4A90E2, 0xFFB8C0CC, 0xFFD2A65F};

    private final Context context;
    private final List<GallyBean> data;

    public MemberGllayLoopAdapter(Context context, List<GallyBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.member_gally_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Wraps the position round the list: with 3 cards, position 7 shows card 7 % 3 = 1.
        GallyBean bean = data.get(position % data.size());
        holder.name.setText(bean.getName());
        holder.progress.setProgress(bean.getProgress());
        // Sets null for cards that are not current, because holders are reused and would otherwise
        // keep another card's tip.
        holder.tip.setText(bean.getState() == 0 ? bean.getTip() : null);
        GradientDrawable background = new GradientDrawable();
        // 12 is in dp and is converted to pixels: on a density-3 screen the radius is 36 px.
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        // The state is clamped to 0..2 before indexing the colour table, so a state of 5 takes the
        // passed colour and -1 takes the current colour.
        background.setColor(STATE_COLORS[Math.max(0, Math.min(2, bean.getState()))]);
        holder.itemView.setBackground(background);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the strip seem endless. A null or empty list gives 0, so
        // onBindViewHolder never runs a modulo by zero.
        return data == null || data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ProgressBar progress;
        final TextView tip;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_level_name);
            progress = itemView.findViewById(R.id.pb_level);
            tip = itemView.findViewById(R.id.tv_level_tip);
        }
    }
}
