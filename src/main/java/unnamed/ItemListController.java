/*
 * Mirrors changes in the shared payment store onto the agenda screen's list, keeping one row per
 * record at the same index. Inserts and updates both go through addEntry, which formats a row as
 * day/month and description with a status icon. A record with status 0 also starts a PaymentSender
 * thread and schedules an alarm at its due date, unless the screen is still initializing.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;

import javax.microedition.lcdui.Image;

final class ItemListController implements ItemActions
{
    private final AgendaScreen screen;
    
    ItemListController(final AgendaScreen screen) {
        this.screen = screen;
    }
    
    public final void insertRow(final int index) {
        // addEntry reads the record at index from the store, so the store already holds it here;
        // any record present makes the screen's commands available.
        if (Common.AppInit.store.size() > 0) {
            AgendaScreen.addCommandsOf(this.screen);
        }
        this.addEntry(index, true);
        AgendaScreen.getList(this.screen).setSelectedIndex(index, true);
    }
    
    public final void deleteRow(final int index) {
        // When the store holds no records, the commands are removed before the row itself is
        // deleted.
        if (Common.AppInit.store.size() == 0) {
            AgendaScreen.removeCommandsOf(this.screen);
        }
        AgendaScreen.getList(this.screen).delete(index);
    }
    
    public final void updateRow(final int index) {
        this.addEntry(index, false);
        // Appending and then deleting a blank row leaves the list contents as they stood after
        // set.
        AgendaScreen.getList(this.screen).append("", null);
        AgendaScreen.getList(this.screen).delete(AgendaScreen.getList(this.screen).size() - 1);
    }
    
    private void addEntry(final int index, final boolean insert) {
        final PaymentRecord payment = Common.AppInit.store.getRecord(index);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(payment.getDueDate());
        if (insert) {
            // Calendar months count from zero, hence the +1; a due date of 5 March with
            // description Rent gives "5/3 - Rent".
            AgendaScreen.getList(this.screen).insert(index, new StringBuffer().append(calendar.get(Calendar.DAY_OF_MONTH)).append("/").append(calendar.get(Calendar.MONTH) + 1).append(" - ").append(payment.getService()).toString(), iconFor(payment));
        }
        else {
            AgendaScreen.getList(this.screen).set(index, new StringBuffer().append(calendar.get(Calendar.DAY_OF_MONTH)).append("/").append(calendar.get(Calendar.MONTH) + 1).append(" - ").append(payment.getService()).toString(), iconFor(payment));
        }
        // While the screen reports it is initializing, rows are only drawn; no sender thread or
        // alarm is started.
        if (payment.getStatus() == 0 && !AgendaScreen.isInitializing(this.screen)) {
            new Thread(new PaymentSender(this.screen, payment)).start();
            AgendaScreen.scheduleAlarmOf(this.screen, payment.getDueDate());
        }
    }
    
    /**
     * Maps status 0, -1, 1 and 2 to an icon resource; any other status, or an image that fails to
     * load, yields null, and the row is shown without an icon.
     */
    private static Image iconFor(final PaymentRecord payment) {
        try {
            switch (payment.getStatus()) {
                case 0: {
                    return Image.createImage("/icons/webdev-alert-24x24.png");
                }
                case -1: {
                    return Image.createImage("/icons/scheduled-tasks-24x24.png");
                }
                case 1: {
                    return Image.createImage("/icons/webdev-cancel-24x24.png");
                }
                case 2: {
                    return Image.createImage("/icons/webdev-ok-24x24.png");
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
