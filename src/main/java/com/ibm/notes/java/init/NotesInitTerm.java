package com.ibm.notes.java.init;

import org.eclipse.swt.internal.Library;

/**
 * Base class for initializing and terminating Notes API library; each platform
 * supplies its own subclass.
 * 
 */
public abstract class NotesInitTerm {
	private static boolean libraryLoaded = false;

	/**
	 * Returns the directory the client is installed in
	 * 
	 * @return String Path, or null when none is found
	 */
	public abstract String getNotesPath();

	/**
	 * Tells whether loadLibrary() has run in this process
	 * 
	 * @return boolean
	 */
	protected boolean isLibraryLoaded() {
		return libraryLoaded;
	}

	/**
	 * Loads the native library behind the platform calls
	 */
	protected void loadLibrary() {
		Library.loadLibrary("swt");
		libraryLoaded = true;
	}
}
