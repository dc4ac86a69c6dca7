/*
 * Probes microphone and camera access by actually opening the device rather than asking the
 * permission system. Each probe releases what it opened before returning. Exceptions are reported
 * to the Statistics aspect through join points built in the static initializer and printed, after
 * which the record probe answers false and the camera probe answers true.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import cn.fenrator.dcb.Statistics;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PermissionChecker2 {

    private static JoinPoint.StaticPart cameraExceptionJoinPoint = null;
    private static JoinPoint.StaticPart recordStateJoinPoint = null;
    private static JoinPoint.StaticPart recordExceptionJoinPoint = null;

    static {
        initJoinPoints();
    }

    // Join points handed to the Statistics aspect when an exception is reported
    private static void initJoinPoints() {
        Factory factory = new Factory("LowApiPermissionUtils.java", PermissionChecker2.class);
        cameraExceptionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 25);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 42);
        recordStateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.IllegalStateException", "", "", "", "void"), 67);
        recordExceptionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 81);
    }

    // 判断录音权限
    public static boolean hasRecordAudioPermission(Context mContext) {
        boolean recordRst= true;
        try {
            // A 44.1 kHz stereo 16-bit capture is set up with the smallest buffer the device
            // allows for that format; if construction fails, the outer catch returns false.
            int bufferSize= AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord mRecord= new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                                                 AudioFormat.CHANNEL_IN_STEREO,
                                                 AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            try {
                // A denied microphone does not always throw here, so the state check in finally
                // decides the answer.
                mRecord.startRecording();
            } catch (IllegalStateException e) {
                JoinPoint joinPoint = Factory.makeJP(recordStateJoinPoint, null, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            } finally {
                // Any state other than RECORDSTATE_RECORDING after startRecording, whether or not
                // it threw, means no access.
                if (mRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    recordRst= false;
                }
                // The nested finally releases the recorder even when stop throws; such an
                // exception then reaches the outer catch and the method returns false.
                try {
                    mRecord.stop();
                } finally {
                    mRecord.release();
                }

            }

        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(recordExceptionJoinPoint, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            return false;        // cuowu
        }

        return recordRst;
    }

    //---------------------------------------------------
    // 判断相机权限
    public static boolean hasCameraPermission() {
        try {
            // Camera.open returns null on a device without a back-facing camera, so getClass
            // throws and the catch answers true.
            Camera mCamera = Camera.open();
            try {
                // The private mHasPermission field is read reflectively; if it does not exist, the
                // exception also leads to true.
                Field mHasPermission = mCamera.getClass().getDeclaredField("mHasPermission");
                mHasPermission.setAccessible(true);
                return (Boolean) mHasPermission.get(mCamera);
            } finally {
                // Releasing in finally frees the camera however the field read ends.
                if (mCamera != null) {
                    mCamera.release();
                }
            }
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(cameraExceptionJoinPoint, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            // Failures count as granted, the opposite of the record probe's answer.
            return true;
        }
    }
}
