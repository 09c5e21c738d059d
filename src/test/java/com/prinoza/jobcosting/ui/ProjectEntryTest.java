/*
 * Drives the project window through its private components, read by reflection, against the
 * database the persistence helper also uses. Before each test, every stored project is deleted.
 * After each test, the opened window is disposed. Tests either seed rows with the helper or type
 * into the window and click its buttons. They then check the window's lists and fields, the stored
 * entity, or the raw revised columns read over JDBC. Validation messages are captured by clicking
 * on a second thread and closing the modal dialog that appears.
 */
package com.prinoza.jobcosting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.prinoza.jobcosting.entities.ProjectIdentifier;
import com.prinoza.jobcosting.entities.ProjectIdentifierPK;
import com.prinoza.jobcosting.persistencehelpers.BasePersistenceHelpers;
import com.toedter.calendar.JDateChooser;

/**
 * Drives the real window, as main creates it, against the test database in target/test-db.
 */
public class ProjectEntryTest {

	/**
	 * Inputs are built and stored dates are compared through this day pattern, so assertions
	 * compare whole days as strings rather than Date instants.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * The helper's factory is static, so this instance shares it with every other helper instance.
	 */
	private final BasePersistenceHelpers store = new BasePersistenceHelpers();
	/**
	 * Assigned by open. It stays null in a test that never opens a window, which closeWindow
	 * allows for.
	 */
	private ProjectEntry window;

	@Before
	public void emptyStore() {
		// The query ignores its argument and returns every row. Deleting each one means no test
		// sees rows left by another.
		for (ProjectIdentifier stored : store.retrieveProjectIdentifiers(null)) {
			store.deleteProjectIdentifier(stored);
		}
	}

	@After
	public void closeWindow() {
		if (window != null) {
			window.dispose();
		}
	}

	@Test
	public void startListsStoredProjectsOnUpdateAndCloseTabs() throws Exception {
		// Stored before open, so the lists the window fills when it is created must already
		// include it.
		storeProject("BW-01", "Bridge Works");
		open();
		assertEquals(Arrays.asList("Bridge Works"), items(field("dropdownProjectName")));
		assertEquals(Arrays.asList("BW-01"), items(field("dropdownProjectCode")));
		// Close-tab combo boxes are picked by add order: index 0 holds names and index 1 holds
		// codes.
		assertEquals(Arrays.asList("Bridge Works"), items(closeTab(JComboBox.class, 0)));
		assertEquals(Arrays.asList("BW-01"), items(closeTab(JComboBox.class, 1)));
	}

	@Test
	public void addEntryStoresTheProjectWithTwoDecimals() throws Exception {
		open();
		fillNewEntry("BW-01", "Bridge Works", "1500.50");
		this.<JComboBox<?>>field("dropdownCurrency").setSelectedItem("EUR");
		this.<JButton>field("buttonAddEntry").doClick();

		ProjectIdentifier stored = lookup("BW-01", "Bridge Works");
		assertEquals("Steel bridge", stored.getProjectDesc());
		assertEquals("2027-01-05", DAY.format(stored.getProjectStrtDate()));
		assertEquals("2027-09-30", DAY.format(stored.getProjectEndDate()));
		// BigDecimal.equals also compares scale, so the value must come back as 1500.50 with scale
		// 2; 1500.5 would fail.
		assertEquals(new BigDecimal("1500.50"), stored.getProjectBudgetAmt());
		assertEquals("EUR", stored.getProjectAmountCurrency());
	}

	@Test
	public void addEntryWithAnEmptyOrNonNumericBudgetShowsAMessageAndStoresNothing() throws Exception {
		open();
		// Both an empty budget and a comma decimal must give the same message. The fields are
		// refilled before each click.
		for (String budget : new String[] { "", "12,5" }) {
			fillNewEntry("BW-01", "Bridge Works", budget);
			assertEquals("Budget Amount must be a number, such as 1500.00.", messageAfterClick("buttonAddEntry"));
		}
		assertEquals(0, store.retrieveProjectIdentifiers(null).size());
	}

