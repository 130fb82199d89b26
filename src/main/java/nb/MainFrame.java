package nb;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.undo.UndoManager;

/**
 * Main window. Fields are package-private so the controller can match event sources against them
 * and reach the editor and undo manager.
 */
public class MainFrame extends JFrame {

	private JPanel contentPane;
	JTextArea editor;
	JMenuItem menuItem;
	JMenuItem menuItem_1;
	JMenuItem menuItem_2;
	JMenuItem menuItem_3;
	JMenuItem menuItem_4;
	JMenuItem menuItem_5;
	JMenuItem menuItem_6;
	JMenuItem menuItem_7;
	JMenuItem menuItem_8;
	JMenuItem menuItem_9;
	UndoManager undomg;
	JMenuItem menuItem_10;
	JMenuItem menuItem_11;
	JMenuItem menuItem_12;
	JMenuItem menuItem_13;
	JMenuItem menuItem_14;
	JMenuItem menuItem_15;
	JMenuItem menuItem_16;
	public MainFrame(Controller controller) {
		setTitle("记事本");
		setIconImage(Toolkit.getDefaultToolkit().getImage(MainFrame.class.getResource("/nb/title.png")));
		// Closing the window goes through the exit menu item's save prompt.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				controller.exit();
			}
		});
		setBounds(100, 100, 450, 300);
		
		/*--------------------------------------菜单栏部分-----------------------------------*/
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		
		//文件
		JMenu menu = new JMenu("文件");
		menuBar.add(menu);
		//新建
		menuItem = new JMenuItem("新建");
		menu.add(menuItem);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N ,InputEvent.CTRL_MASK));
		menuItem.addActionListener(controller);
		//打开
		menuItem_1 = new JMenuItem("打开");
		menu.add(menuItem_1);
		menuItem_1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O ,InputEvent.CTRL_MASK));
		menuItem_1.addActionListener(controller);
		//保存
		menuItem_2 = new JMenuItem("保存");
		menu.add(menuItem_2);
		menuItem_2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S ,InputEvent.CTRL_MASK));
		menuItem_2.addActionListener(controller);
		//另存为
		menuItem_3 = new JMenuItem("另存为");
		menu.add(menuItem_3);
		// A plain-character keystroke fires on the bare key press, not with Ctrl.
		menuItem_3.setAccelerator(KeyStroke.getKeyStroke('A'));
		menuItem_3.addActionListener(controller);
		menu.addSeparator();
		//退出
		menuItem_4 = new JMenuItem("退出");
		menu.add(menuItem_4);
		menuItem_4.setAccelerator(KeyStroke.getKeyStroke('X'));
		menuItem_4.addActionListener(controller);
		
		//编辑
		JMenu menu_1 = new JMenu("编辑");
		menuBar.add(menu_1);
		//撤销
		menuItem_5 = new JMenuItem("撤销");
		menu_1.add(menuItem_5);
		menuItem_5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z ,InputEvent.CTRL_MASK));
		menuItem_5.addActionListener(controller);
		//剪切
		menuItem_6 = new JMenuItem("剪切");
		menu_1.add(menuItem_6);
		menuItem_6.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X ,InputEvent.CTRL_MASK));
		menuItem_6.addActionListener(controller);
		//复制
		menuItem_7 = new JMenuItem("复制");
		menu_1.add(menuItem_7);
		menuItem_7.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C ,InputEvent.CTRL_MASK));
		menuItem_7.addActionListener(controller);
		//粘贴
		menuItem_8 = new JMenuItem("粘贴");
		menu_1.add(menuItem_8);
		menuItem_8.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V ,InputEvent.CTRL_MASK));
		menuItem_8.addActionListener(controller);
		menu_1.addSeparator();
		//全选
		menuItem_9 = new JMenuItem("全选");
		menu_1.add(menuItem_9);
		menuItem_9.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A ,InputEvent.CTRL_MASK));
		menuItem_9.addActionListener(controller);
		menu_1.addSeparator();
		
		//查找
		menuItem_12 = new JMenuItem("查找");
		menu_1.add(menuItem_12);
		menuItem_12.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F ,InputEvent.CTRL_MASK));
		menuItem_12.addActionListener(controller);
		//查找下一个
		menuItem_13 = new JMenuItem("查找下一个");
		menu_1.add(menuItem_13);
		// Find-next opens a fresh search dialog, just like Find.
		menuItem_13.setAccelerator(KeyStroke.getKeyStroke('N'));
		menuItem_13.addActionListener(controller);
		//替换
		menuItem_14 = new JMenuItem("替换");
		menu_1.add(menuItem_14);
		menuItem_14.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R ,InputEvent.CTRL_MASK));
		menuItem_14.addActionListener(controller);
		//删除
		menuItem_15 = new JMenuItem("删除");
		menu_1.add(menuItem_15);
		menuItem_15.setAccelerator(KeyStroke.getKeyStroke('L'));
		menuItem_15.addActionListener(controller);
		
		//格式
		JMenu menu_2 = new JMenu("格式");
		menuBar.add(menu_2);
		//自动换行
		menuItem_10 = new JCheckBoxMenuItem("自动换行");
		menu_2.add(menuItem_10);
		menuItem_10.setAccelerator(KeyStroke.getKeyStroke('W'));
		menuItem_10.addActionListener(controller);
		//字体
		menuItem_11 = new JMenuItem("字体");
		menu_2.add(menuItem_11);
		menuItem_11.setAccelerator(KeyStroke.getKeyStroke('F'));
		menuItem_11.addActionListener(controller);
		
		//帮助 
		JMenu menu_3 = new JMenu("帮助");
		menuBar.add(menu_3);
		//关于（帮助文档）
		menuItem_16 = new JMenuItem("关于");
		menu_3.add(menuItem_16);
		menuItem_16.setAccelerator(KeyStroke.getKeyStroke('H'));
		menuItem_16.addActionListener(controller);
		
		/*-------------------------编辑区部分--------------------------*/
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		editor = new JTextArea();
		
		// The undo manager records every edit to the document, including text set or appended when
		// opening or creating a file.
		undomg = new UndoManager();
		//添加一个可撤销编辑事件监听器
		editor.getDocument().addUndoableEditListener(undomg);
		
		JScrollPane scrollPane = new JScrollPane(editor);
		contentPane.add(scrollPane, BorderLayout.CENTER);
	}

}
