// Stand-in for the ViewPagerIndicator library's IndicatorViewPager: joins a ScrollIndicatorView to
// a ViewPager; the adapter gives a tab view and a fragment per page, page changes move the tab
// selection and a tapped tab changes the page.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {

    private final ScrollIndicatorView mIndicatorView;
    private final ViewPager mViewPager;
    private IndicatorFragmentPagerAdapter mAdapter;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        mIndicatorView = indicatorView;
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicatorView.setOnItemSelectListener(new ScrollIndicatorView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select) {
                mViewPager.setCurrentItem(select, true);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        mAdapter = adapter;
        adapter.mIndicatorView = mIndicatorView;
        mViewPager.setAdapter(adapter.getPagerAdapter());
        mIndicatorView.setAdapter(adapter);
        mIndicatorView.setCurrentItem(mViewPager.getCurrentItem());
    }

    public IndicatorFragmentPagerAdapter getAdapter() {
        return mAdapter;
    }

    public static abstract class IndicatorFragmentPagerAdapter {

        private final FragmentPagerAdapter mPagerAdapter;
        ScrollIndicatorView mIndicatorView;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }

                @Override
                public long getItemId(int position) {
                    // A page gets a new fragment tag when the adapter hands out a new fragment for it.
                    return System.identityHashCode(getFragmentForPage(position));
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }

        public void notifyDataSetChanged() {
            mPagerAdapter.notifyDataSetChanged();
            if (mIndicatorView != null) mIndicatorView.notifyDataSetChanged();
        }
    }
}
