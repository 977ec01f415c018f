package com.instabug.library

import android.view.View

/** The common list rows' click listeners (FragmentOpenClickListener, UrlClickListener). */
abstract class ClickListenerBase : View.OnClickListener
