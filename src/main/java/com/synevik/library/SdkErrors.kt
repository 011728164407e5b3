package com.synevik.library

/** A knowledge-base request that could not reach the server: OkHttp's IOException. */
typealias NetworkException = java.io.IOException
typealias NoConnectionException = java.io.IOException

/** A knowledge-base request the server refused (a 401 asks for the sign-in): Retrofit's HttpException. */
typealias ApiException = retrofit2.HttpException
/**
 * These name the same HttpException as ApiException; only its status code tells them apart in a
 * catch.
 */
typealias AuthException = retrofit2.HttpException
typealias ServerException = retrofit2.HttpException
