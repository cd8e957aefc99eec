/*
 * RecyclerView adapter for the order-review screen, with one row per ordered product where the
 * customer sets a star score, writes text and attaches photos. Row data lives in parallel lists
 * indexed by row: detail uuids, product images, scores, texts and one nested
 * OrderCommentPhotoAdapter per row. setData must fill them before the rows bind. The rating and
 * text listeners write edits back into scores and contents, and buildParams turns those lists into
 * one ProductAppParam per row for submission. Photo taps in a row's grid are passed to
 * OnCommentContentListener along with the row index, and the caller then pushes the chosen photos
 * back through setPhotos(list, rowIndex).
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.Model.Mine.ProductAppParam;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.OrderCommentContentViewHolder;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.UIKit.RatingBarView.RatingBarView;

import java.util.ArrayList;
import java.util.List;

/*
* 订单评价适配器
* */

public class OrderCommentContentAdapter extends RecyclerView.Adapter {

    private String orderUuid;
    private String customerName;
    /**
     * orderDetailUuids, imageUrls, scores and contents share indices: index i describes the same
     * order detail in each list. The row count comes from imageUrls, so all of them must be at
     * least that long.
     */
    private ArrayList<String> orderDetailUuids = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Reused across calls. buildParams clears and refills it, so every call returns the same list
     * object.
     */
    private ArrayList<ProductAppParam> params = new ArrayList<>();
    private ArrayList<Integer> scores = new ArrayList<>();
    private ArrayList<String> contents = new ArrayList<>();
    private ArrayList<OrderCommentPhotoAdapter> adapters = new ArrayList<>();
    private Context context;

    public OrderCommentContentAdapter(Context context) {
        this.context = context;
    }

