/*
 * Attaches an Authorization header to each outgoing OkHttp request, using the access token from
 * AuthStorage or getting a new one when none is stored or it has expired. intercept reuses a valid
 * token. If the token is expired, it refreshes through the stored refresh token, and falls back to
 * a full client-credential fetch when there is no refresh token or the refresh fails. persistToken
 * saves whatever comes back under the current domain. Fetch and refresh both poll once a second
 * while the shared refreshing flag is set.
 */
package com.synevik.library

import com.synevik.library.repository.remote.api.AuthApi
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor2(
    private val api: AuthApi,
    private val domainRepository: DomainRepository,
    private val customerRepository: CustomerRepository,
    private val secureRepository: AuthStorage
) : Interceptor {

    /**
     * Stores both tokens under the current domain and returns the access token, which the request
     * then carries.
     */
    private fun persistToken(authData: AuthData?): AuthToken? {
        val token = authData?.tokenData
        val user = authData?.customerId

        // A missing domain throws here, so the exception leaves intercept and the request fails.
        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")

        val refreshAuthToken = token?.let { tokenData ->
            AuthToken(domain, tokenData.refreshToken, tokenData.expiresIn)
        }

        val authToken = token?.let { tokenData ->
            AuthToken(domain, tokenData.accessToken, tokenData.expiresIn)
        }

        refreshAuthToken?.let { secureRepository.saveRefreshToken(domain, it) }
        authToken?.let { secureRepository.saveTokenForDomain(domain, it) }
        // The stored tag later becomes functionalId in fetchToken's auth call.
        user?.let { customerRepository.tag = it.toInt() }

        return authToken
    }

    /**
     * Shared by all threads using this interceptor; each successful fetch or refresh clears it.
     */
    private val refreshing = AtomicBoolean(false)

    /**
     * Per-thread marker that limits a failed fetch to one nested attempt; an unset value reads as
     * null and counts as not retrying.
     */
    private val retrying = ThreadLocal<Boolean>()

    private fun fetchToken(): AuthData? {
        while (refreshing.get()) {
            Thread.sleep(1000)
        }

        val domain = domainRepository.get() ?: throw RuntimeException("Domain not found")

        val externalId = customerRepository.getCustomerId()
        val (customerId, isRegister) = customerRepository.getIntCustomerIdWithFlag()
        // The tag is left out only for a known external id that is not being registered
        val tag: Int? = if (externalId != null && !isRegister) null else customerRepository.tag

        // With no registration the product falls back to 0.
        val clientCredentialsId = secureRepository.loadRegistration()?.appId ?: 0
        val clientCredentialsSecret = secureRepository.loadRegistration()?.secret

        // For example, appId 7 with a null secret gives Bearer product="7" secret="".
        val body = mapOf("Authorization" to "Bearer product=\"$clientCredentialsId\" secret=\"${clientCredentialsSecret ?: ""}\"")

        var authData: AuthData? = null

        try {
            authData = api.authAsync(
                account = domain,
                userId = externalId,
                functionalId = tag,
                device = customerId,
                headers = body
            ).execute().body()
            // An unsuccessful response yields a null body without entering the catch, so nothing
            // is persisted and intercept sends an empty header.
            refreshing.set(false)
        } catch (e: Exception) {
            // On failure the fetch is retried once before the trace is printed, and the retry's
            // result is returned.
            if (retrying.get() != true) {
                retrying.set(true)
                try {
                    authData = fetchToken()
                } finally {
                    retrying.set(false)
                }
            }
            e.printStackTrace()
        }

        return authData
    }

    private fun refreshToken(
        refreshAuthToken: AuthToken,
        authToken: AuthToken
    ): AuthData? {
        while (refreshing.get()) {
            Thread.sleep(1000)
        }
        return try {
            // The header carries the current access token's string form, even though it has
            // expired.
            val body = mapOf("Authorization" to authToken.toString())
            val result = api.refreshAuthAsync(
                refreshToken = refreshAuthToken.token,
                headers = body
            ).execute().body() ?: throw IllegalStateException()
            refreshing.set(false)
            result
        } catch (e: Exception) {
            fetchToken()
        }
    }

    /**
     * Four cases: no token means fetch, expired without refresh token means fetch, expired with
     * refresh token means refresh, and a valid token is reused.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken: AuthToken? = secureRepository.loadToken()

        val authToken: AuthToken? = if (accessToken != null) {
            if (accessToken.isExpired()) {
                val refreshAuthToken = secureRepository.loadRefreshToken()
                if (refreshAuthToken == null) {
                    persistToken(fetchToken())
                } else {
                    persistToken(refreshToken(refreshAuthToken, accessToken))
                }
            } else {
                accessToken
            }
        } else {
            persistToken(fetchToken())
        }

        val newRequest = chain.request()
            .newBuilder()
            .header("Authorization", authToken?.toString() ?: "")
            .method(chain.request().method, chain.request().body)
            .build()
        return chain.proceed(newRequest)
    }
}
