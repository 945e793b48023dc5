package com.ralvanix.ffg;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import java.util.List;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * Home screen: three pages of species, all (section 1), seen (section 2) and unseen (section 3).
 */
public class HomeActivity extends ActionBarActivity {

    /** Typeface of the scientific names. */
    public static Typeface italic = Typeface.defaultFromStyle(Typeface.ITALIC);
    /** Set when a species page changed the seen lists; the sections refresh on resume. */
    public static boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // All three sections stay alive: the grid's seen box updates every fragment of the manager.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdate) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragmentList.size(); i++) {
                ((Updateable) fragmentList.get(i)).update();
            }
            // Cleared only after all sections have rebuilt, so one change means one refresh.
            isUpdate = false;
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Sections are numbered from 1: page 0 is section 1, all species.
            return HomeActivityFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Keep this in step with the sections title array and with the offscreen limit of 2,
            // which is count minus one.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The sections array needs at least three titles.
            return getResources().getStringArray(R.array.sections)[position];
        }
    }
}
