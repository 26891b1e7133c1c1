// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.gui;

import java.util.concurrent.CancellationException;

import net.sf.melvador.demos.pojo.refactor.DialogConfiguration;
import net.sf.melvador.demos.pojo.refactor.UserInteraction;
import net.sf.melvador.java.booster.essentials.eventsCommands.Callable;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;

public class UserInteractionBoostUtils {

	/**
	 * A named Callable that shows an input dialog: the configuration passed to call, else the given
	 * one. The user interaction comes from the given Callable on each call.
	 * 
	 * @param mayBeCancelled
	 *            false: a cancelled dialog throws CancellationException; true: it answers null
	 * @param resultClass
	 *            the class the answer is cast to
	 */
	public static <Result> Callable<Object, Result> displayDialog(String name, final Callable<Object, UserInteraction> userInteraction,
			final DialogConfiguration configuration, final boolean mayBeCancelled, final Class<Result> resultClass) {
		CallableAbstraction<Object, Result> result = new CallableAbstraction<Object, Result>() {

			@Override
			protected Result callImpl(Object... configurations) throws Exception {
				DialogConfiguration dialog = configurations.length > 0 && configurations[0] != null ? (DialogConfiguration) configurations[0] : configuration;
				String answer = userInteraction.call().showInputDialog(dialog);
				if (answer == null && !mayBeCancelled) {
					throw new CancellationException("dialog cancelled: " + dialog.getTitle());
				}
				return resultClass.cast(answer);
			}
		};
		result.setName(name);
		return result;
	}
}
