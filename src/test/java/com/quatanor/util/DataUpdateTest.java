package com.quatanor.util;

import static com.quatanor.common.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quatanor.common.Common;
import com.quatanor.common.DBHandler;
import com.quatanor.frame.SettingFrame;
import com.quatanor.model.ModelTab;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.h2.tools.RunScript;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 15 and 16 (data update from a file / monthly online) and 19 (calls for other code). */
public class DataUpdateTest {
	private static final String NEW_DATE = "20240301";

	@TempDir
	Path tmp;
	private HttpServer server;
	private final AtomicInteger asked = new AtomicInteger();

	/** Reaches Common's protected statics. */
	static abstract class Shared extends Common {
		static DBHandler db() {
			return db;
		}

		/** As Main does for data 38 to 90 days old. */
		static void armMonthCheck() {
			monthCheck = true;
			updateCheck = db.selectUpdateCheck();
		}
	}

	@BeforeEach
	void noRestart() {
		// the restart would System.exit if ./pcrns.exe could start
		assertFalse(new File("pcrns.exe").exists());
	}

	@AfterEach
	void tearDown() {
		System.clearProperty("pcrns.update.url");
		System.clearProperty("pcrns.ads.dir");
		if (server != null) {
			server.stop(0);
		}
		new File(monthlyName()).delete();
	}

	@Test
	void job15DataUpdateFromFile() throws Exception {
		freshStart(10);
		answers.add(archive(tmp.resolve("pcrns_data_202403.7z")));
		pressUpdate(openSettings());
		waitMessage("도로명주소 데이터가 갱신되었습니다");
		assertReleasedForRestart();
		assertUpdated("pcrns_data_202403.7z");
	}

	@Test
	void job15OtherFileNameChangesNothing() throws Exception {
		freshStart(10);
		List<String> before = state();
		answers.add(archive(tmp.resolve("juso_202403.7z")));
		pressUpdate(openSettings());
		waitMessage("도로명주소 안내시스템에서 다운받은 PC용 주소검색기 압축파일을 선택해야 합니다.");
		assertEquals(before, state());
	}

	@Test
	void job15UnreadableArchiveRecordsNoUpdate() throws Exception {
		freshStart(10);
		List<String> before = recorded();
		answers.add(Files.write(tmp.resolve("pcrns_data_202403.7z"), new byte[] {1, 2, 3}).toFile());
		JFrame frame = openSettings();
		pressUpdate(frame);
		waitMessage("압축파일을 선택해야 합니다.");
		assertGivenBack(frame);
		assertEquals(before, recorded());
	}

	@Test
	void job16MonthlyOnlineUpdate() throws Exception {
		freshStart(50);
		archive(tmp.resolve(monthlyName()));
		serve();
		answers.add(JOptionPane.YES_OPTION);
		openSettings();
		waitMessage("도로명주소 데이터가 갱신되었습니다");
		assertEquals(1, asked.get());
		assertTrue(messages.get(0).contains("최신 주소정보가 있습니다"), messages.get(0));
		assertReleasedForRestart();
		assertUpdated(monthlyName());
	}

	@Test
	void job16NothingToReceiveChangesNothing() throws Exception {
		freshStart(50);
		List<String> before = state();
		serve();
		answers.add(JOptionPane.YES_OPTION);
		JFrame frame = openSettings();
		waitMessage("최신 주소정보가 아직 업로드되지 않았습니다.");
		assertGivenBack(frame);
		assertEquals(before, state());
		// asked once per start: the next settings screen does not ask again
		openSettings();
		assertEquals(1, asked.get());
		// an archive received that cannot be read records no update
		Files.write(tmp.resolve(monthlyName()), new byte[] {1, 2, 3});
		Shared.armMonthCheck();
		answers.add(JOptionPane.YES_OPTION);
		frame = openSettings();
		waitMessage("정의되지 않은 오류가 발생했습니다.");
		assertGivenBack(frame);
		assertEquals(before.subList(0, 2), recorded());
	}

