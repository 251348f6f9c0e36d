/*
 * Handles the payment warning's commands. Accept opens the received payment in a form and then
 * falls through to the Reject handling, so both commands end by dismissing the alert.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class WarningListener implements CommandListener
{
    public final Command acceptCommand;
    public final Command rejectCommand;
    private final PaymentWarning owner;
    
    WarningListener(final PaymentWarning owner) {
        this.owner = owner;
        this.acceptCommand = new Command("Accept", Command.OK, 1);
        this.rejectCommand = new Command("Reject", Command.CANCEL, 1);
    }
    
    public final void commandAction(Command command, final Displayable displayable) {
        if (command == this.acceptCommand) {
            FormScreen.openPayment(PaymentWarning.getPayment(this.owner));
            // Reassigning command makes the next check true, so Accept also dismisses the alert.
            command = this.rejectCommand;
        }
        if (command == this.rejectCommand) {
            Common.AlertStack.dismissAlert((Alert)displayable);
            return;
        }
    }
}
