package com.jallanex.MengTai.UI.MyPage.Activity;

import android.view.View;

class TravelStewardActivity$3 implements View.OnClickListener {
    final TravelStewardActivity activity;

    TravelStewardActivity$3(TravelStewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The back icon closes this screen.
        this.activity.finish();
    }
}
