/*
 * Shared database and preferences names, plus a per-instance origin selection.
 */
package com.misaza.a100000babynames.utils;

public class Utils {

    public static final String DB_NAME = "cutebabynames.db";
	public static  String sharedPrefName = "babyname";
    public String selectedOrigin ="";
}
