package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The answer to a comment call.
 */
public class OrderEvaluateResponse extends BaseResponseObject {

}
