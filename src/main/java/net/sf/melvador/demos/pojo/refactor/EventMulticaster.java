/*
 * Fans events out to registered listeners: property change, change and action events received by
 * this object are forwarded to every listener of the matching kind. Each listener set is created
 * only on the first add, so the dispatch and remove methods treat a null set as having no
 * listeners. Action events go first to the action listeners and then to the command handlers, by
 * action command. Closing marks the object and sends the change listeners a change event that
 * carries the stored event source and attributes named "Close".
 */
package net.sf.melvador.demos.pojo.refactor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.sf.melvador.java.booster.basic.events.BoostedChangeEvent;
import net.sf.melvador.java.booster.basic.events.HasChangeListeners;
import net.sf.melvador.java.booster.basic.io.IsCloseable;

/**
 * implements
 * {@link PropertyChangeListener} and {@link ChangeListener} to aggregate
 * several listeners (simultaneously) to a ChangeSource/FiringObject. Eases the
 * use of listener/firing classes.
 *
 *
 */
public class EventMulticaster extends BoostedObject implements IsCloseable,
		ChangeListener, PropertyChangeListener, HasChangeListeners,
		ActionListener {

	/**
	 * Source given to the close event; stateChanged(ChangeEvent) forwards events unchanged and
	 * never uses it.
	 */
	private Object eventSource;
	/**
	 * Only reported by isClosed; adding listeners and forwarding events keep working after close.
	 */
	private boolean closed = false;
	/**
	 * Listener sets are HashSets, so adding a listener already present (by equals) has no effect,
	 * each listener gets every event once, and the calling order is unspecified.
	 */
	private HashSet<PropertyChangeListener> propertyChangeListener;
	private HashSet<ChangeListener> changeListener;
	private HashSet<ActionListener> actionListener;
	private HashSet<CommandHandler> commandHandler;

	public EventMulticaster() {
	}

	public EventMulticaster(Object eventSource) {
		this.eventSource = eventSource;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (propertyChangeListener == null) {
			propertyChangeListener = new HashSet<PropertyChangeListener>();
		}
		propertyChangeListener.add(listener);
	}

	/**
	 * Returns false both when this listener was never registered and when no listener of this kind
	 * was ever added.
	 */
	public boolean removePropertyChangeListener(PropertyChangeListener listener) {
		if (propertyChangeListener == null) {
			return false;
		}
		return propertyChangeListener.remove(listener);
	}

	public void addChangeListener(ChangeListener listener) {
		if (changeListener == null) {
			changeListener = new HashSet<ChangeListener>();
		}
		changeListener.add(listener);
	}

	public boolean removeChangeListener(ChangeListener listener) {
		if (changeListener == null) {
			return false;
		}
		return changeListener.remove(listener);
	}

	/**
	 * returns the currently registered changelisteners of this object.
	 *
	 */
	public Collection<ChangeListener> getChangeListeners() {
		if (changeListener == null) {
			return Collections.emptyList();
		}
		// Returns a copy, so callers may change the result without touching the registered set,
		// and later registrations do not show in it.
		return new ArrayList<ChangeListener>(changeListener);
	}

	/**
	 * add all those listeners.
	 *
	 */
	public void addChangeListener(Collection<ChangeListener> listeners) {
		if (changeListener == null) {
			changeListener = new HashSet<ChangeListener>();
		}
		changeListener.addAll(listeners);
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (this.propertyChangeListener != null) {
			for (PropertyChangeListener listener : propertyChangeListener) {
				listener.propertyChange(event);
			}
		}
	}

	/**
	 * forwards the change event to all registered change listeners.
	 */
	public void stateChanged(ChangeEvent event) {
		if (changeListener != null) {
			for (ChangeListener listener : changeListener) {
				listener.stateChanged(event);
			}
		}
	}

	/**
	 * use eventSource in changeEvent
	 */
	public void stateChanged(Object eventSource) {
		// Wraps the given source in a new ChangeEvent, independent of the stored eventSource.
		stateChanged(new ChangeEvent(eventSource));
	}

	/**
	 *
	 * @return the assumed source of these proxied property change events.
	 */
	public Object getEventSource() {
		return eventSource;
	}

	/**
	 * set the assumed eventsource for all property change events fired by this
	 * object.
	 *
	 */
	public void setEventSource(Object eventSource) {
		this.eventSource = eventSource;
	}

	public void close() throws IOException {
		closed = true;
		ObjectAttributes<String, Object, Object> attributes = new ObjectAttributes<String, Object, Object>();
		attributes.setName("Close");
		BoostedChangeEvent<ObjectAttributes<String, Object, Object>> event = new BoostedChangeEvent<ObjectAttributes<String, Object, Object>>(
				eventSource, attributes);
		// Goes through the same forwarding as other change events, so every change listener
		// registered at close time receives the close notice.
		stateChanged(event);
	}

	public boolean isClosed() {
		return closed;
	}

	public void addActionListener(ActionListener listener) {
		if (actionListener == null) {
			actionListener = new HashSet<ActionListener>();
		}
		actionListener.add(listener);
	}

	public boolean removeActionListener(ActionListener listener) {
		if (actionListener == null) {
			return false;
		}
		return actionListener.remove(listener);
	}

	public void actionPerformed(ActionEvent event) {
		if (actionListener != null) {
			for (ActionListener listener : actionListener) {
				listener.actionPerformed(event);
			}
		}
		if (commandHandler != null) {
			for (CommandHandler handler : commandHandler) {
				try {
					// Each handler receives the event's action command and null as the second
					// argument, whether or not any action listener exists.
					handler.executeCommand(event.getActionCommand(), null);
				} catch (Exception ex) {
					// A failing handler is only logged, so the remaining handlers still run; an
					// exception from an action listener above instead propagates and skips the
					// handlers.
					getLog().info(ex);
				}
			}
		}

	}

	public void addCommandHandler(CommandHandler handler) {
		if (commandHandler == null) {
			commandHandler = new HashSet<CommandHandler>();
		}
		commandHandler.add(handler);
	}
}
