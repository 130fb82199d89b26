/*
 * Shows a font picker whose three lists fill the family, style and size fields above them. Each
 * list change rebuilds a preview font from all three fields. The style text becomes a Font style
 * through the fontstyles map and the size text is parsed as an int, so the fields must hold a map
 * key and a number. OK sets the resulting font on the main window's editor and closes the dialog;
 * Cancel only closes it.
 */
package nb;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class FontDialog extends JDialog implements ActionListener{
	private final JPanel contentPanel = new JPanel();
	private JTextField familyField;
	private JTextField styleField;
	private JTextField sizeField;
	/**
	 * Maps each style list label to its Font style; the combined entry is BOLD+ITALIC, which is
	 * 1+2=3.
	 */
	HashMap<String, Integer> fontstyles=new HashMap<String, Integer>();
	MainFrame view;
	Button okButton;
	Button cancelButton;
	/**
	 * Create the dialog.
	 */
	public FontDialog(MainFrame view) {
		this.view=view;
		fontstyles.put("常规", Font.PLAIN);
		fontstyles.put("粗体", Font.BOLD);
		fontstyles.put("斜体", Font.ITALIC);
		fontstyles.put("粗体_斜体", Font.BOLD+Font.ITALIC);
		setTitle("字体");
		setBounds(100, 100, 450, 492);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// With a null layout, every component is placed by the absolute bounds it is given.
		contentPanel.setLayout(null);
		
		//字体列表
		List fontfamily = new List();
		// The family names go to Font unchanged; for a name the system lacks, Font falls back to a
		// default font instead of failing.
		fontfamily.setBounds(28, 68, 124, 129);
		fontfamily.add("宋体");
		fontfamily.add("黑体");
		fontfamily.add("华文彩云");
		fontfamily.add("楷体");
		fontfamily.add("隶书");
		fontfamily.add("微软雅黑");
		fontfamily.add("新宋体");
		fontfamily.add("幼圆");
		fontfamily.add("华文中宋");
		fontfamily.add("华文隶书");
		fontfamily.select(0);
		contentPanel.add(fontfamily);
		
		//字形列表
		List fontstyle = new List();
		fontstyle.setBounds(158, 68, 124, 129);
		fontstyle.add("常规");
		fontstyle.add("粗体");
		fontstyle.add("斜体");
		fontstyle.add("粗体_斜体");
		fontstyle.select(0);
		contentPanel.add(fontstyle);
		
		//字号列表
		List fontsize = new List();
		fontsize.setBounds(288, 68, 124, 129);
		//加入字号（8-12逐一，12-28每次加2，之后36，48，72）
		for (int i=8;i<=72;) {
			// After i is added, the chain picks the next step; at 72 no branch matches, and break
			// ends the loop, which would otherwise stay at 72 forever. The list ends up with 16
			// sizes.
			fontsize.add(i + "");
			if(i<12) i++;
			else if(i<28) i+=2;
			else if(i==28) i+=8;
			else if(i==36) i+=12;
			else if(i==48) i+=24;
			else break;
		}
		// Index 6 is size 16: items 0 to 4 are 8..12, then 14 at index 5 and 16 at index 6.
		fontsize.select(6);
		contentPanel.add(fontsize);
		
		//字体框
		familyField = new JTextField(fontfamily.getItem(0));
		// The fields sit at y 47, just above the lists at y 68, with the same x and width as their
		// lists.
		familyField.setBounds(28, 47, 124, 21);
		contentPanel.add(familyField);
		familyField.setColumns(10);
		
		//字形框
		styleField = new JTextField(fontstyle.getItem(0));
		styleField.setBounds(158, 47, 124, 21);
		contentPanel.add(styleField);
		styleField.setColumns(10);
		
		//字号框
		sizeField = new JTextField(fontsize.getItem(6));
		sizeField.setBounds(288, 47, 124, 21);
		contentPanel.add(sizeField);
		sizeField.setColumns(10);
		
		//示例
		JLabel previewLabel = new JLabel();
		// The fields start with the items the lists select, so the first preview uses family item
		// 0, the plain style and size 16.
		previewLabel.setFont(new Font(familyField.getText(),fontstyles.get(styleField.getText()),Integer.parseInt(sizeField.getText())));
		previewLabel.setText("AaBbCcDd");
		previewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		previewLabel.setBorder(new TitledBorder("示例"));
		previewLabel.setToolTipText("");
		previewLabel.setBounds(28, 231, 384, 104);
		contentPanel.add(previewLabel);
		
		//确定
		okButton = new Button("确定");
		okButton.setBounds(225, 385, 76, 23);
		okButton.addActionListener(this);
		contentPanel.add(okButton);
		
		//取消
		cancelButton = new Button("取消");
		cancelButton.setBounds(321, 385, 76, 23);
		cancelButton.addActionListener(this);
		
		contentPanel.add(cancelButton);
		
		//字体选择时改变字体框
        fontfamily.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // Each listener copies the newly selected item into its own field and rebuilds the
                // preview from all three fields, so the other two choices stay as they are.
                familyField.setText(((List)e.getSource()).getSelectedItem());
                previewLabel.setFont(new Font(familyField.getText(),fontstyles.get(styleField.getText()),Integer.parseInt(sizeField.getText())));
            }
        });
        //字形选择时改变字形框
        fontstyle.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                styleField.setText(((List)e.getSource()).getSelectedItem());
                previewLabel.setFont(new Font(familyField.getText(),fontstyles.get(styleField.getText()),Integer.parseInt(sizeField.getText())));
            }
        });
        
      //字号选择时改变字号框
        fontsize.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                sizeField.setText(((List)e.getSource()).getSelectedItem());
                previewLabel.setFont(new Font(familyField.getText(),fontstyles.get(styleField.getText()),Integer.parseInt(sizeField.getText())));
            }
        });
        
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==okButton) {
			// Reads the fields, not the lists, so text typed into a field takes effect, as long as
			// it passes the style lookup and the int parse.
			view.editor.setFont(new Font(familyField.getText(),fontstyles.get(styleField.getText()),Integer.parseInt(sizeField.getText())));
			dispose();
		}else if(e.getSource()==cancelButton) {
			dispose();
		}
	}
}
