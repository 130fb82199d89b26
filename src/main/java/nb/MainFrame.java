/*
 * Builds the main window: a menu bar with file, edit, format and help menus over a scrollable text
 * area. Every menu item registers the given Controller as its action listener. The items, the
 * editor and the undo manager are package-visible, so Controller can tell which item fired by
 * comparing event sources and can work on the editor directly. The editor's document reports
 * undoable edits to undoManager, which the undo item uses. Closing the window goes to
 * Controller.exit instead of closing at once.
 */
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

public class MainFrame extends JFrame {

	private JPanel contentPane;
	/**
	 * Shared text area; Controller and the font dialog reach it through this field, and the find
	 * and replace dialogs receive it in their constructors.
	 */
	JTextArea editor;
	JMenuItem newMenuItem;
	JMenuItem openMenuItem;
	JMenuItem saveMenuItem;
	JMenuItem saveAsMenuItem;
	JMenuItem exitMenuItem;
	JMenuItem undoMenuItem;
	JMenuItem cutMenuItem;
	JMenuItem copyMenuItem;
	JMenuItem pasteMenuItem;
	JMenuItem selectAllMenuItem;
	/**
	 * Collects the undoable edits reported by the editor's document; Controller calls undo on it.
	 */
	UndoManager undoManager;
	JMenuItem lineWrapMenuItem;
	JMenuItem fontMenuItem;
	JMenuItem findMenuItem;
	JMenuItem findNextMenuItem;
	JMenuItem replaceMenuItem;
	JMenuItem deleteMenuItem;
	JMenuItem aboutMenuItem;
	/**
	 * The controller is captured by the window listener and added to every item, so it must be
	 * ready before the frame is built.
	 */
	public MainFrame(Controller controller) {
		setTitle("记事本");
		// Loads the window icon from the classpath resource /nb/title.png.
		setIconImage(Toolkit.getDefaultToolkit().getImage(MainFrame.class.getResource("/nb/title.png")));
		// Closing the window goes through the exit menu item's save prompt.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				controller.exit();
			}
		});
		// The values are x, y, width and height in pixels: the window opens at 100,100 with a size
		// of 450 by 300.
		setBounds(100, 100, 450, 300);
		
		/*--------------------------------------菜单栏部分-----------------------------------*/
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		
		//文件
		JMenu fileMenu = new JMenu("文件");
		menuBar.add(fileMenu);
		//新建
		newMenuItem = new JMenuItem("新建");
		fileMenu.add(newMenuItem);
		// Ctrl+N; a Ctrl accelerator fires the item's action listeners just as a click does, so
		// shortcuts reach Controller the same way clicks do.
		newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N ,InputEvent.CTRL_MASK));
		newMenuItem.addActionListener(controller);
		//打开
		openMenuItem = new JMenuItem("打开");
		fileMenu.add(openMenuItem);
		openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O ,InputEvent.CTRL_MASK));
		openMenuItem.addActionListener(controller);
		//保存
		saveMenuItem = new JMenuItem("保存");
		fileMenu.add(saveMenuItem);
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S ,InputEvent.CTRL_MASK));
		saveMenuItem.addActionListener(controller);
		//另存为
		saveAsMenuItem = new JMenuItem("另存为");
		fileMenu.add(saveAsMenuItem);
		// getKeyStroke with a char gives a typed-key stroke with no modifier, unlike the Ctrl
		// shortcuts; exit, find next, delete, line wrap, font and about use the same form.
		saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke('A'));
		saveAsMenuItem.addActionListener(controller);
		fileMenu.addSeparator();
		//退出
		exitMenuItem = new JMenuItem("退出");
		fileMenu.add(exitMenuItem);
		exitMenuItem.setAccelerator(KeyStroke.getKeyStroke('X'));
		exitMenuItem.addActionListener(controller);
		
		//编辑
		JMenu editMenu = new JMenu("编辑");
		menuBar.add(editMenu);
		//撤销
		undoMenuItem = new JMenuItem("撤销");
		editMenu.add(undoMenuItem);
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z ,InputEvent.CTRL_MASK));
		undoMenuItem.addActionListener(controller);
		//剪切
		cutMenuItem = new JMenuItem("剪切");
		editMenu.add(cutMenuItem);
		// Ctrl+X cuts here, while exit uses the plain 'X' stroke set above.
		cutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X ,InputEvent.CTRL_MASK));
		cutMenuItem.addActionListener(controller);
		//复制
		copyMenuItem = new JMenuItem("复制");
		editMenu.add(copyMenuItem);
		copyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C ,InputEvent.CTRL_MASK));
		copyMenuItem.addActionListener(controller);
		//粘贴
		pasteMenuItem = new JMenuItem("粘贴");
		editMenu.add(pasteMenuItem);
		pasteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V ,InputEvent.CTRL_MASK));
		pasteMenuItem.addActionListener(controller);
		editMenu.addSeparator();
		//全选
		selectAllMenuItem = new JMenuItem("全选");
		editMenu.add(selectAllMenuItem);
		selectAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A ,InputEvent.CTRL_MASK));
		selectAllMenuItem.addActionListener(controller);
		editMenu.addSeparator();
		
		//查找
		findMenuItem = new JMenuItem("查找");
		editMenu.add(findMenuItem);
		findMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F ,InputEvent.CTRL_MASK));
		findMenuItem.addActionListener(controller);
		//查找下一个
		findNextMenuItem = new JMenuItem("查找下一个");
		editMenu.add(findNextMenuItem);
		findNextMenuItem.setAccelerator(KeyStroke.getKeyStroke('N'));
		// Controller treats this item exactly like find and opens a new search dialog.
		findNextMenuItem.addActionListener(controller);
		//替换
		replaceMenuItem = new JMenuItem("替换");
		editMenu.add(replaceMenuItem);
		replaceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R ,InputEvent.CTRL_MASK));
		replaceMenuItem.addActionListener(controller);
		//删除
		deleteMenuItem = new JMenuItem("删除");
		editMenu.add(deleteMenuItem);
		deleteMenuItem.setAccelerator(KeyStroke.getKeyStroke('L'));
		deleteMenuItem.addActionListener(controller);
		
		//格式
		JMenu formatMenu = new JMenu("格式");
		menuBar.add(formatMenu);
		//自动换行
		lineWrapMenuItem = new JCheckBoxMenuItem("自动换行");
		formatMenu.add(lineWrapMenuItem);
		lineWrapMenuItem.setAccelerator(KeyStroke.getKeyStroke('W'));
		lineWrapMenuItem.addActionListener(controller);
		//字体
		fontMenuItem = new JMenuItem("字体");
		formatMenu.add(fontMenuItem);
		fontMenuItem.setAccelerator(KeyStroke.getKeyStroke('F'));
		fontMenuItem.addActionListener(controller);
		
		//帮助 
		JMenu helpMenu = new JMenu("帮助");
		menuBar.add(helpMenu);
		//关于（帮助文档）
		aboutMenuItem = new JMenuItem("关于");
		helpMenu.add(aboutMenuItem);
		aboutMenuItem.setAccelerator(KeyStroke.getKeyStroke('H'));
		aboutMenuItem.addActionListener(controller);
		
		/*-------------------------编辑区部分--------------------------*/
		contentPane = new JPanel();
		// Replacing the content pane with a padded BorderLayout panel lets the scroll pane fill
		// the space under the menu bar, which the frame keeps apart from the content pane.
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		editor = new JTextArea();
		
		// The listener is attached before any text is entered, so every later edit to the document
		// is recorded and can be undone.
		undoManager = new UndoManager();
		//添加一个可撤销编辑事件监听器
		editor.getDocument().addUndoableEditListener(undoManager);
		
		// The scroll pane wraps the editor so long text scrolls, and adding it at CENTER makes it
		// take the whole content pane.
		JScrollPane scrollPane = new JScrollPane(editor);
		contentPane.add(scrollPane, BorderLayout.CENTER);
	}

}
