/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package cn.fenrator.dcb.common.provider;

import androidx.core.content.FileProvider;

public class DcbFileProvider extends FileProvider {

}
