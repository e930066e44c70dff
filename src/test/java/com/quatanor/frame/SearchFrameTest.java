/*
 * Tests for SearchFrame's four search tabs, the result table, the related-lot popup, the copy to
 * the clipboard, and the edit-mode address sheets with their Excel export, all run on the event
 * thread over fresh databases. search() picks the tab, province and district, fills up to four
 * text fields by their private names, presses btnSearch and returns the first column. Sheets are
 * read from the fields tableEdit, tableEdit2 and so on; tab 0 of the tabbed pane holds no sheet,
 * so sheet numbers equal tab indexes. Answers must be queued before the action that opens a
 * dialog. Field f holds the frame under test, and open() replaces it.
 */
package com.quatanor.frame;

import static com.quatanor.common.TestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.quatanor.common.Common;
import com.quatanor.common.DBHandler;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelSig;

import java.awt.*;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.*;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;

import jxl.*;

import org.junit.jupiter.api.Test;

class SearchFrameTest {
	/**
	 * SJ and YP end in a space before the house number; BJ does not, because "2번길" and the like
	 * follow it directly.
	 */
	static final String BJ = "경기도 성남시 분당구 불정로", SJ = "서울특별시 종로구 세종대로 ", YP = "경기도 양평군 양평읍 양근로 ";
	/**
	 * TYPES are the tab button texts indexed by search's type. FIELDS are filled in order from its
	 * inputs.
	 */
	static final String[] TYPES = {"도로명", "지번", "읍면동", "우편번호"}, FIELDS = {"txtRn", "txtRnSub", "txtDbMaSn", "txtDbSbSn"};
	static final List<String> SEJONG = asList(SJ + "지하172 (세종로)", SJ + "175 (세종로)", SJ + "175-3 (세종로)", SJ + "209 (세종로)");
	SearchFrame f;

	@Test
	void roadNameSearch() throws Exception { // job 3
		start();
		// Province "0" and an empty district name are the inputs used where no narrowing is
		// wanted.
		assertEquals(asList(BJ + " 6 (정자동)", BJ + "2번길 5 (정자동)", BJ + "12번길 3 (정자동)", BJ + "12번길 10 (정자동, 정자한솔마을)"), search(0, "0", "", "불정로"));
		assertEquals("Total: 4건", total());
		assertEquals(4, search(0, "41", "", "불정로").size());
		assertEquals(0, search(0, "11", "", "불정로").size());
		assertEquals("Total: 0건", total());
		// Sorting an empty result must not throw; edt would rethrow it here.
		edt(() -> ((JTable) get(f, "tableResult")).getRowSorter().toggleSortOrder(0)); // a header click on no rows
		assertEquals(0, search(0, "41", "양평군", "불정로").size());
		assertEquals(SEJONG, search(0, "11", "종로구", "세종대로"));
		// The empty second input clears txtRnSub, so the third one, 175, narrows the search.
		assertEquals(asList(SJ + "175 (세종로)", SJ + "175-3 (세종로)"), search(0, "11", "종로구", "세종대로", "", "175"));
		assertEquals(asList(SJ + "175-3 (세종로)"), search(0, "0", "", "세종대로", "", "175", "3"));
	}

	@Test
	void searchInputRules() throws Exception { // checkValidate, all four types
		start();
		// Each case must show exactly one message built around the given text, and must leave
		// tableResult holding the same object.
		rejects("검색하고자하는 도로명을", 0, "");
		rejects("도로명은 두글자이상", 0, "세 !");
		rejects("검색하고자하는 법정동 또는 법정리를", 1, "", "");
		rejects("법정동은 두글자이상", 1, "정");
		rejects("법정리는 두글자이상", 1, "", "양");
		rejects("검색하고자하는 읍면동을", 2, "");
		rejects("읍면동은 두글자이상", 2, "정");
		rejects("검색하고자하는 우편번호를", 3, "");
		rejects("우편번호는 세글자이상", 3, "13");
		messages.clear();
		assertEquals(4, search(0, "0", "", "세종").size());
		assertEquals(4, search(3, "0", "", "135").size());
		// For province 36, and for 41 with 양평군, every tab must search with no input and give 2
		// rows, and no message may appear.
		for (int t = 0; t < 4; t++) { // 세종 and a chosen district need no input
			assertEquals(2, search(t, "36", "").size());
			assertEquals(2, search(t, "41", "양평군").size());
		}
		assertEquals(asList(), messages);
	}

