package com.jallanex.MengTai.data.mine.interfaces;

import com.jallanex.MengTai.data.mine.callback.MineCallback;

/**
 * Where the My page's index info comes from.
 */
public interface MineModel {

    void getMineInfo(MineCallback callback);
}
