/*
 * Holds five int comment counts for a store, with getters only; each count is 0 when nothing
 * assigns it.
 */
package com.jallanex.MengTai.Model.StorePage;

/**
 * How many comments a store has: all, good, middle, bad and with pictures.
 */
public class SAMModel {

    /**
     * Stored as received, not computed from the three rating counts, so it need not equal their
     * sum.
     */
    private int totalStoreAppraiseNum;
    private int goodStoreAppraiseNum;
    private int middleStoreAppraiseNum;
    private int badStoreAppraiseNum;
    private int hasPicCount;

    public int getTotalStoreAppraiseNum() {
        return totalStoreAppraiseNum;
    }

    public int getGoodStoreAppraiseNum() {
        return goodStoreAppraiseNum;
    }

    public int getMiddleStoreAppraiseNum() {
        return middleStoreAppraiseNum;
    }

    public int getBadStoreAppraiseNum() {
        return badStoreAppraiseNum;
    }

    public int getHasPicCount() {
        return hasPicCount;
    }
}
