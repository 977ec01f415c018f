/*
 * Navigation controller subclass that only hands its Context to the base NavController
 * constructor.
 */
package com.instabug.library;

import android.content.Context;

import androidx.navigation.NavController;

public class AppNavController extends NavController {

    public AppNavController(Context context) {
        super(context);
    }
}