	@Test
	void job19OtherCalls() throws Exception {
		freshStart(10);
		assertEquals("20240229", DateUtil.getMonthLastDay("202402"));
		assertEquals("20231231", DateUtil.getMonthLastDay("202312"));
		assertEquals("20250101", DateUtil.getNextDay("20241231"));
		assertEquals("20240229", DateUtil.getNextDay("20240228"));

		DBHandler db = Shared.db();
		int counted = db.setlectIndex();
		db.createIndex();
		assertEquals(6, query("pcrns", "SELECT DISTINCT INDEX_NAME FROM INFORMATION_SCHEMA.INDEXES WHERE INDEX_TYPE_NAME != 'PRIMARY KEY'").size());
		// it counts a row per indexed column (17 here), not the 6 indexes its comment promises
		assertTrue(db.setlectIndex() > counted);

		// the too long second name fails and skips the commit, leaving the first row pending on connCfg
		char[] longName = new char[101];
		Arrays.fill(longName, 'x');
		db.updateTabList(new Vector<ModelTab>(Arrays.asList(new ModelTab(1, "A"), new ModelTab(2, new String(longName)))));
		db.callCommit();
		assertEquals(Arrays.asList("A"), query("pcrns_cfg", "SELECT TAB_NAME FROM TN_PCRNS_TAB_RLIST"));
	}

	private static JFrame openSettings() throws Exception {
		SettingFrame[] setting = new SettingFrame[1];
		edt(() -> {
			setting[0] = new SettingFrame();
			setting[0].setVisibleFrame(false, true);
		});
		edt(() -> {});
		return get(setting[0], "settingFrame");
	}

	private static void pressUpdate(JFrame frame) throws Exception {
		edt(() -> button(frame, "갱신").doClick());
	}

	/** Update date (01/02), update file (01/03) and the data's reference date. */
	private static List<String> state() throws Exception {
		return Arrays.asList(cfg("01", "02"), cfg("01", "03"), query("pcrns", "SELECT DATA_STD_DATE FROM VN_DATA_CFG").get(0));
	}

	/** Update date (01/02) and update file (01/03): what a failed update must not change. */
	private static List<String> recorded() throws Exception {
		return Arrays.asList(cfg("01", "02"), cfg("01", "03"));
	}

	/**
	 * The restart (which fails here, having no ./pcrns.exe) is tried once the dialog is answered;
	 * by then the settings database must be shut, or the new process finds it locked.
	 */
	private static void assertReleasedForRestart() throws Exception {
		File lock = new File("db/pcrns_cfg.lock.db");
		for (int i = 0; i < 100 && lock.exists(); i++) {
			Thread.sleep(50);
		}
		assertFalse(lock.exists(), "settings database still held when the restart starts");
	}

	private static void assertGivenBack(JFrame frame) throws Exception {
		for (int i = 0; i < 100 && !frame.isEnabled(); i++) {
			Thread.sleep(50);
		}
		assertTrue(frame.isEnabled());
	}

	private static void assertUpdated(String fileName) throws Exception {
		assertEquals(Arrays.asList(LocalDate.now().toString(), fileName, NEW_DATE), state());
	}

	private static String monthlyName() {
		return "AlterM.pcrns_" + LocalDate.now().minusMonths(1).withDayOfMonth(1).format(DateTimeFormatter.BASIC_ISO_DATE) + ".7z";
	}

	/** An update-check server answering 200, and the stand-in's folder. */
	private void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			asked.incrementAndGet();
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		server.start();
		System.setProperty("pcrns.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/updateInfo.do");
		System.setProperty("pcrns.ads.dir", tmp.toString());
		Shared.armMonthCheck();
	}

	/** A .7z holding an address database whose reference date is NEW_DATE. */
	private File archive(Path target) throws Exception {
		File dir = Files.createTempDirectory(tmp, "db").toFile();
		String url = "jdbc:h2:" + dir + "/pcrns;MV_STORE=FALSE";
		RunScript.execute(url, "pcrns", "pcrns#123", new File(System.getProperty("basedir", "../.."), "db/pcrns.sql").getPath(), StandardCharsets.UTF_8, false);
		try (Connection c = DriverManager.getConnection(url, "pcrns", "pcrns#123"); PreparedStatement ps = c.prepareStatement("UPDATE TN_PCRNS_DATA_CFG SET DATA_STD_DATE = ?")) {
			ps.setString(1, NEW_DATE);
			ps.execute();
			c.createStatement().execute("SHUTDOWN");
		}
		File db = new File(dir, "pcrns.h2.db");
		try (SevenZOutputFile out = new SevenZOutputFile(target.toFile())) {
			out.putArchiveEntry(out.createArchiveEntry(db, db.getName()));
			out.write(Files.readAllBytes(db.toPath()));
			out.closeArchiveEntry();
		}
		return target.toFile();
	}
}
