/*
 * Gives access to a prebuilt SQLite file through raw SQL queries that each return a Cursor. The
 * constructor resolves the file's folder, and openDataBase must then run to fill myDataBase before
 * any query method; close releases it. The SQLiteOpenHelper callbacks act on the helper's own
 * connection, not on myDataBase, and onCreate creates nothing. Values go in as bound ? arguments,
 * while table names, row limits and offsets are joined into the SQL text. Each Cursor returned
 * belongs to the caller, who must close it.
 */
package com.misaza.a100000babynames.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RefDataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "FreeBroovBabyNames-3.0.db";
	/**
	 * Static, and overwritten by each constructor call with the app's database folder, so this
	 * initial value only holds until a helper is built.
	 */
	private static String DB_PATH =  "/data/data/com.broov.freebabynames/";

	private static final String TABLE_NAME = "uniquenames";
		private static final String NAME = "name";
	private static final String MEANING = "meaning";
	private static final String ORIGIN = "origin";
	private static final String GENDER = "gender";
	private static final String POPULAR_CATEGORY_ORIGIN = "popularCategoryOrigin";
	private static final String POPULAR_CATEGORY_MEANING = "popularCategoryMeaning";
	private static final String POPULAR_CATEGORY_NAME = "popularCategoryName";
	private static final String SIMILAR_NAME = "similarName";
	private static final String STARTING_CHARS_NAME = "startingCharacterName";

	private SQLiteDatabase myDataBase;

	public RefDataBaseHelper(Context context) {
		// Passes version 1, so the framework calls onUpgrade only once this number is raised above
		// the version stored in the file.
		super(context, DB_NAME, null, 1);
		// Asks the platform for the standard database location and keeps only its folder plus a
		// trailing slash, which openDataBase joins with DB_NAME.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	public void openDataBase() throws SQLException {
		try {
			// OPEN_READWRITE without a create flag opens only an existing file, so the prebuilt
			// database must already be at this path.
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			// Any failure, whatever its type, is rethrown as android.database.SQLException naming
			// the full path, with the original exception as its cause.
			throw new SQLException("Cannot open " + DB_PATH + DB_NAME, e);
		}
	}

	@Override
	public synchronized void close() {
		// myDataBase stays null until openDataBase succeeds, so closing an unopened helper skips
		// it and closes only the framework's connection.
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Does nothing, so a database the framework creates through this helper gets no tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.v("DBUTIL",
				"Upgrading database from version " + oldVersion
						+ "" + newVersion
						+ ", which will destroy all old data");

		// Drops only uniquenames and then calls the empty onCreate, so that table is not rebuilt;
		// this acts on the helper's connection passed in as db.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * Returns every uniquenames row sorted by the name column; like every query here it needs
	 * openDataBase to have run first.
	 */
	public Cursor fetchAllData() {
		String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY "
				+ getName() + "";
		return myDataBase.rawQuery(query, null);
	}

	public int countDatabaseContents() {
		// queryNumEntries returns a long; the cast to int assumes the row count fits in int range.
		return (int) DatabaseUtils
				.queryNumEntries(myDataBase, TABLE_NAME);
	}

	/* fetches the names from DB for the given country and gender */
	public Cursor fetchValues(String gender, String country) {
		String query = "select name, meaning, gender, origin from uniquenames where " + GENDER + " = ? and "
				+ ORIGIN + " = ?";
		// String.valueOf turns a null argument into the text "null", so a null gender or country
		// is compared as that text instead of throwing.
		return myDataBase.rawQuery(query, new String[]{String.valueOf(gender), String.valueOf(country)});
	}

	//Fetch Meaning using ID
	public Cursor fetchMeaning(String id)
	{
		
		// Looks up one row of the Meaning table by its id column.
		String query = "select meaning from Meaning where id =?";
		return myDataBase.rawQuery(query, new String[]{String.valueOf(id)});		
	}

	/* fetches the meaning of the record with the given name, gender and country */
	public Cursor fetchnameID(String name, String gender, String country) {
		// Needs an exact name, gender and origin match and returns only the meaning column.
		String query = "select meaning from uniquenames where " + NAME
				+ " =? and gender =? and origin=?";
		return myDataBase.rawQuery(query,
				new String[]{String.valueOf(name), String.valueOf(gender), String.valueOf(country)});
	}

	/* fetches names starting with the given text, with their meanings, for the given gender and country */
	public Cursor fetchNameMeaningID(String name, String gender, String country) {
		String query = "select name,meaning from uniquenames where " + NAME
				+" like ? and gender =? and origin=?";
		// Appending % makes this a prefix match, so "Ana" matches "Anabel"; SQLite LIKE ignores
		// ASCII case by default, and any % or _ inside name also acts as a wildcard.
		return myDataBase.rawQuery(query,
				new String[]{name + "%", String.valueOf(gender), String.valueOf(country)});
	}
	
	/* fetches all records of the given table for the given gender */
	public Cursor fetchmodernNames(String exttable,String gender){
		// Placeholders can stand only for values, so the table name is joined into the SQL text
		// and must name an existing table with a gender column.
		String query = "select *from "+ exttable +" where gender =?";
		return myDataBase.rawQuery(query, new String[]{String.valueOf(gender)});
	}

	public Cursor modernNamesqry(String exttable,String gender,int lnt) {
		
		// LIMIT a, b skips a rows and returns up to b, so lnt is an offset: lnt = 200 returns rows
		// 201 to 300 for that gender.
		String query = "select *from "+ exttable +" where gender =? LIMIT '"+lnt +"', 100";
		return myDataBase.rawQuery(query, new String[]{String.valueOf(gender)});
	}	
		public Cursor fetchUnisexNames(String table,int lnt) {
		// No filter, just one 100-row page of the given table starting after lnt rows.
		String query = "select *from "+table+" LIMIT '"+lnt +"', 100";
		return myDataBase.rawQuery(query, null);
	}
	
	public Cursor fetchyearNames(String gender,String yr, int lnt) {
		// Same paging as modernNamesqry over yearnames, with both gender and year bound.
		String query = "select *from yearnames where gender =? and year=? LIMIT '"+lnt +"', 100";
		return myDataBase.rawQuery(query, new String[]{String.valueOf(gender), String.valueOf(yr)});
	}
	
	public Cursor fetch100(int lnt) {
		// Ordering by name before paging gives a fixed order, so pages at lnt = 0, 100, 200
		// neither overlap nor skip rows.
		String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY "	+ getName() + " LIMIT '"+lnt +"', 100";
		return myDataBase.rawQuery(query, null);
	}
	
	public Cursor getTable(String tableName,int lastid,int totalCount) {
		// The offset is lastid minus totalCount: lastid 350 and totalCount 300 skip 50 rows and
		// return rows 51 to 150; SQLite treats a negative offset as zero.
		String query = "SELECT * FROM " + tableName + " LIMIT '"+((lastid-totalCount)) +"', 100";
		return myDataBase.rawQuery(query, null);
	}
	public Cursor searchNamemeaning(String tableName,String name) {
		// Exact name match in any table that has a name column.
		String query = "SELECT * FROM " + tableName + " where name=?";
		return myDataBase.rawQuery(query, new String[]{String.valueOf(name)});
	}
	
	public Cursor getTables(String tableName,int lnt) {
		  // The table's meaning column holds an id into Meaning, and the join swaps it for the
		  // meaning text; the tab before ORDER BY keeps that keyword from running into Meaning.id.
		  String query = "SELECT " + tableName + ".name, Meaning.meaning FROM " + tableName + " INNER JOIN " +
		  		  			"Meaning ON " + tableName +".meaning=Meaning.id" +
		  					"\tORDER BY " + tableName+".name LIMIT "+lnt + ",100";
		return myDataBase.rawQuery(query, null);
	}
	
	 public Cursor getAllrecords(String tableName,int lnt) {
			  // Same join and ordering as getTables, but one page of up to 25000 rows.
			  String query = "SELECT " + tableName + ".name, Meaning.meaning FROM " + tableName + " INNER JOIN " +
			  		  			"Meaning ON " + tableName +".meaning=Meaning.id" +
			  					"\tORDER BY " + tableName+".name LIMIT "+lnt + ",25000";
			return myDataBase.rawQuery(query, null);
		}
	
	public Cursor checkTableExists(String TableName) {
		  // sqlite_master lists every schema object, so a matching index, view or trigger also
		  // counts; the cursor holds one row whose first column is the count, read after moving to
		  // that row.
		  String query = "SELECT count(*) from sqlite_master WHERE name =?";
		  
		return myDataBase.rawQuery(query, new String[]{String.valueOf(TableName)});
	}
	
	///Search for suppose starting character or name -- used for search function
	public Cursor searchQry(String tablename,String strval,int lnt) {
		  // Here lnt is the row count, not an offset: lnt = 50 returns at most the first 50 prefix
		  // matches.
		  String query = "SELECT * FROM " + tablename + " where name like ? LIMIT '"+lnt +"'";
		  
		  return myDataBase.rawQuery(query, new String[]{strval + "%"});
	}
	
	public Cursor searchQry(String TableName,String strval) {
		  // Same prefix match with no LIMIT, so every matching row comes back.
		  String query = "SELECT * FROM " + TableName + " where name like ?";
		  
		return myDataBase.rawQuery(query, new String[]{strval + "%"});
	}
	
	//Search for suppose starting character or name  LIMIT 0, 200
		public Cursor searchStartingChar(String tableName,String name) {
			  // Fixed first page of up to 200 prefix matches.
			  String query = "SELECT * FROM " + tableName + " where name like ? LIMIT 0 ,200";
			  
			return myDataBase.rawQuery(query, new String[]{name + "%"});
		}
	
	//Select meaning for Searching meanings
	public Cursor meaningSearch(String name) {
		
		  // Wrapping name in % on both sides matches it anywhere inside the meaning text, capped
		  // at 500 rows.
		  String query = "SELECT * FROM " + "Meaning" + " where meaning like ?" +
		  								" LIMIT 0 ,500";
		  // Prints the SQL with its ? placeholder, not the searched text.
		  System.out.println("query :" + query);
		  return myDataBase.rawQuery(query, new String[]{"%" + name + "%"});
	}
	
	public Cursor meaningidSearch(String tableName,String name) {
		
		  // The LIKE test sits in the ON clause of an INNER JOIN, where it filters the same way a
		  // WHERE would; up to 2000 name and meaning pairs come back.
		  String query = "SELECT " + tableName + ".name, Meaning.meaning FROM " + tableName + " INNER JOIN " +
				  								"Meaning ON "+tableName +".meaning=Meaning.id" +
				  								" and Meaning.meaning like ?" +
		  										" LIMIT 0 ,2000";
		  System.out.println("query :" + query);
		  return myDataBase.rawQuery(query, new String[]{"%" + name + "%"});
	}
	
	public Cursor fetchName(String tablename,String idname) {
				// Reverse of the getTables join: given a Meaning id, returns the names in the
				// table whose meaning column holds it.
				String query = "select name from "+tablename+" where meaning =?";
		
		return myDataBase.rawQuery(query, new String[]{String.valueOf(idname)});		
	}
	
	/* looks up the given name in both the americanboy and americangirl tables */
	public Cursor searchMeaningQuery(String name) {
				// UNION needs both tables to have the same number of columns and drops duplicate
				// rows; the name is bound once for each placeholder.
				String query = "select * from americanboy where americanboy.name=? union "
 +      "select * from americangirl where americangirl.name=?";
				
		return myDataBase.rawQuery(query,
				new String[]{String.valueOf(name), String.valueOf(name)});		
	}
	
	/**
	 * Column-name accessors; fetchAllData and fetch100 use getName for their ORDER BY.
	 */
	public static String getName() {
		return NAME;
	}

	public static String getNameMeaningColumnName() {
		return MEANING;
	}

	public static String getOriginColumnName() {
		return ORIGIN;
	}

	public static String getPopularCategoryOrigin() {
		return POPULAR_CATEGORY_ORIGIN;
	}

	public static String getPopularCategoryMeaning() {
		return POPULAR_CATEGORY_MEANING;
	}

	public static String getPopularCategoryName() {
		return POPULAR_CATEGORY_NAME;
	}

	public static String getStartingName() {
		return STARTING_CHARS_NAME;
	}

	public static String getGender() {
		return GENDER;
	}

	public static String getSimilarName() {
		return SIMILAR_NAME;
	}
}
