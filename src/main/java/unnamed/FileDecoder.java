package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * ResourceDecoder that converts a File into a resource loaded from the File.
 */
public class FileDecoder implements xr<File, File> {

    @Override
    public boolean handles(@NonNull File source, @NonNull wr options) {
        // Accepts every file, whatever the options.
        return true;
    }

    @Override
    public mt<File> decode(@NonNull File source, int width, int height, @NonNull wr options) {
        // Wraps the file unchanged; width and height are ignored.
        return new mx(source);
    }
}
