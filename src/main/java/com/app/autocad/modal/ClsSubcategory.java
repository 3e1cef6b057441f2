/*
 * Holds only a sub-category name, fixed at construction and Java-serializable.
 */
package com.app.autocad.modal;

import java.io.Serializable;

public class ClsSubcategory implements Serializable {
    private String name;

    public ClsSubcategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
