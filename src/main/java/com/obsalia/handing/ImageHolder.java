/*
 * Wraps a RecyclerView row whose root view is itself an ImageView, so adapters can set the image
 * directly.
 */
package com.obsalia.handing;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {


    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
