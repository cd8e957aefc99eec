/*
 * onCreate starts the view's polling. requestActivityMac fetches the running activity and, when
 * asked, also the ad and the winners. shakeRedBags draws with a given mac, and refreshRedBags
 * reloads the winner list. Before a request, the view shows showLoading for the activity and
 * showRedBagsLoading for a draw.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.GetADParamResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsBottomResponse;
import com.jallanex.MengTai.Model.Mine.ShakeRedPacketResponse;
import com.jallanex.MengTai.Model.Mine.ValidateRedBagsResponse;
import com.jallanex.MengTai.View.Mine.RedBagView;

/**
 * The shake screen: the running activity (its mac and the shakes a draw takes), its ad and
 * winners, and a draw. Polling starts once the screen is set up.
 */
public class RedBagsShakePresenter extends CallPresenter<RedBagView> {

    @Override
    public void onCreate() {
        view.startPolling();
    }

    /**
     * Asks for the running activity; the first time, also for the ad and the winners.
     */
    public void requestActivityMac(boolean first) {
        view.showLoading();
        call("getShakeActivity", ValidateRedBagsResponse.class, new Answer<ValidateRedBagsResponse>() {
            @Override
            public void onAnswer(ValidateRedBagsResponse response) {
                // A null data block gives a shake count of 0, so showValidateRedBags always
                // receives a number even when no activity is running.
                view.showValidateRedBags(response, response.getData() == null ? 0 : response.getData().getShakeNum());
            }
        });
        // Only a call with first set to true fetches the ad and the winners. Calls with first
        // false re-check only the activity.
        if (first) {
            call("getShakeAd", GetADParamResponse.class, new Answer<GetADParamResponse>() {
                @Override
                public void onAnswer(GetADParamResponse response) {
                    view.showAdParam(response);
                }

                // If the ad request is refused, the red-packet loading is hidden and no ad is
                // shown.
                @Override
                public void onRefused(String message) {
                    view.hideRedBagsLoading();
                }
            });
            refreshRedBags();
        }
    }

    /**
     * mac is sent unchanged as the "mac" parameter. showRedBagsLoading is raised here and is not
     * lowered by this method.
     */
    public void shakeRedBags(String mac) {
        view.showRedBagsLoading();
        call("shakeRedPacket", ShakeRedPacketResponse.class, new Answer<ShakeRedPacketResponse>() {
            @Override
            public void onAnswer(ShakeRedPacketResponse response) {
                view.showShakeRedPacket(response);
            }
        }, "mac", mac);
    }

    public void refreshRedBags() {
        call("getShakeWinners", RedBagsBottomResponse.class, new Answer<RedBagsBottomResponse>() {
            @Override
            public void onAnswer(RedBagsBottomResponse response) {
                // Both a null list and an empty list go to onNoData, so showRedBagsBottom is only
                // reached with at least one winner.
                if (response.getData() == null || response.getData().isEmpty()) {
                    view.onNoData();
                } else {
                    view.showRedBagsBottom(response);
                }
            }
        });
    }
}
