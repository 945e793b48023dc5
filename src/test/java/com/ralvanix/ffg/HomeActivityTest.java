/*
 * Starts the app through its launcher and checks the home screen's three sections and how locked
 * species are shown. It also covers the seen box and its stored value, and unlocking through the
 * store, including across restarts.
 */
package com.ralvanix.ffg;

import static com.ralvanix.ffg.TestApp.cell;
import static com.ralvanix.ffg.TestApp.grid;
import static com.ralvanix.ffg.TestApp.launch;
import static com.ralvanix.ffg.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ralvanix.ffg.add_details_here.AddDetailsHere;
import com.ralvanix.ffg.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // The store and the refresh flag are static, so this makes each test start unpaid and with
        // no pending refresh.
        TestApp.reset();
    }

    @Test
    public void launcherLoadsTheCatalogueAndOpensHome() {
        HomeActivity home = launch().get();

        // Of the 46 species, 40 are locked, which leaves the six listed as free; nothing is seen
        // yet, so section 3 holds all 46 and section 2 none.
        assertEquals(46, grid(home, 1).getAdapter().getCount());
        assertEquals(40, AddDetailsHere.PURCHASABLE_SPECIES.size());
        assertEquals(Arrays.asList("Egiptiese Spleetneusvlermuis", "Bobbejaan", "Grondeekhoring", "Strandwolf",
                "Luiperd", "Leeu"), AddDetailsHere.getAnimalDetailList());
        assertEquals(0, grid(home, 2).getAdapter().getCount());
        assertEquals(46, grid(home, 3).getAdapter().getCount());
    }

    @Test
    public void sectionOneShowsEveryCellAndDimsTheLockedOnes() {
        HomeActivity home = launch().get();

        View lion = cell(home, 1, "Leeu");
        assertEquals("Panthera leo", text(lion, R.id.category));
        assertEquals(1f, lion.getAlpha(), 0f);
        assertTrue(lion.findViewById(R.id.is_seen).isClickable());

        View elephant = cell(home, 1, "Olifant");
        assertEquals("Loxodonta africana", text(elephant, R.id.category));
        // Locked cells are dimmed to 0.3, and their seen box takes no clicks.
        assertEquals(0.3f, elephant.getAlpha(), 0f);
        assertFalse(elephant.findViewById(R.id.is_seen).isClickable());
    }

    @Test
    public void seenBoxMovesASpeciesBetweenTheSectionsAndIsStored() {
        HomeActivity home = launch().get();

        // Ticking the box in the unseen section moves the species to section 2 and stores true
        // under its name.
        cell(home, 3, "Bobbejaan").findViewById(R.id.is_seen).performClick();
        assertNotNull(cell(home, 2, "Bobbejaan"));
        assertNull(cell(home, 3, "Bobbejaan"));
        assertTrue(AddDetailsHere.seenPreference.getBoolean("Bobbejaan", false));

        // a restart through the launcher reads it back
        home = launch().get();
        assertTrue(((CheckBox) cell(home, 1, "Bobbejaan").findViewById(R.id.is_seen)).isChecked());
        assertEquals(1, grid(home, 2).getAdapter().getCount());

        // Unticking from section 1 undoes both the move and the stored value.
        cell(home, 1, "Bobbejaan").findViewById(R.id.is_seen).performClick();
        assertNull(cell(home, 2, "Bobbejaan"));
        assertNotNull(cell(home, 3, "Bobbejaan"));
        assertFalse(AddDetailsHere.seenPreference.getBoolean("Bobbejaan", false));
    }

    @Test
    public void aLockedSpeciesCountsAsUnseenWhateverIsStored() {
        launch();
        // The first launch creates the preference editor, so the second launch reads a stored seen
        // value for a locked species.
        AddDetailsHere.editSeenPreference.putBoolean("Olifant", true).commit();

        HomeActivity home = launch().get();
        // The stored value is overridden: a locked species stays in the unseen section.
        assertNull(cell(home, 2, "Olifant"));
        assertNotNull(cell(home, 3, "Olifant"));
    }

    @Test
    public void tappingAFreeSpeciesOpensItsPage() {
        HomeActivity home = launch().get();

        cell(home, 1, "Leeu").performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeciesDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("Leeu", intent.getStringExtra("species"));
    }

    @Test
    public void anUnpaidStoreLeavesTheGuideLocked() {
        HomeActivity home = launch().get();

        cell(home, 1, "Olifant").performClick();

        // With an unpaid store, a tap on a locked species opens nothing and changes nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(40, AddDetailsHere.PURCHASABLE_SPECIES.size());
        assertEquals(0.3f, cell(home, 1, "Olifant").getAlpha(), 0f);
    }

    @Test
    public void buyingTheGuideFreesEverySpeciesAlsoAfterARestart() {
        // The store now answers as paid, so a tap on a locked species unlocks every species.
        IabHelper.setStorePaid(true);
        HomeActivity home = launch().get();

        cell(home, 1, "Olifant").performClick();

        assertTrue(AddDetailsHere.PURCHASABLE_SPECIES.isEmpty());
        View elephant = cell(home, 1, "Olifant");
        assertEquals(1f, elephant.getAlpha(), 0f);
        assertTrue(elephant.findViewById(R.id.is_seen).isClickable());

        // The next launch reads the stored purchase and starts with no locked species, so all 46
        // are in the detail list.
        home = launch().get();
        assertEquals(46, AddDetailsHere.getAnimalDetailList().size());
        cell(home, 1, "Olifant").performClick();
        assertEquals("Olifant", shadowOf(home).getNextStartedActivity().getStringExtra("species"));
    }

    @Test
    public void anAlreadyOwnedGuideUnlocksToo() {
        IabHelper.setStorePaid(true);
        // This unlocks the guide once, which stores the purchase locally.
        cell(launch().get(), 1, "Olifant").performClick();
        // the app's data is cleared, while the store still knows the guide is owned
        AddDetailsHere.editPurchasePreference.clear().commit();

        HomeActivity home = launch().get();
        // Only the local record is gone, so the launcher locks 40 species again until the tap
        // reaches the store.
        assertEquals(40, AddDetailsHere.PURCHASABLE_SPECIES.size());
        cell(home, 1, "Kolhaas").performClick();

        assertTrue(AddDetailsHere.PURCHASABLE_SPECIES.isEmpty());
        assertEquals(1f, cell(home, 1, "Kolhaas").getAlpha(), 0f);
    }
}
