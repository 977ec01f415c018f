package com.instabug.library;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

/**
 * Generic event dispatcher aware facility for indirect objects communication
 * by use of listeners and events.
 */
public class EventDispatcher {

	/**
	 * Mapping of event names and their listeners.
	 */
	public ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> listeners = new ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>();

	/**
	 * Generic event listener with universal arguments.
	 * Arguments must be specified and processed in case-by-case manner.
	 */
	public interface Listener {
		void onEvent(Object... args);
	}

	/**
	 * A helper listener wrapper that is automatically unsubscribed
	 * just before dispatching occurred.
	 */
	public class SelfRemovingListener implements Listener {
		public final String eventName;
		public final Listener listener;

		public SelfRemovingListener(String eventName, Listener listener) {
			this.eventName = eventName;
			this.listener = listener;
		}

		@Override
		public void onEvent(Object... args) {
			// Removal happens before delegating, so a listener that dispatches the same event
			// again from inside onEvent is not reached a second time.
			unsubscribe(eventName, this);
			listener.onEvent(args);
		}
	}


	/**
	 * Triggers event with specified name, and passes arguments to listeners.
	 *
	 * Processing is up to the listener interpreting arguments in runtime.
	 */
	public EventDispatcher dispatch(String eventName, Object... args) {
		ConcurrentLinkedQueue<Listener> listenerList = listeners.get(eventName);
		if (listenerList != null) {
			// The queue's iterator is weakly consistent: listeners added or removed during
			// dispatch neither throw nor are guaranteed to be seen.
			for (Listener listener : listenerList) {
				listener.onEvent(args);
			}
		}
		return this;
	}

	/**
	 * Removes the first subscriber of specified event that is
	 * the given listener or a self removing wrapper of it.
	 */
	public EventDispatcher unsubscribe(String eventName, Listener listener) {
		ConcurrentLinkedQueue<Listener> listenerList = listeners.get(eventName);
		if (listenerList != null) {
			for (Iterator<Listener> it = listenerList.iterator(); it.hasNext(); ) {
				Listener l = it.next();
				// Matches a plain listener or a SelfRemovingListener wrapping it, so a caller can
				// cancel a one-shot subscription with the listener it passed in.
				if (listener.equals(l) ||
					((l instanceof SelfRemovingListener) && listener.equals((((SelfRemovingListener)l).listener)))) {
					it.remove();
					// Only the first match goes; a listener subscribed twice must be unsubscribed
					// twice.
					break;
				}
			}
		}
		return this;
	}

	/**
	 * Adds given listener to collection of subscribers
	 * of given event.
	 */
	public EventDispatcher subscribe(String eventName, Listener listener) {
		ConcurrentLinkedQueue<Listener> listenerList = listeners.get(eventName);
		if (listenerList == null) {
			listenerList = new ConcurrentLinkedQueue<Listener>();
			// Another thread may create the queue between get and here; adopting the winner's
			// queue keeps that thread's listener from being lost.
			ConcurrentLinkedQueue<Listener> previous = listeners.putIfAbsent(eventName, listenerList);
			if (previous != null) {
				listenerList = previous;
			}
		}
		// Duplicates are not filtered; the same listener subscribed twice is called twice per
		// dispatch.
		listenerList.add(listener);
		return this;
	}
}
