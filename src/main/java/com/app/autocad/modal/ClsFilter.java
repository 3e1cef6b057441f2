package com.app.autocad.modal;

/**
 * One chip of the chosen filters: a category (or its sub-category) or a file type.
 */
public class ClsFilter {
    private String name;
    private boolean category;

    public ClsFilter(String name, boolean category) {
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public boolean isCategory() {
        return category;
    }
}
