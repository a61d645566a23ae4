package com.belnevio.sports;

import com.yb.ballworld.match.R;

/** The medal icon of a placing (1 gold, 2 silver, 3 bronze); 0 for none. */
public class AchieveIconResolver {

    public static int iconFor(int matchType, Integer medal) {
        if (medal == null) {
            return 0;
        }
        switch (medal) {
            case 1:
                return R.drawable.icon_champion;
            case 2:
                return R.drawable.icon_runer_up;
            case 3:
                return R.drawable.icon_2nd_runner_up;
            default:
                return 0;
        }
    }
}
