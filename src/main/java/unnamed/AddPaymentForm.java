/*
 * Form screen for entering a new payment or editing an existing one. The no-argument constructor
 * leaves the form blank, while the other takes a record whose values prefill each field. buildForm
 * appends a date field, four text fields and an Ok link after whatever the form already holds, and
 * records where they start so the listener can read them back by position.
 */
package unnamed;

import java.util.Calendar;

import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class AddPaymentForm extends FormScreen
{
    /**
     * Index of the date field in the form; the listener reads the five payment fields from here
     * onward, so their order in buildForm must stay the same.
     */
    private int fieldOffset;
    
    public AddPaymentForm() {
        super("Add Payment");
        this.fieldOffset = 0;
    }
    
    public AddPaymentForm(final PaymentRecord paymentRecord) {
        super("Payment", paymentRecord);
        this.fieldOffset = 0;
    }
    
    protected final void buildForm() {
        // Captured before anything is appended, so a form already holding 2 items gets offset 2
        // and its date field at index 2.
        this.fieldOffset = this.form.size();
        this.form.append(new DateField("Expiration Day", DateField.DATE_TIME));
        ((DateField)this.form.get(this.form.size() - 1)).setDate((payment == null) ? Calendar.getInstance().getTime() : payment.getDueDate());
        this.form.append(new TextField("Description", (payment == null) ? null : payment.getService(), 10, TextField.ANY));
        this.form.append(new TextField("Entity", (payment == null) ? null : payment.getEntity(), 5, TextField.NUMERIC));
        this.form.append(new TextField("Reference", (payment == null) ? null : payment.getAccount(), 9, TextField.NUMERIC));
        this.form.append(new TextField("Amount", (payment == null) ? null : payment.getAmount(), 10, TextField.DECIMAL));
        this.form.append(new StringItem("", "Ok", Item.HYPERLINK));
    }
    
    protected final PaymentFormListener createCommands() {
        return new AddPaymentListener(this);
    }
    
    static int getFieldOffset(final AddPaymentForm addPaymentForm) {
        return addPaymentForm.fieldOffset;
    }
}
