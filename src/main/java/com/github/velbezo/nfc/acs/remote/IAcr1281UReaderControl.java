/*
 * Exposes thirteen reader operations across processes through Android Binder, and each operation
 * returns a byte array. A client passes an IBinder to Stub.asInterface and gets either the local
 * object or a Proxy. Each Proxy method marshals the descriptor token and its arguments, sends them
 * under a transaction code, and unmarshals the rethrown exception or the result. On the serving
 * side, Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * subclass's method and writes the result. The transaction constants are numbered independently of
 * declaration order, so a client and a service only interoperate when they share the same constant
 * values and descriptor.
 */
package com.github.velbezo.nfc.acs.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Results are raw bytes. A null returned by the implementation reaches a remote caller as null,
 * because writeByteArray and createByteArray preserve it.
 */
public interface IAcr1281UReaderControl extends IInterface {

    public byte[] getReaderInfo() throws RemoteException ;

    public abstract byte[] readVersion() throws RemoteException;

    public abstract byte[] readTagInfo() throws RemoteException;

    public abstract byte[] readSerialNumber() throws RemoteException;

    /**
     * The address is an int with no range check anywhere in this interface, and it is passed to
     * the implementation as given.
     */
    public abstract byte[] readBlock(int address) throws RemoteException;

    /**
     * address is written before content and read back in that order. A null content array stays
     * null across the call.
     */
    public abstract byte[] writeBlock(int address, byte[] content) throws RemoteException;

    public abstract byte[] readPage(int address) throws RemoteException;

    /**
     * Wire order is timeout, responseLength, command. It must match the three reads in the
     * transceive case of onTransact.
     */
    public abstract byte[] transceive(int timeout, int responseLength, byte[] command) throws RemoteException;

    public abstract byte[] readSensorData() throws RemoteException;

    public abstract byte[] readConfigByte(int index) throws RemoteException;

    public abstract byte[] readStatusByte(int index) throws RemoteException;

    public abstract byte[] readBufferSize() throws RemoteException;

    /**
     * The flag is carried as the int 1 or 0 and decoded as nonzero meaning true.
     */
    public abstract byte[] setPolling(boolean enabled) throws RemoteException;

    /**
     * A service extends Stub and implements the thirteen operations. Because Stub is the Binder,
     * onTransact routes each incoming code to one of those methods.
     */
    public static abstract class Stub extends Binder implements IAcr1281UReaderControl {
        /**
         * Used by asInterface when the binder has no local object for this descriptor. Each method
         * obtains two Parcels, writes the token and arguments, makes a blocking transact, rethrows
         * any remote exception, reads the array and recycles both Parcels.
         */
        private static class Proxy implements IAcr1281UReaderControl {

