package net.sf.melvador.demos.pojo.refactor;

import java.awt.Component;

/**
 * What a dialog of a {@link UserInteraction} shows and how it answers when the user chooses nothing.
 */
public class DialogConfiguration {

	/** dialog type of a text input */
	public static final int TYPE_INPUT = 1;

	private final Component parent;
	private final String message;
	private final String title;
	private final int dialogType;
	private Object initialValue;
	private boolean resultMustExist;
	private boolean throwExceptionIfNothingSelected;
	private boolean returnValueIfCancelled;

	/**
	 * @param dialogType for a file dialog 2 (files) or -2 (directories); for a confirm dialog the
	 *            JOptionPane option type
	 */
	public DialogConfiguration(Component parent, String message, String title, int dialogType) {
		this.parent = parent;
		this.message = message;
		this.title = title;
		this.dialogType = dialogType;
	}

	/** @return the configuration of a text input dialog showing the initial value */
	public static DialogConfiguration input(String title, String message, Object initialValue) {
		DialogConfiguration result = new DialogConfiguration(null, message, title, TYPE_INPUT);
		result.setInitialValue(initialValue);
		return result;
	}

	public Component getParent() {
		return parent;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	public int getDialogType() {
		return dialogType;
	}

	public Object getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(Object initialValue) {
		this.initialValue = initialValue;
	}

	public boolean isResultMustExist() {
		return resultMustExist;
	}

	public boolean isThrowExceptionIfNothingSelected() {
		return throwExceptionIfNothingSelected;
	}

	public void setThrowExceptionIfNothingSelected(boolean throwExceptionIfNothingSelected) {
		this.throwExceptionIfNothingSelected = throwExceptionIfNothingSelected;
	}

	public boolean isReturnValueIfCancelled() {
		return returnValueIfCancelled;
	}

	public void setReturnValueIfCancelled(boolean returnValueIfCancelled) {
		this.returnValueIfCancelled = returnValueIfCancelled;
	}
}
