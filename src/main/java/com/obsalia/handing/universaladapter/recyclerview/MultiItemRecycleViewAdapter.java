/*
 * Extends the single-layout adapter for rows of several layouts. getItemViewType asks
 * MultiItemTypeSupport for a type from the position and item, and onCreateViewHolder asks it for
 * that type's layout. Binding, clicks and the list helpers come unchanged from
 * CommonRecycleViewAdapter.
 */
package com.obsalia.handing.universaladapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.obsalia.handing.universaladapter.ViewHolderHelper;

import java.util.List;

/**
 * 多布局的通用RecyclerView适配器：view type 和布局由 MultiItemTypeSupport 决定
 */
public abstract class MultiItemRecycleViewAdapter<T> extends CommonRecycleViewAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // -1 fills mLayoutId, which the overridden onCreateViewHolder never reads, since the
        // layout comes from the support for each view type.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        ViewHolderHelper holder = ViewHolderHelper.get(mContext, parent, layoutId);
        setListener(parent, holder);
        return holder;
    }
}
