/*
 * Describes one downloadable file attached to a session and classifies it in two ways: by file
 * format into a display Type, and by the material type string into an index. Both classifications
 * compare strings case-insensitively and fall back to an unknown value instead of failing.
 */
package com.bramenia.tutor.model.common.episode;

import android.text.TextUtils;

import com.zensazo.android.common.data.BaseData;

public class EpisodeMaterial extends BaseData {
    private int episodeId;
    private String resourceId;
    private String filename;
    private String format;
    private String url;
    private long size;
    private String episodeMaterialType;

    public int getEpisodeId() {
        return episodeId;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Maps EPISODE_KEYNOTE to 0 and EPISODE_MATERIAL to 1. Anything else, including null, falls
     * back to UNKNOWN and returns -1.
     */
    public int getMaterialTypeInt() {
        return MaterialType.fromValue(episodeMaterialType).getTypeIndex();
    }

    public String getResourceId() {
        return resourceId;
    }

    public long getSize() {
        return size;
    }

    /**
     * For example, "PNG" and "jpeg" give image and "MP4" gives video. A null, empty or
     * unrecognised format such as "doc" gives unknown.
     */
    public Type getType() {
        if (TextUtils.isEmpty(format)) {
            return Type.unknown;
        } else if (format.equalsIgnoreCase("pdf")) {
            return Type.pdf;
        } else if (format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("jpeg") || format.equalsIgnoreCase("png")) {
            return Type.image;
        } else if (format.equalsIgnoreCase("mp4")) {
            return Type.video;
        } else {
            return Type.unknown;
        }
    }

    public String getUrl() {
        return url;
    }


    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public enum Type {
        pdf,
        image,
        video,
        unknown
    }
    public enum MaterialType {
        UNKNOWN("", -1),
        EPISODE_KEYNOTE("EPISODE_KEYNOTE", 0),
        EPISODE_MATERIAL("EPISODE_MATERIAL", 1);

        private String type;
        private int  typeIndex;
        MaterialType(String type, int typeIndex) {
            this.type = type;
            this.typeIndex = typeIndex;
        }

        public int  getTypeIndex() {
            return typeIndex;
        }

        public static MaterialType fromValue(String value) {
            for ( MaterialType type : MaterialType.values() ) {
                if ( type.type.equalsIgnoreCase(value) ) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

}
