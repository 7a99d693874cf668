package unnamed;

/**
 * The image engine handed to {@link PictureSelector}. The system picker it opens draws its own
 * thumbnails, so the engine has nothing to load there.
 */
public class GlideEngine {
}
