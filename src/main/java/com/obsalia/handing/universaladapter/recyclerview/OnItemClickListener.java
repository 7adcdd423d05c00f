/*
 * Called from CommonRecycleViewAdapter's row listeners. The return of onItemLongClick decides
 * whether the long press is consumed.
 */
package com.obsalia.handing.universaladapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item click and long click of CommonRecycleViewAdapter, given the item and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
