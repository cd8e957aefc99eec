package com.jallanex.MengTai.Model.Mine;

/**
 * One row of the points history: what it was for, its kind ("1..." earned, "2..." spent), the
 * points and when.
 */
public class PointsListModel {
    private String typeName;
    private String intergralType;
    private String intergralCount;
    private String createTime;

    public String getTypeName() {
        return typeName;
    }

    public String getIntergralType() {
        return intergralType;
    }

    public String getIntergralCount() {
        return intergralCount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
