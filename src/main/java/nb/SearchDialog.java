/*
 * Builds a fixed-size find dialog over the JTextArea it is given, with absolute-positioned
 * controls for the search text, a case checkbox and a pair of direction radio buttons. Both
 * buttons forward their clicks to the controller passed into the constructor. The checkbox and
 * radio buttons have no listeners, so their state only matters when other code reads it. Controls
 * are package-visible for code in the same package, and setEditor can retarget the dialog at
 * another text area.
 */
package nb;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SearchDialog extends JDialog {

	private final JPanel contentPanel = new JPanel();
	private JTextArea editor;
	private Controller_S cs;
	JTextField findField;
	JButton findNextButton;
	JButton cancelButton;
	JCheckBox checkBox;
	JRadioButton upRadioButton;
	JRadioButton downRadioButton;
	public JTextArea getEditor() {
		return editor;
	}
	public void setEditor(JTextArea editor) {
		this.editor = editor;
	}
	/**
	 * Create the dialog.
	 */
	public SearchDialog(JTextArea editor,Controller_S cs) {
		this.cs=cs;
		this.editor=editor;
		// Closing from the frame disposes of the dialog rather than merely hiding it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(SearchDialog.class.getResource("/nb/2.png")));
		setTitle("\u67E5\u627E");
		setBounds(100, 100, 450, 141);
		setResizable(false);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// A null layout means every component below must be given explicit bounds to be visible.
		contentPanel.setLayout(null);
		
		JLabel findLabel = new JLabel("\u67E5\u627E\u5185\u5BB9");
		findLabel.setBounds(25, 20, 54, 15);
		contentPanel.add(findLabel);
		
		 findField = new JTextField();
		findField.setBounds(89, 17, 213, 21);
		contentPanel.add(findField);
		findField.setColumns(10);
		
		 findNextButton = new JButton("\u67E5\u627E\u4E0B\u4E00\u4E2A");
		findNextButton.setBounds(323, 15, 111, 25);
		contentPanel.add(findNextButton);
		// The same controller handles both buttons, so it must distinguish them itself.
		findNextButton.addActionListener(cs);
		
		cancelButton = new JButton("\u53D6\u6D88");
		cancelButton.setBounds(323, 50, 111, 25);
		contentPanel.add(cancelButton);
		cancelButton.addActionListener(cs);
		
		 checkBox = new JCheckBox("\u533A\u5206\u5927\u5C0F\u5199");
		checkBox.setBounds(17, 62, 103, 23);
		contentPanel.add(checkBox);
		
		upRadioButton = new JRadioButton("\u5411\u4E0A");
		upRadioButton.setBounds(123, 62, 69, 23);
		contentPanel.add(upRadioButton);
		
		downRadioButton = new JRadioButton("\u5411\u4E0B");
		downRadioButton.setBounds(196, 62, 59, 23);
		contentPanel.add(downRadioButton);
		// Down is preselected so that a direction is chosen before the user touches either radio
		// button.
		downRadioButton.setSelected(true);
		
		
		  // Grouping makes the two radio buttons mutually exclusive, and since down starts
		  // selected, exactly one direction stays selected from then on.
		  ButtonGroup bg = new ButtonGroup();
		    bg.add(upRadioButton);
		    bg.add(downRadioButton);
	}
}
