/*
 * A memory cache of resources bounded by their reported sizes, where a null entry counts as 1.
 * When an entry is evicted and a listener is set, the resource is passed to the Engine's recycler.
 */
package app.cache;

import com.bumptech.glide.load.Key;

import f4.Engine;
import f4.Resource;

import y4.BoundedCache;

public final class LruResourceCache extends BoundedCache<Key, Resource<?>> implements ResourceRemovedListener {

    public ResourceRemovedListener.ResourceRemovedCallback listener;

    public LruResourceCache(long size) {
        super(size);
    }

    @Override
    public final int getSize(Resource<?> item) {
        return item == null ? 1 : item.getSize();
    }

    @Override
    public final void onItemEvicted(Key key, Resource<?> oldValue) {
        if (this.listener != null && oldValue != null) {
            ((Engine) this.listener).resourceRecycler.recycle(oldValue, true);
        }
    }

}
