/*
 * Adds to BaseResponseObject an array of CategoryFirstModel entries, stored and returned by
 * reference, and null until set.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.SDK.Network.BaseResponseObject;

public class CategoryFirstResponse extends BaseResponseObject{

    private CategoryFirstModel[] sublist;

    public CategoryFirstModel[] getSublist() {
        return sublist;
    }

    public void setSublist(CategoryFirstModel[] sublist) {
        this.sublist = sublist;
    }
}
