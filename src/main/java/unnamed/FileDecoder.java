/*
 * Glide decoder that passes a File through as its own resource: handles accepts every source, and
 * decode wraps the File in a SimpleResource without reading it or using width, height or options.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * ResourceDecoder that converts a File into a resource loaded from the File.
 */
public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new SimpleResource<>(source);
    }
}
