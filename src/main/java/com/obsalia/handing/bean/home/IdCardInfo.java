/*
 * Holds three identity values read with Gson from JSON keys that start with capitals.
 */
package com.obsalia.handing.bean.home;

import com.google.gson.annotations.SerializedName;

public class IdCardInfo {

    @SerializedName("RequestId")
    private String requestId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IdNum")
    private String idNum;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }
}
