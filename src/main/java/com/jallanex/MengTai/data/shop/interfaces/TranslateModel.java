package com.jallanex.MengTai.data.shop.interfaces;

/**
 * Loads the pre-sale promotions of a page.
 */
public interface TranslateModel {

    void loadTranslation(String pageId, TranslateCallback callback);
}
