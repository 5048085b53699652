package appid;

/**
 * Loading of the advertising id.
 */
public class AppIdLoader {

    /**
     * Gets the id, and whether the user limits ad tracking.
     */
    public interface Listener {
        void onResult(String id, boolean limitAdTracking);
    }
}
