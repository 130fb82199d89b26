/*
 * Builds a fixed-size find-and-replace dialog over the JTextArea it is given, with every control
 * placed at absolute pixel positions. The four buttons all report to the single controller passed
 * into the constructor, and no button logic lives here. The text fields, buttons and checkbox are
 * package-visible, so code in the same package can read what the user typed or ticked. The editor
 * reference can be swapped later through setEditor without rebuilding the controls.
 */
package nb;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class ReplaceDialog extends JDialog {

	private final JPanel contentPanel = new JPanel();
	 JTextField findField;
	JTextField replaceField;
	private JTextArea editor;	
	/**
	 * Declared final, so the constructor must assign it exactly once before it finishes.
	 */
	final JCheckBox checkBox ;
	private Controller_R cr;
	JButton findNextButton;
	JButton replaceButton;
	JButton replaceAllButton;
	JButton cancelButton;
	public JTextArea getEditor() {
		return editor;
	}
	public void setEditor(JTextArea editor) {
		this.editor = editor;
	}
	/**
	 * Create the dialog.
	 */
	public ReplaceDialog(JTextArea editor,Controller_R cr) {
		// Assigned first because it is the only final control; it is not added to the panel until
		// the end of the constructor.
		checkBox = new JCheckBox("\u533A\u5206\u5927\u5C0F\u5199");
		this.editor= editor;
		this.cr=cr;
		setIconImage(Toolkit.getDefaultToolkit().getImage(ReplaceDialog.class.getResource("/nb/3.png")));
		setTitle("\u66FF\u6362");
		// Closing from the window frame releases the dialog's native resources instead of only
		// hiding it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 450, 177);
		setResizable(false);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// With a null layout nothing is sized automatically, so each child below needs its own
		// setBounds or it stays at zero size and does not appear.
		contentPanel.setLayout(null);
		
		JLabel findLabel = new JLabel("\u67E5\u627E\u5185\u5BB9");
		findLabel.setBounds(20, 15, 80, 39);
		contentPanel.add(findLabel);
		
		JLabel replaceLabel = new JLabel("\u66FF\u6362\u4E3A");
		replaceLabel.setBounds(20, 55, 53, 27);
		contentPanel.add(replaceLabel);
		
		 findField = new JTextField();
		findField.setBounds(98, 21, 170, 27);
		contentPanel.add(findField);
		
		 replaceField = new JTextField();
		replaceField.setBounds(98, 55, 170, 27);
		contentPanel.add(replaceField);
		
		findNextButton = new JButton("\u67E5\u627E\u4E0B\u4E00\u4E2A");
		findNextButton.setBounds(319, 15, 115, 25);
		// All four buttons share this one listener, so it has to tell them apart, for example by
		// event source or action command.
		findNextButton.addActionListener(cr);
		contentPanel.add(findNextButton);
		
		replaceButton = new JButton("\u66FF\u6362");
		replaceButton.setBounds(319, 50, 115, 25);
		replaceButton.addActionListener(cr);
		contentPanel.add(replaceButton);
		
		replaceAllButton = new JButton("\u5168\u90E8\u66FF\u6362");
		replaceAllButton.setBounds(319, 85, 115, 25);
		replaceAllButton.addActionListener(cr);
		contentPanel.add(replaceAllButton);
		
		cancelButton = new JButton("\u53D6\u6D88");
		cancelButton.setBounds(319, 115, 115, 25);
		cancelButton.addActionListener(cr);
		contentPanel.add(cancelButton);
		
		
		// No listener is attached here, so the checkbox state only matters when other code reads
		// it.
		checkBox.setBounds(28, 97, 156, 28);
		contentPanel.add(checkBox);
	}

}
