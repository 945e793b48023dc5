/*
 * Shows a swipeable page for each species in the AddDetailsHere list and opens on the species
 * named in the launching intent. The species field tracks the visible page. The options menu and
 * the page listener both read it to dim the audio and video icons when that species has no clip.
 * Tapping an enabled icon starts CacheAudio or CacheVideo. That task copies the clip out of the
 * expansion zip opened in onCreate into the app's external files area, then hands it to another
 * app through an ACTION_VIEW intent. Both tasks share one progress dialog, which they hide when
 * done and onDestroy dismisses. The other menu items open OptionsDetails with a different "option"
 * string.
 */
package com.ralvanix.ffg;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.ralvanix.ffg.add_details_here.AddDetailsHere;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

public class SpeciesDetail extends ActionBarActivity {
	/**
	 * Static so other code can reach the current activity; it holds the last created instance
	 * until that one is destroyed.
	 */
	static Context context;
	
	/**
	 * species holds the name of the species on screen. It comes first from the intent extra, is
	 * replaced on every page change, and is read by the menu and by both cache tasks at the moment
	 * they run.
	 */
	private String tag = "SpeciesDetail", species;
	private SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	public ProgressDialog progressDialog;
	/**
	 * Captured in onCreateOptionsMenu so the page listener can restyle them later; alpha 70 marks
	 * a missing clip and 255 an available one.
	 */
	private MenuItem audio, video;
	/**
	 * Stays null when the archive cannot be opened, in which case both cache tasks fail inside
	 * their try and report false.
	 */
	private ZipResourceFile expansionFile;
	/**
	 * Static so each SpeciesDetailFragment can copy the screen size in pixels into its own fields.
	 */
	public static int deviceWidht, deviceHeight;
	/**
	 * listType is passed to every page fragment, and nothing in this class assigns it, so it keeps
	 * the int default 0. position is the starting page index.
	 */
	private int listType, position;
	ActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_species_detail);
		context = this;
		
		// The path comes from SplashActivity.obbFile. An IOException is only logged, so the
		// activity still opens without media access.
		try {
			expansionFile = new ZipResourceFile(SplashActivity.obbFile
					.getPath());
		} catch (IOException e) {
			Log.e(tag, e.toString());
			e.printStackTrace();
		}
		// A single dialog serves both cache tasks; they only hide it, so it is dismissed once in
		// onDestroy.
		progressDialog = new ProgressDialog(context);
		
		actionBar = getSupportActionBar();
		actionBar.setIcon(R.drawable.sasol_white);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle("Soogdiere");
		
		Bundle bundle = getIntent().getExtras();

		// Without the extra, species stays null and position stays 0. indexOf returns -1 when the
		// name is not in the list.
		if (getIntent().hasExtra("species")) {
			species = bundle.getString("species");
			position = AddDetailsHere.getAnimalDetailList().indexOf(species);
	}

		// The {@link ViewPager} that will host the species pages.
		
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		Log.e("--------SpeciesDetail", "position" + position);
		// Page i of the adapter shows list entry i, so the list index of the species is also its
		// page number.
		mViewPager.setCurrentItem(position);

		// Measured after the adapter is set. The values are read from the static fields by
		// fragment field initializers whenever a fragment is constructed.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		deviceHeight = displaymetrics.heightPixels;
		deviceWidht = displaymetrics.widthPixels;
		Log.e("SpeciesDetailScreen", "" + deviceWidht + "X" + deviceHeight);
		
		// Keeps species in step with the visible page so the icon dimming and the media buttons
		// always refer to the species on screen.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			 
            @Override
            public void onPageSelected(int position) {
            	// The parameter shadows the position field, which keeps its starting value.
            	species = AddDetailsHere.getAnimalDetailList().get(position);
            	Log.e("OnPageScrooled-----", "::" + species);
            	// A value of 0 from getAnimalSound means the species has no sound clip;
            	// getAnimalVideo follows the same rule below.
            	if (AddDetailsHere.getAnimalSound(species) == 0) {
					Log.e("Media sound",
							species + ":"
									+ AddDetailsHere.getAnimalSound(species));
					audio.getIcon().setAlpha(70);
				} else {
					audio.getIcon().setAlpha(255);
				}
				if (AddDetailsHere.getAnimalVideo(species) == 0) {
					video.getIcon().setAlpha(70);
				} else {
					video.getIcon().setAlpha(255);
				}
 
            }
 
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
 
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.species_menu, menu);

		// Stored in fields so onPageSelected can change their icon alpha after the menu exists.
		audio = menu.findItem(R.id.action_audio);
		video = menu.findItem(R.id.action_video);
		
		// The same dimming rule as the page listener, applied to the species the activity opened
		// on.
		if(AddDetailsHere.getAnimalSound(species)==0){
			Log.e("Media sound", species + ":" + AddDetailsHere.getAnimalSound(species));
			audio.getIcon().setAlpha(70);
		}else{
			audio.getIcon().setAlpha(255);
		}
		
		if(AddDetailsHere.getAnimalVideo(species)==0){
			video.getIcon().setAlpha(70);
		}else{
			video.getIcon().setAlpha(255);
		}

		return true;
	}
	
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}
	


	@Override
	protected void onPause() {
		super.onPause();
		// Only a hint to the VM to collect, issued whenever the activity leaves the foreground.
		System.gc();
	};

	@Override
	protected void onDestroy() {
		progressDialog.dismiss();
		// Clears the static reference so a destroyed activity is not kept reachable through
		// SpeciesDetail.context.
		context = null;
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The check repeats the icon rule, because a dimmed item can still be tapped; a missing
		// clip gives a toast instead of a task.
		if (id == R.id.action_audio) {
			if(AddDetailsHere.getAnimalSound(species)!=0){
				Log.e("Media sound", species + ":" + AddDetailsHere.getAnimalSound(species));
				new CacheAudio().execute();
				
			}else{
				Toast.makeText(this, "Jammer! Geen klankgreep beskikbaar nie.", Toast.LENGTH_LONG).show();
			}
			return true;
		} else if (id == R.id.action_video) {
			if(AddDetailsHere.getAnimalVideo(species)!=0){
				Log.e("Media Video", species + ":" + AddDetailsHere.getAnimalVideo(species));
				new CacheVideo().execute();	
			}else{
				Toast.makeText(this, "Jammer! Geen video beskikbaar nie.", Toast.LENGTH_LONG).show();
			}
			
			return true;
		}else if(id==R.id.hoe_om_hierdie_toep_te_gebruik){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Hoe_om_hierdie_toep_te_gebruik");
			startActivity(intent);

			return true;
		}else if(id==R.id.woordelys){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Woordelys");
			startActivity(intent);

			return true;
		}else if(id==R.id.inligting_en_identifisering){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Inligting_en_identifisering");
			startActivity(intent);

			return true;
		}else if(id==R.id.kontak_ons){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Kontak_ons");
			startActivity(intent);

			return true;
		}else if(id==R.id.meer_toepassings){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Meer_toepassings");
			startActivity(intent);

			return true;
		}else if(id==R.id.deel_en_evalueer_hier_die_toep){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Deel_en_evalueer_hier_die_toep");
			startActivity(intent);

			return true;
		}else if(id==R.id.meer_oor_sasol){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Meer_oor_SASOL");
			startActivity(intent);

			return true;
		}else if(id==R.id.erkennings){
			Intent intent = new Intent(this, OptionsDetails.class);
			intent.putExtra("option", "Erkennings");
			startActivity(intent);

			return true;
		}else if(id==android.R.id.home){
			finish();

			return true;
		}

		// Returning false leaves unmatched items to other handlers.
		return false;
	}

	/**
	 * A {@link FragmentStatePagerAdapter} that returns a fragment for each
	 * species page.
	 */
	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(final int position) {
			// getItem is called to instantiate the fragment for the given page.
			Log.e("SectionsPagerAdapter", "getItem");
			// The section number is 1-based and the fragment subtracts one. For example, page 3
			// becomes section 4 and then list index 3 again.
			return SpeciesDetailFragment.newInstance(position + 1, listType);
		}

		@Override
		public int getCount() {
			// There is exactly one page per entry in the species list.
			return AddDetailsHere.getAnimalDetailList().size();
		}
	}
	
	/**
	 * Copies the current species' audio clip from the expansion zip into a real file, so another
	 * app can open it through a file Uri. It is started with execute() and no arguments.
	 */
	public class CacheAudio extends AsyncTask<Context, Integer, Boolean> {
		private File outFileName;

		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Please Wait....");
			// Not cancelable, so the user waits until the copy finishes and onPostExecute hides
			// the dialog.
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Context... params) {
			try {
				if(AddDetailsHere.getAnimalSound(species)!=0){
					// The zip entry name is getSpeciesName of the species, with spaces turned into
					// underscores, followed by "_audio.mp3".
					AssetFileDescriptor fd = expansionFile.getAssetFileDescriptor(AddDetailsHere.getSpeciesName(species.replace(" " , "_")) + "_audio.mp3");
					InputStream myInput = fd.createInputStream();
					try {
						// The name is fixed, so each playback overwrites the clip copied by the
						// previous one.
						outFileName = getOutputFile("temp_audio.mp3");
						// When the file is missing, delete does nothing and createNewFile makes it
						// empty. An existing file is truncated by FileOutputStream when it opens.
						if (!outFileName.exists()) {
							outFileName.delete();
							outFileName.createNewFile();
						}
						OutputStream myOutput = new FileOutputStream(outFileName); 
						try {
							// transfer bytes from the inputfile to the outputfile
							byte[] buffer = new byte[1024];
							int length;
							// read returns -1 at end of stream, which ends the loop. The clip is
							// copied in blocks of up to 1024 bytes.
							while ((length = myInput.read(buffer)) > 0) {
								myOutput.write(buffer, 0, length);
							}
							myOutput.flush();
						} finally {
							// Close the streams, also when the copy fails
							myOutput.close();
						}
					} finally {
						myInput.close();
					}
					
					// true is reached only after the whole entry has been written and both streams
					// closed.
					return true;
				}
				
				

			} catch (Exception e) {
				// Any failure lands here, such as a null expansionFile, a missing entry or an I/O
				// error.
				e.printStackTrace();
			}
			// Also reached when the species has no sound or any step above threw.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// hide keeps the dialog attached to the activity rather than dismissing it, so it can
			// be shown again by the next task; onDestroy dismisses it.
			progressDialog.hide();
			try{
				if(result){
					Intent myIntent = new Intent(Intent.ACTION_VIEW);
					String urlString = outFileName.getAbsolutePath();
					Log.e("urlString", "urlString" + urlString);
					// The MIME type is looked up from the file extension, here "mp3", so the
					// viewer intent is typed as audio.
					String extension = MimeTypeMap.getFileExtensionFromUrl(urlString);
					String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
					myIntent.setDataAndType(Uri.fromFile(outFileName), mimetype);
					// When no installed app handles the type, startActivity throws, and the catch
					// below shows the "no app can play" toast.
					startActivity(myIntent);
					// deleteOnExit acts only when the VM exits, so until then the copy stays on
					// disk.
					outFileName.deleteOnExit();
				}else{
					Toast.makeText(SpeciesDetail.this, "Jammer! Geen klankgreep beskikbaar nie.", Toast.LENGTH_LONG).show();
				}
				
			}catch(Exception e){
				Log.e("Exception",""+e.getMessage());
				Toast.makeText(SpeciesDetail.this, "Jammer! Geen toep kan hierdie klankgreep speel nie.", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}

		public File getOutputFile(String name) {
			// Index 0 is the primary external storage, and "audio" is a subfolder of this app's
			// own files area there.
			File mediaStorageDir = ContextCompat.getExternalFilesDirs(SpeciesDetail.this, "audio")[0];
			// Create the storage directory if it does not exist
		    if (! mediaStorageDir.exists()){
		        // A failed mkdirs is only logged; creating the file then throws and doInBackground
		        // returns false.
		        if (! mediaStorageDir.mkdirs()){
		            Log.e("FFGApp", "failed to create directory");		            
		        }
		    }

		    // Create a media file name
		    File mediaFile = new File(mediaStorageDir.getPath() + File.separator + name);
		    return mediaFile;
		}
	}
	
	/**
	 * Follows the same flow as CacheAudio but uses the video flag, the "_video.mp4" entry, the
	 * "video" folder and video toast texts.
	 */
	public class CacheVideo extends AsyncTask<Context, Integer, Boolean> {
		private File outFileName;

		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Please Wait....");
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Context... params) {
			try {
				if(AddDetailsHere.getAnimalVideo(species)!=0){
					AssetFileDescriptor fd = expansionFile.getAssetFileDescriptor(AddDetailsHere.getSpeciesName(species.replace(" " , "_")) + "_video.mp4");
					InputStream myInput = fd.createInputStream();
					try {
						// A fixed name again, so each playback replaces the previous video copy.
						outFileName = getOutputFile("temp_video.mp4");
						if (!outFileName.exists()) {
							outFileName.delete();
							outFileName.createNewFile();
						}
						OutputStream myOutput = new FileOutputStream(outFileName);
						try {
							// transfer bytes from the inputfile to the outputfile
							byte[] buffer = new byte[1024];
							int length;
							while ((length = myInput.read(buffer)) > 0) {
								myOutput.write(buffer, 0, length);
							}
							myOutput.flush();
						} finally {
							// Close the streams, also when the copy fails
							myOutput.close();
						}
					} finally {
						myInput.close();
					}
					
					// true only after the full copy, as in CacheAudio.
					return true;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Hidden rather than dismissed, so the shared dialog can be shown again by the next
			// task.
			progressDialog.hide();
			try{
				if(result){
					Intent myIntent = new Intent(Intent.ACTION_VIEW);
					String urlString = outFileName.getAbsolutePath();
					Log.e("urlString", "urlString" + urlString);
					String extension = MimeTypeMap.getFileExtensionFromUrl(urlString);
					String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
					myIntent.setDataAndType(Uri.fromFile(outFileName), mimetype);
					startActivity(myIntent);
					// As with audio, the file is only removed when the VM exits.
					outFileName.deleteOnExit();
				}else{
					Toast.makeText(SpeciesDetail.this, "Jammer! Geen video beskikbaar nie.", Toast.LENGTH_LONG).show();
				}
				
			}catch(Exception e){
				Log.e("Exception",""+e.getMessage());
				Toast.makeText(SpeciesDetail.this, "Jammer! Geen toep kan hierdie video speel nie.", Toast.LENGTH_LONG).show();
			}
			
			super.onPostExecute(result);
		}

		public File getOutputFile(String name) {
			// Uses the "video" subfolder of the primary external files area.
			File mediaStorageDir = ContextCompat.getExternalFilesDirs(SpeciesDetail.this, "video")[0];
			// Create the storage directory if it does not exist
		    if (! mediaStorageDir.exists()){
		        if (! mediaStorageDir.mkdirs()){
		            Log.e("FFGApp", "failed to create directory");		            
		        }
		    }
		    // Create a media file name
		    File mediaFile = new File(mediaStorageDir.getPath() + File.separator + name);
		    return mediaFile;
		}
		
	}
}
