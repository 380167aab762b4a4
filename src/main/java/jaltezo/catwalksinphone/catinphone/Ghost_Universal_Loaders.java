/*
 * Configures the process-wide Universal Image Loader singleton in the Application's onCreate,
 * before activities ask for it. The loader runs five threads at priority 4, keeps each image in
 * memory at only one size and names disk-cache files by hash code. When a caller passes no options
 * of its own, each image shows ic_loader while loading, is cached in memory and on disk, and is
 * scaled exactly to its target view.
 */
package jaltezo.catwalksinphone.catinphone;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Ghost_Universal_Loaders extends Application {
    @Override
    public void onCreate() {
        // The superclass runs first, then the singleton is configured once for the process.
        super.onCreate();
        // Global one-time setup of the ImageLoader singleton; ShareActivity calls getInstance() and
        // relies on this having run at application start. The 10 * 1024 * 1024 argument is
        // 10,485,760 bytes.
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(
                        getApplicationContext())
                        .threadPoolSize(5)
                        .threadPriority(4)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new WeakMemoryCache())
                        .memoryCache(new LruMemoryCache(10 * 1024 * 1024))
                        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                        .defaultDisplayImageOptions(
                                new DisplayImageOptions.Builder()
                                        .showStubImage(R.drawable.ic_loader)
                                        .cacheInMemory()
                                        .cacheOnDisc()
                                        .imageScaleType(ImageScaleType.EXACTLY)
                                        .build()).build());
    }
}
