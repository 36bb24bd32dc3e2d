/*
 * Copies the bundled name database into the app's files directory on first start. It then builds a
 * three-page pager of boy, girl and favourites fragments, titled from a string array, with an
 * origin spinner above it. The chosen origin is kept in shared preferences under "origin". Picking
 * a different origin stores it and asks each attached boy or girl fragment to reload, leaving the
 * favourites as they are.
 */
package com.misaza.a100000babynames;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.misaza.a100000babynames.fragments.BoyViewFragment;
import com.misaza.a100000babynames.fragments.FavoritesFragment;
import com.misaza.a100000babynames.fragments.GirlViewFragment;
import com.misaza.a100000babynames.utils.GeneralUtility;
import com.misaza.a100000babynames.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The launcher: copies the bundled name database on first start, then shows the Boy, Girl and
 * Favorites tabs under a chooser of the origin whose names the lists show.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copyDatabase();
        setContentView(R.layout.activity_main);

        String[] titles = getResources().getStringArray(R.array.tabs);
        ViewPager pager = findViewById(R.id.pager);
        // With this behaviour only the visible page is resumed, but the neighbouring page is still
        // created and kept attached, so the origin change below can reach both lists.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the boy list and 1 the girl list; any other position, here 2,
                // gives favourites, and each fragment gets its position.
                if (position == 0) {
                    return BoyViewFragment.newInstance(position);
                }
                return position == 1 ? GirlViewFragment.newInstance(position) : FavoritesFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The count comes from the tabs array, so that array and the mapping in getItem
                // must stay in step.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        SharedPreferences preferences = getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE);
        Spinner chooser = findViewById(R.id.origin_chooser);
        ArrayAdapter<String> origins = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                GeneralUtility.countryNames);
        origins.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chooser.setAdapter(origins);
        // Restores the stored origin before the listener is attached.
        chooser.setSelection(Arrays.asList(GeneralUtility.countryNames).indexOf(preferences.getString("origin", "")));
        chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String origin = GeneralUtility.countryNames[position];
                // The spinner also reports its restored selection once laid out; an origin equal
                // to the stored one returns here, so nothing is stored or reloaded.
                if (origin.equals(preferences.getString("origin", ""))) {
                    return;
                }
                // apply updates the in-memory preferences at once and writes to disk later, so a
                // read right after this already sees the new origin.
                preferences.edit().putString("origin", origin).apply();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof BoyViewFragment) {
                        ((BoyViewFragment) fragment).loadAdapter();
                    } else if (fragment instanceof GirlViewFragment) {
                        ((GirlViewFragment) fragment).loadAdapter();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** DatabaseHelper opens Utils.DB_NAME in getFilesDir(): put the bundled copy there once. */
    private void copyDatabase() {
        File database = new File(getFilesDir(), Utils.DB_NAME);
        // An existing file is kept, so the copy runs only once and changes written to the file
        // survive restarts.
        if (database.exists()) {
            return;
        }
        // try-with-resources closes both streams, also when the copy fails; the loop stops when
        // read returns -1 at the end of the asset.
        try (InputStream in = getAssets().open(Utils.DB_NAME); OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy ends start-up with an unchecked exception instead of going on without
            // a database.
            throw new IllegalStateException("cannot copy " + Utils.DB_NAME, e);
        }
    }
}
