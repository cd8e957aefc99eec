/*
 * Shows at most five review pictures in a grid, each loaded from its key under EDITOR_FILE_URL
 * with a placeholder while loading. setItems copies the pictures in and redraws. Binding records
 * each loaded image view in a shared list and attaches a tap handler that reports the tapped
 * position and that list to the listener set through setListener.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.OspListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.EvaluatePictureHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePictureAdapter extends RecyclerView.Adapter<EvaluatePictureHolder> {

    private Context context;
    private ArrayList<OspListModel> items = new ArrayList<>();

    public EvaluatePictureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list and redraws every cell.
     */
    public void setItems(ArrayList<OspListModel> ospListModels) {
        this.items.clear();
        this.items.addAll(ospListModels);
        notifyDataSetChanged();
    }

    private EvaluatePictureClickListener listener;

    /**
     * The image view bound at each position with a non-empty key, passed to the click listener as
     * they are.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    public EvaluatePictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_only_image,
                parent, false);
        return new EvaluatePictureHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EvaluatePictureHolder holder, final int position) {
        // A picture with an empty key loads nothing and gets no tap handler.
        if (!TextUtils.isEmpty(items.get(position).getPicKey())) {
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + items.get(position).getPicKey())
                    .centerCrop()
                    .fallback(R.mipmap.ic_null)
                    .placeholder(R.mipmap.ico_default_category)
                    .into(holder.getImageView());
            // Replaces the view stored at this position if the list already reaches it, otherwise
            // appends; when positions bind in order 0 to 4, the list index matches the position.
            if (position < imageViews.size()) {
                imageViews.set(position, holder.getImageView());
            } else {
                imageViews.add(holder.getImageView());
            }


            holder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps made before setListener is called are ignored.
                    if (listener != null) {
                        listener.onPictureClick(view, position, imageViews);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the cell count at five: 3 items give 3 cells, 8 items give 5.
        return items.size() < 6 ? items.size() : 5;
    }

    public interface EvaluatePictureClickListener {
        void onPictureClick(View view, int pos, List<ImageView> imageViews);
    }

    public EvaluatePictureClickListener getListener() {
        return listener;
    }

    public void setListener(EvaluatePictureClickListener listener) {
        this.listener = listener;
    }
}
