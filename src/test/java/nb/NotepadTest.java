/*
 * Drives the notepad end to end through Swing: each test starts the app with Lanucher.main on the
 * event thread, waits for its MainFrame to show, works its menu items and the dialogs they open,
 * then checks editor text, title, selections and files on disk. Actions that open a modal option
 * pane or file chooser are queued with invokeLater so the test thread stays free, and the helpers
 * answer, choose and cancelChooser then poll for the shown dialog and reply on the event thread.
 * Every window is disposed after each test so later lookups see only new ones.
 */
package nb;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * One test for each job of the notepad, driven as a user would: the window that Lanucher's
 * Controller builds, its menu items, and the dialogs they open.
 */
public class NotepadTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Caps each test at 30 seconds, above the roughly 5 seconds that find and await can each spend
	 * polling.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(30);
	private MainFrame view;

	@Before
	public void start() throws Exception {
		edt(() -> Lanucher.main(new String[0]));
		// Lanucher.main may show the frame after it returns, so the polling find waits for it
		// rather than reading it directly.
		view = find(MainFrame.class);
	}

	@After
	public void disposeAll() throws Exception {
		// Window.getWindows still lists disposed windows, but find skips those that are not
		// showing; disposing here keeps a dialog left open by one test from being found by the
		// next.
		edt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	@Test
	public void startShowsTitleMenusAndEditor() {
		assertEquals("记事本", view.getTitle());
		JMenuBar bar = view.getJMenuBar();
		String menus = "";
		for (int i = 0; i < bar.getMenuCount(); i++) {
			menus += bar.getMenu(i).getText() + " ";
		}
		assertEquals("文件 编辑 格式 帮助 ", menus);
		assertTrue(view.editor.isShowing());
	}

	@Test
	public void newClearsChangedTextOnNo() throws Exception {
		// The option pane is modal, so the click must be queued; a direct click on the event
		// thread would block there until the prompt is answered.
		clickLater("abc", view.newMenuItem);
		answer(JOptionPane.NO_OPTION);
		assertEquals("", view.editor.getText());
		assertEquals("记事本", view.getTitle());
	}

	@Test
	public void newSavesThenClearsOnYesAndKeepsTextOnCancelOrFailedSave() throws Exception {
		// Runs four rounds on the same text: Cancel keeps it; Yes with a cancelled chooser keeps
		// it; Yes with a file in a folder that does not exist makes the save fail and keeps it;
		// only a real file saves "abc" and clears the editor.
		clickLater("abc", view.newMenuItem);
		answer(JOptionPane.CANCEL_OPTION);
		assertEquals("abc", view.editor.getText());
		SwingUtilities.invokeLater(view.newMenuItem::doClick);
		answer(JOptionPane.YES_OPTION);
		cancelChooser();
		assertEquals("abc", view.editor.getText());
		SwingUtilities.invokeLater(view.newMenuItem::doClick);
		answer(JOptionPane.YES_OPTION);
		choose(new File(tmp.getRoot(), "missing/new.txt"));
		assertEquals("abc", view.editor.getText());

		File file = tmp.newFile("new.txt");
		SwingUtilities.invokeLater(view.newMenuItem::doClick);
		answer(JOptionPane.YES_OPTION);
		choose(file);
		assertEquals("abc", read(file));
		assertEquals("", view.editor.getText());
		assertEquals("记事本", view.getTitle());
	}

	@Test
	public void openShowsFileTextAndTakesItsName() throws Exception {
		File file = tmp.newFile("in.txt");
		// Writes 400 copies of one character with the platform's default charset, which read uses
		// as well, so both sides of the comparison decode alike.
		Files.write(file.toPath(), new String(new char[400]).replace('\0', '\u4e2d').getBytes());
		clickLater("x", view.openMenuItem);
		choose(file);
		assertEquals(read(file), view.editor.getText());
		assertEquals("in.txt", view.getTitle());
	}

	@Test
	public void saveAsksForAFileOnlyTheFirstTime() throws Exception {
		File file = tmp.newFile("out.txt");
		clickLater("one", view.saveMenuItem);
		choose(file);
		assertEquals("one", read(file));
		assertEquals("out.txt", view.getTitle());
		clickLater("two", view.saveMenuItem);
		// No chooser opens the second time, so nothing here waits for the queued click; await
		// polls until the file holds the new text.
		await(() -> "two".equals(read(file)));
	}

	@Test
	public void saveAsWritesTheChosenFile() throws Exception {
		File file = tmp.newFile("as.txt");
		clickLater("text", view.saveAsMenuItem);
		assertEquals("另存为", choose(file).getDialogTitle());
		assertEquals("text", read(file));
		assertEquals("as.txt", view.getTitle());
	}

	@Test
	public void exitAndWindowCloseKeepRunningWhenCancelled() throws Exception {
		clickLater("abc", view.exitMenuItem);
		answer(JOptionPane.CANCEL_OPTION);
		assertTrue(view.isShowing());
		assertEquals("abc", view.editor.getText());
		SwingUtilities.invokeLater(() -> view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING)));
		answer(JOptionPane.YES_OPTION);
		cancelChooser();
		assertTrue(view.isShowing());
	}

	@Test
	public void undoRevertsLastEditAndIsHarmlessWithNothingToUndo() throws Exception {
		// Undo with an empty history must not throw; setText then counts as one edit that undo
		// reverts to "".
		click(view.undoMenuItem);
		setText("abc");
		click(view.undoMenuItem);
		assertEquals("", view.editor.getText());
	}

	@Test
	public void cutCopyPasteGoThroughTheClipboard() throws Exception {
		// Trace: cutting [0,1) of "ab" leaves "b" and puts "a" on the system clipboard; pasting at
		// caret 0 gives "ab"; copying [1,2) puts "b" there; pasting at 2 gives "abb".
		setText("ab");
		select(0, 1);
		click(view.cutMenuItem);
		assertEquals("b", view.editor.getText());
		click(view.pasteMenuItem);
		select(1, 2);
		click(view.copyMenuItem);
		edt(() -> view.editor.setCaretPosition(2));
		click(view.pasteMenuItem);
		assertEquals("abb", view.editor.getText());
	}

	@Test
	public void selectAllSelectsTheWholeText() throws Exception {
		setText("abc");
		click(view.selectAllMenuItem);
		assertEquals("abc", view.editor.getSelectedText());
	}

	@Test
	public void findSelectsEachNextMatchAndCancelCloses() throws Exception {
		// The first match is at 0 on "Ab", so the default search ignores case; the next call moves
		// on to 3.
		setText("Ab ab");
		SearchDialog sd = openSearch(view.findMenuItem, "ab");
		assertEquals(0, clickFind(sd.findNextButton));
		assertEquals(3, clickFind(sd.findNextButton));
		click(sd.cancelButton);
		assertFalse(sd.isDisplayable());
		// A dialog opened from the find-next item is expected to start from offset 0 again, even
		// though the last selection was at 3.
		assertEquals(0, clickFind(openSearch(view.findNextMenuItem, "ab").findNextButton));
	}

	@Test
	public void findHonoursCaseAndDirectionAndClearsOnAMiss() throws Exception {
		setText("ab Ab ab");
		SearchDialog sd = openSearch(view.findMenuItem, "ab");
		// With the check box set the search matches case, so in "ab Ab ab" it skips "Ab" at 3 and
		// finds 0, then 6.
		click(sd.checkBox);
		assertEquals(0, clickFind(sd.findNextButton));
		assertEquals(6, clickFind(sd.findNextButton));
		click(sd.upRadioButton);
		// Searching up from the selection [6,8) finds the match at 6 first, then 0, and after that
		// a miss leaves no selection, which clickFind turns into -1.
		assertEquals(6, clickFind(sd.findNextButton));
		assertEquals(0, clickFind(sd.findNextButton));
		assertEquals(-1, clickFind(sd.findNextButton));
		click(sd.cancelButton);
		setText("hello");
		sd = openSearch(view.findMenuItem, "l");
		click(sd.upRadioButton);
		// In "hello" an upward search for "l" yields 3, then 2, then a miss.
		assertEquals(3, clickFind(sd.findNextButton));
		assertEquals(2, clickFind(sd.findNextButton));
		assertEquals(-1, clickFind(sd.findNextButton));
	}

	@Test
	public void replaceFindsReplacesOneThenAll() throws Exception {
		setText("ab ab ab");
		click(view.replaceMenuItem);
		ReplaceDialog rd = find(ReplaceDialog.class);
		edt(() -> {
			rd.findField.setText("ab");
			rd.replaceField.setText("X");
		});
		// With nothing found yet there is no selected match, so Replace leaves the text as it was.
		click(rd.replaceButton);
		assertEquals("ab ab ab", view.editor.getText());
		assertEquals(0, clickFind(rd.findNextButton));
		assertEquals(3, clickFind(rd.findNextButton));
		// Only the match selected by the last find, at 3, is replaced; Replace All then changes
		// the other two.
		click(rd.replaceButton);
		assertEquals("ab X ab", view.editor.getText());
		click(rd.replaceAllButton);
		assertEquals("X X X", view.editor.getText());
		click(rd.cancelButton);
		assertFalse(rd.isDisplayable());
	}

	@Test
	public void deleteRemovesTheSelection() throws Exception {
		setText("abc");
		select(1, 2);
		click(view.deleteMenuItem);
		assertEquals("ac", view.editor.getText());
	}

	@Test
	public void wordWrapTogglesOnAndOff() throws Exception {
		click(view.lineWrapMenuItem);
		assertTrue(view.editor.getLineWrap());
		click(view.lineWrapMenuItem);
		assertFalse(view.editor.getLineWrap());
	}

	@Test
	public void fontListsFillFieldsAndPreviewThenOkSetsEditorFont() throws Exception {
		Font before = view.editor.getFont();
		click(view.fontMenuItem);
		press(find(FontDialog.class), "取消");
		assertEquals(before, view.editor.getFont());

		click(view.fontMenuItem);
		FontDialog fd = find(FontDialog.class);
		java.util.List<List> lists = find(List.class, fd);
		edt(() -> {
			for (int i = 0; i < 3; i++) {
				List list = lists.get(i);
				// java.awt.List.select does not fire item events, so each list is sent an
				// ItemEvent by hand; the first and third lists pick item 2, the second item 1.
				list.select(i == 1 ? 1 : 2);
				list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, list.getSelectedItem(), ItemEvent.SELECTED));
			}
		});
		String family = lists.get(0).getItem(2);
		java.util.List<JTextField> fields = find(JTextField.class, fd);
		assertEquals(family, fields.get(0).getText());
		assertEquals(lists.get(1).getItem(1), fields.get(1).getText());
		// The size list's item 2 shows as "10", which the preview label and the final editor font
		// must also use.
		assertEquals("10", fields.get(2).getText());
		Font preview = find(JLabel.class, fd).get(0).getFont();
		assertEquals(Font.BOLD, preview.getStyle());
		assertEquals(10, preview.getSize());
		press(fd, "确定");
		assertEquals(new Font(family, Font.BOLD, 10), view.editor.getFont());
	}

	@Test
	public void aboutShowsPictureAndText() throws Exception {
		click(view.aboutMenuItem);
		HelpDialog help = find(HelpDialog.class);
		java.util.List<JLabel> labels = find(JLabel.class, help);
		Icon picture = labels.get(0).getIcon();
		assertTrue(picture.getIconWidth() > 0);
		// Expects the first label in tree order to carry the picture and the second to carry
		// non-blank text.
		assertFalse(labels.get(1).getText().trim().isEmpty());
	}

	private SearchDialog openSearch(AbstractButton item, String text) throws Exception {
		click(item);
		SearchDialog sd = find(SearchDialog.class);
		edt(() -> sd.findField.setText(text));
		return sd;
	}

	/** Clicks a find button; gives the start of the selection it leaves, or -1 for none. */
	private int clickFind(AbstractButton button) throws Exception {
		click(button);
		// An empty selection, where end equals start, counts as no match.
		return view.editor.getSelectionEnd() > view.editor.getSelectionStart() ? view.editor.getSelectionStart() : -1;
	}

	private void press(FontDialog fd, String label) throws Exception {
		for (Button button : find(Button.class, fd)) {
			if (button.getLabel().equals(label)) {
				// AWT Buttons have no doClick, so an ACTION_PERFORMED event is dispatched on the
				// event thread; if no button carries the label, nothing is sent and the assertion
				// below fails.
				edt(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label)));
			}
		}
		assertFalse(fd.isDisplayable());
	}

	/** Sets the text, then clicks an item that opens a modal part without waiting for it. */
	private void clickLater(String text, AbstractButton item) throws Exception {
		setText(text);
		SwingUtilities.invokeLater(item::doClick);
	}

	private void setText(String text) throws Exception {
		edt(() -> view.editor.setText(text));
	}

	private void select(int start, int end) throws Exception {
		edt(() -> view.editor.select(start, end));
	}

	private static void click(AbstractButton button) throws Exception {
		edt(button::doClick);
	}

	/** Answers the save prompt; the clicked item has gone on by the time this returns. */
	private static void answer(int value) throws Exception {
		JOptionPane pane = find(JOptionPane.class);
		// Setting the value closes the dialog that JOptionPane built, and the blocked call in the
		// clicked item then returns with this answer.
		edt(() -> pane.setValue(value));
		// An empty invokeAndWait returns only after the events queued ahead of it have run, so
		// whatever the answer set off has happened.
		edt(() -> {});
	}

	private static JFileChooser choose(File file) throws Exception {
		JFileChooser chooser = find(JFileChooser.class);
		edt(() -> {
			chooser.setSelectedFile(file);
			// approveSelection closes the chooser as if the user had pressed its approve button,
			// returning the approve option to the code that showed it.
			chooser.approveSelection();
		});
		edt(() -> {});
		return chooser;
	}

	private static void cancelChooser() throws Exception {
		JFileChooser chooser = find(JFileChooser.class);
		edt(chooser::cancelSelection);
		edt(() -> {});
	}

	private static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()));
		} catch (Exception e) {
			// Returns null when the file cannot be read, which lets await compare with
			// "two".equals without failing.
			return null;
		}
	}

	private static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart, about 5 seconds, then asserts once more so that a
		// late success still passes.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Waits for a showing window that is, or holds, a component of the type. */
	private static <T> T find(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				// Hidden and disposed windows are skipped, so a dialog that has just closed is not
				// returned.
				java.util.List<T> found = w.isShowing() ? find(type, w) : new ArrayList<>();
				if (!found.isEmpty()) {
					return found.get(0);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError(type.getSimpleName() + " not shown");
	}

	private static <T> java.util.List<T> find(Class<T> type, Component c) {
		java.util.List<T> found = new ArrayList<>();
		// Walks the tree depth first and counts the root itself, so results come in
		// parent-before-child order and callers' get(0), get(1) depend on that layout.
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(find(type, child));
			}
		}
		return found;
	}
}
