package com.jallanex.MengTai.Presenter.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.jallanex.MengTai.Model.Mine.MessageNumResponse;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.View.Mine.MineView;
import com.jallanex.SDK.Config.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the My page's presenter hands its page from the server stand-in: the index info with the
 * cart the server keeps, and the logout when the server no longer knows the session.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePresenterTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private final StringBuilder calls = new StringBuilder();
    private MineResponse mine;

    private final MineView page = new MineView() {
        public void showMine(MineResponse response) {
            mine = response;
        }

        public void showMessageNum(MessageNumResponse response) {
            calls.append("messages:").append(response.getMapCount().getPromotionCount()).append(' ');
        }

        public void showToast(String toast) {
            calls.append("toast:").append(toast).append(' ');
        }

        public void showProgress() {
            calls.append("failed ");
        }

        public void dismissProgress() {
            calls.append("logout ");
        }

        public void refreshMine() {
            calls.append("added ");
        }

        public void showLoading() {
        }

        public Context getContext2() {
            return null;
        }

        public void hideLoading() {
        }
    };

    @Test
    public void theIndexCountsWhatTheGuessYouLikeAddedToTheCart() throws Exception {
        standIn.logIn("cu-1001");
        MinePresenter presenter = new MinePresenter(page);
        presenter.addToCart("sku-0101", "", "1", "");
        presenter.loadMineInfo();
        presenter.loadMessageNum();
        ServerStandIn.settle();
        assertEquals("added messages:2 ", calls.toString());
        assertEquals("三丰", mine.getCustomerIndexInfo().getNickName());
        assertEquals("1", mine.getCustomerIndexInfo().getCartCount());
        assertEquals("sku-0301", mine.getHotProduct().getSkuList()[0].getUuid());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsAsksThePageToLogOut() throws Exception {
        standIn.logIn("cu-1001");
        SettingsStore.putString("token", "ended");
        new MinePresenter(page).loadMineInfo();
        ServerStandIn.settle();
        assertEquals("logout ", calls.toString());
        assertNull(mine);
    }
}
