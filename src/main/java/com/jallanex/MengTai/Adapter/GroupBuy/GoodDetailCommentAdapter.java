/*
 * Renders product reviews in one of two layouts chosen once at construction: TYPE_NORMAL shows
 * full review detail, and TYPE_HORIZONTAL shows a compact card with avatar, first photo, text and
 * name. onCreateViewHolder picks the layout from the constructor's type rather than from the view
 * type, so every row of one adapter uses the same holder class. The full layout builds derived
 * text: spec pairs joined on one line, the shop reply with a prefix, and, for the first follow-up
 * review, a label based on the day gap between the two review times. Tapping a photo opens
 * ImageBrowseActivity with every photo URL and the tapped index.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.AttrModel;
import com.jallanex.MengTai.Model.Category.CommentPicModel;
import com.jallanex.MengTai.Model.Category.ServiceCommentModel;
import com.jallanex.MengTai.Model.Mine.ProductAppraiseListModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.Common.ImageBrowseActivity;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.UIKit.RatingBarView.RatingBarView;
import com.jallanex.SDK.Utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 商品详情评论Adapter
 */
public class GoodDetailCommentAdapter extends RecyclerView.Adapter {

    /**
     * Layout modes passed to the constructor: full review detail or compact horizontal card.
     */
    public static final int TYPE_NORMAL = 0x00;
    public static final int TYPE_HORIZONTAL = 0x01;

    private Context context;
    private int type;
    private ServiceCommentModel[] comments;

    /**
     * Screen width minus 40dp, in pixels; a third of it becomes the compact card's square image
     * side.
     */
    private int itemWidth;

    public GoodDetailCommentAdapter(Context context, int type) {
        this.context = context;
        this.type = type;

        /* ========== 计算条目宽度 =========== */

        int screenWidth = DensityUtils.getScreenWidth(context);
        int padding = DensityUtils.dp2px(40, context);
        itemWidth = screenWidth - padding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null if the constructor type is neither constant.
        RecyclerView.ViewHolder holder = null;
        if (type == TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_good_detail_comment, parent, false);
            holder = new CommentViewHolder(view);
        } else if (type == TYPE_HORIZONTAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_horizontal, parent, false);
            holder = new HorizontalCommentViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Final so the photo click listener can rebuild this comment's URL list when tapped.
        final ServiceCommentModel comment = comments[position];
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;

            /* ========== 处理头像 =========== */

