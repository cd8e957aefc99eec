package com.jallanex.MengTai.Common.Helper;

/**
 * Where the user stands in the share-reward flow: 1 after a successful share, 2 after a paid
 * order.
 */
public class ShareRewards {

    private static int state;

    public static void setState(int state) {
        ShareRewards.state = state;
    }
}
