/*
 * Carries one promotion or coupon interaction. String constants give the codes for interaction
 * type, stacking, standalone use, coupon claim outcome and free shipping, and the fields hold the
 * matching codes along with amounts, gift lists and per-product rule data. Several fields start
 * with defaults (empty strings, an empty promotionTypes list, and isOrderFreeFreight set to the
 * FREEFREIGHT_NO value), so they read non-null until overwritten. toString prints only
 * promotionUuid through alone.
 */
package com.jallanex.MengTai.Model.thermal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 优惠活动互动Model
 * 
 */
public class PromotionInteactiveModel  implements Serializable  {
	/**
	 * 促销互动类型
	 */
	public static final String PROMOTION_TYPE_PROMOTION = "1";
	/**
	 * 优惠券互动类型
	 */
	public static final String PROMOTION_TYPE_COUPON = "2";
	/**
	 * 可以叠加
	 */
	public static final String ISSUPERPOSITION_YES = "1";
	/**
	 * 不能叠加
	 */
	public static final String ISSUPERPOSITION_NO = "2";
	/**
	 * 可以单独使用
	 */
	public static final String ALONE_YES = "1";
	/**
	 * 不可以单独使用
	 */
	public static final String ALONE_NO = "2";
	/**
	 * 成功领取优惠券
	 */
	public static final String COUPON_GET_SUCCESS = "1";
	/**
	 * 领取失败
	 */
	public static final String COUPON_GET_FAIL = "2";
	/**
	 * 已经领取
	 */
    public static final String COUPON_GET_ALREADY = "3";
    /**
     * 包邮
     */
    public static final String FREEFREIGHT_YES = "1";
    /**
     * 不包邮
     */
    public static final String FREEFREIGHT_NO = "2";
    /**
     * smallChange and wealSmallChange default to 0.0 and are stored exactly as set; no code here
     * relates them to reduceMoney or the other amounts.
     */
    private double smallChange;
    public double getSmallChange() {
		return smallChange;
	}
	public void setSmallChange(double smallChange) {
		this.smallChange = smallChange;
	}
	public double getWealSmallChange() {
		return wealSmallChange;
	}
	public void setWealSmallChange(double wealSmallChange) {
		this.wealSmallChange = wealSmallChange;
	}
    private double wealSmallChange;





	/**
	 * 促销活动结束后余额
	 */
	private double backpacketPreferentialpayMoney;
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 互动ID
	 */
	private String promotionUuid;
	/**
	 * 互动类型
	 */
	private String promotionType;
	/**
	 * 当前共有的活动类型
	 */
	private List<String> promotionTypes = new ArrayList<String>();
	/**
	 * 互动名称
	 */
	private String promotionName;
	/**
	 * 满减金额
	 */
	private double reduceMoney;
	/**
	 * 多个满赠累加类型
	 */
	private String cumulativeType = "";
	/**
	 * 赠送ID
	 */
	private List<String> productGiftIds;
	/**
	 * 赠送优惠券
	 */
	private Map<String, String> couponGifts;
	/**
	 * 优惠券ID
	 */
	private String couponUuid;
	/**
	 * 是否可以单独使用
	 */
	private String alone;
	/**
	 * 互动商品项cartDetailUuid值
	 */
	private String cartDetailUuid;
	/**
	 * 是否订单包邮
	 */
	private String isOrderFreeFreight = "2";
	/**
	 * 满减情况下当前商品项实付金额
	 */
	private double preferentialPayRate;
	/**
	 * 满减情况下使用红包情况
	 */
	private String redBalance;

	/**
	 * 最后的减免金额
	 */
	private double couponeduceMoney;

	/**
	 * 满减情况下实际领取红包金额
	 */
	private double backRed;


	/** 用于分享促销的参数  **/
	private String promotionImage = "";
	/** 促销特权 **/
	private String promotionPrivilegeTypeStr = "";
	/** 是否可以叠加 **/
	private String isSuperposition;

	/**
	 * lastReductStr starts as an empty string, so its getter returns null only if null is set
	 * explicitly.
	 */
	private String lastReductStr = "";

	/**
	 * 每个商品item对应的不同的活动规则（打折、满减等）
	 */
	private Map<String, Object[]> productObjMap;

	/**
	 * productObj and productObjMap hold untyped Object[] rows with no layout fixed here, so
	 * readers must know what each slot means. Both are null until set, and Java serialization
	 * requires every array element to be serializable.
	 */
	private List<Object[]> productObj;

	/**
	 * index is an int that defaults to 0, as backIndex does, so a real 0 and an unset value look
	 * the same.
	 */
	private int index;

	/**
	 * storeName and storeUuid are independent, and setting one leaves the other as it was.
	 */
	private String storeName;

	private String storeUuid;

	/**
	 * 回塞的索引
	 */
	private int backIndex;


