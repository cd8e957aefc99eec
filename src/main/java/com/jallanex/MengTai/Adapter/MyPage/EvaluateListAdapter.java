/*
 * Fills a RecyclerView with a user's reviews in one of two layouts fixed at construction. Service
 * reviews show stars, the order summary and a detail button, while order reviews show a
 * good/middle/bad label, the product, any follow-up review and any merchant reply. setComments
 * replaces the data and redraws; when it is empty, getItemCount reports one row and
 * getItemViewType marks it empty, so a single placeholder appears. Each review's pictures go to a
 * nested EvaluatePictureAdapter, whose taps are turned into full image URLs and forwarded to the
 * listener from setImageClickListener. daysBetween supplies the whole-day gap shown for a
 * follow-up.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.CommentResultsModel;
import com.jallanex.MengTai.Model.Mine.O2omainMModel;
import com.jallanex.MengTai.Model.Mine.OrderDetailMModel;
import com.jallanex.MengTai.Model.Mine.OspListModel;
import com.jallanex.MengTai.Model.Mine.ProductAppraiseListModel;
import com.jallanex.MengTai.Model.Mine.ProductO2OModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.AfterEvaluationActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceEvaluationActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.EvaluateListViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.ServiceEvaluateListViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter: setComments copies entries in, so later changes to the caller's list
     * do not show until the next setComments call.
     */
    private ArrayList<CommentResultsModel> comments = new ArrayList<>();
    //订单评价
    public final static int MODE_EVALUATE = 1;
    //服务评价
    public final static int MODE_SERVICE_EVALUATE = 2;
    /**
     * Holds MODE_EVALUATE or MODE_SERVICE_EVALUATE; any value other than MODE_SERVICE_EVALUATE
     * builds the order-review layout in onCreateViewHolder.
     */
    private int mode;

    /**
     * Type of the single placeholder row shown while comments is empty; every real review uses
     * viewTypeItem.
     */
    private final int viewTypeEmpty = 101;
    private final int viewTypeItem = 102;
    private int state = 0;

    /**
     * Shared by every row: each picture tap in any row calls it directly with that row's URL list,
     * so it must be set before pictures can be tapped.
     */
    private EvaluateItemImageClickListener imageClickListener;

    public EvaluateListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Clears and refills in one step and then redraws the whole list, so passing an empty list
     * switches the view to its placeholder row.
     */
    public void setComments(ArrayList<CommentResultsModel> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether any comments exist, not on position: with none, the one
        // row getItemCount reports is the empty row; otherwise every row is a review.
        int itemSize = comments.size();

        switch (itemSize) {
            case 0:
                return viewTypeEmpty;
            default:
                return viewTypeItem;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class chosen here is what onBindViewHolder tests with instanceof, so the mode
        // decides which binding branch runs for each review row.
        if (viewType == viewTypeEmpty) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
        } else if (mode == MODE_SERVICE_EVALUATE) {
            return new ServiceEvaluateListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_evaluate_list, parent, false));
        } else {
            return new EvaluateListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Service review: binds time, text, stars, avatar, pictures, and the order summary taken
        // from getO2omainM and getProductO2O.
        if (holder instanceof ServiceEvaluateListViewHolder) {

            ServiceEvaluateListViewHolder serviceEvaluateHolder = (ServiceEvaluateListViewHolder) holder;

            //数据源
            final  CommentResultsModel commentResultsModel = comments.get(position);
            O2omainMModel o2omainMModel = commentResultsModel.getO2omainM();
            ProductO2OModel productO2OModel = commentResultsModel.getProductO2O();

            //评论时间日期
            serviceEvaluateHolder.getTimeView().setText(commentResultsModel.getAppTime());
            //评论内容
            if (!TextUtils.isEmpty(commentResultsModel.getAppContent())) {
                serviceEvaluateHolder.getContentView().setText(commentResultsModel.getAppContent());
            } else {
                // A null or empty review text falls back to the fixed "no review yet" text.
                DensityUtils.setText(serviceEvaluateHolder.getContentView(), "暂无评价");
            }

            //顾客昵称
            serviceEvaluateHolder.getCustomerNameView().setText(commentResultsModel.getCustomerName());
            //星级评价
            serviceEvaluateHolder.getRatingBar().setRating(commentResultsModel.getAppScore());
            //顾客头像
            if (commentResultsModel.getCustomerImg() != null) {
                // The avatar URL is EDITOR_FILE_URL followed by the stored key; a failed load
                // shows the default category icon.
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + commentResultsModel.getCustomerImg())
                        .error(R.mipmap.ico_default_category)
                        .into(serviceEvaluateHolder.getAvatarView());
            } else {
                // Clearing first stops a load started for the recycled view's previous row from
                // later replacing the default image.
                Glide.clear(serviceEvaluateHolder.getAvatarView());
                serviceEvaluateHolder.getAvatarView().setImageResource(R.mipmap.ic_null);
            }

            //评论对应图片（限定5张）
            final EvaluatePictureAdapter pictureAdapter = new EvaluatePictureAdapter(context);
            // A new picture adapter and a five-column vertical grid are attached on every bind; a
            // review without a show record hides the grid entirely.
            if (commentResultsModel.getOrderShowM() != null) {

                serviceEvaluateHolder.getImageRecyclerView().setVisibility(View.VISIBLE);
                serviceEvaluateHolder.getImageRecyclerView().setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));

                OspListModel[] pictureModels = commentResultsModel.getOrderShowM().getOspList();

                //获取数据源
                final ArrayList<OspListModel> ospListModels = new ArrayList<>();
                // A show record whose picture array is null or empty leaves the picture adapter
                // empty, so the grid is visible but has no cells.
                if (pictureModels != null && pictureModels.length > 0) {
                    ospListModels.clear();
                    Collections.addAll(ospListModels, pictureModels);
                    pictureAdapter.setItems(ospListModels);
                }

                serviceEvaluateHolder.getImageRecyclerView().setAdapter(pictureAdapter);

                pictureAdapter.setListener(new EvaluatePictureAdapter.EvaluatePictureClickListener() {
                    @Override
                    public void onPictureClick(View view, int pos, List<ImageView> imageViews) {

                        // URLs are rebuilt on each tap from the pictures captured at bind time:
                        // fewer than six are all used, six or more give only the first five,
                        // matching the five cells EvaluatePictureAdapter shows; for example seven
                        // pictures yield five URLs.
                        ArrayList<String> urls = new ArrayList<>();

                        if (ospListModels == null) {

                        } else if (ospListModels.size() < 6) {
                            for (OspListModel ospListModel : ospListModels) {
                                urls.add(ApiEndpoints.EDITOR_FILE_URL + ospListModel.getPicKey());
                            }
                        } else {
                            for (int i = 0; i < 5; i++)
                                urls.add(ApiEndpoints.EDITOR_FILE_URL + ospListModels.get(i).getPicKey());
                        }

                        // Passes the tapped cell index, the row position minus one, the URLs and
                        // the picture adapter's shared list of bound image views.
                        imageClickListener.onImageClick(view, pos, position - 1, urls, imageViews);
                    }
                });

            } else {
                serviceEvaluateHolder.getImageRecyclerView().setVisibility(View.GONE);
            }

            // The summary needs both models; if either is missing, every summary view is reset
            // below so a recycled row keeps no other review's product. The pay price is parsed as
            // a number and shown with two decimals, so "12.5" becomes ¥12.50.
            if (productO2OModel != null && o2omainMModel != null) {

                //商品图片
                if (!TextUtils.isEmpty(productO2OModel.getImageKey())) {
                    Glide.with(context)
                            .load(ApiEndpoints.EDITOR_FILE_URL + productO2OModel.getImageKey())
                            .error(R.mipmap.ico_default_category)
                            .into(serviceEvaluateHolder.getProductImageView());
                } else {
                    Glide.clear(serviceEvaluateHolder.getProductImageView());
                    serviceEvaluateHolder.getProductImageView().setImageResource(R.mipmap.ic_null);
                }

                //商品名称
                DensityUtils.setText(serviceEvaluateHolder.getProductNameView(), o2omainMModel.getProductName());

                //规格
                if (o2omainMModel.getSpecList() == null) {
                    // A null spec list hides the spec line but keeps its space, since INVISIBLE
                    // still takes part in layout.
                    serviceEvaluateHolder.getSpecView().setVisibility(View.INVISIBLE);
                } else {
                    serviceEvaluateHolder.getSpecView().setVisibility(View.VISIBLE);
                    // Only the first spec entry is shown, as name : value.
                    DensityUtils.setText(serviceEvaluateHolder.getSpecView(),
                            o2omainMModel.getSpecList()[0].getName() + " : " + o2omainMModel.getSpecList()[0].getValue());
                }

                //数量
                DensityUtils.setText(serviceEvaluateHolder.getQuantityView(),
                        "共" + o2omainMModel.getProductCount() + "件  交易金额");
                //价格
                DensityUtils.setText(serviceEvaluateHolder.getPriceView(),
                        "¥" + String.format("%.2f", Double.parseDouble(o2omainMModel.getPayPrice())));
            } else {
                // Same reset as for a missing image, plus blank texts, so no stale summary
                // survives recycling.
                Glide.clear(serviceEvaluateHolder.getProductImageView());
                serviceEvaluateHolder.getProductImageView().setImageResource(R.mipmap.ic_null);
                DensityUtils.setText(serviceEvaluateHolder.getProductNameView(), "");
                serviceEvaluateHolder.getSpecView().setVisibility(View.INVISIBLE);
                DensityUtils.setText(serviceEvaluateHolder.getQuantityView(), "");
                DensityUtils.setText(serviceEvaluateHolder.getPriceView(), "");
            }

            serviceEvaluateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            serviceEvaluateHolder.getDetailButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the service review detail screen keyed by this review's uuid under the
                    // extra name appUuid.
                    NavigationUtil.startActivityWithExtra(context, ServiceEvaluationActivity.class, "appUuid", commentResultsModel.getUuid());
                }
            });

        } else if (holder instanceof EvaluateListViewHolder) {

            // Order review: binds time, text, product, score label, pictures, the follow-up area
            // and the merchant reply.
            EvaluateListViewHolder evaluateListViewHolder = (EvaluateListViewHolder) holder;
            //数据源
            final CommentResultsModel commentResultsModel = comments.get(position);

            // A null entry is skipped without binding anything.
            if (commentResultsModel == null) return;

            // Order-review entries must carry an order detail: its product name and image key are
            // read below without a null check.
            OrderDetailMModel orderDetailMModel = commentResultsModel.getOrderDetailM();

            //评论时间日期
            DensityUtils.setText(evaluateListViewHolder.getTimeView(), commentResultsModel.getAppTime());

            //评论内容
            if (!TextUtils.isEmpty(commentResultsModel.getAppContent())) {
                DensityUtils.setText(evaluateListViewHolder.getContentView(), commentResultsModel.getAppContent());
            } else {
                DensityUtils.setText(evaluateListViewHolder.getContentView(), "暂无评价");
            }

            //商品名称
            DensityUtils.setText(evaluateListViewHolder.getProductNameView(), orderDetailMModel.getProductName());

            //商品评价状态
            if (commentResultsModel.getAppScore() > 3) {
                // Score bands: above 3 is good (4 gives 已好评), above 1 up to 3 is middle (2 gives
                // 已中评), above -1 up to 1 is bad (0 gives 已差评); a score of -1 or lower sets no
                // text.
                evaluateListViewHolder.getStatusView().setText("已好评");
            } else if (commentResultsModel.getAppScore() > 1) {
                evaluateListViewHolder.getStatusView().setText("已中评");
            } else if (commentResultsModel.getAppScore() > -1) {
                evaluateListViewHolder.getStatusView().setText("已差评");
            }

            //商品图片
            if (!TextUtils.isEmpty(orderDetailMModel.getProductMainImageKey())) {
                // The product image URL is EDITOR_FILE_URL plus the main image key; an empty key
                // clears the view and shows the default image instead.
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + orderDetailMModel.getProductMainImageKey())
                        .error(R.mipmap.ico_default_category)
                        .into(evaluateListViewHolder.getProductImageView());
            } else {
                Glide.clear(evaluateListViewHolder.getProductImageView());
                evaluateListViewHolder.getProductImageView().setImageResource(R.mipmap.ic_null);
            }


            //评论对应图片（限定5张）
            final EvaluatePictureAdapter pictureAdapter = new EvaluatePictureAdapter(context);
            // Same picture rules as in the service branch: a fresh adapter and five-column grid
            // per bind, hidden when there is no show record.
            if (commentResultsModel.getOrderShowM() != null) {

                evaluateListViewHolder.getImageRecyclerView().setVisibility(View.VISIBLE);
                evaluateListViewHolder.getImageRecyclerView().setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));

                OspListModel[] pictureModels = commentResultsModel.getOrderShowM().getOspList();

                //获取数据源
                final ArrayList<OspListModel> ospListModels = new ArrayList<>();
                if (pictureModels != null && pictureModels.length > 0) {
                    ospListModels.clear();
                    Collections.addAll(ospListModels, pictureModels);
                    pictureAdapter.setItems(ospListModels);
                }

                evaluateListViewHolder.getImageRecyclerView().setAdapter(pictureAdapter);

                pictureAdapter.setListener(new EvaluatePictureAdapter.EvaluatePictureClickListener() {
                    @Override
                    public void onPictureClick(View view, int pos, List<ImageView> imageViews) {

                        ArrayList<String> urls = new ArrayList<>();

                        if (ospListModels == null) {

                        } else if (ospListModels.size() < 6) {
                            for (OspListModel ospListModel : ospListModels) {
                                urls.add(ApiEndpoints.EDITOR_FILE_URL + ospListModel.getPicKey());
                            }
                        } else {
                            for (int i = 0; i < 5; i++)
                                urls.add(ApiEndpoints.EDITOR_FILE_URL + ospListModels.get(i).getPicKey());
                        }

                        // The row index passed is again the adapter position minus one, with at
                        // most five URLs.
                        imageClickListener.onImageClick(view, pos, position - 1, urls, imageViews);
                    }
                });

            } else {
                evaluateListViewHolder.getImageRecyclerView().setVisibility(View.GONE);
            }

            //追加评论
            if (!TextUtils.isEmpty(commentResultsModel.getAppendState())
                    && "1".equals(commentResultsModel.getAppendState())) {

                // The follow-up is shown only when appendState is "1" and at least one follow-up
                // exists; state "1" with no entries hides the whole follow-up area, including the
                // placeholder.
                if (commentResultsModel.getProductAppraiseList() != null && commentResultsModel.getProductAppraiseList().length > 0) {

                    //显示追加评论
                    evaluateListViewHolder.getAppendPlaceholder().setVisibility(View.GONE);
                    evaluateListViewHolder.getAppendTimeView().setVisibility(View.VISIBLE);
                    evaluateListViewHolder.getAppendContentView().setVisibility(View.VISIBLE);

                    //只取第一个
                    ProductAppraiseListModel productAppraiseListModel = commentResultsModel.getProductAppraiseList()[0];

                    // Both times must hold at least ten characters; only their first ten, read as
                    // yyyy-MM-dd, are compared, so the time of day is ignored.
                    String appendDate = productAppraiseListModel.getAppTime();
                    String date = commentResultsModel.getAppTime();
                    // Stays 0 if either date fails to parse, which then shows the same-day text.
                    int days = 0;
                    try {
                         days = daysBetween(date.substring(0, 10), appendDate.substring(0, 10));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // For example, a follow-up three calendar days after the original gives days =
                    // 3 and the text 用户3天后评价.
                    if (days == 0) {
                        evaluateListViewHolder.getAppendTimeView().setText("用户当天评价");
                    } else {
                        evaluateListViewHolder.getAppendTimeView().setText("用户" + days + "天后评价");
                    }
                    //追评内容
                    if (!TextUtils.isEmpty(productAppraiseListModel.getAppContent())) {
                        DensityUtils.setText(evaluateListViewHolder.getAppendContentView(), productAppraiseListModel.getAppContent());
                    } else {
                        DensityUtils.setText(evaluateListViewHolder.getAppendContentView(), "暂无评价");
                    }

                    //评论对应图片（限定5张）
                    final EvaluatePictureAdapter appendPictureAdapter = new EvaluatePictureAdapter(context);
                    // The follow-up's pictures get their own adapter and grid with the same
                    // five-picture limit, hidden when it has no show record.
                    if (productAppraiseListModel.getOrderShowM() != null) {

                        evaluateListViewHolder.getAppendImageRecyclerView().setVisibility(View.VISIBLE);
                        evaluateListViewHolder.getAppendImageRecyclerView().setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));

                        OspListModel[] pictureModels = productAppraiseListModel.getOrderShowM().getOspList();

                        //获取数据源
                        final ArrayList<OspListModel> ospListModels = new ArrayList<>();
                        if (pictureModels != null && pictureModels.length > 0) {
                            ospListModels.clear();
                            Collections.addAll(ospListModels, pictureModels);
                            appendPictureAdapter.setItems(ospListModels);
                        }

                        evaluateListViewHolder.getAppendImageRecyclerView().setAdapter(appendPictureAdapter);

                        appendPictureAdapter.setListener(new EvaluatePictureAdapter.EvaluatePictureClickListener() {
                            @Override
                            public void onPictureClick(View view, int pos, List<ImageView> imageViews) {

                                ArrayList<String> urls = new ArrayList<>();

                                if (ospListModels == null) {

                                } else if (ospListModels.size() < 6) {
                                    for (OspListModel ospListModel : ospListModels) {
                                        urls.add(ApiEndpoints.EDITOR_FILE_URL + ospListModel.getPicKey());
                                    }
                                } else {
                                    for (int i = 0; i < 5; i++)
                                        urls.add(ApiEndpoints.EDITOR_FILE_URL + ospListModels.get(i).getPicKey());
                                }

                                // Same URL rule as the main pictures, reported through the same
                                // shared listener.
                                imageClickListener.onImageClick(view, pos, position - 1, urls, imageViews);
                            }
                        });

                    } else {
                        evaluateListViewHolder.getAppendImageRecyclerView().setVisibility(View.GONE);
                    }

                } else {
                    //没有追评内容，全部隐藏
                    evaluateListViewHolder.getAppendPlaceholder().setVisibility(View.GONE);
                    evaluateListViewHolder.getAppendTimeView().setVisibility(View.GONE);
                    evaluateListViewHolder.getAppendContentView().setVisibility(View.GONE);
                    evaluateListViewHolder.getAppendImageRecyclerView().setVisibility(View.GONE);
                }

            } else {
                //未追加评论
                evaluateListViewHolder.getAppendPlaceholder().setVisibility(View.VISIBLE);
                // No follow-up yet: only the placeholder stays visible, and its button starts one.
                evaluateListViewHolder.getAppendTimeView().setVisibility(View.GONE);
                evaluateListViewHolder.getAppendContentView().setVisibility(View.GONE);
                evaluateListViewHolder.getAppendImageRecyclerView().setVisibility(View.GONE);

                //点击追加评论
                evaluateListViewHolder.getAppendButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the follow-up screen with the whole review model under the extra
                        // name CommentResultsModel.
                        NavigationUtil.startActivityWithExtra(context, AfterEvaluationActivity.class, "CommentResultsModel", commentResultsModel);
                    }
                });
            }


            //商家回复（非空时显示）
            if (!TextUtils.isEmpty(commentResultsModel.getReplyNote())) {
                // The reply is shown only when non-empty; otherwise it is set to GONE so a
                // recycled row drops an earlier reply.
                evaluateListViewHolder.getReplyView().setVisibility(View.VISIBLE);
                evaluateListViewHolder.getReplyView().setText(commentResultsModel.getReplyNote());
            } else {
                evaluateListViewHolder.getReplyView().setVisibility(View.GONE);
            }

        } else if (holder instanceof EmptyViewHolder) {
            //为空
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getTextView().setText("无评价");
        }
    }

    @Override
    public int getItemCount() {
        // Never below 1: an empty list still yields one row, which getItemViewType types as the
        // placeholder.
        return comments.size() > 0 ? comments.size() : 1;
    }

    public EvaluateItemImageClickListener getImageClickListener() {
        return imageClickListener;
    }

    public void setImageClickListener(EvaluateItemImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface EvaluateItemImageClickListener {
        /**
         * pos is the tapped picture's index in its grid, itemPos the row index the caller
         * computes, imageUrls at most five full URLs and imageViews the picture adapter's bound
         * views.
         */
        void onImageClick(View view, int pos, int itemPos, List<String> imageUrls, List<ImageView> imageViews);
    }

    /**
     * Parses both yyyy-MM-dd strings as midnight in the default time zone and divides the
     * millisecond gap by 86,400,000, truncating toward zero; the result is negative when bdate is
     * earlier, for example three days earlier gives -3. Throws ParseException if either string
     * does not start with a date in that form.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException
    {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days=(time2-time1)/(1000*3600*24);

        return Integer.parseInt(String.valueOf(between_days));
    }
}
