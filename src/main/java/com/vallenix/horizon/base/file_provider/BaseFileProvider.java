/*
 * Inherits every FileProvider behavior unchanged, under its own class name.
 */
package com.vallenix.horizon.base.file_provider;

import androidx.core.content.FileProvider;

public class BaseFileProvider extends FileProvider {
}