            if (TextUtils.isEmpty(comment.getCustomerImg())) {
                Glide.clear(viewHolder.avatarView);
                viewHolder.avatarView.setImageResource(R.mipmap.default_img_big);
            } else {
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + comment.getCustomerImg())
                        .into(viewHolder.avatarView);
            }

            /* ========== 处理评论用户名和评分 =========== */

            viewHolder.nameText.setText(comment.getCustomerName());
            // The score from the review goes straight into the custom rating bar.
            viewHolder.ratingBar.setRating(comment.getAppScore());

            /* ========== 处理时间和评论内容 =========== */
            String commentTime = comment.getAppTime();

            viewHolder.contentText.setText(comment.getAppContent());
            // The raw time string is shown as received and is parsed again below for the follow-up
            // gap.
            viewHolder.timeText.setText(commentTime);

            /* ========== 处理图片列表 =========== */

            if (comment.getOrderShowM() != null && comment.getOrderShowM().getOspList() != null && comment.getOrderShowM().getOspList().length > 0) {
                viewHolder.picList.setVisibility(View.VISIBLE);

                // A new photo adapter is made on each bind, while the five-column layout manager
                // is set once in the holder.
                CommentPicAdapter adapter = new CommentPicAdapter(context, comment.getOrderShowM().getOspList());
                viewHolder.picList.setAdapter(adapter);
                adapter.setOnPicClickListener(new CommentPicAdapter.OnPicClickListener() {
                    @Override
                    public void onPicClick(View view, int position, List<ImageView> imageViews) {

                        /* ========== 图片浏览界面 =========== */
                        ArrayList<String> strings = new ArrayList<>();
                        // The URL list is built at tap time from every photo of this comment; the
                        // position used below is the tapped photo's index from CommentPicAdapter,
                        // which shadows the bind position.
                        for (CommentPicModel commentPicModel : comment.getOrderShowM().getOspList()) {
                            strings.add(ApiEndpoints.EDITOR_FILE_URL+commentPicModel.getPicKey());
                        }

                        Intent intent = new Intent(context, ImageBrowseActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("imagePath",strings);
                        context.startActivity(intent);
                    }
                });
            } else {
                viewHolder.picList.setVisibility(View.GONE);
            }

            /* ========== 处理具体规格 =========== */

            if (comment.getOrderDetailM() != null && comment.getOrderDetailM().getSpecList() != null && comment.getOrderDetailM().getSpecList().length > 0) {
                viewHolder.attrText.setVisibility(View.VISIBLE);

                StringBuffer stringBuffer = new StringBuffer();
                for (AttrModel attrModel : comment.getOrderDetailM().getSpecList()) {
                    stringBuffer.append(attrModel.getName()).append(":").append(attrModel.getValue()).append(";");
                }
                // The earlier check ensures at least one pair, so the trailing ";" always exists.
                // Example: specs color=red and size=L build "color:red;size:L;", and cutting the
                // last character leaves "color:red;size:L".
                String result = stringBuffer.substring(0, stringBuffer.length() - 1);
                viewHolder.attrText.setText(result);
            } else {
                viewHolder.attrText.setVisibility(View.GONE);
            }

            /* ========== 处理商家评论 =========== */

            viewHolder.shopReplyText.setVisibility(TextUtils.isEmpty(comment.getReplyNote()) ? View.GONE : View.VISIBLE);
            // The prefixed text is set even while the view is hidden.
            viewHolder.shopReplyText.setText("掌柜回复:" + comment.getReplyNote());

            /* ========== 处理追评 =========== */

            ProductAppraiseListModel[] productAppraiseList = comment.getProductAppraiseList();
            // Only the first follow-up review is shown, with its text, time label and photos.
            if (productAppraiseList != null && productAppraiseList.length > 0) {
                viewHolder.reviewLayout.setVisibility(View.VISIBLE);
                viewHolder.reviewContentText.setText(productAppraiseList[0].getAppContent());

                /* ========== 处理评论时间和追评时间的关系 =========== */
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                ProductAppraiseListModel productAppraiseListModel = productAppraiseList[0];
                String appendTime = productAppraiseListModel.getAppTime();
                try {
                    Date commentDate = simpleDateFormat.parse(commentTime);
                    long commentMillis = commentDate.getTime();
                    Date appendDate = simpleDateFormat.parse(appendTime);
                    long appendMillis = appendDate.getTime();
                    long gapMillis = appendMillis - commentMillis;
                    // Integer division truncates to whole days: a 36-hour gap gives 1 and the
                    // "days later" text, a 23-hour gap gives 0, and a negative gap also falls into
                    // the within-24-hours text.
                    long days = gapMillis / (1000 * 60 * 60 * 24);
                    if (days > 0) {
                        viewHolder.reviewTimeText.setText("用户" + days + "天之后评价");
                    } else {
                        viewHolder.reviewTimeText.setText("用户24小时内追加评价");
                    }
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed and the time label keeps
                    // whatever text it already had.
                    e.printStackTrace();
                }

                if (productAppraiseListModel.getOrderShowM() != null && productAppraiseListModel.getOrderShowM().getOspList() != null && productAppraiseListModel.getOrderShowM().getOspList().length > 0) {
                    viewHolder.reviewPicList.setVisibility(View.VISIBLE);
                    // Five-column grid; unlike the main photos, these thumbnails get no click
                    // listener.
                    viewHolder.reviewPicList.setLayoutManager(new GridLayoutManager(context, 5));
                    viewHolder.reviewPicList.setNestedScrollingEnabled(false);

                    viewHolder.reviewPicList.setAdapter(new CommentPicAdapter(context, productAppraiseListModel.getOrderShowM().getOspList()));
                } else {
                    viewHolder.reviewPicList.setVisibility(View.GONE);
                }
            } else {
                viewHolder.reviewLayout.setVisibility(View.GONE);
            }

        } else if (holder instanceof HorizontalCommentViewHolder) {
            HorizontalCommentViewHolder viewHolder = (HorizontalCommentViewHolder) holder;

            /* ========== 处理头像 =========== */

            if (TextUtils.isEmpty(comment.getCustomerImg())) {
                Glide.clear(viewHolder.avatarView);
                viewHolder.avatarView.setImageResource(R.mipmap.default_img_big);
            } else {
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + comment.getCustomerImg())
                        .into(viewHolder.avatarView);
            }

            // The compact card shows only the comment's first photo, or the default image when it
            // has none.
            if (comment.getOrderShowM() != null && comment.getOrderShowM().getOspList() != null && comment.getOrderShowM().getOspList().length > 0) {
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + comment.getOrderShowM().getOspList()[0].getPicKey())
                        .into(viewHolder.imageView);
            } else {
                Glide.clear(viewHolder.imageView);
                viewHolder.imageView.setImageResource(R.mipmap.default_img_big);
            }

            viewHolder.titleText.setText(comment.getAppContent());
            viewHolder.nameText.setText(comment.getCustomerName());
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setComments receives a non-null array.
        return comments != null ? comments.length : 0;
    }

    /**
     * Holds the given array and redraws every row.
     */
    public void setComments(ServiceCommentModel[] comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Holds every view of the full review layout, looked up once per holder.
     */
    private class CommentViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView avatarView;
        private final TextView nameText;
        private final TextView timeText;
        private final RatingBarView ratingBar;
        private final TextView contentText;
        private final RecyclerView picList;
        private final TextView attrText;
        private final TextView shopReplyText;
        private final RelativeLayout reviewLayout;
        private final TextView reviewTimeText;
        private final TextView reviewContentText;
        private final RecyclerView reviewPicList;
        private final TextView shopReplyAgainText;

        CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.civ_good_detail_comment_avatar);
            nameText = itemView.findViewById(R.id.tv_good_detail_comment_name);
            timeText = itemView.findViewById(R.id.tv_good_detail_comment_time);
            ratingBar = itemView.findViewById(R.id.rb_good_detail_comment_rating);
            contentText = itemView.findViewById(R.id.tv_good_detail_comment_content);
            picList = itemView.findViewById(R.id.rv_good_detail_comment_pic);
            attrText = itemView.findViewById(R.id.tv_good_detail_comment_attr);
            shopReplyText = itemView.findViewById(R.id.tv_good_detail_comment_shop_reply);

            reviewLayout = itemView.findViewById(R.id.rl_good_detail_comment_review);
            reviewTimeText = itemView.findViewById(R.id.tv_good_detail_comment_review_time);
            reviewContentText = itemView.findViewById(R.id.tv_good_detail_comment_review_content);
            reviewPicList = itemView.findViewById(R.id.rv_comment_app_again_pic);
            shopReplyAgainText = itemView.findViewById(R.id.tv_good_detail_comment_shop_reply_again);

            // The main photo grid's manager is set once here, while the follow-up grid gets a new
            // one on each bind.
            picList.setLayoutManager(new GridLayoutManager(context, 5));
        }
    }

    private class HorizontalCommentViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private final TextView titleText;
        private final CircleImageView avatarView;
        private final TextView nameText;

        HorizontalCommentViewHolder(View itemView) {
            super(itemView);

            /* ========== 初始化界面 =========== */

            imageView = itemView.findViewById(R.id.iv_good_detail_comment_horizontal);
            titleText = itemView.findViewById(R.id.tv_good_detail_comment_horizontal_title);
            avatarView = itemView.findViewById(R.id.civ_good_detail_comment_horizontal_avatar);
            nameText = itemView.findViewById(R.id.tv_good_detail_comment_horizontal_name);

            /* ========== 处理图片大小 =========== */

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Square image a third of itemWidth. Example: a 1080px screen at density 3 gives
            // itemWidth 960, so the image is 320×320.
            layoutParams.width = itemWidth / 3;
            layoutParams.height = itemWidth / 3;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
