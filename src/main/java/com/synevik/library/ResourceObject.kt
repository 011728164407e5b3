/*
 * Gson maps the JSON keys attributes, type and relationships onto these fields, and @Expose marks
 * each field for serialization and deserialization.
 */
package com.synevik.library

import com.google.gson.annotations.Expose

import com.google.gson.annotations.SerializedName

class ResourceObject {
    @SerializedName("attributes")
    @Expose
    var attributes: DeviceInfo? = null

    @SerializedName("type")
    @Expose
    private var resourceType: String? = null

    @SerializedName("relationships")
    @Expose
    var relationships: ResourceRelationships? = null
}
