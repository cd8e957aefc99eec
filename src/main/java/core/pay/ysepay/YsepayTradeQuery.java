/*
 * Queries a trade's status from a remote gateway and turns the reply into a small JSON string
 * holding resultCode and resultMsg. query runs startQuery on a one-thread executor and blocks the
 * caller until the shared result field is set. startQuery parses the order JSON and builds and
 * RSA-signs a SignedParams request. handleResponse sends that request and maps the reply into
 * result. pendingQuery makes overlapping calls on the same instance return Error.
 */
package core.pay.ysepay;

import android.text.TextUtils;

import com.google.gson.Gson;

import core.pay.ysepay.params.QueryRequest;
import core.pay.ysepay.params.SignedParams;
import core.ysepay.util.DateFormatter;
import core.ysepay.util.ResponseVerifier;
import core.ysepay.util.RsaSigner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class YsepayTradeQuery {
	/**
	 * Set by startQuery when signing fails, or by handleResponse; the worker loops until it is
	 * non-null and then returns it.
	 */
	private String result;
	private Future<String> pendingQuery;

	/**
	 * With code 10000 this returns the whole response object as text; otherwise it returns the
	 * sub_msg text. The caller must therefore check the code again to know which kind it received.
	 */
	private String parseResponse(JSONObject obj) {
		JSONObject resp = obj.optJSONObject("ysepay_online_trade_query_response");

		String resultCode = resp.optString("code");
		String resultMsg = resp.optString("sub_msg");
		if ("10000".equals(resultCode)) {
			return resp.toString();
		} else {
			return resultMsg;
		}
	}

	private void handleResponse(String url, final SignedParams params) {
		// The sign set in startQuery is already in the map, so it goes out with the other fields;
		// the call uses urlEncode true and lockdown false.
		String responseString = ResponseVerifier.request(url,
				params.buildUnsignedString(true, false));

		String resultString = null;
		try {
			JSONObject jsonObj = new JSONObject(responseString);
			resultString = parseResponse(jsonObj);
			String resultCode = jsonObj.optJSONObject(
					"ysepay_online_trade_query_response").optString("code");
			// For example, a code of 20000 with sub_msg X stores resultCode 88 and resultMsg X.
			if (!"10000".equals(resultCode)) {
				com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
				json.put("resultCode", "88");
				json.put("resultMsg", resultString);
				result = com.alibaba.fastjson.JSON.toJSONString(json);
			} else {
				// On success resultString is the response object's text, so it is parsed again to
				// read trade_status. TRADE_SUCCESS maps to 00, WAIT_BUYER_PAY maps to 50, and any
				// other value, including an absent status, maps to 11.
				jsonObj = new JSONObject(resultString);
				String tradeStatus = jsonObj.optString("trade_status");
				if (!TextUtils.isEmpty(tradeStatus)
						&& "TRADE_SUCCESS".equals(tradeStatus)) {
					com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
					json.put("resultCode", "00");
					json.put("resultMsg", "支付成功");
					result = com.alibaba.fastjson.JSON.toJSONString(json);
				} else if (!TextUtils.isEmpty(tradeStatus)
						&& "WAIT_BUYER_PAY".equals(tradeStatus)) {
					com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
					json.put("resultCode", "50");
					json.put("resultMsg", "取消支付");
					result = com.alibaba.fastjson.JSON.toJSONString(json);
				} else {
					com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
					json.put("resultCode", "11");
					json.put("resultMsg", "支付失败");
					result = com.alibaba.fastjson.JSON.toJSONString(json);
				}
			}
		} catch (JSONException e) {
			// Any reply that is not valid JSON maps to resultCode 99.
			e.printStackTrace();
			com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
			json.put("resultCode", "99");
			json.put("resultMsg", "解析异常");
			result = com.alibaba.fastjson.JSON.toJSONString(json);
		}
	}

	public String query(final String json) {
		// While pendingQuery is set and not done, further calls return Error without sending
		// a query.
		if (pendingQuery != null && !pendingQuery.isDone()) {
			return PassThrough.wrap(
					"Error");
		}

		String result;
		// A new executor is created for each call; shutdown in finally lets its single thread end
		// once the task is done.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try {
			pendingQuery = executor.submit(new Callable<String>() {
				@Override
				public String call() throws Exception {
					startQuery(json);
					// startQuery runs synchronously just above, so result is normally set before
					// this loop is reached. Otherwise the loop rechecks after each timed wait of
					// up to 4000 ms on the Callable's own monitor.
					while (YsepayTradeQuery.this.result == null) {
						synchronized (this) {
							wait(4000);
						}
					}
					return YsepayTradeQuery.this.result;
				}
			});
			// Blocks the calling thread until the worker returns, so query is synchronous despite
			// the executor. An exception thrown in the worker arrives as ExecutionException and
			// becomes Error.
			result = pendingQuery.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
			result = PassThrough.wrap("Error");
		} finally {
			executor.shutdown();
		}
		return result;
	}

	/**
	 * Returns nothing; its outcome reaches callers only through the result field.
	 */
	public void startQuery(String json) {
		PayOrderRequest instance = new Gson().fromJson(json,
				PayOrderRequest.class);

		QueryRequest request = new QueryRequest();
		request.orderNo = instance.orderNo;
		// orderDate comes from DateFormatter with the pattern yyyyMMdd, not from the order JSON.
		request.orderDate = DateFormatter.format("yyyyMMdd");
		request.tradeNo = instance.tradeNo;
		String biz_content = new Gson().toJson(request);

		SignedParams params = new SignedParams();
		// SignedParams stores only its preset keys, so each name here must match one of them; a
		// misspelled key would be dropped without error.
		params.setParam("method", "ysepay.online.trade.query");
		params.setParam("partner_id", instance.partnerId);
		params.setParam("timestamp",
				DateFormatter.format("yyyy-MM-dd HH:mm:ss"));
		params.setParam("charset", "GBK");
		params.setParam("sign_type", "RSA");
		params.setParam("version", "3.0");
		params.setParam("biz_content", biz_content);

		// The string to sign is built before sign is set.
		String signString = params.unsignedSignString();
		try {
			// The key file name comes from the partner id and is opened with certPassword; for
			// example, partner P01 uses P01.pfx. Any failure stores Error and skips the request.
			String sign = RsaSigner.sign(signString,
					"GBK",
					instance.partnerId+".pfx",
					instance.certPassword);
			params.setParam("sign", sign);
		} catch (Exception e) {
			e.printStackTrace();
			result = PassThrough.wrap(
					"Error");
			return;
		}

		String url = "https://search.ysepay.com/gateway.do";
		handleResponse(url, params);
	}
}
