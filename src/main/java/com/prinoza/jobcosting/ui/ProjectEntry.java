/*
 * Shows a window with three tabs that create, revise and delete project identifier records through
 * BasePersistenceHelpers. The New Entry tab turns its typed fields into a ProjectIdentifier, keyed
 * by project code and name, and passes it to createProjectIdentifier. The Update and Close tabs
 * fill their code and name lists from retrieveProjectIdentifiers whenever their tab is selected.
 * On each of those tabs a "..." button looks up one record by the selected pair and keeps it in a
 * field. Update Entry copies the revised values onto that kept record and saves it, and Close
 * Entry deletes it, so both buttons depend on a successful lookup made earlier on the same tab.
 */
package com.prinoza.jobcosting.ui;

import com.prinoza.jobcosting.entities.ProjectIdentifier;
import com.prinoza.jobcosting.entities.ProjectIdentifierPK;
import com.prinoza.jobcosting.persistencehelpers.BasePersistenceHelpers;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A JFrame subclass whose anonymous listeners, created inside initComponents, read and write most
 * widgets through instance fields. The two retrieved-record fields at the bottom carry state from
 * a lookup click to a later Update Entry, Close Entry or Reset click. The Close tab's widgets are
 * mostly local variables that the listeners capture instead of fields.
 */
