package grid;

import java.util.Collections;
import java.util.List;

/**
 * Crossword layout for 11 four-character idioms, one per row: idiom k holds the cells numbered
 * 4k-3 to 4k.
 */
public class IdiomGrid11 {
    public static List<byte[][]> grid = Collections.singletonList(new byte[][]{
            { 1,  2,  3,  4},
            { 5,  6,  7,  8},
            { 9, 10, 11, 12},
            {13, 14, 15, 16},
            {17, 18, 19, 20},
            {21, 22, 23, 24},
            {25, 26, 27, 28},
            {29, 30, 31, 32},
            {33, 34, 35, 36},
            {37, 38, 39, 40},
            {41, 42, 43, 44},
    });
}
