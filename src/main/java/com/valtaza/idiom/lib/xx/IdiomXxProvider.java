/*
 * Turns an asset text file of idioms into numbered puzzle levels and lays each level's characters
 * onto a prebuilt grid. initData parses the file into sLevelIdiomListMap, and getIdiomList and
 * getLevelCount call it first, so either can be the first entry point. getCellList takes a level's
 * idioms and picks a grid from templateDataMap by idiom count. It gives every character a running
 * number, and the cell holding that number in the grid supplies the character's x and y.
 * templateIndexMap is shared state that moves each getCellList call for an idiom count on to the
 * next grid of that count.
 */
package com.valtaza.idiom.lib.xx;

import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import grid.IdiomGrid10;
import grid.IdiomGrid11;
import grid.IdiomGrid12;
import grid.IdiomGrid3;
import grid.IdiomGrid4;
import grid.IdiomGrid5;
import grid.IdiomGrid6;
import grid.IdiomGrid7;
import grid.IdiomGrid8;
import grid.IdiomGrid9;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.IOUtil;

@Keep
public class IdiomXxProvider {

    private static final String IDIOM_XX_DATA_PATH = "idiom_xx_data.txt";
    /**
     * Maps an idiom count (3 to 12) to the grids for that count; these keys are also the only
     * idiom counts initData accepts for a level.
     */
    private static final Map<Integer, List<byte[][]>> templateDataMap = new HashMap<>();

    static {
        templateDataMap.put(3, IdiomGrid3.grid);
        templateDataMap.put(4, IdiomGrid4.grid);
        templateDataMap.put(5, IdiomGrid5.grid);
        templateDataMap.put(6, IdiomGrid6.grid);
        templateDataMap.put(7, IdiomGrid7.grid);
        templateDataMap.put(8, IdiomGrid8.grid);
        templateDataMap.put(9, IdiomGrid9.grid);
        templateDataMap.put(10, IdiomGrid10.grid);
        templateDataMap.put(11, IdiomGrid11.grid);
        templateDataMap.put(12, IdiomGrid12.grid);
    }

    /**
     * Holds, per idiom count, the grid index the next getCellList call will use; a missing key
     * means index 0.
     */
    private static final Map<Integer, Integer> templateIndexMap = new HashMap<>();

    /**
     * Scans the grid row by row for the byte equal to the cell's number, setting x to the column
     * and y to the row; if several match, the last in scan order wins, and if none matches x and y
     * keep whatever values they had.
     */
    private static void fillXy(IdiomXxCharCell idiomXxCharCell, byte[][] tem) {
        for (int i = 0; i < tem.length; i++) {
            for (int j = 0; j < tem[i].length; j++) {
                if (tem[i][j] == idiomXxCharCell.number) {
                    idiomXxCharCell.x = j;
                    idiomXxCharCell.y = i;
                }
            }
        }
    }

    /**
     * Returns null when the level is unknown or has no idioms. initData keeps only levels whose
     * idiom count is a key of templateDataMap, so tems is never null here.
     */
    public static List<IdiomXxCharCell> getCellList(int lvl) {
        List<String> idiomStrList = getIdiomList(lvl);
        if (idiomStrList == null || idiomStrList.size() == 0) {
            return null;
        }
        int lenIdiom = idiomStrList.size();
        List<byte[][]> tems = templateDataMap.get(lenIdiom);
        int templateIndex = 0;
        if (templateIndexMap.containsKey(lenIdiom)) {
            templateIndex = templateIndexMap.get(lenIdiom);
        }
        // Wraps back to the first grid once every grid for this count has been used, e.g. with two
        // grids successive calls use index 0, 1, 0, 1.
        if (templateIndex >= tems.size()) {
            templateIndex = 0;
        }
        byte[][] tem = tems.get(templateIndex);
        // The next level with this idiom count takes the next grid.
        templateIndexMap.put(lenIdiom, templateIndex + 1);
        List<IdiomXxCharCell> idiomXxCharCells = new ArrayList<>();
        // Numbers run from 1 across all characters of all idioms in order, e.g. three
        // four-character idioms give numbers 1 to 12, and each number is looked up in the grid.
        int index = 1;
        for (String idiom : idiomStrList) {
            for (int j = 0; j < idiom.length(); j++) {
                String w = idiom.substring(j, j + 1);
                IdiomXxCharCell idiomXxCharCell = new IdiomXxCharCell();
                idiomXxCharCell.word = w;
                idiomXxCharCell.number = index++;
                fillXy(idiomXxCharCell, tem);
                idiomXxCharCells.add(idiomXxCharCell);
            }
        }
        return idiomXxCharCells;
    }

    private static final Map<Integer, List<String>> sLevelIdiomListMap = new HashMap<>();

    public static List<String> getIdiomList(int level) {
        initData();
        return sLevelIdiomListMap.get(level);
    }

    public static int getLevelCount() {
        initData();
        return sLevelIdiomListMap.size();
    }

    private static void initData() {
        // A non-empty map means the file was already parsed; if parsing produced no levels, every
        // later call reads the file again.
        if (sLevelIdiomListMap.size() > 0) {
            return;
        }
        AssetManager assets = Utils.getApp().getAssets();
        BufferedReader in = null;
        try {
            InputStream inputStream = assets.open(IDIOM_XX_DATA_PATH);
            in = new BufferedReader(new InputStreamReader(inputStream));
            String sLine = in.readLine();
            int index = 1;
            while (sLine != null) {
                String[] parts = sLine.split("#");
                // The three-part test is on the raw split, before parts of the wrong length are
                // dropped, e.g. "abcd#efgh#ijkl#mn" passes here and then keeps three idioms.
                if (parts.length >= 3) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < parts.length; i++) {
                        // Keeps only parts of four characters after trimming, and stores the
                        // trimmed text.
                        if (parts[i].trim().length() == 4) {
                            list.add(parts[i].trim());
                        }
                    }
                    // Levels are numbered from 1 over accepted lines only, so rejected lines do
                    // not leave gaps. Only idiom counts that have grids are accepted.
                    if (templateDataMap.containsKey(list.size())) {
                        sLevelIdiomListMap.put(index++, list);
                    }
                }
                sLine = in.readLine();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(in);
        }
    }
}
