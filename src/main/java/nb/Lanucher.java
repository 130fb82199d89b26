/*
 * Starts the program: constructing Controller builds and shows the main window.
 */
package nb;

public class Lanucher {
	public static void main(String[] args) {
		new Controller();
	}
}
