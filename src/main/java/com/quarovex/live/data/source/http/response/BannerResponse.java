/*
 * Wraps a list of banners; each Data entry exposes id, location, title, jump link and image
 * through read-only getters.
 */
package com.quarovex.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerResponse implements Serializable {
    /**
     * Not initialised here, so it stays null until something fills it.
     */
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    public static class Data implements Serializable {
        private int id;
        private int location;
        private String title;
        private String jumpLink;
        private String image;

        public int getId() {
            return id;
        }

        public int getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getImage() {
            return image;
        }
    }
}
