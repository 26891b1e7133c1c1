/*
 * Smoke test: builds a YogaApp and calls createYogaClass, passing unless an exception escapes.
 */
package net.sf.melvador.demos.pojo.yoga;

import org.junit.Test;

public class YogaAppTest {

	@Test
	public void testCreateYogaClass() {
		YogaApp app = new YogaApp();
		app.createYogaClass();
	}


}
