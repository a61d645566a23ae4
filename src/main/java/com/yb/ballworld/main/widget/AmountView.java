package com.yb.ballworld.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yb.ballworld.main.databinding.ViewAmountBinding;

/** A balance card of the exchange page: its kind, a label, the amount and its unit. */
public class AmountView extends ConstraintLayout {

    private final ViewAmountBinding binding;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAmountBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ViewAmountBinding root() {
        return binding;
    }
}
