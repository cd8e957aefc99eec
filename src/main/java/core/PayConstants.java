/*
 * Holds the shared constants for payment results: six short status codes from 0 to 5, and English
 * message strings for success, failure, cancel, query requests and errors with a missing charge,
 * channel or URL. They are compile-time constants, so code that uses them has the values inlined
 * when compiled and must be rebuilt if a value changes.
 */
package core;

public final class PayConstants
{
    /**
     * 返回结果状态码
     */
    public final class ResultCode
    {
        /**
         * The short type matches the code parameter of PaySdk.PayCallback.onResult; each status
         * has a distinct value so a switch on the code can tell them apart.
         */
        public static final short STATUS_SUCCESS = 0; // 支付成功
        public static final short STATUS_FAILED = 1; // 支付失败
        public static final short STATUS_CANCEL = 2; // 支付取消
        public static final short STATUS_QUERY = 3; // 订单查询
        public static final short STATUS_ERROR = 4; // 支付产生错误
        public static final short STATUS_PROCESSING = 5; // 支付处理中
    }

    /**
     * 返回结果提示信息
     */
    public final class Messages
    {
        public static final String SUCCESS_MESSAGE = "Pay Succeed !";
        public static final String FAILED_MESSAGE = "Pay Failed !";
        public static final String CANCEL_MESSAGE = "Pay Cancel !";
        public static final String QUERY_RESULT_MESSAGE = "Plz QueryParam Result From Services Api !";
        public static final String SDK_ERROR_MESSAGE = "OOPS ! We Get An Error ! Its From SDK ! ";
        /**
         * Ends with a colon and a space, ready for detail text to be appended.
         */
        public static final String QUERY_ERROR_MESSAGE = "OOPS ! We Get An Error " +
                ", QueryParam The Message Then You Want More Information : ";
        public static final String NULL_CHARGE_MESSAGE = "OOPS ! We Get An Error , QueryParam The Message" +
                " Then You Want More Information : NULL CHARGE ! No Charge For Pay !";
        public static final String NULL_CHANNEL_MESSAGE = "OOPS ! We Get An Error , QueryParam The Message" +
                " Then You Want More Information : NULL CHANNEL ! You MUST Designated A Channel For Pay !";
        public static final String NULL_URL_MESSAGE = "OOPS ! We Get An Error , QueryParam The Message" +
                " Then You Want More Information : NULL URL ! Cannot Open Web , Bcz We Do not get An Url !";

        public static final String MISSING_PAY_DATA_MESSAGE = "Plz QueryParam Pay Data !";
    }

}
