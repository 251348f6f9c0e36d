/*
 * Timer task that checks the store's current record. If checkNotUnchecked throws OverdueException,
 * the phone vibrates for 2000 ms and an alarm screen is pushed. Whenever a current record exists,
 * a low-priority PaymentReminderTask thread is then started for it.
 */
package unnamed;

import java.util.TimerTask;

final class OverdueCheckTask extends TimerTask
{
    private final AgendaScreen screen;
    
    OverdueCheckTask(final AgendaScreen screen) {
        this.screen = screen;
    }
    
    public final void run() {
        final int index = Common.AppInit.store.getCurrentIndex();
        // A negative index means there is no current record, so nothing runs.
        if (index < 0) {
            return;
        }
        final PaymentRecord payment = Common.AppInit.store.getRecord(index);
        try {
            payment.checkNotUnchecked();
        }
        catch (OverdueException ex) {
            Common.AlertStack.vibrate(2000);
            Common.AlertStack.pushScreen(new AlarmScreen(payment));
        }
        final Thread thread = new Thread(new PaymentReminderTask(this.screen, payment));
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }
}
