package com.sysalia.funforkids.animalsounds;

/**
 * One app of the list: name, description and icon, taken from AppData at the same index.
 */
public class DataModel {

    private String name;
    private String desc;
    private int image;

    /**
     * Nothing here checks for null or for a valid image value.
     */
    public DataModel(String name, String desc, int image) {
        this.name = name;
        this.desc = desc;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getImage() {
        return image;
    }
}
