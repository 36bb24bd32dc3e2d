/*
 * Robolectric tests that start MainActivity on the bundled database and check what the user sees:
 * page titles, row content and order, origin switching, the index bar, and adding and removing
 * favourites. Each test starts from Screens.launch, which resets the DatabaseHelper singleton.
 * Rows are read only from laid-out children, so every name asserted must be on screen.
 */
package com.misaza.a100000babynames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.misaza.a100000babynames.fragments.BoyViewFragment;
import com.misaza.a100000babynames.fragments.FavoritesFragment;
import com.misaza.a100000babynames.fragments.GirlViewFragment;
import com.misaza.a100000babynames.utils.BabyName;
import com.misaza.a100000babynames.utils.DatabaseHelper;
import com.misaza.a100000babynames.utils.GeneralUtility;
import com.misaza.a100000babynames.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics and a fixed 360 by 640 dp screen give real view sizes, which the index-bar test
 * turns into touch coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppTest {

    @Test
    public void startShowsThreeTabsAndBoyNamesWithMeaningsAtoZ() throws Exception {
        MainActivity activity = Screens.launch();
        assertTrue(new File(activity.getFilesDir(), Utils.DB_NAME).exists());
        ViewPager pager = activity.findViewById(R.id.pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("Boy", "Girl", "Favorites"), titles);
        List<String> rows = Screens.rows(Screens.list(activity, BoyViewFragment.class));
        assertEquals(Arrays.asList("Aaron | Rainbow", "Adam | Man of the earth", "Benjamin | Son of the right hand"),
                rows.subList(0, 3));
        List<String> sorted = new ArrayList<>(rows);
        // A null comparator sorts by natural String order, so the whole "name | meaning" text of
        // the shown rows must already be ascending.
        sorted.sort(null);
        assertEquals(sorted, rows);
    }

    @Test
    public void choosingAnOriginReloadsBothListsAndOneWithoutTablesKeepsTheList() throws Exception {
        MainActivity activity = Screens.launch();
        // choose goes through the spinner, so the selection listener both stores the origin and
        // reloads the two lists.
        choose(activity, "American");
        assertEquals("American", activity.getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE)
                .getString("origin", null));
        List<String> americanBoys = Screens.rows(Screens.list(activity, BoyViewFragment.class));
        assertEquals("Carter | Cart driver", americanBoys.get(0));
        assertEquals("Aubrey | Ruler of the elves", Screens.rows(Screens.list(activity, GirlViewFragment.class)).get(0));

        choose(activity, "Aboriginal");
        assertEquals(americanBoys, Screens.rows(Screens.list(activity, BoyViewFragment.class)));
    }

    @Test
    public void touchOnTheIndexBarBringsTheLettersFirstNameToTheTop() throws Exception {
        MainActivity activity = Screens.launch();
        RecyclerView boys = Screens.list(activity, BoyViewFragment.class);
        Object[] sections = ((SectionIndexer) boys.getAdapter()).getSections();
        int letter = Arrays.asList(sections).indexOf("C");
        // x lies 5 px inside the right edge, on the bar; y is the middle of the letter's slot, the
        // height being split evenly over the sections: C is index 2 of 11, so y is 2.5/11 of the
        // height.
        float x = boys.getWidth() - 5;
        float y = (letter + 0.5f) * boys.getHeight() / sections.length;
        // DOWN then UP go through dispatchTouchEvent, so the list's own intercept and touch
        // handling decide what happens.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            boys.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        Screens.settle();
        // Position 3 is the first C row, Caleb, now scrolled to the top.
        assertEquals(3, ((LinearLayoutManager) boys.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertTrue(Screens.rows(boys).get(0).startsWith("Caleb |"));
    }

    @Test
    public void sectionsAreTheFirstLettersInListOrder() throws Exception {
        SectionIndexer boys = (SectionIndexer) Screens.list(Screens.launch(), BoyViewFragment.class).getAdapter();
        assertArrayEquals(new Object[]{"A", "B", "C", "D", "E", "H", "J", "L", "N", "O", "S"}, boys.getSections());
        // B starts at position 2 and the last letter, S, at 11; positions 1, 2 and 11 fall in
        // sections 0, 1 and 10.
        assertEquals(2, boys.getPositionForSection(1));
        assertEquals(11, boys.getPositionForSection(10));
        assertEquals(0, boys.getSectionForPosition(1));
        assertEquals(1, boys.getSectionForPosition(2));
        assertEquals(10, boys.getSectionForPosition(11));
    }

    @Test
    public void addingAShownNameStoresItOnceWithGenderAndOrigin() throws Exception {
        MainActivity activity = Screens.launch();
        clickRow(Screens.list(activity, BoyViewFragment.class), "Adam");
        // The first tap stores Adam; the same tap again finds it stored and gives the
        // favorite_exists toast.
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast());
        clickRow(Screens.list(activity, BoyViewFragment.class), "Adam");
        assertEquals(activity.getString(R.string.favorite_exists), ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // Settles so the girl page is laid out before its rows are read.
        Screens.settle();
        clickRow(Screens.list(activity, GirlViewFragment.class), "Ava");
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast());

        List<String> stored = new ArrayList<>();
        for (BabyName name : DatabaseHelper.getInstance(activity).getFavoritesList()) {
            stored.add(name.getName() + " | " + name.getMeaning() + " | " + name.getGender() + " | " + name.getOrigin());
        }
        // Favourites come back in insertion order, with gender and origin carrying their prefixes.
        assertEquals(Arrays.asList("Adam | Man of the earth | Gender : Boy | Origin : ",
                "Ava | Life | Gender : Girl | Origin : "), stored);
    }

    @Test
    public void favoritesTabListsSavedNamesAndRemovesOne() throws Exception {
        MainActivity activity = Screens.launch();
        clickRow(Screens.list(activity, BoyViewFragment.class), "Benjamin");
        clickRow(Screens.list(activity, BoyViewFragment.class), "Caleb");
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        Screens.settle();
        RecyclerView favorites = Screens.list(activity, FavoritesFragment.class);
        assertEquals(Arrays.asList("Benjamin | Son of the right hand | Gender : Boy | Origin : ",
                "Caleb | Faithful, whole-hearted | Gender : Boy | Origin : "), Screens.rows(favorites));

        // In mode 3 the row button deletes Benjamin and reloads the favourites; the settle lets
        // that reload finish before the list is read again.
        clickRow(favorites, "Benjamin");
        Screens.settle();
        assertEquals(Arrays.asList("Caleb | Faithful, whole-hearted | Gender : Boy | Origin : "),
                Screens.rows(Screens.list(activity, FavoritesFragment.class)));
    }

    /**
     * Picks the origin by its index in countryNames; the second settle lets work queued while the
     * first one ran finish too.
     */
    private static void choose(MainActivity activity, String origin) throws Exception {
        Spinner chooser = activity.findViewById(R.id.origin_chooser);
        chooser.setSelection(Arrays.asList(GeneralUtility.countryNames).indexOf(origin));
        Screens.settle();
        Screens.settle();
    }

    /**
     * Only laid-out children are searched, so a name scrolled out of view fails with an
     * AssertionError.
     */
    private static void clickRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.text(row, R.id.name).equals(name)) {
                row.findViewById(R.id.favorite).performClick();
                return;
            }
        }
        throw new AssertionError(name + " is not shown");
    }
}