	@Test
	void lotNumberSearch() throws Exception { // job 4
		start();
		assertEquals(asList(YP + "10", YP + "200"), search(1, "0", "", "양평읍", "양근리"));
		// Column 1 holds the lot addresses of the same rows.
		assertEquals(asList("경기도 양평군 양평읍 양근리 100-1", "경기도 양평군 양평읍 양근리 산 12"), col(get(f, "tableResult"), 1));
		assertEquals(0, search(1, "0", "", "양평읍", "오빈리").size());
		assertEquals(asList(SJ + "175-3 (세종로)"), search(1, "11", "종로구", "세종로", "", "81", "5"));
		// A search on the related lot 112-1 finds the address it belongs to.
		assertEquals(asList(BJ + "12번길 10 (정자동, 정자한솔마을)"), search(1, "0", "", "정자동", "", "112", "1")); // related lot
	}

	@Test
	void dongSearch() throws Exception { // job 5
		start();
		assertEquals(SEJONG, search(2, "0", "", "세종로")); // legal dong
		assertEquals(SEJONG, search(2, "11", "종로구", "사직동")); // administrative dong
		// Column 4 shows the administrative dong.
		assertEquals(asList("사직동", "사직동", "사직동", "사직동"), col(get(f, "tableResult"), 4));
		assertEquals(asList("세종특별자치시 한누리대로 2130 (보람동)"), search(2, "36", "", "보람동"));
		assertEquals(0, search(2, "11", "", "보람동").size());
	}

	@Test
	void postalCodeSearch() throws Exception { // job 6
		start();
		assertEquals(asList(SJ + "175 (세종로)", SJ + "175-3 (세종로)", SJ + "209 (세종로)"), search(3, "11", "종로구", "0317"));
		assertEquals(asList(SJ + "지하172 (세종로)"), search(3, "0", "", "03154"));
		assertEquals(0, search(3, "41", "", "031").size());
	}

	@Test
	void relatedLotsPopup() throws Exception { // job 7
		start();
		search(0, "0", "", "불정로12");
		JTable t = get(f, "tableResult");
		// Column 2 holds icons whose description is the related-lot count. A count of 0 has no
		// image.
		ImageIcon none = (ImageIcon) t.getValueAt(0, 2), two = (ImageIcon) t.getValueAt(1, 2);
		assertEquals("0", none.getDescription());
		assertNull(none.getImage());
		assertEquals("2", two.getDescription());
		assertNotNull(two.getImage());
		// Pressing a cell with no related lots leaves the popup field null.
		edt(() -> press(t, t.getCellRect(0, 2, true), false));
		assertNull(get(f, "popup"));
		edt(() -> press(t, t.getCellRect(1, 2, true), false));
		// The popup's panel must sit in the frame's layered pane on POPUP_LAYER.
		JPanel layer = get(get(f, "popup"), "layerPopup");
		assertSame(frame().getLayeredPane(), layer.getParent());
		assertEquals(JLayeredPane.POPUP_LAYER, JLayeredPane.getLayer(layer));
		JTable p = find(layer, JTable.class, x -> true);
		String lot = "경기도 성남시 분당구 정자동 ";
		assertEquals(asList(lot + "110 정자한솔마을", lot + "111", lot + "112-1"), col(p, 0));
		// One 대표지번 row plus the two 관련지번 rows counted by the icon's "2".
		assertEquals(asList("대표지번", "관련지번", "관련지번"), col(p, 1));
	}

