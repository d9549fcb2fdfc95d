package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.table.FormTableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.bin.david.form.utils.DensityUtils;

/**
 * Replacement for SmartTable's table view, for form data: lays the grid out (equal column widths
 * over the view or the minimum table width, each row as tall as its cells' content), draws the
 * cells and grid lines, pans by dragging, zooms by pinching when setZoom allows it, and passes a
 * tap on a cell to the listener of the column the cell starts in, with the row it starts in.
 */
public class SmartTable<T extends IForm> extends View {
    private final TableConfig config = new TableConfig();
    private final TextDrawFormat<T> textFormat = new TextDrawFormat<T>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cellPadding;
    private final int touchSlop;
    private final ScaleGestureDetector scaleDetector;
    private FormTableData<T> tableData;
    private boolean zoomEnabled;
    private float maxZoom = 1F;
    private float minZoom = 1F;
    private float zoom = 1F;
    private float offsetX;
    private float offsetY;
    /** Left edges of the grid columns and top edges of the rows, each with the far edge last. */
    private int[] columnLefts;
    private int[] rowTops;
    private int laidOutWidth = -1;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean tapping;
    private boolean pointerChanged;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        cellPadding = DensityUtils.dp2px(context, 4);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(minZoom, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                float focusX = detector.getFocusX() - getPaddingLeft();
                float focusY = detector.getFocusY() - getPaddingTop();
                // The table point under the fingers stays there.
                offsetX = (offsetX + focusX) / zoom * newZoom - focusX;
                offsetY = (offsetY + focusY) / zoom * newZoom - focusY;
                zoom = newZoom;
                moveBy(0, 0);
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    /**
     * Allows pinch zoom between minZoom and maxZoom when zoom is true.
     */
    public void setZoom(boolean zoom, float maxZoom, float minZoom) {
        this.zoomEnabled = zoom;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public void setTableData(FormTableData<T> tableData) {
        this.tableData = tableData;
        laidOutWidth = -1;
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Where the cell starting at the given column and row is drawn, in this view's pixels.
     */
    public Rect getCellRect(int column, int position) {
        layoutTable(getWidth());
        Rect rect = cellBounds(position, column);
        return new Rect((int) (rect.left * zoom - offsetX) + getPaddingLeft(), (int) (rect.top * zoom - offsetY) + getPaddingTop(),
                (int) (rect.right * zoom - offsetX) + getPaddingLeft(), (int) (rect.bottom * zoom - offsetY) + getPaddingTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY && tableData != null) {
            layoutTable(width);
            int content = rowTops[rowTops.length - 1] + getPaddingTop() + getPaddingBottom();
            height = mode == MeasureSpec.AT_MOST ? Math.min(content, height) : content;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Column edges from the width; row heights from the cells one row high first, then a taller
     * cell that needs more stretches the last row it covers.
     */
    private void layoutTable(int viewWidth) {
        if (tableData == null || viewWidth == laidOutWidth) {
            return;
        }
        laidOutWidth = viewWidth;
        int span = tableData.getSpanSize();
        int rows = tableData.getRowCount();
        int tableWidth = Math.max(config.getMinTableWidth(), viewWidth - getPaddingLeft() - getPaddingRight());
        columnLefts = new int[span + 1];
        for (int c = 0; c <= span; c++) {
            columnLefts[c] = tableWidth * c / span;
        }
        int[] heights = new int[rows];
        int minHeight = (int) Math.ceil(textPaint.getFontSpacing()) + 2 * cellPadding;
        for (int r = 0; r < rows; r++) {
            heights[r] = minHeight;
        }
        rowTops = new int[rows + 1];
        for (int pass = 0; pass < 2; pass++) {
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < span; c++) {
                    if (tableData.getOwner(r, c) != r * span + c) {
                        continue;
                    }
                    Column<T> column = tableData.getColumns().get(c);
                    T t = column.getDatas().get(r);
                    int height = spanHeight(t, r);
                    if ((height == 1) != (pass == 0)) {
                        continue;
                    }
                    int width = columnLefts[Math.min(span, c + spanWidth(t, c))] - columnLefts[c] - 2 * cellPadding;
                    int needed = drawFormat(column).measureHeight(t, tableData.format(t), r, width, textPaint) + 2 * cellPadding;
                    int covered = 0;
                    for (int dr = 0; dr < height; dr++) {
                        covered += heights[r + dr];
                    }
                    if (needed > covered) {
                        heights[r + height - 1] += needed - covered;
                    }
                }
            }
        }
        for (int r = 0; r < rows; r++) {
            rowTops[r + 1] = rowTops[r] + heights[r];
        }
    }

    private int spanWidth(T t, int column) {
        return t == null ? 1 : Math.max(1, Math.min(t.getSpanWidthSize(), tableData.getSpanSize() - column));
    }

    private int spanHeight(T t, int row) {
        return t == null ? 1 : Math.max(1, Math.min(t.getSpanHeightSize(), tableData.getRowCount() - row));
    }

    private IDrawFormat<T> drawFormat(Column<T> column) {
        return column.getDrawFormat() != null ? column.getDrawFormat() : textFormat;
    }

    /**
     * The bounds, in unzoomed table pixels, of the cell starting at the slot (or of the slot).
     */
    private Rect cellBounds(int row, int column) {
        T t = tableData.getColumns().get(column).getDatas().get(row);
        boolean starts = tableData.getOwner(row, column) == row * tableData.getSpanSize() + column;
        int right = column + (starts ? spanWidth(t, column) : 1);
        int bottom = row + (starts ? spanHeight(t, row) : 1);
        return new Rect(columnLefts[column], rowTops[row], columnLefts[right], rowTops[bottom]);
    }

    /**
     * Only cells and grid lines are drawn here, with no table title, column letters or row
     * numbers, which SmartTable itself draws unless its TableConfig turns them off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        layoutTable(getWidth());
        config.getContentGridStyle().fillPaint(linePaint);
        int span = tableData.getSpanSize();
        canvas.save();
        canvas.translate(getPaddingLeft() - offsetX, getPaddingTop() - offsetY);
        canvas.scale(zoom, zoom);
        for (int r = 0; r < tableData.getRowCount(); r++) {
            for (int c = 0; c < span; c++) {
                int owner = tableData.getOwner(r, c);
                if (owner != -1 && owner != r * span + c) {
                    continue;
                }
                Rect bounds = cellBounds(r, c);
                if (owner != -1) {
                    Column<T> column = tableData.getColumns().get(c);
                    T t = column.getDatas().get(r);
                    Rect content = new Rect(bounds);
                    content.inset(cellPadding, cellPadding);
                    drawFormat(column).draw(canvas, content, t, tableData.format(t), r, textPaint);
                }
                canvas.drawRect(bounds, linePaint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) {
            return super.onTouchEvent(event);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                tapping = true;
                pointerChanged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                tapping = false;
                pointerChanged = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    tapping = false;
                }
                if (!tapping && !pointerChanged && !scaleDetector.isInProgress()) {
                    moveBy(lastX - x, lastY - y);
                }
                pointerChanged = false;
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    performClick();
                    onTap(x, y);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Moves the table by the given pixels, kept within its zoomed size.
     */
    private void moveBy(float x, float y) {
        layoutTable(getWidth());
        if (rowTops == null) {
            return;
        }
        float maxX = Math.max(0, columnLefts[columnLefts.length - 1] * zoom - (getWidth() - getPaddingLeft() - getPaddingRight()));
        float maxY = Math.max(0, rowTops[rowTops.length - 1] * zoom - (getHeight() - getPaddingTop() - getPaddingBottom()));
        offsetX = Math.max(0, Math.min(maxX, offsetX + x));
        offsetY = Math.max(0, Math.min(maxY, offsetY + y));
        invalidate();
    }

    private void onTap(float x, float y) {
        layoutTable(getWidth());
        float tableX = (x - getPaddingLeft() + offsetX) / zoom;
        float tableY = (y - getPaddingTop() + offsetY) / zoom;
        int column = indexOf(columnLefts, tableX);
        int row = indexOf(rowTops, tableY);
        if (column < 0 || row < 0 || tableData.getOwner(row, column) == -1) {
            return;
        }
        int owner = tableData.getOwner(row, column);
        Column<T> ownerColumn = tableData.getColumns().get(owner % tableData.getSpanSize());
        OnColumnItemClickListener<T> listener = ownerColumn.getOnColumnItemClickListener();
        if (listener != null) {
            int ownerRow = owner / tableData.getSpanSize();
            T t = ownerColumn.getDatas().get(ownerRow);
            listener.onClick(ownerColumn, tableData.format(t), t, ownerRow);
        }
    }

    /**
     * The index i with edges[i] <= value < edges[i + 1], or -1 outside the edges.
     */
    private static int indexOf(int[] edges, float value) {
        for (int i = 0; i < edges.length - 1; i++) {
            if (value >= edges[i] && value < edges[i + 1]) {
                return i;
            }
        }
        return -1;
    }
}
