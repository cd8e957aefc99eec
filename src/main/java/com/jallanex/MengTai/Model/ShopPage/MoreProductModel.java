package com.jallanex.MengTai.Model.ShopPage;

/**
 * A product of a company code's list; its uuid is what the quick add to the cart sends. Same fields as ProductAppInteractiveModel.
 */
public class MoreProductModel extends ProductAppInteractiveModel {
}