	@Test
	public void secondAddOfTheSameKeyKeepsTheFirst() throws Exception {
		open();
		fillNewEntry("BW-01", "Bridge Works", "1500.50");
		this.<JButton>field("buttonAddEntry").doClick();
		fillNewEntry("BW-01", "Bridge Works", "99");
		this.<JTextArea>field("textAreaProjectDescription").setText("Other");
		// The second persist of an already stored key fails. doClick runs the listener on this
		// thread, so the exception reaches the test directly.
		assertThrows(RuntimeException.class, () -> this.<JButton>field("buttonAddEntry").doClick());

		ProjectIdentifier stored = lookup("BW-01", "Bridge Works");
		assertEquals("Steel bridge", stored.getProjectDesc());
		assertEquals(new BigDecimal("1500.50"), stored.getProjectBudgetAmt());
	}

	@Test
	public void resetEmptiesTheNewEntryFields() throws Exception {
		open();
		fillNewEntry("BW-01", "Bridge Works", "1500.50");
		this.<JComboBox<?>>field("dropdownCurrency").setSelectedItem("EUR");
		this.<JButton>field("buttonReset").doClick();

		assertEquals("", this.<JTextField>field("textFieldProjectCode").getText());
		assertEquals("", this.<JTextField>field("textFieldProjectName").getText());
		assertEquals("", this.<JTextArea>field("textAreaProjectDescription").getText());
		assertEquals("", this.<JTextField>field("textFieldBudgetAmount").getText());
		assertNull(this.<JDateChooser>field("dateChooserStartDate").getDate());
		assertNull(this.<JDateChooser>field("dateChooserEndDate").getDate());
		// USD is the currency that reset selects.
		assertEquals("USD", this.<JComboBox<?>>field("dropdownCurrency").getSelectedItem());
	}

	@Test
	public void cancelOnEachTabAndClosingTheWindowDisposeIt() throws Exception {
		// One cancel button per tab. Each pass opens a fresh window, because the click disposes
		// the previous one.
		for (String cancel : new String[] { "buttonCancel", "buttonUpdateCancel", "btnCancel" }) {
			open();
			this.<JButton>field(cancel).doClick();
			assertFalse(cancel, window.isDisplayable());
		}

		open();
		// Simulates closing from the title bar. isDisplayable false shows the window was disposed,
		// not just hidden.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		assertFalse(window.isDisplayable());
	}

	@Test
	public void updateLookupShowsTheStoredDetails() throws Exception {
		storeProject("BW-01", "Bridge Works");
		open();
		// With a single stored project the dropdowns already hold BW-01 and Bridge Works, so no
		// selection is needed before the lookup.
		this.<JButton>field("populateUpdateDetails").doClick();

		assertEquals("Steel bridge", this.<JTextArea>field("textAreaDescription").getText());
		assertEquals("2027-01-05", DAY.format(this.<JDateChooser>field("initialStartDate").getDate()));
		assertEquals("2027-09-30", DAY.format(this.<JDateChooser>field("initialEndDate").getDate()));
		assertEquals("1500.50", this.<JTextField>field("initialBudgetAmount").getText());
		assertEquals("EUR", this.<JComboBox<?>>field("initialCurrency").getSelectedItem());
	}

	@Test
	public void updateEntryStoresOnlyTheRevisedValues() throws Exception {
		storeProject("BW-01", "Bridge Works");
		open();
		this.<JButton>field("populateUpdateDetails").doClick();
		this.<JDateChooser>field("revisedStartDate").setDate(DAY.parse("2027-02-01"));
		this.<JDateChooser>field("revisedEndDate").setDate(DAY.parse("2027-12-15"));
		this.<JTextField>field("revisedBudgetAmount").setText("1725.25");
		this.<JComboBox<?>>field("revisedCurrency").setSelectedItem("AED");
		this.<JButton>field("buttonUpdateEntry").doClick();

		// Columns are read as strings in the order start, end, budget, currency.
		assertEquals(Arrays.asList("2027-02-01", "2027-12-15", "1725.25", "AED"), revisedRow("BW-01"));
		ProjectIdentifier stored = lookup("BW-01", "Bridge Works");
		// The original values stay as stored; only the revised columns change.
		assertEquals("Steel bridge", stored.getProjectDesc());
		assertEquals("2027-01-05", DAY.format(stored.getProjectStrtDate()));
		assertEquals(new BigDecimal("1500.50"), stored.getProjectBudgetAmt());
	}

