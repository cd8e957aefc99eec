/*
 * Serializable data holder for a user's profile, order and account counters, level and settings,
 * exposed through plain getters and setters. Every counter and amount is held as a String, not a
 * number, so callers that compute with them must parse the text and handle null or non-numeric
 * values. Being Serializable, an instance can be put in a Bundle and read back, for example with
 * getSerializableArg.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Model.User.UserLevelModel;

import java.io.Serializable;

public class MineModel implements Serializable {

    /**
     * Fields start null on a newly constructed instance: no default is assigned anywhere in this
     * class, and no accessor substitutes one.
     */
    private String alternativeName;         //备注名称
    private String nickName;                //昵称
    private String image;                   //头像图片路径
    /**
     * As Strings, null and an empty string are distinct values here; the fragment helpers
     * setTextOrHide and setTextOrDefault treat both as empty.
     */
    private String waitPayOrderCount;       //待付款订单数量（String）
    private String waitShipOrderCount;      //待发货订单数量（String）
    private String waitReceiveOrderCount;   //待收货订单数量（String）
    private String waitAppraiseOrderCount;  //待评价订单数量（String）
    private String afterserviceOrderCount;  //售后订单数量（String）
    private String couponCount;             //已领优惠券数量（String）
    private String storeFavoriteCount;      //关注店铺数量（String）
    private String productFavoriteCount;    //关注商品数量（String）
    private String cartCount;               //购物车商品数量（String）
    private String appraiseCount;           //商品评价数（String）
    /**
     * jf and the two money fields are Strings as well, so any amount format or decimal handling
     * lies with whoever fills and reads them.
     */
    private String jf;                      //积分
    private String redMoney;                //可退消费金
    private String virtualMoney;            //账户余额（String）
    private String waitO2OPayOrderCount;    //线下待支付订单（String）
    private String waitO2OAppraiseOrderCount;//线下待评论订单（String）
    private String returnMoneyOrderCount;   //线下退款订单（String）
    private String waitUseOrder;            //线下待使用订单（String）
    private String informationSwitch;       //信息开关
    private String birthday;                //生日
    private String customerName;            //真实姓名
    private String sex;                     //性别
    /**
     * uuid is an ordinary field with a public setter, so nothing here stops it being changed after
     * construction.
     */
    private String uuid;                    //用户id
    /**
     * The only non-String field; it is not transient, so serializing a MineModel succeeds only if
     * this UserLevelModel is serializable too.
     */
    private UserLevelModel level;           //等级信息


    /**
     * Getters return the stored reference as is, with no copy, trim or null check.
     */
    public String getAlternativeName() {
        return alternativeName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImage() {
        return image;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAlternativeName(String alternativeName) {
        this.alternativeName = alternativeName;
    }

    /**
     * Setters store the value unchanged, with no validation, so an empty or non-numeric count
     * string is kept as given.
     */
    public void setWaitPayOrderCount(String waitPayOrderCount) {
        this.waitPayOrderCount = waitPayOrderCount;
    }

    public void setWaitShipOrderCount(String waitShipOrderCount) {
        this.waitShipOrderCount = waitShipOrderCount;
    }

    public void setWaitReceiveOrderCount(String waitReceiveOrderCount) {
        this.waitReceiveOrderCount = waitReceiveOrderCount;
    }

    public void setWaitAppraiseOrderCount(String waitAppraiseOrderCount) {
        this.waitAppraiseOrderCount = waitAppraiseOrderCount;
    }

    public void setAfterserviceOrderCount(String afterserviceOrderCount) {
        this.afterserviceOrderCount = afterserviceOrderCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setStoreFavoriteCount(String storeFavoriteCount) {
        this.storeFavoriteCount = storeFavoriteCount;
    }

    public void setProductFavoriteCount(String productFavoriteCount) {
        this.productFavoriteCount = productFavoriteCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public void setAppraiseCount(String appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public void setJf(String jf) {
        this.jf = jf;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public void setVirtualMoney(String virtualMoney) {
        this.virtualMoney = virtualMoney;
    }

    public void setWaitO2OPayOrderCount(String waitO2OPayOrderCount) {
        this.waitO2OPayOrderCount = waitO2OPayOrderCount;
    }

    public void setWaitO2OAppraiseOrderCount(String waitO2OAppraiseOrderCount) {
        this.waitO2OAppraiseOrderCount = waitO2OAppraiseOrderCount;
    }

    public void setReturnMoneyOrderCount(String returnMoneyOrderCount) {
        this.returnMoneyOrderCount = returnMoneyOrderCount;
    }

    public void setWaitUseOrder(String waitUseOrder) {
        this.waitUseOrder = waitUseOrder;
    }

    /**
     * informationSwitch is a String too; the class does not define which values mean on or off.
     */
    public String getInformationSwitch() {
        return informationSwitch;
    }

    public void setInformationSwitch(String informationSwitch) {
        this.informationSwitch = informationSwitch;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the same UserLevelModel object that was set, so changes made through it are visible
     * to every holder of this MineModel.
     */
    public UserLevelModel getLevel() {
        return level;
    }

    public void setLevel(UserLevelModel level) {
        this.level = level;
    }

    /**
     * Counter getters follow the same rule as the rest: null until the matching setter has run.
     */
    public String getWaitPayOrderCount() {
        return waitPayOrderCount;
    }

    public String getWaitShipOrderCount() {
        return waitShipOrderCount;
    }

    public String getWaitReceiveOrderCount() {
        return waitReceiveOrderCount;
    }

    public String getWaitAppraiseOrderCount() {
        return waitAppraiseOrderCount;
    }

    public String getAfterserviceOrderCount() {
        return afterserviceOrderCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getStoreFavoriteCount() {
        return storeFavoriteCount;
    }

    public String getProductFavoriteCount() {
        return productFavoriteCount;
    }

    public String getCartCount() {
        return cartCount;
    }

    public String getAppraiseCount() {
        return appraiseCount;
    }

    public String getJf() {
        return jf;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public String getVirtualMoney() {
        return virtualMoney;
    }

    public String getWaitO2OPayOrderCount() {
        return waitO2OPayOrderCount;
    }

    public String getWaitO2OAppraiseOrderCount() {
        return waitO2OAppraiseOrderCount;
    }

    public String getReturnMoneyOrderCount() {
        return returnMoneyOrderCount;
    }

    public String getWaitUseOrder() {
        return waitUseOrder;
    }
}
