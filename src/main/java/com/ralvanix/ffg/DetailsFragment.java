package com.ralvanix.ffg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvanix.ffg.add_details_here.AddDetailsHere;

import java.util.Arrays;

import za.co.randomstruik.FirstFieldGuideSoogdiere.R;

/**
 * The "details" tab of a species page; ConservationFragment and FurtherReadingFragment show the
 * other two kinds of text. The species' display name comes under "option" in the arguments.
 */
public class DetailsFragment extends Fragment {

    /** The string-array, in the order of AddDetailsHere.autoCompleterArray, that this tab shows. */
    protected int getTextArray() {
        return R.array.details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        TextView textView = (TextView) inflater.inflate(R.layout.text_page, container, false);
        // The option must be a name in autoCompleterArray. Any other value gives -1, and the array
        // read below throws.
        int index = Arrays.asList(AddDetailsHere.autoCompleterArray).indexOf(getArguments().getString("option"));
        textView.setText(getResources().getStringArray(getTextArray())[index]);
        return textView;
    }
}
