/*
 * Creates a KoinApplication, runs the optional registration callback on it, then clears it before
 * returning.
 */
package com.synevik.library

fun buildConfig(registerFn: ((KoinApplication) -> Unit)?): KoinApplication {
    val app = KoinApplication.create()
    registerFn?.invoke(app)

    app.clear()

    return app
}
