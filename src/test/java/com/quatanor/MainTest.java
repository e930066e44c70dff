package com.quatanor;

import static com.quatanor.common.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quatanor.util.Monitor;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

class MainTest {

	static Frame showing() {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) {
				return f;
			}
		}
		return null;
	}

	/** The window showing: SET (settings), ST (search), MN (mini, no quick menu: narrower) or "". */
	static String mode() {
		Frame f = showing();
		return f == null ? "" : button(f, "갱신") != null ? "SET" : button(f, "검색") == null ? "?" : f.getWidth() < 800 ? "MN" : "ST";
	}

	static void setMode(String mode) throws Exception {
		sql("pcrns_cfg", "UPDATE TC_PCRNS_CFG SET CFG_VAL = ? WHERE CFG_GB = '01' AND CFG_CD = '04'", mode);
	}

	/** Closes the windows and the port as an ended program would, starts Main, returns the window shown. */
	static String restart() throws Exception {
		edt(() -> {
			for (Frame f : Frame.getFrames()) {
				f.dispose();
			}
		});
		Monitor.close();
		Main.main(new String[0]);
		edt(() -> {});
		return mode();
	}

	static String start(int age, String lastMode) throws Exception {
		freshStart(age);
		setMode(lastMode);
		return restart();
	}

	static void close(Frame f, int answer) throws Exception {
		answers.add(answer);
		edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
	}

	@Test
	void firstStartRecordsDatesAndOpensLastMode() throws Exception {
		assertEquals("ST", start(1, "ST"));
		String today = LocalDate.now().toString();
		assertEquals(today, cfg("01", "01"));
		assertEquals(today, cfg("01", "02"));
		assertEquals(Collections.emptyList(), messages);
		// a later start keeps the recorded dates
		sql("pcrns_cfg", "UPDATE TC_PCRNS_CFG SET CFG_VAL = '2020-01-01' WHERE CFG_GB = '01' AND CFG_CD IN ('01', '02')");
		setMode("MN");
		assertEquals("MN", restart());
		assertEquals("2020-01-01", cfg("01", "01"));
		assertEquals("2020-01-01", cfg("01", "02"));
	}

	@Test
	void secondStartEndsWhileThePortIsHeld() throws Exception {
		freshStart(1);
		Monitor.monotoring();
		Main.main(new String[0]);
		assertEquals(Collections.singletonList("이미 실행중입니다."), messages);
		assertEquals("", mode());
		assertEquals("", cfg("01", "01"));
		// Job 19: close frees the port
		Monitor.close();
		Monitor.monotoring();
	}

	@Test
	void dataAgeGate() throws Exception {
		// over 90 days: settings window, update needed, the search menu does nothing
		assertEquals("SET", start(95, "ST"));
		waitMessage("주소정보 갱신이 필요합니다");
		JToggleButton menu = find(showing(), JToggleButton.class, b -> true);
		edt(() -> menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
		edt(() -> {});
		assertEquals("SET", mode());
		// 38 to 90 days: monthly check; an unreachable update server falls back to the last mode,
		// whose window warns with the days left from 81 days on
		System.setProperty("pcrns.update.url", "http://127.0.0.1:1/");
		try {
			for (String mode : Arrays.asList("MN", "ST")) {
				assertEquals(mode, start(85, mode));
				waitMessage(" 6일 후 주소검색이 제한됩니다");
			}
			// a server that takes the connection and never answers is given up on likewise
			try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				System.setProperty("pcrns.update.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
				assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertEquals("ST", start(85, "ST")));
			}
		} finally {
			System.clearProperty("pcrns.update.url");
		}
	}

	@Test
	void closeAsksThenSavesModeAndListsAndShutsTheDatabase() throws Exception {
		for (String mode : Arrays.asList("ST", "MN")) {
			freshStart(1);
			sql("pcrns_cfg", "INSERT INTO TN_PCRNS_TAB_RLIST VALUES (1, '목록')");
			sql("pcrns_cfg", "INSERT INTO TN_PCRNS_SEARCH_RSLT (SEARCH_SEQ, BD_MGT_SN, ROAD_FULL_ADDR) VALUES (1, '1', '주소')");
			setMode(mode);
			assertEquals(mode, restart());
			Frame f = showing();
			// changed behind the program's back: only the close can put them back
			sql("pcrns_cfg", "DELETE FROM TN_PCRNS_TAB_RLIST");
			sql("pcrns_cfg", "DELETE FROM TN_PCRNS_SEARCH_RSLT");
			setMode("XX");
			close(f, JOptionPane.NO_OPTION);
			assertEquals(Collections.singletonList("프로그램을 종료하시겠습니까?"), messages);
			assertTrue(f.isShowing());
			assertEquals("XX", cfg("01", "04"));
			close(f, JOptionPane.YES_OPTION);
			assertFalse(f.isDisplayable());
			assertEquals("1", query("pcrns", "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS").get(0));
			assertEquals(mode, cfg("01", "04"));
			if ("ST".equals(mode)) {
				assertEquals(Collections.singletonList("목록"), query("pcrns_cfg", "SELECT TAB_NAME FROM TN_PCRNS_TAB_RLIST"));
				assertEquals(Collections.singletonList("주소"), query("pcrns_cfg", "SELECT ROAD_FULL_ADDR FROM TN_PCRNS_SEARCH_RSLT"));
			}
			assertEquals(mode, restart());
		}
	}
}
