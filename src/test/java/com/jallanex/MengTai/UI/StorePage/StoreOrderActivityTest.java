package com.jallanex.MengTai.UI.StorePage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Map;

import standin.server.StorePageState;

/**
 * Buying a store's service package, as the product page's O2O buy opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void twoPackagesAreOrderedAtTwiceTheirPrice() throws Exception {
        standIn.logIn("cu-1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class);
        intent.putExtra("productUuid", "gp-0401");
        StoreOrderActivity order = Robolectric.buildActivity(StoreOrderActivity.class, intent).setup().get();
        ServerStandIn.settle();
        assertEquals("双人火锅套餐", ((TextView) order.findViewById(R.id.tv_store_order_name)).getText().toString());
        order.findViewById(R.id.tv_store_order_plus).performClick();
        assertEquals("¥396.00", ((TextView) order.findViewById(R.id.tv_store_order_total)).getText().toString());
        order.findViewById(R.id.btn_store_order_submit).performClick();
        ServerStandIn.settle();
        Map<String, Object> made = standIn.server.state().of(StorePageState.class).orders.get(0);
        assertEquals("so-04", made.get("storeUuid"));
        assertEquals(2, made.get("num"));
        assertEquals(new BigDecimal("396.00"), made.get("payMoney"));
    }
}
