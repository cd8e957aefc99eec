package com.jallanex.MengTai.Model.Category;

/**
 * A category as CategoryWebView's pages list it; nothing reads its fields.
 */
public class CategoryListModel {
}
