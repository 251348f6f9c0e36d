package unnamed;

final class PaymentSender implements Runnable
{
    private PaymentRecord payment;
    private final AgendaScreen screen;
    
    public PaymentSender(final AgendaScreen screen, final PaymentRecord payment) {
        this.screen = screen;
        this.payment = payment;
    }
    
    /**
     * Selects the payment's row if it is still the store's current record when this runs.
     */
    public final void run() {
        final int index = Common.AppInit.store.getCurrentIndex();
        if (index >= 0 && Common.AppInit.store.getRecord(index) == this.payment) {
            AgendaScreen.getList(this.screen).setSelectedIndex(index, true);
        }
    }
}
