/*
 * Routes a combined DataResource of two Jobsites and a Vehicle. Failure and loading states are
 * sent as new results on the error flow, and success unpacks the triple and passes its parts to
 * all.
 */
package com.instabug.library

import kotlinx.coroutines.flow.MutableSharedFlow

public class TicketCombineContinuation(
  public val error: MutableSharedFlow<DataResource<TicketData>>,
  public val all: suspend (Jobsite, Jobsite, Vehicle) -> Unit
) {
  public suspend operator fun invoke(value: DataResource<Triple<Jobsite, Jobsite, Vehicle>>) {
    if (value is NetworkFailureResult) {
      error.emit(NetworkFailureResult(value.error, null))
    }
    if (value is LoadingResult) {
      value.data
      value.error
      error.emit(LoadingResult())
    }
    if (value is ResourceSuccess) {
      val origin = value.data
      all(origin.first, origin.second, origin.third)
    }
  }
}
