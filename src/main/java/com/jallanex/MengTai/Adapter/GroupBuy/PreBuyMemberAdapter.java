/*
 * Lists pre-buy members, showing each one's avatar, nickname and mobile number. setMembers
 * replaces the array and rebinds the list. A missing field is replaced by a default image or an
 * empty text, so a recycled row never shows the previous member's data.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.Category.PreBuyMemberModel;
import com.jallanex.MengTai.R;

import com.jallanex.SDK.Config.ApiEndpoints;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreBuyMemberAdapter extends RecyclerView.Adapter{

    private Context context;

    public PreBuyMemberAdapter(Context context){
        this.context = context;
    }

    private PreBuyMemberModel[] members;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_detail_ys, parent, false);
        return new PreBuyMemberHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreBuyMemberHolder holder = (PreBuyMemberHolder) viewHolder;

        PreBuyMemberModel member = members[position];

        // An empty image key loads the bundled default picture through Glide and also sets it
        // directly, so the placeholder appears at once instead of waiting for the load to finish.
        if (!TextUtils.isEmpty(member.getImage())){
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + member.getImage()).into(holder.avatarView);
        }else{
            com.bumptech.glide.Glide.with(context).load(R.mipmap.default_img_big).into(holder.avatarView);
            holder.avatarView.setImageResource(R.mipmap.default_img_big);
        }
        // Empty or null text is written as "", clearing whatever an earlier member left in the
        // reused view.
        if (!TextUtils.isEmpty(member.getNickName())){
            holder.nameView.setText(member.getNickName());
        }else{
            holder.nameView.setText("");
        }

        if (!TextUtils.isEmpty(member.getMobile())){
            holder.mobileView.setText(member.getMobile());
        }else{
            holder.mobileView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return members != null ? members.length : 0;
    }

    private class PreBuyMemberHolder extends RecyclerView.ViewHolder{
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView mobileView;

        PreBuyMemberHolder(View view){
            super(view);
            avatarView = view.findViewById(R.id.civ_good_detail_ys_avatar);
            nameView = view.findViewById(R.id.tv_good_detail_ys_name);
            mobileView = view.findViewById(R.id.tv_good_detail_ys_mobile);
        }
    }

    /**
     * Replaces the whole array and redraws every row; null empties the list.
     */
    public void setMembers(PreBuyMemberModel[] members) {
        this.members = members;
        notifyDataSetChanged();
    }
}
