/*
 * A task that records a cold-launch measurement on the given session when run. It builds an xq4
 * holding the screen name and durations measured from the session's stored timestamps to the
 * supplied end time, attaches extra timing attributes, and logs a summary. The session stays
 * locked for the whole update.
 */
package com.instabug.library;

import java.util.HashMap;

public class fc5 implements Runnable
   {
   public final hc5 s;
   public final long q;
   public final String r;

   public fc5(hc5 session, long endTime, String screenName)
   {
      this.s = session;
      this.q = endTime;
      this.r = screenName;
   }

   @Override
   public void run()
   {
      hc5 session = this.s;
      long endTime = this.q;
      String screenName = this.r;
      synchronized (session) {
         session.z = new xq4();
         session.z.b = "cold";
         session.z.c = screenName;
         session.z.d = session.C.c;
         // Launch duration runs from the start timestamp C.d to endTime, so a start of 1000 and an
         // end of 1450 gives 450.
         session.z.e = endTime - session.C.d;
         HashMap<String, String> attrs = new HashMap<>(3);
         attrs.put("ap_on_c_mus", String.valueOf(session.C.e - session.C.d));
         attrs.put("ac_on_c_mus", String.valueOf(session.C.g - session.C.f));
         attrs.put("ac_on_st_mus", String.valueOf(endTime - session.C.i));
         if (session.D) {
            attrs.put("eal_mus", String.valueOf(0));
         }
         session.z.f = attrs;

         session.r.e("App took " + session.a(endTime - session.C.d) + " ms to launch.\n" +
               "App onCreate(): " + session.a(session.C.f - session.C.d) + "  ms\n" +
               "Activity onCreate(): " + session.a(session.C.g - session.C.f) + " ms\n" +
               "Activity onStart(): " + session.a(endTime - session.C.i) + " ms");
      }
   }
}
