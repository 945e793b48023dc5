/*
 * Helpers that drive the app as a user does: launch goes through SplashActivity and follows its
 * intent to HomeActivity. Grid, cell and openSpecies then reach a section's grid, a species' cell
 * and a species page, and the main looper runs after each start.
 */
package com.ralvanix.ffg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralvanix.ffg.util.IabHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/** Runs the app as a user starts it: from the launcher, SplashActivity. */
final class TestApp {

    private TestApp() {
    }

    /** Resets the state that outlives one test: the store and the home screen's refresh flag. */
    static void reset() {
        // These values are static and would otherwise carry over from one test into the next.
        IabHelper.setStorePaid(false);
        HomeActivity.isUpdate = false;
    }

    static ActivityController<HomeActivity> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the started activity instead of starting it, so HomeActivity is
        // built here from that intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GridView grid(HomeActivity home, int section) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Each home fragment carries its section, 1 to 3, under "section_number" in its
            // arguments.
            if (fragment.getArguments().getInt("section_number") == section) {
                return (GridView) fragment.getView().findViewById(R.id.gridView1);
            }
        }
        throw new AssertionError("no section " + section);
    }

    /** The grid cell of a species, made by the section's own adapter. */
    static View cell(HomeActivity home, int section, String species) {
        GridView grid = grid(home, section);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asking the adapter with no view to reuse gives a fresh cell, so the cell needn't be
            // laid out on screen.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (species.equals(text(cell, R.id.name_animal))) {
                return cell;
            }
        }
        // Null means the species is not in that section; tests use this to check that a species
        // left it.
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens a free species from section 1 as a tap on its cell does. */
    static ActivityController<SpeciesDetail> openSpecies(HomeActivity home, String species) {
        // Section 1 holds every species, but a tap on a locked one starts nothing, so the
        // assertion below fails for it.
        cell(home, 1, species).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeciesDetail.class.getName(), intent.getComponent().getClassName());
        ActivityController<SpeciesDetail> detail = Robolectric.buildActivity(SpeciesDetail.class, intent).setup();
        idle();
        return detail;
    }
}
