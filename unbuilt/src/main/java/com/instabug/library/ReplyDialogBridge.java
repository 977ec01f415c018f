/*
 * Default-argument helper that shows a dialog through DialogHost.
 */
package com.instabug.library;

public interface ReplyDialogBridge{public final class DefaultArgs{public static void showWithDefaults(ReplyDialogBridge replyDialogBridge, String what, boolean whatElse, String thing, ValueSupplier callback, int y, Object object){boolean bl=false;
        // Bit 2 of y forces whatElse to false; bit 8 supplies DefaultCallback, otherwise the
        // callback is null.
        if((y&2)!=0)whatElse= (bl);
        DefaultCallback defaultCallback = (y&8)!=0 ? DefaultCallback.INSTANCE : null;
        ((DialogHost) replyDialogBridge).showDialog(what,whatElse,null,defaultCallback);
      }
    }
}
