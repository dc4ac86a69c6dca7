/*
 * Callback that receives the JumpServiceBean describing a jump to perform.
 */
package cn.fenrator.dcb.widget.banner;

import cn.fenrator.dcb.model.JumpServiceBean;

public interface JumpListener {
    void onJump(JumpServiceBean bean);
}
