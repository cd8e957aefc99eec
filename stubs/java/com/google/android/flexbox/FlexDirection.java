// Stand-in for flexbox-layout FlexDirection (the value the code uses).
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
