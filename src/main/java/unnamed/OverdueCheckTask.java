package unnamed;

import java.util.TimerTask;

final class OverdueCheckTask extends TimerTask
{
    private final AgendaScreen screen;
    
    private OverdueCheckTask(final AgendaScreen screen, final byte b) {
        this.screen = screen;
    }
    
    public final void run() {
        final int findOverdue;
        if ((findOverdue = Common.data.store.findOverdue()) < 0) {
            return;
        }
        final PaymentRecord value = Common.data.store.get(findOverdue);
        try {
            value.checkNotUnchecked();
        }
        catch (OverdueException ex) {
            Common.ui.vibrate2(2000);
            Common.ui.pushScreen(new AlarmScreen(value));
        }
        final Thread thread;
        (thread = new Thread(new PaymentReminderTask(this.screen, value))).setPriority(1);
        thread.start();
    }
    
    OverdueCheckTask(final AgendaScreen screen) {
        this(screen, (byte)0);
    }
}
