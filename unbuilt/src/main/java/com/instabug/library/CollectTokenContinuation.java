package com.instabug.library;

import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.common.signin.token.SignInTokenFragment;

import java.util.Objects;

/**
 * Debug metadata that maps this continuation to its coroutine's source location.
 */
@CoroutineDebugInfo(f = "SignInTokenPresenter.kt", l = {}, m = "invokeSuspend", c = "com.eltara.k.common.signin.token.SignInTokenPresenter$collectToken$1")
public final class CollectTokenContinuation extends SuspendBlock implements TwoArgFunction {
  public Object value;
  public final SignInTokenPresenter v;

  public CollectTokenContinuation(SignInTokenPresenter signInTokenPresenter, ContinuationRef<? super CollectTokenContinuation> completion) {
    super(2, (ContinuationRef) completion);
    this.v = signInTokenPresenter;
  }

  @Override
  public Object invoke(Object it, Object continuation) {
    ((CollectTokenContinuation) create((String) it, (ContinuationRef) continuation)).invokeSuspend(UnitValue.INSTANCE);
    return UnitValue.INSTANCE;
  }

  @Override
  public final ContinuationRef<UnitValue> create(Object value, ContinuationRef<?> completion) {
    CollectTokenContinuation collectTokenContinuation = new CollectTokenContinuation(this.v, (ContinuationRef) completion);
    // The token is stored here so that invokeSuspend can read it.
    collectTokenContinuation.value = value;
    return (ContinuationRef<UnitValue>) (ContinuationRef) collectTokenContinuation;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failed result before the token is used.
    ResultChecks.throwOnFailure(result);
    String it = (String) this.value;
    // The presenter's view is cast to the fragment. requireNonNull then fails fast if the view has
    // already been detached.
    SignInTokenFragment view = (SignInTokenFragment) this.v.view;
    Objects.requireNonNull(view);
    NullChecks.checkParameterNotNull(it, "token");
    ForcedKeyboardTextInputEditText tokenInput = view.getBinding().tokenInput;
    NullChecks.checkValueNotNull(tokenInput, "binding.tokenInput");
    // The collected token is put in the input before any earlier error is cleared.
    TextChecks.setText(tokenInput, it);
    ((SignInTokenFragment) this.v.view).showTokenError(null);
    return UnitValue.INSTANCE;
  }
}
