/*
 * Header view that inflates a layout holding a clickable area, two text labels and three
 * MultTextView rows, and offers setters that push text into them. All three constructors call
 * init, so the child references are set before any setter runs. Each setter does nothing if its
 * child was not found in the layout. Each text setter passes every string through
 * TextSanitizer.sanitize before it is displayed.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnevio.sports.TextSanitizer;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.yb.ballworld.common.widget.MultTextView;
import com.yb.ballworld.score.R;

public class IndexHistoryHeadView extends SkinCompatFrameLayout {
    private View layoutCompany;
    private TextView tvCompany;
    private TextView tvType;

    private MultTextView<String> mulTV001;
    private MultTextView<String> mulTV002;
    private MultTextView<String> mulTV003;


    public IndexHistoryHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The lint suppression covers assigning the found views to MultTextView<String> fields. If the
     * layout declared these ids with a different view class, the assignment would throw
     * ClassCastException at runtime.
     */
    @SuppressLint("WrongViewCast")
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.head_index_history_detail_layout, this, true);
        layoutCompany = findViewById(R.id.layout_company);
        tvCompany = findViewById(R.id.tv_company_name);
        tvType = findViewById(R.id.tv_type);
        mulTV001 = findViewById(R.id.tv_001);
        mulTV002 = findViewById(R.id.tv_002);
        mulTV003 = findViewById(R.id.tv_003);
    }

    /**
     * The listener is attached to the whole layout_company container, not only to the name label.
     */
    public void setCompanyClickListener(OnClickListener listener) {
        if (layoutCompany != null) {
            layoutCompany.setOnClickListener(listener);
        }
    }

    public void setCompanyName(String name) {
        if (tvCompany != null) {
            tvCompany.setText(TextSanitizer.sanitize(name));
        }
    }

    /**
     * Each of the three strings is sanitized on its own and passed in order as one three-element
     * array. setMulTV002 and setMulTV003 follow the same pattern for their rows.
     */
    public void setMulTV001(String text1, String text2, String text3) {
        if (mulTV001 != null) {
            mulTV001.setTexts(
                    new String[]{TextSanitizer.sanitize(text1),
                            TextSanitizer.sanitize(text2),
                            TextSanitizer.sanitize(text3)});
        }
    }

    public void setMulTV002(String text1, String text2, String text3) {
        if (mulTV002 != null) {
            mulTV002.setTexts(
                    new String[]{TextSanitizer.sanitize(text1),
                            TextSanitizer.sanitize(text2),
                            TextSanitizer.sanitize(text3)});
        }
    }

    public void setMulTV003(String text1, String text2, String text3) {
        if (mulTV003 != null) {
            mulTV003.setTexts(
                    new String[]{TextSanitizer.sanitize(text1),
                            TextSanitizer.sanitize(text2),
                            TextSanitizer.sanitize(text3)});
        }
    }

    public void setTypeName(String type) {
        if (tvType != null) {
            tvType.setText(TextSanitizer.sanitize(type));
        }
    }
}
