/*
 * Holds the table names, column names and CREATE TABLE statements for the Favorites and
 * SearchHistory tables that DatabaseHelper creates and writes to.
 */
package com.misaza.a100000babynames.utils;

public class DatabaseConstant {

	/**
	 * The spaces around the value are part of it, because these fragments are joined directly into
	 * SQL text and the spaces separate the tokens.
	 */
	public static final String KEY_ID = " _id ";
	/**
	 * Ends with a comma so that the next column definition can follow it directly.
	 */
	public static final String DATA_TYPE_PRIMARY = " INTEGER PRIMARY KEY AUTOINCREMENT ,";
	public static final String DATA_TYPE_VAR = " VARCHAR ";

	public static final String FAVORITES_TABLE = "Favorites";
	public static final String SEARCHHISTORY_TABLE = "SearchHistory";

	public static final String Name = "Name";
	public static final String Meaning = "Meaning";
	public static final String Gender = "Gender";
	public static final String Origin = "Origin";

	public static final String Search_Item_Name="Search_Item_Name";

	/**
	 * Builds a Favorites table with an auto-increment _id and four VARCHAR columns; IF NOT EXISTS
	 * makes a repeated run harmless.
	 */
	public static final String CREATE_FAVORITES_TABLE = "CREATE TABLE IF NOT EXISTS " + FAVORITES_TABLE + "( " +
			KEY_ID + DATA_TYPE_PRIMARY +
			Name + DATA_TYPE_VAR + "," +
			Meaning + DATA_TYPE_VAR + "," +
			Gender + DATA_TYPE_VAR + "," +
			Origin + DATA_TYPE_VAR +
			")";

	/**
	 * Builds SearchHistory with an auto-increment _id and one VARCHAR column for the searched
	 * text.
	 */
	public static final String CREATE_SEARCHHISTORY_TABLE = "CREATE TABLE IF NOT EXISTS " + SEARCHHISTORY_TABLE + "( " +
			KEY_ID + DATA_TYPE_PRIMARY +
			Search_Item_Name + DATA_TYPE_VAR +
			")";

}
