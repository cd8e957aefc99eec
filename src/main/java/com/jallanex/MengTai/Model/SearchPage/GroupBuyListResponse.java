/*
 * Adds no fields, so it carries only what BaseResponseObject holds.
 */
package com.jallanex.MengTai.Model.SearchPage;

import com.jallanex.SDK.Network.BaseResponseObject;

public class GroupBuyListResponse extends BaseResponseObject {
}
