/*
 * Feeds a RecyclerView with the rows of one message category, chosen by setMessageType, using a
 * separate row layout and holder for each category. getItemViewType picks a view type from the
 * category, the row position and whether the message list is empty. onCreateViewHolder inflates a
 * layout for that pair of category and view type, and onBindViewHolder then fills the holder,
 * chosen by its class, from the shared message list. The money category adds a header row at
 * position 0 showing the red-bag and small-change values, so its message rows are offset by one.
 * Every setter replaces state and redraws the whole list with notifyDataSetChanged.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.MessageResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.MessageActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate row layouts and as the context for Glide loads.
     */
    private Context context;
    private ActionListener listener;

    /**
     * These are the adapter's own view types. Non-money categories return messageType itself as
     * the view type, so a category constant equal to TYPE_EMPTY would have its message rows
     * created as empty rows.
     */
    private static final int TYPE_MONEY_TOP = 1001;
    private static final int TYPE_MONEY_ITEM = 1002;
    private static final int TYPE_EMPTY = 1000;

    /**
     * These header values appear in the first row of the money category until setSmallChange or
     * setRedBags replaces them.
     */
    private String smallChange = "¥0";
    private String redBags = "0";
    /**
     * The adapter owns this list: replaceMessages copies the caller's elements into it instead of
     * keeping the caller's list.
     */
    private List<MessageResultModel> messages = new ArrayList<>();

    /**
     * Holds the selected category, compared against the TYPE_ constants of MessageActivity.
     * onCreateViewHolder, getItemViewType and getItemCount all branch on it, so it has to be set
     * before the list lays out rows.
     */
    private int messageType;

    public MessageDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by messageType first and viewType second, so the same viewType
        // value can lead to different layouts in different categories.
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (messageType) {
            case MessageActivity.TYPE_DELIVERY: // delivery messages
                if (viewType == TYPE_EMPTY) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false);
                    holder = new EmptyViewHolder(itemView);
                } else {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_message_delivery, parent, false);
                    holder = new DeliveryViewHolder(itemView);
                }
                break;
            case MessageActivity.TYPE_MONEY: // money messages

                // In the money category, getItemViewType returns the header type for position 0,
                // and otherwise either message rows or, when the list is empty, a single empty row
                // under the header.
                if (viewType == TYPE_MONEY_TOP) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_message_money_top, parent, false);
                    holder = new MoneyTopViewHolder(itemView);
                } else if (viewType == TYPE_MONEY_ITEM) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_message_money, parent, false);
                    holder = new MoneyViewHolder(itemView);
                } else if (viewType == TYPE_EMPTY) {

                    itemView = LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false);
                    holder = new EmptyViewHolder(itemView);
                } else {
                    // any other view type is shown like a system message
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_message_system, parent, false);
                    holder = new SystemViewHolder(itemView);
                }
                break;
            case MessageActivity.TYPE_PROMOTION: // promotion messages

                if (viewType == TYPE_EMPTY) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false);
                    holder = new EmptyViewHolder(itemView);
                } else {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_message_promotion, parent, false);
                    holder = new PromotionViewHolder(itemView);
                }
                break;
            case MessageActivity.TYPE_SYSTEM: // system messages

                if (viewType == TYPE_EMPTY) {
                    itemView = LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false);
                    holder = new EmptyViewHolder(itemView);
                } else {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_message_system, parent, false);
                    holder = new SystemViewHolder(itemView);
                }
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are dispatched by class, not by view type. Outside the money branch, position
        // indexes messages directly, and the empty-row branch never reads messages, so an empty
        // list is not indexed.
        if (holder instanceof DeliveryViewHolder) {
            // Each field is checked before use, and the else branch writes an empty string,
            // because a recycled holder would otherwise keep the text of the row it showed last.
            if (!TextUtils.isEmpty(messages.get(position).getSendTime())) {
                DensityUtils.setText(((DeliveryViewHolder) holder).tvMessageTime, messages.get(position).getSendTime());
            } else {
                ((DeliveryViewHolder) holder).tvMessageTime.setText("");
            }
            if (!TextUtils.isEmpty(messages.get(position).getContent())) {
                DensityUtils.setText(((DeliveryViewHolder) holder).tvMessageContent, messages.get(position).getContent());
            } else {
                ((DeliveryViewHolder) holder).tvMessageContent.setText("");
            }

        } else if (holder instanceof PromotionViewHolder) {
            if (!TextUtils.isEmpty(messages.get(position).getOpeTime())) {
                DensityUtils.setText(((PromotionViewHolder) holder).tvMessageTime, messages.get(position).getOpeTime());
            } else {
                ((PromotionViewHolder) holder).tvMessageTime.setText("");
            }
            // A promotionType of "1" shows a fixed title instead of the store name; any other
            // value, including null, falls through to the store name.
            if ("1".equals(messages.get(position).getPromotionType())) {
                DensityUtils.setText(((PromotionViewHolder) holder).tvMessageTitle, "示例商城");
            } else {
                if (!TextUtils.isEmpty(messages.get(position).getStoreName())) {
                    DensityUtils.setText(((PromotionViewHolder) holder).tvMessageTitle, messages.get(position).getStoreName());
                } else {
                    ((PromotionViewHolder) holder).tvMessageTitle.setText("");
                }
            }
            // When a value is missing, only the label is written, so the row keeps its caption and
            // drops the previous row's value.
            if (!TextUtils.isEmpty(messages.get(position).getPromotionName())) {
                DensityUtils.setText(((PromotionViewHolder) holder).tvMessageContentName, "促销活动名称:  " + messages.get(position).getPromotionName());
            } else {
                ((PromotionViewHolder) holder).tvMessageContentName.setText("促销活动名称:");
            }
            if (!TextUtils.isEmpty(messages.get(position).getPromotionPrivilegeTypeStr())) {
                DensityUtils.setText(((PromotionViewHolder) holder).tvMessageContentType, "促销活动类型:  " + messages.get(position).getPromotionPrivilegeTypeStr());
            } else {
                ((PromotionViewHolder) holder).tvMessageContentType.setText("促销活动类型:");
            }
            // Only the begin time is tested; the end time is appended exactly as getAttendEndTime
            // returns it.
            if (!TextUtils.isEmpty(messages.get(position).getAttendBeginTime())) {
                DensityUtils.setText(((PromotionViewHolder) holder).tvMessageValidDate, "活动时间:  " + messages.get(position).getAttendBeginTime() + " - " + messages.get(position).getAttendEndTime());
            } else {
                ((PromotionViewHolder) holder).tvMessageValidDate.setText("活动时间:");
            }
            // The image path from the message is appended to ApiEndpoints.EDITOR_FILE_URL; if
            // loading fails, Glide shows the default category icon instead.
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + messages.get(position).getPromotionImage())
                    .error(R.mipmap.ico_default_category)
                    .into(((PromotionViewHolder) holder).ivItemMessagePromotion);

        } else if (holder instanceof MoneyViewHolder) {
            // Money rows start at position 1 because position 0 is the header, so position - 1
            // indexes messages: with three messages, positions 1, 2 and 3 read messages 0, 1 and
            // 2.
            if (!TextUtils.isEmpty(messages.get(position - 1).getCreateTime())) {
                DensityUtils.setText(((MoneyViewHolder) holder).tvMessageTime, messages.get(position - 1).getCreateTime());
            } else {
                ((MoneyViewHolder) holder).tvMessageTime.setText("");
            }

            // An inOrOut of "1" puts a plus sign before the amount; every other value, null
            // included, gets a minus sign.
            if ("1".equals(messages.get(position - 1).getInOrOut())) {
                DensityUtils.setText(((MoneyViewHolder) holder).tvItemMessageMoneyNum, "金额:      +" + messages.get(position - 1).getAmount());
            } else {
                DensityUtils.setText(((MoneyViewHolder) holder).tvItemMessageMoneyNum, "金额:      -" + messages.get(position - 1).getAmount());
            }

            DensityUtils.setText(((MoneyViewHolder) holder).tvItemMessageMoneyType, "类型:  " + messages.get(position - 1).getType());


        } else if (holder instanceof SystemViewHolder) {
            // System rows follow the same empty-check pattern as delivery rows and add a title.
            if (!TextUtils.isEmpty(messages.get(position).getSendTime())) {
                DensityUtils.setText(((SystemViewHolder) holder).tvMessageTime, messages.get(position).getSendTime());
            } else {
                ((SystemViewHolder) holder).tvMessageTime.setText("");
            }

            if (!TextUtils.isEmpty(messages.get(position).getContent())) {
                DensityUtils.setText(((SystemViewHolder) holder).tvMessageContent, messages.get(position).getContent());
            } else {
                ((SystemViewHolder) holder).tvMessageContent.setText("");
            }

            if (!TextUtils.isEmpty(messages.get(position).getTitle())) {
                DensityUtils.setText(((SystemViewHolder) holder).tvMessageTitle, messages.get(position).getTitle());
            } else {
                ((SystemViewHolder) holder).tvMessageTitle.setText("");
            }

        } else if (holder instanceof MoneyTopViewHolder) {
            // The header always shows the current field values, whatever the message list holds.
            DensityUtils.setText(((MoneyTopViewHolder) holder).tvRedBags, redBags);
            DensityUtils.setText(((MoneyTopViewHolder) holder).tvSmallChange, smallChange);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getImageView().setImageResource(R.mipmap.ico_empty_list);
            ((EmptyViewHolder) holder).getTextView().setText("无消息");
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row for the empty view, or two in the money category
        // (header plus empty row). Otherwise the money category adds one header row, so 5 messages
        // give 6 rows.
        if (messages.size() == 0) {
            return messageType == MessageActivity.TYPE_MONEY ? 2 : 1;
        } else {
            return messageType == MessageActivity.TYPE_MONEY ? messages.size() + 1 : messages.size();
        }
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
        // A full refresh is needed because changing the category changes the item count and the
        // view type of every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (messageType == MessageActivity.TYPE_MONEY) {
            // Position 0 is the header in the money category even when messages is empty, so with
            // no messages the rows are the header followed by the empty row.
            if (position == 0)
                return TYPE_MONEY_TOP;
            else if (messages.size() != 0)
                return TYPE_MONEY_ITEM;
            else
                return TYPE_EMPTY;
        } else {
            // Non-money categories use messageType itself as the view type of every message row.
            // onCreateViewHolder maps it to that category's own layout.
            if (messages.size() != 0)
                return messageType;
            else
                return TYPE_EMPTY;
        }
    }

    public void replaceMessages(List<MessageResultModel> messages) {
        // Clearing and then adding keeps the adapter's own list instance; a null argument would
        // throw from addAll after the old messages were already cleared.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Stores the value shown in the money header row exactly as given.
     */
    public void setSmallChange(String smallChange) {
        this.smallChange = smallChange;
        notifyDataSetChanged();
    }

    public void setRedBags(String redBags) {
        this.redBags = redBags;
        notifyDataSetChanged();
    }

    /**
     * This is the header row of the money category. ButterKnife.bind fills its two fields by R.id
     * through MessageDetailAdapter$MoneyTopViewHolder_ViewBinding.
     */
    class MoneyTopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_small_change)
        TextView tvSmallChange;
        @BindView(R.id.tv_red_bags)
        TextView tvRedBags;

        MoneyTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is one transaction row of the money category, filled from messages at position - 1.
     */
    class MoneyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_item_message_money_num)
        TextView tvItemMessageMoneyNum;
        @BindView(R.id.tv_item_message_money_type)
        TextView tvItemMessageMoneyType;

        MoneyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holds a promotion row. The constructor's ButterKnife.bind call fills all six fields
     * from the inflated item_message_promotion view.
     */
    class PromotionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.iv_item_message_promotion)
        ImageView ivItemMessagePromotion;
        @BindView(R.id.tv_message_content_name)
        TextView tvMessageContentName;
        @BindView(R.id.tv_message_content_type)
        TextView tvMessageContentType;
        @BindView(R.id.tv_message_valid_date)
        TextView tvMessageValidDate;

        PromotionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holds a delivery row. ButterKnife.bind fills its five fields from the ids in
     * item_message_delivery.
     */
    class DeliveryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_order_number)
        TextView tvProductOrderNumber;

        DeliveryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holds system messages, and it is also what the money category inflates for any view
     * type other than its three.
     */
    class SystemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        SystemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ActionListener {
        void onAction();
    }
}
