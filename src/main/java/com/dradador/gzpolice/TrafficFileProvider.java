/*
 * Extends FileProvider with no added behaviour, giving a distinct provider class.
 */
package com.dradador.gzpolice;

import androidx.core.content.FileProvider;

public class TrafficFileProvider extends FileProvider {
}
