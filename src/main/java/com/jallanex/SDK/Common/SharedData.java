package com.jallanex.SDK.Common;

/**
 * Cart totals shared between the cart screens, as the text shown after "¥".
 */
public class SharedData {
    public static String cartTotalPrice = "0.00";
    public static String cartFavorable = "0.00";
}
