/*
 * Robolectric tests of DatabaseHelper against the database that MainActivity copies into place.
 * They cover prefix search by gender and origin, the search history, and a few table lookups. Each
 * test gets its helper through start, so the singleton is reset first.
 */
package com.misaza.a100000babynames.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.misaza.a100000babynames.MainActivity;
import com.misaza.a100000babynames.Screens;
import com.misaza.a100000babynames.adapters.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DatabaseHelper's calls on the bundled database, as MainActivity puts it in place. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Launching clears the helper singleton and lets MainActivity put the database file in place
     * before the helper is taken.
     */
    private DatabaseHelper start() throws Exception {
        MainActivity activity = Screens.launch();
        return DatabaseHelper.getInstance(activity);
    }

    @Test
    public void searchFindsNamesByPrefixInTheOriginAndGenderTable() throws Exception {
        DatabaseHelper helper = start();
        List<String> boys = new ArrayList<>();
        // Prefix "a" finds Aaron and Adam, so the match ignores case here.
        for (BabyName name : helper.searchBabyNames("a", "Boy", "", 0)) {
            boys.add(name.getName() + " | " + name.getMeaning());
        }
        assertEquals(Arrays.asList("Aaron | Rainbow", "Adam | Man of the earth"), boys);
        // With an origin, the result carries the "Gender : " and "Origin : " prefixes on those
        // fields.
        List<BabyName> girls = helper.searchBabyNames("Ch", "Girl", "Native American", 0);
        assertEquals(1, girls.size());
        assertEquals("Chenoa", girls.get(0).getName());
        assertEquals("Gender : Girl", girls.get(0).getGender());
        assertEquals("Origin : Native American", girls.get(0).getOrigin());
    }

    @Test
    public void searchHistoryStoresATextOnceAndClearingEmptiesIt() throws Exception {
        DatabaseHelper helper = start();
        for (String text : new String[]{"Ad", "Ol", "Ad"}) {
            helper.insertSearchHistory(new SearchModel(text));
        }
        List<String> history = new ArrayList<>();
        for (SearchModel model : helper.getHistorySearch()) {
            history.add(model.getText());
        }
        // Ad, inserted twice, is kept once, in the order first stored.
        assertEquals(Arrays.asList("Ad", "Ol"), history);
        helper.clearTableData(DatabaseConstant.SEARCHHISTORY_TABLE);
        assertTrue(helper.getHistorySearch().isEmpty());
    }

    @Test
    public void otherHelperCallsGiveTheirResults() throws Exception {
        DatabaseHelper helper = start();
        // try-with-resources closes the cursor after its count is read.
        try (Cursor boys = helper.fetchmodernNames("boy", "")) {
            assertEquals(12, boys.getCount());
        }
        // The table name joins the origin and the lower-cased gender.
        assertEquals("Americanboy", helper.getTableName("Boy", "American"));
        // dbHasData and CheckIsDataAlreadyInDBorNot look in different tables: Harper is in
        // americangirl but not in girl, and Emma the other way round.
        assertTrue(helper.dbHasData("americangirl", "name", "Harper"));
        assertFalse(helper.dbHasData("americangirl", "name", "Emma"));
        assertTrue(helper.CheckIsDataAlreadyInDBorNot("girl", "name", "Emma"));
        assertFalse(helper.CheckIsDataAlreadyInDBorNot("girl", "name", "Harper"));
    }
}
