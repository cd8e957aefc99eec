package com.jallanex.MengTai.Model.Category;

/**
 * A picture of a comment, as a path under EDITOR_FILE_URL.
 */
public class CommentPicModel implements java.io.Serializable {

    private String picKey;

    public String getPicKey() {
        return picKey;
    }
}
