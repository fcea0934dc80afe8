/*
 * Empty interface with no members, so implementing it adds only a type.
 */
package com.bramenia.android.appconfig;

public interface AppConfigMarker {
}
