/*
 * Holds one first-level category entry as read-only data: with getters but no setters or
 * constructor arguments, its fields can only be filled by direct field writes such as reflection,
 * and unfilled ones read as 0 or null.
 */
package com.jallanex.MengTai.Model.Category;

import java.io.Serializable;

public class CategoryFirstModel implements Serializable{

    private int delFlag;
    private int position;
    private String categoryName;
    private int version;
    private String sortName;
    private String sortType;

    public int getDelFlag() {
        return delFlag;
    }

    public int getPosition() {
        return position;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getVersion() {
        return version;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortType() {
        return sortType;
    }

}
