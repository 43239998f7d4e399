/*
 * Creates and holds one HistoryBeanDao and one LikeBeanDao that share this session's database.
 * Each DAO is registered against its entity class so greenDAO's session-level methods can find it.
 * The constructor clones each DAO's config so this session gets its own identity scope (entity
 * cache) of the requested type, and clear() empties both caches.
 */
package com.lanrilia.excel.database.greenDao.db;

import com.lanrilia.excel.bean.HistoryBean;
import com.lanrilia.excel.bean.LikeBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig likeBeanDaoConfig;

    private final HistoryBeanDao historyBeanDao;
    private final LikeBeanDao likeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must contain an entry for each DAO class; if one is missing, get returns
        // null and the clone call throws NullPointerException. Cloning keeps this session's
        // identity scope from touching the shared config.
        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        likeBeanDaoConfig = daoConfigMap.get(LikeBeanDao.class).clone();
        likeBeanDaoConfig.initIdentityScope(type);

        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        likeBeanDao = new LikeBeanDao(likeBeanDaoConfig, this);

        // Registration maps the entity class to its DAO, which lets generic calls such as session
        // insert or load route a HistoryBean or LikeBean to the right table.
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(LikeBean.class, likeBeanDao);
    }

    public void clear() {
        historyBeanDaoConfig.clearIdentityScope();
        likeBeanDaoConfig.clearIdentityScope();
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public LikeBeanDao getLikeBeanDao() {
        return likeBeanDao;
    }

}
