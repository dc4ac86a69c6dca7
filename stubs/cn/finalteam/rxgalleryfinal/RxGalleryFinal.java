// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: the gallery picker. There is no gallery screen here:
// openGallery shows nothing; the open gallery's subscriber gets the one pick (an ImageRadioResultEvent or
// ImageMultipleResultEvent) that a gallery screen posts on the RxBus.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class RxGalleryFinal {
    private final Context context;
    private boolean image = true;
    private boolean radio = true;
    private int maxSize = 9;
    private List<MediaBean> selected = new ArrayList<>();
    private ImageLoaderType imageLoader = ImageLoaderType.GLIDE;
    private RxBusResultDisposable<? extends BaseResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() { image = true; return this; }

    public RxGalleryFinal video() { image = false; return this; }

    public RxGalleryFinal radio() { radio = true; return this; }

    public RxGalleryFinal multiple() { radio = false; return this; }

    /** Two builder options the avatar picker calls under their obfuscated names only; without a gallery screen they change nothing. */
    public RxGalleryFinal a() { return this; }

    public RxGalleryFinal d() { return this; }

    public RxGalleryFinal maxSize(int maxSize) { this.maxSize = maxSize; return this; }

    public RxGalleryFinal selected(List<MediaBean> selected) { this.selected = selected; return this; }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoader) { this.imageLoader = imageLoader; return this; }

    public RxGalleryFinal subscribe(RxBusResultDisposable<? extends BaseResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** The gallery that is open; opening another closes it. */
    private static io.reactivex.disposables.Disposable open;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openGallery() {
        if (open != null) open.dispose();
        if (subscriber == null) return;
        Class<BaseResultEvent> type = (Class) (radio ? ImageRadioResultEvent.class : ImageMultipleResultEvent.class);
        open = RxBus.getDefault().toObservable(type).take(1).subscribeWith((RxBusResultDisposable<BaseResultEvent>) subscriber);
        RxBus.getDefault().add(open);
    }
}
