// Stand-in for the com.cins.gesturelock pattern helper, under the obfuscated name the code uses: a pattern as bytes.
package com.cins.gesturelock.a;

import com.cins.gesturelock.widget.GestureLockView;

import java.util.List;

public class a_2 {

    /** One byte per point, in drawing order: the point's index 0..8. */
    public static byte[] b(List<? extends GestureLockView.Cell> cells) {
        byte[] bytes = new byte[cells.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) cells.get(i).index;
        }
        return bytes;
    }
}
