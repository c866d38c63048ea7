/*
 * Client side of a binder call that sends one Bundle and gets one back. Proxy builds the request
 * from the interface token, a presence flag and the bundle. It runs transaction 1 on the remote
 * binder and rethrows any exception carried in the reply. It then reads the reply bundle using the
 * same presence-flag rule.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.BinderBase;
import binder.BinderProxyBase;
import binder.BinderStubBase;

public interface BundleRemote extends IInterface {
    public static abstract class Stub extends BinderStubBase implements BundleRemote {
        public static final int transactionCode;
        
        static {
            transactionCode = 0;
        }
        
        public static final class Proxy extends BinderProxyBase implements BundleRemote
        {
            @Override
            public final Bundle sendBundle(final Bundle bundle) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("ea.a");
                // read only for its class-initialisation side effect
                final int flags = BinderBase.flags;
                // The int 1 marks a present bundle, which matches the reply side, where 0 means
                // null.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                final Parcel obtain2 = Parcel.obtain();
                try {
                    // Flags 0 make this a blocking two-way call, so the reply parcel is filled by
                    // the time transact returns.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                }
                catch (RuntimeException | RemoteException e) {
                    // A RemoteException or a RuntimeException, including one rethrown by
                    // readException, releases the reply here; the request parcel is released in
                    // finally on every path.
                    obtain2.recycle();
                    throw e;
                }
                finally {
                    obtain.recycle();
                }
                // Reached only when transact and readException both completed without throwing.
                final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                final Bundle result = obtain2.readInt() == 0 ? null : creator.createFromParcel(obtain2);
                obtain2.recycle();
                return result;
            }
            
            public Proxy(final IBinder binder) {
                super(binder);
            }
        }
    }
    
    /**
     * Implemented by Proxy; the result is null when the reply carries a 0 flag instead of a
     * bundle.
     */
    Bundle sendBundle(final Bundle p0) throws RemoteException;
}
