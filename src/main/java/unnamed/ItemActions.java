package unnamed;

public interface ItemActions
{
    void select(final int p0);
    
    void delete2(final int p0);
    
    void insertBlank(final int p0);
}
