package com.yb.ballworld.material.model.entity;

/** A price a material may be published at: its amount, coin type, whether it may be chosen, its rule. */
public class MaterialPublishPrice {
    private String price;
    private boolean enable;
    private String type;
    private MaterialPublishRule.QzEntity entity;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MaterialPublishRule.QzEntity getEntity() {
        return entity;
    }

    public void setEntity(MaterialPublishRule.QzEntity entity) {
        this.entity = entity;
    }
}
