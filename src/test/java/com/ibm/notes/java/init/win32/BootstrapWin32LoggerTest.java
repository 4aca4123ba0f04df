/*
 * Asserts the shared logger's name and resource bundle name, and that looking up a key missing
 * from the bundle gives back the key itself.
 */
package com.ibm.notes.java.init.win32;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BootstrapWin32LoggerTest {

	@Test
	public void loggerCarriesThePackageBundleAndFallsBackToTheId() {
		assertEquals("com.ibm.notes.java.init.win32", BootstrapWin32Logger.get().getName());
		assertEquals("com.ibm.notes.java.init.win32.win32", BootstrapWin32Logger.get().getResourceBundleName());
		assertEquals("no.such.message", BootstrapWin32Logger.getResourceString("no.such.message"));
	}
}
