/*
 * Carries fourteen reader operations between processes through Android Binder, and each returns a
 * byte array. Stub.asInterface gives a client either the in-process implementation or a Proxy that
 * marshals the descriptor token and arguments, makes a blocking transact, and unmarshals the
 * remote exception or the result. Stub.onTransact on the serving side verifies the token, reads
 * the arguments back in Proxy order, calls the implementation and writes the result. sendFrame
 * carries the most arguments, five in a fixed order, and two of them change type on the way: a
 * char and a boolean both travel as ints. Client and service must agree on the descriptor, the
 * transaction constants and the argument order for calls to reach the intended method.
 */
package com.github.velbezo.nfc.acs.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Results are raw byte arrays, and a null result on the serving side reaches a remote caller as
 * null.
 */
public interface IAcr1283LReaderControl extends IInterface {

    public byte[] getReaderInfo() throws RemoteException ;

    public abstract byte[] readVersion() throws RemoteException;

    public abstract byte[] readSerialNumber() throws RemoteException;

    public abstract byte[] readBlock(int address) throws RemoteException;

    public abstract byte[] writeBlock(int address, byte[] content) throws RemoteException;

    public abstract byte[] readPage(int address) throws RemoteException;

    public abstract byte[] transceive(int timeout, int responseLength, byte[] command) throws RemoteException;

    public abstract byte[] readConfigByte(int index) throws RemoteException;

    public abstract byte[] readStatusByte(int index) throws RemoteException;

    public abstract byte[] readBufferSize() throws RemoteException;

    /**
     * The slot number is sent as a plain int, with no range check on either side.
     */
    public abstract byte[] readSlotInfo(int slotNumber) throws RemoteException;

    /**
     * The flag travels as the int 1 or 0, and onTransact treats any nonzero value as true.
     */
    public abstract byte[] setAutoPolling(boolean enabled) throws RemoteException;

    public abstract byte[] readAtrInfo() throws RemoteException;

    /**
     * The arguments go on the wire in declaration order: slot, initial, timeout, responseLength,
     * command. Both slot and initial are widened to ints.
     */
    public abstract byte[] sendFrame(char slot, boolean initial, int timeout, int responseLength, byte[] command) throws RemoteException;

    /**
     * A service extends Stub and implements the operations. Because Stub is the Binder, incoming
     * codes reach onTransact, which dispatches them to those methods.
     */
    public static abstract class Stub extends Binder implements IAcr1283LReaderControl {
        /**
         * Used when the binder belongs to another process. Every method obtains two Parcels,
         * writes the token and arguments, transacts with flags 0, rethrows any remote exception,
         * reads the array and recycles both Parcels in finally.
         */
        private static class Proxy implements IAcr1283LReaderControl {

            /**
             * Remote handle used by every transaction and returned unchanged from asBinder.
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
                    // The token must equal the descriptor enforced in onTransact, or the serving
                    // side throws a SecurityException.
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // The flag value 0 makes the call blocking until onTransact has written the
                    // reply.
                    binder.transact(TRANSACTION_get_reader_info, data, reply, 0);
                    // Rethrows an exception recorded by the serving side; otherwise it consumes
                    // the marker so that createByteArray reads the result.
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    // Both Parcels return to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // Same sequence as getReaderInfo; only the code differs, so a wrong constant
                    // would run a different operation.
                    binder.transact(TRANSACTION_read_version, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // The address is read back with readInt immediately after the token check.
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // The int precedes the array, matching readInt and then createByteArray in the
                    // write_block case.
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // For example, transceive(300, 4, cmd) writes 300, 4 and cmd, which the
                    // transceive case reads into _arg0, _arg1 and _arg2.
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
            public byte[] readConfigByte(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    binder.transact(TRANSACTION_read_buffer_size, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readSlotInfo(int slotNumber) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // The read_slot_info case reads this int back as the only argument.
                    data.writeInt(slotNumber);
                    binder.transact(TRANSACTION_read_slot_info, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] setAutoPolling(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // true is sent as 1 and false as 0.
                    data.writeInt(enabled ? 1 : 0);
                    binder.transact(TRANSACTION_set_auto_polling, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readAtrInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    binder.transact(TRANSACTION_read_atr_info, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] sendFrame(char slot, boolean initial, int timeout, int responseLength, byte[] command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // The char is widened to an int, and onTransact narrows it back with a (char)
                    // cast. Since the value started as a char (0 to 65535), it round-trips
                    // exactly; for example, 'A' travels as 65 and returns as 'A'.
                    data.writeInt((int) slot);
                    // initial is encoded as 1 or 0, and onTransact treats any nonzero value as
                    // true.
                    data.writeInt(initial ? 1 : 0);
                    data.writeInt(timeout);
                    data.writeInt(responseLength);
                    // The command array comes last, after the four ints. Moving it would shift
                    // every read in the send_frame case.
                    data.writeByteArray(command);
                    // send_frame is offset 12 even though sendFrame is the last operation
                    // declared. The offset, not the position, has to match on both sides.
                    binder.transact(TRANSACTION_send_frame, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface returns it to
            // callers in the same process.
            this.attachInterface(this, "com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
        }

        /**
         * A null binder gives null. A binder whose local interface is an IAcr1283LReaderControl is
         * returned as is, and calls then skip parceling. Anything else is wrapped in a new Proxy.
         */
        public static IAcr1283LReaderControl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder
                    .queryLocalInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
            if ((localInterface != null) && (localInterface instanceof IAcr1283LReaderControl)) {
                return (IAcr1283LReaderControl) localInterface;
            }
            // A new Proxy is created on each call, and all proxies for one binder reach the same
            // remote object.
            return new IAcr1283LReaderControl.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Runs on the serving side, typically on Binder threads, so the implementation may be
            // entered concurrently. Case order is irrelevant; only the constant values decide the
            // match.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Replies with only the descriptor string and checks no token, since the
                    // standard descriptor query sends none.
                    reply.writeString("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    return true;
                }
                case TRANSACTION_get_reader_info: {
    				// Consumes and checks the token first so that argument reads start at the
    				// first argument.
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				byte[] _result = this.getReaderInfo();
    				// The marker has to come before the result because the Proxy reads them in
    				// that order. If the method throws, this line is not reached.
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_version: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    byte[] _result = this.readVersion();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_serial_number: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    byte[] _result = this.readSerialNumber();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }

