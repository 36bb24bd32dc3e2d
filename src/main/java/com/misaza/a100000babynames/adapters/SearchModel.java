package com.misaza.a100000babynames.adapters;

/**
 * One stored search text of the search history.
 */
public class SearchModel {

    private final String text;

    public SearchModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
