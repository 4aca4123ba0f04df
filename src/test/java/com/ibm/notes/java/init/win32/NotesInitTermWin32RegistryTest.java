/*
 * Drives getNotesPath through the stub registry: no Path value gives null, and a Path folder
 * holding both files is returned with a trailing backslash. That same directory is still expected
 * after its DLL is deleted and another valid folder is put on the library path.
 */
package com.ibm.notes.java.init.win32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.eclipse.swt.internal.win32.OS;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotesInitTermWin32RegistryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void registryPathIsReturnedAndCached() throws Exception {
		// The stub opens a key when any property lies under it, so the key opens while its Path
		// value is still absent.
		System.setProperty("HKEY_LOCAL_MACHINE\\SOFTWARE\\Lotus\\Notes\\Version", "9");
		assertNull(new NotesInitTermWin32().getNotesPath());
		// The stub's handle map starts with only HKEY_LOCAL_MACHINE, so a size of one after the
		// lookup requires opened keys to be closed again.
		Field keys = OS.class.getDeclaredField("keys");
		keys.setAccessible(true);
		assertEquals(1, ((Map<?, ?>) keys.get(null)).size());

		String dir = folder.getRoot() + "/";
		folder.newFile("\\nlnotes.exe");
		File dll = folder.newFile("\\nnoteswc.dll");
		System.setProperty("HKEY_LOCAL_MACHINE\\SOFTWARE\\Lotus\\Notes\\Path", dir);

		assertEquals(dir + "\\", new NotesInitTermWin32().getNotesPath());
		// With the DLL gone and a valid library-path folder offered, the first directory stays the
		// expected answer.
		dll.delete();
		String other = folder.newFolder("other") + "/";
		folder.newFile("other/\\nlnotes.exe");
		folder.newFile("other/\\nnoteswc.dll");
		System.setProperty("java.library.path", other);
		assertEquals(dir + "\\", new NotesInitTermWin32().getNotesPath());
	}
}
