/*
 * Builds a fixed-size dialog that shows an image from the classpath above a centred text label,
 * with both placed by absolute bounds.
 */
package nb;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class HelpDialog extends JDialog {

	/**
	 * Create the dialog.
	 */
	public HelpDialog() {
		setBounds(100, 100, 450, 300);
		getContentPane().setLayout(null);
		setResizable(false);
		JLabel pictureLabel = new JLabel();
		// The leading slash makes getResource resolve the path from the classpath root.
		pictureLabel.setIcon(new ImageIcon(HelpDialog.class.getResource("/nb/show.jpg")));
		pictureLabel.setBounds(71, 24, 295, 162);
		getContentPane().add(pictureLabel);
		
		JLabel textLabel = new JLabel("    三枪小队，英姿飒爽           ");
		textLabel.setHorizontalAlignment(SwingConstants.CENTER);
		textLabel.setBounds(71, 200, 295, 60);
		getContentPane().add(textLabel);
		
		
	}
}
