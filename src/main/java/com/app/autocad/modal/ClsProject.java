/*
 * Holds one project entry as an int image, a title and a description, each read and written
 * through plain accessors with no JSON mapping and no checks.
 */
package com.app.autocad.modal;

public class ClsProject {
    private int image;
    private String title;
    private String description;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
