package com.synevik.library

/**
 * Only attributes can be read from outside; type and relationships stay private.
 */
class ResourceObject {
    @nx2("attributes")
    @nn0
    var attributes: DeviceInfo? = null

    @nx2("type")
    @nn0
    private var resourceType: String? = null

    @nx2("relationships")
    @nn0
    private var relationships: ResourceRelationships? = null
}
