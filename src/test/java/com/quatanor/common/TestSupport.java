package com.quatanor.common;

import com.quatanor.util.Monitor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.h2.tools.RunScript;

/**
 * Test helper: fresh databases from the shipped scripts in the scratch working directory, one
 * thread that answers every modal dialog and records its text, and component look-ups.
 */
public class TestSupport {
	/** Texts of the option panes shown, in order. */
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Answers for the coming dialogs, in order: an Integer option for a confirm dialog, a String
	 * for an input dialog, a File for a file chooser (none: cancel). With none queued, option
	 * panes get YES/OK.
	 */
	public static final ConcurrentLinkedDeque<Object> answers = new ConcurrentLinkedDeque<Object>();

	/** When each dialog was first seen showing; Long.MAX_VALUE once answered (never 200 ms ago). */
	private static final Map<Window, Long> seen = Collections.synchronizedMap(new WeakHashMap<Window, Long>());
	private static Thread answerer;

	public interface Action {
		void run() throws Exception;
	}

	/** Shuts everything, makes both databases anew with data of the given age in days, resets the shared state. */
	public static void freshStart(int dataAgeDays) throws Exception {
		edt(() -> {
			for (Frame f : Frame.getFrames()) {
				f.dispose();
			}
		});
		Monitor.close();
		File dbDir = new File("db");
		for (String name : new String[] {"pcrns", "pcrns_cfg"}) {
			if (new File(dbDir, name + ".h2.db").exists()) {
				try (Connection c = connect(name)) {
					c.createStatement().execute("SHUTDOWN");
				}
			}
			new File(dbDir, name + ".h2.db").delete();
			RunScript.execute(url(name), "pcrns", "pcrns#123", new File(System.getProperty("basedir", "../.."), "db/" + name + ".sql").getPath(), StandardCharsets.UTF_8, false);
		}
		setDataAge(dataAgeDays);
		Common.db = new DBHandler();
		Common.search_temp_cmbbxCtp = 0;
		Common.search_temp_cmbbxSig = 0;
		Common.search_temp_txtRn = "";
		Common.search_temp_txtRnSub = "";
		Common.search_temp_txtDbMaSn = "";
		Common.search_temp_txtDbSbSn = "";
		Common.search_temp_searchTypeIndex = -1;
		Common.frame_position = false;
		Common.miniOnOff = false;
		Common.monthCheck = false;
		Common.updateCheck = 0;
		messages.clear();
		answers.clear();
		startAnswering();
	}

	public static String url(String name) {
		return "jdbc:h2:./db/" + name + ";MV_STORE=FALSE";
	}

	public static Connection connect(String name) throws Exception {
		return DriverManager.getConnection(url(name), "pcrns", "pcrns#123");
	}

	/** Sets DATA_STD_DATE to today less the given days. */
	public static void setDataAge(int days) throws Exception {
		sql("pcrns", "UPDATE TN_PCRNS_DATA_CFG SET DATA_STD_DATE = ?", LocalDate.now().minusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE));
	}

	public static void sql(String name, String sql, Object... params) throws Exception {
		try (Connection c = connect(name); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.execute();
		}
	}

	/** First column of every row of a query. */
	public static List<String> query(String name, String sql, Object... params) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection c = connect(name); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				rows.add(rs.getString(1));
			}
		}
		return rows;
	}

	public static String cfg(String gb, String cd) throws Exception {
		return query("pcrns_cfg", "SELECT CFG_VAL FROM TC_PCRNS_CFG WHERE CFG_GB = ? AND CFG_CD = ?", gb, cd).get(0);
	}

	/** Runs on the event thread and waits; dialogs it opens are answered meanwhile. */
	public static void edt(Action action) throws Exception {
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/** Waits until a shown message contains the text, and returns it. */
	public static String waitMessage(String text) throws Exception {
		for (int i = 0; i < 300; i++) {
			synchronized (messages) {
				for (String m : messages) {
					if (m.contains(text)) {
						return m;
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message with '" + text + "' in " + messages);
	}

	/** The showing frame whose contents hold a component of the given type, waiting for it. */
	public static Frame showingFrame(Class<? extends Component> holding) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && find(f, holding, c -> true) != null) {
					return f;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no showing frame with a " + holding.getSimpleName());
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String fieldName) throws Exception {
		Field field = owner.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	private static synchronized void startAnswering() {
		if (answerer != null) {
			return;
		}
		answerer = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						// A dialog opened off the event thread is answered only once its modal loop
						// runs (a while after it shows), or the answer could be lost.
						long now = System.currentTimeMillis();
						Long first = seen.putIfAbsent(w, now);
						if (first != null && now - first > 200) {
							seen.put(w, Long.MAX_VALUE);
							SwingUtilities.invokeLater(() -> answer((JDialog) w));
						}
					}
				}
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		answerer.setDaemon(true);
		answerer.start();
	}

	private static void answer(JDialog dialog) {
		Object answer = answers.poll();
		JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
		if (chooser != null) {
			if (answer instanceof File) {
				chooser.setSelectedFile((File) answer);
				chooser.approveSelection();
			} else {
				chooser.cancelSelection();
			}
			return;
		}
		JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
		if (pane == null) {
			return;
		}
		messages.add(String.valueOf(pane.getMessage()));
		if (pane.getWantsInput()) {
			if (answer != null) {
				pane.setInputValue(answer);
			}
			pane.setValue(answer == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
		} else {
			pane.setValue(answer instanceof Integer ? answer : JOptionPane.YES_OPTION);
		}
	}
}
