package com.bin.david.form.data.form;

import android.graphics.Paint;

/**
 * Replacement for SmartTable's form cell: how many grid columns and rows a cell covers, and how
 * its text is aligned.
 */
public interface IForm {

    int getSpanWidthSize();

    int getSpanHeightSize();

    Paint.Align getAlign();
}
