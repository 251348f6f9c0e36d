/*
 * Handles the payment form's commands. Discard pops the screen. Save validates the four text
 * fields in form order and stops at the first failure; otherwise it builds a PaymentRecord from
 * the date and text values and saves it through the shared save path.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class AddPaymentListener extends PaymentFormListener
{
    private final AddPaymentForm addForm;
    
    AddPaymentListener(final AddPaymentForm addForm) {
        super(addForm);
        this.addForm = addForm;
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        final Form form = (Form)displayable;
        if (command == this.discardCommand) {
            Common.AlertStack.popScreen();
            return;
        }
        if (command == this.saveCommand) {
            // Starts one past the offset to skip the date field; the minimum lengths 1, 5, 9 and 1
            // apply to Description, Entity, Reference and Amount.
            int i = 1 + AddPaymentForm.getFieldOffset(this.addForm);
            // Because && stops at the first false, i ends one past the failing field: with offset
            // 0, a too-short Entity leaves i at 3, so focus goes to item 2.
            if (this.validateField((TextField)form.get(i++), 1) && this.validateField((TextField)form.get(i++), 5) && this.validateField((TextField)form.get(i++), 9) && this.validateField((TextField)form.get(i++), 1)) {
                // Reading restarts at the offset so the date comes first, matching the order of
                // the PaymentRecord arguments.
                int k = AddPaymentForm.getFieldOffset(this.addForm);
                try {
                    this.save(new PaymentRecord(((DateField)form.get(k++)).getDate(), ((TextField)form.get(k++)).getString(), ((TextField)form.get(k++)).getString(), ((TextField)form.get(k++)).getString(), ((TextField)form.get(k)).getString()));
                    Common.AlertStack.popScreen();
                }
                catch (FieldException ex) {
                    // A FieldException thrown while building the record shows a field error alert
                    // instead of saving.
                    showError(3, ex.getMessage());
                }
                return;
            }
            // i has already moved past the field that failed validation
            Common.AlertStack.setItem(form.get(i - 1));
        }
    }
}