	@Test
	public void updateEntryWithoutALookupOrWithANonNumericBudgetShowsAMessage() throws Exception {
		storeProject("BW-01", "Bridge Works");
		open();
		assertEquals("Look up a project with \"...\" first.", messageAfterClick("buttonUpdateEntry"));

		this.<JButton>field("populateUpdateDetails").doClick();
		this.<JTextField>field("revisedBudgetAmount").setText("12,5");
		assertEquals("Revised Budget Amount must be a number, such as 1500.00.", messageAfterClick("buttonUpdateEntry"));
		// Column 2 is the revised budget. Null shows that the rejected update wrote nothing.
		assertNull(revisedRow("BW-01").get(2));
	}

	@Test
	public void closeLookupShowsTheDetailsAndCloseEntryDeletes() throws Exception {
		storeProject("BW-01", "Bridge Works");
		storeProject("CD-02", "Canal Dredge");
		open();
		// Selects the second project on the Close tab: the name in combo 0 and the code in combo
		// 1.
		closeTab(JComboBox.class, 0).setSelectedItem("Canal Dredge");
		closeTab(JComboBox.class, 1).setSelectedItem("CD-02");
		closeTab(JButton.class, 0).doClick();

		// storeProject gives every project the same details, so these checks cannot tell which
		// project was looked up. The deletion check below does.
		assertEquals("Steel bridge", closeTab(JTextArea.class, 0).getText());
		assertEquals("2027-01-05", DAY.format(closeTab(JDateChooser.class, 0).getDate()));
		assertEquals("2027-09-30", DAY.format(closeTab(JDateChooser.class, 1).getDate()));
		assertEquals("1500.50", closeTab(JTextField.class, 0).getText());

		this.<JButton>field("btnCloseEntry").doClick();
		assertNull(lookup("CD-02", "Canal Dredge"));
		assertEquals(1, store.retrieveProjectIdentifiers(null).size());
	}

	@Test
	public void projectListsReloadWhenTheirTabIsSelected() throws Exception {
		// Opened before the row exists, so the lists loaded at start are empty and only a tab
		// reselection can show BW-01.
		open();
		storeProject("BW-01", "Bridge Works");
		JTabbedPane tabs = field("projectEntry");
		tabs.setSelectedIndex(1);
		assertEquals(Arrays.asList("BW-01"), items(field("dropdownProjectCode")));
		tabs.setSelectedIndex(2);
		assertEquals(Arrays.asList("BW-01"), items(closeTab(JComboBox.class, 1)));

		// The only project is selected by default, so this lookup and delete empties the store.
		// The reselections below must then load empty lists.
		closeTab(JButton.class, 0).doClick();
		this.<JButton>field("btnCloseEntry").doClick();
		tabs.setSelectedIndex(1);
		assertEquals(Arrays.asList(), items(field("dropdownProjectCode")));
		tabs.setSelectedIndex(2);
		assertEquals(Arrays.asList(), items(closeTab(JComboBox.class, 1)));
	}

