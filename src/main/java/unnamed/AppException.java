package unnamed;

public class AppException extends Exception
{
    public AppException(final StoredRecord storedRecord, final String message) {
        super(message);
    }
}
