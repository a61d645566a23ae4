/*
 * Shows a list of emoji strings, one centred TextView per entry, and forwards the tapped entry's
 * string to an optional listener.
 */
package com.yb.ballworld.baselib.widget.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The emoji of one panel page; a tap hands the emoji to the listener.
 */
public class LandscapeEmojiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> emoji;
    private OnEmojiClickListener emojiClickListener;

    public LandscapeEmojiItemAdapter(Context context, List<String> emoji) {
        this.context = context;
        this.emoji = emoji;
    }

    public void setEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are built in code with no layout resource, so their only styling is the gravity
        // and the 20sp text size set here.
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = emoji.get(position);
        ((TextView) holder.itemView).setText(item);
        // The click listener is replaced on each bind and captures this position's string. The
        // listener field is read at tap time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onEmojiClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return emoji.size();
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
