/*
 * Builds the data-access session for BaiDuMapModel: it copies the master's DAO config, gives the
 * copy its own identity scope, creates one BaiDuMapModelDao bound to this session and registers it
 * for the entity class so generic session calls reach it.
 */
package com.jallanex.gen;

import com.jallanex.SDK.Model.BaiDuMapModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class BaiDuMapModelDaoSession extends AbstractDaoSession {

    private final DaoConfig baiDuMapModelDaoConfig;

    private final BaiDuMapModelDao baiDuMapModelDao;

    public BaiDuMapModelDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session a private identity-scope cache instead of sharing one with
        // other sessions of the same master.
        baiDuMapModelDaoConfig = daoConfigMap.get(BaiDuMapModelDao.class).clone();
        baiDuMapModelDaoConfig.initIdentityScope(type);

        baiDuMapModelDao = new BaiDuMapModelDao(baiDuMapModelDaoConfig, this);

        registerDao(BaiDuMapModel.class, baiDuMapModelDao);
    }
    
    public void clear() {
        // Empties the entity cache, so the next load reads rows from the database again.
        baiDuMapModelDaoConfig.clearIdentityScope();
    }

    public BaiDuMapModelDao getBaiDuMapModelDao() {
        return baiDuMapModelDao;
    }

}
