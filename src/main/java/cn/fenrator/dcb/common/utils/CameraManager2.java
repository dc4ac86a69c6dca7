/*
 * Wraps the legacy android.hardware.Camera API in one shared instance that owns the open camera
 * and a shutter-sound player. A caller opens a camera onto a SurfaceHolder. startPreview then
 * picks preview and picture sizes from the view's width and height, resizes the SurfaceView to the
 * chosen preview's aspect and starts the preview. While the camera is open, the flash toggles and
 * takePicture act on it, and releaseCamera stops and frees it. Every method except stopPreview
 * does nothing when no camera is open, and both flash toggles share the flashOn flag.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

//相机配置管理
public class CameraManager2 {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static CameraManager2 instance;
    private Camera camera;
    private MediaPlayer shutterPlayer;
    private CameraManager2() {}
    public static CameraManager2 getInstance() {
        if (instance == null) {
            instance = new CameraManager2();
        }
        return instance;
    }

    /**
     * Torch state as last set by toggleFlash or toggleFlashState; it starts false, opening the
     * camera does not change it and releasing the camera resets it to false.
     */
    boolean flashOn;

    public void toggleFlash(Context context) {

        if (camera == null) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        // Flips the shared flag, so this method and toggleFlashState stay in step whichever one is
        // called.
        flashOn = !flashOn;
        if (flashOn) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); // 打开闪光灯
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF); // 关闭闪光灯
        }
        camera.setParameters(parameters);
    }

    /**
     * 释放摄像头
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the field lets later calls see that no camera is open and return early.
            camera = null;
            flashOn = false;
        }
    }

    public void openCamera(SurfaceHolder holder,
                           Camera.AutoFocusCallback autoFocusCallback,
                           int displayOrientation ,int cameraId) {
        try {
            // If open, setPreviewDisplay or setDisplayOrientation throws, the catch below releases
            // whatever was opened, so the instance never keeps a half-configured camera.
            camera = Camera.open(cameraId);
            //摄像头画面显示在Surface上
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }

    }

    /**
     * 开启Preview并且设置参数
     */
    public void startPreview(SurfaceView mSurfaceview,int width, int height) {
        try {

            if (camera == null) {
                return;
            }


            //摄像头画面显示在Surface上
            Camera.Parameters params = camera.getParameters();
            //选择合适的预览尺寸
            float ratio = (float) width / height;
            // For width 1080 and height 1920 the ratio is 0.5625. A height of 0 gives an infinite
            // ratio, so no size matches and the first supported size is used.
            Camera.Size previewSize = findBestPreviewSize(params, ratio);
            // 宽度为层宽度，高度按预览尺寸的比例计算

            params.setPreviewSize(previewSize.width, previewSize.height);
            if (mSurfaceview != null) {
                //比例需要锁定，不然会黑边
                mSurfaceview.getLayoutParams().width = width;
                // Preview sizes are reported in landscape, so width and height swap here. With a
                // 1920x1080 preview and width 1080, the view height becomes 1920*1080/1080 = 1920.
                // Integer division truncates the result.
                mSurfaceview.getLayoutParams().height = previewSize.width * width / previewSize.height;
                mSurfaceview.requestLayout();
            }

            params.setPictureFormat(ImageFormat.JPEG);//设置图片格式
            params.setJpegQuality(100);//设置照片质量
            Camera.Size pictureSize = findBestPictureSize(params, width, height);
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//连续对焦模式，自动对焦
            }
            params.setPictureSize(pictureSize.width, pictureSize.height);
            //给camera设置参数
            try {
                camera.setParameters(params);
            }catch (Exception e) {
                e.printStackTrace();
            }
            //启动预览
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, including an empty size list, is only logged and the preview is not
            // started.
            e.printStackTrace();
        }
    }

    /**
     * 根据分辨率找到最佳的预览尺寸
     * @param parameters
     * @param ratio 分辨率比例
     * @return
     */
    public Camera.Size findBestPreviewSize(Camera.Parameters parameters, float ratio) throws Exception {
        // Keeps the widest size whose aspect is within 0.2 of ratio in either orientation. For
        // 0.5625, a 1920x1080 size matches because 1080/1920 = 0.5625. With no match it falls back
        // to the first supported size.
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size bestSize = null;//用于记录最优尺寸
        //1.遍历所有尺寸
        for (Camera.Size size : supportedPreviewSizes) {
            //横竖屏相反，如果满足比例
            if (isRatioMatch(size.width, size.height, ratio) || isRatioMatch(size.height, size.width, ratio)) {
                //并且宽度大于之前测量的宽度，则当前尺寸为最优尺寸
                if (bestSize == null) {
                    bestSize = size;
                } else if (size.width > bestSize.width) {
                    bestSize = size;
                }
            }
        }

        if (bestSize == null) {
            return supportedPreviewSizes.get(0);
        }
        return bestSize;
    }

    /**
     * 判断宽和高是否满足给定比例
     *
     * @param width      宽度
     * @param height     高度
     * @param fixedRatio 宽高比
     * @return
     */
    private boolean isRatioMatch(int width, int height, float fixedRatio) {
        float ratio = (float) width / height;
        // The tolerance is absolute, so for ratio 0.5625 any aspect from 0.3625 to 0.7625 passes.
        return Math.abs(ratio - fixedRatio) <= 0.2;//浮点数允许误差
    }

    /**
     * 遍历所有图片，找到包含所设置比例，且面积总差值最小的尺寸，以确保图片不失真
     * @param parameters
     * @param width
     * @param height
     * @return
     */
    private Camera.Size findBestPictureSize(Camera.Parameters parameters, int width,int height) throws Exception {
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        Camera.Size bestSize = null;//用于记录最优尺寸
        int diffMin = Integer.MAX_VALUE;

        for (Camera.Size size : supportedPictureSizes) {
            // The score is the sum of the two side differences, and landscape sizes are
            // compared with width and height swapped. For width 1080 and height 1920, a 1920x1080
            // size scores 0 and a 4000x3000 size scores 2080+1920 = 4000. An exact match on
            // just one side still scores the difference on the other side.
            int diff = Math.abs(size.width - width) + Math.abs(size.height - height);
            if (size.width > size.height){
                diff = Math.abs(size.width - height) + Math.abs(size.height - width);
            }
            if (diffMin > diff) {//如果面积总差值最小，则保存该尺寸
                diffMin = diff;
                bestSize = size;
            }
        }
        // An empty list leaves bestSize null; get(0) then throws, and startPreview's outer catch
        // logs the exception.
        if (bestSize == null) {
            return supportedPictureSizes.get(0);
        }
        return bestSize;
    }

    /**
     * 暂停预览
     */

    public void stopPreview() {
        // Dereferences camera directly, so it must only be called between a successful openCamera
        // and releaseCamera.
        camera.stopPreview();

    }

    /**
     * Works like toggleFlash but returns the resulting state; with no camera open it returns the
     * flag unchanged.
     */
    public boolean toggleFlashState(Context context) {

        if (camera == null) {
            return flashOn;
        }

        Camera.Parameters parameters = camera.getParameters();
        flashOn = !flashOn;
        if (flashOn) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); // 打开闪光灯
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF); // 关闭闪光灯
        }
        camera.setParameters(parameters);

        return flashOn;
    }
    //拍照，拍照时播放快门声
    public void takePicture(Context context, Camera.PictureCallback jpeg) {
        if (camera != null) {
            try {
                // The raw-picture callback is null, so only the JPEG bytes reach jpeg, while the
                // shutter callback plays the click.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        try {
                            AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                            // Silent when the notification stream volume is zero. The player is
                            // created once and reused for later shots, and any failure is
                            // swallowed so the capture itself is unaffected.
                            if (mgr.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                                if (shutterPlayer == null) {
                                    shutterPlayer = MediaPlayer.create(
                                            context, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
                                }
                                if (shutterPlayer != null) {
                                    shutterPlayer.start();
                                }
                            }
                        } catch (Exception er) {// 防止该功能出错
                        }
                    }
                }, null, jpeg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
