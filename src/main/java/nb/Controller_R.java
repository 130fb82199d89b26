/*
 * Drives the replace dialog. search selects the next match of the find text and leaves index one
 * past the match's start. replace overwrites the text starting at index-1 with the replacement.
 * replaceAll rewrites the whole text in one step.
 */
package nb;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

public class Controller_R implements ActionListener{
	private ReplaceDialog rd;
	/**
	 * Holds one past the start of the last match, 0 before any search and -1 after a miss; indexOf
	 * treats -1 like 0, so the search after a miss starts again from the top.
	 */
	private int index=0;
	public Controller_R(JTextArea editor) {
		this.rd=new ReplaceDialog(editor,this);
		rd.setVisible(true);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Object s=e.getSource();
		if(s==rd.findNextButton) {
			search();
		}
		if(s==rd.replaceButton) {
			replace();
		}
		if(s==rd.replaceAllButton) {
			replaceAll();
		}
		if(s==rd.cancelButton) {
			cancel();
		}
	}
	//查找
	public void search() {
		String content=rd.getEditor().getText();
		String searchContent=rd.findField.getText();
		JTextArea editor=rd.getEditor();
		//不区分大小写
		if(!rd.checkBox.isSelected()) {
			content=content.toLowerCase();
			searchContent=searchContent.toLowerCase();
		}
		index = content.indexOf(searchContent, index);
		System.out.println("index:"+index);
		if(index >= 0) {
			editor.setSelectionStart(index);
			editor.setSelectionEnd(index+searchContent.length());
			editor.setSelectionColor(Color.BLUE);
			index++;
		}
		else {
			editor.setSelectionStart(0);
			editor.setSelectionEnd(0);
		}
	}
	//替换
	public void replace() {
		// This needs an earlier hit: after finding "ab" in "xxab", index is 3, so the range 2 to 4
		// is replaced.
		if(index>0) {
			String searchContent=rd.findField.getText();
			String replaceContent=rd.replaceField.getText();
			JTextArea editor=rd.getEditor();
			editor.replaceRange(replaceContent, index-1, index-1+searchContent.length());
		}
	}
	//全部替换
	public void replaceAll() {
		String content=rd.getEditor().getText();
		String searchContent=rd.findField.getText();
		String replaceContent=rd.replaceField.getText();
		// String.replace matches the exact case whatever the checkbox says.
		String newcontent=content.replace(searchContent, replaceContent);
		

			rd.getEditor().setText(newcontent);
	}
	public void cancel() {
		rd.dispose();
	}
}
