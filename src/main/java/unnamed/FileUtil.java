package unnamed;

/**
 * FileUtils under the name the register screen uses.
 */
public class FileUtil {

    public static boolean isFileExists(String path) {
        return FileUtils.isFileExist(path);
    }
}
