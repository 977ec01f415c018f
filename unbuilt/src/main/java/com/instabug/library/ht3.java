/*
 * Calls reader.z0() and then returns e64.C.a(reader), translating failures: an EOFException thrown
 * by z0() gives kp1.a, while a later EOFException, by1 or NumberFormatException becomes wp1, and
 * any other IOException becomes jp1.
 */
package com.instabug.library;

import java.io.EOFException;
import java.io.IOException;

public final class ht3 {
   public static ip1 a(rp1 reader) throws np1 {
      boolean isEmpty = true;

      try {
         reader.z0();
         isEmpty = false;
         return e64.C.a(reader);
      } catch (EOFException e) {
         // End of input before the first token means an empty document
         if (isEmpty) {
            return kp1.a;
         }

         throw new wp1(e);
      } catch (by1 e) {
         throw new wp1(e);
      } catch (IOException e) {
         throw new jp1(e);
      } catch (NumberFormatException e) {
         throw new wp1(e);
      }
   }
}
