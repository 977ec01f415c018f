/*
 * A coroutine block that runs for each token string it receives. Each invoke creates a fresh
 * instance through create, bound to the same presenter with the token stored in value, and runs
 * its body at once. The body puts the token into the sign-in fragment's token input and then
 * clears the token error. invoke returns Unit whatever the body returns.
 */
package com.instabug.library;

import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.common.signin.token.SignInTokenFragment;

import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

@CoroutineDebugInfo(f = "SignInTokenPresenter.kt", l = {}, m = "invokeSuspend", c = "com.eltara.k.common.signin.token.SignInTokenPresenter$collectToken$1")
public final class CollectTokenContinuation extends SuspendBlock implements TwoArgFunction {
  public Object value;
  public final SignInTokenPresenter v;

  public CollectTokenContinuation(SignInTokenPresenter signInTokenPresenter, Continuation<? super CollectTokenContinuation> completion) {
    // Arity 2 counts the token and the continuation that invoke receives.
    super(2, (Continuation) completion);
    this.v = signInTokenPresenter;
  }

  @Override
  public Object invoke(Object it, Object continuation) {
    ((CollectTokenContinuation) create((String) it, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    return UnitValue.INSTANCE;
  }

  @Override
  public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
    CollectTokenContinuation collectTokenContinuation = new CollectTokenContinuation(this.v, (Continuation) completion);
    // The token is handed to invokeSuspend through this field, not through the result argument.
    collectTokenContinuation.value = value;
    return (Continuation<UnitValue>) (Continuation) collectTokenContinuation;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultChecks.throwOnFailure(result);
    String it = (String) this.value;
    SignInTokenFragment view = (SignInTokenFragment) this.v.view;
    Objects.requireNonNull(view);
    // A null token throws here before the input field is touched.
    Intrinsics.checkNotNullParameter(it, "token");
    ForcedKeyboardTextInputEditText tokenInput = view.getBinding().tokenInput;
    Intrinsics.checkNotNullExpressionValue(tokenInput, "binding.tokenInput");
    TextChecks.setText(tokenInput, it);
    ((SignInTokenFragment) this.v.view).showTokenError(null);
    return UnitValue.INSTANCE;
  }
}
