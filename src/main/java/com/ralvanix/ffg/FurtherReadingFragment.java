package com.ralvanix.ffg;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * The "further_reading" tab of a species page.
 */
public class FurtherReadingFragment extends DetailsFragment {

    @Override
    protected int getTextArray() {
        // Must hold one entry per species in autoCompleterArray order, like details.
        return R.array.further_reading;
    }
}
