/*
 * Caches the photo ImageView and the delete view of one photo tile, found by id once. The delete
 * view is a plain View, so binding code can show, hide or click-wire it but not change its image
 * without a cast.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.jallanex.MengTai.R;

/**
 * A photo of a comment being written, or the tile that adds one.
 */
public class OrderCommentPhotoViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivPhoto;
    private View ivDelete;

    public OrderCommentPhotoViewHolder(View itemView) {
        super(itemView);
        ivPhoto = (ImageView) itemView.findViewById(R.id.iv_ordercomment_photo);
        ivDelete = itemView.findViewById(R.id.iv_ordercomment_photo_delete);
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public View getIvDelete() {
        return ivDelete;
    }
}
