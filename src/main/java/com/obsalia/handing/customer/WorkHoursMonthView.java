/*
 * Draws the day cells of a month calendar. The selected day gets a filled circle behind it, days
 * that carry a scheme get a small dot near the bottom, and the day number uses a paint chosen from
 * the cell's state. onPreviewHook sizes the selection circle from the cell size before drawing,
 * and the draw hooks position everything from the shared mItemWidth and mItemHeight.
 */
package com.obsalia.handing.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.obsalia.handing.utils.DensityUtils;

/**
 * 自定义工时类
 */
public class WorkHoursMonthView extends MonthView {

    private float mCircleRadius;

    /**
     * 选中圆半径
     */
    private int mRadius;

    /**
     * 圆点画笔
     */
    private Paint mPointPaint = new Paint();

    /**
     * 圆点半径
     */
    private float mPointRadius;



    /**
     * 内边距
     */
    private int mPadding;


    public WorkHoursMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFF36F61);
        // Dot radius and padding are converted from dp once here, so their size scales with screen
        // density.
        mPointRadius = DensityUtils.dp2px(context, 2.0f);
        mPadding = DensityUtils.dp2px(context, 3.0f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math truncates before the multiply. A 100px cell gives 100/5*2 = 40, while 13px
        // and 12px cells both give 2*2 = 4.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // On each draw the dot is white on the selected day and red elsewhere, replacing the color
        // set in the constructor.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(Color.RED);
        }

        // The dot is centered horizontally and sits three paddings (9dp) above the bottom of the
        // cell.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // mTextBaseLine is measured from the cell top, so adding y moves it into this cell.
        float pickedTextBaseLine = mTextBaseLine + y;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    pickedTextBaseLine,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // The current-day paint takes priority. Other scheme days in the shown month use the
            // scheme paint, and days outside that month use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    pickedTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    pickedTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
