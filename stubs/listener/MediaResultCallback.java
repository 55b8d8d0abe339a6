package listener;

/**
 * Stand-in for the maker's media picker: receives the picked items, a List of SelectMediaEntity.
 */
public interface MediaResultCallback {
    void onResult(Object result);
}
