package unnamed;

/**
 * Maps the scene a VIP offer was opened from to the source code of its analytics events.
 */
public class SceneMapper {

    /**
     * The scene codes are the event source codes, so the scene is reported as it is.
     */
    public static int sceneToEvent(int scene) {
        return scene;
    }
}
