package unnamed;

/**
 * Where the photo picker's camera saves: the public Pictures folder when isPublic, the app's own
 * Pictures folder otherwise, in the sub-folder directory, shared through the FileProvider with
 * the given authority.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