    public OrderCommentContentViewHolder createContentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_content_list, parent, false);
        return new OrderCommentContentViewHolder(view);
    }

    /**
     * Called on every bind, including rebinds of recycled holders. The photo grid gets a new
     * 4-column layout manager each time.
     */
    public void bindContent(final OrderCommentContentViewHolder holder, final int position) {
        // 相册
        holder.getRvPhotos().setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        // Each row has its own photo grid with at most 5 photos. Adapters are kept by row index,
        // so setPhotos and later rebinds of a row find the same one.
        while (adapters.size() <= position) {
            adapters.add(new OrderCommentPhotoAdapter(context, 5));
        }
        OrderCommentPhotoAdapter adapter = adapters.get(position);
        holder.getRvPhotos().setAdapter(adapter);
        // Replaces the row adapter's listener on each bind so it reports the current position as
        // the row index.
        adapter.setListener(new OrderCommentPhotoAdapter.OnCommentPhotoListener() {
            @Override
            public void onPhotoClick(View view, int photoIndex, boolean isAdd, List<ImageView> imageViews) {
                if (listener != null) {
                    listener.onPhotoSelect(view, photoIndex, position, isAdd, imageViews);
                }
            }

            @Override
            public void onPhotoRemove(View view, int photoIndex) {
                listener.onPhotoRemove(view, photoIndex, position);
            }
        });

        // 商品图片
        com.bumptech.glide.Glide.with(context)
                .load(imageUrls.get(position))
                .error(R.mipmap.ico_default_category)
                .into(holder.getIvProduct());

        // 评分
        holder.getRatingBar().setOnRatingChangeListener(new RatingBarView.OnRatingChangeListener() {
            @Override
            public void onRatingChange(RatingBarView ratingBarView, float rating) {
                // The rating is cut to an int before storing, so 3.5 is saved as 3. Each row
                // starts at 5 from setData.
                scores.set(position, (int) rating);
            }
        });

        // 测评内容
        if (holder.getEtContent().getTag() instanceof TextWatcher) {
            holder.getEtContent().removeTextChangedListener((TextWatcher) holder.getEtContent().getTag());
        }
        holder.getEtContent().setText(contents.get(position));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text under the position captured at bind time.
                contents.set(position, holder.getEtContent().getText().toString().trim());
            }
        };
        holder.getEtContent().addTextChangedListener(watcher);
        holder.getEtContent().setTag(watcher);
    }

    @Override
    public int getItemCount() {
        // Rows are counted from the image list set by setData. The count is 0 until setData is
        // called.
        return imageUrls.size();
    }

    /**
     * 创建提交数据
     */
    public ArrayList<ProductAppParam> buildParams() {
        // Builds one param per row from scores, contents and orderDetailUuids, plus the shared
        // customer name and the uuid of the user model from SettingsStore. The score is sent as a
        // string, so 4 becomes "4". Requires setData to have run so every list has an entry for
        // each row.
        params.clear();
        UserModel customer = SettingsStore.getUserModel();
        for (int i = 0; i < getItemCount(); i++) {
            ProductAppParam param = new ProductAppParam();
            param.setAppScore(String.valueOf(scores.get(i)));
            param.setContent(stripInvalidChars(contents.get(i)).toString());
            param.setCustomerName(customerName);
            param.setOrderDetailUuid(orderDetailUuids.get(i));
            param.setCustomerUuid(customer.getUuid());
            params.add(param);
        }
        return params;
    }

    /**
     * 过滤表情
     */
    private boolean isInvalidChar(char codePoint) {
        // 根据字节码判断遇到表情时，直接略过当前表情的字节码
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA)
                && (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF))
                && ((codePoint < 0xE000) || (codePoint > 0xFFFD)) && ((codePoint < 0x10000) || (codePoint > 0x10FFFF));
    }

    /**
     * A char is kept only if isInvalidChar returns false: NUL, tab, LF, CR, or a value in
     * 0x20–0xD7FF or 0xE000–0xFFFD. Surrogate halves (0xD800–0xDFFF), which encode emoji as pairs,
     * and other control chars are invalid. For example, "好😀a" is the chars 好, a high surrogate, a
     * low surrogate and a; the high surrogate is invalid, so it and the low surrogate are dropped,
     * giving "好a".
     */
    private StringBuffer stripInvalidChars(String uncode) {
        StringBuffer sb = new StringBuffer();
        char[] chars = uncode.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char chr = uncode.charAt(i);
            if (!isInvalidChar(chr)) {
                sb.append(chr);
            } else {
                // Also skips the char after an invalid one, so both halves of a surrogate pair are
                // dropped together.
                i++;
            }
        }
        return sb;
    }

    /**
     * 外界填充数据
     */
    public void setData(String orderUuid, String customerName, ArrayList<String> orderDetailUuids, ArrayList<String> productImageUrls) {
        // The given lists are stored by reference, not copied. scores and contents receive one
        // entry per detail uuid: a score of 5 and empty text.
        this.orderUuid = orderUuid;
        this.customerName = customerName;
        this.orderDetailUuids = orderDetailUuids;
        this.imageUrls = productImageUrls;
        for (int i = 0; i < orderDetailUuids.size(); i++) {
            scores.add(i, 5);
            contents.add(i, "");
        }
        notifyDataSetChanged();
    }

    /**
     * 设置某条评价的照片
     */
    public void setPhotos(ArrayList<String> photoList, int detailIndex) {
        // A row's photo adapter is only created when that row is first bound in bindContent, so
        // detailIndex must belong to a row that has been bound, or get throws
        // IndexOutOfBoundsException.
        adapters.get(detailIndex).setPhotos(photoList);
    }

    /**
     * item点击事件
     */
    private OnCommentContentListener listener;

    /**
     * detailIndex is the row index in this adapter; photoIndex is the cell index within that row's
     * photo grid.
     */
    public interface OnCommentContentListener {
        void onPhotoSelect(View view, int photoIndex, int detailIndex, boolean isAdd, List<ImageView> imageViews);

        void onPhotoRemove(View view, int photoIndex, int detailIndex);
    }

    public void setListener(OnCommentContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContent((OrderCommentContentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent, viewType);
    }
}
