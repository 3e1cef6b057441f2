/*
 * Gson reads a list answer: status and message from the base, and under data a product list of
 * Product items, null when the key is absent.
 */
package com.app.autocad.modal.project;

import com.app.autocad.modal.ClsCommonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsProjectsResponse extends ClsCommonResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("product")
        private List<Product> product;

        public List<Product> getProduct() {
            return product;
        }
    }
}
