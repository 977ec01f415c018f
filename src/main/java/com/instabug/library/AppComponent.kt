/*
 * A Factory builds the graph from the Application; inject then fills the application's fields, and
 * workerFactory gives WorkManager the factory that builds its workers.
 */
package com.instabug.library

import com.eltara.k.common.app.RsmBaseApplication

/**
 * The app's dependency graph: fills the application's injected fields; activities and fragments
 * get theirs through the application's android injector.
 */
interface AppComponent {
    fun inject(application: RsmBaseApplication)

    fun workerFactory(): androidx.work.WorkerFactory

    interface Factory {
        fun create(application: android.app.Application): AppComponent
    }
}
