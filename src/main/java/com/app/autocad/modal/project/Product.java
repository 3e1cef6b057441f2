/*
 * Gson fills a drawing from the portal's JSON keys, its author included under user; primitive
 * fields read 0 or false when a key is missing, object fields null. Setters exist only for the
 * download count, the like count and the like and download flags, which the app changes in place
 * after an action, as onDownloaded does when it raises the count and sets projectDownload. Product
 * and its nested User are both Serializable, so the object passes whole through Java
 * serialization.
 */
package com.app.autocad.modal.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One drawing of the portal's catalogue, with this device's like and download of it.
 */
public class Product implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("work_title")
    private String workTitle;

    /**
     * HTML text.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("file_url")
    private String fileUrl;

    /**
     * The drawing's page on the portal, ".../project/<slug>".
     */
    @SerializedName("page_url")
    private String pageUrl;

    /**
     * Kept as the portal's string; onDownloaded reads null or empty as 0 and writes back the count
     * plus one, e.g. "12" becomes "13".
     */
    @SerializedName("download_count")
    private String downloadCount;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("project_like")
    private boolean projectLike;

    /**
     * Set to true by onDownloaded once the portal accepts a download.
     */
    @SerializedName("project_download")
    private boolean projectDownload;

    /**
     * Null when the answer has no user object.
     */
    @SerializedName("user")
    private User user;

    public int getId() {
        return id;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getProjectLike() {
        return projectLike;
    }

    public void setProjectLike(boolean projectLike) {
        this.projectLike = projectLike;
    }

    public boolean getProjectDownload() {
        return projectDownload;
    }

    public void setProjectDownload(boolean projectDownload) {
        this.projectDownload = projectDownload;
    }

    public User getUser() {
        return user;
    }

    /**
     * The drawing's author.
     */
    public static class User implements Serializable {
        @SerializedName("name")
        private String name;

        @SerializedName("country")
        private String country;

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }
    }
}
