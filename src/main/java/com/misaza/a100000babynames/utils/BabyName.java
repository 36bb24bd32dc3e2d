package com.misaza.a100000babynames.utils;

/**
 * One name row. Gender and origin hold their "Gender : " and "Origin : " prefixes, as DatabaseHelper
 * sets and stores them.
 */
public class BabyName {

    private String name;
    private String meaning;
    private String gender;
    private String origin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
