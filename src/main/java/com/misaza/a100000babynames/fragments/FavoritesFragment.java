/*
 * Shows the saved favourite names in an alphabet-indexed list and reloads them from the database
 * every time the fragment resumes. onCreateView only stores the activity and the inflated list
 * view in static fields. onResume then calls the static loadData, which sets up the index bar,
 * reads the whole Favorites table synchronously on the calling thread, and installs a new adapter.
 * Because loadData is static and relies on those fields, it works from outside the fragment once a
 * view has been created.
 */
package com.misaza.a100000babynames.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.misaza.a100000babynames.R;
import com.misaza.a100000babynames.adapters.DataAdapter;
import com.misaza.a100000babynames.customviews.SpacesItemDecoration;
import com.misaza.a100000babynames.utils.BabyName;
import com.misaza.a100000babynames.utils.DatabaseHelper;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {

    /**
     * Bundle key that newInstance writes the position under and onCreateView reads it back from.
     */
    private static final String ARG_POSITION = "position";

    private int position;

    public static DataAdapter endlessBabyNamesAdapter;//adapter variable
    private static AlphabetIndexFastScrollRecyclerView mRecyclerView;
    private static LinearLayoutManager mLayoutManager;
    private static List<BabyName> babyNameList = new ArrayList<>();
    /**
     * Kept statically so that the static loadData can get the database helper without an instance.
     */
    private static Activity mActivity;
    private static String origin = "";
    private SharedPreferences sharedpreferences;

    public FavoritesFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the position into the arguments bundle, so the fragment can still be rebuilt through
     * its no-argument constructor.
     */
    public static FavoritesFragment newInstance(int position) {
        FavoritesFragment f = new FavoritesFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs non-null arguments, which holds when the fragment was created through newInstance.
        position = getArguments().getInt(ARG_POSITION);
        mActivity = getActivity();
        View myFragmentView = inflater.inflate(R.layout.page, container, false);

        mRecyclerView = myFragmentView.findViewById(R.id.recycler_view);
        return myFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favourites that were added or removed while this page
        // was not showing.
        loadData(mActivity);
    }

    /**
     * Must run after onCreateView, because it dereferences mRecyclerView. The context argument
     * only supplies the layout manager and the colour strings; the helper comes from mActivity.
     */
    public static void loadData(Context context){

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setIndexTextSize(16);
        mRecyclerView.setIndexbarWidth(50);
        mRecyclerView.setIndexBarTextColor(context.getResources().getString(R.color.white));
        mRecyclerView.setIndexBarColor(context.getResources().getString(R.color.index_background));
        mRecyclerView.setIndexbarHighLateTextColor(context.getResources().getString(R.color.index_background));
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
        mRecyclerView.setIndexBarTransparentValue(1.0f);
        // The database is read on the calling thread, which here is the main thread when onResume
        // calls this.
        babyNameList = DatabaseHelper.getInstance(mActivity).getFavoritesList();
        // This fragment passes 3 as the second adapter argument, where the boy and girl fragments
        // pass 1 and 2.
        endlessBabyNamesAdapter = new DataAdapter(babyNameList, 3);
        mRecyclerView.setAdapter(endlessBabyNamesAdapter);
        endlessBabyNamesAdapter.notifyDataSetChanged();
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0));
    }
}
