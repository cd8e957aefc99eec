package com.jallanex.MengTai.Model.Mine;

/**
 * Paging of a list: how many pages there are.
 */
public class PagerNumberModel {

    private Pager pager;

    public Pager getPager() {
        return pager;
    }

    public static class Pager {

        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }
}
