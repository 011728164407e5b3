package com.synevik.library

/**
 * Where the customer's tokens and the application's registration are kept between runs, per
 * organization domain.
 */
internal interface AuthStorage {
    /**
     * loadToken and loadRefreshToken take no domain or user, unlike the save methods.
     */
    fun getCurrentDomain(): String?
    fun setCurrentDomain(domain: String?)
    fun loadToken(): AuthToken?
    fun saveTokenForDomain(domain: String, token: AuthToken)
    fun loadRefreshToken(): AuthToken?
    fun saveRefreshToken(userId: String?, token: AuthToken)
    fun saveRegistration(registration: Registration)
    fun loadRegistration(): Registration?
    fun clearCurrentUser()
    fun remove(userId: String?)
    /** The knowledge base's sign-in token. */
    fun getKbToken(): String?
    fun setKbToken(token: String?)
}
