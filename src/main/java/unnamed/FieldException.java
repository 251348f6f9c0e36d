package unnamed;

public final class FieldException extends AppException
{
    public FieldException(final PaymentRecord paymentRecord, final String s) {
        super(paymentRecord, s);
    }
}
