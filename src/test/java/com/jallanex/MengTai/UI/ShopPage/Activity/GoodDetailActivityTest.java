/*
 * Robolectric tests of GoodDetailActivity, mostly for a customer logged in as cu-1001: the product
 * header, the SKU chooser's price, stock and count limit, adding to the cart, buying into
 * CreateOrderActivity, the comments tab, customer-service chat, and the logged-out and
 * unknown-product cases. open builds the activity from the type, uuid, name and promotionUuid
 * extras and settles twice. chooseSpec, tap and confirm then drive the chooser panel, and text and
 * toast read the results. ShadowNtalker keeps the chat arguments in static fields so that the chat
 * tests can read them after the click.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.Model.ShopCartPage.GetCustomerProductModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;
import com.jallanex.MengTai.UI.ShopCarPage.Activity.CreateOrderActivity;
import com.jallanex.MengTai.UI.ShopCarPage.Fragment.CartViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import standin.server.CartState;

/**
 * The product page as the home page's best sellers open it (type 0, uuid, name), for a logged-in
 * customer: the product, its SKU chooser, the cart and buy buttons and the comments tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodDetailActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /**
     * The activity under test, set by open or built directly by a test; every helper reads its
     * views from here.
     */
    private GoodDetailActivity detail;

    private void open(String uuid, String name) throws Exception {
        // Type 0 with no promotion is the form the home page's best sellers use.
        open(0, uuid, name, null);
    }

    private void open(int type, String uuid, String name, String promotionUuid) throws Exception {
        // Logs in before the activity is built, so its first calls are made for cu-1001.
        standIn.logIn("cu-1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uuid", uuid);
        intent.putExtra("name", name);
        intent.putExtra("promotionUuid", promotionUuid);
        detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        // The ad first, then the product.
        ServerStandIn.settle();
        // Each settle finishes one round of calls, so two are needed to cover both requests.
        ServerStandIn.settle();
    }

    @Test
    public void theProductShowsItsNamePriceAndChosenSpec() throws Exception {
        open("pr-01", "红富士苹果");
        assertEquals("红富士苹果", text(R.id.tv_detail_name));
        assertEquals("¥12.80", text(R.id.tv_detail_price));
        // Before any choice, the header already shows a chosen spec, 1kg.
        assertEquals("已选 1kg", text(R.id.tv_detail_spec));
        assertEquals("库存 50", text(R.id.tv_detail_stock));
    }

    @Test
    public void choosingASpecValuePicksItsSkuPriceAndStock() throws Exception {
        open("pr-01", "红富士苹果");
        // The add-cart button opens the chooser whose property list chooseSpec taps.
        detail.findViewById(R.id.tv_good_detail_add_cart).performClick();
        chooseSpec("5kg");
        // The panel's price carries no ¥ sign, unlike the header's ¥12.80.
        assertEquals("59.90", text(R.id.tv_sku_price));
        assertEquals("(库存充足)", text(R.id.tv_sku_repertory));
        assertEquals("5kg", text(R.id.tv_sku_property));
    }

    @Test
    public void aCountAboveTheStockIsRefused() throws Exception {
        open("pr-02", "不粘炒锅");
        detail.findViewById(R.id.tv_good_detail_add_cart).performClick();
        chooseSpec("32cm");
        // Starting from a count of 1, the first four taps raise it to 5 and the fifth is refused
        // with the toast, so the field stays at 5.
        for (int i = 0; i < 5; i++) {
            tap(R.id.iv_sku_cart_plus);
        }
        assertEquals("5", text(R.id.et_sku_cart_number));
        assertEquals("(库存不足)", text(R.id.tv_sku_repertory));
        assertEquals("库存不足,不能在加了", toast());
    }

    @Test
    public void addingToTheCartRaisesTheCartCount() throws Exception {
        open("pr-01", "红富士苹果");
        // The red dot reads 0 while cu-1001's cart is empty.
        assertEquals("0", text(R.id.tv_good_detail_cart_red_dot));
        detail.findViewById(R.id.tv_good_detail_add_cart).performClick();
        chooseSpec("5kg");
        tap(R.id.iv_sku_cart_plus);
        confirm();
        // The count of 1 plus one tap gives 2, both on the red dot and on the sku-0102 cart line,
        // so choosing 5kg picked sku-0102.
        assertEquals("2", text(R.id.tv_good_detail_cart_red_dot));
        assertEquals(View.GONE, detail.findViewById(R.id.fl_sku_panel).getVisibility());
        assertEquals(2, standIn.server.state().of(CartState.class).line("cu-1001", "sku-0102").quantity);
    }

    @Test
    public void buyNowOpensCheckoutWithTheChosenSku() throws Exception {
        open("pr-02", "不粘炒锅");
        // The buy button opens the same chooser, but confirming it here starts checkout.
        detail.findViewById(R.id.tv_good_detail_buy).performClick();
        chooseSpec("32cm");
        confirm();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        // The chosen SKU travels as a serialized GetCustomerProductModel under "customerModel";
        // number 1 is the untouched count.
        GetCustomerProductModel model = (GetCustomerProductModel) next.getSerializableExtra("customerModel");
        assertEquals("sku-0202", model.getSkuNo());
        assertEquals(1, model.getNumber());
        // The header's spec line now follows the choice made in the panel.
        assertEquals("已选 32cm", text(R.id.tv_detail_spec));

        // Built from the started intent, the order screen gets the same model; two settles let its
        // loads finish.
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, next).setup().get();
        ServerStandIn.settle();
        ServerStandIn.settle();
        assertEquals(Arrays.asList("不粘炒锅"), CartViews.texts(order, R.id.rv_create_order, R.id.tv_create_order_good_name));
        // ¥149.00 is one unit of the 32cm SKU, the price StoreHomeActivityTest also lists for 不粘炒锅
        // 32cm.
        assertEquals("¥149.00", ((TextView) order.findViewById(R.id.tv_create_order_total_good_price)).getText().toString());
    }

    @Test
    public void theCommentsTabShowsTheProductsComments() throws Exception {
        open("pr-01", "红富士苹果");
        // Taps the tab titled 评价 in the tab strip; the settle below lets the comments request
        // finish.
        CartViews.find(detail.findViewById(R.id.siv_good_detail), 0, "评价").performClick();
        ServerStandIn.settle();
        // The count in the title, 2, matches the two comments listed.
        assertEquals("评价(2)", text(R.id.tv_good_comment_count));
        assertEquals(Arrays.asList("又甜又脆", "个头均匀"),
                CartViews.texts(detail, R.id.rv_good_comment, R.id.tv_good_detail_comment_content));
    }

    @Test
    public void aLoggedOutCustomerIsSentToLogIn() throws Exception {
        // No logIn and only the uuid extra, yet the page loads before the button is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class);
        intent.putExtra("uuid", "pr-01");
        detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        ServerStandIn.settle();
        ServerStandIn.settle();
        detail.findViewById(R.id.tv_good_detail_add_cart).performClick();
        assertEquals("com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Keeps the chat the Xiaoneng stand-in is asked to open: its setting id and group, and its start page. */
    @Implements(Ntalker.class)
    public static class ShadowNtalker {
        /**
         * Static, so the test reads what the activity's Ntalker call received; it is not reset
         * between tests, so each chat test opens the page and clicks before reading.
         */
        public static String chat;
        static String page;

        @Implementation
        protected void startChat(Context context, String settingId, String groupName, String kfUid, String kfName, ChatParamsBody params) {
            // Setting id and group are joined by one space, the form the customer-service test
            // compares.
            chat = settingId + " " + groupName;
            // Only the start page URL is kept from the params.
            page = params.startPageUrl;
        }
    }

    @Test
    @Config(shadows = ShadowNtalker.class)
    public void customerServiceOpensTheChatOfTheProductsStore() throws Exception {
        open("pr-01", "红富士苹果");
        detail.findViewById(R.id.ll_good_detail_customer_service).performClick();
        assertEquals("tx_so02_9999 KF02", ShadowNtalker.chat);
    }

    @Test
    @Config(shadows = ShadowNtalker.class)
    public void thePreSaleChatStartsOnThePromotionsPageSharedByTheCustomer() throws Exception {
        // Opens pr-03 with the pre-sale type, promotion ps-01 and an empty name.
        open(GoodDetailActivity.TYPE_PRE_SALE, "pr-03", "", "ps-01");
        detail.findViewById(R.id.ll_good_detail_customer_service).performClick();
        // Only the query after "?" is compared: the pre-sale SKU, the promotion and the logged-in
        // customer as sharer.
        assertEquals("preSkuNo=sku-0301&prePomotionUuid=ps-01&shareDistributorUuid=cu-1001", ShadowNtalker.page.split("\\?")[1]);
    }

    @Test
    public void anUnknownProductSaysSo() throws Exception {
        // pr-99 is answered with the 商品不存在 toast.
        open("pr-99", "");
        assertEquals("商品不存在", toast());
    }

    private void chooseSpec(String value) throws Exception {
        // Idles first so that the panel opened by the preceding click has bound its property list.
        shadowOf(Looper.getMainLooper()).idle();
        CartViews.find(detail.findViewById(R.id.rcv_sku_property), 0, value).performClick();
        ServerStandIn.settle();
    }

    private void tap(int id) {
        detail.findViewById(id).performClick();
        // Idles after the click so that work it posted runs before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chooser hides the keyboard of the view in focus, the panel. */
    private void confirm() throws Exception {
        shadowOf(detail).setCurrentFocus(detail.findViewById(R.id.fl_sku_panel));
        tap(R.id.btn_sku_confirm);
        // Lets the add-to-cart or checkout call finish.
        ServerStandIn.settle();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads tv_toast_content from the toast's own view; this throws if no toast has been
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
