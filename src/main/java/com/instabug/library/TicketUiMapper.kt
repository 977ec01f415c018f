package com.instabug.library

import android.content.Context

/** Maps a ticket's values to the rows of its page, with the page's strings ([stringProvider]). */
class TicketUiMapper(@JvmField val stringProvider: Context)
