/*
 * Models a paged list of order payment records returned by a business system. The top level
 * carries a verify flag, a message, a return code and one ResultBean; ResultBean holds paging
 * figures and a list of ResultsBean, one per order. Data moves only downward through getters, from
 * record to result to each order, and nothing is computed: every value is returned as it was set.
 * All three classes implement Serializable, so a whole record can go through Java serialization as
 * long as every list it holds is a serializable implementation.
 */
package com.jallanex.MengTai.Model.thermal;

import java.io.Serializable;
import java.util.List;

public class PaymentRecord implements Serializable{

    /**
     * isVerify defaults to false, so a record that never had setIsVerify called reads false.
     */
    private boolean isVerify;
    /**
     * message and return_code are Strings set independently; no meaning of a code is checked here.
     */
    private String message;
    /**
     * 免费领取业务系统返回结果集
     */
    private ResultBean result;
    /**
     * 返回码
     */
    private String return_code;

    /**
     * JavaBeans naming turns isIsVerify and setIsVerify into a property called isVerify, the same
     * as the field name.
     */
    public boolean isIsVerify() {
        return isVerify;
    }

    public void setIsVerify(boolean isVerify) {
        this.isVerify = isVerify;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until setResult is called, so callers reaching into results must check each
     * level for null.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * return_code is a String: compare it with equals against string codes, since == on Strings
     * tests identity.
     */
    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * Stores paging figures exactly as given. Nothing here derives totalPage from totalNum and
     * pageShow, so with totalNum 45 and pageShow 10 a totalPage of 5 must come from the sender. A
     * pageShow of 0 raises no error, because no division happens.
     */
    public static class ResultBean implements Serializable{
        /**
         * 起始条数
         */
        private int fromNum;
        /**
         * 当前页码
         */
        private int nowPage;
        /**
         * 分页条数
         */
        private int pageShow;
        /**
         * 总条数
         */
        private int totalNum;
        /**
         * 总页数
         */
        private int totalPage;
        /**
         * 订单列表
         */
        private List<ResultsBean> results;

        public int getFromNum() {
            return fromNum;
        }

        public void setFromNum(int fromNum) {
            this.fromNum = fromNum;
        }

        /**
         * nowPage is an int that defaults to 0, so an unset page reads as 0 rather than 1.
         */
        public int getNowPage() {
            return nowPage;
        }

        public void setNowPage(int nowPage) {
            this.nowPage = nowPage;
        }

        public int getPageShow() {
            return pageShow;
        }

        public void setPageShow(int pageShow) {
            this.pageShow = pageShow;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, not a copy. It is null until setResults runs, and edits
         * by the caller change this result.
         */
        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * For Java serialization to succeed, the list passed here must be serializable, such as an
         * ArrayList; otherwise writing the record throws NotSerializableException.
         */
        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * One order row. Codes and flags are mostly Strings, while delFlag and version are ints
         * and amounts are doubles, several of them with a String counterpart that is set
         * independently. No field is validated here or derived from another.
         */
        public static class ResultsBean implements Serializable{

            /**
             * Identifier fields are plain Strings with no format check, and null means unset.
             */
            private String chainStoreUuid;
            private String checkoutCounterUuid;
            /**
             * Times are held as Strings and never parsed here, so their format is whatever the
             * setter received, and comparing two of them compares text, not time.
             */
            private String createOpeTime;
            private String createOper;//操作人
            private String customerName;//用户名字
            private String customerUuid;//客户编码
            /**
             * As an int, delFlag defaults to 0, the value the inline comment marks as normal, so a
             * row never given a flag reads as not deleted.
             */
            private int delFlag;//删除标识 1删除 0正常
            private String employeeUuid;//操作员工编码
            /**
             * Amounts are doubles with no relation enforced among them; for example, nothing
             * checks that freePrice or payPrice stays within totalPrice.
             */
            private double freePrice;//免单金额
            /**
             * Status codes here are Strings, so compare them with equals against "0" through "5",
             * never as ints; an unknown or null value passes through unchanged.
             */
            private String heatSysAudit;//接入中台状态 0提交业务系统失败  1提交业务系统成功 2无需提交业务系统 3账户不存在  4中台密码有误  5未传入业务系统id
            /**
             * heatSysAuditReasion keeps that exact spelling, and its accessors and any name-based
             * mapping must use it as written.
             */
            private String heatSysAuditReasion;//审核未通过原因
            private String heatUserCode;//账户id（中台--业务系统通用）
            private String isHeat;//是否推送中台 0未推送  1推送
            private String isRecommend;//是否允许扫描金豆 商户是否允许扫这个订单(0为可以重复扫描  1为不能重复扫描)
            /**
             * isRecommend and isRecommendStr are separate Strings, and setting one leaves the
             * other as it was.
             */
            private String isRecommendStr;
            private String isSendSys;
            private String mobile;//用户电话号码
            private String opeTime;//操作时间
            /**
             * oper, operateMan and operateTel are stored as given with no checks, and a null in
             * any of them stays null.
             */
            private String oper;
            private String operateMan;
            private String operateTel;
            private String orderId;//订单编号
            /**
             * orderReturnType and orderState are String codes. A comparison written as
             * "2".equals(orderState) stays false on null instead of throwing.
             */
            private String orderReturnType;//0无退货 1退货中 2退货成功 3退货失败
            private String orderState;//订单状态 0已结帐 1未结帐 2作废
            /**
             * orderStatusName is set on its own and is not derived from orderState here.
             */
            private String orderStatusName;
            private String payMainNo;//第三方支付给此单的订单号
            /**
             * payPrice and payPriceStr are set independently, so the string can disagree with the
             * number if only one of them is updated.
             */
            private double payPrice;//支付宝支付金额
            private String payPriceStr;
            /**
             * paySource and paySourceStr follow the same rule: neither setter touches the other.
             */
            private String paySource;//1APP  2微信  3支付宝。。。
            private String paySourceStr;
            /**
             * payType is a String code, so "1000" and 1000 are not equal; compare it with equals
             * against the quoted codes.
             */
            private String payType;//1000 现金 1001：支付宝sdk 1002：支付宝wap 1003:支付宝网页支付 1010：袋鼠币 1011：微信支付定单支付 1012：微信扫码支付 1013：微信网页支付 1020：积分支付 1030：红包支付 1040：聚亿通支付
            private String payTypeName;//1000 现金 1001支付宝 1011微信 1010袋鼠币 1020积分 1040聚亿通
            /**
             * redFreePrice, refundMoney and totalMoney carry no inline meaning; they default to
             * 0.0 and are stored exactly as set.
             */
            private double redFreePrice;
            private double refundMoney;
            /**
             * refundState and refundStateStr are independent Strings, and neither setter updates
             * the other.
             */
            private String refundState;//退货原因
            private String refundStateStr;
            /**
             * sortName and sortType are carried on each row and stored without checks.
             */
            private String sortName;
            private String sortType;
            /**
             * splitState and splitTime are Strings like the other states and times, and they are
             * never parsed here.
             */
            private String splitState;
            private String splitTime;
            private String stationUuid;
            /**
             * storeName and storeUuid are independent, so changing one does not refresh the other.
             */
            private String storeName;//门店名称
            private String storeUuid;//门店id
            private double totalMoney;
            /**
             * totalPrice is separate from totalMoney, and no code here keeps the two equal.
             */
            private double totalPrice;//订单总金额
            /**
             * Nothing here enforces that uuid is unique within results, so duplicate rows are kept
             * as received.
             */
            private String uuid;//订单唯一索引
            /**
             * version is an int that defaults to 0, so an unset version cannot be told apart from
             * a real 0.
             */
            private int version;
            private String wealPayType;//0袋鼠币   1红包  2积分
            /**
             * wealSmallMoney and wealSmallMoneyStr are set independently, like the other number
             * and String pairs, and wealPayType is compared as a String code.
             */
            private double wealSmallMoney;
            private String wealSmallMoneyStr;

            public String getChainStoreUuid() {
                return chainStoreUuid;
            }

            public void setChainStoreUuid(String chainStoreUuid) {
                this.chainStoreUuid = chainStoreUuid;
            }

            public String getCheckoutCounterUuid() {
                return checkoutCounterUuid;
            }

            public void setCheckoutCounterUuid(String checkoutCounterUuid) {
                this.checkoutCounterUuid = checkoutCounterUuid;
            }

            public String getCreateOpeTime() {
                return createOpeTime;
            }

            public void setCreateOpeTime(String createOpeTime) {
                this.createOpeTime = createOpeTime;
            }

            public String getCreateOper() {
                return createOper;
            }

            public void setCreateOper(String createOper) {
                this.createOper = createOper;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerUuid() {
                return customerUuid;
            }

            public void setCustomerUuid(String customerUuid) {
                this.customerUuid = customerUuid;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public String getEmployeeUuid() {
                return employeeUuid;
            }

            public void setEmployeeUuid(String employeeUuid) {
                this.employeeUuid = employeeUuid;
            }

            public double getFreePrice() {
                return freePrice;
            }

            public void setFreePrice(double freePrice) {
                this.freePrice = freePrice;
            }

            public String getHeatSysAudit() {
                return heatSysAudit;
            }

            public void setHeatSysAudit(String heatSysAudit) {
                this.heatSysAudit = heatSysAudit;
            }

            public String getHeatSysAuditReasion() {
                return heatSysAuditReasion;
            }

            public void setHeatSysAuditReasion(String heatSysAuditReasion) {
                this.heatSysAuditReasion = heatSysAuditReasion;
            }

            public String getHeatUserCode() {
                return heatUserCode;
            }

            public void setHeatUserCode(String heatUserCode) {
                this.heatUserCode = heatUserCode;
            }

            public String getIsHeat() {
                return isHeat;
            }

            public void setIsHeat(String isHeat) {
                this.isHeat = isHeat;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getIsRecommendStr() {
                return isRecommendStr;
            }

            public void setIsRecommendStr(String isRecommendStr) {
                this.isRecommendStr = isRecommendStr;
            }

            public String getIsSendSys() {
                return isSendSys;
            }

            public void setIsSendSys(String isSendSys) {
                this.isSendSys = isSendSys;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOpeTime() {
                return opeTime;
            }

            public void setOpeTime(String opeTime) {
                this.opeTime = opeTime;
            }

            public String getOper() {
                return oper;
            }

            public void setOper(String oper) {
                this.oper = oper;
            }

            public String getOperateMan() {
                return operateMan;
            }

            public void setOperateMan(String operateMan) {
                this.operateMan = operateMan;
            }

            public String getOperateTel() {
                return operateTel;
            }

            public void setOperateTel(String operateTel) {
                this.operateTel = operateTel;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderReturnType() {
                return orderReturnType;
            }

            public void setOrderReturnType(String orderReturnType) {
                this.orderReturnType = orderReturnType;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public String getPayMainNo() {
                return payMainNo;
            }

            public void setPayMainNo(String payMainNo) {
                this.payMainNo = payMainNo;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public String getPayPriceStr() {
                return payPriceStr;
            }

            public void setPayPriceStr(String payPriceStr) {
                this.payPriceStr = payPriceStr;
            }

            public String getPaySource() {
                return paySource;
            }

            public void setPaySource(String paySource) {
                this.paySource = paySource;
            }

            public String getPaySourceStr() {
                return paySourceStr;
            }

            public void setPaySourceStr(String paySourceStr) {
                this.paySourceStr = paySourceStr;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public double getRedFreePrice() {
                return redFreePrice;
            }

            public void setRedFreePrice(double redFreePrice) {
                this.redFreePrice = redFreePrice;
            }

            public double getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(double refundMoney) {
                this.refundMoney = refundMoney;
            }

            public String getRefundState() {
                return refundState;
            }

            public void setRefundState(String refundState) {
                this.refundState = refundState;
            }

            public String getRefundStateStr() {
                return refundStateStr;
            }

            public void setRefundStateStr(String refundStateStr) {
                this.refundStateStr = refundStateStr;
            }

            public String getSortName() {
                return sortName;
            }

            public void setSortName(String sortName) {
                this.sortName = sortName;
            }

            public String getSortType() {
                return sortType;
            }

            public void setSortType(String sortType) {
                this.sortType = sortType;
            }

            public String getSplitState() {
                return splitState;
            }

            public void setSplitState(String splitState) {
                this.splitState = splitState;
            }

            public String getSplitTime() {
                return splitTime;
            }

            public void setSplitTime(String splitTime) {
                this.splitTime = splitTime;
            }

            public String getStationUuid() {
                return stationUuid;
            }

            public void setStationUuid(String stationUuid) {
                this.stationUuid = stationUuid;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreUuid() {
                return storeUuid;
            }

            public void setStoreUuid(String storeUuid) {
                this.storeUuid = storeUuid;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getWealPayType() {
                return wealPayType;
            }

            public void setWealPayType(String wealPayType) {
                this.wealPayType = wealPayType;
            }

            /**
             * Returns 0.0 when never set, the same as a true zero amount.
             */
            public double getWealSmallMoney() {
                return wealSmallMoney;
            }

            public void setWealSmallMoney(double wealSmallMoney) {
                this.wealSmallMoney = wealSmallMoney;
            }

            public String getWealSmallMoneyStr() {
                return wealSmallMoneyStr;
            }

            public void setWealSmallMoneyStr(String wealSmallMoneyStr) {
                this.wealSmallMoneyStr = wealSmallMoneyStr;
            }
        }
    }
}
