// Stand-in for the ViewPagerIndicator library's ScrollIndicatorView: a horizontally scrolling row
// of tab views (one per page, from the adapter's getViewForTab) that colours the selected tab's
// text, draws the ColorBar under it and selects a page when its tab is tapped.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class ScrollIndicatorView extends HorizontalScrollView {

    private final LinearLayout mTabLayout;
    private ColorBar mScrollBar;
    private OnTransitionTextListener mTransitionListener;
    private IndicatorViewPager.IndicatorFragmentPagerAdapter mAdapter;
    private OnItemSelectedListener mItemSelectedListener;
    private boolean mSplitAuto = true;
    private int mSelected;
    private int mScrollPosition;
    private float mPositionOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabLayout = new LinearLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ColorBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        mTransitionListener = listener;
        updateTabs();
    }

    /**
     * When true, tabs that do not fill the width share it equally.
     */
    public void setSplitAuto(boolean splitAuto) {
        mSplitAuto = splitAuto;
        setFillViewport(splitAuto);
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) mTabLayout.getChildAt(i).getLayoutParams()).weight = splitAuto ? 1 : 0;
        }
        mTabLayout.requestLayout();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public View getItemView(int position) {
        return mTabLayout.getChildAt(position);
    }

    public void setCurrentItem(int position) {
        mSelected = position;
        mScrollPosition = position;
        mPositionOffset = 0;
        updateTabs();
        post(new Runnable() {
            @Override
            public void run() {
                View tab = mTabLayout.getChildAt(mSelected);
                if (tab != null) smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
            }
        });
    }

    void setOnItemSelectListener(OnItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    void notifyDataSetChanged() {
        List<View> oldTabs = new ArrayList<>();
        for (int i = 0; i < mTabLayout.getChildCount(); i++) oldTabs.add(mTabLayout.getChildAt(i));
        mTabLayout.removeAllViews();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = mAdapter.getViewForTab(i, i < oldTabs.size() ? oldTabs.get(i) : null, mTabLayout);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (mItemSelectedListener != null) mItemSelectedListener.onItemSelected(v, position);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, mSplitAuto ? 1 : 0));
        }
        if (mSelected >= count) mSelected = Math.max(0, count - 1);
        setCurrentItem(mSelected);
    }

    void onPageScrolled(int position, float positionOffset) {
        mScrollPosition = position;
        mPositionOffset = positionOffset;
        updateTabs();
    }

    private void updateTabs() {
        if (mTransitionListener != null) {
            for (int i = 0; i < mTabLayout.getChildCount(); i++) {
                float percent = i == mScrollPosition ? 1 - mPositionOffset : i == mScrollPosition + 1 ? mPositionOffset : 0;
                mTransitionListener.onTransition(mTabLayout.getChildAt(i), i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mTabLayout.getChildCount();
        if (mScrollBar == null || count == 0) return;
        View tab = mTabLayout.getChildAt(Math.min(mScrollPosition, count - 1));
        float left = tab.getLeft();
        float width = tab.getWidth();
        if (mPositionOffset > 0 && mScrollPosition + 1 < count) {
            View next = mTabLayout.getChildAt(mScrollPosition + 1);
            left += (next.getLeft() - left) * mPositionOffset;
            width += (next.getWidth() - width) * mPositionOffset;
        }
        float barWidth = mScrollBar.getWidth() > 0 ? mScrollBar.getWidth() : width;
        float centerX = mTabLayout.getLeft() + left + width / 2;
        int bottom = getHeight() - getPaddingBottom();
        mScrollBar.draw(canvas, centerX - barWidth / 2, bottom - mScrollBar.getHeight(), centerX + barWidth / 2, bottom);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select);
    }
}
