/*
 * Shows article rows in one of two layouts, chosen for a whole adapter rather than for each item:
 * the recommend layout with an apply button and contact name, or the plain layout with an author
 * name. The type support captures the constructor's aircleType argument, while the static field of
 * the same name is overwritten by every constructor call. convert fills the title, rounded cover,
 * abstract and date, then adds the fields specific to the layout. Row taps and apply taps go to
 * the OnItemClickListener.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.home.AircleBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.obsalia.handing.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obsalia.handing.utils.DensityUtils;
import com.obsalia.handing.utils.ImageLoaderUtils;

import java.util.List;

public class AircleAdapter extends MultiItemRecycleViewAdapter<AircleBean.DataBeanX.DataBean> {

    public static final int TYPE_RECOMMEND = 2;
    /**
     * The field is static and so shared by all instances; each new adapter overwrites it, and the
     * view-type choice reads the constructor parameter rather than this field.
     */
    public static int aircleType = TYPE_RECOMMEND;
    public static final int TYPE_SELECT = 1;

    OnItemClickListener listener;
    public AircleAdapter(Context context, List datas,int aircleType ,OnItemClickListener listener) {
        super(context, datas,new MultiItemTypeSupport<AircleBean.DataBeanX.DataBean>() {

            @Override
            public int getItemViewType(int postion, AircleBean.DataBeanX.DataBean o) {

                // Every item in one adapter gets the same type, and any value other than 2, such
                // as 1 or 0, gives the select layout.
                if (aircleType == TYPE_RECOMMEND){
                    return TYPE_RECOMMEND;
                }else {
                    return TYPE_SELECT;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType==TYPE_RECOMMEND){
                    return R.layout.listitem_aircle_recommend;
                }
                return R.layout.listitem_aircle;
            }
        });

        this.listener = listener;
        // The assignment runs after super, so the value left in the static field is that of the
        // most recently built adapter.
        AircleAdapter.aircleType = aircleType;
    }

    @Override
    public void convert(ViewHolderHelper holder, final AircleBean.DataBeanX.DataBean contentBean, int position) {
        holder.setText(R.id.article_title,contentBean.getTitle());

        ImageView img = holder.itemView.findViewById(R.id.article_img);
        // The 5 dp corner radius is converted to pixels for the current screen before the image is
        // drawn.
        ImageLoaderUtils.displayRound(mContext,img,contentBean.getCover_image_url(),DensityUtils.dp2px(mContext,5.0F));
        holder.setText(R.id.article_content,contentBean.getAbstractX());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id becomes a string, and the applied flag and article type let the
                // listener choose what to open.
                listener.onItemClick(contentBean.getId()+"",contentBean.isIs_applied(),contentBean.getArticle_type());
            }
        });

        // getUpdate_datetime() must be non-null. Only the part before the first space is shown, so
        // a value "D T" displays "D", and a value without a space is shown whole. Only a value of
        // spaces alone leaves the date view with whatever text it had before.
        if (contentBean.getUpdate_datetime().split(" ").length>0){
            holder.setText(R.id.article_date,contentBean.getUpdate_datetime().split(" ")[0]);
        }

        switch (holder.getLayoutId()){
            case R.layout.listitem_aircle:
                holder.setText(R.id.article_author,"作者  :"+contentBean.getAuthor());
                break;
            case R.layout.listitem_aircle_recommend:
                // is_applied is read when the button is tapped, so an already applied article
                // sends no apply event.
                holder.itemView.findViewById(R.id.listitem_article_recommend_apply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!contentBean.isIs_applied()){
                            listener.onApplyClick(contentBean.getId()+"");
                        }
                    }
                });

                // Both branches set the background and the text, so a recycled row never keeps the
                // other state.
                if (contentBean.isIs_applied()) {
                    holder.setBackgroundRes(R.id.listitem_article_recommend_apply, R.drawable.shape_radius_16_solid_d2d4db);
                    holder.setText(R.id.listitem_article_recommend_apply,"已报名");
                }else  {
                holder.setBackgroundRes(R.id.listitem_article_recommend_apply, R.drawable.shape_radius_16_primary);
                    holder.setText(R.id.listitem_article_recommend_apply,"我要报名");
                }
                // The recommend layout labels the same author value as the contact rather than the
                // author.
                holder.setText(R.id.article_author,"联系人 :"+contentBean.getAuthor());
                break;
        }


    }

    /**
     * Replaces the listener that was given to the constructor.
     */
    public void setOnItemClickListner(OnItemClickListener listener){
            this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(String id,boolean is_applied,int articl_type);
        void onApplyClick(String id);

    }
}