            /**
             * Remote handle that every transaction uses, returned unchanged from asBinder.
             */
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public byte[] getReaderInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal the descriptor that onTransact enforces, or the serving
                    // side throws a SecurityException.
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // The flag value 0 makes the call synchronous, so the caller waits for the
                    // reply. The code selects the get_reader_info case on the serving side.
                    binder.transact(TRANSACTION_get_reader_info, data, reply, 0);
                    // Rethrows an exception the serving side recorded; otherwise it consumes the
                    // no-exception marker so that the array can be read next.
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    // Recycled in finally, so both Parcels go back to the pool even if transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // Same sequence as getReaderInfo; only the code differs, so a wrong constant
                    // would silently call another operation.
                    binder.transact(TRANSACTION_read_version, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readTagInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    binder.transact(TRANSACTION_read_tag_info, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readSerialNumber() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    binder.transact(TRANSACTION_read_serial_number, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readBlock(int address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // The only argument is the address. It is read by readInt right after
                    // enforceInterface in the read_block case.
                    data.writeInt(address);
                    binder.transact(TRANSACTION_read_block, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] writeBlock(int address, byte[] content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // The int goes first and then the array, mirroring readInt followed by
                    // createByteArray in the write_block case.
                    data.writeInt(address);
                    data.writeByteArray(content);
                    binder.transact(TRANSACTION_write_block, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readPage(int address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    data.writeInt(address);
                    binder.transact(TRANSACTION_read_page, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] transceive(int timeout, int responseLength, byte[] command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // For example, transceive(500, 8, cmd) writes 500, 8 and then cmd. The
                    // transceive case reads them back into _arg0, _arg1 and _arg2 in that order.
                    data.writeInt(timeout);
                    data.writeInt(responseLength);
                    data.writeByteArray(command);
                    binder.transact(TRANSACTION_transceive, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readSensorData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    binder.transact(TRANSACTION_read_sensor_data, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readConfigByte(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // The index is passed unchanged as an int, with no bounds check on either
                    // side.
                    data.writeInt(index);
                    binder.transact(TRANSACTION_read_config_byte, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readStatusByte(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    data.writeInt(index);
                    binder.transact(TRANSACTION_read_status_byte, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readBufferSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    binder.transact(TRANSACTION_read_buffer_size, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] setPolling(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // true is sent as 1 and false as 0.
                    data.writeInt(enabled ? 1 : 0);
                    binder.transact(TRANSACTION_set_polling, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Attaching the object under the descriptor lets queryLocalInterface return this
            // instance to callers in the same process.
            this.attachInterface(this, "com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
        }

        /**
         * A null binder yields null. A binder whose local interface is an IAcr1281UReaderControl
         * is returned directly, so no parceling happens. Any other binder is wrapped in a newly
         * created Proxy.
         */
        public static IAcr1281UReaderControl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder
                    .queryLocalInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
            if ((localInterface != null) && (localInterface instanceof IAcr1281UReaderControl)) {
                return (IAcr1281UReaderControl) localInterface;
            }
            // A fresh Proxy is built on every call, and all proxies for one binder reach the same
            // remote object.
            return new IAcr1281UReaderControl.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // Stub itself is the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Runs on the serving side, usually on a Binder thread, so the implementation's
            // methods can be entered from several threads. The case order here does not matter;
            // only the constant values decide the match.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Replies to the standard descriptor query with only the string. No token is
                    // checked, because that request does not carry one.
                    reply.writeString("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    return true;
                }
                case TRANSACTION_get_reader_info: {
    				// Must be the first read: it consumes the token so that later reads line up
    				// with the arguments.
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
    				byte[] _result = this.getReaderInfo();
    				// The no-exception marker precedes the result because Proxy.readException
    				// reads it before createByteArray. If the method throws, neither is written
    				// here.
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_version: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    byte[] _result = this.readVersion();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_tag_info: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    byte[] _result = this.readTagInfo();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_serial_number: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    byte[] _result = this.readSerialNumber();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                case TRANSACTION_read_block: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
    				int _arg_0;
    				// Reads the address that Proxy.readBlock wrote.
    				_arg_0 = data.readInt();
    				byte[] _result = this.readBlock(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_write_block: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    // The address and the content are read in the order Proxy.writeBlock wrote
                    // them.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _result = this.writeBlock(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_page: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
    				int _arg_0;

    				_arg_0 = data.readInt();
    				byte[] _result = this.readPage(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_transceive: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
    				int _arg0;
    				_arg0 = data.readInt();
    				int _arg1;
    				_arg1 = data.readInt();
    				byte[] _arg2;
    				// The command array is read last. A caller's null array arrives as null.
    				_arg2 = data.createByteArray();
    				byte[] _result = this.transceive(_arg0, _arg1, _arg2);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_sensor_data: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    byte[] _result = this.readSensorData();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_config_byte: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    int _arg0 = data.readInt();
                    byte[] _result = this.readConfigByte(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_status_byte: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
    				int _arg_0;
    				_arg_0 = data.readInt();
    				byte[] _result = this.readStatusByte(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_buffer_size: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
                    byte[] _result = this.readBufferSize();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_set_polling: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1281UReaderControl");
    				boolean _arg_0;
    				// Any nonzero int counts as true. Proxy.setPolling only sends 1 or 0.
    				_arg_0 = (0 != data.readInt());
    				byte[] _result = this.setPolling(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
            }
            // An unmatched code falls through to Binder's own handling of the framework's standard
            // codes, and any other code is reported as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, cover 0 through 12 with each
         * used once. They are assigned out of declaration order: for example, read_tag_info is 1 +
         * 7 = 8, while read_block, declared later, is 1 + 2 = 3.
         */
        static final int TRANSACTION_get_reader_info = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_read_version = IBinder.FIRST_CALL_TRANSACTION + 1;
        /**
         * Declared third but numbered 7. Renumbering any constant changes which method a client
         * built against the old values reaches.
         */
        static final int TRANSACTION_read_tag_info = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_read_serial_number = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_read_block = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_write_block = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_read_page = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_transceive = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_read_sensor_data = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_read_config_byte = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_read_status_byte = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_read_buffer_size = IBinder.FIRST_CALL_TRANSACTION + 3;
        /**
         * Offset 8 completes the set 0–12. A new operation needs offset 13 or above.
         */
        static final int TRANSACTION_set_polling = IBinder.FIRST_CALL_TRANSACTION + 8;
    }
    /**
     * Performs no interprocess work: each method returns null, so callers must handle null
     * results.
     */
    public static class Default implements IAcr1281UReaderControl {
        @Override
        public byte[] readVersion() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] getReaderInfo() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readTagInfo() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readSerialNumber() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] transceive(int timeout, int responseLength, byte[] command) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] setPolling(boolean enabled) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readBlock(int address) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] writeBlock(int address, byte[] content) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readPage(int offset) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readConfigByte(int index) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readStatusByte(int index) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readBufferSize() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readSensorData() throws android.os.RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            // Has no Binder to return, so this object cannot be passed to another process.
            return null;
        }
    }
}
