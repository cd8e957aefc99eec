/*
 * Contract for the red-packet screen: it shows a loading state, receives ad parameters, bottom
 * data, shake and validation results, and then hides the loading state. It can also start polling
 * or show an empty state.
 */
package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.GetADParamResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsBottomResponse;
import com.jallanex.MengTai.Model.Mine.ShakeRedPacketResponse;
import com.jallanex.MengTai.Model.Mine.ValidateRedBagsResponse;

public interface RedBagView extends BaseView {

    void showRedBagsLoading();

    void showAdParam(GetADParamResponse adParamResponse);

    void showRedBagsBottom(RedBagsBottomResponse bottomResponse);

    void showShakeRedPacket(ShakeRedPacketResponse shakeRedPacketResponse);

    /**
     * The int is passed through unchanged, and its meaning is set by whoever calls this method.
     */
    void showValidateRedBags(ValidateRedBagsResponse bagsResponse, int i);

    void hideRedBagsLoading();

    void startPolling();

    void onNoData();

}
