/*
 * Holds app-wide constants as implicit public static final interface fields: a download limit,
 * scroll-direction codes, return-type values and string keys, such as the preference key under
 * which the messaging service stores the device token.
 */
package com.app.autocad.constants;

public interface Constants {

    int MAX_DOWNLOAD_LIMIT = 20;
    /**
     * PullToLoadView passes these codes to PullCallback.onScrollStateChanged, sending SCROLL_UP
     * when dy is positive.
     */
    int SCROLL_UP = 0;
    int SCROLL_DOWN = 1;
    String RETURN_TYPE_ALL = "";
    String RETURN_TYPE_POPULAR = "popular";
    String RETURN_TYPE_DOWNLOAD = "download";
    String RETURN_TYPE_LIKE = "like";

    String SEND_TOKEN = "send_token";
    String DEVICE_ID = "device_id";
    String FIREBASE_DEVICE_TOKEN = "firebase_device_token";
    String TODAYS_DATE = "todays_date";
    String FILTER = "filter";
    String CATEGORY = "category";
    String CATEGORY_ID = "category_id";
    String SUB_CATEGORY_ID = "sub_category_id";
    String SUB_CATEGORY = "sub_category";
    String ANDROID = "android";
    String EMAIL = "email";
    String NOS_OF_DOWNLOAD = "nos _of_download";
    String FILE_TYPE = "file_type";
}
