/*
 * Hosts two swipeable salary pages under a scrolling tab indicator. initView styles the indicator,
 * creates one DaySalaryFragment and one MonthSalaryFragment in a fixed list, and hands that list
 * to an adapter. The same instances are later cast back by position in onHiddenChanged, which
 * refreshes both pages whenever this fragment is shown again. Tab widths are derived from each
 * title's measured text width.
 */
package com.obsalia.handing.fragment;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.obsalia.handing.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SalaryFragment extends BaseFragment {


    @BindView(R.id.salary_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.salary_viewpager)
    ViewPager mSalaryViewPager;

    /**
     * Links the indicator and the pager so tab selection and page swipes stay in step.
     */
    IndicatorViewPager indicatorViewPager;
    /**
     * Index 0 holds the day page and index 1 the month page, and onHiddenChanged casts by exactly
     * these positions, so reordering the list breaks those casts.
     */
    List<Fragment> listFragment = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_salary;
    }

    @Override
    protected void initView() {

        // Tab text colour moves between the two given ARGB values as a tab becomes selected or
        // unselected.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF35353B, 0xFFBCBCC1));
        // Underline bar in the primary colour, 3dp high and 31dp wide.
        ColorBar wl_colorBar = new ColorBar(getActivity(), getResources().getColor(R.color.colorPrimary), DensityUtils.dp2px(getActivity(), 3));
        wl_colorBar.setWidth(DensityUtils.dp2px(getActivity(), 31));
        scrollIndicatorView.setScrollBar(wl_colorBar);
        // With only two pages, a limit of 2 keeps both pages alive, so neither is rebuilt on
        // swipe.
        mSalaryViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mSalaryViewPager);

        listFragment.add(new DaySalaryFragment());
        listFragment.add(new MonthSalaryFragment());

        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager(), listFragment));
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only on becoming visible again do both pages reload their data.
        if (!hidden){

            ((DaySalaryFragment) listFragment.get(0)).getDateFromNet();
            ((MonthSalaryFragment) listFragment.get(1)).getDateFromNet();
        }
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Tab titles; their count is what getCount reports, so getFragmentForPage reads the
         * fragment list only up to this length.
         */
        private String[] versions = {"日薪", "月薪"};
        List<Fragment> listFragment;

        public MyAdapter(FragmentManager fragmentManager, List<Fragment> listFragment) {
            super(fragmentManager);
            this.listFragment = listFragment;
        }


        @Override
        public int getCount() {
            return versions.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as unchanged makes the pager keep its existing page fragments
            // when the data set is notified as changed.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;

            textView.setText(versions[position]);

            // Width is 2.3 times the measured title width plus 8dp; for example, a measured width
            // of 42px gives (int) 96.6 = 96, plus 8dp in pixels.
            textView.setWidth((int) (getTextWidth(textView) * 2.3f) + DisplayUtil.dip2px(getActivity(), 8));

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            // Returns the stored instance rather than a new one, so the fragments cast in
            // onHiddenChanged are the ones the pager shows.
            Fragment homeFragment = listFragment.get(position);
            Bundle bundle = new Bundle();
            homeFragment.setArguments(bundle);

            return homeFragment;
        }

        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }

            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // The left offset plus the bounds width equals the right edge of the text bounds, so
            // any leading gap counts toward the width.
            int width = bounds.left + bounds.width();
            return width;
        }
    }
}
