/*
 * Builds a small reference database through the helper itself, then checks its queries. These
 * cover names by gender and origin, the same with a name prefix, a meaning search on an
 * origin-gender table, and a row count.
 */
package com.misaza.a100000babynames.utils;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** RefDataBaseHelper's queries on a reference database that the helper itself manages. */
@RunWith(RobolectricTestRunner.class)
public class RefDataBaseHelperTest {

    @Test
    public void queriesReadTheDatabaseAtTheHelpersPath() {
        RefDataBaseHelper helper = new RefDataBaseHelper(RuntimeEnvironment.getApplication());
        // getWritableDatabase creates the file at the helper's path, so the tables made here are
        // the ones openDataBase reads.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE uniquenames(name TEXT, meaning TEXT, gender TEXT, origin TEXT)");
        db.execSQL("INSERT INTO uniquenames VALUES ('Mason', 'Stone worker', 'Boy', 'American'),"
                + " ('Madison', 'Son of the mighty warrior', 'Girl', 'American'),"
                + " ('Maya', 'Illusion', 'Girl', 'Indian'), ('Mabel', 'Lovable', 'Girl', 'American')");
        db.execSQL("CREATE TABLE Meaning(id INTEGER PRIMARY KEY, meaning TEXT)");
        db.execSQL("INSERT INTO Meaning VALUES (1, 'Stone worker'), (2, 'Cart driver')");
        db.execSQL("CREATE TABLE americanboy(name TEXT, meaning INTEGER)");
        db.execSQL("INSERT INTO americanboy VALUES ('Mason', 1), ('Carter', 2)");
        helper.openDataBase();

        // Of the four rows, only Madison and Mabel are American girls.
        assertEquals("[Madison, Mabel]", names(helper.fetchValues("Girl", "American")));
        assertEquals("[Madison, Mabel]", names(helper.fetchNameMeaningID("Ma", "Girl", "American")));
        // americanboy keeps meaning ids; driver matches only Meaning row 2, so only Carter comes
        // back.
        assertEquals("[Carter]", names(helper.meaningidSearch("americanboy", "driver")));
        // 4 is the row count of uniquenames.
        assertEquals(4, helper.countDatabaseContents());
        helper.close();
    }

    /**
     * Collects each row's name column and closes the cursor, giving List text such as [Madison,
     * Mabel].
     */
    private static String names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return names.toString();
    }
}
