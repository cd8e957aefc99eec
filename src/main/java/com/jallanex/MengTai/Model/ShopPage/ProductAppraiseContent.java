package com.jallanex.MengTai.Model.ShopPage;

/**
 * A comment shown on a product's show-and-tell list.
 */
public class ProductAppraiseContent {
}
