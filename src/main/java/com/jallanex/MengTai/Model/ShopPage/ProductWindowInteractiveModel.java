package com.jallanex.MengTai.Model.ShopPage;

/**
 * A product of a goods group (today's picks, a featured channel). Same fields as ProductAppInteractiveModel.
 */
public class ProductWindowInteractiveModel extends ProductAppInteractiveModel {
}
