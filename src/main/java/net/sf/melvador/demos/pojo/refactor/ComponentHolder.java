package net.sf.melvador.demos.pojo.refactor;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Gives a Swing component a value, so a display model can hold it under a field name: the text of a text
 * component or label, the selection of a check box, or (visibility holder) whether the component is
 * visible.
 */
public class ComponentHolder<V> implements HasValue<V> {

	private final Component component;
	private final boolean visibility;

	public ComponentHolder(Component component) {
		this(component, false);
	}

	private ComponentHolder(Component component, boolean visibility) {
		this.component = component;
		this.visibility = visibility;
	}

	/** @return a holder whose value is the visibility of the component (Boolean) */
	public static ComponentHolder<Boolean> createVisibilityHolder(Component component) {
		return new ComponentHolder<Boolean>(component, true);
	}

	public Component getComponent() {
		return component;
	}

	@Override
	@SuppressWarnings("unchecked")
	public V getValue() {
		Object result;
		if (visibility) {
			result = component.isVisible();
		} else if (component instanceof JCheckBox) {
			result = ((JCheckBox) component).isSelected();
		} else if (component instanceof JTextComponent) {
			result = ((JTextComponent) component).getText();
		} else if (component instanceof JLabel) {
			result = ((JLabel) component).getText();
		} else {
			throw new IllegalStateException("no value of " + component);
		}
		return (V) result;
	}

	/** sets the value; null is an empty text or false */
	@Override
	public void setValue(Object value) {
		if (visibility) {
			// a modal dialog blocks here until it is hidden
			component.setVisible(Boolean.TRUE.equals(value));
		} else if (component instanceof JCheckBox) {
			((JCheckBox) component).setSelected(Boolean.TRUE.equals(value));
		} else if (component instanceof JTextComponent) {
			((JTextComponent) component).setText(value == null ? "" : value.toString());
		} else if (component instanceof JLabel) {
			((JLabel) component).setText(value == null ? "" : value.toString());
		} else {
			throw new IllegalStateException("no value of " + component);
		}
	}
}
