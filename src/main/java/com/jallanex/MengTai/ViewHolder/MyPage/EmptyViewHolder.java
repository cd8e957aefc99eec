package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * The row a list shows when it has nothing: an image and a text.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    private ImageView emptyImage;
    private TextView emptyText;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        emptyImage = (ImageView) itemView.findViewById(R.id.iv_empty);
        emptyText = (TextView) itemView.findViewById(R.id.tv_empty);
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    public TextView getEmptyText() {
        return emptyText;
    }

    // The same two views under the names other adapters use.
    public ImageView getImageView() {
        return emptyImage;
    }

    public TextView getTextView() {
        return emptyText;
    }

    public ImageView getEmptyImageView() {
        return emptyImage;
    }

    public TextView getEmptyTextView() {
        return emptyText;
    }
}
