package unnamed;

import java.util.TimerTask;

final class OverdueCheckTask extends TimerTask
{
    private final AgendaScreen screen;
    
    OverdueCheckTask(final AgendaScreen screen) {
        this.screen = screen;
    }
    
    public final void run() {
        final int findOverdue;
        if ((findOverdue = Common.AppInit.store.getCurrentIndex()) < 0) {
            return;
        }
        final PaymentRecord value = Common.AppInit.store.getRecord(findOverdue);
        try {
            value.checkNotUnchecked();
        }
        catch (OverdueException ex) {
            Common.AlertStack.vibrate(2000);
            Common.AlertStack.pushScreen(new AlarmScreen(value));
        }
        final Thread thread;
        (thread = new Thread(new PaymentReminderTask(this.screen, value))).setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }
}
