import com.ibm.notes.java.init.win32.NotesInitTermWin32;

/**
 * Prints the install directory that NotesInitTermWin32 finds, or null.
 */
public class PrintNotesPath {
	public static void main(String[] args) {
		System.out.println(new NotesInitTermWin32().getNotesPath());
	}
}
