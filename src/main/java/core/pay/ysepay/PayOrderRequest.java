package core.pay.ysepay;

/**
 * The order to query, passed to YsepayTradeQuery.query as Gson JSON.
 */
public class PayOrderRequest {
	public String orderNo;
	public String tradeNo;
	public String partnerId;
	public String certPassword;
}
