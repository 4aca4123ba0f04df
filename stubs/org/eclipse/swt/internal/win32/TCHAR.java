/*
 * Stand-in for SWT's Win32 TCHAR: a UTF-16 character buffer, as the stand-in OS reads and fills it.
 */
package org.eclipse.swt.internal.win32;

public class TCHAR {
	public char[] chars;

	public TCHAR(int codePage, int length) {
		chars = new char[length];
	}

	public TCHAR(int codePage, String string, boolean terminate) {
		chars = (terminate ? string + '\0' : string).toCharArray();
	}

	public String toString() {
		return new String(chars);
	}
}
