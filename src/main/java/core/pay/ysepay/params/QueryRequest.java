package core.pay.ysepay.params;

/**
 * biz_content of the trade query, serialized by Gson.
 */
public class QueryRequest {
	public String orderNo;
	public String orderDate;
	public String tradeNo;
}
