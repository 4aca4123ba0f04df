package com.ibm.notes.java.init.win32;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotesInitTermWin32RegistryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void registryPathIsReturnedAndCached() throws Exception {
		String dir = folder.getRoot() + "/";
		folder.newFile("\\nlnotes.exe");
		File dll = folder.newFile("\\nnoteswc.dll");
		System.setProperty("HKEY_LOCAL_MACHINE\\SOFTWARE\\Lotus\\Notes\\Path", dir);

		assertEquals(dir + "\\", new NotesInitTermWin32().getNotesPath());
		dll.delete();
		String other = folder.newFolder("other") + "/";
		folder.newFile("other/\\nlnotes.exe");
		folder.newFile("other/\\nnoteswc.dll");
		System.setProperty("java.library.path", other);
		assertEquals(dir + "\\", new NotesInitTermWin32().getNotesPath());
	}
}
