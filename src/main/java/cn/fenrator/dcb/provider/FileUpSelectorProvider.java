/*
 * Empty FileProvider subclass; all content-URI handling comes from FileProvider unchanged.
 */
package cn.fenrator.dcb.provider;

import androidx.core.content.FileProvider;

public class FileUpSelectorProvider extends FileProvider {
}
