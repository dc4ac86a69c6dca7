// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: a gallery result.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
