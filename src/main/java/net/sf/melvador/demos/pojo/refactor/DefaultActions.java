package net.sf.melvador.demos.pojo.refactor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Actions that buttons of a display share, e.g. hiding a dialog.
 */
public class DefaultActions implements ActionListener {

	private final Component componentToHide;

	private DefaultActions(Component componentToHide) {
		this.componentToHide = componentToHide;
	}

	/** @return an action that hides the component */
	public static DefaultActions createSetInvisibleAction(Component component) {
		return new DefaultActions(component);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		componentToHide.setVisible(false);
	}
}
