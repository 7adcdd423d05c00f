/*
 * Every type that getItemViewType returns needs a layout from getLayoutId.
 */
package com.obsalia.handing.universaladapter.recyclerview;

/**
 * Chooses the view type of an item and the layout of each view type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