                case TRANSACTION_read_block: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				int _arg_0;
    				_arg_0 = data.readInt();
    				byte[] _result = this.readBlock(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_write_block: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    // The address and then the content, in the order Proxy.writeBlock wrote them.
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    byte[] _result = this.writeBlock(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_page: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				int _arg_0;

    				_arg_0 = data.readInt();
    				byte[] _result = this.readPage(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_transceive: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				int _arg0;
    				_arg0 = data.readInt();
    				int _arg1;
    				_arg1 = data.readInt();
    				byte[] _arg2;
    				_arg2 = data.createByteArray();
    				byte[] _result = this.transceive(_arg0, _arg1, _arg2);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_config_byte: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    int _arg0 = data.readInt();
                    byte[] _result = this.readConfigByte(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_status_byte: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				int _arg_0;
    				_arg_0 = data.readInt();
    				byte[] _result = this.readStatusByte(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_buffer_size: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
                    byte[] _result = this.readBufferSize();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_read_slot_info: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				int _arg_0;
    				// Reads the slot number written by Proxy.readSlotInfo.
    				_arg_0 = data.readInt();
    				byte[] _result = this.readSlotInfo(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_set_auto_polling: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				boolean _arg_0;
    				// Any nonzero int means true. Proxy.setAutoPolling only sends 1 or 0.
    				_arg_0 = (0 != data.readInt());
    				byte[] _result = this.setAutoPolling(_arg_0);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_read_atr_info: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				byte[] _result = this.readAtrInfo();
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
                case TRANSACTION_send_frame: {
    				data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1283LReaderControl");
    				char _arg_0;
    				// Narrows the int back to the char that Proxy.sendFrame widened. A raw caller
    				// sending a larger int would keep only its low 16 bits.
    				_arg_0 = (char) data.readInt();

    				boolean _arg_1;
    				// Decodes initial; nonzero is true.
    				_arg_1 = (0 != data.readInt());
    				int _arg_2;
    				// _arg_2 is the timeout and _arg_3 the responseLength, read in the order the
    				// Proxy wrote them.
    				_arg_2 = data.readInt();
    				int _arg_3;
    				_arg_3 = data.readInt();
    				byte[] _arg_4;
    				// The command array is read last, and a null array from the caller stays null.
    				_arg_4 = data.createByteArray();
    				byte[] _result = this.sendFrame(_arg_0, _arg_1, _arg_2, _arg_3, _arg_4);
    				reply.writeNoException();
    				reply.writeByteArray(_result);
    				return true;
    			}
            }
            // An unmatched code goes to Binder's own onTransact, which handles the framework's
            // standard codes and reports any other code as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, cover 0 through 13 with each
         * used once, assigned out of declaration order. For example, read_serial_number is 1 + 6 =
         * 7, while read_block is 1 + 2 = 3.
         */
        static final int TRANSACTION_get_reader_info = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_read_version = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_read_serial_number = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_read_block = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_write_block = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_read_page = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_transceive = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_read_config_byte = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_read_status_byte = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_read_buffer_size = IBinder.FIRST_CALL_TRANSACTION + 3;
        /**
         * read_slot_info holds the highest offset, 13, although it is declared before
         * set_auto_polling. A new operation needs offset 14 or above.
         */
        static final int TRANSACTION_read_slot_info = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_set_auto_polling = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_read_atr_info = IBinder.FIRST_CALL_TRANSACTION + 11;
        /**
         * Changing any value here breaks calls from clients built with the old numbering, because
         * their codes would select a different case.
         */
        static final int TRANSACTION_send_frame = IBinder.FIRST_CALL_TRANSACTION + 12;
    }
    /**
     * Performs no interprocess work: every operation returns null, so callers must handle null
     * results.
     */
    public static class Default implements IAcr1283LReaderControl {
        @Override
        public byte[] readVersion() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] getReaderInfo() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] sendFrame(char slot, boolean initial, int timeout, int responseLength, byte[] command) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] setAutoPolling(boolean status) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readAtrInfo() throws android.os.RemoteException {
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
        public byte[] readSlotInfo(int slot) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] writeBlock(int address, byte[] values) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readBlock(int address) throws android.os.RemoteException {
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
        public android.os.IBinder asBinder() {
            // Has no Binder to return, so this object cannot be sent to another process.
            return null;
        }
    }
}
