/*
 * Holds the request payload for connecting an importer: an importer id and a string-to-string
 * credentials map, each written under the key named in its SerializedName annotation.
 */
package com.obmenix.catchapp.network.model.importer;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ImporterConnectParams {


    @SerializedName("importerId")
    private String importerId;

    @SerializedName("credentials")
    private Map<String, String> credentials;


    public ImporterConnectParams() {
    }


    public Map<String, String> getCredentials() {
        return credentials;
    }

    public String getImporterId() {
        return importerId;
    }

    /**
     * Stores the caller's map by reference, so later changes to that map show up in this object
     * too.
     */
    public void setCredentials(Map<String, String> credentials) {
        this.credentials = credentials;
    }

    public void setImporterId(String importerId) {
        this.importerId = importerId;
    }

    /**
     * A null importerId prints as importerId='null' inside the quotes, while a null map prints as
     * credentials=null.
     */
    @Override
    public String toString() {
        return "ImporterConnectParams{" +
                "importerId='" + importerId + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}
