package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The tags a service comment can carry.
 */
public class TagsResponse extends BaseResponseObject {

    private TagsModel[] tags;

    public TagsModel[] getTags() {
        return tags;
    }
}
