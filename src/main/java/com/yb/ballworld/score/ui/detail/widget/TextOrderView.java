/*
 * Sortable column header that shows a label with an optional sort-direction icon and reports
 * clicks through a callback. The caller configures it with setText, setStatue, setIndex,
 * setFunClick and the chained setWidth/setHeight, and must then call init. The constructors
 * inflate nothing. init reads these fields once to inflate the layout, choose the icon, set the
 * text and size the container.
 */
package com.yb.ballworld.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.sports.ColorResolver;
import com.yb.ballworld.score.R;

import kotlin.jvm.functions.Function2;

/**
 * 文本排序
 */
public class TextOrderView extends LinearLayout {
    String text;
    /**
     * A value of 0 means that dimension keeps the size given in the layout.
     */
    int width,height;
    int statue = 1;//1显示默认排序图标，2、3显示两种排序方向图标，其它值隐藏图标
    /**
     * Identifies this header to the callback, for example which column was tapped.
     */
    int index = 0;
    public TextOrderView setWidth(int width) {
        this.width = width;
        return this;
    }

    public TextOrderView setHeight(int height) {
        this.height = height;
        return this;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Receives the new statue and then the index. Its return value is ignored.
     */
    Function2<Integer,Integer, Integer> funClick;

    public TextOrderView setFunClick(Function2<Integer,Integer, Integer> funClick) {
        this.funClick = funClick;
        return this;
    }

    public TextOrderView(Context context) {
        this(context,null);
    }

    public TextOrderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setIndex(int index) {
        this.index = index;
    }

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.text_order_view, this,true);
        // Each click toggles statue between 2 and 3. From 1 or any other value it goes to 2. The
        // icon is picked only when init runs, so the click updates only the field and the
        // callback.
        view.setOnClickListener(v->{
            if(statue==2){
                statue = 3;
            }else{
                statue = 2;
            }

            if(funClick!=null){
                funClick.invoke(statue,index);
            }
        });
        // The icon is selected from statue as it stands when init runs. Any value other than 1, 2
        // or 3 hides the icon.
        if(statue ==1){
            ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ColorResolver.getDrawable(view.getContext(),R.drawable.icon_paixu_moren));
        }else  if(statue ==2){
            ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ColorResolver.getDrawable(view.getContext(),R.drawable.icon_paixu_xiashang));
        }else  if(statue ==3){
            ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ColorResolver.getDrawable(view.getContext(),R.drawable.icon_paixu_shangxia));
        }else{
            view.findViewById(R.id.icon).setVisibility(GONE);
        }

        ((TextView)view.findViewById(R.id.content)).setText(text==null?"":text);
        // Only non-zero dimensions overwrite layout_container's existing params. For example,
        // setting only a width keeps the layout's height.
        if(width!=0 || height!=0){
            LinearLayout layout = view.findViewById(R.id.layout_container);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if(width!=0)layoutParams.width = width;
            if(height!=0)layoutParams.height = height;
            layout.setLayoutParams(layoutParams);
        }
    }
}
