/*
 * Draws a banner page indicator as a row of bitmap dots: the current page uses one image and every
 * other page another, each tinted with the config's selected or normal colour. Both bitmaps are
 * loaded once in the constructor. Measuring sizes the row from the config's widths and spacing,
 * while drawing steps by each bitmap's own width.
 */
package com.obsalia.handing.customer.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.obsalia.handing.R;
import com.youth.banner.indicator.BaseIndicator;

public class MyIndicator extends BaseIndicator {
    private Bitmap selectBitmap;
    private Bitmap unselectBitmap;
    private Resources mResources = getResources();
    public MyIndicator(Context context) {
        this(context, null);
    }

    public MyIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmap();
        rectF = new RectF();
    }

    private void initBitmap() {
        // The cast requires both drawables to be bitmap drawables, otherwise construction throws
        // ClassCastException.
        selectBitmap = ((BitmapDrawable)mResources.getDrawable(R.drawable.home_banner_dot_2_sel)).getBitmap();
        unselectBitmap = ((BitmapDrawable)mResources.getDrawable(R.drawable.home_banner_dot_2_nor)).getBitmap();
    }

    RectF rectF;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With zero or one page the size from super.onMeasure is kept and no dot row is laid out.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        // Example: 3 pages, selected width 20, normal width 10, spacing 5 gives 20 + 10*2 + 5*2 =
        // 50.
        setMeasuredDimension(config.getSelectedWidth() + config.getNormalWidth() * (config.getIndicatorSize() - 1) + config.getIndicatorSpace() * (config.getIndicatorSize() - 1), config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        float left = 0f;
        for (int i = 0; i < config.getIndicatorSize(); i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            // SRC_IN keeps the bitmap's shape but replaces its pixel colours with the chosen
            // colour.
            mPaint.setColorFilter(new PorterDuffColorFilter(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor(), PorterDuff.Mode.SRC_IN));
            int width = config.getCurrentPosition() == i ? selectBitmap.getWidth() : unselectBitmap.getWidth();
                canvas.drawBitmap(config.getCurrentPosition() == i ? selectBitmap : unselectBitmap, left, 0, mPaint);
                // Each dot's x offset advances by the bitmap's own width plus spacing, not by the
                // config widths used in onMeasure.
                left += width + config.getIndicatorSpace();
        }
    }
}
