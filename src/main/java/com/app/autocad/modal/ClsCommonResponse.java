package com.app.autocad.modal;

import com.google.gson.annotations.SerializedName;

/**
 * The status and message that every answer of the portal carries.
 */
public class ClsCommonResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
