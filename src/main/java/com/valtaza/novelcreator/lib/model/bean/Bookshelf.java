package com.valtaza.novelcreator.lib.model.bean;

/**
 * A shelf: one tb_bookshelf row. Default shelves carry a drawable id in imgId; custom shelves
 * have imgId 0 and a cover picture in imgPath.
 */
public class Bookshelf {
    private int id;
    private String name;
    private int imgId;
    private String imgPath;

    /**
     * A custom shelf with the given name and cover; its id is assigned when it is inserted.
     */
    public static Bookshelf createBookShelf(String name, String imgPath) {
        Bookshelf bookshelf = new Bookshelf();
        bookshelf.name = name;
        bookshelf.imgPath = imgPath;
        return bookshelf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
