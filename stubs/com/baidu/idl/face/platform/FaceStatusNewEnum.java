// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves: the outcome of a liveness run.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout, DetectRemindCodeNoFaceDetected
}
