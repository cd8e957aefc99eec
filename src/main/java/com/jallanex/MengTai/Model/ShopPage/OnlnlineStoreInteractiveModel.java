package com.jallanex.MengTai.Model.ShopPage;

/**
 * An online shop of a featured channel. Same fields as StoreInteractiveModel.
 */
public class OnlnlineStoreInteractiveModel extends StoreInteractiveModel {
}
