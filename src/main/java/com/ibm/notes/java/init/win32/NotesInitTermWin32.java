package com.ibm.notes.java.init.win32;

import com.ibm.notes.java.init.NotesInitTerm;

import java.io.File;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.TCHAR;

/**
 * Central class for initializing and terminating Notes API library.
 * 
 */
public class NotesInitTermWin32 extends NotesInitTerm {
	private static final Logger _logger = BootstrapWin32Logger.get();
	private static final String CLAZZ = NotesInitTermWin32.class.getName();

    private static final String NOTESWC_DLL    = "nnoteswc.dll";
    private static final String NOTES_EXECUTABLE  = "nlnotes.exe";
    private static String notesRegPath = null;

    /**
	 * 
	 * @see com.ibm.notes.java.init.NotesInitTerm#getNotesPath()
	 */
	public String getNotesPath() {
	
        _logger.logp(Level.FINER, CLAZZ, "loadDll","Entering getNotesPath");
        
        /* Load dll if it isn't already loaded */
        if( !isLibraryLoaded() ) {
            loadLibrary();
        }


        // The path is cached in a static field, so every instance reuses the first result without
        // checking the disk again.
        if (notesRegPath != null) {
            _logger.logp(Level.FINER, CLAZZ, "loadDll","Exiting getNotesPath path = {0}", notesRegPath );
        	return notesRegPath;
        }
 
        String notesPath;
        String defaultPath;
        String separator = "\\";
        
        /* First check for standard Notes path in registry */
        TCHAR lpSubKey = new TCHAR(0, "SOFTWARE\\Lotus\\Notes", true);
        int[] hKey = new int[1];
        // Only a zero return means the key opened; otherwise the registry step is skipped and
        // java.library.path is searched.
        if(OS.RegOpenKeyEx(OS.HKEY_LOCAL_MACHINE, lpSubKey, 0, OS.KEY_READ, hKey) == 0){
            int[] lpcbData = new int[1];
            lpcbData[0] = 128;
            TCHAR lpData = new TCHAR(0, lpcbData[0]);
            TCHAR lpValueName = new TCHAR(0, "Path", true);
            if(OS.RegQueryValueEx(hKey[0], lpValueName, 0, null, lpData, lpcbData) == 0){
                // On return lpcbData holds the byte count of the UTF-16 value including its null;
                // for example 26 bytes gives (26-2)/2 = 12 characters.
                notesRegPath = lpData.toString().substring(0, (lpcbData[0]-2)/2); // Byte count includes the terminating null
                OS.RegCloseKey(hKey[0]);
					
				// Ensure the path ends in a directory separator
				if (!notesRegPath.endsWith(separator)) {
				    notesRegPath += separator;
				}
					
				// It's possible that a Notes entry in HKEY could be stale,
				// check for the Notes executable and API dll in the path
				// before returning it.
				File notesFile = new File(notesRegPath + NOTES_EXECUTABLE);
				File notesAPIdllFile = new File(notesRegPath + NOTESWC_DLL);
				// A directory counts only when both the executable and the API dll exist there.
				if(notesFile.exists() && notesAPIdllFile.exists()) {
					TraceMsg("notesRegPath(2): " + notesRegPath);
					return notesRegPath;
				}
            } else {
                OS.RegCloseKey(hKey[0]);
            }
        }
		
        /* Second check the entries of java.library.path */
        defaultPath = System.getProperty("java.library.path");
        // Entries are split on the Windows path separator; a match found here replaces the cached
        // path.
        StringTokenizer tokenizer = new StringTokenizer(defaultPath, ";");
        while (tokenizer.hasMoreTokens()) {
            notesPath = tokenizer.nextToken();
			
            // Ensure the path ends in a directory separator
            if (!notesPath.endsWith(separator)) {
                notesPath += separator;
            }
			
            // It's possible that the java.library.path value could be stale,
            // check for the Notes executable in the path before we
            // assume the notesPath attribute is correct.
            File notesFile = new File(notesPath + NOTES_EXECUTABLE);
            File notesAPIdllFile = new File(notesPath + NOTESWC_DLL);
            if(notesFile.exists() && notesAPIdllFile.exists()) {
                notesRegPath = notesPath;
                TraceMsg("notesRegPath(3): " + notesRegPath);
                return notesPath;
            }
        }
    
        _logger.logp(Level.FINER, CLAZZ, "loadDll","Exiting getNotesPath path = {0}", notesRegPath );
		
		// Reached when no library path entry matched: this returns the registry value even if its
		// files were missing, or null when nothing was read.
		return notesRegPath; 
	}
	
	private void TraceMsg(String msg) {
		if (_logger != null && _logger.isLoggable(Level.FINEST)) {
			_logger.log(Level.FINEST, msg);
		}
	}
}
