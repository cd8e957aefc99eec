/*
 * Adds nothing to the shared base response; only the inherited fields carry data.
 */
package com.jallanex.MengTai.Model.ShopCartPage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class FastBuyResponse extends BaseResponseObject {
}
