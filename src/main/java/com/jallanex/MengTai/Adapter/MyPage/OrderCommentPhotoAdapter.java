/*
 * RecyclerView adapter for one review's photo grid: a cell for each photo path, plus a trailing
 * upload tile while there are fewer than maxCount photos. The adapter does not add or delete
 * photos itself. Taps on a cell are reported to OnCommentPhotoListener with the cell index,
 * whether it is the upload tile and the ImageViews bound so far. Taps on the delete icon report
 * the index. The caller then replaces the whole list through setPhotos, which clears the cached
 * views and rebinds.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.OrderCommentPhotoViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测评照片适配器
 */

public class OrderCommentPhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> photoPaths = new ArrayList<>();
    private int maxCount; // 最多上传个数
    /**
     * Maps each photo index to the ImageView last bound for it. It is filled in bindPhoto and
     * cleared whenever the photo list is replaced.
     */
    private Map<Integer, ImageView> photoViews = new HashMap<>();

    public OrderCommentPhotoAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    public OrderCommentPhotoViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ordercomment_photo, parent, false);
        return new OrderCommentPhotoViewHolder(view);
    }

    public void bindPhoto(final OrderCommentPhotoViewHolder holder, final int position) {
        // Cells below the photo count show that photo with a visible delete icon.
        if (photoPaths.size() != 0 && position < photoPaths.size()) {
            photoViews.put(position, holder.getIvPhoto());
            com.bumptech.glide.Glide.with(context).load(photoPaths.get(position))
                    .fitCenter().placeholder(R.mipmap.ic_null)
                    .into(holder.getIvPhoto());
            holder.getIvDelete().setVisibility(View.VISIBLE);
        }
        // The cell just past the last photo is the upload tile. It exists only while getItemCount
        // adds the extra cell, that is, below maxCount.
        if (position == photoPaths.size()) {
            holder.getIvPhoto().setImageResource(R.mipmap.ico_upload_photo);
            holder.getIvDelete().setVisibility(View.INVISIBLE);
        }

        // The photo click handler is only attached if a listener was set before this cell was
        // bound.
        if (listener != null) {
            holder.getIvPhoto().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at click time instead of the bound position, so
                    // the index matches where the cell sits now.
                    int position = holder.getLayoutPosition();
                    List<ImageView> imageViews = new ArrayList<>();
                    // Collects views for indices 0 to size-1 of the map. An index whose cell has
                    // not been bound yields null in the list.
                    for (int i = 0; i < photoViews.size(); i++) {
                        imageViews.add(photoViews.get(i));
                    }
                    if (position == photoPaths.size()) {
                        listener.onPhotoClick(holder.getIvPhoto(), position, true, imageViews);
                    } else {
                        listener.onPhotoClick(holder.getIvPhoto(), position, false, imageViews);
                    }
                }
            });
        }
        holder.getIvDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                listener.onPhotoRemove(holder.getIvDelete(), position);
            }
        });
    }

    // 未达到最多个数时多出一个上传按钮
    @Override
    public int getItemCount() {
        // With maxCount 5, two photos give 3 cells (2 photos plus the upload tile) and five photos
        // give 5 cells with no upload tile.
        return photoPaths.size() == maxCount ? maxCount : photoPaths.size() + 1;
    }

    /**
     * item点击事件
     */
    private OnCommentPhotoListener listener;

    public interface OnCommentPhotoListener {
        void onPhotoRemove(View view, int photoIndex);

        void onPhotoClick(View view, int photoIndex, boolean isAdd, List<ImageView> imageViews);
    }

    public void setListener(OnCommentPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * 外界填充数据
     */
    public void setPhotos(ArrayList<String> photoList) {
        // photoViews is cleared too, because its cached views belong to the old indices.
        photoPaths.clear();
        photoViews.clear();
        photoPaths.addAll(photoList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((OrderCommentPhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }
}
