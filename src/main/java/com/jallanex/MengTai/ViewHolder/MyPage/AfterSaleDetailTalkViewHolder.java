/*
 * Looks up each view of a talk row once, at creation, and exposes them through getters for filling
 * on each step. The row offers a left icon and name, a separate right name, a time, a note, and an
 * evidence strip with three fixed image slots.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * A step of the talk about an after-sale application: who, when, the note and the evidence pictures.
 */
public class AfterSaleDetailTalkViewHolder extends RecyclerView.ViewHolder {

    private View leftIcon;
    private TextView leftNameView;
    private TextView rightNameView;
    private TextView timeView;
    private TextView noteView;
    private LinearLayout evidenceLayout;
    private ImageView evidenceImage1;
    private ImageView evidenceImage2;
    private ImageView evidenceImage3;

    public AfterSaleDetailTalkViewHolder(View itemView) {
        super(itemView);
        // leftIcon is kept as a plain View, so without a cast a caller can change only generic
        // properties such as visibility, not its image.
        leftIcon = itemView.findViewById(R.id.iv_after_sale_talk_store);
        leftNameView = (TextView) itemView.findViewById(R.id.tv_after_sale_talk_left_name);
        rightNameView = (TextView) itemView.findViewById(R.id.tv_after_sale_talk_right_name);
        timeView = (TextView) itemView.findViewById(R.id.tv_after_sale_talk_time);
        noteView = (TextView) itemView.findViewById(R.id.tv_after_sale_talk_note);
        // The evidence container is exposed apart from its three images, so the whole strip can be
        // hidden for a step that has no pictures.
        evidenceLayout = (LinearLayout) itemView.findViewById(R.id.ll_after_sale_talk_evidence);
        evidenceImage1 = (ImageView) itemView.findViewById(R.id.iv_after_sale_talk_evidence1);
        evidenceImage2 = (ImageView) itemView.findViewById(R.id.iv_after_sale_talk_evidence2);
        evidenceImage3 = (ImageView) itemView.findViewById(R.id.iv_after_sale_talk_evidence3);
    }

    public View getLeftIcon() {
        return leftIcon;
    }

    public TextView getLeftNameView() {
        return leftNameView;
    }

    public TextView getRightNameView() {
        return rightNameView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getNoteView() {
        return noteView;
    }

    public LinearLayout getEvidenceLayout() {
        return evidenceLayout;
    }

    public ImageView getEvidenceImage1() {
        return evidenceImage1;
    }

    public ImageView getEvidenceImage2() {
        return evidenceImage2;
    }

    public ImageView getEvidenceImage3() {
        return evidenceImage3;
    }
}
