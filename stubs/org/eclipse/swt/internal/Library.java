/*
 * Stand-in for SWT's native library loader: the stand-in OS is plain Java, so there is nothing to load.
 */
package org.eclipse.swt.internal;

public class Library {
	public static void loadLibrary(String name) {
	}
}
