/*
 * Draws its image through a BitmapShader, clipped either to a circle with an optional ring or to a
 * rectangle with chosen corners rounded. Every image setter turns the drawable into a bitmap and
 * calls setupShader. That method builds the shader and paints, derives the view, content and
 * radius values from the current size, and lets updateMatrix center-crop the bitmap into the
 * content rectangle. onSizeChanged reruns the same setup once the size is known, and onDraw only
 * paints with the prepared state. The scale type is fixed at CENTER_CROP.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.melvetro.cloud.electwaybill.R;

public class RotatingCircleView extends AppCompatImageView {
    /**
     * 圆形图片类型
     */
    public static final int SHAPE_CIRCLE = 4369;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private Bitmap bitmap;
    /**
     * Cached bitmap size, read by updateMatrix and onMeasure; both stay zero until a bitmap has
     * been set up.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    private Paint imagePaint;
    private float imageRadius;

    private Paint borderPaint;
    private int borderWidth;
    private int borderColor;
    private float borderRadius;

    private BitmapShader shader;

    private RectF viewRect;
    /**
     * The view inset by borderWidth on every side; the shader mapping and the rounded path both
     * use it.
     */
    private RectF contentRect;

    private Matrix matrix;

    /**
     * ready has no initializer, so it is false while the superclass constructor runs; an image set
     * from XML then only marks pendingSetup, and init performs that setup once the paints exist.
     */
    private boolean ready;
    private boolean pendingSetup;
    private int cornerRadius = 0;
    private int shape = SHAPE_CIRCLE;
    public RotatingCircleView(Context context) {
        super(context);
        init();
    }

    public RotatingCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public RotatingCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Border width is read as a pixel size, while the corner radius is read as a plain integer
        // and used as pixels unchanged.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotatingCircleView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.RotatingCircleView_rcStrokeWidth, 0);
        borderColor = a.getColor(R.styleable.RotatingCircleView_rcBorderColor, 0);
        shape = a.getInt(R.styleable.RotatingCircleView_rcCornerFlags, SHAPE_CIRCLE);
        cornerRadius = a.getInt(R.styleable.RotatingCircleView_rcCornerRadius, 0);
        a.recycle();
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        imagePaint = new Paint();
        contentRect = new RectF();
        viewRect = new RectF();
        borderPaint = new Paint();
        ready = true;
        matrix = new Matrix();

        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }

    private void setupShader() {
        if (!ready) {
            pendingSetup = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // Before layout the width and height are zero; onSizeChanged calls this again once they
        // are real.
        viewRect.set(0, 0, getWidth(), getHeight());

        // Example: a 100x80 view with a 4 px border gives borderRadius min(38, 48) = 38, a 92x72
        // content rectangle at (4,4), and imageRadius 36, so the 4 px stroke centered on 38
        // reaches inward exactly to 36.
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2.0f,
                (viewRect.width() - borderWidth) / 2.0f);

        contentRect.set(borderWidth, borderWidth,
                viewRect.width() - borderWidth, viewRect.height() - borderWidth);

        imageRadius = Math.min(contentRect.height() / 2.0f, contentRect.width() / 2.0f);

        updateMatrix();
    }

    private void updateMatrix() {

        float scale;
        float dx;
        float dy;

        // Resets to identity so scales and translations do not pile up across setups.
        matrix.set(null);

        // Compares aspect ratios by cross-multiplying: a bitmap relatively wider than the content
        // is scaled to fill the height and centered horizontally; otherwise it is scaled to fill
        // the width and centered vertically.
        if (bitmapWidth * contentRect.height() > contentRect.width() * bitmapHeight) {
            scale = contentRect.height() / bitmapHeight;
            dx = (contentRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = contentRect.width() / bitmapWidth;
            dx = 0;
            dy = (contentRect.height() - bitmapHeight * scale) * 0.5f;
        }

        // Example: a 200x100 bitmap in 92x72 content takes the first branch, with scale 0.72,
        // scaled width 144 and dx -26; the cast truncates -25.5 to -25, and adding the 4 px border
        // gives a shift of -21.
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(matrix);

        invalidate();
    }

    @Override
    public ScaleType getScaleType() {
        return ScaleType.CENTER_CROP;
    }

    /**
     * Ignores every scale type, including the call in init and any from XML, so CENTER_CROP stays
     * in force.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No drawable means nothing is painted, not even the border.
        if (getDrawable() == null) {
            return;
        }
        Log.d("circleKind", "4369 : 4369");
        if(shape == SHAPE_CIRCLE) {
            // Integer division puts the center on a whole pixel; the view center equals the
            // content rectangle's center because the inset is equal on all sides.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
            if (borderWidth != 0) {
                canvas.drawCircle(
                        getWidth() / 2,
                        getHeight() / 2,
                        borderRadius,
                        borderPaint);
            }
        } else {
            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left; all four are rounded by default.
            Path rectPath = new Path();
            float[] radius = new float[8];
            radius[0] = cornerRadius;
            radius[1] = cornerRadius;
            radius[2] = cornerRadius;
            radius[3] = cornerRadius;
            radius[4] = cornerRadius;
            radius[5] = cornerRadius;
            radius[6] = cornerRadius;
            radius[7] = cornerRadius;

            // The flags add up: 1 is top-left, 16 top-right, 4096 bottom-right and 256
            // bottom-left, and SHAPE_CIRCLE is their sum, 4369. Listed pairs such as 272 (16 +
            // 256) round two corners; any unlisted value, such as a three-corner sum, keeps all
            // four rounded.
            switch (shape){
                case 1:
                    radius = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, 0, 0};
                    break;
                case 16:
                    radius = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, 0, 0};
                    break;
                case 256:
                    radius = new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius};
                    break;
                case 4096:
                    radius = new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0};
                    break;
                case 272:
                    radius = new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius};
                    break;
                case 17:
                    radius = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
                    break;
                case 4112:
                    radius = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
                    break;
                case 257:
                    radius = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
                    break;
                case 4352:
                    radius = new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
                    break;
                case 4097:
                    radius = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
                    break;
            }
            // The path follows the content rectangle, so the image sits inside the border, and the
            // border stroke is drawn centered on that same outline.
            rectPath.addRoundRect(contentRect,radius, Path.Direction.CCW);
            canvas.drawPath(rectPath, imagePaint);
            canvas.drawPath(rectPath, borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY and AT_MOST both take the offered size; only UNSPECIFIED falls back to the
        // bitmap's shorter side, which is zero until a bitmap has been set up.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = Math.min(bitmapHeight, bitmapWidth);
        } else {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = Math.min(bitmapHeight, bitmapWidth);
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupShader();
    }

    // delegate setImage

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        setupShader();
    }


    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Converts what the superclass stored, read back through getDrawable after super has
        // replaced it.
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    /**
     * A BitmapDrawable's bitmap is returned as is. A ColorDrawable, or a drawable with no intrinsic
     * size, is rendered into one pixel, which the shader matrix then stretches. Running out of
     * memory returns null, and setupShader then stops early.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
