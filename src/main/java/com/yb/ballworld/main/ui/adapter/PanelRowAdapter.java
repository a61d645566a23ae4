package com.yb.ballworld.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.main.R;

import java.util.ArrayList;

/**
 * A plain row of a live panel: a text and an optional action button (a child click on
 * panel_action; no button where the action's text is null).
 */
public class PanelRowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /** The text of a row. */
    public interface Text<T> {
        String of(T item, int position);
    }

    private final Text<T> text;
    private final Text<T> action;

    public PanelRowAdapter(Text<T> text, Text<T> action) {
        super(R.layout.item_panel_row, new ArrayList<>());
        this.text = text;
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        String actionText = action.of(item, position);
        helper.setText(R.id.panel_text, text.of(item, position));
        helper.setText(R.id.panel_action, actionText);
        helper.setGone(R.id.panel_action, actionText != null);
        helper.addOnClickListener(R.id.panel_action);
    }
}
