/*
 * In the form the aidl tool generates from ISocketMessageListener.aidl:
 * interface ISocketMessageListener {
 *     void onEvent(String name, String params, in byte[] data, int offset, int length);
 * }
 */
package com.baidu.speech.dcs.connection.aidl;

/**
 * Carries one callback, onEvent, across a Binder so that a process holding a listener's binder can
 * deliver an event name, a params string and a byte range to the process that owns the listener.
 * asInterface turns a received binder into either the owner's own Stub object, when in the same
 * process, or a Proxy. Proxy.onEvent packs the descriptor token and the five arguments into a
 * Parcel and makes a blocking transact. Stub.onTransact unpacks them in the same order and calls
 * the onEvent a subclass supplies.
 */
public interface ISocketMessageListener extends android.os.IInterface {
    /** Default implementation for ISocketMessageListener. */
    public static class Default implements com.baidu.speech.dcs.connection.aidl.ISocketMessageListener {
        @Override
        public void onEvent(java.lang.String name, java.lang.String params, byte[] data, int offset, int length) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // With no Binder behind it, a Default passed to a proxy goes over the wire as a null
            // binder, the same as a null listener.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.baidu.speech.dcs.connection.aidl.ISocketMessageListener {
        /**
         * The proxy writes this token first and enforceInterface checks it; attachInterface and
         * queryLocalInterface also match on it, so both sides must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.baidu.speech.dcs.connection.aidl.ISocketMessageListener";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, which lets asInterface hand back this object
            // itself instead of a Proxy when the binder stays in its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.baidu.speech.dcs.connection.aidl.ISocketMessageListener interface,
         * generating a proxy if needed.
         */
        public static com.baidu.speech.dcs.connection.aidl.ISocketMessageListener asInterface(android.os.IBinder obj) {
            // A null binder gives a null listener, so a null sent by the other side stays null
            // here.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // For a binder in the same process, calls go straight to the object with no parceling;
            // from another process, every call goes through transact.
            if (((iin != null) && (iin instanceof com.baidu.speech.dcs.connection.aidl.ISocketMessageListener))) {
                return ((com.baidu.speech.dcs.connection.aidl.ISocketMessageListener) iin);
            }
            return new com.baidu.speech.dcs.connection.aidl.ISocketMessageListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    // Reads the token and throws SecurityException if it is not DESCRIPTOR, before
                    // any argument is read.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The reads must follow the proxy's writes exactly: name, params, data,
                    // offset, length. createByteArray gives null where a null array was written.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    this.onEvent(_arg0, _arg1, _arg2, _arg3, _arg4);
                    // Marks success so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.baidu.speech.dcs.connection.aidl.ISocketMessageListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onEvent(java.lang.String name, java.lang.String params, byte[] data, int offset, int length) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeString(params);
                    _data.writeByteArray(data);
                    _data.writeInt(offset);
                    _data.writeInt(length);
                    // Flags 0 makes a two-way call, so the caller blocks until the listener's
                    // onEvent has returned.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onEvent, _data, _reply, 0);
                    // An exception that the listener's side wrote into the reply is rethrown here.
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool whether or not transact threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Proxy sends this code and onTransact switches on it, so it must match on both sides.
         */
        static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onEvent(java.lang.String name, java.lang.String params, byte[] data, int offset, int length) throws android.os.RemoteException;
}
