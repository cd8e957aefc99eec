// Stand-in for flexbox-layout FlexWrap (the value the code uses).
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
