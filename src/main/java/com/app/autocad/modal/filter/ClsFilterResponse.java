/*
 * Gson reads the filter answer: status and message from the common base, plus a data object
 * holding the category tree and the file type names as plain strings; getData returns null when
 * data is absent.
 */
package com.app.autocad.modal.filter;

import com.app.autocad.modal.ClsCommonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsFilterResponse extends ClsCommonResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("category")
        private List<Category> category;

        @SerializedName("filetypes")
        private List<String> filetypes;

        public List<Category> getCategory() {
            return category;
        }

        public List<String> getFiletypes() {
            return filetypes;
        }
    }
}