	@Test
	void copyToClipboard() throws Exception { // job 8
		start();
		search(0, "0", "", "불정로12");
		String a = BJ + "12번길 3 (정자동)\t13597\n", b = BJ + "12번길 10 (정자동, 정자한솔마을)\t13597\n";
		// -1 leaves nothing selected, and the copy then holds both result rows; row 1 alone gives
		// only its own line.
		assertEquals(a + b, copy(-1));
		assertEquals(b, copy(1));
		// DECODE sets only code 02 of group 05 to '1'. The reopened frame then copies the address,
		// its parenthesized part and the postal code as three tab-separated cells.
		sql("pcrns_cfg", "UPDATE TC_PCRNS_CFG SET CFG_VAL = DECODE(CFG_CD, '02', '1', '0') WHERE CFG_GB = '05'");
		open();
		search(0, "0", "", "불정로12");
		assertEquals(BJ + "12번길 10\t (정자동, 정자한솔마을)\t13597\n", copy(1));
	}

	@Test
	void addressListsKept() throws Exception { // job 9
		start();
		List<String> r = search(0, "0", "", "불정로");
		edit();
		addRows(0, 1);
		addRows(0, 3);
		// Adding rows 0,1 and then 0,3 gives a duplicate of row 0, which 중복제거 drops, leaving rows
		// 0, 1 and 3.
		edt(() -> button(frame(), "중복제거").doClick());
		assertEquals(asList(r.get(0), r.get(1), r.get(3)), sheet(1));
		edt(() -> {
			((JTable) get(f, "tableEdit")).setRowSelectionInterval(1, 1);
			button(frame(), "삭제").doClick();
		});
		assertEquals(asList(r.get(0), r.get(3)), sheet(1));
		addSheet("둘");
		tab(2, false);
		addRows(2);
		// Nothing is queued, so any confirmation gets YES and sheet 2 is emptied.
		edt(() -> button(frame(), "초기화").doClick());
		assertEquals(asList(), sheet(2));
		addSheet("셋");
		tab(3, false);
		addRows(1);
		// NO keeps sheet 3's row. After sheet 2 is deleted, that sheet is renamed 삼 through the
		// queued input, and row 3 is added to it.
		answers.add(JOptionPane.NO_OPTION);
		edt(() -> button(frame(), "초기화").doClick());
		menu(2, "삭제");
		answers.add("삼");
		menu(2, "이름변경");
		addRows(3);
		JPanel bar = (JPanel) field("menuBar").get(null);
		// Leaving for the info screen must write every sheet and the sheet list to the tables
		// checked below.
		edt(() -> press(bar.getComponent(1), new Rectangle(5, 5, 1, 1), false)); // to the info screen
		edt(() -> {});
		String rs = "SELECT ROAD_FULL_ADDR FROM TN_PCRNS_SEARCH_RSLT";
		assertEquals(asList(r.get(0), r.get(3)), query("pcrns_cfg", rs + " ORDER BY SEARCH_SEQ"));
		assertEquals(asList(r.get(1), r.get(3)), query("pcrns_cfg", rs + "_2 ORDER BY SEARCH_SEQ"));
		assertEquals(asList(), query("pcrns_cfg", rs + "_3"));
		assertEquals(asList("1:1", "2:삼"), query("pcrns_cfg", "SELECT TAB_SEQ||':'||TAB_NAME FROM TN_PCRNS_TAB_RLIST ORDER BY TAB_SEQ"));
		open();
		edit();
		assertEquals(asList("1", "삼"), titles());
		assertEquals(asList(r.get(0), r.get(3)), sheet(1));
		assertEquals(asList(r.get(1), r.get(3)), sheet(2));
		search(0, "0", "", "불정로");
		tab(2, false);
		addRows(0);
		// Pressing the edit icon twice turns edit mode off and on again, which shows sheet 1, so
		// row 1 lands there.
		edit(); // edit mode opened again shows the first sheet, and rows go there
		edit();
		addRows(1);
		assertEquals(asList(r.get(0), r.get(3), r.get(1)), sheet(1));
		edt(() -> frame().dispatchEvent(new WindowEvent(frame(), WindowEvent.WINDOW_CLOSING)));
		// With no answer queued, the close confirmation gets YES, and the close must save the row
		// added to sheet 2 at 1135.
		waitMessage("프로그램을 종료하시겠습니까?");
		// A new DBHandler is set into Common.db before reopening.
		field("db").set(null, new DBHandler()); // restart
		open();
		edit();
		assertEquals(asList("1", "삼"), titles());
		assertEquals(asList(r.get(1), r.get(3), r.get(0)), sheet(2));
	}

