package com.jallanex.MengTai.Adapter.MyPage;

/**
 * What a favourites list does for its shop rows (StoreFavoriteAdapter, ShopCollectionAdapter):
 * reflect whether every row is now checked, and confirm the removal of one favourite.
 */
public interface CollectionFragmentView {

    void setLoading(boolean allChecked);

    void showCancelFollowDialog(String uuid);
}
