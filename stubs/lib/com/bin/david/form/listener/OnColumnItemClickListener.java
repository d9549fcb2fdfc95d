package com.bin.david.form.listener;

import com.bin.david.form.data.column.Column;

/**
 * Replacement for SmartTable's cell tap listener, set on a column. position is the row of the
 * tapped cell.
 */
public interface OnColumnItemClickListener<T> {

    void onClick(Column<T> column, String value, T t, int position);
}
