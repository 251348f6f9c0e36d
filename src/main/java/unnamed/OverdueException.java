/*
 * Application error signalling an overdue payment, which triggers the alarm and reminder handling.
 */
package unnamed;

public final class OverdueException extends AppException
{
    public OverdueException(final PaymentRecord payment, final String message) {
        super(payment, message);
    }
}
