/*
 * Turns a home-page action into an ActionTypeInfo and opens the matching screen. The action
 * arrives either as one string (a JSON object, a qw URI or an http(s) link) or as a separate code
 * and id. handleActionUrl tries JSON first and falls back to URI rules; handleAction builds the
 * object directly. Both then run a nearly identical if-else chain on the action code. Most
 * branches delegate to an open* helper that wraps NavigationUtil or an activity's start method.
 * Many helpers are gated by SettingsStore.isLoggedIn, which sends the user to login otherwise, or
 * by NetUtil.isNetworkAvailable, which opens nothing when offline. Codes matched by no branch end
 * in an error toast.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jallanex.MengTai.MainActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.CollectionActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.CouponActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Login.UserLoginActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.PointsActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.Property.MakeMoneyActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.RedBagsShakeActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchActivity;
import com.jallanex.MengTai.UI.SearchPage.Activity.SearchListActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.FeatureCateActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.FightGroupsActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreStoreActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.PreSaleActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.SeckillActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.TodayPickActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.WebViewActivity;
import com.jallanex.MengTai.UI.ShopPage.Fragment.ShopPageFragment;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCategoryActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.Order.ActionTypeInfo;
import com.jallanex.SDK.Model.User.UserModel;
import com.jallanex.SDK.Network.tools.NetUtil;
import com.jallanex.MengTai.Utils.JsonUtils;
import com.jallanex.SDK.Utils.ToastUtil;

import java.util.List;

/**
 * Action codes are plain strings compared with equals, so each constant must match the code
 * carried in the action exactly; the dispatchers test them in a fixed order and the first match
 * wins.
 */
public class ActionClickUtil {
    public static final String ACTION_PRODUCT_LIST_CATEGORY = "P_L_C_0";                      // 列表类-分类搜索
    public static final String ACTION_STORE_CATEGORY_NAV = "S_S_N_0";                          // 店铺类-分类导航
    public static final String ACTION_RED_BAG_SHAKE = "Y_Y_1";                                 // 摇一摇红包
    public static final String ACTION_WEB_VIEW_ANY = "A_W_A_0";
    public static final String ACTION_INDEX_HOME = "IN_0";                                     // 主页
    public static final String ACTION_STORE_PAGE_DETAIL = "S_S_I_0";                           // 店铺详情
    public static final String ACTION_STORE_HOME = "S_0";                                      // 店铺铺首页
    public static final String ACTION_STORE_HOME_ALT = "S_1";                                  // 店铺铺首页(备选)
    public static final String ACTION_PRODUCT_LIST_BRAND = "P_L_O_0";                          //列表类-列表
    public static final String ACTION_PRODUCT_DETAIL = "P_0";                                  // 产品详情
    /**
     * Serves both explicit web actions and the fallback for any http(s) link that no URI rule
     * claims; in that fallback the actionId holds the full link.
     */
    public static final String ACTION_WEB_VIEW = "A_0";                                        // 0-默认
    public static final String ACTION_WEB_VIEW_TYPE1 = "A_0_1";                                // 1-精简
    public static final String ACTION_RESERVED_1 = "A_1";                                      // 保留
    public static final String ACTION_RESERVED_2 = "A_2";                                      // 保留
    public static final String ACTION_RESERVED_3 = "A_3";                                      // 保留
    public static final String ACTION_SEARCH_KEYWORD = "Q_P_0";                                // 搜索跳转
    public static final String ACTION_SEARCH_STORE = "Q_S_0";                                  // 搜索跳转-店铺
    public static final String ACTION_MY_POINTS = "M_I_0";                                     // 我的积分
    public static final String ACTION_MY_COUPON = "M_C_0";                                     // 我的优惠券
    public static final String ACTION_MY_COLLECTION = "M_S_0";                                 // 我的收藏
    public static final String ACTION_MY_COLLECTION_ALT = "M_P_0";                             // 我的收藏(备选)
    /**
     * Both dispatchers accept this code and open nothing.
     */
    public static final String ACTION_PRODUCT_SC = "P_SC_0";
    public static final String ACTION_RECOMMENDED_STORES = "S_RM_0";                           // 推荐店铺列表
    public static final String ACTION_MAKE_MONEY = "Q_Q_1";                                    // 我要赚钱
    /**
     * Only an exact match opens today's picks; other codes containing M_R are routed to the
     * feature category instead.
     */
    public static final String ACTION_TODAY_PICK = "M_R_1";                                    // 今日好物
    public static final String ACTION_STORE_CATEGORY_ALL = "F_J_1";                            // 全部店家
    public static final String ACTION_DISTRIBUTION_WEB = "Q_F_2";                              // 分销跳转网页
    public static final String ACTION_PRE_SALE = "Y_S_0";                                      // 预售
    public static final String ACTION_FIGHT_GROUPS = "T_G_0";                                  // 拼团
    /**
     * Differs from ACTION_MY_COLLECTION only in the last digit, and the equals comparisons keep
     * the two apart.
     */
    public static final String ACTION_SECKILL = "M_S_1";                                       // 秒杀

