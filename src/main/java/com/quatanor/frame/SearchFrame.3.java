package com.quatanor.frame;

import com.quatanor.common.Common;
import com.quatanor.common.LimitJTextField;
import com.quatanor.common.MvmnLayeredPopup;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelRns;
import com.quatanor.model.ModelSig;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.MultiLineTableCellRenderer;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.im.InputContext;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.xswingx.PromptSupport;

//view search frame
public class SearchFrame extends Common {

	private JFrame searchFrame;
	private JPanel panelResult;
	private JScrollPane panelResultScroll;
	private Vector<String> tableResultHeader;
	private JTableHeader tableHeader;
	private JTable tableResult;
	private DefaultTableModel modelResult;
	private MvmnLayeredPopup popup;
	private JComboBox<ModelCfg> cmbbxCtp;
	private JComboBox<ModelSig> cmbbxSig;
	private JTextField txtRn;
	private JTextField txtRnSub;
	private JTextField txtDbMaSn;
	private JTextField txtDbSbSn;
	private JButton btnSearch;
	private JLabel labelHyper;

	private Vector<ModelCfg> searchCtpList;
	private ModelCfg settingCfg;

	private int searchTypeIndex;

	private String[] tableSearchSort;
	private int[] tableSearchWidth;


	private int jtable_road_sub_column_index = 0;
	private int jtable_jibun_sub_column_index = 0;

