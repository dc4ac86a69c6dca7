// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: the image loader the gallery uses.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE, PICASSO, FRESCO, UNIVERSAL_IMAGE_LOADER
}
