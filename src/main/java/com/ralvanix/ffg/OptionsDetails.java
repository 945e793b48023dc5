package com.ralvanix.ffg;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * One of the info pages of SpeciesDetail's menu; the extra "option" names its string.
 */
public class OptionsDetails extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_page);

        String option = getIntent().getStringExtra("option");
        // The option is also the string resource name: "Meer_oor_SASOL" gives the title "Meer oor
        // SASOL". A null extra throws here.
        setTitle(option.replace("_", " "));
        ((TextView) findViewById(R.id.text)).setText(
                getResources().getIdentifier(option, "string", getPackageName()));
    }
}