	@Test
	public void updateResetClearsTheTabAndLetsASecondLookupBeUpdated() throws Exception {
		storeProject("BW-01", "Bridge Works");
		storeProject("CD-02", "Canal Dredge");
		open();
		lookUpForUpdate("Canal Dredge", "CD-02");
		JTabbedPane tabs = field("projectEntry");
		// Leaving the tab and returning reloads its lists. The assertion below checks that the
		// chosen name survives the reload.
		tabs.setSelectedIndex(2);
		tabs.setSelectedIndex(1);
		assertEquals("Canal Dredge", this.<JComboBox<?>>field("dropdownProjectName").getSelectedItem());
		this.<JTextField>field("revisedBudgetAmount").setText("1725.25");
		this.<JComboBox<?>>field("revisedCurrency").setSelectedItem("AED");
		this.<JButton>field("buttonUpdateReset").doClick();

		assertEquals("", this.<JTextArea>field("textAreaDescription").getText());
		assertNull(this.<JDateChooser>field("initialStartDate").getDate());
		assertEquals("", this.<JTextField>field("revisedBudgetAmount").getText());
		assertEquals("USD", this.<JComboBox<?>>field("revisedCurrency").getSelectedItem());
		// Reset also clears the looked-up project, so an update now needs a new lookup.
		assertNull(window.projectIdentifierRetrievedForUpdate);

		lookUpForUpdate("Bridge Works", "BW-01");
		this.<JTextField>field("revisedBudgetAmount").setText("99.90");
		this.<JButton>field("buttonUpdateEntry").doClick();
		// Only the second project looked up receives the revised budget; CD-02's column stays
		// null.
		assertEquals("99.90", revisedRow("BW-01").get(2));
		assertNull(revisedRow("CD-02").get(2));
	}

	@Test
	public void closeLookupShowsTheCurrencyAndResetForgetsTheProject() throws Exception {
		storeProject("BW-01", "Bridge Works");
		open();
		closeTab(JButton.class, 0).doClick();
		// Combo 2 is the Close tab's currency, showing the stored EUR.
		assertEquals("EUR", closeTab(JComboBox.class, 2).getSelectedItem());

		this.<JButton>field("btnReset").doClick();
		assertEquals("", closeTab(JTextArea.class, 0).getText());
		assertNull(closeTab(JDateChooser.class, 0).getDate());
		assertEquals("", closeTab(JTextField.class, 0).getText());
		assertEquals("USD", closeTab(JComboBox.class, 2).getSelectedItem());
		assertNull(window.projectIdentifierRetrievedForDelete);
		assertEquals("Look up a project with \"...\" first.", messageAfterClick("btnCloseEntry"));
		// After reset the delete is refused and the single row remains.
		assertEquals(1, store.retrieveProjectIdentifiers(null).size());
	}

	@Test
	public void lookupOfAKeyThatIsNotStoredFindsNothing() throws Exception {
		storeProject("BW-01", "Bridge Works");
		// A matching code with a different name finds nothing, because both parts of the key must
		// match.
		assertNull(lookup("BW-01", "Canal Dredge"));
		// An all-null key returns null rather than failing.
		assertNull(lookup(null, null));
	}

	private void open() {
		// Each call builds a new window and replaces the reference. Earlier windows in a loop are
		// already disposed by their cancel click.
		window = new ProjectEntry();
		window.setVisible(true);
	}

	// Clicks on another thread, so that the test can read and close the message dialog it opens.
	private String messageAfterClick(String button) throws Exception {
		// The button is resolved here on the test thread; only doClick runs on the new thread.
		Thread click = new Thread(this.<JButton>field(button)::doClick);
		click.start();
		while (click.isAlive()) {
			for (Window owned : window.getOwnedWindows()) {
				// A modal dialog closed before its caller waits on it would leave the caller waiting.
				if (owned.isShowing() && owned instanceof JDialog && click.getState() == Thread.State.WAITING) {
					// The message pane is the first component of the dialog's content pane.
					JOptionPane pane = (JOptionPane) ((JDialog) owned).getContentPane().getComponent(0);
					owned.dispose();
					// Disposing lets the click's dialog call return. join then waits for the
					// listener to finish, so later assertions see its effects.
					click.join();
					return String.valueOf(pane.getMessage());
				}
			}
			// Polls every 20 ms. If the click ends without a dialog, null is returned and the
			// caller's message assertion fails.
			Thread.sleep(20);
		}
		return null;
	}

	private void lookUpForUpdate(String name, String code) throws Exception {
		this.<JComboBox<?>>field("dropdownProjectName").setSelectedItem(name);
		this.<JComboBox<?>>field("dropdownProjectCode").setSelectedItem(code);
		this.<JButton>field("populateUpdateDetails").doClick();
	}

