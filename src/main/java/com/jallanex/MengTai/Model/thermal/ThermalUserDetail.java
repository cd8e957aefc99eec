/*
 * Holds one heat record (HeatBean) alongside a list of detail rows (HeatDetailListBean), plus a
 * message and a return_code. The outer object only points to these nested objects, and no method
 * links the detail rows to the record, though both nested types declare an orderUuid field. Each
 * accessor reads or writes a single field, and nothing is parsed, validated or derived.
 */
package com.jallanex.MengTai.Model.thermal;

import java.util.List;

public class ThermalUserDetail {

    /**
     * null until setHeat is called; getHeat returns the same HeatBean instance that was stored, so
     * changes made through the caller's reference appear here.
     */
    private HeatBean heat;

    private String message;
    private String return_code;
    /**
     * Holds the caller's list reference without copying; it is null when never set, and an empty
     * list and a null list are different states a reader must handle.
     */
    private List<HeatDetailListBean> heatDetailList;

    public HeatBean getHeat() {
        return heat;
    }

    public void setHeat(HeatBean heat) {
        this.heat = heat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<HeatDetailListBean> getHeatDetailList() {
        return heatDetailList;
    }

    public void setHeatDetailList(List<HeatDetailListBean> heatDetailList) {
        this.heatDetailList = heatDetailList;
    }

    /**
     * One record's descriptive and bookkeeping fields; times such as createOpeTime and opeTime are
     * kept as text, so any ordering or comparison of them is string-based unless the caller parses
     * them.
     */
    public static class HeatBean {
        private String buildingNumber;
        private String createOpeTime;
        private String createOper;
        /**
         * delFlag and version are ints that start at 0; this class attaches no meaning to their
         * values and never changes them on its own.
         */
        private int delFlag;
        private String floor;
        private String heatName;
        private String heatNo;
        private MapConditionBean mapCondition;
        private String opeTime;
        private String oper;
        private String orderId;
        private String orderUuid;
        /**
         * shouldPay is a double, so sums of it carry binary floating-point rounding; for example
         * 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double shouldPay;
        private String sortName;
        private String sortType;
        private String unit;
        private String uuid;
        private int version;
        /**
         * buildingNumber, floor, unit and xiaoqu are all String, so values such as a floor number
         * are never checked to be numeric.
         */
        private String xiaoqu;

        public String getBuildingNumber() {
            return buildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            this.buildingNumber = buildingNumber;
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

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getHeatName() {
            return heatName;
        }

        public void setHeatName(String heatName) {
            this.heatName = heatName;
        }

        public String getHeatNo() {
            return heatNo;
        }

        public void setHeatNo(String heatNo) {
            this.heatNo = heatNo;
        }

        public MapConditionBean getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBean mapCondition) {
            this.mapCondition = mapCondition;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public double getShouldPay() {
            return shouldPay;
        }

        public void setShouldPay(double shouldPay) {
            this.shouldPay = shouldPay;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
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

        public String getXiaoqu() {
            return xiaoqu;
        }

        public void setXiaoqu(String xiaoqu) {
            this.xiaoqu = xiaoqu;
        }

        /**
         * Declares no fields or methods, so an instance carries no data; getMapCondition on
         * HeatBean returns either null or such an object.
         */
        public static class MapConditionBean {
        }
    }

    /**
     * One detail row; heatMoney is numeric while price and area are String, so computing a total
     * from price or area needs the caller to parse them first.
     */
    public static class HeatDetailListBean {
        private MapConditionBeanX mapCondition;
        private String area;
        private String createOpeTime;
        private String createOper;
        private int delFlag;
        private double heatMoney;
        /**
         * heatState, heatTime and heatType are free text; nothing here restricts them to a fixed
         * set of values.
         */
        private String heatState;
        private String heatTime;
        private String heatType;
        private String opeTime;
        private String oper;
        private String orderUuid;
        private String price;
        private String sortName;
        private String sortType;
        private String uuid;
        private int version;
        /**
         * fpdms is a plain String with no checks; its accessors come first in the class, out of
         * field order, which has no effect on behaviour.
         */
        private String fpdms;

        public String getFpdms() {
            return fpdms;
        }

        public void setFpdms(String fpdms) {
            this.fpdms = fpdms;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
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

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public double getHeatMoney() {
            return heatMoney;
        }

        public void setHeatMoney(double heatMoney) {
            this.heatMoney = heatMoney;
        }

        public String getHeatState() {
            return heatState;
        }

        public void setHeatState(String heatState) {
            this.heatState = heatState;
        }

        public String getHeatTime() {
            return heatTime;
        }

        public void setHeatTime(String heatTime) {
            this.heatTime = heatTime;
        }

        public String getHeatType() {
            return heatType;
        }

        public void setHeatType(String heatType) {
            this.heatType = heatType;
        }

        /**
         * Typed as MapConditionBeanX, a type distinct from HeatBean.MapConditionBean even though
         * both are empty, so an instance of one cannot be assigned to a field of the other.
         */
        public MapConditionBeanX getMapCondition() {
            return mapCondition;
        }

        public void setMapCondition(MapConditionBeanX mapCondition) {
            this.mapCondition = mapCondition;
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

        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        /**
         * uuid and orderUuid are separate String fields; nothing here ties them together or checks
         * their format.
         */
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

        /**
         * Empty like MapConditionBean: no fields, so an instance holds nothing beyond its
         * identity.
         */
        public static class MapConditionBeanX {
        }
    }
}
