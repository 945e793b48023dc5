/*
 * Builds one species page inside SpeciesDetail's pager. It shows the common and scientific names,
 * a "seen" checkbox whose changes are written to AddDetailsHere preferences, an image pager with a
 * circle indicator and full-screen button, and a tab host with three tabs. The list index comes
 * from the 1-based section number argument minus one. Each tab fragment receives the species name
 * under "option". A static block fetches Fragment's private child-manager field by reflection so
 * onDetach can clear it.
 */
package com.ralvanix.ffg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ralvanix.ffg.add_details_here.AddDetailsHere;
import com.ralvanix.ffg.widget.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.List;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

public class SpeciesDetailFragment extends Fragment {

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * The list type is saved in the arguments, but onCreateView never reads it back.
	 */
	private static final String LIST_TYPE = "listType";
	private int position;
	public Context mContext;
	private FragmentStatePagerAdapter mSectionImageAdapter;
	/**
	 * Set in onCreateView and passed unchanged to FullScreenImage.
	 */
	int[] imageIDs;
	/**
	 * Copied from SpeciesDetail's statics when this fragment object is constructed, so they hold
	 * whatever size the activity last measured.
	 */
	public int deviceWidht = SpeciesDetail.deviceWidht;
	public int deviceHeight = SpeciesDetail.deviceHeight;
	private static final Field sChildFragmentManagerField;
	
	static {
	    // If the field is not found, f stays null and onDetach skips the reset.
	    Field f = null;
	    try {
	        f = Fragment.class.getDeclaredField("mChildFragmentManager");
	        f.setAccessible(true);
	    } catch (NoSuchFieldException e) {
	        Log.e("sChildFragmentManagerField", "Error getting mChildFragmentManager field", e);
	    }
	    sChildFragmentManagerField = f;
	}

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static SpeciesDetailFragment newInstance(int sectionNumber,
			int listType) {
		SpeciesDetailFragment fragment = new SpeciesDetailFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		args.putInt(LIST_TYPE, listType);
		Log.e("SpeciesDetailFragment", "newInstance" + sectionNumber + ":"+ listType);
		fragment.setArguments(args);
		return fragment;
	}

	public SpeciesDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_species_detail,
				container, false);
		final TextView dummyTextView = (TextView) rootView
				.findViewById(R.id.section_label);
		// The adapter passes page index plus one, so subtracting one gives the list index; for
		// example, 1 becomes 0.
		position = getArguments().getInt(ARG_SECTION_NUMBER) - 1;
		dummyTextView.setText(Integer.toString(position));
		
		final ViewPager pager = (ViewPager) rootView
				.findViewById(R.id.species_images);
		CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
		
		final TextView animalName = (TextView) rootView.findViewById(R.id.species_name);
		final TextView category = (TextView) rootView.findViewById(R.id.category_name);
		final CheckBox isSeen = (CheckBox) rootView.findViewById(R.id.is_seen);
		
		final ImageButton fullscreen = (ImageButton) rootView.findViewById(R.id.fullScreen);

		fullscreen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), FullScreenImage.class);
				intent.putExtra("image", imageIDs);
				// Passes the index of the image on screen, so the full-screen view opens at the
				// same image.
				intent.putExtra("imageCount", pager.getCurrentItem());
				Log.e("SpeciesDetailFragment" ,"imageCount"+ pager.getCurrentItem());
				startActivity(intent);
			}
		});
		
		final List<String> animalList = AddDetailsHere.getAnimalDetailList();
		
		category.setTypeface(HomeActivity.italic);
		
		animalName.setText(animalList.get(position));
		category.setText(AddDetailsHere.getScientificName(animalList.get(position)));
		
		// The initial state is set before the listener is attached, so it does not write anything
		// back to preferences.
		if (AddDetailsHere.SEEN_ITEM_LIST.contains(animalList.get(position))) {
			isSeen.setChecked(true);
			Log.e("-=-------", "true" + animalList.get(position));
		} else {
			isSeen.setChecked(false);
		}

		isSeen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					AddDetailsHere.editSeenPreference.putBoolean(animalList.get(position), true);
				} else {
					AddDetailsHere.editSeenPreference.putBoolean(animalList.get(position), false);
				}
				// commit writes the preferences synchronously before addDetails runs and the home
				// screen is flagged through HomeActivity.isUpdate.
				AddDetailsHere.editSeenPreference.commit();
				AddDetailsHere.addDetails();
				HomeActivity.isUpdate = true;
				Log.e("-=--------", "updated" + animalList.get(position));
			}
		});

		// Images are looked up by the species name with spaces replaced by underscores.
		imageIDs = AddDetailsHere.getImages(
				animalList.get(position).replace(" ", "_"));
		
		// The image pager is nested inside this fragment, so its pages use the child fragment
		// manager.
		mSectionImageAdapter = new SectionImageAdapter(getChildFragmentManager(), imageIDs);
		pager.setAdapter(mSectionImageAdapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				Log.e("mSectionImageAdapter" ,"OnPageChangeListener"+ arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});

		
		// Each tab gets its own bundle, all carrying the species name under "option".
		Bundle details = new Bundle();
		details.putString("option", animalList.get(position));
		Bundle conservation = new Bundle();
		conservation.putString("option", animalList.get(position));
		Bundle further_reading = new Bundle();
		further_reading.putString("option", animalList.get(position));
		FragmentTabHost mTabHost = (FragmentTabHost)rootView.findViewById(android.R.id.tabhost);
        // setup must come before addTab. The tab contents go into realtabcontent, managed by the
        // child fragment manager.
        mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);
        mTabHost.addTab(mTabHost.newTabSpec("details").setIndicator("",
                getResources().getDrawable(R.drawable.ic_menu_home)),
                DetailsFragment.class, details);
        mTabHost.addTab(mTabHost.newTabSpec("conservation").setIndicator("",
                getResources().getDrawable(R.drawable.ic_action_web_site)),
                ConservationFragment.class, conservation);
        mTabHost.addTab(mTabHost.newTabSpec("further_reading").setIndicator("",
                getResources().getDrawable(R.drawable.further_learning)),
                FurtherReadingFragment.class, further_reading);
        
        // Custom tab background for tabs that have a title view
        TabWidget widget = mTabHost.getTabWidget();
        // Only tab views that contain a title TextView get the custom background; the others keep
        // the default.
        for(int i = 0; i < widget.getChildCount(); i++) {
            View v = widget.getChildAt(i);
            TextView tv = (TextView) v.findViewById(android.R.id.title);
            if(tv == null) {
                continue;
            }
            v.setBackgroundResource(R.drawable.tab_indicator);
        }
        mTabHost.getTabWidget().setFocusable(false);
        mTabHost.setFocusable(false);
        // Every page opens on the details tab.
        mTabHost.setCurrentTab(0);

		// Attached after the adapter is set, since the indicator reads its pages from the pager.
		indicator.setViewPager(pager);

		return rootView;
	}
	
	@Override
    public void onDetach() {
        super.onDetach();

        if (sChildFragmentManagerField != null) {
            try {
                // Nulling the field makes the next attach create a fresh child manager instead of
                // reusing one tied to the old activity.
                sChildFragmentManagerField.set(this, null);
            } catch (Exception e) {
                Log.e("sChildFragmentManagerField", "Error setting mChildFragmentManager field", e);
            }
        }
    }
}
