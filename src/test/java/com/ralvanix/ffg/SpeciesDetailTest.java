/*
 * Opens species pages from the home screen and checks what a page shows, paging between species,
 * and the seen box and its effect on home. It also covers the full-screen image viewer, the three
 * text tabs and the menu's info pages. Finally it checks the audio and video actions, which copy a
 * clip out of the expansion file and hand it to a viewer.
 */
package com.ralvanix.ffg;

import static com.ralvanix.ffg.TestApp.cell;
import static com.ralvanix.ffg.TestApp.idle;
import static com.ralvanix.ffg.TestApp.launch;
import static com.ralvanix.ffg.TestApp.openSpecies;
import static com.ralvanix.ffg.TestApp.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvanix.ffg.add_details_here.AddDetailsHere;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

@RunWith(RobolectricTestRunner.class)
public class SpeciesDetailTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** The page that the species pager shows. */
    private static View page(SpeciesDetail detail) {
        ViewPager pager = detail.mViewPager;
        // FragmentPagerAdapter's instantiateItem hands back the fragment already added for that
        // position, so this reaches the page on screen rather than a new one.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void aSpeciesPageShowsThatSpeciesAndPagesOn() {
        SpeciesDetail detail = openSpecies(launch().get(), "Leeu").get();

        View page = page(detail);
        assertEquals("Leeu", text(page, R.id.species_name));
        TextView scientific = (TextView) page.findViewById(R.id.category_name);
        assertEquals("Panthera leo", scientific.getText().toString());
        // The scientific name uses the home screen's shared italic typeface instance.
        assertEquals(HomeActivity.italic, scientific.getTypeface());
        ViewPager images = (ViewPager) page.findViewById(R.id.species_images);
        assertEquals(4, images.getAdapter().getCount());
        // A positive width shows that the indicator was measured after its pager got the
        // four-image adapter.
        assertTrue(page.findViewById(R.id.indicator).getWidth() > 0);

        // One page back from Leeu is Luiperd, which matches their order in the free-species list
        // that the launcher test checks.
        detail.mViewPager.setCurrentItem(detail.mViewPager.getCurrentItem() - 1);
        idle();
        assertEquals("Luiperd", text(page(detail), R.id.species_name));
    }

    @Test
    public void theSeenBoxOfAPageIsStoredAndHomeFollowsOnReturn() {
        ActivityController<HomeActivity> home = launch();
        SpeciesDetail detail = openSpecies(home.get(), "Leeu").get();

        ((CheckBox) page(detail).findViewById(R.id.is_seen)).performClick();
        assertTrue(AddDetailsHere.seenPreference.getBoolean("Leeu", false));

        // Pausing and resuming home runs onResume, which refreshes the sections because the
        // species page set the update flag.
        home.pause().resume();
        idle();
        assertNotNull(cell(home.get(), 2, "Leeu"));
        assertNull(cell(home.get(), 3, "Leeu"));
    }

    @Test
    public void theFullScreenButtonOpensTheShownImage() {
        SpeciesDetail detail = openSpecies(launch().get(), "Leeu").get();
        ViewPager images = (ViewPager) page(detail).findViewById(R.id.species_images);
        // Selecting the third image means the button must pass the current index, not zero.
        images.setCurrentItem(2);

        page(detail).findViewById(R.id.fullScreen).performClick();

        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(AddDetailsHere.getImages("Leeu"), intent.getIntArrayExtra("image"));
        assertEquals(2, intent.getIntExtra("imageCount", -1));
        // Feeding the captured intent back in builds the viewer as the system would.
        FullScreenImage full = Robolectric.buildActivity(FullScreenImage.class, intent).setup().get();
        ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theThreeTabsShowTheSpeciesTexts() {
        SpeciesDetail detail = openSpecies(launch().get(), "Leeu").get();
        View page = page(detail);
        FragmentTabHost tabs = (FragmentTabHost) page.findViewById(android.R.id.tabhost);
        // The arrays are in tab order; entry 11 is the one DetailsFragment picks for Leeu, from
        // its place in AddDetailsHere.autoCompleterArray.
        int[] arrays = {R.array.details, R.array.conservation, R.array.further_reading};

        for (int tab = 0; tab < 3; tab++) {
            tabs.setCurrentTab(tab);
            // The tab switch queues its fragment work on the main looper, so the looper must run
            // before the text is read.
            idle();
            assertEquals(detail.getResources().getStringArray(arrays[tab])[11],
                    text(page.findViewById(R.id.realtabcontent), R.id.text));
        }
    }

    @Test
    public void upAndBackCloseTheSpeciesPage() {
        HomeActivity home = launch().get();
        SpeciesDetail detail = openSpecies(home, "Leeu").get();
        // android.R.id.home is the up button of the action bar.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());

        detail = openSpecies(home, "Leeu").get();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aMenuItemOpensItsInfoPage() {
        SpeciesDetail detail = openSpecies(launch().get(), "Leeu").get();

        shadowOf(detail).clickMenuItem(R.id.meer_oor_sasol);

        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The extra is the resource name of the string; the info page turns its underscores into
        // spaces for the title.
        assertEquals("Meer_oor_SASOL", intent.getStringExtra("option"));
        OptionsDetails options = Robolectric.buildActivity(OptionsDetails.class, intent).setup().get();
        assertEquals("Meer oor SASOL", options.getTitle().toString());
        assertEquals(options.getString(R.string.Meer_oor_SASOL), text(options.getWindow().getDecorView(), R.id.text));
    }

    /**
     * Distinct contents let each test tell which clip was copied.
     */
    private static final byte[] AUDIO = "the lion's roar".getBytes();
    private static final byte[] VIDEO = "the lion on the move".getBytes();

    /** Writes the expansion file as the store lays it down: a zip whose clips are stored. */
    private static void writeExpansionFile() throws Exception {
        SplashActivity.obbFile.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SplashActivity.obbFile));
        // This default, deflated entry comes first: ZipResourceFile keeps only stored entries, and
        // placing it first puts the clips at a nonzero offset.
        zip.putNextEntry(new ZipEntry("readme.txt"));
        zip.write("deflated, in front of the clips".getBytes());
        String[] names = {"lion_audio.mp3", "lion_video.mp4"};
        byte[][] clips = {AUDIO, VIDEO};
        for (int i = 0; i < 2; i++) {
            ZipEntry entry = new ZipEntry(names[i]);
            // ZipOutputStream needs the size and CRC set before a stored entry is started, because
            // it writes them into the local header.
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(clips[i].length);
            CRC32 crc = new CRC32();
            crc.update(clips[i]);
            entry.setCrc(crc.getValue());
            // An extra field in the header shifts each clip's data, so the reader has to skip the
            // header's name and extra lengths to find it.
            entry.setExtra(new byte[] {(byte) 0xca, (byte) 0xfe, 2, 0, 0, 0});
            zip.putNextEntry(entry);
            zip.write(clips[i]);
        }
        // Closing writes the central directory and the end record, which ZipResourceFile reads
        // first.
        zip.close();
    }

    /** Picks a menu action and waits for the copy in the background and its answer. */
    private static Intent play(SpeciesDetail detail, int action) throws InterruptedException {
        // Clears the last toast so that a toast from an earlier action cannot end the wait.
        ShadowToast.reset();
        shadowOf(detail).clickMenuItem(action);
        // Polls up to 500 times at 10 ms each, about five seconds in all, for either a started
        // activity or a toast.
        for (int i = 0; i < 500; i++) {
            idle();
            Intent intent = shadowOf(detail).getNextStartedActivity();
            if (intent != null || ShadowToast.getLatestToast() != null) {
                // Null here means the action answered with a toast only.
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer to the action");
    }

    private static void assertPlayed(Intent intent, String folder, String type, byte[] clip) throws Exception {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(type, intent.getType());
        File copy = new File(intent.getData().getPath());
        // The copy's parent folder is named after the kind of clip, audio or video.
        assertEquals(folder, copy.getParentFile().getName());
        assertArrayEquals(clip, Files.readAllBytes(copy.toPath()));
    }

    private static SpeciesDetail openLionWithExpansionFile() throws Exception {
        HomeActivity home = launch().get();
        // The path comes from SplashActivity.obbFile, which is only set once the launcher has run,
        // so the file is written after launch and before the page opens.
        writeExpansionFile();
        return openSpecies(home, "Leeu").get();
    }

    @Test
    public void theAudioActionHandsTheSpeciesClipToAPlayer() throws Exception {
        assertPlayed(play(openLionWithExpansionFile(), R.id.action_audio), "audio", "audio/mpeg", AUDIO);
    }

    @Test
    public void theVideoActionHandsTheSpeciesClipToAPlayer() throws Exception {
        assertPlayed(play(openLionWithExpansionFile(), R.id.action_video), "video", "video/mp4", VIDEO);
    }

    @Test
    public void withoutAClipTheMediaActionsSaySo() throws Exception {
        HomeActivity home = launch().get();
        SpeciesDetail detail = openSpecies(home, "Leeu").get();

        // no expansion file
        assertNull(play(detail, R.id.action_audio));
        // With no file, the audio action only shows its toast and starts nothing.
        assertEquals("Jammer! Geen klankgreep beskikbaar nie.", ShadowToast.getTextOfLatestToast());
        assertNull(play(detail, R.id.action_video));
        assertEquals("Jammer! Geen video beskikbaar nie.", ShadowToast.getTextOfLatestToast());

        // a species with no clips in a good expansion file
        writeExpansionFile();
        detail = openSpecies(home, "Egiptiese Spleetneusvlermuis").get();
        assertNull(play(detail, R.id.action_audio));
        assertEquals("Jammer! Geen klankgreep beskikbaar nie.", ShadowToast.getTextOfLatestToast());
        assertNull(play(detail, R.id.action_video));
        assertEquals("Jammer! Geen video beskikbaar nie.", ShadowToast.getTextOfLatestToast());
    }
}
