package pool;

import android.util.Log;

/** Pools that create their objects on demand and reset them when they are released. */
public final class Pools {
  /** Provides creation of new pooled objects. */
  public interface PoolFactory<T> {
    /** Creates a new object. */
    T create();
  }

  /** Resets a pooled object to be ready for reuse. */
  public interface Resetter<T> {
    /** Resets the given object so that it can be used in the future. */
    void reset(T data);
  }

  /** Allows a pooled object to track it's pooled state. */
  public interface Poolable {
    /** Returns the pooled state of the object. */
    PoolStates.PoolState getPoolState();
  }

  public static final Resetter<Object> noopResetter = new NoopResetter();

  /** Creates a new {@link FactoryPool} of the given {@code maxSize}. */
  @SuppressWarnings("unchecked")
  public static <T> FactoryPool<T> createPool(int maxSize, PoolFactory<T> factory) {
    // The unchecked cast holds because the no-op resetter never reads its argument, so one shared
    // instance serves every element type.
    return new FactoryPool<>(new o1.f_2<T>(maxSize), factory, (Resetter<T>) noopResetter);
  }

  public static final class FactoryPool<T> implements o1.d_2<T> {
    public final PoolFactory<T> factory;
    public final Resetter<T> resetter;
    public final o1.d_2<T> pool;

    public FactoryPool(o1.f_2<T> pool, PoolFactory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public final T b() {
      // A null from the backing pool means the factory makes a new object.
      T result = pool.b();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          result.getClass().toString();
        }
      }
      // Poolable objects are flagged as out of the pool on every hand-out, whether fresh or
      // reused.
      if (result instanceof Poolable) {
        ((Poolable) result).getPoolState().inPool = false;
      }
      return result;
    }

    @Override
    public final boolean a(T instance) {
      // The in-pool flag is set before resetting and handing over, so it is already true whatever
      // the backing pool does with the instance.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getPoolState().inPool = true;
      }
      resetter.reset(instance);
      return pool.a(instance);
    }
  }

  private static final class NoopResetter implements Resetter<Object> {
    @Override
    public void reset(Object object) {
      // Do nothing;
    }
  }
}