    /**
     * 处理首页itemhead动作
     *
     * @param actionUrl json或者URI
     */
    public static final void handleActionUrl(Context context, String actionUrl) {

        // Stays null unless JSON parsing or one of the URI rules below fills it; a null value at
        // the dispatch step means no screen opens.
        ActionTypeInfo actionTypeInfo = null;
        try {
            // A JSON action object is tried first; only a JsonParseException sends the string on
            // to the URI parsing in the catch block.
            actionTypeInfo = JsonUtils.fromJson(actionUrl, ActionTypeInfo.class);
        } catch (JsonParseException e) {
            //json解析出错时按URI解析
            Log.e("ActionClickUtil", e.getMessage());
            e.printStackTrace();
            // Only the qw scheme and http/https are handled below; any other scheme leaves
            // actionTypeInfo null, so nothing opens.
            Uri uri = Uri.parse(actionUrl);
            String scheme = uri.getScheme();
            // For a qw URI the authority is used directly as the action code.
            String host = uri.getAuthority();
            String path = uri.getPath();

            if ("qw".equals(scheme)) {
                actionTypeInfo = new ActionTypeInfo();
                actionTypeInfo.setActionCode(host);

                String actionId = uri.getQueryParameter("actionId");
                String huodongId = uri.getQueryParameter("huodongId");
                String title = uri.getQueryParameter("title");
                if (!TextUtils.isEmpty(actionId)) {
                    actionTypeInfo.setActionId(actionId);
                    if (!TextUtils.isEmpty(huodongId)) {
                        actionTypeInfo.setActionId(actionId + "&" + huodongId);
                    }
                }
                // The title may be null when absent; the web-view branches add webTitle only when
                // it is non-empty.
                actionTypeInfo.setActionTitle(title);
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                // The rules are tried in order: categoryUuid wins over keyword, and both win over
                // any path matching.
                String keyword = uri.getQueryParameter("keyword");
                String categoryUuid = uri.getQueryParameter("categoryUuid");
                List<String> pathSegments = uri.getPathSegments();
                if (!TextUtils.isEmpty(categoryUuid)) {
                    actionTypeInfo = new ActionTypeInfo();
                    actionTypeInfo.setActionCode(ACTION_PRODUCT_LIST_CATEGORY);
                    actionTypeInfo.setActionId(categoryUuid);
                } else if (!TextUtils.isEmpty(keyword)) {
                    actionTypeInfo = new ActionTypeInfo();
                    actionTypeInfo.setActionCode(ACTION_SEARCH_KEYWORD);
                    actionTypeInfo.setActionId(keyword);
                } else if (pathSegments != null && pathSegments.size() >= 3) {
                    if ("toShopPage".equals(pathSegments.get(1)) && pathSegments.size() >= 3) {//进入商店首页
                        actionTypeInfo = new ActionTypeInfo();
                        actionTypeInfo.setActionCode(ACTION_STORE_HOME);
                        actionTypeInfo.setActionId(pathSegments.get(2));
                    } else if ("toProduct".equals(pathSegments.get(2)) && pathSegments.size() >= 4) {//进入商品详情
                        actionTypeInfo = new ActionTypeInfo();
                        actionTypeInfo.setActionCode(ACTION_PRODUCT_DETAIL);
                        actionTypeInfo.setActionId(pathSegments.get(3));
                    } else if (pathSegments.size() >= 6 && "templet".equals(pathSegments.get(4))) {//分销公用模版
                        actionTypeInfo = new ActionTypeInfo();
                        actionTypeInfo.setActionCode(ACTION_DISTRIBUTION_WEB);
                        actionTypeInfo.setActionId(actionUrl);
                    } else {
                        actionTypeInfo = new ActionTypeInfo();
                        actionTypeInfo.setActionCode(ACTION_WEB_VIEW);
                        actionTypeInfo.setActionId(actionUrl);
                    }
                } else {
                    // Fewer than three segments and no known query parameter: the link is opened
                    // as-is in the web view.
                    actionTypeInfo = new ActionTypeInfo();
                    actionTypeInfo.setActionCode(ACTION_WEB_VIEW);
                    actionTypeInfo.setActionId(actionUrl);
                }
            }
        }
        if (actionTypeInfo != null) {

            // Codes are tested top to bottom; the order matters for the M_R substring rule further
            // down, which must come after the exact M_R_1 match.
            String mActionCode = actionTypeInfo.getActionCode();
            com.a.a.j.a(mActionCode);
            if (ACTION_STORE_HOME.equals(mActionCode)) {//店铺首页
                openStoreHome(context, actionTypeInfo.getActionId());
            } else if (ACTION_INDEX_HOME.equals(mActionCode)) {//首页
                openIndexHome(context);
            } else if (ACTION_STORE_PAGE_DETAIL.equals(mActionCode)) {// 店铺详情
                openStorePageDetail(context, actionTypeInfo.getActionId());
            } else if (ACTION_STORE_HOME_ALT.equals(mActionCode)) {//店铺首页  备选
                openStoreHomeByStoreId(context, actionTypeInfo.getActionId());
            } else if (ACTION_PRODUCT_LIST_BRAND.equals(mActionCode)) {// 品牌搜索
                openBrandSearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_PRODUCT_DETAIL.equals(mActionCode)) {// 产品详情
                // Product detail needs network and a non-empty id; otherwise the action is dropped
                // without any message.
                if (NetUtil.isNetworkAvailable()) {
                    if (!TextUtils.isEmpty(actionTypeInfo.getActionId())) {
                        String productUuid = actionTypeInfo.getActionId();
                        String userId = "";

                        // An id containing & is split: the part before it becomes the product uuid
                        // and the next part, if any, the userId. For example, abc&u1 gives abc and
                        // u1, and any further parts are ignored.
                        if (actionTypeInfo.getActionId().indexOf("&") != -1) {
                            String[] ids = actionTypeInfo.getActionId().split("&");
                            productUuid = ids[0];// 商品uuid

                            if (ids.length > 1) {
                                userId = ids[1];
                            }
                        }

                        openProductDetail(context, productUuid, userId);
                    }
                }
            } else if (ACTION_WEB_VIEW.equals(mActionCode)) {//网页
                // When offline, no web view opens.
                if (NetUtil.isNetworkAvailable()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);//默认
                    String url = actionTypeInfo.getActionId();
                    if (!TextUtils.isEmpty(actionTypeInfo.getActionTitle())) {
                        intent.putExtra("webTitle", actionTypeInfo.getActionTitle());
                    }
                    // The isglq=true marker is checked before isRedPackage=true, so a URL
                    // containing both takes this branch. It requires a login and otherwise opens
                    // the login screen instead of the page.
                    if (!TextUtils.isEmpty(url) && url.contains("isglq=true")) {
                        if (SettingsStore.isLoggedIn()) {//已登录
                            // The logged-in user is read back from the loginCache entry in
                            // CacheManager and parsed with Gson.
                            String userInfo = CacheManager.get(context).getAsString("loginCache");
                            UserModel user = new Gson().fromJson(userInfo, UserModel.class);
                            String mobile = user.getMobile();
                            // Without a bound mobile number, only a toast is shown and no page
                            // opens.
                            if (TextUtils.isEmpty(mobile)) {
                                Toast.makeText(context, "请先绑定手机号码", Toast.LENGTH_LONG).show();
                            } else {
                                String webUrl = url + "&mobile=" + mobile + "&psd=" + user.getPassword() + "&flag=app";
                                intent.putExtra("webActionUrl", webUrl);
                                intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);
                                context.startActivity(intent);
                            }
                        } else {// 未登录
                            Intent intentLogin = new Intent(context, UserLoginActivity.class);
                            context.startActivity(intentLogin);
                        }
                    } else if (!TextUtils.isEmpty(url) && url.contains("isRedPackage=true")) {
                        if (SettingsStore.isLoggedIn()) {
                            context.startActivity(new Intent(context, RedBagsShakeActivity.class));
                        } else {
                            context.startActivity(new Intent(context, UserLoginActivity.class));
                        }
                    } else {
                        // Plain URLs are loaded as-is with the URL load type.
                        intent.putExtra("webActionUrl", url);
                        context.startActivity(intent);
                    }
                }
            } else if (ACTION_WEB_VIEW_TYPE1.equals(mActionCode)) {//网页(精简)
                if (NetUtil.isNetworkAvailable()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The simplified variant passes actionId under LOAD_TYPE_HTML instead of
                    // LOAD_TYPE_URL, with no login or marker checks.
                    intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_HTML);//精简
                    intent.putExtra("webActionUrl", actionTypeInfo.getActionId());
                    if (!TextUtils.isEmpty(actionTypeInfo.getActionTitle())) {
                        intent.putExtra("webTitle", actionTypeInfo.getActionTitle());
                    }
                    context.startActivity(intent);
                }
            } else if (ACTION_RESERVED_1.equals(mActionCode) || ACTION_RESERVED_2.equals(mActionCode) || ACTION_RESERVED_3.equals(mActionCode)) {//此3种ACTIONCODE为保留
                // nothing to do
            } else if (ACTION_SEARCH_KEYWORD.equals(mActionCode)) {//关键字搜索
                openKeywordSearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_SEARCH_STORE.equals(mActionCode)) {//店铺搜索
                openStoreSearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_MY_POINTS.equals(mActionCode)) {//我的积分
                openPoints(context);
            } else if (ACTION_MY_COUPON.equals(mActionCode)) {//我的优惠券
                openCoupons(context);
            } else if (ACTION_MY_COLLECTION.equals(mActionCode)) {//我的收藏
                openCollections(context);
            } else if (ACTION_MY_COLLECTION_ALT.equals(mActionCode)) {//我的收藏 备选
                openCollectionsTab2(context);
            } else if (ACTION_PRODUCT_SC.equals(mActionCode)) {
                //nothing to do
            } else if (ACTION_RECOMMENDED_STORES.equals(mActionCode)) {//推荐店铺列表
                openRecommendedStores(context);
            } else if (ACTION_MAKE_MONEY.equals(mActionCode)) {//我要赚钱
                openMakeMoney(context);
            } else if (ACTION_TODAY_PICK.equals(mActionCode)) {//今日好物
                openTodayPick(context);
            } else if (ACTION_STORE_CATEGORY_ALL.equals(mActionCode)) {//全部店家
                openStoreCategories(context);
            } else if (ACTION_DISTRIBUTION_WEB.equals(mActionCode)) {//分销公用模版-跳转链接(网页)
                openDistribution(context, actionTypeInfo.getActionId());// 这里actionId实际为Url
            } else if (mActionCode.contains("M_R") && !mActionCode.equals("M_R_1")) {//特色分类
                openFeatureCategory(context, mActionCode);
            } else if (ACTION_PRE_SALE.equals(mActionCode)) {//预售
                openPreSale(context);
            } else if (ACTION_FIGHT_GROUPS.equals(mActionCode)) {//拼团
                openFightGroups(context);
            } else if (ACTION_SECKILL.equals(mActionCode)) {//秒杀
                openSeckill(context);
            } else if (ACTION_RED_BAG_SHAKE.equals(mActionCode)) {//摇一摇红包
                openRedBagsShake(context);
            } else if (ACTION_PRODUCT_LIST_CATEGORY.equals(mActionCode)) {//列表类-分类搜索
                openCategorySearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_STORE_CATEGORY_NAV.equals(mActionCode)) {//店铺类-分类导航
                openStoreCategoryById(context, actionTypeInfo.getActionId());
            } else {
                // Any code not matched above ends here with an error toast.
                ToastUtil.show(context, "错误");
            }
        }
    }

    /**
     * 按动作码和动作ID跳转
     *
     * @param context  =
     * @param actionId 真正ID
     */
    public static final void handleAction(Context context, String actionCode, String actionId) {

        // Builds the action straight from the given code and id, so no title is set and no JSON or
        // URI parsing takes place.
        ActionTypeInfo actionTypeInfo = new ActionTypeInfo();
        actionTypeInfo.setActionCode(actionCode);
        actionTypeInfo.setActionId(actionId);
        if (actionTypeInfo != null) {
            String mActionCode = actionTypeInfo.getActionCode();
            com.a.a.j.a(mActionCode);
            if (ACTION_STORE_HOME.equals(mActionCode)) {//店铺首页
                openStoreHome(context, actionTypeInfo.getActionId());
            } else if (ACTION_INDEX_HOME.equals(mActionCode)) {//首页
                openIndexHome(context);
            } else if (ACTION_STORE_PAGE_DETAIL.equals(mActionCode)) {// 店铺详情
                openStorePageDetail(context, actionTypeInfo.getActionId());
            } else if (ACTION_STORE_HOME_ALT.equals(mActionCode)) {//店铺首页  备选
                openStoreHomeByStoreId(context, actionTypeInfo.getActionId());
            } else if (ACTION_PRODUCT_LIST_BRAND.equals(mActionCode)) {// 品牌搜索
                openBrandSearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_PRODUCT_DETAIL.equals(mActionCode)) {// 产品详情
                if (NetUtil.isNetworkAvailable()) {
                    if (!TextUtils.isEmpty(actionTypeInfo.getActionId())) {
                        String productUuid = actionTypeInfo.getActionId();
                        String userId = "";

                        // Same & splitting as in handleActionUrl: abc&u1 gives product abc and
                        // userId u1.
                        if (actionTypeInfo.getActionId().indexOf("&") != -1) {
                            String[] ids = actionTypeInfo.getActionId().split("&");
                            productUuid = ids[0];// 商品uuid

                            if (ids.length > 1) {
                                userId = ids[1];
                            }
                        }
                        openProductDetail(context, productUuid, userId);
                    }
                }
            } else if (ACTION_WEB_VIEW.equals(mActionCode)) {//网页
                // Unlike handleActionUrl, the URL is opened as-is, with no isglq or isRedPackage
                // handling.
                if (NetUtil.isNetworkAvailable()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_URL);//默认
                    intent.putExtra("webActionUrl", actionTypeInfo.getActionId());
                    if (!TextUtils.isEmpty(actionTypeInfo.getActionTitle())) {
                        intent.putExtra("webTitle", actionTypeInfo.getActionTitle());
                    }
                    context.startActivity(intent);
                }
            } else if (ACTION_WEB_VIEW_TYPE1.equals(mActionCode)) {//网页(精简)
                if (NetUtil.isNetworkAvailable()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("loadType", WebViewActivity.LOAD_TYPE_HTML);//精简
                    intent.putExtra("webActionUrl", actionTypeInfo.getActionId());
                    if (!TextUtils.isEmpty(actionTypeInfo.getActionTitle())) {
                        intent.putExtra("webTitle", actionTypeInfo.getActionTitle());
                    }
                    context.startActivity(intent);
                }
            } else if (ACTION_RESERVED_1.equals(mActionCode) || ACTION_RESERVED_2.equals(mActionCode) || ACTION_RESERVED_3.equals(mActionCode)) {//此3种ACTIONCODE为保留
                // nothing to do
            } else if (ACTION_SEARCH_KEYWORD.equals(mActionCode)) {//关键字搜索
                openKeywordSearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_SEARCH_STORE.equals(mActionCode)) {//店铺搜索
                openStoreSearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_MY_POINTS.equals(mActionCode)) {//我的积分
                openPoints(context);
            } else if (ACTION_MY_COUPON.equals(mActionCode)) {//我的优惠券
                openCoupons(context);
            } else if (ACTION_MY_COLLECTION.equals(mActionCode)) {//我的收藏
                openCollections(context);
            } else if (ACTION_MY_COLLECTION_ALT.equals(mActionCode)) {//我的收藏 备选
                openCollectionsTab2(context);
            } else if (ACTION_PRODUCT_SC.equals(mActionCode)) {
                //nothing to do
            } else if (ACTION_RECOMMENDED_STORES.equals(mActionCode)) {//推荐店铺列表
                openRecommendedStores(context);
            } else if (ACTION_MAKE_MONEY.equals(mActionCode)) {//我要赚钱
                openMakeMoney(context);
            } else if (ACTION_TODAY_PICK.equals(mActionCode)) {//今日好物
                openTodayPick(context);
            } else if (ACTION_STORE_CATEGORY_ALL.equals(mActionCode)) {//全部店家
                openStoreCategories(context);
            } else if (ACTION_DISTRIBUTION_WEB.equals(mActionCode)) {//分销公用模版-跳转链接(网页)
                openDistribution(context, actionTypeInfo.getActionId());// 这里actionId实际为Url
            } else if (mActionCode.contains("M_R") && !mActionCode.equals("M_R_1")) {//特色分类
                openFeatureCategory(context, mActionCode);
            } else if (ACTION_PRE_SALE.equals(mActionCode)) {//预售
                openPreSale(context);
            } else if (ACTION_FIGHT_GROUPS.equals(mActionCode)) {//拼团
                openFightGroups(context);
            } else if (ACTION_SECKILL.equals(mActionCode)) {//秒杀
                openSeckill(context);
            } else if (ACTION_RED_BAG_SHAKE.equals(mActionCode)) {//摇一摇红包
                openRedBagsShake(context);
            } else if (ACTION_PRODUCT_LIST_CATEGORY.equals(mActionCode)) {//列表类-分类搜索
                openCategorySearch(context, actionTypeInfo.getActionId());
            } else if (ACTION_STORE_CATEGORY_NAV.equals(mActionCode)) {//店铺类-分类导航
                openStoreCategoryById(context, actionTypeInfo.getActionId());
            } else {
                ToastUtil.show(context, "错误");
            }
        }
    }

    /*****************************************************************************************************************************************************************************************
     *  处理item head事件
     *****************************************************************************************************************************************************************************************/

    /**
     * 打开产品详情
     *
     * @param context     =
     * @param productUuid 商品uuid
     * @param userId      分享uuid
     */
    public static void openProductDetail(Context context, String productUuid, String userId) {
        NavigationUtil.startActivityWithTwoExtras(context, GoodDetailActivity.class, "type", GoodDetailActivity.TYPE_NORMAL, "uuid", productUuid);
    }

    /**
     * 店铺首页
     *
     * @param context
     * @param storId  商铺Id
     */
    public static void openStoreHome(Context context, String storId) {
        // Uses the same activity and extra key as openStoreHomeByStoreId, so codes S_0 and S_1
        // both land on the same screen.
        NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id", storId);
    }

    /**
     * 首页
     *
     * @param context
     */
    public static void openIndexHome(Context context) {
        NavigationUtil.startActivityWithTag(context, MainActivity.class,
                ShopPageFragment.className);
    }

    /**
     * 打开店铺详情
     *
     * @param context  =
     * @param storCode 店铺编号
     */
    public static void openStorePageDetail(Context context, String storCode) {
        NavigationUtil.startActivityWithExtra(context, StorePageDetailActivity.class, "storeUuid", storCode);
    }

    /**
     * 店铺首页(id号)
     *
     * @param context  =
     * @param storeId  店铺id
     */
    public static void openStoreHomeByStoreId(Context context, String storeId) {
        NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id", storeId);
    }

    /**
     * 品牌搜索
     *
     * @param context   =
     * @param brandName 品牌名
     */
    public static void openBrandSearch(Context context, String brandName) {
        // Brand, keyword and store searches all open SearchActivity; only the extra key
        // (brand_name, search_key or storeName) tells them apart.
        NavigationUtil.startActivityWithExtra(context, SearchActivity.class, "brand_name", brandName);
    }

    /**
     * 关键字搜索
     *
     * @param context      =
     * @param searchKeywod 关键字
     */
    public static void openKeywordSearch(Context context, String searchKeywod) {
        NavigationUtil.startActivityWithExtra(context, SearchActivity.class, "search_key", searchKeywod);
    }

    /**
     * 店铺搜索
     *
     * @param context   =
     * @param storeName 店铺名
     */
    public static void openStoreSearch(Context context, String storeName) {
        NavigationUtil.startActivityWithExtra(context, SearchActivity.class, "storeName", storeName);
    }

    /**
     * 打开积分
     *
     * @param context
     */
    public static void openPoints(Context context) {
        // Logged-out users are sent to login instead. The same gate guards coupons, collections,
        // make-money, distribution and the red-bag screen.
        if (SettingsStore.isLoggedIn()) {
            NavigationUtil.startActivity(context, PointsActivity.class);
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }

    }

    /**
     * 打开优惠券
     *
     * @param context
     */
    public static void openCoupons(Context context) {
        if (SettingsStore.isLoggedIn()) {
            NavigationUtil.startActivity(context, CouponActivity.class);
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }

    }

    /**
     * 打开我的收藏
     *
     * @param context
     */
    public static void openCollections(Context context) {
        if (SettingsStore.isLoggedIn()) {
            // Passes index 1, whereas openCollectionsTab2 passes 2 for the second fragment.
            NavigationUtil.startActivityWithExtra(context, CollectionActivity.class, "index", 1);
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }
    }

    /**
     * 打开我的收藏  第二个Fragment
     *
     * @param context
     */
    public static void openCollectionsTab2(Context context) {
        if (SettingsStore.isLoggedIn()) {
            NavigationUtil.startActivityWithExtra(context, CollectionActivity.class, "index", 2);
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }
    }

    /**
     * 推荐店铺列表
     *
     * @param context
     */
    public static void openRecommendedStores(Context context) {
        NavigationUtil.startActivityWithExtra(context, MoreStoreActivity.class, "mobCompNo", "recommendedStore");
    }

    /**
     * 我要赚钱
     *
     * @param context
     */
    public static void openMakeMoney(Context context) {
        if (SettingsStore.isLoggedIn()) {
            NavigationUtil.startActivity(context, MakeMoneyActivity.class);
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }
    }

    /**
     * 今日好物
     *
     * @param context
     */
    public static void openTodayPick(Context context) {
        // When offline, nothing opens and no message is shown; the same network gate applies to
        // the other start-based helpers below.
        if (NetUtil.isNetworkAvailable()) {
            TodayPickActivity.start(context);
        }
    }

    /**
     * 全部店家
     *
     * @param context
     */
    public static void openStoreCategories(Context context) {
        if (NetUtil.isNetworkAvailable()) {
            // Both category arguments are null here, whereas openStoreCategoryById passes a
            // category id as the third argument.
            StorePageCategoryActivity.start(context, null, null);
        }
    }

    /**
     * 打开分销（加载网页）
     *
     * @param context
     * @param url     地址
     */
    public static void openDistribution(Context context, String url) {
        if (SettingsStore.isLoggedIn()) {
            // The page title is fixed rather than taken from the action's title.
            NavigationUtil.startActivityWithThreeExtras(context, WebViewActivity.class, "loadType", WebViewActivity.LOAD_TYPE_URL,
                    "webActionUrl", url,
                    "webTitle", "去分销");
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }
    }

    /**
     * 打开摇一摇红包
     *
     * @param context
     */
    public static void openRedBagsShake(Context context) {
        if (SettingsStore.isLoggedIn()) {
            NavigationUtil.startActivity(context, RedBagsShakeActivity.class);
        } else {
            NavigationUtil.startActivity(context, UserLoginActivity.class);
        }
    }

    /**
     * 分类搜索
     *
     * @param context      =
     * @param categoryUuid 分类UUID
     */
    public static void openCategorySearch(Context context, String categoryUuid) {
        // Unlike the other searches, this goes to SearchListActivity and has no network check.
        NavigationUtil.startActivityWithExtra(context, SearchListActivity.class, "categoryUuid", categoryUuid);
    }

    /**
     * 打开店铺-分类导航-子分类
     *
     * @param context    =
     * @param categoryId 分类ID
     */
    public static void openStoreCategoryById(Context context, String categoryId) {
        if (NetUtil.isNetworkAvailable()) {
            StorePageCategoryActivity.start(context, null, categoryId);
        }
    }

    /**
     * 打开特色分类
     *
     * @param context   =
     * @param mobCompNo 动作码
     */
    public static void openFeatureCategory(Context context, String mobCompNo) {
        if (NetUtil.isNetworkAvailable()) {
            // The whole action code, for example M_R_2, is passed as mobCompNo.
            FeatureCateActivity.start(context, mobCompNo);
        }
    }

    /**
     * 打开预售
     *
     * @param context =
     */
    public static void openPreSale(Context context) {
        if (NetUtil.isNetworkAvailable()) {
            PreSaleActivity.start(context);
        }
    }

    /**
     * 打开拼团
     *
     * @param context =
     */
    public static void openFightGroups(Context context) {
        if (NetUtil.isNetworkAvailable()) {
            FightGroupsActivity.start(context);
        }
    }

    /**
     * 打开秒杀
     *
     * @param context =
     */
    public static void openSeckill(Context context) {
        if (NetUtil.isNetworkAvailable()) {
            SeckillActivity.start(context);
        }
    }
}
