/*
 * Adds the page object to the common response fields; Gson fills it from the JSON "data" member.
 */
package com.app.autocad.modal.cmspages;

import com.app.autocad.modal.ClsCommonResponse;
import com.google.gson.annotations.SerializedName;

public class ClsCmsPagesResponse extends ClsCommonResponse {

    @SerializedName("data")
    private ClsPage clsPage;

    public ClsPage getClsPage() {
        return clsPage;
    }

    public void setClsPage(ClsPage clsPage) {
        this.clsPage = clsPage;
    }
}
