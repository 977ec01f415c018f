/*
 * Turns invalidations of the given tables into repeated query results for a flow collector. The
 * observer only pushes into a channel. Each channel item reruns the callable on the transaction or
 * query dispatcher and emits the result in the collector's own context. The observer is removed
 * when the loop ends or is cancelled.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

public class RoomTrackingLiveData(
  public open val tableNames: Array<String>,
  public open val inTransaction: Boolean,
  public open val database: RoomDatabase,
  public open val callable: Callable<*>
) {
  public suspend operator fun `invoke`(flowCollector: FlowCollector<Any?>) {
    // Conflated, so several invalidations arriving during one query collapse into a single rerun.
    val invalidationChannel: Channel<Unit> = Channel<Unit>(Channel.CONFLATED)
    val observer: RoomObserver = object : RoomObserver(tableNames) {
      override
      public fun onInvalidated(tables: Set<String>) {
        invalidationChannel.offer(Unit)
      }
    }
    // Seeding the channel makes the first result arrive without waiting for a table change.
    invalidationChannel.offer(Unit)
    // Results are queried on the database dispatcher but emitted in the collector's context.
    val callContext = coroutineContext
    val dispatcher: CoroutineDispatcher = if (inTransaction) CommonUtils.getTransactionDispatcher(database)
        else CommonUtils.getQueryDispatcher(database)
    withContext(dispatcher) {
      database.invalidationTracker.addObserver(observer)
      try {
        for (ignored : Unit in invalidationChannel) {
          val result: Any? = callable.call()
          withContext(callContext) {
            flowCollector.emit(result)
          }
        }
      } finally {
        database.invalidationTracker.removeObserver(observer)
      }
    }
  }
}
