/*
 * Declares a test class in this package with no fields or test methods.
 */
package net.sf.melvador.demos.pojo.refactor;

public class OperationTest {

}
