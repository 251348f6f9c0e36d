package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest extends HostedAgenda {
	@Test
	public void startShowsTheAgendaWithTheStoredPayments() throws Exception {
		start();
		assertEquals(0, agenda.size());

		PaymentRecord water = payment(10, "Water");
		byte[] data = water.serialize();
		RecordStore rms = RecordStore.openRecordStore("SvcPayments.db", true);
		rms.addRecord(data, 0, data.length);
		rms.closeRecordStore();

		// The host starts the MIDlet again; startApp builds the agenda anew from the record store
		MIDletBridge.getMIDletAccess(midlet).startApp();
		waitFor("a new agenda", () -> current() instanceof List && current() != agenda);
		List started = (List)current();
		assertEquals("Payments Agenda", started.getTitle());
		assertEquals(1, started.size());
		assertEquals(label(water), started.getString(0));
		assertTrue(label(water).matches("\\d+/\\d+ - Water"));
	}
}
