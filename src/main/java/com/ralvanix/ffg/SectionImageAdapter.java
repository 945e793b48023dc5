/*
 * Feeds a ViewPager with one GalleryFragment per image resource id, so the page count is the array
 * length.
 */
package com.ralvanix.ffg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;

public class SectionImageAdapter extends FragmentStatePagerAdapter {
	private int[] imageIDs;
	private String tag = "SectionImageAdapter";
	FragmentManager fm;
	private View view;
	public SectionImageAdapter(FragmentManager fm, int[] imageIDs){
		super(fm);
		this.fm = fm;
		this.imageIDs = imageIDs;

	}

	@Override
	public int getCount() {
		return imageIDs.length;
	}

	/**
	 * A new GalleryFragment is created for each request, built from imageIDs[position].
	 */
	@Override
	public Fragment getItem(int position) {
		Log.e(tag,"instantiateItem");
		return GalleryFragment.newInstance(imageIDs[position]);
	}

}