	@Test
	void sheetCountLimits() throws Exception { // job 9: at most 6, at least 1 sheet
		start();
		edit();
		// Six additions are tried, but only s2 to s6 are kept, which makes six sheets in all.
		for (int i = 2; i <= 7; i++) {
			addSheet("s" + i);
		}
		waitMessage("최대 6개의 탭을 추가할 수 있습니다.");
		assertEquals(asList("1", "s2", "s3", "s4", "s5", "s6"), titles());
		// Deleting from the last tab down, the final delete is refused, and the table keeps the
		// single sheet.
		for (int i = 6; i >= 1; i--) {
			menu(i, "삭제");
		}
		waitMessage("최소 한개에 탭은 있어야 합니다.");
		assertEquals(asList("1"), titles());
		assertEquals(asList("1"), query("pcrns_cfg", "SELECT TAB_NAME FROM TN_PCRNS_TAB_RLIST"));
	}

	@Test
	void excelDownload() throws Exception { // job 10
		start();
		List<String> r = search(0, "0", "", "불정로");
		edit();
		addRows(0, 1);
		addSheet("둘");
		tab(2, false);
		addRows(3);
		File file = new File("lists.xls").getAbsoluteFile();
		// The file is queued so the save chooser approves it.
		answers.add(file);
		edt(() -> button(frame(), "엑셀다운로드").doClick());
		waitMessage("저장되었습니다.");
		Workbook wb = Workbook.getWorkbook(file);
		assertEquals(asList("1", "둘"), asList(wb.getSheetNames()));
		assertEquals(asList("도로명주소", r.get(0), r.get(1)), cells(wb.getSheet(0).getColumn(0)));
		assertEquals(asList("도로명주소", r.get(3)), cells(wb.getSheet(1).getColumn(0)));
		List<Integer> widths = new ArrayList<Integer>(); // 우편번호 and 행정동 narrow, the addresses wide
		for (int c = 0; c < 4; c++) {
			// JXL column sizes are in 1/256 of a character, so dividing by 256 gives widths in
			// characters.
			widths.add(wb.getSheet(0).getColumnView(c).getSize() / 256);
		}
		assertEquals(asList(50, 50, 15, 15), widths);
		for (int s = 0; s < 2; s++) {
			JTable t = get(f, s == 0 ? "tableEdit" : "tableEdit2");
			Sheet sh = wb.getSheet(s);
			// Each sheet must match its table: the same column count, a header row, then the cells
			// in view order.
			assertEquals(t.getColumnCount(), sh.getColumns());
			for (int c = 0; c < t.getColumnCount(); c++) {
				List<String> want = col(t, c);
				want.add(0, t.getColumnName(c));
				assertEquals(want, cells(sh.getColumn(c)));
			}
		}
	}

	void start() throws Exception {
		freshStart(0);
		open();
	}

	void open() throws Exception {
		edt(() -> {
			f = new SearchFrame(0);
			f.setVisibleFrame(true);
		});
		// An empty task lets the events queued by showing the frame run before the test goes on.
		edt(() -> {});
	}

	JFrame frame() throws Exception {
		return get(f, "searchFrame");
	}

	/** Tab, province code, district name, fields; presses 검색; gives the road-address column. */
	List<String> search(int type, String ctp, String sig, String... in) throws Exception {
		// Combo items are picked by code or district name; with no match the current choice stays.
		// Fields past in.length keep their earlier text.
		edt(() -> {
			button(frame(), TYPES[type]).doClick();
			JComboBox<ModelCfg> c = get(f, "cmbbxCtp");
			for (int i = 0; i < c.getItemCount(); i++) {
				if (c.getItemAt(i).getCfgCd().equals(ctp)) {
					c.setSelectedIndex(i);
				}
			}
			JComboBox<ModelSig> s = get(f, "cmbbxSig");
			for (int i = 0; i < s.getItemCount(); i++) {
				if (sig.equals(s.getItemAt(i).getSigKorNm())) {
					s.setSelectedIndex(i);
				}
			}
			for (int i = 0; i < in.length; i++) {
				((JTextField) get(f, FIELDS[i])).setText(in[i]);
			}
			((JButton) get(f, "btnSearch")).doClick();
		});
		return col(get(f, "tableResult"), 0);
	}

