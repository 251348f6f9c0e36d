/*
 * Base command listener for payment forms, owning the Save and Discard commands and shared
 * helpers. validateField checks a text field for emptiness, minimum length and a leading minus
 * sign, showing a titled error alert on the first problem. save copies the edited payment's id
 * onto the new record when editing, writes the record to the shared store, and reports failures
 * with an alarm screen or an error alert.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.TextField;

public abstract class PaymentFormListener implements CommandListener
{
    public final Command saveCommand;
    public final Command discardCommand;
    private final FormScreen owner;
    
    public PaymentFormListener(final FormScreen owner) {
        this.owner = owner;
        this.saveCommand = new Command("Save", Command.ITEM, 1);
        this.discardCommand = new Command("Discard", Command.BACK, 2);
    }
    
    /**
     * Returns false after the first failing check; with minLength 5, "123" reports a size
     * mismatch, while "-12345" passes the length check and fails on the sign.
     */
    protected final boolean validateField(final TextField textField, final int minLength) {
        if (textField.size() == 0) {
            showError(1, new StringBuffer().append("The field ").append(textField.getLabel()).append(" is empty").toString());
            return false;
        }
        if (textField.size() < minLength) {
            showError(2, new StringBuffer().append("The field ").append(textField.getLabel()).append(" must have at least ").append(minLength).append(" digits").toString());
            return false;
        }
        // The field is known to be non-empty here, so character 0 exists.
        if (textField.getString().toCharArray()[0] == '-') {
            showError(3, new StringBuffer().append("The field ").append(textField.getLabel()).append(" cannot be negative").toString());
            return false;
        }
        return true;
    }
    
    /**
     * Kinds 1, 2 and 3 set a specific title; any other kind, such as 0, keeps the default "Error!"
     * title.
     */
    protected static void showError(final int kind, final String message) {
        final Alert alert = new Alert("Error!", null, null, AlertType.ERROR);
        switch (kind) {
            case 1:
                alert.setTitle("Missing field\n");
                break;
            case 2:
                alert.setTitle("Size mismatch\n");
                break;
            case 3:
                alert.setTitle("Field error\n");
                break;
            default:
                break;
        }
        alert.setString(message);
        Common.AlertStack.showAlert(alert);
    }
    
    protected final void save(final StoredRecord copy) {
        // The id is copied only when the form was opened on an existing payment.
        if (this.owner.payment != null) {
            copy.copyIdFrom(this.owner.payment);
        }
        try {
            Common.AppInit.store.save(copy);
        }
        catch (AppException ex) {
            // An AppException from the store is shown as an alarm for the record just saved; the
            // cast requires that record to be a PaymentRecord.
            Common.AlertStack.pushScreen(new AlarmScreen((PaymentRecord)copy));
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
            showError(0, "The payment could not be saved");
        }
    }
}
