package nb;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Controller for the find dialog; index holds the last match, plus one after a downward search, and
 * -1 starts a search again from the top, or from the bottom upward.
 */
public class Controller_S implements ActionListener{
	private SearchDialog sd;
	private int index=-1;
	public Controller_S(JTextArea editor) {
		this.sd=new SearchDialog(editor,this);
		sd.setVisible(true);
	}
	public void actionPerformed(ActionEvent e) {
		Object s=e.getSource();
		if(s==sd.findNextButton) {
			search();
		}
		if(s==sd.cancelButton) {
			cancel();
		}
	}
	//不区分大小写（content,searchContent全部转换为小写）
	public void search() {
		String content=sd.getEditor().getText();
		String searchContent=sd.findField.getText();
		JTextArea editor=sd.getEditor();
		//不区分大小写
		if(!sd.checkBox.isSelected()) {
			content=content.toLowerCase();
			searchContent=searchContent.toLowerCase();
		}
		//向下查找用indexOf,向上用lastIndexOf
		if(sd.downRadioButton.isSelected()) {
			index = content.indexOf(searchContent, index);
		}
		else {
			// Searching upward starts one before index, so the match just found is not found
			// again.
			index = content.lastIndexOf(searchContent, index<0 ? content.length() : index -1);
		}
		if(index >= 0) {
			System.out.println("index:"+index);
			editor.setSelectionStart(index);
			editor.setSelectionEnd(index+searchContent.length());
			editor.setSelectionColor(Color.BLUE);
			if(sd.downRadioButton.isSelected()) {
				index++;
			}
		}
		else {
			// A miss clears the selection and leaves index at -1, so the next search starts again
			// from the beginning, or upward from the end.
			editor.setSelectionStart(0);
			editor.setSelectionEnd(0);
		}
	}
	public void cancel() {
		sd.dispose();
	}
}
