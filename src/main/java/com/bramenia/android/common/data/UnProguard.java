package com.bramenia.android.common.data;

/**
 * Marks classes whose names and fields must survive shrinking (they are read by reflection or
 * JSON).
 */
public interface UnProguard {
}
