package net.sf.melvador.demos.pojo.refactor;

/**
 * holds a boolean value and information whether this value of the flag must be
 * fulfilled. Also stores the prefix for exception text in case of violation of
 * the condition.
 *
 *
 */
public class Flag {

	/**
	 * Null means that no value has been set.
	 */
	private Boolean value;

	private boolean throwExceptionIfValueIsNotFulfilled = false;

	/**
	 * Starts as an empty string rather than null.
	 */
	private String exceptionTextPrefix = "";

	public Flag() {
	}

	public Flag(Boolean value) {
		// Unlike the no-argument constructor, this one enforces the value by default.
		this(value, true);
	}

	public Flag(Boolean value, boolean throwExceptionIfValueIsNotFulfilled) {
		this.value = value;
		this.throwExceptionIfValueIsNotFulfilled = throwExceptionIfValueIsNotFulfilled;
	}

	public Flag(Boolean value, String exceptionTextPrefix) {
		this(value, true);
		this.exceptionTextPrefix = exceptionTextPrefix;
	}

	public Boolean getValue() {
		return value;
	}

	public void setValue(Boolean value) {
		this.value = value;
	}

	public boolean isThrowExceptionIfValueIsNotFulfilled() {
		return throwExceptionIfValueIsNotFulfilled;
	}

	public void setThrowExceptionIfValueIsNotFulfilled(
			boolean throwExceptionIfValueIsNotFulfilled) {
		this.throwExceptionIfValueIsNotFulfilled = throwExceptionIfValueIsNotFulfilled;
	}

	public String getExceptionTextPrefix() {
		return exceptionTextPrefix;
	}

	public void setExceptionTextPrefix(String exceptionTextPrefix) {
		this.exceptionTextPrefix = exceptionTextPrefix;
	}
}
