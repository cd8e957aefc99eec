/*
 * wrap returns its argument unchanged; the query code routes its Error strings through it.
 */
package core.pay.ysepay;

public class PassThrough {
	public static String wrap(String result) {
		return result;
	}
}
