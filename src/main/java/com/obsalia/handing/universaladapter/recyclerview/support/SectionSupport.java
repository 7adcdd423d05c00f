package com.obsalia.handing.universaladapter.recyclerview.support;

/**
 * Implemented for adapters that group items; getTitle turns one item of type T into its section
 * header text.
 */
public interface SectionSupport<T> {

    /**
     * 设置每个分组的headview 的 layoutId
     */
    int sectionHeaderLayoutId();

    /**
     * 设置每个分组的headview 的 显示headview 数据的TextView的id
     */
    int sectionTitleTextViewId();

    /**
     * 设置每个分组的的headview  的数据，一般为每个分组的title
     */
    String getTitle(T t);
}
