/*
 * Request body for connecting a DMS: the dms id plus a credentials map that Gson writes as a flat
 * JSON object of string pairs.
 */
package com.obmenix.catchapp.network.model.dms;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DmsConnectParams {
    @SerializedName("dmsId") private String dmsId;
    @SerializedName("credentials") private Map<String, String> credentials;

    public DmsConnectParams() {}

    public DmsConnectParams(String dmsId, Map<String, String> credentials) {
        this.dmsId = dmsId;
        this.credentials = credentials;
    }

    public Map<String, String> getCredentials() {
        return credentials;
    }

    public String getDmsId() {
        return dmsId;
    }

    public void setCredentials(Map<String, String> credentials) {
        this.credentials = credentials;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    /**
     * Includes the map's own toString, so every credential key and value appears in the output.
     */
    @Override
    public String toString() {
        return "DmsConnectParams{" +
                "dmsId='" + dmsId + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}
