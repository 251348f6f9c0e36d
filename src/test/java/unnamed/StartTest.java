/*
 * Checks how the program starts and restarts in the emulator. A record written straight into the
 * SvcPayments.db record store does not appear after a pause and resume, which keep the same store
 * and agenda objects. A fresh MIDlet start builds a new agenda from the record store, and that
 * payment appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import Common.AppInit;

public class StartTest extends HostedAgenda {
	@Test
	public void startShowsTheAgendaWithTheStoredPaymentsAndAResumeKeepsIt() throws Exception {
		start();
		assertEquals(0, agenda.size());

		PaymentRecord water = payment(10, "Water");
		byte[] data = water.serialize();
		RecordStore rms = RecordStore.openRecordStore("SvcPayments.db", true);
		// Written directly, bypassing AppInit.store, so the running agenda does not list it.
		rms.addRecord(data, 0, data.length);
		rms.closeRecordStore();

		// Paused and resumed, the program goes on as it was: same store, same agenda
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		PaymentStore store = AppInit.store;
		access.pauseApp();
		access.startApp();
		assertSame(store, AppInit.store);
		assertSame(agenda, current());
		assertEquals(0, agenda.size());

		// The host starts the MIDlet anew; startApp builds the agenda from the record store
		((Common)MIDletBridge.getMicroEmulator()).initMIDlet(true);
		// midlet is reassigned so that current() reads the new MIDlet's display.
		midlet = MIDletBridge.getCurrentMIDlet();
		waitFor("a new agenda", () -> current() instanceof List && current() != agenda);
		List started = (List)current();
		assertEquals("Payments Agenda", started.getTitle());
		assertEquals(1, started.size());
		assertEquals(label(water), started.getString(0));
		// The label has the form day/month - description; a payment due on 5 March gives 5/3 -
		// Water.
		assertTrue(label(water).matches("\\d+/\\d+ - Water"));
	}
}
