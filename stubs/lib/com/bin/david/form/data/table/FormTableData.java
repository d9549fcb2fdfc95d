package com.bin.david.form.data.table;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.format.IFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Replacement for SmartTable's form data: rows of cells laid into a grid spanSize columns wide.
 * Each row's cells take the free slots from the left; a cell covers getSpanWidthSize() columns and
 * getSpanHeightSize() rows, and the slots it covers in later rows are left out of those rows.
 */
public class FormTableData<T extends IForm> {
    private final int spanSize;
    /** Per grid slot, row * spanSize + column of the cell covering it, or -1 when none does. */
    private final int[][] owners;
    private final List<Column<T>> columns = new ArrayList<>();
    private IFormat<T> format;

    private FormTableData(int spanSize, T[][] data) {
        this.spanSize = spanSize;
        owners = new int[data.length][spanSize];
        for (int[] row : owners) {
            Arrays.fill(row, -1);
        }
        List<List<T>> values = new ArrayList<>();
        for (int c = 0; c < spanSize; c++) {
            values.add(new ArrayList<T>(Collections.<T>nCopies(data.length, null)));
        }
        for (int r = 0; r < data.length; r++) {
            int c = 0;
            for (T cell : data[r]) {
                while (c < spanSize && owners[r][c] != -1) {
                    c++;
                }
                if (c >= spanSize) {
                    break;
                }
                values.get(c).set(r, cell);
                int width = cell == null ? 1 : Math.max(1, cell.getSpanWidthSize());
                int height = cell == null ? 1 : Math.max(1, cell.getSpanHeightSize());
                for (int dr = 0; dr < height && r + dr < data.length; dr++) {
                    for (int dc = 0; dc < width && c + dc < spanSize; dc++) {
                        owners[r + dr][c + dc] = r * spanSize + c;
                    }
                }
                c += width;
            }
        }
        for (List<T> column : values) {
            columns.add(new Column<T>(column));
        }
    }

    /**
     * The table argument is the table the data is meant for (setTableData joins them); the table
     * name would head a title row, which this replacement does not draw.
     */
    public static <T extends IForm> FormTableData<T> create(SmartTable table, String tableName, int spanSize, T[][] data) {
        return new FormTableData<T>(spanSize, data);
    }

    public void setFormat(IFormat<T> format) {
        this.format = format;
    }

    /**
     * The grid columns, spanSize of them, left to right.
     */
    public List<Column<T>> getColumns() {
        return columns;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getRowCount() {
        return owners.length;
    }

    /**
     * The slot (row * spanSize + column) of the cell covering the given slot, or -1.
     */
    public int getOwner(int row, int column) {
        return owners[row][column];
    }

    /**
     * The text of a cell, as the format gives it.
     */
    public String format(T t) {
        return format.format(t);
    }
}
