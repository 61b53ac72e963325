package unnamed;

/**
 * Hands out items by position (ActionDispatcher case 7).
 */
public interface ItemSource {
    Object itemAt(int index);
}