	/**
	 * Description and dates are fixed; only the key and the budget text vary between calls.
	 */
	private void fillNewEntry(String code, String name, String budget) throws Exception {
		this.<JTextField>field("textFieldProjectCode").setText(code);
		this.<JTextField>field("textFieldProjectName").setText(name);
		this.<JTextArea>field("textAreaProjectDescription").setText("Steel bridge");
		this.<JDateChooser>field("dateChooserStartDate").setDate(DAY.parse("2027-01-05"));
		this.<JDateChooser>field("dateChooserEndDate").setDate(DAY.parse("2027-09-30"));
		this.<JTextField>field("textFieldBudgetAmount").setText(budget);
	}

	/**
	 * Every seeded project shares the same description, dates, 1500.50 budget and EUR currency.
	 * Only its key differs.
	 */
	private void storeProject(String code, String name) throws Exception {
		ProjectIdentifier project = new ProjectIdentifier();
		project.setId(key(code, name));
		project.setProjectDesc("Steel bridge");
		project.setProjectStrtDate(DAY.parse("2027-01-05"));
		project.setProjectEndDate(DAY.parse("2027-09-30"));
		project.setProjectBudgetAmt(new BigDecimal("1500.50"));
		project.setProjectAmountCurrency("EUR");
		store.createProjectIdentifier(project);
	}

	private ProjectIdentifier lookup(String code, String name) {
		return store.retrieveProjectIdentifierDetails(key(code, name));
	}

	/**
	 * Either part may be null; the key is passed to find as built.
	 */
	private static ProjectIdentifierPK key(String code, String name) {
		ProjectIdentifierPK id = new ProjectIdentifierPK();
		id.setProjectId(code);
		id.setProjectName(name);
		return id;
	}

	// The entity has no getters for the revised values, so they are read from the table itself.
	private static List<String> revisedRow(String code) throws Exception {
		// Opens a plain JDBC connection to the H2 file database in the working directory,
		// bypassing JPA.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:./jobcosting", "sa", "");
				PreparedStatement select = connection.prepareStatement("SELECT PROJECTREVISEDSTRTDATE, "
						+ "PROJECTREVISEDENDDATE, PROJECTREVISEDBUDGETAMT, PROJECTREVISEDAMOUNTCURRENCY "
						+ "FROM PROJECTIDENTIFIER WHERE PROJECTID = ?")) {
			// Filters by code only. If several rows shared a code under different names, the first
			// one read would be returned.
			select.setString(1, code);
			ResultSet row = select.executeQuery();
			// The code must be stored; with no row, the getString calls below fail.
			row.next();
			// getString returns null for SQL NULL, which lets tests check that nothing was
			// written.
			return Arrays.asList(row.getString(1), row.getString(2), row.getString(3), row.getString(4));
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String name) throws Exception {
		// getDeclaredField finds ProjectEntry's own fields at any access level, and setAccessible
		// allows reading the private ones.
		Field field = ProjectEntry.class.getDeclaredField(name);
		field.setAccessible(true);
		// The cast is unchecked, so a wrong type shows up as a ClassCastException where the caller
		// uses the value.
		return (T) field.get(window);
	}

	// The Close tab's components are locals of initComponents: they are found in the panel, in the
	// order they were added to it.
	private <T extends Component> T closeTab(Class<T> type, int index) throws Exception {
		List<T> found = new ArrayList<>();
		// getComponents returns children in the order they were added, which gives each index its
		// meaning.
		for (Component component : this.<Container>field("panelCloseEntry").getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
		}
		// The index counts only components of the given type. For example, JComboBox index 2 is
		// the third combo box; a missing one throws IndexOutOfBoundsException.
		return found.get(index);
	}

	private static List<Object> items(JComboBox<?> list) {
		List<Object> items = new ArrayList<>();
		// Copies the model's items in order, so comparing with a List checks both contents and
		// order.
		for (int i = 0; i < list.getItemCount(); i++) {
			items.add(list.getItemAt(i));
		}
		return items;
	}
}
