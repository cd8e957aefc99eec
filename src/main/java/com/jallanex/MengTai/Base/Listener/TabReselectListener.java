package com.jallanex.MengTai.Base.Listener;

/**
 * A tab fragment that wants to know when its tab is tapped again.
 */
public interface TabReselectListener {

    void onTabReselected();
}
