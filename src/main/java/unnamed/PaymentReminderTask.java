/*
 * Runnable that marks a payment as current in the store with value 1 and saves it. An
 * OverdueException from either call starts a low-priority OverdueCheckTask thread, and any other
 * exception is only printed.
 */
package unnamed;

final class PaymentReminderTask implements Runnable
{
    private PaymentRecord payment;
    private final AgendaScreen screen;
    
    public PaymentReminderTask(final AgendaScreen screen, final PaymentRecord payment) {
        this.screen = screen;
        this.payment = payment;
    }
    
    public final void run() {
        try {
            Common.AppInit.store.setCurrent(this.payment, 1);
            Common.AppInit.store.save(this.payment);
        }
        catch (OverdueException ex) {
            final Thread thread = new Thread(new OverdueCheckTask(this.screen));
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
