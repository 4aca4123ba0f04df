/*
 * Stand-in for SWT's Win32 OS class, whose natives load only on Windows: the registry calls alone.
 * The registry is read from Java system properties named by a value's full path, such as
 * HKEY_LOCAL_MACHINE\<subkey>\Path.
 */
package org.eclipse.swt.internal.win32;

import java.util.HashMap;
import java.util.Map;

public class OS {
	public static final int HKEY_LOCAL_MACHINE = 0x80000002;
	public static final int KEY_READ = 0x20019;
	private static final int ERROR_FILE_NOT_FOUND = 2;
	private static final int ERROR_MORE_DATA = 234;

	private static final Map<Integer, String> keys = new HashMap<>(Map.of(HKEY_LOCAL_MACHINE, "HKEY_LOCAL_MACHINE"));
	private static int nextHandle = 1;

	/**
	 * Ignores options and access mask, succeeding only when some property lies beneath the key;
	 * Windows opens an existing key whether or not it holds values.
	 */
	public static final int RegOpenKeyEx(int hKey, TCHAR lpSubKey, int ulOptions, int samDesired, int[] phkResult) {
		String key = keys.get(hKey) + "\\" + name(lpSubKey);
		for (String property : System.getProperties().stringPropertyNames()) {
			if (property.startsWith(key + "\\")) {
				phkResult[0] = nextHandle++;
				keys.put(phkResult[0], key);
				return 0;
			}
		}
		return ERROR_FILE_NOT_FOUND;
	}

	/**
	 * Unlike Windows, this stub leaves lpType unset.
	 */
	public static final int RegQueryValueEx(int hKey, TCHAR lpValueName, int lpReserved, int[] lpType, TCHAR lpData, int[] lpcbData) {
		String value = System.getProperty(keys.get(hKey) + "\\" + name(lpValueName));
		if (value == null) {
			return ERROR_FILE_NOT_FOUND;
		}
		int size = (value.length() + 1) * 2;
		if (lpcbData[0] < size) {
			lpcbData[0] = size;
			return ERROR_MORE_DATA;
		}
		value.getChars(0, value.length(), lpData.chars, 0);
		lpData.chars[value.length()] = 0;
		lpcbData[0] = size;
		return 0;
	}

	public static final int RegCloseKey(int hKey) {
		keys.remove(hKey);
		return 0;
	}

	private static String name(TCHAR name) {
		String text = name.toString();
		int end = text.indexOf('\0');
		return end < 0 ? text : text.substring(0, end);
	}
}
