// Stand-in for the ViewPagerIndicator library's OnTransitionTextListener: colours a tab's text
// between the unselected and the selected colour as its page comes into view.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {

    private int mSelectColor = 0xFF000000;
    private int mUnSelectColor = 0xFF999999;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    /**
     * selectPercent is 1 for the selected tab and 0 for the others, in between while paging.
     */
    public void onTransition(View view, int position, float selectPercent) {
        if (view instanceof TextView) ((TextView) view).setTextColor(blend(mUnSelectColor, mSelectColor, selectPercent));
    }

    private static int blend(int from, int to, float fraction) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            color |= (Math.round(a + (b - a) * fraction) & 0xFF) << shift;
        }
        return color;
    }
}
