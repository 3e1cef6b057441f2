/*
 * Gson maps a portal category: its id, its name and the nested sub_category list; a missing key
 * leaves the field null, and SubCategory is Serializable too, so the whole tree serializes.
 */
package com.app.autocad.modal.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("sub_category")
    private List<SubCategory> subCategory;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubCategory> getSubCategory() {
        return subCategory;
    }
}
