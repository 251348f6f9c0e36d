/*
 * Wraps an alarm alert for one unpaid payment, listing its description, amount and due date
 * alongside the current time. The alert carries pay, back and delete commands handled by an
 * AgendaCommands listener that is given this screen. The static accessors let that listener reach
 * the payment and the alert.
 */
package unnamed;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

public final class AlarmScreen implements DisplayableProvider
{
    private Alert alert;
    private PaymentRecord payment;
    
    public AlarmScreen(final PaymentRecord payment) {
        this.payment = payment;
        this.alert = new Alert("Alarm!", null, null, AlertType.ALARM);
        // Today's date is captured when the screen is built, not when it is displayed.
        this.alert.setString(new StringBuffer().append("The following payment was scheduled and it has not been payed yet\n\nDescription: ").append(payment.getService()).append("\nAmount: ").append(payment.getAmount()).append("\nExpiration Date: ").append(payment.getDueDate()).append("\n\nToday's Date: ").append(Calendar.getInstance().getTime()).append("\n\nWhat do you wish to do?").toString());
        final AgendaCommands agendaCommands = new AgendaCommands(this);
        this.alert.setCommandListener(agendaCommands);
        this.alert.addCommand(agendaCommands.payCommand);
        this.alert.addCommand(agendaCommands.backCommand);
        this.alert.addCommand(agendaCommands.deleteCommand);
    }
    
    public final Displayable getDisplayable() {
        return this.alert;
    }
    
    static PaymentRecord getPayment(final AlarmScreen alarmScreen) {
        return alarmScreen.payment;
    }
    
    static Alert getAlert(final AlarmScreen alarmScreen) {
        return alarmScreen.alert;
    }
}
