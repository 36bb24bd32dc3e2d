/*
 * Shows the girl names for the origin stored in shared preferences in an alphabet-indexed list,
 * loading them from the database on a background task. onCreateView configures the index bar,
 * resets the shared list and row offset, and launches GetBabyNames; loadAdapter re-reads the
 * origin and launches a fresh fetch. The static task queries the "Girl" tables on a worker thread
 * using the static origin, offset and helper, and then swaps in a new adapter on the main thread.
 * Every field the task touches is static, so all instances of this fragment share one list,
 * adapter and view reference.
 */
package com.misaza.a100000babynames.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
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
import com.misaza.a100000babynames.utils.Utils;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GirlViewFragment extends Fragment {

    /**
     * Bundle key that holds the position between newInstance and onCreateView.
     */
    private static final String ARG_POSITION = "position";

    private int position;
    /**
     * Static so that the static task can reach it; each call to onCreateView points it at the
     * newly inflated view.
     */
    private static AlphabetIndexFastScrollRecyclerView mRecyclerView;

    /**
     * Replaced whenever a fetch returns rows; refreshData dereferences it, so it has to exist
     * before refreshData is called.
     */
    public static DataAdapter endlessBabyNamesAdapter;//adapter variable
    public static boolean progressRunning;
    private static List<BabyName> babyNameList = new ArrayList<>();
    private SharedPreferences sharedpreferences;
    /**
     * Origin text taken from the "origin" preference and prefixed to the gender to build the
     * queried table name.
     */
    private static String origin = "";
    private static boolean loading = true;

    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Starting row for the next query, passed as the LIMIT offset; it is set back to 0 on view
     * creation and in refreshData.
     */
    private static int limit;

    private GetBabyNames getBabyNames;//object for type Task
    /**
     * Singleton helper, stored in onCreateView so the static task can query through it.
     */
    private static DatabaseHelper mDatabaseHelper;

    public GirlViewFragment() {
        // Required empty public constructor
    }

    // newInstance constructor for creating fragment with arguments
    public static GirlViewFragment newInstance(int position) {
        GirlViewFragment f = new GirlViewFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Depends on the arguments that newInstance sets; without them getArguments returns null
        // here.
        position = getArguments().getInt(ARG_POSITION);
        View myFragmentView = inflater.inflate(R.layout.page, container, false);
        sharedpreferences = getActivity().getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE);
        origin = sharedpreferences.getString("origin","");
        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
        mRecyclerView = myFragmentView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setIndexTextSize(16);
        mRecyclerView.setIndexbarWidth(50);
        // The colour resources are fetched as strings because the index-bar setters accept colour
        // strings.
        mRecyclerView.setIndexBarTextColor(getResources().getString(R.color.white));
        mRecyclerView.setIndexBarColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexbarHighLateTextColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
        mRecyclerView.setIndexBarTransparentValue(1.0f);
        // A fresh list and a zero offset make each newly created view load from the first name
        // rather than reuse leftover static state.
        babyNameList = new ArrayList<>();
        limit = 0;
        getBabyNames = new GetBabyNames();
        // Runs asynchronously; until onPostExecute runs, the list view has no adapter.
        getBabyNames.execute();
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0));
        return myFragmentView;
    }

    /**
     * Restarts the fetch for the current origin preference. cancel(true) stops the old task's
     * onPostExecute from running, so its result cannot overwrite the new one. It assumes
     * onCreateView has already set sharedpreferences and getBabyNames.
     */
    public void loadAdapter(){
        origin = sharedpreferences.getString("origin","");
        getBabyNames.cancel(true);
        progressRunning = false;
        getBabyNames = new GetBabyNames();
        getBabyNames.execute();
    }

    /**
     * Clears the shared list, resets the offset and notifies the adapter; it throws if no fetch
     * has created endlessBabyNamesAdapter yet.
     */
    public static void refreshData(){
        babyNameList.clear();
        limit = 0;
        endlessBabyNamesAdapter.notifyDataSetChanged();
    }

    /**
     * Static task that reads its inputs from the fragment's static fields instead of execute
     * arguments, and keeps no reference to a fragment instance.
     */
    public static class GetBabyNames extends AsyncTask<List<BabyName>,Object,List<BabyName>> {
        String parameters="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<BabyName> doInBackground(List<BabyName>... myObjects)
        {
            List<BabyName> babyNames;
            try//call database for girl results
            {
                // Runs on a worker thread. Because the helper method is synchronized on the
                // singleton, this query waits for any other synchronized helper call, such as the
                // boy fragment's fetch.
                babyNames = mDatabaseHelper.getBabyNames("Girl", origin, limit);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // An exception turns into a null result, which onPostExecute ignores.
                babyNames = null;
            }
            return babyNames;
        }

        @Override
        protected void onPostExecute(List<BabyName> babyNameListGirl) {
            // Only a non-empty result replaces the list and adapter; null or empty keeps what is
            // already shown.
            if (babyNameListGirl != null) {
                if(babyNameListGirl.size() > 0) {
                    babyNameList = babyNameListGirl;
                    // The mode argument 2 is specific to this fragment; the boy and favourites
                    // fragments pass 1 and 3.
                    endlessBabyNamesAdapter = new DataAdapter(babyNameListGirl, 2);
                    mRecyclerView.setAdapter(endlessBabyNamesAdapter);
                    endlessBabyNamesAdapter.notifyDataSetChanged();
                }
            }
            loading = true;
        }
    }

}
