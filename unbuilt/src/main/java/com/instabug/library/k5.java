package com.instabug.library;

import android.os.RemoteException;

import java.util.Objects;

public final class k5 extends mr1 implements o91 {
  public static final k5 r = new k5();

  public k5() {
    super(1);
  }

  @Override
  public Object l(Object value) {
    xc1 target = (xc1) value;
    // Checks the receiver is non-null before calling into it.
    hy4.i(target, "$this$awaitWhenCreated");
    try {
      target.a.Q0(true);
    } catch (RemoteException e) {
      // RemoteException is checked, so it is rethrown wrapped in an unchecked exception; the
      // second call is then never made.
      throw new lb3(e);
    }
    rr1 component = target.e();
    Objects.requireNonNull(component);
    try {
      ((ji1) component.r).M(false);
    } catch (RemoteException e) {
      throw new lb3(e);
    }
    return l84.a;
  }
}
