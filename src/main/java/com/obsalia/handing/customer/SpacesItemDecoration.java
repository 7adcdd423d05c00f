/*
 * Adds a fixed gap around RecyclerView items: every item gets the space on its left, right and
 * bottom, and only the item at adapter position 0 also gets it on top. With space 16 the list
 * starts 16 below its top edge, and neighbours sit 16 apart rather than 32.
 */
package com.obsalia.handing.customer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
