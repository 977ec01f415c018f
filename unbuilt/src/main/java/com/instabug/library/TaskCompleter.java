package com.instabug.library;

/**
 * Completes its task at most once; later attempts to set a result or exception return false.
 */
public final class TaskCompleter<ResultT>
{
	public final TaskImpl<ResultT> task = new TaskImpl<>();

	public final boolean trySetException(Exception exception)
	{
		TaskImpl<ResultT> task = this.task;
		// The completed check and assignment happen under the lock, so only one caller can win a
		// race.
		synchronized (task.lock) {
			if (task.completed) {
				return false;
			}
			task.completed = true;
			task.exception = exception;
		}
		// Listeners are notified outside the lock, so their callbacks cannot block other
		// completers on the lock.
		task.notifier.notifyListeners(task);
		return true;
	}

	/**
	 * Tries to set the result of this TaskCompleter's Task.
	 *
	 * @return true if the completer's task was completed as a result of this call.
	 */
	public final boolean trySetResult(ResultT result)
	{
		TaskImpl<ResultT> task = this.task;
		synchronized (task.lock) {
			if (task.completed) {
				return false;
			}
			task.completed = true;
			task.result = result;
		}
		task.notifier.notifyListeners(task);
		return true;
	}
}
