package com.valtaza.picselect.entity;

/**
 * Stand-in for the maker's media picker: one picked file.
 */
public class SelectMediaEntity {
    private final String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
