// Stand-in for the com.cins.gesturelock GestureUtil: compares a drawn pattern with a saved one.
package com.cins.gesturelock.util;

import com.cins.gesturelock.widget.GestureLockView;

import java.util.Arrays;
import java.util.List;

public class GestureUtil {

    /** Whether the pattern's bytes (see a_2.b) equal the saved bytes. */
    public static boolean matches(List<GestureLockView.Cell> cells, byte[] saved) {
        return Arrays.equals(com.cins.gesturelock.a.a_2.b(cells), saved);
    }
}
