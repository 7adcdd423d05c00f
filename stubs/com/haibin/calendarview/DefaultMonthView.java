// Stand-in for the CalendarView library's default month view: a filled circle for the selected day,
// a small round mark with the scheme text at the top right of a marked day, and the day number.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultMonthView extends MonthView {

    private final Paint mMarkTextPaint = new Paint();

    public DefaultMonthView(Context context) {
        super(context);
        mMarkTextPaint.setAntiAlias(true);
        mMarkTextPaint.setTextAlign(Paint.Align.CENTER);
        mMarkTextPaint.setColor(0xFFFFFFFF);
        mMarkTextPaint.setTextSize(9 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float radius = mMarkTextPaint.getTextSize() * 0.8f;
        float cx = x + mItemWidth - radius - 2;
        float cy = y + radius + 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
        Paint.FontMetrics metrics = mMarkTextPaint.getFontMetrics();
        canvas.drawText(calendar.getScheme(), cx, cy - (metrics.ascent + metrics.descent) / 2f, mMarkTextPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (!calendar.isCurrentMonth()) {
            paint = mOtherMonthTextPaint;
        } else {
            paint = hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }
}
