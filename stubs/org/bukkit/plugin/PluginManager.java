// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps the plug-ins' listeners and hands them the events
 */
public class PluginManager {

	/**
	 * The registered listeners
	 */
	private final List<Listener> listeners = new ArrayList<Listener>();

	/**
	 * @param listener The listener to register
	 * @param plugin The plug-in it belongs to
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Calls each registered @EventHandler method whose parameter takes the event
	 * @param event The event
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					} catch (InvocationTargetException e) {
						// Bukkit logs a handler's exception and goes on; this stub throws.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}
}
