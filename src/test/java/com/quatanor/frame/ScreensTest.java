/*
 * Tests for the mini, info, road-address usage and settings screens. They drive each screen on the
 * event thread over freshly built databases, find components by type, text or icon file name, and
 * check the windows shown, the clipboard, the config rows of TC_PCRNS_CFG and the saved list
 * tables. Every test begins with freshStart, so windows, databases and Common's search fields are
 * reset first. Dialogs opened along the way are answered by TestSupport's thread from the answers
 * queue, and their texts are collected in messages. The helpers read Common's private static
 * fields by reflection. They walk component trees depth-first, so an index such as "radio button
 * 5" depends on the order in which the screens add their components.
 */
package com.quatanor.frame;

import static com.quatanor.common.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quatanor.common.Common;
import com.quatanor.common.DBHandler;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelSig;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

/** Jobs 11 to 14: mini mode, info screen, road-address usage screen, settings screen. */
class ScreensTest {

	/**
	 * A postal-code search made in the big window must carry over to the mini window and back: the
	 * selected tab, the typed text and the row count. A search and a copy made in the mini window
	 * must carry back the same way.
	 */
	@Test
	void miniModeKeepsTheSearchBothWaysSearchesAndCopies() throws Exception {
		// Age 0 makes the address data current, so no update gate steps in.
		freshStart(0);
		SearchFrame s = show(() -> new SearchFrame(0));
		JFrame f = get(s, "searchFrame");
		edt(() -> {
			// The 우편번호 tab is chosen before typing, so the text in txtRn is searched as a postal
			// code.
			button(f, "우편번호").doClick();
			((JTextField) get(s, "txtRn")).setText("1359");
			button(f, "검색").doClick();
		});
		// The count is read after edt returns, because the search runs inside the doClick of that
		// task.
		int rows = table(f).getRowCount();
		assertTrue(rows > 1);
		// switchBy checks that the big window hid and returns whichever frame now shows a table.
		JFrame m = switchBy(f, "img_menuMini_new_off.png");
		assertTrue(button(m, "우편번호").isSelected());
		assertEquals(rows, table(m).getRowCount());
		edt(() -> {
			// field(m, "1359") finds the mini field only if the typed text was carried over. The
			// search is then narrowed to 13599.
			field(m, "1359").setText("13599");
			button(m, "검색").doClick();
			icon(m, "btn_copy_new_off.png").doClick();
		});
		JTable t = table(m);
		assertEquals(1, t.getRowCount());
		waitMessage("클립보드에 저장되었습니다.");
		// The expected text is the road address of row 0, a tab, 13599 and a newline, so the fresh
		// copy settings give the road-address and postal-code columns. The road-address column is
		// looked up by header because its view index is not fixed.
		assertEquals(t.getValueAt(0, t.getColumnModel().getColumnIndex("도로명주소")) + "\t13599\n", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		JFrame back = switchBy(m, "img_menuSearch_new_off.png");
		assertTrue(button(back, "우편번호").isSelected());
		assertNotNull(field(back, "13599"));
		assertEquals(1, table(back).getRowCount());
		// a province chosen on the mini window's postal-code tab shows its district choice
		JFrame m2 = switchBy(back, "img_menuMini_new_off.png");
		// Index 1 of the province combo (ModelCfg items) is picked. A showing district combo
		// (ModelSig items) with more than one entry must then appear.
		edt(() -> find(m2, JComboBox.class, c -> c.getItemAt(0) instanceof ModelCfg).setSelectedIndex(1));
		assertNotNull(find(m2, JComboBox.class, c -> c.isShowing() && c.getItemAt(0) instanceof ModelSig && c.getItemCount() > 1));
	}

	/**
	 * Each pass rebuilds the mini frame, so the always-on-top state stored by the previous pass
	 * (config 01/06, "1" or "0") must be read back. That is why on flips across passes.
	 */
	@Test
	void miniAlwaysOnTopAndResultHeightFollowSettings() throws Exception {
		freshStart(0);
		boolean on = true;
		for (int miniRow : new int[] {5, 10, 15}) {
			// Config 01/05 is written as text, for example "10".
			sql("pcrns_cfg", "UPDATE TC_PCRNS_CFG SET CFG_VAL = ? WHERE CFG_GB = '01' AND CFG_CD = '05'", "" + miniRow);
			JFrame n = get(show(() -> new SearchMiniFrame(0)), "searchFrame");
			assertEquals(on, n.isAlwaysOnTop());
			// The icon to press depends on the current state: img_unfix_off_new.png while the
			// window is on top, img_fix_off_new.png while it is not.
			String toggle = on ? "img_unfix_off_new.png" : "img_fix_off_new.png";
			edt(() -> {
				icon(n, toggle).doClick();
				field(n, "").setText("세종대로");
				button(n, "검색").doClick();
			});
			on = !on;
			assertEquals(on, n.isAlwaysOnTop());
			assertEquals(on ? "1" : "0", cfg("01", "06"));
			assertTrue(table(n).getRowCount() > 0);
			// The container three levels above the table must be 33 times one more than the
			// setting, plus 18, in height. For 5 that is 33 × 6 + 18 = 216; for 15 it is 546.
			assertEquals(33 * (miniRow + 1) + 18, table(n).getParent().getParent().getParent().getPreferredSize().height);
		}
	}

	@Test
	void infoScreenShowsTextGuideAndLink() throws Exception {
		freshStart(0);
		JFrame f = get(show(InfoFrame::new), "infoFrame");
		assertNotNull(label(f, "PC용 주소검색기는"));
		JLabel link = label(f, "btn_go.png");
		assertEquals(Cursor.HAND_CURSOR, link.getCursor().getType());
		assertTrue(link.getMouseListeners().length > 0);
		JLabel guide = label(f, "btn_useInfro.png");
		// The path is relative to the working directory, so deleting the file first forces the
		// missing-file case. The copy source below is taken from basedir, which defaults to ../..
		File pdf = new File("docs/pcrns_guide.pdf");
		pdf.delete();
		// press calls the program's mousePressed listeners directly rather than sending an event
		// through the window.
		edt(() -> press(guide));
		waitMessage("파일이 존재하지않습니다.");
		messages.clear();
		pdf.getParentFile().mkdirs();
		Files.copy(new File(System.getProperty("basedir", "../.."), "docs/pcrns_guide.pdf").toPath(), pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		edt(() -> press(guide));
		pdf.delete();
		// messages was cleared after the first check, so a hit here could only come from the
		// second press, when the file exists.
		assertFalse(messages.toString().contains("파일이 존재하지않습니다."), messages.toString());
	}

	@Test
	void roadAddressUsageOpensFromTheQuickMenu() throws Exception {
		freshStart(0);
		JFrame f = get(show(() -> new SearchFrame(0)), "searchFrame");
		// Component 3 of Common's shared menuBar panel is the quick-menu entry for the
		// road-address usage screen.
		edt(() -> press(((JPanel) common("menuBar")).getComponent(3)));
		// An empty task waits until the events queued by the press have run.
		edt(() -> {});
		assertFalse(f.isShowing());
		JButton image = icon(showingFrame(JButton.class), "img_roadaddr_used3.jpg");
		// ImageIcon reports a width of -1 when its image failed to load, so a positive width
		// proves img_roadaddr_used3.jpg was found.
		assertTrue(((ImageIcon) image.getIcon()).getIconWidth() > 0);
		assertTrue(((JToggleButton) ((JPanel) common("menuBar")).getComponent(3)).isSelected());
	}

	@Test
	void settingsShowHistoryAndSaveEveryChoice() throws Exception {
		freshStart(3);
		// Concatenating '202501' with the code sets 01/01 to 20250101 and 01/02 to 20250102, which
		// the history labels must show.
		sql("pcrns_cfg", "UPDATE TC_PCRNS_CFG SET CFG_VAL = '202501' || CFG_CD WHERE CFG_GB = '01' AND CFG_CD IN ('01', '02')");
		// One row in each of the seven list tables makes the clearing visible: savedRows drops
		// from 7 to 0.
		keepLists();
		JFrame f = get(show(SettingFrame::new), "settingFrame");
		String texts = "";
		for (JLabel l : all(f, JLabel.class)) {
			texts += l.getText();
		}
		for (String shown : new String[] {"최초설치일 : 20250101", "최종자료갱신일 : 20250102", "최종모드 : 검색(큰화면)",
				"데이터기준일 : " + query("pcrns", "SELECT DATA_STD_DATE FROM VN_DATA_CFG").get(0)}) {
			assertTrue(texts.contains(shown), shown);
		}
		// Queued before the save so that the 초기화 confirmation it raises gets YES.
		answers.add(JOptionPane.YES_OPTION);
		edt(() -> {
			combo(f, String.class).setSelectedItem("높음");
			province(f, "41");
			button(f, "지번").doClick();
			all(f, JRadioButton.class).get(5).doClick();
		});
		// The first message is the clear confirmation and the second the success notice. Because
		// YES was given, every list row is gone.
		assertTrue(save(f, "1111111011").contains("초기화"));
		assertTrue(messages.get(1).contains("수정되었습니다."));
		assertEquals("0", savedRows());
		// Choosing 높음 stores 15 in config 01/05, with the label kept in CFG_REM. The next test
		// shows 보통 storing 10.
		assertEquals("15[높음]", cfg("01", "05") + query("pcrns_cfg", "SELECT CFG_REM FROM TC_PCRNS_CFG WHERE CFG_GB = '01' AND CFG_CD = '05'"));
		// selected gives the codes of each group whose value is '1', in CFG_ORDR order.
		assertEquals("[41][02][01, 02, 03, 04, 05][02][01, 02, 04, 05]", selected("02") + selected("03") + selected("04") + selected("05") + selected("06"));
		// New SettingFrame and SearchFrame windows must both start from the saved choices:
		// province 41, 높음 and the 지번 tab.
		JFrame g = get(show(SettingFrame::new), "settingFrame");
		assertEquals("41", ((ModelCfg) combo(g, ModelCfg.class).getSelectedItem()).getCfgCd());
		assertEquals("높음", combo(g, String.class).getSelectedItem());
		assertTrue(button(g, "지번").isSelected());
		SearchFrame s = show(() -> new SearchFrame(0));
		assertEquals("41", ((ModelCfg) ((JComboBox<?>) get(s, "cmbbxCtp")).getSelectedItem()).getCfgCd());
		assertTrue(button((JFrame) get(s, "searchFrame"), "지번").isSelected());
	}

	@Test
	void settingsSaveChecksAndClearConfirmation() throws Exception {
		freshStart(0);
		keepLists();
		JFrame f = get(show(SettingFrame::new), "settingFrame");
		// Each pattern breaks one rule and must produce that rule's message.
		assertTrue(save(f, "0000010010").contains("조회항목은 1개이상 선택해야 합니다."));
		assertTrue(save(f, "1011100000").contains("복사항목은 1개이상 선택해야 합니다."));
		assertTrue(save(f, "0011110010").contains("조회항목으로 선택하지 않은 항목을 복사항목으로 선택할 수 없습니다."));
		edt(() -> province(f, "26"));
		// NO to the clear confirmation must abandon the whole save. Groups 02, 05 and 06 keep
		// their fresh values, and all 7 list rows stay.
		answers.add(JOptionPane.NO_OPTION);
		assertTrue(save(f, "1011110110").contains("편집한 주소목록이 초기화됩니다."));
		edt(() -> all(f, JRadioButton.class).get(5).doClick());
		answers.add(JOptionPane.NO_OPTION);
		assertTrue(save(f, "1011110010").contains("편집한 주소목록이 초기화됩니다."));
		assertEquals("[0][01][01, 04]", selected("02") + selected("05") + selected("06"));
		assertEquals("7", savedRows());
		edt(() -> {
			// With radio button 4 chosen instead, the save shows only the success message and
			// still keeps all 7 rows, while province 26, tab 03 and 보통 (10) are stored.
			all(f, JRadioButton.class).get(4).doClick();
			combo(f, String.class).setSelectedItem("보통");
			button(f, "읍면동").doClick();
		});
		assertEquals("[수정되었습니다.]", save(f, "1011110010"));
		assertEquals("[26][03][01]10", selected("02") + selected("03") + selected("05") + cfg("01", "05"));
		assertEquals("7", savedRows());
	}

	@Test
	void cfgIndexIsThePositionInTheWholeGroup() throws Exception {
		freshStart(0);
		// Reversing CFG_ORDR (10 minus each order) puts codes 04, 03, 02, 01 first in group 03,
		// and only 02 is set to '1'.
		sql("pcrns_cfg", "UPDATE TC_PCRNS_CFG SET CFG_ORDR = 10 - CFG_ORDR, CFG_VAL = CASE CFG_CD WHEN '02' THEN '1' ELSE '0' END WHERE CFG_GB = '03'");
		DBHandler db = common("db");
		Vector<ModelCfg> group = db.selectCfgList("03", "", false);
		for (int i = 0; i < group.size(); i++) {
			assertEquals(i, group.get(i).getIndex());
		}
		assertEquals("04", group.get(0).getCfgCd());
		// The index stays the position in the whole group: 02 is still at 2 when only selected
		// rows are listed, and 03 is at 1 when fetched alone.
		assertEquals(2, db.selectCfgList("03", "", true).get(0).getIndex());
		assertEquals(1, db.selectCfgList("03", "03", false).get(0).getIndex());
		// Province 41 sits at position 9 of group 02.
		assertEquals(9, db.selectCfgList("02", "41", false).get(0).getIndex());
	}

	/**
	 * The frame is built and shown in one event-thread task. The following empty task lets the
	 * events queued by showing run. The list carries the object out of the lambda.
	 */
	private static <T extends Common> T show(Supplier<T> make) throws Exception {
		List<T> made = new ArrayList<T>();
		edt(() -> {
			made.add(make.get());
			made.get(0).setVisibleFrame(true);
		});
		edt(() -> {});
		return made.get(0);
	}

	/** Presses the button with the image and returns the frame that shows instead. */
	private static JFrame switchBy(JFrame from, String image) throws Exception {
		edt(() -> icon(from, image).doClick());
		edt(() -> {});
		assertFalse(from.isShowing());
		return (JFrame) showingFrame(JTable.class);
	}

	/** Sets the display and copy boxes (ten 0/1), presses 수정, returns the messages. */
	private static String save(JFrame f, String pattern) throws Exception {
		// Clearing first means the returned text holds only this save's dialogs.
		messages.clear();
		edt(() -> {
			List<JCheckBox> boxes = all(f, JCheckBox.class);
			// Only the first ten check boxes in tree order are set; their order is what the
			// patterns follow.
			for (int i = 0; i < 10; i++) {
				boxes.get(i).setSelected(pattern.charAt(i) == '1');
			}
			button(f, "수정").doClick();
		});
		return messages.toString();
	}

	/**
	 * Every item whose code matches is selected, so with no match the current choice stays.
	 */
	private static void province(JFrame f, String code) {
		JComboBox<?> box = combo(f, ModelCfg.class);
		for (int i = 0; i < box.getItemCount(); i++) {
			if (code.equals(((ModelCfg) box.getItemAt(i)).getCfgCd())) {
				box.setSelectedIndex(i);
			}
		}
	}

	private static String selected(String gb) throws Exception {
		return query("pcrns_cfg", "SELECT CFG_CD FROM TC_PCRNS_CFG WHERE CFG_GB = ? AND CFG_VAL = '1' ORDER BY CFG_ORDR", gb).toString();
	}

	/**
	 * 1 gives TN_PCRNS_SEARCH_RSLT, 2 to 6 give TN_PCRNS_SEARCH_RSLT_2 to _6, and 7 gives the
	 * sheet list TN_PCRNS_TAB_RLIST.
	 */
	private static String list(int i) {
		return i == 7 ? "TN_PCRNS_TAB_RLIST" : "TN_PCRNS_SEARCH_RSLT" + (i > 1 ? "_" + i : "");
	}

	/** One row in each saved result table and in the sheet list. */
	private static void keepLists() throws Exception {
		for (int i = 1; i <= 7; i++) {
			sql("pcrns_cfg", "INSERT INTO " + list(i) + (i == 7 ? " (TAB_SEQ, TAB_NAME)" : " (SEARCH_SEQ, BD_MGT_SN)") + " VALUES (1, 'x')");
		}
	}

	private static String savedRows() throws Exception {
		// The query is built as SELECT 0 + (SELECT COUNT(*) FROM …) for all seven tables, so it
		// returns one total.
		String sum = "SELECT 0";
		for (int i = 1; i <= 7; i++) {
			sum += " + (SELECT COUNT(*) FROM " + list(i) + ")";
		}
		return query("pcrns_cfg", sum).get(0);
	}

	@SuppressWarnings("unchecked")
	private static <T> T common(String name) throws Exception {
		Field field = Common.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(null);
	}

	/** Calls mousePressed of the program's own mouse listeners. */
	private static void press(Component c) {
		for (MouseListener l : c.getMouseListeners()) {
			// Only listeners whose class name starts with com.quatanor are called, which skips
			// Swing's own handlers. The event is placed at (1, 1).
			if (l.getClass().getName().startsWith("com.quatanor")) {
				l.mousePressed(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			}
		}
	}

	/**
	 * The search is depth-first and includes nested matches, which fixes the indexes the tests
	 * use.
	 */
	private static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	private static JButton icon(Container root, String image) {
		// An ImageIcon made from a URL takes the URL text as its description, so matching the end
		// of it finds an icon by file name. String.valueOf lets icons with no description simply
		// fail to match.
		return find(root, JButton.class, b -> b.getIcon() instanceof ImageIcon && String.valueOf(((ImageIcon) b.getIcon()).getDescription()).endsWith(image));
	}

	private static JLabel label(Container root, String text) {
		return find(root, JLabel.class, l -> l.getText() != null && l.getText().contains(text));
	}

	private static JComboBox<?> combo(Container root, Class<?> itemType) {
		// An empty combo gives null for item 0, which matches no type.
		return find(root, JComboBox.class, c -> itemType.isInstance(c.getItemAt(0)));
	}

	private static JTable table(Container root) {
		return find(root, JTable.class, t -> t.isShowing());
	}

	private static JTextField field(Container root, String text) {
		return find(root, JTextField.class, t -> t.isShowing() && text.equals(t.getText()));
	}
}
