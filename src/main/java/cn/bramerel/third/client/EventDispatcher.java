/*
 * Static event fan-out: dispatch passes a type and an integer code to a listener held in a shared
 * map keyed by string.
 */
package cn.bramerel.third.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventDispatcher {
	private static HashMap<String, EventListener> listeners = new HashMap<String, EventListener>();

	public static void dispatch(String type, int what) {
		if (null != listeners && listeners.size() > 0) {
			Iterator<Map.Entry<String, EventListener>> iterator = listeners
					.entrySet().iterator();
			// An if, not a loop, so only the first entry the HashMap iterator yields gets the
			// event; with several listeners, which one depends on hash order.
			if (iterator.hasNext()) {
				Map.Entry<String, EventListener> next = iterator.next();
				EventListener listener = next.getValue();
				listener.onEvent(type, what);
			}
		}
	}

	public static interface EventListener {
		void onEvent(String type, int what);
	}

}
