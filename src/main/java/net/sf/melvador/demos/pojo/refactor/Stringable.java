package net.sf.melvador.demos.pojo.refactor;

/**
 * An instance of this class has a toString() function
 * with variable level of detail. Here level means
 * how much detail is stored in the String-Object
 * @see Operation
 */
public interface Stringable {
	
	/**
	 * convert Object to a human readable String 
	 * @param detailLevel
	 *      > 0   Precondition/Postcondition
	 *      > 1   Global Postcondition
	 *      > 2   Global Precondition
	 *      > 3   Global Postcondition as Table
	 */
	public String toString(int detailLevel) throws Exception;

}
