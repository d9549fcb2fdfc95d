/*
 * Table cell handed to the form library through IForm. The library asks it for its span and
 * alignment during layout.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.graphics.Paint;

import com.bin.david.form.data.form.IForm;

/**
 * One cell of a form table: the columns and rows it covers, its text and the text's alignment
 * (centred unless given).
 */
public class Form implements IForm {
    private int spanWidthSize;
    private int spanHeightSize;
    private String name;
    /**
     * Default kept by the three-argument constructor. The four-argument one overwrites it after
     * delegating.
     */
    private Paint.Align align = Paint.Align.CENTER;

    public Form(int spanWidthSize, int spanHeightSize, String name) {
        this.spanWidthSize = spanWidthSize;
        this.spanHeightSize = spanHeightSize;
        this.name = name;
    }

    /**
     * Chains to the basic constructor first, so only align differs. A null align stays null and
     * does not become centred.
     */
    public Form(int spanWidthSize, int spanHeightSize, String name, Paint.Align align) {
        this(spanWidthSize, spanHeightSize, name);
        this.align = align;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getSpanWidthSize() {
        return spanWidthSize;
    }

    @Override
    public int getSpanHeightSize() {
        return spanHeightSize;
    }

    @Override
    public Paint.Align getAlign() {
        return align;
    }
}
