package unnamed;

public final class OverdueException extends AppException
{
    public OverdueException(final PaymentRecord paymentRecord, final String s) {
        super(paymentRecord, s);
    }
}
