/*
 * Checks that when the registry Path folder holds the executable but not the DLL, getNotesPath
 * returns the library-path entry that holds both, with a trailing backslash, and logs that choice
 * last.
 */
package com.ibm.notes.java.init.win32;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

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
		// On Unix-like systems the leading backslash stays part of each file name.
		folder.newFile("stale/\\nlnotes.exe");
		folder.newFile("found/\\nlnotes.exe");
		folder.newFile("found/\\nnoteswc.dll");
		System.setProperty("HKEY_LOCAL_MACHINE\\SOFTWARE\\Lotus\\Notes\\Path", stale);
		// The stale folder comes first, so the expected result shows that entry is passed over.
		System.setProperty("java.library.path", stale + ";" + found);

		List<String> traces = new ArrayList<>();
		Logger logger = BootstrapWin32Logger.get();
		// FINEST lets trace records past the logger, and the handler's own level defaults to ALL.
		logger.setLevel(Level.FINEST);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) { traces.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});

		assertEquals(found + "\\", new NotesInitTermWin32().getNotesPath());
		assertEquals("notesRegPath(3): " + found + "\\", traces.get(traces.size() - 1));
	}
}