	/**
	 * Builds the search controls and an empty result table. The saved search_temp indexes are
	 * restored first; index 0 means nothing was saved, so the combo falls back to the configured
	 * default.
	 */
	public void searchCpntInit() {
		cmbbxCtp = new JComboBox<>(new DefaultComboBoxModel(searchCtpList.toArray()));
		cmbbxCtp.setPreferredSize(new Dimension(120, 27));
		cmbbxCtp.setFont(font_n);
		if (search_temp_cmbbxCtp != 0) {
			cmbbxCtp.setSelectedIndex(search_temp_cmbbxCtp);
		} else {
			cmbbxCtp.setSelectedIndex(settingCfg.getIndex());
		}

		cmbbxCtp.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof ModelCfg) {
					ModelCfg model = (ModelCfg) value;
					setText(model.getCfgRem());
				}
				return this;
			}
		});
		// The sig combo is rebuilt for the newly chosen cfg code, and setComponent then runs for
		// search type "1" to "4" (searchTypeIndex + 1).
		cmbbxCtp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cmbbxSig.removeAll();
				cmbbxSig = new JComboBox<>(new DefaultComboBoxModel(db.selectSigList(((ModelCfg) cmbbxCtp.getSelectedItem()).getCfgCd()).toArray()));
				cmbbxSig.setPreferredSize(new Dimension(120, 27));
				cmbbxSig.setFont(font_n);
				cmbbxSig.setRenderer(new DefaultListCellRenderer() {
					@Override
					public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
						super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
						if (value instanceof ModelSig) {
							ModelSig model = (ModelSig) value;
							setText(model.getSigKorNm());
						}
						return this;
					}
				});

				// A cfg code of "0" hides the sig combo and selects its first entry, so its code
				// is sent to the search unchanged.
				if ("0".equals(((ModelCfg) cmbbxCtp.getSelectedItem()).getCfgCd())) {
					cmbbxSig.setSelectedIndex(0);
					cmbbxSig.setVisible(false);
				} else {
					cmbbxSig.setVisible(true);
				}


				// Only search types 0 to 3 call setComponent; any other index leaves the
				// components as they are.
				if (searchTypeIndex == 0) {

					setComponent("1");
				} else if (searchTypeIndex == 1) {

					setComponent("2");
				} else if (searchTypeIndex == 2) {

					setComponent("3");
				} else if (searchTypeIndex == 3) {

					setComponent("4");
				}

			}
		});

		cmbbxSig = new JComboBox<>(new DefaultComboBoxModel(db.selectSigList(settingCfg.getCfgCd()).toArray()));
		cmbbxSig.setPreferredSize(new Dimension(120, 27));
		cmbbxSig.setFont(font_n);
		if (search_temp_cmbbxSig != 0) {
			cmbbxSig.setSelectedIndex(search_temp_cmbbxSig);
		}
		cmbbxSig.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof ModelSig) {
					ModelSig model = (ModelSig) value;
					setText(model.getSigKorNm());
				}
				return this;
			}
		});
		if ("0".equals(settingCfg.getCfgCd())) {
			cmbbxSig.setSelectedIndex(0);
			cmbbxSig.setVisible(false);
		} else {
			cmbbxSig.setVisible(true);
		}


		txtRn = new JTextField();
		txtRn.setPreferredSize(new Dimension(80, 27));
		txtRn.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// switch the input method to Hangul on focus
				InputContext ctx = txtRn.getInputContext();
				Character.Subset[] subset = new Character.Subset[]{Character.UnicodeBlock.HANGUL_SYLLABLES};
				ctx.setCharacterSubsets(subset);
			}
		});
		txtRn.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// doClick runs the search listener on this thread before returning, so the
					// wait cursor stays up for the whole search.
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});

		txtRnSub = new JTextField();
		txtRnSub.setPreferredSize(new Dimension(60, 27));
		txtRnSub.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// switch the input method to Hangul on focus
				InputContext ctx = txtRnSub.getInputContext();
				Character.Subset[] subset = new Character.Subset[]{Character.UnicodeBlock.HANGUL_SYLLABLES};
				ctx.setCharacterSubsets(subset);
			}
		});
		txtRnSub.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});

		txtDbMaSn = new JTextField();
		txtDbMaSn.setPreferredSize(new Dimension(42, 27));
		// The main number's document is built with a limit of 5 and the sub number's with 4.
		txtDbMaSn.setDocument(new LimitJTextField(5));
		txtDbMaSn.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		PromptSupport.setForeground(Color.GRAY, txtDbMaSn);
		PromptSupport.setPrompt("본번", txtDbMaSn);
		labelHyper = new JLabel("-");

		txtDbSbSn = new JTextField();
		txtDbSbSn.setPreferredSize(new Dimension(35, 27));
		txtDbSbSn.setDocument(new LimitJTextField(4));
		txtDbSbSn.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		PromptSupport.setForeground(Color.GRAY, txtDbSbSn);
		PromptSupport.setPrompt("부번", txtDbSbSn);



		tableResultHeader.addAll(Arrays.asList(tableSearchSort));



		btnSearch = new JButton("검색");
		btnSearch.setPreferredSize(new Dimension(52, 27));
		btnSearch.setBorder(new EmptyBorder(0, 0, 0, 0));
		btnSearch.setForeground(Color.WHITE);
		btnSearch.setBackground(ImageUtil.hexToRgb("#258fe9"));
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The search runs only when checkValidate returns false for the current search
				// type "1" to "4".
				if (!checkValidate(Integer.toString(searchTypeIndex + 1))) {

					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					String sig_cd = ((ModelSig) cmbbxSig.getItemAt(cmbbxSig.getSelectedIndex())).getSigCd();
					// An empty sig code while the sig combo is shown is replaced by the selected
					// cfg code, so the query is narrowed by that cfg item.
					if ("".equals(sig_cd) && cmbbxSig.isVisible()) {
						sig_cd = ((ModelCfg) cmbbxCtp.getItemAt(cmbbxCtp.getSelectedIndex())).getCfgCd();
					}
					modelResult = new DefaultTableModel(db.selectRnsSearchList(Integer.toString(searchTypeIndex + 1)
											, sig_cd
											, txtRn.getText()
											, txtRnSub.getText()
											, txtDbMaSn.getText()
											, txtDbSbSn.getText()), tableResultHeader) {
								@Override
								public Class getColumnClass(int columnIndex) {
									// The column class comes from the first row's value, so String
									// cells use the multi-line renderer and icon cells render as
									// icons.
									return getValueAt(0, columnIndex).getClass();
								}

								@Override
								public boolean isCellEditable(int row, int column) {
									return false;
								}
							};
					tableResult = new JTable(modelResult){
						@Override
						public boolean getScrollableTracksViewportHeight() {
							if (getParent() instanceof JViewport) {
								if(((JViewport) getParent()).getHeight() > getPreferredSize().height) {
									return true;
								}
								return false;
							}
							return super.getScrollableTracksViewportHeight();
						}
						@Override
						protected void paintComponent(Graphics g) {
							super.paintComponent(g);
							if(getRowCount() == 0) {
								Graphics2D g2d = (Graphics2D) g;
								g2d.setColor(Color.BLACK);
								g2d.drawString("검색된 결과가 없습니다.", 250, 20);
							}

							// Saves the current inputs on every paint so a rebuilt frame can
							// restore them from the search_temp fields.
							search_temp_cmbbxCtp = cmbbxCtp.getSelectedIndex();
							search_temp_cmbbxSig = cmbbxSig.getSelectedIndex();
							search_temp_txtRn = txtRn.getText();
							search_temp_txtRnSub = txtRnSub.getText();
							search_temp_txtDbMaSn = txtDbMaSn.getText();
							search_temp_txtDbSbSn = txtDbSbSn.getText();
							search_temp_searchTypeIndex = searchTypeIndex;
						}
					};

					tableResult.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort = new TableRowSorter<>(modelResult);
					tableResult.setRowSorter(sort);
					// Hides model column 0, which holds the bd_mgt_sn key. The key stays in the
					// model and is read back when an icon is clicked.
					tableResult.removeColumn(tableResult.getColumnModel().getColumn(0));
					// View column x-1 takes tableSearchWidth[x] because column 0 is hidden;
					// tableSearchWidth[0] is never used.
					for (int x = 1; x < tableSearchSort.length; x++) {
						tableResult.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
					}
					tableHeader = tableResult.getTableHeader();
					tableHeader.setPreferredSize(new Dimension(700, 33));
					tableHeader.setReorderingAllowed(false);
					tableResult.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));


					// clicking the icon cell opens a popup with the related lot addresses
					tableResult.addMouseListener(new MouseAdapter() {
						@Override
						public void mousePressed(MouseEvent e) {
							int row = tableResult.rowAtPoint(e.getPoint());
							if (row < 0) {
								return;
							}
							// rowAtPoint gives a view row. The data vector is in model order, so
							// the row must be converted while the sorter reorders rows.
							int convertRow = tableResult.getRowSorter().convertRowIndexToModel(tableResult.rowAtPoint(e.getPoint()));
							int col = tableResult.columnAtPoint(e.getPoint());
							if (col < 0) {
								return;
							}

							// Any cell that is not a String is cast to ImageIcon; only icon cells
							// can open the popup.
							if(tableResult.getValueAt(row, col).getClass() != String.class) {

								ImageIcon value = (ImageIcon) tableResult.getValueAt(row, col);
								// The icon column sits one further right when a road sub column
								// exists (jtable_road_sub_column_index != 0).
								if (col == (jtable_road_sub_column_index != 0 ? jtable_jibun_sub_column_index + 1 : jtable_jibun_sub_column_index)) {
									if (value != null) {
										// An icon whose description is "0" opens no popup.
										if (!"0".equals(value.getDescription())) {
											Vector data = (Vector) modelResult.getDataVector().get(convertRow);
											String bd_mgt_sn = (String) data.get(0);
											Vector<ModelRns> list = db.selectMvmnList(bd_mgt_sn);
											// Each popup row holds the lot address in [0] and the
											// gubun value in [1].
											String[][] datas = new String[list.size()][2];
											for (int x = 0; x < list.size(); x++) {
												datas[x][0] = list.get(x).getMjJbAddr();
												datas[x][1] = list.get(x).getGubun();
											}
											// Hides the previous popup so only one is shown at a
											// time.
											if (popup != null) {
												popup.setVisible(false);
											}
											popup = new MvmnLayeredPopup(searchFrame, tableResult.getCellRect(row, col, true), 130, datas);
											tableResult.updateUI();
										}
									}
								}
							}
						}
					});


					panelResultScroll = new JScrollPane(tableResult);
					JPanel panel = new JPanel();
					panel.setBackground(ImageUtil.hexToRgb("#e0eff4"));
					panelResultScroll.setCorner(JScrollPane.UPPER_RIGHT_CORNER, panel);

					// Clears the previous result before adding the new count label and table.
					panelResult.removeAll();
					JPanel tableTopTxt = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
					tableTopTxt.setPreferredSize(new Dimension(700, 18));
					tableTopTxt.setBackground(Color.WHITE);
					// The total counts model rows, so it shows every row returned by the search.
					JLabel txt = new JLabel("<html>Total: " + modelResult.getRowCount() + "건</html>");
					txt.setFont(font_n);
					tableTopTxt.add(txt);

					panelResult.add(tableTopTxt, BorderLayout.NORTH);
					panelResult.add(panelResultScroll, BorderLayout.CENTER);

					panelResult.updateUI();
					searchFrame.setCursor(Cursor.getDefaultCursor());

				}
			}

		});





		// An empty table gets the same hidden key column and widths, so the layout matches a real
		// result before the first search.
		modelResult = new DefaultTableModel(null, tableSearchSort);
		tableResult = new JTable(modelResult);
		tableResult.removeColumn(tableResult.getColumnModel().getColumn(0));
		for (int x = 1; x < tableSearchSort.length; x++) {
			tableResult.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
		}
		tableHeader = tableResult.getTableHeader();
		tableHeader.setPreferredSize(new Dimension(700, 33));
		tableHeader.setReorderingAllowed(false);

		panelResultScroll = new JScrollPane(tableResult);
		JPanel tableTopTxt = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		tableTopTxt.setPreferredSize(new Dimension(700, 18));
		tableTopTxt.setBackground(Color.WHITE);
		JLabel txt = new JLabel("<html>Total</html>");
		txt.setFont(font_n);
		tableTopTxt.add(txt);
		panelResult.add(tableTopTxt, BorderLayout.NORTH);
		panelResult.add(panelResultScroll, BorderLayout.CENTER);
	}


}
