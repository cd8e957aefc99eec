/*
 * Keeps the single ImageView of one comment picture, found by id once when the holder is built, so
 * each bind only loads a new image into it.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.jallanex.MengTai.R;

/**
 * A picture of a comment.
 */
public class EvaluatePictureHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    public EvaluatePictureHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_evaluate_image);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
