package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * An image (a path under EDITOR_FILE_URL) and the action it opens.
 */
public class BannerInteractiveModel implements Serializable {

    private String imageUrl;
    private String actionType;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActionType() {
        return actionType;
    }
}
