/*
 * Shared base for spinner adapters that hide one position from the dropdown list. Subclasses
 * supply getItem, which skips hiddenPosition, getItemAt, which does not, and getCount. getView
 * passes getItem's result through the formatter into a single recycled TextView, then applies the
 * configured text colour, background drawable and alignment. hiddenPosition is package-visible, so
 * subclasses read it directly and setHiddenPosition changes it.
 */
package com.yb.ballworld.information.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnevio.sports.ItemTextFormatter;
import com.yb.ballworld.information.R;

/**
 * BaseAdapter for an Spinner
 * Handles a hidden position
 */
public abstract class SpinnerBaseAdapter<T> extends BaseAdapter {
    /**
     * The default is 0 until setHiddenPosition is called, so a fresh adapter hides the first
     * entry.
     */
    int hiddenPosition;
    private int backgroundRes;
    private int textColor;
    private final ItemTextFormatter converter;
    private final PopUpTextAlignment alignment;

    /**
     * The context parameter is not kept; getView takes its context from the parent ViewGroup
     * instead.
     */
    SpinnerBaseAdapter(Context context, int textColor, int backgroundRes, ItemTextFormatter converter, PopUpTextAlignment alignment) {
        this.converter = converter;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;

        this.alignment = alignment;
    }

    private void applyTextAlignment(TextView textView) {
        // Switching on a null alignment throws NullPointerException, and a value without a case
        // here leaves the gravity as it was.
        switch (alignment) {
            case CENTER:
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case START:
                textView.setGravity(Gravity.START);
                break;
            case END:
                textView.setGravity(Gravity.END);
                break;
        }
    }

    /**
     * Set the position of the item to hide
     */
    void setHiddenPosition(int position) {
        hiddenPosition = position;
    }

    /**
     * Get the item at this position without shifting for the hidden position
     */
    public abstract T getItemAt(int position);

    @Override
    public abstract T getItem(int position);

    @Override
    public abstract int getCount();

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, @Nullable View view, ViewGroup viewGroup) {
        ViewHolder holder;
        Context context = viewGroup.getContext();
        TextView textView;
        if (view == null) {
            view = View.inflate(context, R.layout.item_spinner_list, null);
            textView = view.findViewById(R.id.text_view_spinner);
            // The background is set only when a view is first inflated, and only on API 16 and
            // above; recycled views keep the background they already have.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackground(ContextCompat.getDrawable(context, backgroundRes));
            }
            holder = new ViewHolder(textView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            textView = holder.textView;

        }

        // getItem, not getItemAt, is used so that the rendered rows skip the hidden entry; colour
        // and alignment are reapplied on every bind.
        textView.setText(converter.format(getItem(position)));

        textView.setTextColor(textColor);
        applyTextAlignment(textView);

        return view;
    }

    /**
     * Holder
     */
    static class ViewHolder {
        TextView textView;

        ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
