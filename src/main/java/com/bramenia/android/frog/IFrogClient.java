/*
 * Binder IPC contract for sending FrogData, event strings and log strings to a client, and for
 * asking it to flush. Stub is the receiving side: onTransact checks the interface token, unpacks
 * arguments from the Parcel, calls the implementing method and writes a no-exception header.
 * Stub.Proxy is the sending side: each method writes the same token and arguments, calls transact
 * with the matching code and reads that header back. asInterface returns the implementation itself
 * when the binder lives in the same process and a Proxy otherwise. The static Proxy.defaultImpl
 * takes over whenever transact returns false.
 */
package com.bramenia.android.frog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bramenia.android.frog.model.FrogData;

public interface IFrogClient extends IInterface {

    /**
     * reportData and flush declare no RemoteException, so their Proxy versions pass any failure on
     * unchecked.
     */
    void reportData(FrogData data);

    void reportEvent(java.lang.String event) throws RemoteException;

    void reportLog(java.lang.String event) throws RemoteException;

    void flush();

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IFrogClient {
        /**
         * Wraps a remote IBinder. Each method's write order must match Stub.onTransact's read
         * order exactly, or the receiver misreads the Parcel.
         */
        public static class Proxy implements IFrogClient {
            public IBinder remote;
            /**
             * Fallback used when transact returns false and this field is non-null; all proxies
             * share it, and it is read through Stub.getDefaultImpl.
             */
            public static IFrogClient defaultImpl;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void reportData(FrogData data) {
                try {
                    // Both parcels come from the pool and go back in the finally block on success,
                    // on the fallback return and on exceptions.
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // A leading 1 or 0 marks whether a FrogData follows; onTransact reads this
                        // int to choose between createFromParcel and null.
                        if (data != null) {
                            _data.writeInt(1);
                            data.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }

                        // transact returns false when the remote did not handle the code; only
                        // then, and only if a default exists, is the call delegated.
                        if (!remote.transact(Stub.TRANSACTION_reportData, _data, _reply, 0)
                                && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().reportData(data);
                            return;
                        }
                        // Rethrows an exception the remote side wrote into the reply; a normal
                        // reply holds only the no-exception header.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    // Passes any Throwable on unchanged, including a checked RemoteException,
                    // without wrapping it.
                    throw rethrowUnchecked(throwable);
                }
            }

            @Override
            public void reportEvent(java.lang.String event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null event is written as a null string, and onTransact reads it back as
                    // null.
                    _data.writeString(event);
                    if (!remote.transact(Stub.TRANSACTION_reportEvent, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reportEvent(event);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reportLog(java.lang.String event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    if (!remote.transact(Stub.TRANSACTION_reportLog, _data, _reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reportLog(event);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void flush() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // flush sends only the token and no arguments.
                        if (!remote.transact(Stub.TRANSACTION_flush, _data, _reply, 0)
                                && Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().flush();
                            return;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw rethrowUnchecked(throwable);
                }
            }

            // Rethrows a checked exception from a method that does not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The cast is unchecked and erased, so the original Throwable is thrown as is; the
                // RuntimeException return type only lets callers write throw.
                throw (T) thrown;
            }
        }

        /**
         * Token written by every Proxy call, checked by enforceInterface and used by
         * queryLocalInterface; both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.bramenia.android.frog.IFrogClient";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, and each method's number must be the same
         * in both processes.
         */
        static final int TRANSACTION_reportData = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_flush = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_reportEvent = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_reportLog = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it and
            // same-process callers skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.bramenia.android.frog.IFrogClient interface, generating a proxy if needed. */
        public static IFrogClient asInterface(IBinder obj) {
            // A null binder gives a null interface.
            if (obj == null) {
                return null;
            }

            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process binder: the implementation is returned itself, so calls become direct
            // method calls with no Parcel.
            if (iInterface != null && (iInterface instanceof IFrogClient)) {
                return (IFrogClient) iInterface;
            }

            // Any other binder gets a new Proxy on every call.
            return new IFrogClient.Stub.Proxy(obj);
        }

        public static IFrogClient getDefaultImpl() {
            return IFrogClient.Stub.Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a descriptor query with the interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case TRANSACTION_reportData: {
                    // Throws SecurityException when the caller's token does not match DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    FrogData frogData;
                    // Reads the presence flag written by Proxy.reportData: 0 gives null, and any
                    // other value reads a FrogData through CREATOR.
                    if (data.readInt() != 0) {
                        frogData = FrogData.CREATOR.createFromParcel(data);
                    } else {
                        frogData = null;
                    }
                    this.reportData(frogData);
                    // This header is what the Proxy's readException expects in a normal reply.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_reportEvent: {
                    data.enforceInterface(descriptor);
                    java.lang.String event = data.readString();
                    this.reportEvent(event);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_reportLog: {
                    data.enforceInterface(descriptor);
                    java.lang.String log = data.readString();
                    this.reportLog(log);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_flush: {
                    data.enforceInterface(descriptor);
                    this.flush();
                    reply.writeNoException();
                    return true;
                }
            }
            // Other codes go to Binder's own handling, which returns false for codes it does not
            // know.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
