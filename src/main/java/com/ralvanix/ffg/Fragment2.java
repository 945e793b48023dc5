package com.ralvanix.ffg;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * The "conservation" tab of a species page.
 */
public class Fragment2 extends Fragment1 {

    @Override
    protected int getTextArray() {
        return R.array.conservation;
    }
}
