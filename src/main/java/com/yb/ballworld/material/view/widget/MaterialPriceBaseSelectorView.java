package com.yb.ballworld.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.information.R;
import com.yb.ballworld.material.model.entity.MaterialPublishPrice;

import java.util.List;

/**
 * A grid of the prices a material may be published at, three a row; a price that may not be
 * chosen is shown disabled. It starts with the subclass's default prices.
 */
public abstract class MaterialPriceBaseSelectorView extends FrameLayout {

    protected final BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> mMaterialAdapter =
            new BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder>(R.layout.item_material_price) {
                @Override
                protected void convert(BaseViewHolder helper, MaterialPublishPrice item, int position) {
                    helper.setText(R.id.tv_price, item.getPrice()).setEnabled(R.id.tv_price, item.isEnable());
                }
            };

    public MaterialPriceBaseSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(mMaterialAdapter);
        addView(list);
        mMaterialAdapter.setNewData(createDefaultPrices());
    }

    public abstract List<MaterialPublishPrice> createDefaultPrices();
}
