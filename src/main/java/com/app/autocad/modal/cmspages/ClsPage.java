/*
 * Gson fills only the page's description from the portal's answer; nothing else is read.
 */
package com.app.autocad.modal.cmspages;

import com.google.gson.annotations.SerializedName;

public class ClsPage {

    /**
     * The page's content as HTML.
     */
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
