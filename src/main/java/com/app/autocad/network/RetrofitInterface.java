package com.app.autocad.network;

import android.app.Activity;

import com.app.autocad.modal.ClsCommonResponse;
import com.app.autocad.utility.Utility;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the portal's REST service once and turns its answers into results or alerts.
 */
public class RetrofitInterface {

    private static RestApiMethods restApiMethods;

    /**
     * The base URL is URLS.SERVER_URL unless the system property "server.url" names another one.
     */
    public static RestApiMethods callToMethod() {
        if (restApiMethods == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("server.url", URLS.SERVER_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            restApiMethods = retrofit.create(RestApiMethods.class);
        }
        return restApiMethods;
    }

    /**
     * Returns the body when the call succeeded and its status says success; otherwise shows the
     * server's message, or the HTTP error, and returns null.
     */
    public static Object handleResponse(Activity activity, Response response, Object unused) {
        if (!response.isSuccessful()) {
            Utility.openAlertDialog(activity, "HTTP " + response.code() + " " + response.message());
            return null;
        }
        ClsCommonResponse body = (ClsCommonResponse) response.body();
        if (body == null || !body.isStatus()) {
            Utility.openAlertDialog(activity, body == null ? "Empty answer" : body.getMessage());
            return null;
        }
        return body;
    }

    public static void handleFailerError(Activity activity, Throwable t) {
        Utility.openAlertDialog(activity, t.getMessage());
    }
}
