package com.instabug.library;

import android.os.RemoteException;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class k5 extends Lambda implements Function1 {
  public static final k5 r = new k5();

  public k5() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    xc1 target = (xc1) value;
    // Checks the receiver is non-null before calling into it.
    Intrinsics.checkNotNullParameter(target, "$this$awaitWhenCreated");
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
    return Unit.INSTANCE;
  }
}
