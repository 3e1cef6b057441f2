/*
 * Gson reads a drawing's detail answer: status and message from the common base, then under data
 * the product itself and the related_products list, each a Product. A missing key leaves its field
 * null, so getData or either part can be null.
 */
package com.app.autocad.modal.productdetail;

import com.app.autocad.modal.ClsCommonResponse;
import com.app.autocad.modal.project.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsProjectDetailResponse extends ClsCommonResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("product")
        private Product product;

        @SerializedName("related_products")
        private List<Product> relatedProducts;

        public Product getProduct() {
            return product;
        }

        public List<Product> getRelatedProducts() {
            return relatedProducts;
        }
    }
}
