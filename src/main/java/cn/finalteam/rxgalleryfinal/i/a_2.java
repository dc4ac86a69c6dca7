/*
 * Callback interface whose two methods receive a list of MediaBean objects and a list of
 * cn.finalteam.rxgalleryfinal.bean.a_2 objects.
 */
package cn.finalteam.rxgalleryfinal.i;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public interface a_2 {

    /**
     * 媒体加载完成的回调
     * @param medias
     */
    void t(List<MediaBean> medias);

    /**
     * 文件夹加载完成的回调
     * @param folders
     */
    void r(List<cn.finalteam.rxgalleryfinal.bean.a_2> folders);
}
