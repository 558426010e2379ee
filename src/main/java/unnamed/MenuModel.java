package unnamed;

/** A menu. */
public class MenuModel {
    /**
     * Null until assigned, so check it before notifying.
     */
    public MenuCallback callback;
}
