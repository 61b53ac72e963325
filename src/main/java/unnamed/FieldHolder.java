package unnamed;

/**
 * An object with one volatile reference field, for AdUtils.casField through an
 * AtomicReferenceFieldUpdater on "value".
 */
public class FieldHolder {
    public volatile Object value;
}
