package com.bin.david.form.core;

import com.bin.david.form.data.style.LineStyle;

/**
 * Replacement for SmartTable's table settings. This table draws no column letters, row numbers or
 * title bar, so the three show flags change nothing (the app turns them all off).
 */
public class TableConfig {
    private LineStyle contentGridStyle = new LineStyle();
    private int minTableWidth;

    public TableConfig setShowXSequence(boolean showXSequence) {
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        return this;
    }

    public TableConfig setContentGridStyle(LineStyle contentGridStyle) {
        this.contentGridStyle = contentGridStyle;
        return this;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    /**
     * The table is laid out at least this wide in pixels, wider than the view if need be.
     */
    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public int getMinTableWidth() {
        return minTableWidth;
    }
}
