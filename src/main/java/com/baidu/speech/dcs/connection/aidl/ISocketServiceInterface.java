/*
 * In the form the aidl tool generates from ISocketServiceInterface.aidl:
 * interface ISocketServiceInterface {
 *     void addConnMessageListener(ISocketMessageListener listener);
 *     void removeConnMessageListener();
 *     void dcsConnect();
 *     void disDcsConnect();
 *     void postEvent(in SocketMessage message, ISocketMessageListener listener);
 *     void removePostEventListener(String listenerKey, ISocketMessageListener listener);
 *     boolean isConnected();
 * }
 */
package com.baidu.speech.dcs.connection.aidl;

/**
 * Carries the long-connection service's calls across a Binder. A client gets an
 * ISocketServiceInterface from asInterface. Each Proxy method writes the descriptor token and its
 * arguments into a Parcel, makes a blocking transact with that method's code, then reads back any
 * exception and, for isConnected, the result. On the other side, Stub.onTransact switches on the
 * code, checks the token, reads the arguments in the same order, calls the abstract method a
 * subclass supplies, and writes the reply. Listeners travel as binders and are rebuilt through
 * ISocketMessageListener.Stub.asInterface, so the receiving side can call them back. A
 * SocketMessage travels as a presence int followed by its own parcel form.
 */
