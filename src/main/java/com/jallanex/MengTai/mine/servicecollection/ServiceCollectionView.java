package com.jallanex.MengTai.mine.servicecollection;

import com.jallanex.MengTai.Model.Mine.ServiceGoodCollectionListResponse;
import com.jallanex.MengTai.Model.Mine.ServiceShopCollectionResponse;

/**
 * Contract for the collections screen, which shows collected goods and shops as separate results
 * and shares one error callback and one hide-loading callback.
 */
public interface ServiceCollectionView {

    void showGoodCollectionList(ServiceGoodCollectionListResponse listResponse);

    void showShopCollection(ServiceShopCollectionResponse shopCollectionResponse);

    void showCollectionError(String string);

    void hideCollectionLoading();

}
