/*
 * Runs a check when executed: only if the list returned by m0.f() is non-empty and NetworkManager
 * reports the device online does it call start() on d.c().
 */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

import java.util.ArrayList;

public class ChatSyncTask implements Runnable {
   public final Context context;

   public ChatSyncTask(Context context) {
      this.context = context;
   }

   @Override
   public void run() {
      if(!((ArrayList)com.instabug.chat.m0.f()).isEmpty() && NetworkManager.isOnline(this.context)) {
         com.instabug.chat.d.c().start();
      }

   }
}
