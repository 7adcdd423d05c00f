/*
 * Feeds a banner carousel with full-size, center-cropped images whose URLs come from
 * BannerBean.DataBean items. onCreateHolder builds a bare ImageView for each page, onBindView
 * loads the item's image_url into it with Glide, and updateData swaps the whole item set and
 * refreshes.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obsalia.handing.ImageHolder;
import com.obsalia.handing.R;
import com.obsalia.handing.bean.home.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean.DataBean, ImageHolder> {

    Context context;

    public ImageAdapter(List<BannerBean.DataBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    public void updateData(List<BannerBean.DataBean> data) {
        //清除原数据，更新新数据
        mDatas.clear();
        // Replaces the contents in place rather than reassigning mDatas, then redraws every page.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());

        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.DataBean data, int position, int size) {
        // Loads with the adapter's stored context. DiskCacheStrategy.ALL caches both the source
        // and the resized image, and banner_nor is shown if loading fails.
        Glide.with(context)
                .load(data.getImage_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.banner_nor)
                .into(holder.imageView);
    }
}
