package com.yb.ballworld.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.yb.ballworld.main.databinding.LayoutBetTypeSelectorBinding;

/** One way to pay a bet (diamonds or tickets): its name with an icon, and the balance with its unit. */
public class BetTypeSelector extends ConstraintLayout {

    private final LayoutBetTypeSelectorBinding binding;

    public BetTypeSelector(Context context) {
        this(context, null);
    }

    public BetTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutBetTypeSelectorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setText(String text) {
        binding.ptvType.setText(text);
    }

    public void setUnit(String unit) {
        binding.tvSelectUnit.setText(unit);
    }

    public void setTextNumber(String number) {
        binding.tvNumber.setText(number);
    }

    /** Selected or not: the name's icon and colour, the balance's colour and the background. */
    public void applyStyle(int iconRes, int typeColorRes, int numberColorRes, int backgroundRes) {
        binding.ptvType.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        binding.ptvType.setTextColor(ContextCompat.getColor(getContext(), typeColorRes));
        binding.tvNumber.setTextColor(ContextCompat.getColor(getContext(), numberColorRes));
        binding.tvSelectUnit.setTextColor(ContextCompat.getColor(getContext(), numberColorRes));
        setBackgroundResource(backgroundRes);
    }
}
