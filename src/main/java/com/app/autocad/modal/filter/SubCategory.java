/*
 * Gson fills id and name from the portal. Selected is false after parsing and changes only through
 * setSelected. The boxed id is null when the answer omits it.
 */
package com.app.autocad.modal.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    /**
     * The choice on the sub-category screen; the portal does not send it.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
