// Stand-in for youth Banner OnBannerListener, under the obfuscated name the code uses.
package com.youth.banner.a;

public interface b_2 {
    /** OnBannerClick */
    void a(int position);
}
