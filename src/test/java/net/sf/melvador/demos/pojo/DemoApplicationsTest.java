/*
 * Runs the demo launcher's main method with the single argument "0".
 */
package net.sf.melvador.demos.pojo;

import org.junit.Test;

public class DemoApplicationsTest {

	@Test
	public void testMain() throws Exception{
		DemoApplications.main(new String[]{"0"});
	}
	
}
