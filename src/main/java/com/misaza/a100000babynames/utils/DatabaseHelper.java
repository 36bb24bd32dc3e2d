/*
 * Wraps a SQLite file in the app's files directory and serves both the name tables and the app's
 * own Favorites and SearchHistory tables. getInstance hands out one shared helper built on the
 * application context, which the fragments use for paged name lists, searches and favourites. Name
 * queries build the table name from the origin plus the gender and join that table to a Meaning
 * table for the text. onCreate creates only Favorites and SearchHistory, so the name and Meaning
 * tables must already be present in the file. Many methods open the database, run one statement
 * and close it again before returning.
 */
package com.misaza.a100000babynames.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misaza.a100000babynames.adapters.SearchModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper
{
    // Database Version and Name
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "databaseName";
    private static final String DATABASE_TABLE = "tableName";
    /**
     * Cached handle returned by getMyWritableDatabase and cleared by close; the query methods
     * below call getWritableDatabase directly instead of using it.
     */
    private static SQLiteDatabase myWritableDb = null;
    private Context mCxt;

    private static DatabaseHelper mInstance=null;

    public DatabaseHelper(Context ctx) {
        // Passing an absolute path as the name puts the database file under the files directory
        // instead of the default databases directory.
        super(ctx, ctx.getFilesDir().getAbsolutePath() + File.separator + Utils.DB_NAME, null, DATABASE_VERSION);
        this.mCxt = ctx;
    }

    /**
     * Builds the helper on the first call only; later calls ignore ctx and return the same object.
     */
    public static DatabaseHelper getInstance(Context ctx) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (mInstance == null) {
            mInstance = new DatabaseHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Creates only the two app tables. A failure is printed and swallowed, so the open
            // goes on without them.
            db.execSQL(DatabaseConstant.CREATE_FAVORITES_TABLE);
            db.execSQL(DatabaseConstant.CREATE_SEARCHHISTORY_TABLE);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public SQLiteDatabase getMyWritableDatabase() {
        // Reopens when there is no cached handle yet or the cached handle has been closed.
        if ((myWritableDb == null) || (!myWritableDb.isOpen())) {
            myWritableDb = this.getWritableDatabase();
        }

        return myWritableDb;
    }

    @Override
    public void close() {
        super.close();
        if (myWritableDb != null) {
            myWritableDb.close();
            myWritableDb = null;
        }
    }

    public Cursor fetchmodernNames(String gender, String origin) {
        // Builds the table name as gender followed by origin, the opposite order to getTableName
        // and getBabyNames.
        String query = "select *from " + gender + origin;
        return this.getMyWritableDatabase().rawQuery(query, null);
    }

    public String getTableName(String gender,String origin)
    {
        // Origin comes first and the gender is lower-cased: for example, "A" and "Boy" give
        // "Aboy".
        return origin+gender.toLowerCase();
    }

    public synchronized List<BabyName> getBabyNames(String gender, String origin, int limit)
    {
        // Lower-cases the gender and removes all whitespace: for example, origin "New World" with
        // gender "Girl" becomes "NewWorldgirl".
        String tableName=(origin+gender.toLowerCase()).replaceAll("\\s+","");
        List<BabyName> babyNameList= new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        try{
            // Joins the name table's meaning id to Meaning.id and sorts by name. LIMIT
            // limit,100000 skips the first limit rows and returns up to 100000 after them, so
            // limit 0 starts at the first name. Names with no matching Meaning row are dropped by
            // the inner join.
            String query = "SELECT "+tableName+".name, Meaning.meaning FROM "+tableName+" INNER JOIN Meaning ON "+tableName+".meaning=Meaning.id" +
                    "\tORDER BY "+tableName+".name LIMIT "+limit+",100000";
            cursor = db.rawQuery(query,null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    BabyName babyName= new BabyName();
                    babyName.setName(cursor.getString(cursor.getColumnIndex("name")));
                    babyName.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                    // Gender and origin are stored with display prefixes, for example "Gender :
                    // Boy", and insertFavorites later saves these prefixed strings as they are.
                    babyName.setGender("Gender : "+gender);
                    babyName.setOrigin("Origin : "+origin);

                    babyNameList.add(babyName);
                } while (cursor.moveToNext());
            }
        }
        finally {
            if (cursor != null)
                cursor.close();
            // Closes the connection opened above, so the next call opens a new one.
            db.close();
        }
        return babyNameList;
    }

    public synchronized List<BabyName> searchBabyNames(String searchedName, String gender, String origin, int limit)
    {
        // The gender is not lower-cased here, but SQLite compares table names without regard to
        // case.
        String tableName=(origin+gender).replaceAll("\\s+","");
        List<BabyName> babyNameList= new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        try{
            // The search text is bound as a parameter with % appended, so LIKE matches names that
            // start with it, ignoring ASCII case. LIMIT offset,500 caps each page at 500 rows.
            String query = "SELECT "+tableName+".name, Meaning.meaning FROM "+tableName+" INNER JOIN Meaning ON "+tableName+".meaning=Meaning.id where name like ?"
                    +" ORDER BY "+tableName+".name LIMIT "+limit+",500";
            cursor = db.rawQuery(query,new String[]{searchedName + "%"});
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    BabyName babyName= new BabyName();
                    babyName.setName(cursor.getString(cursor.getColumnIndex("name")));
                    babyName.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")));
                    babyName.setGender("Gender : "+gender);
                    babyName.setOrigin("Origin : "+origin);
                    babyNameList.add(babyName);
                } while (cursor.moveToNext());
            }
        }
        finally {
            if (cursor != null)
                cursor.close();
            db.close();
        }

        return babyNameList;
    }

    public synchronized void insertSearchHistory(SearchModel searchModel) {
        ContentValues cVal = new ContentValues();
        try {
            // Inserts only when the text is not stored yet, so each search term appears once in
            // the history; any exception is printed and the method returns normally.
            if (!CheckIsDataAlreadyInDBorNot(DatabaseConstant.SEARCHHISTORY_TABLE, DatabaseConstant.Search_Item_Name, searchModel.getText())) {
                cVal.put(DatabaseConstant.Search_Item_Name, searchModel.getText());
                SQLiteDatabase db = this.getWritableDatabase();
                db.insert(DatabaseConstant.SEARCHHISTORY_TABLE, null, cVal);
                db.close(); // Closing database connection
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one row of TableName has dbfield equal to fieldValue. The table
     * and column are placed into the SQL text, while the value is bound as a parameter.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName,
                                               String dbfield, String fieldValue) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        String Query = "Select * from " + TableName + " where " + dbfield + " = ?";
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(fieldValue)});
        if(cursor.getCount() <= 0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public synchronized ArrayList<SearchModel> getHistorySearch() {
        ArrayList<SearchModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        try {
            // There is no ORDER BY, so rows come back in whatever order SQLite scans the table.
            cursor = db.rawQuery("SELECT * FROM " + DatabaseConstant.SEARCHHISTORY_TABLE, null);
            if (cursor.moveToFirst()) {
                do {
                    list.add(new SearchModel(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Search_Item_Name))));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }

    public synchronized boolean insertFavorites(BabyName babyName) {
        ContentValues contentValues = new ContentValues();
        boolean status = false;
        try {
            contentValues.put(DatabaseConstant.Name, babyName.getName());
            contentValues.put(DatabaseConstant.Meaning, babyName.getMeaning());
            contentValues.put(DatabaseConstant.Gender, babyName.getGender());
            contentValues.put(DatabaseConstant.Origin, babyName.getOrigin());

            // Duplicates are checked by name alone, so the same name with another gender or origin
            // is not added again. status is set to true before the insert, so it reports that the
            // name was absent, not that db.insert succeeded; a duplicate leaves it false.
            boolean exists = dbHasData(DatabaseConstant.FAVORITES_TABLE, DatabaseConstant.Name, babyName.getName());
            if(!exists)
            {
                status = true;
                SQLiteDatabase db = this.getWritableDatabase();
                db.insert(DatabaseConstant.FAVORITES_TABLE, null, contentValues);
                db.close(); // Closing database connection
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public synchronized List<BabyName> getFavoritesList() {
        List<BabyName> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = null;
        try {
            // Gender and origin are read back exactly as stored, including the prefixes added by
            // getBabyNames.
            cursor = db.rawQuery("SELECT * FROM " + DatabaseConstant.FAVORITES_TABLE, null);
            if (cursor.moveToFirst()) {
                do {
                    BabyName babyName = new BabyName();
                    babyName.setName(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Name)));
                    babyName.setMeaning(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Meaning)));
                    babyName.setGender(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Gender)));
                    babyName.setOrigin(cursor.getString(cursor.getColumnIndex(DatabaseConstant.Origin)));
                    list.add(babyName);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }

    public void deleteFavoritesRow(String name)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every favourite with exactly this name, the same key that insertFavorites uses
        // to detect duplicates.
        database.execSQL("DELETE FROM "+ DatabaseConstant.FAVORITES_TABLE + " WHERE "+ DatabaseConstant.Name+"=?", new Object[]{name});
        database.close();
    }

    public boolean dbHasData(String TableName, String Column, String needle)
    {
        String query = "Select * from " + TableName + " where " + Column + " = ?";
        Cursor cursor = this.getReadableDatabase().rawQuery(query, new String []{needle});
        // moveToFirst is true only when the query returned at least one row.
        boolean hasData = cursor.moveToFirst();
        cursor.close();
        return hasData;
    }

    public void clearTableData(String tableName) {

        SQLiteDatabase database = this.getWritableDatabase();
        // A null where clause deletes every row but keeps the table itself.
        database.delete(tableName, null, null);
        database.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
