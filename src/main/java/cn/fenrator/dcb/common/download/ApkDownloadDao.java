/*
 * Stores ApkDownloadInfo records through the inherited DBManager operations.
 */
package cn.fenrator.dcb.common.download;

import cn.fenrator.thirdparty.db.DBManager;

public class ApkDownloadDao extends DBManager<ApkDownloadInfo> {

}
