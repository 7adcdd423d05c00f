package com.obsalia.handing.customer.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 *  Wheel view可使用的 Adapter
 *  用户可自己通过自定义{@link WheelViewAdapter}
 */
public interface WheelViewAdapter {

    /**
     * (此类中)返回项的数目
     *
     * @return 项的数目
     */
    int getItemsCount();

    /**
     * 为wheel view返回一个view
     *
     * @param index       在所提供的view中item的index 索引
     * @param convertView 重复使用旧的view
     * @param parent      通常使用此属性可以获取LayoutInfalter 来inflate一个新的view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 返回一个没有数据的empty item
     *
     * @param convertView 重复使用旧的view
     * @param parent      父view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册adapter的数据观测 可用来更新view
     *
     * @param observer the observer to be registered
     * @see WheelViewAdapter#unregisterDataSetObserver(DataSetObserver)
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 关闭adapter中的registered observer.
     *
     * @param observer the observer to be unregistered
     * @see WheelViewAdapter#registerDataSetObserver(DataSetObserver)
     */
    void unregisterDataSetObserver(DataSetObserver observer);

}
