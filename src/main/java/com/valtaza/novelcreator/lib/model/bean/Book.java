package com.valtaza.novelcreator.lib.model.bean;

/**
 * A book on the shelves: one tb_book row. The shelves it belongs to are kept in typeStrs as a
 * comma-separated list of shelf ids, e.g. "3,12".
 */
public class Book {
    public int id;
    public String name;
    public String author;
    public String imgPath;
    public String shortDesc;
    public String filePath;
    public String typeStrs;
    public long createTime;

    /**
     * Files the book under the shelf with this id; a shelf already listed is not added again.
     */
    public void addType(int type) {
        if (isBelongType(type)) {
            return;
        }
        typeStrs = typeStrs == null || typeStrs.isEmpty() ? String.valueOf(type) : typeStrs + "," + type;
    }

    /**
     * True when typeStrs lists exactly this shelf id (12 does not match 1 or 2).
     */
    public boolean isBelongType(int type) {
        if (typeStrs == null || typeStrs.isEmpty()) {
            return false;
        }
        String id = String.valueOf(type);
        for (String part : typeStrs.split(",")) {
            if (part.equals(id)) {
                return true;
            }
        }
        return false;
    }
}
