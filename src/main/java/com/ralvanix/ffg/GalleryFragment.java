/*
 * Shows one drawable resource, whose id is kept in the fragment's arguments so the page can be
 * rebuilt from them.
 */
package com.ralvanix.ffg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page of an image pager: a single species image.
 */
public class GalleryFragment extends Fragment {
    private static final String ARG_IMAGE_ID = "imageId";

    /**
     * The id goes into the arguments rather than a field, since the framework restores arguments
     * when it recreates the fragment.
     */
    public static GalleryFragment newInstance(int imageId) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_ID, imageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this empty constructor.
     */
    public GalleryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(getArguments().getInt(ARG_IMAGE_ID));
        return imageView;
    }
}
