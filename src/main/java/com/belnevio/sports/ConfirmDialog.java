/*
 * The title and message are taken at construction and put into the views in onCreate, which also
 * wires both buttons to the listener. A null or empty title hides the title view.
 */
package com.belnevio.sports;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yb.ballworld.user.R;

/**
 * A dialog with a title, a message, and cancel and sure buttons that go to the listener.
 */
public class ConfirmDialog extends Dialog {

    public interface Listener {
        void cancel();

        void sure();
    }

    private final String title;
    private final String message;
    /**
     * May be set or replaced at any time, because the click handlers read it when tapped; with no
     * listener, both buttons do nothing.
     */
    private Listener listener;
    /**
     * Stays null until onCreate has run.
     */
    private Button sureButton;

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Works only after onCreate; called earlier, the text is dropped and the layout's own button
     * text stays.
     */
    public void setSureText(String text) {
        if (sureButton != null) {
            sureButton.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_dialog_confirm);
        TextView titleView = findViewById(R.id.tv_confirm_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        sureButton = findViewById(R.id.btn_confirm_sure);
        sureButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
        findViewById(R.id.btn_confirm_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }
}
