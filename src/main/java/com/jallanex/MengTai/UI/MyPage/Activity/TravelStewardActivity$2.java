package com.jallanex.MengTai.UI.MyPage.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.Utils.CacheManager;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;

class TravelStewardActivity$2 implements View.OnClickListener {
    final TravelStewardActivity activity;

    TravelStewardActivity$2(TravelStewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        UserModel userModel = SettingsStore.getUserModel();
        String dataString = CacheManager.get(this.activity).getAsString("myCache");
        // The staff number comes only from the cached profile under "myCache". With no cache the
        // tap does nothing.
        if (!TextUtils.isEmpty(dataString)) {

            MineResponse mineResponse = new Gson().fromJson(dataString, MineResponse.class);
            String jobNumber = mineResponse.getStaffNumber();

            Intent intent = new Intent(this.activity, WebViewActivity.class);
            intent.putExtra("loadType", 3);
            // This is the same as the booking link but with letter 517APPLY. A missing session or
            // token is sent as empty.
            intent.putExtra("webActionUrl", ApiEndpoints.TRAVEL_URL + "?sessionid=" + SettingsStore.getString("sessionId", "") + "&userid=" + userModel.getUuid() + "&letter=517APPLY&jobnumber=" + jobNumber + "&deviceid=" + SettingsStore.getString("token", ""));
            this.activity.startActivity(intent);
        }
    }
}
