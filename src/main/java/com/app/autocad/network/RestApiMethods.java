/*
 * Retrofit service interface for the server API. Each method sends a POST whose body is the given
 * map, serialized by the converter the Retrofit instance is configured with, to a path taken from
 * a URLS constant relative to the Retrofit base URL. Each method returns a Call that does nothing
 * until it is executed or enqueued. The response is parsed into the declared type: a page, filter,
 * project list or project detail response, the common response for like and download, or a plain
 * String for the device token.
 */
package com.app.autocad.network;

import com.app.autocad.modal.ClsCommonResponse;
import com.app.autocad.modal.cmspages.ClsCmsPagesResponse;
import com.app.autocad.modal.filter.ClsFilterResponse;
import com.app.autocad.modal.productdetail.ClsProjectDetailResponse;
import com.app.autocad.modal.project.ClsProjectsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@SuppressWarnings("ALL")
public interface RestApiMethods {

    //Store device token
    @POST(URLS.STOREDEVICETOKEN)
    Call<String> storeDeviceToken(@Body HashMap<String, Object> param);

    //get cms page list
    @POST(URLS.GETCONTENT)
    Call<ClsCmsPagesResponse> getContent(@Body HashMap<String, Object> param);


    //like a project
    @POST(URLS.PROJECTLIKES)
    Call<ClsCommonResponse> likeProject(@Body HashMap<String, Object> param);

    //get filter data
    @POST(URLS.GETFILTERDATA)
    Call<ClsFilterResponse> getFilterData(@Body HashMap<String, Object> param);

    //get product list
    @POST(URLS.LISTPRODUCTFILES)
    Call<ClsProjectsResponse> getListOfProduct(@Body HashMap<String, Object> param);

    //download product file
    @POST(URLS.DOWNLOADPRODUCTFILE)
    Call<ClsCommonResponse> downloadproductfile(@Body HashMap<String, Object> param);

    //get product details
    @POST(URLS.SHOWPRODUCTFILE)
    Call<ClsProjectDetailResponse> getProductDetails(@Body HashMap<String, Object> param);




}
