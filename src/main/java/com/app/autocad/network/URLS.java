/*
 * SERVER_URL appends /api/ to BASE_URL; the endpoint names are relative paths used in the @POST
 * annotations of RestApiMethods.
 */
package com.app.autocad.network;

public interface URLS {

    //server urls
    String BASE_URL = "https://drawings-portal.example";
    String SERVER_URL = BASE_URL + "/api/";

    String STOREDEVICETOKEN = "storeDeviceToken";
    String PROJECTLIKES = "projectLikes";
    String GETCONTENT = "getContent";
    String GETFILTERDATA = "getFilterData";
    String LISTPRODUCTFILES = "listProductFiles";
    String DOWNLOADPRODUCTFILE = "downloadProductFile";
    String SHOWPRODUCTFILE = "showProductFile";



}
