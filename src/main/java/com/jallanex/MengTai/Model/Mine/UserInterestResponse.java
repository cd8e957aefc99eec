package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of getUserInterest: the interest tags by group, each marked if the customer chose it,
 * with how many tags there are, how many may be chosen and how many are.
 */
public class UserInterestResponse extends BaseResponseObject {
    private int totalNum;
    private int canSelectNum;
    private int selectedNum;
    private TagListModel[] tagList;

    public int getTotalNum() {
        return totalNum;
    }

    public int getCanSelectNum() {
        return canSelectNum;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public TagListModel[] getTagList() {
        return tagList;
    }
}
