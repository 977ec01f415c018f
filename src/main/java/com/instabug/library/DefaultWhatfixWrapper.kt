/*
 * start reads three string resources and hands them to the guidance SDK, setting a custom host
 * first when one is given.
 */
package com.instabug.library

import android.app.Application
import sdk.whatfix.Whatfix

/**
 * Starts the in-app guidance SDK with the enterprise name, id and content host from the app's
 * settings (strings_whatfix.xml). A blank host keeps the SDK's own.
 */
class DefaultWhatfixWrapper(private val application: Application) : WhatfixWrapper {

    override fun start() {
        val host = application.getString(R.string.whatfix_host)
        // The host goes in before initialize so it is already set when the SDK starts.
        if (host.isNotBlank()) Whatfix.setWhatfixHost(host)
        Whatfix.initialize(
            application,
            application.getString(R.string.whatfix_ent_name),
            application.getString(R.string.whatfix_ent_id),
        )
    }
}
