package unnamed;

import java.io.IOException;
import java.util.Calendar;

import javax.microedition.lcdui.Image;

final class ItemListController implements ItemActions
{
    private final AgendaScreen screen;
    
    private ItemListController(final AgendaScreen screen, final byte b) {
        this.screen = screen;
    }
    
    public final void select(final int n) {
        if (Common.AppInit.store.size() > 0) {
            AgendaScreen.addCommandsOf(this.screen);
        }
        this.addEntry(n, true);
        AgendaScreen.getList(this.screen).setSelectedIndex(n, true);
    }
    
    public final void delete2(final int n) {
        if (Common.AppInit.store.size() == 0) {
            AgendaScreen.removeCommandsOf(this.screen);
        }
        AgendaScreen.getList(this.screen).delete(n);
    }
    
    public final void insertBlank(final int n) {
        this.addEntry(n, false);
        AgendaScreen.getList(this.screen).append("", null);
        AgendaScreen.getList(this.screen).delete(AgendaScreen.getList(this.screen).size() - 1);
    }
    
    private void addEntry(final int n, final boolean b) {
        final PaymentRecord value = Common.AppInit.store.getRecord(n);
        final Calendar instance;
        (instance = Calendar.getInstance()).setTime(value.getDueDate());
        if (b) {
            AgendaScreen.getList(this.screen).insert(n, new StringBuffer().append(instance.get(5)).append("/").append(instance.get(2) + 1).append(" - ").append(value.getService()).toString(), iconFor(value));
        }
        else {
            AgendaScreen.getList(this.screen).set(n, new StringBuffer().append(instance.get(5)).append("/").append(instance.get(2) + 1).append(" - ").append(value.getService()).toString(), iconFor(value));
        }
        if (value.getStatus() == 0 && !AgendaScreen.isInitializing(this.screen)) {
            new Thread(new PaymentSender(this.screen, value)).start();
            AgendaScreen.scheduleAlarmOf(this.screen, value.getDueDate());
        }
    }
    
    private static Image iconFor(final PaymentRecord paymentRecord) {
        try {
            switch (paymentRecord.getStatus()) {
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
    
    ItemListController(final AgendaScreen screen) {
        this(screen, (byte)0);
    }
}
