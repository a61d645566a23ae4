/*
 * Holds one level-gallery card as plain fields with getters and setters; the caller fills every
 * value, and nothing here checks or derives any of them.
 */
package com.belnevio.sports;

/**
 * One card of the member centre's level gallery. state: 0 the current level, 1 not reached yet,
 * 2 passed.
 */
public class GallyBean {
    private String name;
    private int progress;
    private String icon;
    private int state;
    private int remain;
    private String tip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted here, so the 0, 1 and 2 meanings above are kept by whoever fills the
     * bean.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
