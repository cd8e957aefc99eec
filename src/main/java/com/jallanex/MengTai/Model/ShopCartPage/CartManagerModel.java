package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * The order part a coupon picker chooses for.
 */
public class CartManagerModel {
}
