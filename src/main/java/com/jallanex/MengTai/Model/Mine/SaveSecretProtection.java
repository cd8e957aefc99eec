package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The answer of the wallet's gesture and secret-question calls: return_code "0" when the gesture
 * or question was saved, is set, or was answered right.
 */
public class SaveSecretProtection extends BaseResponseObject {
}
