package com.jallanex.MengTai.Model.ShopPage;

/**
 * A product of a featured channel's hot list. Same fields as ProductAppInteractiveModel.
 */
public class GoodsInteractiveModel extends ProductAppInteractiveModel {
}
