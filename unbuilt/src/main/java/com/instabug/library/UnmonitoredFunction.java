/*
 * Function named "unmonitored" whose evaluate ignores its arguments and returns the function
 * object itself.
 */
package com.instabug.library;

import java.util.List;

public final class UnmonitoredFunction
  extends Function
{
  public UnmonitoredFunction()
  {
    super("unmonitored");
  }
  
  @Override
  public final JsValue evaluate(CallContext context, List<JsValue> paramList)
  {
    return this;
  }
}
