package com.ibm.notes.java.init.win32;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NotesInitTermWin32LibraryPathTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void entryHoldingBothFilesIsReturnedWhenTheRegistryPathLacksTheDll() throws Exception {
		String stale = folder.newFolder("stale") + "/";
		String found = folder.newFolder("found") + "/";
		folder.newFile("stale/\\nlnotes.exe");
		folder.newFile("found/\\nlnotes.exe");
		folder.newFile("found/\\nnoteswc.dll");
		System.setProperty("HKEY_LOCAL_MACHINE\\SOFTWARE\\Lotus\\Notes\\Path", stale);
		System.setProperty("java.library.path", stale + ";" + found);

		assertEquals(found + "\\", new NotesInitTermWin32().getNotesPath());
	}
}
