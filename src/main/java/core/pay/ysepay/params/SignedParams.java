/*
 * Holds a fixed set of request fields, each preset to an empty string, and builds request strings
 * and signatures from them through ParamBuilder and CryptoUtil. Callers fill fields with setParam.
 * They then either sign externally using unsignedSignString and store the result as sign, or call
 * a build method that computes and stores sign itself.
 */
package core.pay.ysepay.params;

import core.ysepay.util.CryptoUtil;
import core.ysepay.util.ParamBuilder;

import java.util.HashMap;
import java.util.Map;

public class SignedParams {
	/**
	 * Each instance holds its own map, so a value set through one instance is seen only by that
	 * instance.
	 */
	private Map<String, String> params = new HashMap<String, String>();

	{
		// The preset keys form the allow-list that setParam enforces, and unset fields stay as
		// empty strings rather than missing.
		params.put("charset", "");
		params.put("sign_type", "");
		params.put("version", "");
		params.put("method", "");
		params.put("biz_content", "");
		params.put("notify_url", "");
		params.put("partner_id", "");
		params.put("return_url", "");
		params.put("timestamp", "");
		params.put("sign", "");
	}

	/**
	 * Passes the name sign to ParamBuilder, where the other build methods pass null. This string
	 * is the input both to computeSign and to external signing.
	 */
	public String unsignedSignString() {
		return ParamBuilder.build(params, "sign",
				false, false);
	}

	public String getParam(String key) {
		return params.get(key);
	}

	/**
	 * Overwrites sign with a signature of unsignedSignString before building, so each call
	 * recomputes the signature instead of reusing one.
	 */
	public String buildSignedString(String key, boolean urlEncode) {
		params.put("sign", computeSign(key));
		return ParamBuilder.build(params, null, urlEncode,
				true);
	}

	public String buildUnsignedString(boolean urlEncode, boolean lockdown) {
		return ParamBuilder.build(params, null, urlEncode,
				lockdown);
	}

	public void setParam(String key, String value) {
		// Unknown keys are ignored without error, so only the ten preset fields can change.
		if (params.containsKey(key)) {
			params.put(key, value);
		}
	}

	public String buildSignedUrl(String key) {
		return buildSignedString(key, true);
	}

	public String buildSignedUrlEncoded(String key, boolean urlEncode) {
		params.put("sign", computeSign(key));
		return ParamBuilder.buildEncoded(params, null, urlEncode,
				true);
	}

	public String buildSignedQuery(String key) {
		return buildSignedUrlEncoded(key, true);
	}

	public byte[] signedBytes(String key) {
		params.put("sign", computeSign(key));
		// buildSignedUrl calls computeSign again and overwrites sign before the bytes are built.
		return CryptoUtil.toBytes(buildSignedUrl(key));
	}

	public byte[] signedBytesEncoded(String key) {
		params.put("sign", computeSign(key));
		return CryptoUtil.toBytes(buildSignedQuery(key));
	}

	public String computeSign(String key) {
		return CryptoUtil.sign(key, unsignedSignString());
	}
}