public interface ISocketServiceInterface extends android.os.IInterface {
    /** Default implementation for ISocketServiceInterface. */
    public static class Default implements com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface {
        @Override
        public void addConnMessageListener(com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException {
        }

        @Override
        public void removeConnMessageListener() throws android.os.RemoteException {
        }

        @Override
        public void dcsConnect() throws android.os.RemoteException {
        }

        @Override
        public void disDcsConnect() throws android.os.RemoteException {
        }

        @Override
        public void postEvent(com.baidu.speech.dcs.connection.aidl.SocketMessage message, com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException {
        }

        @Override
        public void removePostEventListener(java.lang.String listenerKey, com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException {
        }

        @Override
        public boolean isConnected() throws android.os.RemoteException {
            // Reports not connected; every other Default method does nothing.
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            // A Default has no Binder behind it, so handing it to another process sends only a
            // null binder.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface {
        /**
         * Each proxy call writes this token first and enforceInterface checks it on every
         * transaction; attachInterface and queryLocalInterface also match on it.
         */
        private static final java.lang.String DESCRIPTOR = "com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Lets asInterface return this object itself to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface interface,
         * generating a proxy if needed.
         */
        public static com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface asInterface(android.os.IBinder obj) {
            // A null binder gives null rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // In the service's own process the local Stub is found and called directly without
            // parceling; otherwise each call goes through Proxy and transact.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface))) {
                return ((com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface) iin);
            }
            return new com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the standard descriptor query with the token alone.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_addConnMessageListener: {
                    // Each case first checks the token, so a caller using another descriptor gets
                    // SecurityException before any argument is read.
                    data.enforceInterface(descriptor);
                    com.baidu.speech.dcs.connection.aidl.ISocketMessageListener _arg0;
                    // The listener arrives as a binder and is wrapped by
                    // ISocketMessageListener.Stub.asInterface, so from another process the service
                    // holds a Proxy whose onEvent calls back into the client's process. A null
                    // binder gives a null listener.
                    _arg0 = com.baidu.speech.dcs.connection.aidl.ISocketMessageListener.Stub.asInterface(data.readStrongBinder());
                    this.addConnMessageListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeConnMessageListener: {
                    data.enforceInterface(descriptor);
                    this.removeConnMessageListener();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_dcsConnect: {
                    data.enforceInterface(descriptor);
                    this.dcsConnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disDcsConnect: {
                    data.enforceInterface(descriptor);
                    this.disDcsConnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_postEvent: {
                    data.enforceInterface(descriptor);
                    com.baidu.speech.dcs.connection.aidl.SocketMessage _arg0;
                    // The proxy writes a presence flag: 1 means a SocketMessage parcel follows, 0
                    // means the message was null. For example, postEvent(null, l) writes 0, so
                    // _arg0 is null and the next read is the listener binder.
                    if ((0 != data.readInt())) {
                        _arg0 = com.baidu.speech.dcs.connection.aidl.SocketMessage.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    com.baidu.speech.dcs.connection.aidl.ISocketMessageListener _arg1;
                    // Read after the message, matching the proxy's write order.
                    _arg1 = com.baidu.speech.dcs.connection.aidl.ISocketMessageListener.Stub.asInterface(data.readStrongBinder());
                    this.postEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removePostEventListener: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // Key first, then listener, the order in which the removePostEventListener
                    // proxy writes them.
                    _arg0 = data.readString();
                    com.baidu.speech.dcs.connection.aidl.ISocketMessageListener _arg1;
                    _arg1 = com.baidu.speech.dcs.connection.aidl.ISocketMessageListener.Stub.asInterface(data.readStrongBinder());
                    this.removePostEventListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isConnected: {
                    data.enforceInterface(descriptor);
                    // The boolean travels as an int after the no-exception marker, with true
                    // written as 1 and false as 0.
                    boolean _result = this.isConnected();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Codes this interface does not define go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation that turns each call into one transact on mRemote and keeps
         * no other state.
         */
        private static class Proxy implements com.baidu.speech.dcs.connection.aidl.ISocketServiceInterface {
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
            public void addConnMessageListener(com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A listener goes as its binder; a null listener, or a Default one whose
                    // asBinder is null, goes as a null binder.
                    _data.writeStrongBinder(((((listener != null)) ? (listener.asBinder()) : (null))));
                    // Flags 0 makes a blocking two-way call, so the method returns only after the
                    // service's implementation has run and written its reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addConnMessageListener, _data, _reply, 0);
                    // An exception the service wrote into the reply is rethrown here rather than
                    // lost.
                    _reply.readException();
                } finally {
                    // The Parcels go back to the pool even when transact throws RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeConnMessageListener() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the call takes no arguments.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeConnMessageListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void dcsConnect() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Follows the same pattern as removeConnMessageListener: token only, a
                    // blocking call, and any remote exception rethrown.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dcsConnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disDcsConnect() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_disDcsConnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void postEvent(com.baidu.speech.dcs.connection.aidl.SocketMessage message, com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag that the stub's postEvent case reads: 1 followed by
                    // the message's own parcel form (type, text, data), or 0 alone for null.
                    if ((message != null)) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The listener follows the message, and the service reaches it back through
                    // ISocketMessageListener's proxy.
                    _data.writeStrongBinder(((((listener != null)) ? (listener.asBinder()) : (null))));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_postEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removePostEventListener(java.lang.String listenerKey, com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The key is sent as given, null included, and the stub reads it with
                    // readString before the listener.
                    _data.writeString(listenerKey);
                    _data.writeStrongBinder(((((listener != null)) ? (listener.asBinder()) : (null))));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removePostEventListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isConnected() throws android.os.RemoteException {
                // Both Parcels are taken before the try so the finally can recycle them. _result
                // is set only after readException succeeds, so a remote failure throws instead of
                // returning a value.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isConnected, _data, _reply, 0);
                    _reply.readException();
                    // Reads the int the stub wrote after its no-exception marker: 1 gives true, 0
                    // gives false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        /**
         * The codes are FIRST_CALL_TRANSACTION plus 0 to 6, one per method in declaration order.
         * Proxy and onTransact share them, so both sides must agree on every value.
         */
        static final int TRANSACTION_addConnMessageListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_removeConnMessageListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_dcsConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_disDcsConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_postEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_removePostEventListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_isConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    /**
     * A Stub subclass supplies these methods; through a Proxy, each may throw RemoteException when
     * the transaction fails.
     */
    public void addConnMessageListener(com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException;

    public void removeConnMessageListener() throws android.os.RemoteException;

    public void dcsConnect() throws android.os.RemoteException;

    public void disDcsConnect() throws android.os.RemoteException;

    public void postEvent(com.baidu.speech.dcs.connection.aidl.SocketMessage message, com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException;

    public void removePostEventListener(java.lang.String listenerKey, com.baidu.speech.dcs.connection.aidl.ISocketMessageListener listener) throws android.os.RemoteException;

    public boolean isConnected() throws android.os.RemoteException;

}