	void rejects(String msg, int type, String... in) throws Exception {
		Object before = get(f, "tableResult");
		messages.clear();
		search(type, "0", "", in);
		// The message must be the only one shown, and tableResult must still hold the same object.
		assertEquals(asList("시군구 미선택 시, " + msg + " 입력하셔야 합니다."), messages);
		assertSame(before, get(f, "tableResult"));
	}

	String total() throws Exception {
		JPanel p = get(f, "panelResult");
		// The label is HTML, so tags are stripped before comparing.
		return find(p, JLabel.class, l -> l.getText().contains("Total")).getText().replaceAll("<[^>]*>", "");
	}

	static List<String> col(JTable t, int c) {
		List<String> v = new ArrayList<String>();
		for (int r = 0; r < t.getRowCount(); r++) {
			v.add(String.valueOf(t.getValueAt(r, c)));
		}
		return v;
	}

	static List<String> cells(Cell[] cells) {
		List<String> v = new ArrayList<String>();
		for (Cell c : cells) {
			v.add(c.getContents());
		}
		return v;
	}

	static void press(Component c, Rectangle r, boolean right) {
		// The press lands at the center of the rectangle, using button 3 with the popup flag for a
		// right press.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), right ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK,
				(int) r.getCenterX(), (int) r.getCenterY(), 1, right, right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1));
	}

	static Field field(String name) throws Exception {
		Field field = Common.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	JButton icon(String name) throws Exception {
		return find(frame(), JButton.class, b -> b.getIcon() instanceof ImageIcon && String.valueOf(((ImageIcon) b.getIcon()).getDescription()).contains(name));
	}

	String copy(int row) throws Exception {
		messages.clear();
		edt(() -> {
			JTable t = get(f, "tableResult");
			// Clearing first makes -1 mean no selection rather than the previous one.
			t.clearSelection();
			if (row >= 0)
				t.setRowSelectionInterval(row, row);
			icon("btn_copy").doClick();
		});
		// The copy must show exactly the one saved-to-clipboard message.
		assertEquals(asList("클립보드에 저장되었습니다."), messages);
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	void edit() throws Exception {
		edt(() -> icon("btn_edit").doClick());
	}

	void addRows(int... rows) throws Exception {
		edt(() -> {
			JTable t = get(f, "tableResult");
			t.clearSelection();
			for (int r : rows) {
				t.addRowSelectionInterval(r, r);
			}
			button(frame(), "추가").doClick();
		});
	}

	void addSheet(String name) throws Exception {
		answers.add(name);
		edt(() -> button(frame(), "+").doClick());
	}

	JTabbedPane pane() throws Exception {
		return find(frame(), JTabbedPane.class, p -> true);
	}

	List<String> titles() throws Exception {
		List<String> v = new ArrayList<String>();
		// Titles start at index 1 because tab 0 is not a sheet.
		for (int i = 1; i < pane().getTabCount(); i++) {
			v.add(pane().getTitleAt(i));
		}
		return v;
	}

	List<String> sheet(int i) throws Exception {
		return col(get(f, i == 1 ? "tableEdit" : "tableEdit" + i), 0);
	}

	void tab(int i, boolean right) throws Exception {
		edt(() -> {
			// validate lays out tabs added just before, so getBoundsAt gives their real bounds.
			frame().validate();
			press(pane(), pane().getBoundsAt(i), right);
		});
	}

	/** Right-presses the tab and chooses the popup menu item. */
	void menu(int tab, String item) throws Exception {
		tab(tab, true);
		edt(() -> {
			// The right press opens the tab popup, which is the first element of the selected menu
			// path. The path is cleared to close it before the item is clicked.
			JPopupMenu m = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
			MenuSelectionManager.defaultManager().clearSelectedPath();
			find(m, JMenuItem.class, x -> item.equals(x.getText())).doClick();
		});
	}
}