	public double getBackpacketPreferentialpayMoney() {
		return backpacketPreferentialpayMoney;
	}
	public void setBackpacketPreferentialpayMoney(
			double backpacketPreferentialpayMoney) {
		this.backpacketPreferentialpayMoney = backpacketPreferentialpayMoney;
	}
	public String getPromotionPrivilegeTypeStr() {
		return promotionPrivilegeTypeStr;
	}
	public void setPromotionPrivilegeTypeStr(String promotionPrivilegeTypeStr) {
		this.promotionPrivilegeTypeStr = promotionPrivilegeTypeStr;
	}
	/**
	 * isSuperposition has no default and stays null until set. Compare it with equals against
	 * ISSUPERPOSITION_YES or ISSUPERPOSITION_NO, since == on Strings tests identity.
	 */
	public String getIsSuperposition() {
		return isSuperposition;
	}
	public void setIsSuperposition(String isSuperposition) {
		this.isSuperposition = isSuperposition;
	}
	public String getPromotionImage() {
		return promotionImage;
	}
	public void setPromotionImage(String promotionImage) {
		this.promotionImage = promotionImage;
	}
	public String getStoreUuid() {
		return storeUuid;
	}
	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}
	public Map<String, Object[]> getProductObjMap() {
		return productObjMap;
	}
	public void setProductObjMap(Map<String, Object[]> productObjMap) {
		this.productObjMap = productObjMap;
	}
	public String getCartDetailUuid() {
		return cartDetailUuid;
	}
	public void setCartDetailUuid(String cartDetailUuid) {
		this.cartDetailUuid = cartDetailUuid;
	}
	/**
	 * Defaults to "2", the FREEFREIGHT_NO value, so an order counts as not free-shipping until
	 * this is set to FREEFREIGHT_YES.
	 */
	public String getIsOrderFreeFreight() {
		return isOrderFreeFreight;
	}
	public void setIsOrderFreeFreight(String isOrderFreeFreight) {
		this.isOrderFreeFreight = isOrderFreeFreight;
	}
	public List<Object[]> getProductObj() {
		return productObj;
	}
	public void setProductObj(List<Object[]> productObj) {
		this.productObj = productObj;
	}
	public String getCumulativeType() {
		return cumulativeType;
	}
	public void setCumulativeType(String cumulativeType) {
		this.cumulativeType = cumulativeType;
	}
	/**
	 * promotionType holds one code while promotionTypes lists all current types, and neither
	 * setter adds to or checks against the other.
	 */
	public String getPromotionType() {
		return promotionType;
	}
	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	/**
	 * reduceMoney and couponeduceMoney are separate doubles, and setting one does not change the
	 * other.
	 */
	public double getReduceMoney() {
		return reduceMoney;
	}
	public void setReduceMoney(double reduceMoney) {
		this.reduceMoney = reduceMoney;
	}
	/**
	 * productGiftIds and couponGifts are null until set, unlike promotionTypes, so check them for
	 * null before iterating.
	 */
	public List<String> getProductGiftIds() {
		return productGiftIds;
	}
	public void setProductGiftIds(List<String> productGiftIds) {
		this.productGiftIds = productGiftIds;
	}
	public Map<String, String> getCouponGifts() {
		return couponGifts;
	}
	public void setCouponGifts(Map<String, String> couponGifts) {
		this.couponGifts = couponGifts;
	}
	public String getPromotionUuid() {
		return promotionUuid;
	}
	public void setPromotionUuid(String promotionUuid) {
		this.promotionUuid = promotionUuid;
	}
	public double getCouponeduceMoney() {
		return couponeduceMoney;
	}
	public void setCouponeduceMoney(double couponeduceMoney) {
		this.couponeduceMoney = couponeduceMoney;
	}
	/**
	 * Returns the live list, so adding to it changes this object; after setPromotionTypes(null)
	 * this returns null and the empty-list default is lost.
	 */
	public List<String> getPromotionTypes() {
		return promotionTypes;
	}
	public void setPromotionTypes(List<String> promotionTypes) {
		this.promotionTypes = promotionTypes;
	}
	public String getCouponUuid() {
		return couponUuid;
	}
	public void setCouponUuid(String couponUuid) {
		this.couponUuid = couponUuid;
	}
	/**
	 * alone uses the same "1" and "2" values as the stacking and shipping codes, so only the
	 * constant name shows which meaning a comparison intends; use ALONE_YES and ALONE_NO here.
	 */
	public String getAlone() {
		return alone;
	}
	public void setAlone(String alone) {
		this.alone = alone;
	}
	public double getPreferentialPayRate() {
		return preferentialPayRate;
	}
	public void setPreferentialPayRate(double preferentialPayRate) {
		this.preferentialPayRate = preferentialPayRate;
	}
	/**
	 * redBalance is a String, unlike the double amounts around it, so any arithmetic on it needs
	 * parsing first.
	 */
	public String getRedBalance() {
		return redBalance;
	}
	public void setRedBalance(String redBalance) {
		this.redBalance = redBalance;
	}
	public String getLastReductStr() {
		return lastReductStr;
	}
	public void setLastReductStr(String lastReductStr) {
		this.lastReductStr = lastReductStr;
	}
	public double getBackRed() {
		return backRed;
	}
	public void setBackRed(double backRed) {
		this.backRed = backRed;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public int getBackIndex() {
		return backIndex;
	}
	public void setBackIndex(int backIndex) {
		this.backIndex = backIndex;
	}
	/**
	 * Leaves out the fields after alone, such as couponeduceMoney, backRed and the store fields,
	 * so output from it does not show them; null fields print as "null".
	 */
	@Override
	public String toString() {
		return "PromotionInteactiveModel [promotionUuid=" + promotionUuid
				+ ", promotionType=" + promotionType + ", promotionTypes="
				+ promotionTypes + ", promotionName=" + promotionName
				+ ", reduceMoney=" + reduceMoney + ", cumulativeType="
				+ cumulativeType + ", productGiftIds=" + productGiftIds
				+ ", couponGifts=" + couponGifts + ", couponUuid=" + couponUuid
				+ ", alone=" + alone + "]";
	}
	
	
}
