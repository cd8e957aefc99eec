package com.jallanex.MengTai.Model.StorePage;

/**
 * A store of the category and search lists; the same fields as the store tab's.
 */
public class StorePageCateStoreModel extends StorePageHomeStoreModel {
}
