/*
 * Adds no fields or methods; callers use only what BaseResponseObject provides.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class DetailCollectResponse extends BaseResponseObject {
}
