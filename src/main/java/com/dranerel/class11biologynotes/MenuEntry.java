/*
 * Mutable holder pairing a title with an int position, with no logic.
 */
package com.dranerel.class11biologynotes;

public class MenuEntry {
    public String title;
    public int position;

    // constructor
    public MenuEntry()
    {

    }
}
