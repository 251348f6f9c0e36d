/*
 * Alert telling the user that a payment arrived by message, showing its sender and timestamp. Its
 * Accept and Reject commands are handled by a WarningListener, which reads the payment through the
 * static accessor.
 */
package unnamed;

import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

public final class PaymentWarning implements DisplayableProvider
{
    private PaymentRecord payment;
    private Alert alert;
    
    public PaymentWarning(final String sender, final Date date, final PaymentRecord payment) {
        this.payment = payment;
        this.alert = new Alert("Warning!", new StringBuffer().append("\nPayment Received\n\nFrom: ").append(sender).append("\nDate: ").append(date).toString(), null, AlertType.WARNING);
        final WarningListener warningListener = new WarningListener(this);
        this.alert.setCommandListener(warningListener);
        this.alert.addCommand(warningListener.acceptCommand);
        this.alert.addCommand(warningListener.rejectCommand);
    }
    
    public final Displayable getDisplayable() {
        // The phone vibrates for 2000 ms each time the alert is requested, so the vibration
        // happens when it is shown rather than when it is built.
        Common.AlertStack.vibrate(2000);
        return this.alert;
    }
    
    static PaymentRecord getPayment(final PaymentWarning paymentWarning) {
        return paymentWarning.payment;
    }
}
