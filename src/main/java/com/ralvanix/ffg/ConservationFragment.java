package com.ralvanix.ffg;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * The "conservation" tab of a species page.
 */
public class ConservationFragment extends DetailsFragment {

    @Override
    protected int getTextArray() {
        // One entry per species, ordered like AddDetailsHere.autoCompleterArray, as in the details
        // array.
        return R.array.conservation;
    }
}
