/*
 * Shows the picked image paths as photo tiles followed by an add tile, capped at three tiles in
 * total. getItemCount and getItemViewType decide the layout together: each position below
 * images.size() is a photo tile loaded with Glide. The position right after the last image is the
 * add tile, which exists only while fewer than three images are held. Clicks go to an optional
 * ReportImageListener, and a new list comes back through setImages. Both holder types inflate the
 * same layout and size themselves to a square a quarter of itemSize wide.
 */
package com.jallanex.MengTai.Adapter.takeout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter {

    /**
     * View type for the trailing add tile; photoViewType marks tiles backed by an entry in images.
     */
    private final int addViewType = 0x01;
    private final int photoViewType = 0x00;
    private Context context;
    private final int columnCount;
    private final int itemSize;
    private List<String> images;
    private ReportImageListener listener;

    public ReportImageAdapter(Context context, int columnCount) {
        super();
        images = new ArrayList<>();
        this.context = context;
        this.columnCount = columnCount;
        // Screen width minus 30dp; each tile is a quarter of this on each side. For example, a
        // 1080px screen where 30dp is 90px gives (1080 - 90) / 4 = 247px tiles.
        this.itemSize = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(30, context);
    }

    /**
     * Positions passed to onImageClick and onDeleteClick are adapter positions. They equal indexes
     * into the list last given to setImages, because photos occupy positions 0 to size - 1.
     */
    public interface ReportImageListener {
        void onImageClick(int position);
        void onAddClick();
        void onDeleteClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than the two declared, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == addViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_report, parent, false);
            holder = new AddPhotoViewHolder(view);
        } else if (viewType == photoViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_report, parent, false);
            holder = new PhotoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, since the view type already decided which holder was
        // created.
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

            Glide.with(context)
                    .load(images.get(position))
                    .centerCrop()
                    .crossFade().placeholder(R.mipmap.ic_null)
                    .fallback(R.mipmap.default_img_big)
                    .into(photoHolder.image);
            // Made visible explicitly because the add tile uses the same layout and hides this
            // button.
            photoHolder.deleteButton.setVisibility(View.VISIBLE);
            photoHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Position is read at click time so it matches the tile even if items
                        // shifted since binding.
                        listener.onDeleteClick(holder.getAdapterPosition());
                    }
                }
            });
            photoHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(holder.getAdapterPosition());
                    }
                }
            });

        } else if (holder instanceof AddPhotoViewHolder) {
            AddPhotoViewHolder addHolder = (AddPhotoViewHolder) holder;
            addHolder.image.setImageResource(R.mipmap.ico_upload_photo);
            addHolder.deleteButton.setVisibility(View.GONE);
            // The whole add tile is clickable, not just its icon.
            addHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while there are fewer than three images, otherwise caps
        // at three. 0 images give 1 tile and 2 images give 3 tiles. 3 or more images give 3 photo
        // tiles and no add tile, and images beyond the third are never shown.
        return images.size() < 3 ? images.size() + 1 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last image index is the add tile. With 2 images, position 2 is the
        // add tile; with 0 images, size - 1 is -1, so position 0 is.
        return position > images.size() - 1 ? addViewType : photoViewType;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until the next setImages call. It then rebinds every tile.
     */
    public void setImages(List<String> list) {
        images.clear();
        images.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(ReportImageListener listener) {
        this.listener = listener;
    }

    private class AddPhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView deleteButton;

        AddPhotoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_take_out_report);
            deleteButton = (ImageView) view.findViewById(R.id.iv_take_out_report_delete);
            // A fixed square size is set here, so the tile ignores the layout's own dimensions.
            view.setLayoutParams(new RecyclerView.LayoutParams(itemSize / 4, itemSize / 4));
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView deleteButton;

        PhotoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_take_out_report);
            deleteButton = (ImageView) view.findViewById(R.id.iv_take_out_report_delete);
            view.setLayoutParams(new RecyclerView.LayoutParams(itemSize / 4, itemSize / 4));
        }
    }
}
