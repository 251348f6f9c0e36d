/*
 * Application error for invalid payment field data, reported to the user as a field error.
 */
package unnamed;

public final class FieldException extends AppException
{
    public FieldException(final PaymentRecord payment, final String message) {
        super(payment, message);
    }
}
