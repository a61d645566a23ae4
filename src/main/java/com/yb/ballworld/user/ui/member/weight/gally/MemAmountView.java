/*
 * A compound ConstraintLayout that inflates the ViewAmountMemBinding layout into itself and
 * exposes the binding through root(). The two shorter constructors chain to the three-argument
 * one, passing null attributes and style 0.
 */
package com.yb.ballworld.user.ui.member.weight.gally;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yb.ballworld.user.databinding.ViewAmountMemBinding;

/**
 * 可充值的金额布局
 */
public class MemAmountView extends ConstraintLayout {
    //视图绑定
    private ViewAmountMemBinding binding;
    public MemAmountView(@NonNull Context context) {
        this(context,null);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation uses the Activity's layout inflater. For any other context, binding stays null
        // and root() returns null, so callers must check for null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            binding = ViewAmountMemBinding.inflate(activity.getLayoutInflater(), this, true);
        }

    }
    /**
     * @Description 返回视图绑定
     */
    public ViewAmountMemBinding root() {
        return binding;
    }

}
