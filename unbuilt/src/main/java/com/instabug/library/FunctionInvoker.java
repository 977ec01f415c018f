/*
 * Runs a named command by looking it up in the call context and, if the value found is a Function,
 * calling it with the context and the arguments.
 */
package com.instabug.library;

import java.util.List;

public final class FunctionInvoker extends CommandBase {
   @Override
   public final JsValue invoke(String commandName, CallContext callContext, List<JsValue> arguments) {
      // A null, empty or unknown name throws "Command not found". A name bound to a non-Function
      // value throws "not defined".
      if (commandName != null && !commandName.isEmpty() && callContext.has(commandName)) {
         final JsValue cmd = callContext.get(commandName);
         if (cmd instanceof Function) {
            return ((Function) cmd).call(callContext, arguments);
         } else {
            throw new IllegalArgumentException(String.format("Function %s is not defined", commandName));
         }
      } else {
         throw new IllegalArgumentException(String.format("Command not found: %s", commandName));
      }
   }
}
