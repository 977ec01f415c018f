package com.instabug.library;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * A thin wrapper around an {@link Executor} that limits the number of concurrent executions of
 * {@link Executor#execute(Runnable)}.
 */
public class BoundedExecutor implements Executor {
  public final Executor delegate;
  public final Semaphore semaphore;

  /**
   * Create a BoundedExecutor.
   *
   * @param maxConcurrentExecutions the maximum number of scheduled executions, if this number is
   *        reached, or the delegate rejects a task, the runnable runs on the calling thread.
   * @param delegate the underlying executor that will handle all the scheduling.
   */
  public BoundedExecutor(int maxConcurrentExecutions, Executor delegate) {
    this.semaphore = new Semaphore(maxConcurrentExecutions);
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable r) {
    if(this.semaphore.tryAcquire()){
      try {
        this.delegate.execute(new BoundedExecutorTask(this, r));
      }
      catch (RejectedExecutionException e){
        this.semaphore.release();
        r.run();
      }
    }else{
      r.run();
    }
  }
}
