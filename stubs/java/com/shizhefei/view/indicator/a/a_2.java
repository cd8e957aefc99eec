// Stand-in for shizhefei ViewPagerIndicator OnTransitionTextListener, under the obfuscated name the code uses.
package com.shizhefei.view.indicator.a;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class a_2 extends OnTransitionTextListener {
}
