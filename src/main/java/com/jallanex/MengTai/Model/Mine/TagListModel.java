package com.jallanex.MengTai.Model.Mine;

/**
 * A group of interest tags: its name, its icon (a path under EDITOR_FILE_URL) and its tags.
 */
public class TagListModel {
    private String tagGroupName;
    private String tagGroupIconKey;
    private TagsModel[] tags;

    public String getTagGroupName() {
        return tagGroupName;
    }

    public String getTagGroupIconKey() {
        return tagGroupIconKey;
    }

    public TagsModel[] getTags() {
        return tags;
    }
}
