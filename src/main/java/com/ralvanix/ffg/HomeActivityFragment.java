/*
 * Shows the animals of one section as a grid, where each cell holds the name, the scientific name
 * from AddDetailsHere, a "seen" checkbox and a thumbnail. Species in
 * AddDetailsHere.PURCHASABLE_SPECIES are dimmed, and tapping one starts an in-app purchase through
 * the IabHelper shared from SplashActivity. Tapping any other species opens SpeciesDetail. When a
 * purchase succeeds, or Google Play reports the item as already owned, updatePurchase empties the
 * locked list, rebuilds the data and calls update(), which reloads the section's list and redraws
 * the grid. The section number must come from the arguments set by newInstance.
 */
package com.ralvanix.ffg;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvanix.ffg.add_details_here.AddDetailsHere;
import com.ralvanix.ffg.util.IabHelper;
import com.ralvanix.ffg.util.IabResult;
import com.ralvanix.ffg.util.Purchase;
import com.ralvanix.quicscroll.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

public class HomeActivityFragment extends Fragment implements Updateable{

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    List<Character> characterList = new ArrayList<Character>();
    protected String tag = "MainActivity";
    /**
     * Static, so it is shared by every instance; it holds the grid position last tapped before a
     * purchase flow started.
     */
    public static int ItemPosition;
    /**
     * Distinct first letters of the section's names, built in onCreateView and read by the
     * ImageAdapter constructor as the AlphabetIndexer alphabet.
     */
    private String sectionString;
    private GridView gridView;
    private ImageAdapter adapter;
    /**
     * getView looks thumbnails up here by animal name.
     */
    public HashMap<String,Bitmap> thumbHashMap = new HashMap<String,Bitmap>();
    public List<Bitmap> imageThumbnails = new ArrayList<Bitmap>();
    protected String TAG = "PURCHASE";
    /**
     * Copied once, when the fragment is constructed, from SplashActivity's static helper.
     */
    private IabHelper mHelper = SplashActivity.mHelper;
    public int REQEST_CODE = 10001;
    private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    private HashMap<String,Boolean> isSeenHashMap;

    /**
     * Use this factory rather than the bare constructor, because onCreateView and update() read
     * the section number from the arguments bundle.
     */
    public static HomeActivityFragment newInstance(int sectionNumber) {
        HomeActivityFragment fragment = new HomeActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.section_label);
        textView.setText(Integer.toString(getArguments().getInt(ARG_SECTION_NUMBER)));

        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        List<String> animalList = AddDetailsHere.getAnimalList(getArguments().getInt(ARG_SECTION_NUMBER));
        // This must run before the adapter is built, since the ImageAdapter constructor reads
        // sectionString.
        sectionString = createCharacterList(animalList);
        adapter = new ImageAdapter(getActivity(),animalList,getArguments().getInt(ARG_SECTION_NUMBER));

