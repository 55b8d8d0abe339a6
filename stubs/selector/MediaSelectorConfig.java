package selector;

/**
 * Stand-in for the maker's media picker: the choice settings the callers fill in (this picker always
 * hands back a single picture).
 */
public class MediaSelectorConfig {
    public boolean supportPhotos;
    public int maxCount;
    public int minCount;
}
