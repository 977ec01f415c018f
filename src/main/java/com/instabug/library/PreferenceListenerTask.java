/*
 * Runnable that adds or removes one change listener on a store's SharedPreferences when it runs.
 * This lets the change be handed to whichever thread or executor calls run.
 */
package com.instabug.library;

import android.content.SharedPreferences;

public final class PreferenceListenerTask implements Runnable {
   public final int action;
   public final PreferenceStore store;
   public final SharedPreferences.OnSharedPreferenceChangeListener owner;

   /**
    * The action code is fixed here, and run reads it each time; nothing on this object changes
    * after construction.
    */
   public PreferenceListenerTask(PreferenceStore store, SharedPreferences.OnSharedPreferenceChangeListener owner, int action) {
      this.action = action;
      this.store = store;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // action 0 registers the listener, any other value unregisters it
      switch (this.action) {
         case 0:
            this.store.preferences.registerOnSharedPreferenceChangeListener(this.owner);
            break;
         default:
            this.store.preferences.unregisterOnSharedPreferenceChangeListener(this.owner);
      }
   }
}
