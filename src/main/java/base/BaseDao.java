package base;

public abstract class BaseDao {

    public abstract Long insertAndReturnId(Object item);

    // The DAOs' delete runs their update adapter, so this inserts or else rewrites the row.
    public abstract void delete(Object item);

    public void insert(Object item) {
        Long id = insertAndReturnId(item);
        // An id of -1 means no row was added, so delete runs instead.
        if (id == -1L) {
            delete(item);
        }
    }
}
