/*
 * Opens a pager over the image ids passed in the "image" extra and starts it on the page index
 * given in "imageCount", falling back to the first image when that extra is missing.
 */
package com.ralvanix.ffg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * Pages through one species' images full screen, opening on the one that was shown.
 */
public class FullScreenImage extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new SectionImageAdapter(getSupportFragmentManager(),
                getIntent().getIntArrayExtra("image")));
        // The index counts from zero into the same array, so 2 opens the third image.
        pager.setCurrentItem(getIntent().getIntExtra("imageCount", 0));
    }
}
