package com.jallanex.MengTai.Model.thermal;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The answer to naming a referrer for a heating payment: return_code and message only.
 */
public class ThermalRewarGold extends BaseResponseObject {
}
