package com.valtaza.idiom.lib.xx;

/**
 * One character of a crossword level: the character, its number (1 upwards through the level's
 * idioms) and its cell in the grid (x column, y row).
 */
public class IdiomXxCharCell {
    public String word;
    public int number;
    public int x;
    public int y;
}
