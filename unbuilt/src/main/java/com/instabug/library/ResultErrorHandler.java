package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function that posts the error it receives to the result LiveData and returns Unit.
 */
public final class ResultErrorHandler extends Lambda implements SuspendFunction1 {
   public final MutableLiveData<Resource<ResultData>> resultChannel;

   public ResultErrorHandler(MutableLiveData<Resource<ResultData>> resultChannel) {
      super(1);
      this.resultChannel = resultChannel;
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a Throwable; anything else fails this cast.
      Throwable error = (Throwable) value;
      LiveDataResultKt.postError$default(this.resultChannel, error, false, 2);
      return Unit.INSTANCE;
   }
}
