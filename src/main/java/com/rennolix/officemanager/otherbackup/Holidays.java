/*
 * Read-only holder of five String fields, each returned by its getter exactly as stored; the
 * public no-argument constructor leaves all of them null.
 */
package com.rennolix.officemanager.otherbackup;

public class Holidays {
    private String genre;
    private String genree;
    private String genreee;
    private String title;
    private String year;

    public Holidays() {
    }

    public String getGenre() {
        return genre;
    }

    public String getGenree() {
        return genree;
    }

    public String getGenreee() {
        return genreee;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }
}
