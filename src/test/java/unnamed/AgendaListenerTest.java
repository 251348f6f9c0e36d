/*
 * Walks the agenda's main commands end to end. It first adds a payment after a failed validation,
 * then edits and deletes it, and finally opens About and exits. Each test starts from the state
 * the one before left. test2 edits the Gas record that test1 saved, test3 deletes it, and test4
 * ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import Common.AppInit;

/** The tests share one running program, in name order: the last one exits it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AgendaListenerTest extends HostedAgenda {
	@BeforeClass
	public static void startProgram() throws Exception {
		start();
	}

	@Test
	public void test1AddStoresAndListsThePayment() throws Exception {
		press("New");
		Form form = (Form)shown("Add Payment");
		fillPayment(form, 5, "Gas");
		// Blanking Amount after the form is filled makes Save fail. The alert title keeps its
		// trailing newline, and nothing is stored.
		fill(form, "Amount", "");
		press("Save");
		waitFor("the error", () -> current() instanceof Alert);
		assertEquals("Missing field\n", current().getTitle());
		assertEquals(0, AppInit.store.size());

		// Dismissing returns to the same form object, with its other fields still filled in.
		press(Alert.DISMISS_COMMAND.getLabel());
		waitFor("the form again", () -> current() == form);
		fill(form, "Amount", "42");
		press("Save");
		shown("Payments Agenda");
		assertEquals(1, AppInit.store.size());
		PaymentRecord gas = AppInit.store.getRecord(0);
		assertEquals("Gas", gas.getService());
		assertEquals("42", gas.getAmount());
		// With one payment the agenda has a single row, so that payment's label sits at row 0.
		assertEquals(0, row(label(gas)));
	}

	@Test
	public void test2EditReplacesTheSameRecord() throws Exception {
		PaymentRecord gas = AppInit.store.getRecord(0);
		select(0);
		Form form = (Form)shown("Payment");
		fill(form, "Description", "Gas bill");
		press("Save");
		shown("Payments Agenda");
		assertEquals(1, AppInit.store.size());
		PaymentRecord edited = AppInit.store.getRecord(0);
		// Editing keeps the id and replaces record 0 instead of adding a second record.
		assertEquals(gas.id, edited.id);
		assertEquals("Gas bill", edited.getService());
		assertEquals(label(edited), agenda.getString(0));
	}

	@Test
	public void test3DeleteRemovesRowAndRecord() throws Exception {
		PaymentRecord rent = payment(20, "Rent");
		AppInit.store.save(rent);
		// After Rent is saved, the earlier Gas record sits at index 1. For that reason the row to
		// delete is found by its label rather than assumed.
		PaymentRecord gas = AppInit.store.getRecord(1);
		agenda.setSelectedIndex(row(label(rent)), true);
		press("Delete");
		assertEquals(1, AppInit.store.size());
		assertSame(gas, AppInit.store.getRecord(0));
		assertEquals(1, agenda.size());
		assertEquals(label(gas), agenda.getString(0));

		press("Delete");
		assertEquals(0, AppInit.store.size());
		assertEquals(0, agenda.size());
		// Once the list is empty, the commands that need a selected row are removed, and New
		// remains.
		for (String label : new String[] {"Pay", "Send", "Delete"})
			assertNull(label + " stays", command(agenda, label));
		assertNotNull(command(agenda, "New"));
	}

	@Test
	public void test4AboutThenExit() throws Exception {
		press("About");
		shown("About");
		press("Ok");
		assertSame(agenda, shown("Payments Agenda"));

		try {
			press("Exit");
		} catch (NullPointerException ended) {
			// AlertStack refreshes the display after destroyApp; MicroEmulator has none for an ended MIDlet
		}
		// The MIDlet may end after press returns, so the test polls until MicroEmulator reports a
		// different current MIDlet.
		waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
