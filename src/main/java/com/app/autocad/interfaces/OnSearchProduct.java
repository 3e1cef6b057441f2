/*
 * Callbacks for a search term, a filter change and clearing the search.
 */
package com.app.autocad.interfaces;

public interface OnSearchProduct {
    void onSearchProduct(String strType);

    void onFilterChange();

    void onClearSearch();
}
