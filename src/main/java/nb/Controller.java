/*
 * Handles every menu command of the main window. The constructor builds and shows MainFrame with
 * itself as the listener, and actionPerformed picks the command by comparing the event source with
 * the frame's menu item fields. The file commands share oldFile, so once a file is known, Save
 * writes there without asking, while New clears it. New and Exit compare the editor text with
 * oldtext and, if it differs, ask whether to save first. Editing commands go straight to the
 * editor or the undo manager, and find, replace, font and about each open a new dialog.
 */
package nb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Controller implements ActionListener{
	private MainFrame view;
	private JFileChooser chooser;
	/**
	 * Text that checkChange compares the editor with; any difference counts as unsaved.
	 */
	private String oldtext="";
	/**
	 * File that Save writes to without a dialog; it is null until a file is opened or saved, and
	 * New sets it back to null.
	 */
	private File oldFile;
	public Controller() {
		view=new MainFrame(this);
		view.setVisible(true);
	}
	public void actionPerformed(ActionEvent e) {
		Object source=e.getSource();
		// Each branch is a separate if, so the sources are tested one after another; one event has
		// one source, so at most one branch runs.
		if(source==view.newMenuItem) {
			newFile();
		}
		if(source==view.openMenuItem) {
			openFile();
		}
		if(source==view.saveMenuItem) {
			saveFile();
		}
		if(source==view.saveAsMenuItem) {
			saveOtherFile();
		}
		if(source==view.exitMenuItem) {
			exit();
		}
		if(source==view.undoMenuItem) {
			// The canUndo guard matters because UndoManager.undo throws CannotUndoException when
			// there is nothing left to undo.
			if(view.undoManager.canUndo()) {
				view.undoManager.undo();
			}
		}
		if(source==view.cutMenuItem) {
			view.editor.cut();
		}
		if(source==view.copyMenuItem) {
			view.editor.copy();
		}
		if(source==view.pasteMenuItem) {
			view.editor.paste();
		}
		if(source==view.selectAllMenuItem) {
			view.editor.selectAll();
		}
		if(source==view.lineWrapMenuItem) {
			wrapLineAuto();
		}
		if(source==view.fontMenuItem) {
			new FontDialog(view).setVisible(true);
		}
		// Find and find next both open a new search dialog whose controller starts at index -1, so
		// the search starts over instead of continuing from the last match.
		if(source==view.findMenuItem) {
			new Controller_S(view.editor);
		}
		if(source==view.findNextMenuItem) {
			new Controller_S(view.editor);
		}
		if(source==view.replaceMenuItem) {
			new Controller_R(view.editor);
		}
		if(source==view.deleteMenuItem) {
			// Replacing the selection with an empty string deletes it; with no selection nothing
			// changes.
			view.editor.replaceSelection("");
		}
		if(source==view.aboutMenuItem) {
			new HelpDialog().setVisible(true);
		}
	}
	public void newFile() {
		// Only a YES answer whose save succeeds falls through to clear the editor; NO clears without
		// saving, and cancel or closing the prompt leaves everything as it is.
		if (checkChange()) {
			int result = isSave();
			switch (result) {
			case JOptionPane.YES_OPTION:
				if(!saveFile()) {
					return;
				}
				break;
			case JOptionPane.NO_OPTION:
				view.editor.setText("");
				view.setTitle("记事本");
				oldFile=null;
				return;
			default:
				return;
			}
		}
		view.editor.setText("");
		view.setTitle("记事本");
		oldFile=null;
	}
	/**
	 * The chosen file's text replaces what the editor held.
	 */
	public void openFile() {
		chooser=new JFileChooser();
		int returnVal=chooser.showOpenDialog(view);
		// Cancelling or closing the chooser leaves the editor and oldFile untouched.
		if(returnVal==JFileChooser.APPROVE_OPTION) {
			File file=chooser.getSelectedFile();
			// With no charset given, InputStreamReader decodes with the platform default, and
			// try-with-resources closes the stream on every path.
			try (InputStreamReader reader=new InputStreamReader(new FileInputStream(file))) {
				char[] buf=new char[1024];
				int len=0;
				// The editor is cleared only after the file has opened; a read error after this
				// point leaves the text read so far, with the title and oldFile unchanged.
				view.editor.setText("");
				while((len=reader.read(buf))!=-1) {
					view.editor.append(new String(buf,0,len));
				}
				view.setTitle(file.getName());
				oldFile=file;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns whether a target file is now known: with oldFile set it returns whether writing to
	 * it succeeded, and otherwise it returns true only if the chooser was approved and the write
	 * succeeded.
	 */
	public boolean saveFile() {
		if(oldFile!=null) {
			return saveFile(oldFile);
		}
		chooser=new JFileChooser();
		int returnVal=chooser.showSaveDialog(view);
		if(returnVal==JFileChooser.APPROVE_OPTION) {
			File file=chooser.getSelectedFile();
			if(saveFile(file)) {
				oldFile=file;
			}
		}
		return oldFile!=null;
	}
	/**
	 * Always asks for a target; oldFile moves to the new file only if the write succeeds, so a
	 * failed Save As leaves Save pointing at the old file.
	 */
	public void saveOtherFile() {
		chooser=new JFileChooser();
		chooser.setDialogTitle("另存为");
		int returnVal=chooser.showSaveDialog(view);
		if(returnVal==JFileChooser.APPROVE_OPTION) {
			File file=chooser.getSelectedFile();
			if(saveFile(file)) {
				oldFile=file;
			}
		}
	}
	public void exit() {
		// Same three-way prompt as newFile: only NO and an unchanged text exit at once; YES saves
		// and then exits if the save succeeds.
		if (checkChange()) {
			int result = isSave();
			switch (result) {
			case JOptionPane.YES_OPTION:
				if(!saveFile()) {
					return;
				}
				break;
			case JOptionPane.NO_OPTION:
				System.exit(0);
				return;
			default:
				return;
			}
		}
		System.exit(0);
	}
	public void wrapLineAuto() {
		if(view.editor.getLineWrap()) {
			view.editor.setLineWrap(false);
		}
		else {
			view.editor.setLineWrap(true);
		}
	}
	public boolean checkChange() {
		if(!view.editor.getText().equals(oldtext)) {
			return true;
		}
		return false;
	}
	/**
	 * Returns YES_OPTION, NO_OPTION, CANCEL_OPTION, or CLOSED_OPTION when the prompt is closed;
	 * the callers send the last two through their default branch.
	 */
	public int isSave() {
		return JOptionPane.showConfirmDialog(null,"文件已修改，是否要保存", "记事本", JOptionPane.YES_NO_CANCEL_OPTION);
	}
	//文件保存
	public boolean saveFile(File file) {
		// FileWriter replaces any existing content and encodes with the platform default charset;
		// the title changes only after the text is written.
		try (FileWriter fw=new FileWriter(file)) {
			fw.write(view.editor.getText());
			fw.flush();
			view.setTitle(file.getName());
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
