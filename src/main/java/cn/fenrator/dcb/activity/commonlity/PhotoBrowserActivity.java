/*
 * Full-screen pages of images (/dcb/photoBrowser; extras imageUrls and curImageUrl, the one shown
 * first). The save button asks for storage access and then saves the current image to the gallery.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import cn.fenrator.dcb.R;

/**
 * imageUrls is fixed once in onCreate and feeds the pager, the index label and the save step,
 * which all index it by the pager's current item.
 */
public class PhotoBrowserActivity extends SwipeBackActivity {
    private String[] imageUrls;
    private ViewPager pager;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        setPageName("dcb://photoBrowser");
        setPageTitle("图片浏览页面");
        String[] urls = getIntent().getStringArrayExtra("imageUrls");
        // A missing extra becomes an empty array: the pager then has zero pages and showIndex
        // leaves the label blank.
        imageUrls = urls == null ? new String[0] : urls;
        indexText = findViewById(R.id.photo_browser_index);
        pager = findViewById(R.id.photo_browser_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page key returned by instantiateItem is the ImageView itself, so an identity
                // check is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoBrowserActivity.this);
                // Tapping an image closes the browser.
                image.setOnClickListener(v -> finish());
                Glide.with(PhotoBrowserActivity.this).load(imageUrls[position]).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The ImageView added in instantiateItem is removed when the pager discards that
                // page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // indexOf returns -1 when curImageUrl is absent or not in the list, and max clamps that to
        // the first page; for urls [a, b, c] and curImageUrl b, current is 1.
        int current = Math.max(0, Arrays.asList(imageUrls).indexOf(getIntent().getStringExtra("curImageUrl")));
        pager.setCurrentItem(current);
        // setCurrentItem(0) on a new pager selects no new page, so onPageSelected would not fire;
        // the label is set here directly.
        showIndex(current);
        findViewById(R.id.photo_browser_save).setOnClickListener(v ->
                request(new PhotoBrowserPermissionListener(this), Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private void showIndex(int position) {
        // The label is one-based: position 1 of three images reads "2/3".
        indexText.setText(imageUrls.length == 0 ? "" : (position + 1) + "/" + imageUrls.length);
    }

    /** Storage access granted: the current image is fetched and put into the gallery. */
    public void onPermissionsGranted(int requestCode, List grantPermissions) {
        // With no images there is nothing to save.
        if (imageUrls.length == 0) return;
        // The URL is read on the main thread before the worker starts, so the saved image is the
        // page shown when access was granted.
        String url = imageUrls[pager.getCurrentItem()];
        new Thread(() -> {
            try {
                // submit().get() blocks until the bitmap is ready, which is why this runs on its
                // own thread; the application context is used because the activity is not needed
                // here.
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(url).submit().get();
                // insertImage returns null when the gallery insert fails, and that leads to the
                // failure toast.
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "dcb", url);
                runOnUiThread(() -> showToast(saved != null ? "图片已保存到相册" : "保存失败"));
            } catch (Exception e) {
                runOnUiThread(() -> showToast("保存失败"));
            }
        }).start();
    }
}
