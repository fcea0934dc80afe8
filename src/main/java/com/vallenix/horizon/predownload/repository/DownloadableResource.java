/*
 * Describes a resource to fetch by its classroom type and its URL.
 */
package com.vallenix.horizon.predownload.repository;

import com.vallenix.horizon.predownload.ClassroomResourceType;

public interface DownloadableResource {
    ClassroomResourceType getType();

    String getUrl();
}