public class ProjectEntry extends javax.swing.JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Creates new form ProjectEntry
	 */
	public ProjectEntry() {
		// Creates, lays out and packs the whole window but does not show it; main calls setVisible
		// afterwards on the event dispatch thread.
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// Components are created first and configured further down. Listener bodies registered in
		// between read fields such as dropdownProjectCode when an event arrives, not when the
		// listener is added, so those fields only need to be assigned before the listener first
		// runs.
		jTabbedPane5 = new javax.swing.JTabbedPane();
		jCalendar1 = new com.toedter.calendar.JCalendar();
		labelCompanyCopyrights = new javax.swing.JLabel();
		// The filler has a fixed height of 150 and a width that can grow up to Short.MAX_VALUE, so it
		// takes up horizontal slack beside the tabs.
		filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 150),
				new java.awt.Dimension(0, 150), new java.awt.Dimension(Short.MAX_VALUE, 150));
		jLabel6 = new javax.swing.JLabel();
		labelProjectEntryDetails = new javax.swing.JLabel();
		projectEntry = new javax.swing.JTabbedPane();
		// SCROLL_TAB_LAYOUT keeps the three tab titles in a single row with scroll arrows when the
		// pane is too narrow, instead of wrapping them onto extra rows.
		projectEntry.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		panelNewEntry = new javax.swing.JPanel();
		labelProjectCode = new javax.swing.JLabel();
		textFieldProjectCode = new javax.swing.JTextField();
		// Ten columns sets the field's preferred width to ten character widths, which the panel
		// layout uses as this field's starting size.
		textFieldProjectCode.setColumns(10);
		labelProjectDesc = new javax.swing.JLabel();
		projectDescArea = new javax.swing.JScrollPane();
		textAreaProjectDescription = new javax.swing.JTextArea();
		labelStartDate = new javax.swing.JLabel();
		dateChooserStartDate = new com.toedter.calendar.JDateChooser();
		labelEndDate = new javax.swing.JLabel();
		dateChooserEndDate = new com.toedter.calendar.JDateChooser();
		labelBudgetAmt = new javax.swing.JLabel();
		textFieldBudgetAmount = new javax.swing.JTextField();
		dropdownCurrency = new javax.swing.JComboBox<>();
		labelProjectName = new javax.swing.JLabel();
		textFieldProjectName = new javax.swing.JTextField();
		jSeparator1 = new javax.swing.JSeparator();
		// The revised date and amount widgets on the New Entry tab are disabled, and
		// buildProjectIdentifier never reads them. A new record therefore gets revised values only
		// through the Update tab.
		labelRevisedStartDate = new javax.swing.JLabel();
		labelRevisedStartDate.setEnabled(false);
		dateChooserRevisedStartDate = new com.toedter.calendar.JDateChooser();
		dateChooserRevisedStartDate.getCalendarButton().setBackground(SystemColor.activeCaptionBorder);
		dateChooserRevisedStartDate.getCalendarButton().setEnabled(false);
		labelRevisedEndDate = new javax.swing.JLabel();
		labelRevisedEndDate.setEnabled(false);
		dateChooserRevisedEndDate = new com.toedter.calendar.JDateChooser();
		dateChooserRevisedEndDate.setBackground(Color.LIGHT_GRAY);
		dateChooserRevisedEndDate.getCalendarButton().setEnabled(false);
		labelRevisedBudgetAmount = new javax.swing.JLabel();
		labelRevisedBudgetAmount.setEnabled(false);
		textFieldRevisedBudgetAmt = new javax.swing.JTextField();
		textFieldRevisedBudgetAmt.setEnabled(false);
		textFieldRevisedBudgetAmt.setEditable(false);
		dropdownRevisedCurrency = new javax.swing.JComboBox<>();
		dropdownRevisedCurrency.setEnabled(false);
		// A click on Add Entry runs this listener and also the SwingAction installed by setAction
		// further down; only this listener reads the fields or calls the persistence helper.
		buttonAddEntry = new javax.swing.JButton();
		buttonAddEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only NumberFormatException is caught here. Any other exception thrown by the
				// persistence helper leaves actionPerformed and reaches the event dispatch
				// thread's default handling.
				try {
					// On success nothing is shown and the fields keep their values. A second click
					// therefore submits the same code and name again, and the result then depends
					// on createProjectIdentifier.
					performProjectAddEntry();
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(ProjectEntry.this, "Budget Amount must be a number, such as 1500.00.");
				}
			}

			// Builds the entity first, then stores it. A fresh BasePersistenceHelpers is made on
			// each click, as in every other handler in this class, so no helper instance is kept
			// between clicks.
			private void performProjectAddEntry() {
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				basePersistenceHelpers.createProjectIdentifier(buildProjectIdentifier());
			}

			// Builds a new entity from the New Entry fields only. Code and name go into the
			// ProjectIdentifierPK, the same two-part key that the lookups later rebuild from the
			// Update and Close dropdowns. The text is taken exactly as typed, with no trimming and
			// no check for blanks.
			private ProjectIdentifier buildProjectIdentifier() {
				ProjectIdentifier projectIdentifier = new ProjectIdentifier();
				ProjectIdentifierPK id = new ProjectIdentifierPK();
				id.setProjectId(textFieldProjectCode.getText());
				id.setProjectName(textFieldProjectName.getText());
				projectIdentifier.setId(id);
				// The model is built from a non-empty array, so it always has a selected item and
				// String.valueOf yields a code. For example, choosing the third entry stores
				// "EUR".
				projectIdentifier.setProjectAmountCurrency(String.valueOf(dropdownCurrency.getSelectedItem()));
				// new BigDecimal throws NumberFormatException for empty or non-numeric text, for
				// example "" or "12,5". When that happens nothing reaches createProjectIdentifier
				// and the click shows a message instead.
				// A value such as "1500.00" keeps its scale of 2.
				projectIdentifier.setProjectBudgetAmt(new BigDecimal(textFieldBudgetAmount.getText()));
				// The description is copied as entered, line breaks included, from the ten-row
				// area.
				projectIdentifier.setProjectDesc(textAreaProjectDescription.getText());
				// getDate returns null when no date has been picked, and both dates are passed on
				// as they are, so either one may reach the entity as null.
				projectIdentifier.setProjectEndDate(dateChooserEndDate.getDate());
				projectIdentifier.setProjectStrtDate(dateChooserStartDate.getDate());
				return projectIdentifier;
			}
		});
		// setAction adds the SwingAction as a further listener and copies its NAME and
		// SHORT_DESCRIPTION onto the button as text and tooltip. The setText("Add Entry") call
		// further down replaces that text. Listeners added earlier with addActionListener stay
		// registered.
		buttonAddEntry.setAction(action);
		buttonCancel = new javax.swing.JButton();
		buttonCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Disposes the whole frame, not just the tab, which has the same effect as closing
				// the window under DISPOSE_ON_CLOSE.
				dispose();
			}
		});
		buttonReset = new JButton();
		buttonReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// setText(null) empties a text component and setDate(null) clears a chooser.
				// setSelectedIndex(0) picks the first currency in the model, USD. The disabled
				// revised widgets are left untouched.
				textFieldProjectCode.setText(null);
				textFieldProjectName.setText(null);
				textAreaProjectDescription.setText(null);
				textFieldBudgetAmount.setText(null);
				dateChooserEndDate.setDate(null);
				dateChooserStartDate.setDate(null);
				dropdownCurrency.setSelectedIndex(0);
			}
		});
		panelUpdateEntry = new javax.swing.JPanel();
		// Reload the project dropdowns from the stored project identifiers
		panelUpdateEntry.addPropertyChangeListener(new PropertyChangeListener() {
			// Runs for every bound property change the panel reports, not only the "selectedTab"
			// event fired by the tab listener, and each run queries the store again. The loop
			// assumes the returned list and each entry's id are non-null.
			public void propertyChange(PropertyChangeEvent evt) {
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				List<ProjectIdentifier> projectIdentifiersList = basePersistenceHelpers.retrieveProjectIdentifiers(null);
				// Both lists are cleared together and filled in the same loop, so the code and
				// name at the same index come from the same record. Adding the first item to an
				// emptied DefaultComboBoxModel selects it, so after a reload both lists show the
				// first record. For example, stored pairs (P1, Alpha) and (P2, Beta) give the
				// lists P1, P2 and Alpha, Beta. Choosing P1 with Beta builds the key (P1, Beta) on
				// lookup, which need not match any stored record.
				dropdownProjectCode.removeAllItems();
				dropdownProjectName.removeAllItems();
				for (ProjectIdentifier projectIdentifier : projectIdentifiersList) {
					dropdownProjectCode.addItem(projectIdentifier.getId().getProjectId());
					dropdownProjectName.addItem(projectIdentifier.getId().getProjectName());
				}
			}
		});
		labelUpdateProjName = new javax.swing.JLabel();
		labelUpdateProjectId = new javax.swing.JLabel();
		labelUpdateDescription = new javax.swing.JLabel();
		DescriptionPane = new javax.swing.JScrollPane();
		textAreaDescription = new javax.swing.JTextArea();
		labelUpdateStartDate = new javax.swing.JLabel();
		// The initial start, end, amount and currency on the Update tab only display the looked-up
		// record: their calendar buttons are disabled, the amount is read-only and the currency
		// list is disabled. Update Entry never reads any of them back.
		initialStartDate = new com.toedter.calendar.JDateChooser();
		initialStartDate.getCalendarButton().setEnabled(false);
		labelUpdateEndDate = new javax.swing.JLabel();
		initialEndDate = new com.toedter.calendar.JDateChooser();
		initialEndDate.getCalendarButton().setEnabled(false);
		labelUpdateBudgetAmount = new javax.swing.JLabel();
		initialBudgetAmount = new javax.swing.JTextField();
		initialBudgetAmount.setEditable(false);
		initialCurrency = new javax.swing.JComboBox<>();
		initialCurrency.setEnabled(false);
		labelUpdateRevisedStartDate = new javax.swing.JLabel();
		// These four revised widgets are the only inputs Update Entry reads. The lookup does not
		// fill them, so they show whatever was last chosen or typed there, or nothing after Reset.
		revisedStartDate = new com.toedter.calendar.JDateChooser();
		labelUpdateRevisedEndDate = new javax.swing.JLabel();
		revisedEndDate = new com.toedter.calendar.JDateChooser();
		labelUpdateRevisedBudgetAmount = new javax.swing.JLabel();
		revisedBudgetAmount = new javax.swing.JTextField();
		revisedCurrency = new javax.swing.JComboBox<>();
		buttonUpdateEntry = new javax.swing.JButton();
		buttonUpdateEntry.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// projectIdentifierRetrievedForUpdate is set only by a successful "..." lookup.
				// Before that, or after a lookup that finds nothing, it is null and nothing is
				// saved. getSelectedItem().toString() also needs a selected currency.
				if (projectIdentifierRetrievedForUpdate == null) {
					JOptionPane.showMessageDialog(ProjectEntry.this, "Look up a project with \"...\" first.");
					return;
				}
				// The setters here change the kept entity in memory; only updateProjectIdentifier
				// hands it on. revisedCurrency has a selection at all times, because its model is
				// non-empty and Reset selects index 0.
				projectIdentifierRetrievedForUpdate.setProjectRevisedAmountCurrency(revisedCurrency.getSelectedItem().toString());
				// Empty or non-numeric revised amount text shows a message. That happens after the
				// currency has already been set on the entity but before anything is saved.
				try {
					// For example, "2500.5" parses to 2500.5 with scale 1, while "2,500" fails
					// because BigDecimal does not accept grouping separators.
					projectIdentifierRetrievedForUpdate.setProjectRevisedBudgetAmt(new BigDecimal(revisedBudgetAmount.getText()));
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(ProjectEntry.this, "Revised Budget Amount must be a number, such as 1500.00.");
					return;
				}
				// A revised date left empty is written as null, replacing any revised date the
				// kept record held before.
				projectIdentifierRetrievedForUpdate.setProjectRevisedStrtDate(revisedStartDate.getDate());
				projectIdentifierRetrievedForUpdate.setProjectRevisedEndDate(revisedEndDate.getDate());
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				// No message follows the save. projectIdentifierRetrievedForUpdate still holds the
				// same record, so another click saves it again with whatever revised values are
				// shown at that moment.
				basePersistenceHelpers.updateProjectIdentifier(projectIdentifierRetrievedForUpdate);
			}
		});
		buttonUpdateReset = new javax.swing.JButton();
		buttonUpdateReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the display and revised widgets and returns both currency lists to index
				// 0, USD. The project lists keep their current items. Because dropdownProjectName
				// is enabled again, the tab listener reloads them the next time the Update tab is
				// selected.
				textAreaDescription.setText(null);
				initialStartDate.setDate(null);
				initialEndDate.setDate(null);
				initialBudgetAmount.setText(null);
				initialCurrency.setSelectedIndex(0);
				revisedStartDate.setDate(null);
				revisedEndDate.setDate(null);
				revisedBudgetAmount.setText(null);
				revisedCurrency.setSelectedIndex(0);
				// Forget the looked-up project and let another one be chosen.
				projectIdentifierRetrievedForUpdate = null;
				dropdownProjectName.setEnabled(true);
				dropdownProjectCode.setEnabled(true);
			}
		});
		buttonUpdateCancel = new javax.swing.JButton();
		buttonUpdateCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same effect as the New Entry Cancel: the entire frame is disposed.
				dispose();
			}
		});
		dropdownProjectName = new javax.swing.JComboBox<>();
		// Both project dropdowns are created here, after the listeners above that read them, and
		// receive placeholder models further down until the first reload replaces them.
		dropdownProjectCode = new javax.swing.JComboBox<>();

		jSeparator2 = new javax.swing.JSeparator();
		panelCloseEntry = new javax.swing.JPanel();

		// Closing the window releases the frame in the same way as each tab's Cancel button.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setBackground(Color.WHITE);

		labelCompanyCopyrights.setText("(c) Acme Corp | All rights reserved");

		labelProjectEntryDetails.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
		labelProjectEntryDetails.setText("Project Entry Details ");

		// Draws a one-pixel black line on all four sides of the tabbed pane.
		projectEntry.setBorder(new MatteBorder(1, 1, 1, 1, Color.BLACK));

		panelNewEntry.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		labelProjectCode.setText("Project Code ");

		// Pressing Enter in the project code field calls textFieldProjectCodeActionPerformed,
		// whose body is empty.
		textFieldProjectCode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				textFieldProjectCodeActionPerformed(evt);
			}
		});

		labelProjectDesc.setText("Description");

		textAreaProjectDescription.setColumns(20);
		textAreaProjectDescription.setRows(10);
		projectDescArea.setViewportView(textAreaProjectDescription);

		labelStartDate.setText("Start Date");

		labelEndDate.setText("End Date");

		labelBudgetAmt.setText("Budget Amount");

		// Each currency list in the window gets its own model holding the same five codes in the
		// same order. setSelectedIndex(0) in any Reset therefore selects the same first code, and
		// setSelectedItem can match a stored code only if it is one of these five.
		dropdownCurrency.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "USD", "INR", "EUR", "AED",
			"DHM", }));

		labelProjectName.setText("Project Name ");

		// Pressing Enter in the project name field calls textFieldProjectNameActionPerformed,
		// whose body is empty.
		textFieldProjectName.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				textFieldProjectNameActionPerformed(evt);
			}
		});

		labelRevisedStartDate.setText("Revised Start Date");

		labelRevisedEndDate.setText("Revised End Date");

		labelRevisedBudgetAmount.setText("Revised Budget Amount");

		dropdownRevisedCurrency.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "USD",
			"INR", "EUR", "AED", "DHM", }));

		// Called after setAction, so this text replaces the SwingAction's NAME on the button.
		buttonAddEntry.setText("Add Entry");

		buttonCancel.setText("Cancel");

		buttonReset.setText("Reset");

		// The layout is built for panelNewEntry and is installed on it only after both the
		// horizontal and vertical groups are defined.
		GroupLayout gl_panelNewEntry = new GroupLayout(
				panelNewEntry);
		// Horizontally, a label column is followed by an 18-pixel gap and a field column held in a
		// non-resizable parallel group. That column takes the largest preferred width among its
		// rows, at least the 263 pixels projectDescArea asks for. Date choosers with a maximum of
		// Short.MAX_VALUE stretch to fill it. The button row is a separate trailing group:
		// addContainerGap(140, Short.MAX_VALUE) reserves at least 140 pixels on the left and
		// absorbs any extra width, so Add Entry, Reset and Cancel stay at the right edge with a
		// fixed 10-pixel gap before Cancel.
		gl_panelNewEntry.setHorizontalGroup(gl_panelNewEntry
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						gl_panelNewEntry
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addGroup(
														gl_panelNewEntry
																.createSequentialGroup()
																.addGroup(
																		gl_panelNewEntry
																				.createParallelGroup(
																						Alignment.LEADING)
																				.addComponent(labelProjectCode)
																				.addComponent(labelProjectDesc)
																				.addComponent(labelStartDate)
																				.addComponent(labelEndDate)
																				.addComponent(labelBudgetAmt)
																				.addComponent(labelProjectName))
																.addGap(18)
																.addGroup(
																		gl_panelNewEntry
																				.createParallelGroup(
																						Alignment.TRAILING, false)
																				.addComponent(textFieldProjectCode)
																				.addComponent(projectDescArea,
																						GroupLayout.DEFAULT_SIZE, 263,
																						Short.MAX_VALUE)
																				.addComponent(dateChooserStartDate,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addComponent(dateChooserEndDate,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addGroup(
																						gl_panelNewEntry
																								.createSequentialGroup()
																								.addComponent(
																										textFieldBudgetAmount)
																								.addPreferredGap(
																										ComponentPlacement.RELATED)
																								.addComponent(
																										dropdownCurrency,
																										GroupLayout.PREFERRED_SIZE,
																										82,
																										GroupLayout.PREFERRED_SIZE))
																				.addComponent(
																						textFieldProjectName)))
												.addGroup(
														gl_panelNewEntry
																.createSequentialGroup()
																.addGroup(
																		gl_panelNewEntry
																				.createParallelGroup(
																						Alignment.LEADING)
																				.addComponent(labelRevisedStartDate)
																				.addComponent(labelRevisedEndDate)
																				.addComponent(
																						labelRevisedBudgetAmount))
																.addGap(18)
																.addGroup(
																		gl_panelNewEntry
																				.createParallelGroup(
																						Alignment.TRAILING, false)
																				.addGroup(
																						gl_panelNewEntry
																								.createSequentialGroup()
																								.addComponent(
																										textFieldRevisedBudgetAmt,
																										GroupLayout.PREFERRED_SIZE,
																										129,
																										GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(
																										ComponentPlacement.RELATED)
																								.addComponent(
																										dropdownRevisedCurrency,
																										GroupLayout.PREFERRED_SIZE,
																										79,
																										GroupLayout.PREFERRED_SIZE))
																				.addComponent(dateChooserRevisedEndDate,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)
																				.addComponent(dateChooserRevisedStartDate,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						Short.MAX_VALUE)))).addContainerGap())
				.addGroup(
						Alignment.TRAILING,
						gl_panelNewEntry
								.createSequentialGroup()
								.addContainerGap(140, Short.MAX_VALUE)
								.addComponent(buttonAddEntry)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(buttonReset)
								.addGap(10)
								.addComponent(buttonCancel)
								.addContainerGap()));
		// Vertically, the rows run name, code, description, start, end, budget, separator, revised
		// start, revised end, revised budget, then buttons. The name row therefore sits above the
		// code row even though the label group lists code first; order inside a parallel group
		// does not set position. Text rows align by baseline, the date rows align label and
		// chooser at their bottom edges, and the final container gap of at least 109 pixels takes
		// any extra height.
		gl_panelNewEntry.setVerticalGroup(gl_panelNewEntry
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						gl_panelNewEntry
								.createSequentialGroup()
								.addGap(7)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.BASELINE)
												.addComponent(labelProjectName)
												.addComponent(textFieldProjectName, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGap(18)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.BASELINE)
												.addComponent(labelProjectCode)
												.addComponent(textFieldProjectCode, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGap(18)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.LEADING)
												.addComponent(labelProjectDesc)
												.addComponent(projectDescArea, GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE))
								.addGap(26)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addComponent(dateChooserStartDate, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(labelStartDate))
								.addGap(18)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addComponent(dateChooserEndDate, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(labelEndDate))
								.addGap(18)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addGroup(
														gl_panelNewEntry
																.createParallelGroup(Alignment.BASELINE)
																.addComponent(textFieldBudgetAmount,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(dropdownCurrency,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(labelBudgetAmt))
								.addGap(18)
								.addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(32)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addComponent(dateChooserRevisedStartDate,
														GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(labelRevisedStartDate))
								.addGap(18)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addComponent(dateChooserRevisedEndDate, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(labelRevisedEndDate))
								.addGap(18)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.TRAILING)
												.addGroup(
														gl_panelNewEntry
																.createParallelGroup(Alignment.BASELINE)
																.addComponent(textFieldRevisedBudgetAmt,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(dropdownRevisedCurrency,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(labelRevisedBudgetAmount))
								.addGap(43)
								.addGroup(
										gl_panelNewEntry
												.createParallelGroup(Alignment.BASELINE)
												.addComponent(buttonAddEntry)
												.addComponent(buttonCancel)
												.addComponent(buttonReset))
								.addContainerGap(109, Short.MAX_VALUE)));
		// GroupLayout checks that it is used only by the container it was created for, so it must
		// be installed on this same panel.
		panelNewEntry.setLayout(gl_panelNewEntry);

		// This becomes tab index 0. Adding the first tab selects it, and that happens before the
		// change listener further down is registered.
		projectEntry.addTab("New Entry", panelNewEntry);

		labelUpdateProjName.setText("Project Name ");

		labelUpdateProjectId.setText("Project Code ");

		labelUpdateDescription.setText("Description");

		// This area is editable, but Update Entry never reads it, so changes typed here are not
		// saved.
		textAreaDescription.setColumns(20);
		textAreaDescription.setRows(5);
		DescriptionPane.setViewportView(textAreaDescription);

		labelUpdateStartDate.setText("Start Date");

		labelUpdateEndDate.setText("End Date");

		labelUpdateBudgetAmount.setText("Budget Amount");

		initialCurrency.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "USD",
			"INR", "EUR", "AED", "DHM", }));

		labelUpdateRevisedStartDate.setText("Revised Start Date");

		labelUpdateRevisedEndDate.setText("Revised End Date");

		labelUpdateRevisedBudgetAmount.setText("Revised Budget Amount");

		revisedCurrency.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "USD",
			"INR", "EUR", "AED", "DHM", }));

		buttonUpdateEntry.setText("Update Entry");

		buttonUpdateReset.setText("Reset");

		buttonUpdateCancel.setText("Cancel");

		// Placeholder items. Until a reload replaces them, a lookup would build its key from these
		// strings.
		dropdownProjectName.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3",
			"Item 4", }));

		dropdownProjectCode.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3",
			"Item 4", }));

		// The "..." lookup button for the Update tab. Its listener locks the lists, then reads the
		// pair of values that stay locked until Reset.
		populateUpdateDetails = new JButton("...");
		populateUpdateDetails.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Both dropdowns are locked once a project is looked up. The tab's Reset enables
				// them again.
				dropdownProjectName.setEnabled(false);
				dropdownProjectCode.setEnabled(false);
				// The String casts hold because both models only ever receive String items. On an
				// empty list getSelectedItem returns null, and the key is then built from nulls.
				String projectNameSelected = (String) dropdownProjectName.getSelectedItem();
				String projectCodeSelected = (String) dropdownProjectCode.getSelectedItem();
				populateProjectDetails(projectNameSelected, projectCodeSelected);
			}

			// Every lookup replaces projectIdentifierRetrievedForUpdate, including with null. A
			// lookup that finds nothing therefore also discards an earlier result, while the
			// display widgets keep whatever the earlier lookup put in them.
			private void populateProjectDetails(String projectNameSelected, String projectCodeSelected) {
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				ProjectIdentifierPK id = new ProjectIdentifierPK();
				id.setProjectId(projectCodeSelected);
				id.setProjectName(projectNameSelected);
				projectIdentifierRetrievedForUpdate = basePersistenceHelpers.retrieveProjectIdentifierDetails(id);
				if (projectIdentifierRetrievedForUpdate != null) {
					// Reselects the record's own code and name, so the locked lists show the pair
					// that Update Entry will save.
					dropdownProjectName.setSelectedItem(projectIdentifierRetrievedForUpdate.getId().getProjectName());
					dropdownProjectCode.setSelectedItem(projectIdentifierRetrievedForUpdate.getId().getProjectId());
					textAreaDescription.setText(projectIdentifierRetrievedForUpdate.getProjectDesc());
					initialStartDate.setDate(projectIdentifierRetrievedForUpdate.getProjectStrtDate());
					initialEndDate.setDate(projectIdentifierRetrievedForUpdate.getProjectEndDate());
					// String.valueOf on a BigDecimal shows its toString, so a stored 1500.00
					// appears as "1500.00". A null amount appears as the text "null".
					initialBudgetAmount.setText(String.valueOf(projectIdentifierRetrievedForUpdate.getProjectBudgetAmt()));
					// An uneditable JComboBox ignores setSelectedItem for a value that is not in
					// its list. A stored currency outside the five codes therefore leaves the
					// previous selection showing.
					initialCurrency.setSelectedItem(projectIdentifierRetrievedForUpdate
							.getProjectAmountCurrency());
				}
			}
		});
		JSeparator separator = new JSeparator();
		GroupLayout gl_panelUpdateEntry = new GroupLayout(
				panelUpdateEntry);
		// The two project lists share one column, preferring 209 pixels with a minimum of 0, and
		// the 45-pixel "..." button sits beside them. labelUpdateEndDate and
		// labelUpdateBudgetAmount are not in the label column. Each sits alone at the left edge in
		// its own sequence, padded by container gaps of at least 333 and 297 pixels, and the
		// vertical group then places each beside initialEndDate and initialBudgetAmount.
		gl_panelUpdateEntry.setHorizontalGroup(gl_panelUpdateEntry
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						gl_panelUpdateEntry
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										gl_panelUpdateEntry
												.createParallelGroup(Alignment.LEADING)
												.addGroup(
														gl_panelUpdateEntry
																.createParallelGroup(
																		Alignment.TRAILING)
																.addGroup(
																		gl_panelUpdateEntry
																				.createSequentialGroup()
																				.addGroup(
																						gl_panelUpdateEntry
																								.createParallelGroup(
																										Alignment.LEADING)
																								.addComponent(
																										jSeparator2,
																										GroupLayout.PREFERRED_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.PREFERRED_SIZE)
																								.addGroup(
																										gl_panelUpdateEntry
																												.createSequentialGroup()
																												.addGroup(
																														gl_panelUpdateEntry
																																.createParallelGroup(
																																		Alignment.LEADING)
																																.addComponent(
																																		labelUpdateProjectId)
																																.addComponent(
																																		labelUpdateProjName)
																																.addComponent(
																																		labelUpdateDescription)
																																.addComponent(
																																		labelUpdateStartDate))
																												.addGap(27)
																												.addGroup(
																														gl_panelUpdateEntry
																																.createParallelGroup(
																																		Alignment.LEADING)
																																.addGroup(
																																		gl_panelUpdateEntry
																																				.createSequentialGroup()
																																				.addGroup(
																																						gl_panelUpdateEntry
																																								.createParallelGroup(
																																										Alignment.LEADING,
																																										false)
																																								.addComponent(
																																										dropdownProjectCode,
																																										0,
																																										209,
																																										Short.MAX_VALUE)
																																								.addComponent(
																																										dropdownProjectName,
																																										0,
																																										GroupLayout.DEFAULT_SIZE,
																																										Short.MAX_VALUE))
																																				.addPreferredGap(
																																						ComponentPlacement.RELATED)
																																				.addComponent(
																																						populateUpdateDetails,
																																						GroupLayout.PREFERRED_SIZE,
																																						45,
																																						GroupLayout.PREFERRED_SIZE))
																																.addComponent(
																																		DescriptionPane,
																																		GroupLayout.DEFAULT_SIZE,
																																		264,
																																		Short.MAX_VALUE)
																																.addComponent(
																																		initialStartDate,
																																		GroupLayout.DEFAULT_SIZE,
																																		264,
																																		Short.MAX_VALUE)
																																.addComponent(
																																		initialEndDate,
																																		GroupLayout.DEFAULT_SIZE,
																																		264,
																																		Short.MAX_VALUE)
																																.addGroup(
																																		gl_panelUpdateEntry
																																				.createSequentialGroup()
																																				.addComponent(
																																						initialBudgetAmount,
																																						GroupLayout.PREFERRED_SIZE,
																																						169,
																																						GroupLayout.PREFERRED_SIZE)
																																				.addPreferredGap(
																																						ComponentPlacement.RELATED)
																																				.addComponent(
																																						initialCurrency,
																																						0,
																																						88,
																																						Short.MAX_VALUE)))))
																				.addContainerGap())
																.addGroup(
																		gl_panelUpdateEntry
																				.createSequentialGroup()
																				.addComponent(labelUpdateEndDate)
																				.addContainerGap(333, Short.MAX_VALUE))
												.addGroup(
														gl_panelUpdateEntry.createSequentialGroup()
																.addComponent(labelUpdateBudgetAmount)
																.addContainerGap(297, Short.MAX_VALUE))
												.addGroup(
														gl_panelUpdateEntry.createSequentialGroup()
																.addComponent(separator, GroupLayout.DEFAULT_SIZE,
																		372, Short.MAX_VALUE).addContainerGap())
												.addGroup(
														gl_panelUpdateEntry
																.createSequentialGroup()
																.addGroup(
																		gl_panelUpdateEntry
																				.createParallelGroup(
																						Alignment.LEADING)
																				.addComponent(labelUpdateRevisedStartDate)
																				.addComponent(labelUpdateRevisedEndDate))
																.addGap(18)
																.addGroup(
																		gl_panelUpdateEntry
																				.createParallelGroup(
																						Alignment.LEADING)
																				.addComponent(revisedEndDate,
																						GroupLayout.DEFAULT_SIZE, 248,
																						Short.MAX_VALUE)
																				.addComponent(revisedStartDate,
																						GroupLayout.DEFAULT_SIZE, 248,
																						Short.MAX_VALUE))
																.addContainerGap())
												.addGroup(
														gl_panelUpdateEntry
																.createSequentialGroup()
																.addComponent(labelUpdateRevisedBudgetAmount)
																.addPreferredGap(ComponentPlacement.UNRELATED)
																.addComponent(revisedBudgetAmount,
																		GroupLayout.DEFAULT_SIZE, 139,
																		Short.MAX_VALUE)
																.addPreferredGap(ComponentPlacement.RELATED)
																.addComponent(revisedCurrency,
																		GroupLayout.PREFERRED_SIZE, 79,
																		GroupLayout.PREFERRED_SIZE)
																.addContainerGap()))
								.addGroup(
										Alignment.TRAILING,
										gl_panelUpdateEntry
												.createSequentialGroup()
												.addComponent(buttonUpdateEntry)
												.addPreferredGap(ComponentPlacement.RELATED)
												.addComponent(buttonUpdateReset).addGap(10).addComponent(buttonUpdateCancel)
												.addContainerGap()))));
		// The "..." button sits in a non-resizable trailing group with the two list rows and has a
		// maximum of Short.MAX_VALUE, so it stretches to the combined height of both rows.
		// jSeparator2 is placed 114 pixels below the budget row, in parallel with the revised
		// block, whose own separator starts 26 pixels down. The fixed 115-pixel bottom gap leaves
		// this panel no vertical slack.
		gl_panelUpdateEntry
				.setVerticalGroup(gl_panelUpdateEntry
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								gl_panelUpdateEntry
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.TRAILING, false)
														.addGroup(
																gl_panelUpdateEntry
																		.createSequentialGroup()
																		.addGroup(
																				gl_panelUpdateEntry
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								dropdownProjectName,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								labelUpdateProjName))
																		.addPreferredGap(ComponentPlacement.UNRELATED)
																		.addGroup(
																				gl_panelUpdateEntry
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								dropdownProjectCode,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								labelUpdateProjectId)))
														.addComponent(populateUpdateDetails, GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGap(18)
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.BASELINE)
														.addComponent(labelUpdateDescription)
														.addComponent(DescriptionPane, GroupLayout.PREFERRED_SIZE, 80,
																GroupLayout.PREFERRED_SIZE))
										.addGap(25)
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.LEADING)
														.addComponent(labelUpdateStartDate)
														.addComponent(initialStartDate, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addGap(18)
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.LEADING)
														.addComponent(labelUpdateEndDate)
														.addComponent(initialEndDate, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addGap(18)
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.LEADING)
														.addComponent(labelUpdateBudgetAmount)
														.addGroup(
																gl_panelUpdateEntry
																		.createParallelGroup(Alignment.BASELINE)
																		.addComponent(initialBudgetAmount,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(initialCurrency,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addGap(8)
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																gl_panelUpdateEntry
																		.createSequentialGroup()
																		.addGap(26)
																		.addComponent(separator,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(18)
																		.addGroup(
																				gl_panelUpdateEntry
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(labelUpdateRevisedStartDate)
																						.addComponent(revisedStartDate,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addGap(18)
																		.addGroup(
																				gl_panelUpdateEntry
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(labelUpdateRevisedEndDate)
																						.addComponent(revisedEndDate,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addGap(18)
																		.addGroup(
																				gl_panelUpdateEntry
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(labelUpdateRevisedBudgetAmount)
																						.addComponent(revisedBudgetAmount,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(revisedCurrency,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																gl_panelUpdateEntry
																		.createSequentialGroup()
																		.addGap(114)
																		.addComponent(jSeparator2,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addGap(39)
										.addGroup(
												gl_panelUpdateEntry
														.createParallelGroup(Alignment.BASELINE)
														.addComponent(buttonUpdateEntry)
														.addComponent(buttonUpdateCancel).addComponent(buttonUpdateReset)).addGap(115)));
		panelUpdateEntry.setLayout(gl_panelUpdateEntry);

		// This becomes tab index 1, the panel the tab listener compares against before reloading.
		projectEntry.addTab("Update Entry",  panelUpdateEntry);

		// Apart from budgetAmountDelete, the Close tab's widgets are local variables. The
		// anonymous listeners below capture them, which Java allows because none of them is
		// reassigned after creation.
		JLabel labelProjectNameDelete = new JLabel();
		labelProjectNameDelete.setText("Project Name ");

		JLabel labelProjectCodeDelete = new JLabel();
		labelProjectCodeDelete.setText("Project Code ");

		JLabel labelBudgetAmountDelete = new JLabel();
		labelBudgetAmountDelete.setText("Budget Amount");

		budgetAmountDelete = new JTextField();
		budgetAmountDelete.setEditable(false);

		JComboBox<String> currencyDelete = new JComboBox<String>();
		currencyDelete.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "USD",
			"INR", "EUR", "AED", "DHM", }));
		// The disabled currency list, like the read-only amount and the disabled calendar buttons,
		// only displays the looked-up record; Close Entry reads none of them.
		currencyDelete.setEnabled(false);

		JDateChooser endDateDelete = new JDateChooser();
		endDateDelete.getCalendarButton().setEnabled(false);

		JLabel labelEndDateDelete = new JLabel();
		labelEndDateDelete.setText("End Date");

		JLabel labelStartDateDelete = new JLabel();
		labelStartDateDelete.setText("Start Date");

		JDateChooser startDateDelete = new JDateChooser();
		startDateDelete.getCalendarButton().setEnabled(false);

		// The description area is added to the layout directly, without a scroll pane, at a fixed
		// 241 by 94 pixels, and it is read-only.
		JTextArea textAreaDescriptionDelete = new JTextArea();
		textAreaDescriptionDelete.setEditable(false);
		textAreaDescriptionDelete.setRows(5);
		textAreaDescriptionDelete.setColumns(20);

		JLabel labelDescriptionDelete = new JLabel();
		labelDescriptionDelete.setText("Description");

		final JComboBox<String> dropdownProjectIdDelete = new JComboBox<String>();

		final JComboBox<String> dropdownProjectNameDelete = new JComboBox<String>();
		// Reload the project dropdowns from the stored project identifiers
		panelCloseEntry.addPropertyChangeListener(new PropertyChangeListener() {
			// Same reload as on the Update tab, but the tab listener fires it on every selection
			// of the Close tab with no lock check. A pair chosen earlier is therefore replaced by
			// the first record, while projectIdentifierRetrievedForDelete is left as it was.
			public void propertyChange(PropertyChangeEvent evt) {
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				List<ProjectIdentifier> projectIdentifiersList = basePersistenceHelpers.retrieveProjectIdentifiers(null);
				dropdownProjectIdDelete.removeAllItems();
				dropdownProjectNameDelete.removeAllItems();
				for (ProjectIdentifier projectIdentifier : projectIdentifiersList){
					dropdownProjectIdDelete.addItem(projectIdentifier.getId().getProjectId());
					dropdownProjectNameDelete.addItem(projectIdentifier.getId().getProjectName());
				}
			}
		});

		// Unlike the Update tab, this lookup leaves both lists enabled. Close Entry acts on the
		// kept record, not on whatever the lists show at the moment of the click.
		JButton populateDeleteDetails = new JButton("...");
		populateDeleteDetails.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String projectNameSelected = (String) dropdownProjectNameDelete.getSelectedItem();
				String projectCodeSelected = (String) dropdownProjectIdDelete.getSelectedItem();
				populateProjectDetails(projectNameSelected, projectCodeSelected);
			}

			// Mirrors the Update tab lookup and likewise replaces the kept record with null when
			// nothing is found, leaving the widgets showing the previous result.
			private void populateProjectDetails(String projectNameSelected, String projectCodeSelected) {
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				ProjectIdentifierPK id = new ProjectIdentifierPK();
				id.setProjectId(projectCodeSelected);
				id.setProjectName(projectNameSelected);
				projectIdentifierRetrievedForDelete = basePersistenceHelpers.retrieveProjectIdentifierDetails(id);
				if (projectIdentifierRetrievedForDelete != null) {
					dropdownProjectNameDelete.setSelectedItem(projectIdentifierRetrievedForDelete.getId().getProjectName());
					dropdownProjectIdDelete.setSelectedItem(projectIdentifierRetrievedForDelete.getId().getProjectId());
					textAreaDescriptionDelete.setText(projectIdentifierRetrievedForDelete.getProjectDesc());
					startDateDelete.setDate(projectIdentifierRetrievedForDelete.getProjectStrtDate());
					endDateDelete.setDate(projectIdentifierRetrievedForDelete.getProjectEndDate());
					budgetAmountDelete.setText(String.valueOf(projectIdentifierRetrievedForDelete.getProjectBudgetAmt()));
					currencyDelete.setSelectedItem(projectIdentifierRetrievedForDelete.getProjectAmountCurrency());
				}
			}
		});

		btnCloseEntry = new JButton("Close Entry");
		btnCloseEntry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BasePersistenceHelpers basePersistenceHelpers = new BasePersistenceHelpers();
				// This deletes whatever the last lookup in this tab returned. Before any lookup,
				// after a failed one, or after Reset, it is null and nothing is deleted.
				if (projectIdentifierRetrievedForDelete == null) {
					JOptionPane.showMessageDialog(ProjectEntry.this, "Look up a project with \"...\" first.");
					return;
				}
				// No message is shown after deleteProjectIdentifier returns. The kept record and
				// the displayed values remain, and the lists are rebuilt only on the next tab
				// change.
				basePersistenceHelpers.deleteProjectIdentifier(projectIdentifierRetrievedForDelete);
			}
		});

		btnReset = new JButton("Reset");
		btnReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the shown values, returns the currency list to index 0 and forgets the
				// kept record. The project lists and their selection are left as they are.
				textAreaDescriptionDelete.setText(null);
				startDateDelete.setDate(null);
				endDateDelete.setDate(null);
				budgetAmountDelete.setText(null);
				currencyDelete.setSelectedIndex(0);
				projectIdentifierRetrievedForDelete = null;
			}
		});
		btnCancel = new JButton("Cancel");
		btnCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same effect as the other Cancel buttons: the entire frame is disposed.
				dispose();
			}
		});
		GroupLayout gl_panelCloseEntry = new GroupLayout(
				panelCloseEntry);
		// Widths here are fixed preferred sizes, so every field starts about 108 pixels from the
		// left container gap. For the first rows: the label column is max(81, 77) = 81 wide plus a
		// 27-pixel gap, giving 108. Description uses 63 + 46 = 109, start 58 + 50, end 51 + 57 and
		// budget 87 + 21, each giving 108. The button row starts after a fixed 95-pixel gap.
		gl_panelCloseEntry.setHorizontalGroup(gl_panelCloseEntry.createParallelGroup(Alignment.LEADING).addGroup(
				gl_panelCloseEntry
						.createSequentialGroup()
						.addGroup(
								gl_panelCloseEntry
										.createParallelGroup(Alignment.LEADING)
										.addGroup(
												gl_panelCloseEntry
														.createSequentialGroup()
														.addContainerGap()
														.addGroup(
																gl_panelCloseEntry
																		.createParallelGroup(Alignment.LEADING)
																		.addGroup(
																				gl_panelCloseEntry
																						.createSequentialGroup()
																						.addGroup(
																								gl_panelCloseEntry
																										.createParallelGroup(
																												Alignment.LEADING)
																										.addComponent(
																												labelProjectNameDelete,
																												GroupLayout.PREFERRED_SIZE,
																												81,
																												GroupLayout.PREFERRED_SIZE)
																										.addComponent(
																												labelProjectCodeDelete,
																												GroupLayout.PREFERRED_SIZE,
																												77,
																												GroupLayout.PREFERRED_SIZE))
																						.addGap(27)
																						.addGroup(
																								gl_panelCloseEntry
																										.createParallelGroup(
																												Alignment.LEADING)
																										.addComponent(
																												dropdownProjectNameDelete,
																												GroupLayout.PREFERRED_SIZE,
																												209,
																												GroupLayout.PREFERRED_SIZE)
																										.addComponent(
																												dropdownProjectIdDelete,
																												GroupLayout.PREFERRED_SIZE,
																												209,
																												GroupLayout.PREFERRED_SIZE))
																						.addGap(7)
																						.addComponent(
																								populateDeleteDetails,
																								GroupLayout.PREFERRED_SIZE,
																								45,
																								GroupLayout.PREFERRED_SIZE))
																		.addGroup(
																				gl_panelCloseEntry.createSequentialGroup()
																						.addComponent(labelDescriptionDelete,
																								GroupLayout.PREFERRED_SIZE,
																								63,
																								GroupLayout.PREFERRED_SIZE)
																						.addGap(46)
																						.addComponent(
																								textAreaDescriptionDelete,
																								GroupLayout.PREFERRED_SIZE,
																								241,
																								GroupLayout.PREFERRED_SIZE))
																		.addGroup(
																				gl_panelCloseEntry.createSequentialGroup()
																						.addComponent(labelStartDateDelete,
																								GroupLayout.PREFERRED_SIZE,
																								58,
																								GroupLayout.PREFERRED_SIZE)
																						.addGap(50)
																						.addComponent(startDateDelete,
																								GroupLayout.PREFERRED_SIZE,
																								264,
																								GroupLayout.PREFERRED_SIZE))
																		.addGroup(
																				gl_panelCloseEntry.createSequentialGroup()
																						.addComponent(labelEndDateDelete,
																								GroupLayout.PREFERRED_SIZE,
																								51,
																								GroupLayout.PREFERRED_SIZE)
																						.addGap(57)
																						.addComponent(endDateDelete,
																								GroupLayout.PREFERRED_SIZE,
																								264,
																								GroupLayout.PREFERRED_SIZE))
																		.addGroup(
																				gl_panelCloseEntry.createSequentialGroup()
																						.addComponent(labelBudgetAmountDelete,
																								GroupLayout.PREFERRED_SIZE,
																								87,
																								GroupLayout.PREFERRED_SIZE)
																						.addGap(21)
																						.addComponent(budgetAmountDelete,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE)
																						.addGap(7)
																						.addComponent(currencyDelete,
																								GroupLayout.PREFERRED_SIZE,
																								88,
																								GroupLayout.PREFERRED_SIZE))))
										.addGroup(
												gl_panelCloseEntry.createSequentialGroup().addGap(95)
														.addComponent(btnCloseEntry)
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(btnReset)
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(btnCancel)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The "..." button is 57 pixels tall and starts 11 pixels down, level with the first list,
		// so it spans both list rows. The labels start 14 pixels down and the lists 11, each
		// followed by gaps of 19 and 13. The final container gap of at least 139 pixels takes
		// extra height below the buttons.
		gl_panelCloseEntry.setVerticalGroup(gl_panelCloseEntry.createParallelGroup(Alignment.LEADING).addGroup(
				gl_panelCloseEntry
						.createSequentialGroup()
						.addGap(23)
						.addGroup(
								gl_panelCloseEntry
										.createParallelGroup(Alignment.LEADING)
										.addGroup(
												gl_panelCloseEntry.createSequentialGroup().addGap(14).addComponent(labelProjectNameDelete)
														.addGap(19).addComponent(labelProjectCodeDelete))
										.addGroup(
												gl_panelCloseEntry.createSequentialGroup().addGap(11)
														.addComponent(dropdownProjectNameDelete,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE).addGap(13)
														.addComponent(dropdownProjectIdDelete,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addGroup(
												gl_panelCloseEntry.createSequentialGroup().addGap(11)
														.addComponent(populateDeleteDetails,
																GroupLayout.PREFERRED_SIZE, 57,
																GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(
								gl_panelCloseEntry
										.createParallelGroup(Alignment.LEADING)
										.addGroup(
												gl_panelCloseEntry.createSequentialGroup().addGap(3).addComponent(labelDescriptionDelete))
										.addComponent(textAreaDescriptionDelete, GroupLayout.PREFERRED_SIZE, 94,
												GroupLayout.PREFERRED_SIZE)).addGap(10)
						.addGroup(
								gl_panelCloseEntry.createParallelGroup(Alignment.LEADING).addComponent(labelStartDateDelete)
										.addComponent(startDateDelete, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18)
						.addGroup(
								gl_panelCloseEntry.createParallelGroup(Alignment.LEADING).addComponent(labelEndDateDelete)
										.addComponent(endDateDelete, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18)
						.addGroup(
								gl_panelCloseEntry.createParallelGroup(Alignment.LEADING).addComponent(labelBudgetAmountDelete)
										.addComponent(budgetAmountDelete, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(currencyDelete, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(63)
						.addGroup(
								gl_panelCloseEntry.createParallelGroup(Alignment.BASELINE)
										.addComponent(btnCloseEntry)
										.addComponent(btnReset)
										.addComponent(btnCancel)).addContainerGap(139, Short.MAX_VALUE)));
		panelCloseEntry.setLayout(gl_panelCloseEntry);

		// This becomes tab index 2.
		projectEntry.addTab("Close Entry", panelCloseEntry);
		// Registered only after the three tabs exist, so the selection made while adding the first
		// tab reloads nothing. Trace of the condition: on the Update tab after a lookup,
		// dropdownProjectName is disabled and the selected component is panelUpdateEntry, so both
		// tests are false and no event is fired. On the Close tab the second test is true, so it
		// always reloads. On the New Entry tab an event is fired, but this class adds no
		// property-change listener to panelNewEntry.
		projectEntry.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// Selecting a tab lets its panel's property-change listener reload the project
				// lists. After a lookup the Update tab's lists keep the looked-up project until its
				// Reset enables them again.
				if (dropdownProjectName.isEnabled() || projectEntry.getSelectedComponent() != panelUpdateEntry) {
					((JComponent) projectEntry.getSelectedComponent()).firePropertyChange("selectedTab", false, true);
				}
			}
		});

		GroupLayout layout = new GroupLayout(
				getContentPane());
		layout.setHorizontalGroup(layout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(Alignment.TRAILING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addComponent(
																										projectEntry,
																										GroupLayout.PREFERRED_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(
																										ComponentPlacement.RELATED)
																								.addComponent(jLabel6)
																								.addGap(0))
																				.addGroup(
																						layout.createSequentialGroup()
																								.addComponent(
																										labelCompanyCopyrights)
																								.addPreferredGap(
																										ComponentPlacement.UNRELATED)))
																.addComponent(filler1, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(labelProjectEntryDetails))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The tabbed pane takes its preferred height, so each tab shows whole. The filler on the
		// right begins 152 pixels down and can stretch, which lets the frame height follow the window.
		layout.setVerticalGroup(layout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(Alignment.LEADING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addGap(152)
																								.addComponent(
																										filler1,
																										GroupLayout.DEFAULT_SIZE,
																										551,
																										Short.MAX_VALUE))
																				.addGroup(
																						layout.createSequentialGroup()
																								.addGap(180)
																								.addComponent(jLabel6)))
																.addGap(23))
												.addGroup(
														layout.createSequentialGroup()
																.addGap(10)
																.addComponent(labelProjectEntryDetails)
																.addPreferredGap(ComponentPlacement.RELATED)
																.addComponent(projectEntry,
																		GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(18)
																.addComponent(labelCompanyCopyrights).addGap(72)))
								.addGap(29)));

		// Installed on the content pane, the same container this GroupLayout was created for.
		getContentPane().setLayout(layout);

		// pack sizes the frame to the layout's preferred sizes. Because the tabbed pane uses
		// PREFERRED_SIZE on both axes, its size comes from the largest of the three tab panels.
		pack();
	}

	/**
	 * Called when Enter is pressed in the project name field; the body is empty, so Enter there
	 * has no effect.
	 */
	private void textFieldProjectNameActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called when Enter is pressed in the project code field; the body is empty, so Enter there
	 * has no effect.
	 */
	private void textFieldProjectCodeActionPerformed(ActionEvent evt) {
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		/*
		 * Set the Nimbus look and feel
		 */
		/*
		 * If Nimbus is not available, stay with the default look and feel.
		 */
		try {
			// Scans the installed look and feels and applies the first one whose name matches
			// "Nimbus" exactly. When none matches, the loop ends without changing anything.
			for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					javax.swing.UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			// Each of the four catch blocks logs at SEVERE and lets startup continue, so a failed
			// setLookAndFeel leaves the default look and feel in place.
			java.util.logging.Logger.getLogger(ProjectEntry.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			java.util.logging.Logger.getLogger(ProjectEntry.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			java.util.logging.Logger.getLogger(ProjectEntry.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		} catch (javax.swing.UnsupportedLookAndFeelException ex) {
			java.util.logging.Logger.getLogger(ProjectEntry.class.getName())
					.log(java.util.logging.Level.SEVERE, null, ex);
		}

		/* Create and display the form */
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Construction runs inside invokeLater so that the frame and its components are
				// created and shown on the event dispatch thread, as Swing requires.
				new ProjectEntry().setVisible(true);
			}
		});
	}

	/**
	 * Instance field initializers run before the constructor body, so this action already exists
	 * when initComponents passes it to setAction.
	 */
	private final Action action = new SwingAction();
	private com.toedter.calendar.JCalendar jCalendar1;
	private javax.swing.Box.Filler filler1;
	private com.toedter.calendar.JDateChooser dateChooserStartDate;
	private com.toedter.calendar.JDateChooser dateChooserEndDate;
	private com.toedter.calendar.JDateChooser dateChooserRevisedStartDate;
	private com.toedter.calendar.JDateChooser dateChooserRevisedEndDate;
	private com.toedter.calendar.JDateChooser initialStartDate;
	private com.toedter.calendar.JDateChooser initialEndDate;
	private com.toedter.calendar.JDateChooser revisedStartDate;
	private com.toedter.calendar.JDateChooser revisedEndDate;
	private javax.swing.JButton buttonAddEntry;
	private javax.swing.JButton buttonCancel;
	private javax.swing.JButton buttonReset;
	private javax.swing.JScrollPane DescriptionPane;
	private javax.swing.JComboBox<String> dropdownCurrency;
	private javax.swing.JComboBox<String> dropdownRevisedCurrency;
	private javax.swing.JComboBox<String> initialCurrency;
	private javax.swing.JComboBox<String> revisedCurrency;
	/**
	 * Besides listing names, the enabled state of this list serves as the Update tab's lookup
	 * lock: the tab listener reads it to decide whether to reload, the "..." handler clears it and
	 * Reset sets it again.
	 */
	private javax.swing.JComboBox<String> dropdownProjectName;
	private javax.swing.JComboBox<String> dropdownProjectCode;
	private javax.swing.JButton buttonUpdateEntry;
	private javax.swing.JButton buttonUpdateReset;
	private javax.swing.JButton buttonUpdateCancel;
	private javax.swing.JLabel labelProjectEntryDetails;
	private javax.swing.JLabel labelUpdateDescription;
	private javax.swing.JLabel labelUpdateStartDate;
	private javax.swing.JLabel labelUpdateEndDate;
	private javax.swing.JLabel labelUpdateBudgetAmount;
	private javax.swing.JLabel labelUpdateRevisedStartDate;
	private javax.swing.JLabel labelUpdateRevisedEndDate;
	private javax.swing.JLabel labelUpdateRevisedBudgetAmount;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JScrollPane projectDescArea;
	private javax.swing.JPanel panelNewEntry;
	private javax.swing.JPanel panelCloseEntry;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JSeparator jSeparator2;
	private javax.swing.JTabbedPane jTabbedPane5;
	private javax.swing.JPanel panelUpdateEntry;
	private javax.swing.JLabel labelEndDate;
	private javax.swing.JLabel labelProjectDesc;
	private javax.swing.JLabel labelProjectCode;
	private javax.swing.JLabel labelProjectName;
	private javax.swing.JLabel labelUpdateProjectId;
	private javax.swing.JLabel labelCompanyCopyrights;
	private javax.swing.JLabel labelBudgetAmt;
	private javax.swing.JLabel labelRevisedBudgetAmount;
	private javax.swing.JLabel labelUpdateProjName;
	private javax.swing.JLabel labelStartDate;
	private javax.swing.JLabel labelRevisedEndDate;
	private javax.swing.JLabel labelRevisedStartDate;
	private javax.swing.JTextArea textAreaProjectDescription;
	private javax.swing.JTextArea textAreaDescription;
	private javax.swing.JTextField textFieldProjectCode;
	private javax.swing.JTextField textFieldBudgetAmount;
	private javax.swing.JTextField textFieldProjectName;
	private javax.swing.JTextField textFieldRevisedBudgetAmt;
	/**
	 * Display only: filled by the Update tab lookup, cleared by its Reset and never read back by
	 * Update Entry.
	 */
	private javax.swing.JTextField initialBudgetAmount;
	private javax.swing.JTextField revisedBudgetAmount;
	private javax.swing.JTabbedPane projectEntry;

	/**
	 * The action attached to Add Entry. It contributes the button's tooltip through
	 * SHORT_DESCRIPTION, and its actionPerformed body is empty, so the separate listener does all
	 * the work of a click.
	 */
	private class SwingAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		/**
		 * NAME becomes the button text when setAction runs, until setText replaces it;
		 * SHORT_DESCRIPTION becomes the tooltip.
		 */
		public SwingAction() {
			putValue(NAME, "SwingAction");
			putValue(SHORT_DESCRIPTION, "Some short description");
		}

		public void actionPerformed(ActionEvent e) {
		}
	}

	private JButton populateUpdateDetails;
	/**
	 * Package-private state for the Update tab: set by the "..." lookup (null when nothing is
	 * found), modified and saved by Update Entry, and cleared by Reset.
	 */
	ProjectIdentifier projectIdentifierRetrievedForUpdate = null;
	/**
	 * Close tab counterpart: set by that tab's "..." lookup, passed to deleteProjectIdentifier by
	 * Close Entry, and cleared by that tab's Reset.
	 */
	ProjectIdentifier projectIdentifierRetrievedForDelete = null;
	/**
	 * The only Close tab display widget kept as a field; it is filled by the lookup and emptied by
	 * Reset.
	 */
	private JTextField budgetAmountDelete;
	private JButton btnCloseEntry;
	private JButton btnReset;
	private JButton btnCancel;
}
