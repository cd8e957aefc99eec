package com.jallanex.MengTai.Model.Mine;

/**
 * A tag the customer can pick (an interest, or a word for a store's service).
 */
public class TagsModel {

    private String uuid;
    private String tagName;
    private Boolean isSelect;

    public String getUuid() {
        return uuid;
    }

    public String getTagName() {
        return tagName;
    }

    public Boolean isIsSelect() {
        return isSelect;
    }
}
