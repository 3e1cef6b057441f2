/*
 * Serializable model of a named category and its subcategory list. The constructor that takes a
 * name fills the list with eight fixed entries built by getSubcategory. The no-argument
 * constructor leaves the list null until setSubCategory is called.
 */
package com.app.autocad.modal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClsCategoryFilter implements Serializable {
    private String name;
    private List<ClsSubcategory> subCategory;

    public ClsCategoryFilter() {
    }

    /**
     * Each call builds a fresh list, so two instances never share one subcategory list.
     */
    public ClsCategoryFilter(String name) {
        this.name = name;
        subCategory = getSubcategory();
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this object; null when
     * created with the no-argument constructor.
     */
    public List<ClsSubcategory> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<ClsSubcategory> subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Returns a new mutable list holding entries "Sub Category 1" through "Sub Category 8", in
     * that order.
     */
    private ArrayList<ClsSubcategory> getSubcategory() {
        ArrayList<ClsSubcategory> clsSubcategories = new ArrayList<>();
        clsSubcategories.add(new ClsSubcategory("Sub Category 1"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 2"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 3"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 4"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 5"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 6"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 7"));
        clsSubcategories.add(new ClsSubcategory("Sub Category 8"));
        return clsSubcategories;
    }
}