        gridView.setAdapter(adapter);
        gridView.setFastScrollEnabled(true);
        return rootView;
    }

    /**
     * Appends a letter each time the first character changes from the previous name, so
     * ["Aardvark","Antelope","Buffalo"] gives "AB" and an empty list gives "". An unsorted list
     * such as ["Bat","Ape","Bear"] gives "BAB". An empty name throws in charAt.
     */
    private String createCharacterList(List<String> animalList) {
        char previus = '#';
        String list = "";
        for(int i=0 ;i<animalList.size();i++){
            String string =animalList.get(i);
            if(string.charAt(0) != previus){
                previus = string.charAt(0);
                list = list+previus;
            }
        }
        Log.e("----------", ""+list);
        return list;
    }

    class ImageAdapter extends BaseAdapter {
        private Context mContext;
        List<String> animalList;
        AlphabetIndexer indexer;
        protected int listType;

        ImageAdapter(Context c,List<String> animalList ,int listType) {
            mContext = c;
            this.animalList = animalList;
            // animalList must be assigned before this line, because loadData reads it. Column 1 is
            // the "text" column holding the names.
            indexer = new AlphabetIndexer(loadData(), 1, sectionString);
            this.listType = listType;
        }

        public int getCount() {
            return animalList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView when the grid passes one and otherwise inflates grid_item. Every
         * bound value (checked state, alpha, clickability, listeners) is reset on each call, so a
         * recycled cell shows no state left over from another animal.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String name = animalList.get(position);

            View grid = convertView;

            if(grid == null){
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                grid = inflater.inflate(R.layout.grid_item, parent, false);
            }else{
                grid = convertView;
            }

            ImageView imageView = (ImageView) grid.findViewById(R.id.thumbnail);
            Log.e(TAG,imageView.getWidth()+"x"+imageView.getHeight());
            TextView animalName = (TextView) grid.findViewById(R.id.name_animal);
            TextView category = (TextView) grid.findViewById(R.id.category);
            CheckBox isSeen = (CheckBox) grid.findViewById(R.id.is_seen);


            // The checked state comes from AddDetailsHere.SEEN_ITEM_LIST rather than from the
            // view, because recycled cells keep their old state.
            if(AddDetailsHere.SEEN_ITEM_LIST.contains(name)){
                isSeen.setChecked(true);
            }else isSeen.setChecked(false);

            isSeen.setTag(name);
            isSeen.setOnClickListener(new View.OnClickListener()
            {
                // Saves or removes the name in the seen preferences and commits. It then rebuilds
                // AddDetailsHere and calls update() on every fragment the activity's manager
                // holds, so other sections redraw too.
                public void onClick(View v){
                    if(((CheckBox)v).isChecked()){
                        AddDetailsHere.editSeenPreference.putBoolean(name, true);
                    }else{
                        AddDetailsHere.editSeenPreference.remove(name);
                    }
                    AddDetailsHere.editSeenPreference.commit();
                    AddDetailsHere.addDetails();
                    List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
                    for(int i =0;i<fragmentList.size();i++){
                        ((Updateable)fragmentList.get(i)).update();
                    }
                }
            });


            animalName.setText(name);
            String scientificName = AddDetailsHere.getScientificName(name);
            category.setText(scientificName);
            grid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locked species start the purchase flow with SKU_PURCHASED, and only unlocked
                    // ones open the detail screen.
                    if (AddDetailsHere.PURCHASABLE_SPECIES.contains(name)) {
                        ItemPosition = position;
                        Log.e(TAG, SplashActivity.SKU_PURCHASED);
                        mHelper.launchPurchaseFlow(getActivity(), SplashActivity.SKU_PURCHASED,
                                REQEST_CODE, mPurchaseFinishedListener, "test.deep.ffg");
                    } else {
                        Intent intent = new Intent(mContext, SpeciesDetail.class);
                        intent.putExtra("species", name);
                        intent.putExtra("listType", listType);
                        startActivity(intent);
                    }

                }
            });
            // Locked cells are drawn at 30% opacity, and their checkbox cannot be toggled.
            if(AddDetailsHere.PURCHASABLE_SPECIES.contains(name)){

                ViewHelper.setAlpha(grid, 0.3f);
                isSeen.setClickable(false);
            }
            else {
                ViewHelper.setAlpha(grid, 1f);
                isSeen.setClickable(true);
            }
            Log.e("NNNNNname", ""+name);
            if(thumbHashMap.get(name)!=null){
                imageView.setImageBitmap(thumbHashMap.get(name));
            }
            imageView.setImageResource(AddDetailsHere.getAnimalThumb(name));

            return grid;
        }

        /**
         * Builds a cursor with one row per name, where _id is the list index and text is the name.
         * The temp array is refilled for each row.
         */
        public Cursor loadData() {
            String[] cols = { "_id", "text" };
            Object[] temp = { 0, "default" };
            MatrixCursor cursor = new MatrixCursor(cols);
            for (int i = 0; i < animalList.size(); i++) {
                temp[0] = i;
                temp[1] = animalList.get(i);
                cursor.addRow(temp);
            }
            return cursor;
        }
    }

    /**
     * A failed result returns early. Response 7 is treated as ownership, so it still unlocks. A
     * success unlocks only when the SKU matches SplashActivity.SKU_PURCHASED.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {

            Log.d(TAG, "Purchase finished: " + result.getResponse()+":------"+result.getMessage());
            if (result.isFailure()) {
                // response 7: item already owned
                if(result.getResponse() == 7)
                    updatePurchase();
                return;
            }
            if (verifyDeveloperPayload(info)) {

                Log.d(TAG, "Purchase successful.");
                if (info.getSku().equals(SplashActivity.SKU_PURCHASED)) {
                    updatePurchase();
                }
            }
            else {
                Log.e(tag, "Error purchasing. Authenticity verification failed.");
            }
        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    // Returns early when mHelper is null. The toast is shown only when the consume
                    // result succeeded.
                    if (mHelper == null) return;
                    if (result.isSuccess())  {
                        Toast.makeText(getActivity(), "Thank you for your donation!!", Toast.LENGTH_LONG).show();
                    }
                }
            };

    boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();

        return true;
    }

    /**
     * Writes and commits the purchase preference, replaces PURCHASABLE_SPECIES with an empty list
     * and rebuilds AddDetailsHere. It then calls update(), so the cells redraw at full opacity
     * with clickable checkboxes.
     */
    protected void updatePurchase(){
        AddDetailsHere.editPurchasePreference.putBoolean(SplashActivity.SKU_PURCHASED,false);
        AddDetailsHere.editPurchasePreference.commit();
        AddDetailsHere.PURCHASABLE_SPECIES = new ArrayList<String>();
        AddDetailsHere.addDetails();
        update();
        Log.e("HOME", "updated ui");
    }

    @Override
    public void update() {
        // Re-reads the list for this fragment's section from the rebuilt AddDetailsHere data.
        // notifyDataSetChanged then makes the grid call getView again with the new names.
        adapter.animalList = AddDetailsHere.getAnimalList(getArguments().getInt(ARG_SECTION_NUMBER));
        adapter.notifyDataSetChanged();
        Log.e(tag, "onResume-frogment");

    }
    class ResizeImages extends  AsyncTask<Context,Integer,Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            return null;
        }

    }

}
