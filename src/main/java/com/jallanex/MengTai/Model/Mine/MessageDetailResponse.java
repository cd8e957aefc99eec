/*
 * Carries a page of messages under two alternative keys, data and pager; either can read null, so
 * check both.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A page of one type's messages, under data or pager.
 */
public class MessageDetailResponse extends BaseResponseObject {
    private PageModel data;
    private PageModel pager;

    public PageModel getData() {
        return data;
    }

    public PageModel getPager() {
        return pager;
    }

    public static class PageModel {
        private MessageResultModel[] results;
        /**
         * A double, so cast before integer page maths; (int) 3.0 gives 3.
         */
        private double totalPage;

        public MessageResultModel[] getResults() {
            return results;
        }

        public double getTotalPage() {
            return totalPage;
        }
    }
}
