/*
 * Lets another process call twenty-one reader operations over Android Binder, and each operation
 * returns a byte array. A client passes an IBinder to Stub.asInterface and gets back either the
 * local implementation or a Proxy. Each Proxy method writes the interface descriptor and its
 * arguments into a Parcel, sends them under a numeric transaction code, and reads back either a
 * rethrown exception or the result array. On the serving side a subclass of Stub implements the
 * methods; onTransact matches the code, checks the descriptor, reads the arguments in the order
 * the Proxy wrote them, calls the method and writes the result. The descriptor string, the
 * transaction codes and the argument order are a contract shared by both ends, so a change must be
 * made in the Proxy, in onTransact and in the constants together.
 */
package com.github.velbezo.nfc.acs.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every operation returns the raw bytes the implementation produced. A caller in another process
 * receives a copy rebuilt from the reply Parcel. The result can be null, because writeByteArray
 * and createByteArray carry a null array through as null.
 */
public interface IAcr1255UReaderControl extends IInterface {

    public abstract byte[] readCardStatus() throws RemoteException;

    public abstract byte[] readVersion() throws RemoteException;

    public abstract byte[] readBatteryLevel() throws RemoteException;

    public abstract byte[] getReaderInfo() throws RemoteException;

    public abstract byte[] readSerialNumber() throws RemoteException;

    public abstract byte[] readUid() throws RemoteException;

    /**
     * Neither the Proxy nor onTransact checks the address, so any int, negative ones included,
     * reaches the implementation unchanged.
     */
    public abstract byte[] readBlock(int address) throws RemoteException;

    /**
     * The content array travels as a length-prefixed byte array. A null content arrives at the
     * implementation as null, and an empty one arrives as an empty array.
     */
    public abstract byte[] writeBlock(int address, byte[] content) throws RemoteException;

    public abstract byte[] readPage(int offset) throws RemoteException;

    /**
     * The three arguments go onto the wire as timeout, then responseLength, then command.
     * onTransact reads them back in that order, so the order cannot change on one side only.
     */
    public abstract byte[] transceive(int timeout, int responseLength, byte[] command) throws RemoteException;

    public abstract byte[] transmitControl(byte[] data) throws RemoteException;

    public abstract byte[] readSensorData() throws RemoteException;

    public abstract byte[] readSlotStatus() throws RemoteException;

    public abstract byte[] readConfigByte(int index) throws RemoteException;

    public abstract byte[] readStatusByte(int index) throws RemoteException;

    public abstract byte[] readBufferSize() throws RemoteException;

    /**
     * The slot is carried as a single byte through writeByte and readByte, so only values from
     * -128 to 127 can be passed.
     */
    public abstract byte[] selectSlot(byte slot) throws RemoteException;

    /**
     * Parcel has no boolean write here, so the flag is sent as the int 1 or 0 and turned back into
     * a boolean on the serving side.
     */
    public abstract byte[] configureAntenna(boolean enabled) throws RemoteException;

    public abstract byte[] setSlotMode(byte mode) throws RemoteException;

    public abstract byte[] setPolling(boolean enabled) throws RemoteException;

    public abstract byte[] readAtrBuffer() throws RemoteException;

    /**
     * A service subclasses Stub, implements the operations and hands the instance out as its
     * IBinder. Because Stub is itself the Binder, incoming transactions reach its onTransact,
     * which calls the subclass's methods.
     */
    public static abstract class Stub extends Binder implements IAcr1255UReaderControl {
        private static class Proxy implements IAcr1255UReaderControl {

            /**
             * Handle to the remote Binder, set once in the constructor. Every transaction goes
             * through it, and asBinder returns it so the proxy can itself be passed on to another
             * process.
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
            public byte[] readCardStatus() throws RemoteException {
                // Parcels come from a shared pool. The request and the reply each need their own
                // instance, and both must go back to the pool through recycle.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the same string that onTransact passes to
                    // enforceInterface. If it differs, the serving side rejects the call with a
                    // SecurityException instead of running the operation.
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // A flags value of 0 makes this a two-way call. The calling thread blocks
                    // until the remote onTransact has filled the reply, and the code chooses which
                    // case runs there.
                    binder.transact(TRANSACTION_READ_CARD_STATUS, data, reply, 0);
                    // The serving side writes an exception marker ahead of the result.
                    // readException consumes that marker and rethrows any exception recorded
                    // there; it returns normally when the serving side wrote writeNoException.
                    reply.readException();
                    // Reads the length-prefixed array that onTransact wrote with writeByteArray,
                    // so a null result on the serving side comes back as null here.
                    return reply.createByteArray();
                } finally {
                    // The finally block returns both Parcels to the pool even when transact or
                    // readException throws. Nothing may touch them after this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // The sequence matches readCardStatus, and only the transaction code differs.
                    // Passing the wrong constant would silently run a different operation on the
                    // serving side.
                    binder.transact(TRANSACTION_READ_VERSION, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readBatteryLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_BATTERY_LEVEL, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getReaderInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_GET_READER_INFO, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_SERIAL_NUMBER, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readUid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_UID, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // The address is the only value after the token. onTransact reads it with
                    // readInt immediately after enforceInterface.
                    data.writeInt(address);
                    binder.transact(TRANSACTION_READ_BLOCK, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // The int is written before the array. onTransact reads readInt and then
                    // createByteArray; swapping either pair would misread the address as part of
                    // the array length.
                    data.writeInt(address);
                    data.writeByteArray(content);
                    binder.transact(TRANSACTION_WRITE_BLOCK, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readPage(int offset) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    data.writeInt(offset);
                    binder.transact(TRANSACTION_READ_PAGE, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // For example, transceive(1000, 16, cmd) puts 1000, 16 and then cmd's length
                    // and bytes after the token. onTransact reads exactly that sequence back into
                    // _arg_0, _arg_1 and _arg_2.
                    data.writeInt(timeout);
                    data.writeInt(responseLength);
                    data.writeByteArray(command);
                    binder.transact(TRANSACTION_TRANSCEIVE, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] transmitControl(byte[] content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // The whole request is a single byte array, passed as given, null included.
                    data.writeByteArray(content);
                    binder.transact(TRANSACTION_TRANSMIT_CONTROL, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_SENSOR_DATA, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readSlotStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_SLOT_STATUS, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    data.writeInt(index);
                    binder.transact(TRANSACTION_READ_CONFIG_BYTE, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    data.writeInt(index);
                    binder.transact(TRANSACTION_READ_STATUS_BYTE, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_BUFFER_SIZE, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] selectSlot(byte slot) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // The slot is written with writeByte, so onTransact must use readByte. Reading
                    // it with readInt would take the wrong amount of data from the Parcel.
                    data.writeByte(slot);
                    binder.transact(TRANSACTION_SELECT_SLOT, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] configureAntenna(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // true becomes 1 and false becomes 0. The serving side treats any nonzero int
                    // as true.
                    data.writeInt(enabled ? 1 : 0);
                    binder.transact(TRANSACTION_CONFIGURE_ANTENNA, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] setSlotMode(byte mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // Same single-byte encoding as selectSlot, read back with readByte.
                    data.writeByte(mode);
                    binder.transact(TRANSACTION_SET_SLOT_MODE, data, reply, 0);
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
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // Same 1/0 encoding of the flag as configureAntenna.
                    data.writeInt(enabled ? 1 : 0);
                    binder.transact(TRANSACTION_SET_POLLING, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] readAtrBuffer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    binder.transact(TRANSACTION_READ_ATR_BUFFER, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor. After that, queryLocalInterface on this
            // Binder returns the object itself, which lets asInterface skip the Proxy for callers
            // in the same process.
            this.attachInterface(this, "com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
        }

        /**
         * Turns any IBinder for this interface into a usable object. A null binder gives null; a
         * binder whose local interface matches gives that object, so calls run directly without
         * parceling; any other binder gets wrapped in a new Proxy.
         */
        public static IAcr1255UReaderControl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the object attached with attachInterface when the Binder lives in this
            // process under the same descriptor, and null for a binder from another process.
            IInterface localInterface = binder
                    .queryLocalInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
            if ((localInterface != null) && (localInterface instanceof IAcr1255UReaderControl)) {
                return (IAcr1255UReaderControl) localInterface;
            }
            // A new Proxy is allocated on each call. Two proxies for the same binder send their
            // transactions to the same remote object.
            return new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // Stub is the Binder, so it returns itself for passing across processes.
            return this;
        }

        /**
         * Runs on the serving side for each incoming transaction, typically on a Binder thread
         * rather than the main thread, so implementations may be called concurrently. Each case
         * reads arguments in Proxy order, calls the method, then writes the no-exception marker
         * and the result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query without enforceInterface, because such a
                // request carries no interface token. It replies with just the string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    return true;
                }
                case TRANSACTION_GET_READER_INFO: {
                    // Checks and consumes the token the Proxy wrote first. This has to come before
                    // any argument read so that later reads start at the first argument.
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.getReaderInfo();
                    // The marker must come before the result, because the Proxy calls
                    // readException before createByteArray. If the method throws, this line is
                    // never reached and the result is not written.
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_CARD_STATUS: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readCardStatus();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_VERSION: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readVersion();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_BLOCK: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // Matches the single writeInt(address) in Proxy.readBlock.
                    int _arg_0 = data.readInt();
                    byte[] _result = this.readBlock(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_BUFFER_SIZE: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readBufferSize();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_CONFIG_BYTE: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    int _arg_0 = data.readInt();
                    byte[] _result = this.readConfigByte(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_PAGE: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    int _arg_0 = data.readInt();
                    byte[] _result = this.readPage(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_SENSOR_DATA: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readSensorData();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_SERIAL_NUMBER: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readSerialNumber();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_STATUS_BYTE: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    int _arg_0 = data.readInt();
                    byte[] _result = this.readStatusByte(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_TRANSCEIVE: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // _arg_0 is the timeout and _arg_1 the responseLength, in the order
                    // Proxy.transceive wrote them.
                    int _arg_0 = data.readInt();
                    int _arg_1 = data.readInt();
                    // The command bytes come last. A null array written by the caller arrives here
                    // as null.
                    byte[] _arg_2 = data.createByteArray();
                    byte[] _result = this.transceive(_arg_0, _arg_1, _arg_2);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_WRITE_BLOCK: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    int _arg_0 = data.readInt();
                    byte[] _arg_1 = data.createByteArray();
                    byte[] _result = this.writeBlock(_arg_0, _arg_1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_UID: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readUid();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_TRANSMIT_CONTROL: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _arg_0 = data.createByteArray();
                    byte[] _result = this.transmitControl(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_BATTERY_LEVEL: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readBatteryLevel();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_CONFIGURE_ANTENNA: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // Decodes the 1/0 flag from Proxy.configureAntenna. Any nonzero value counts
                    // as true, so a raw caller sending 5 also enables it.
                    boolean _arg_0 = data.readInt() != 0;
                    byte[] _result = this.configureAntenna(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_SLOT_STATUS: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readSlotStatus();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_SELECT_SLOT: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    // Reads the one byte Proxy.selectSlot wrote with writeByte.
                    byte _arg_0 = data.readByte();
                    byte[] _result = this.selectSlot(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_SET_SLOT_MODE: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte _arg_0 = data.readByte();
                    byte[] _result = this.setSlotMode(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_SET_POLLING: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    boolean _arg_0 = data.readInt() != 0;
                    byte[] _result = this.setPolling(_arg_0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_READ_ATR_BUFFER: {
                    data.enforceInterface("com.github.velbezo.nfc.acs.remote.IAcr1255UReaderControl");
                    byte[] _result = this.readAtrBuffer();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
            }
            // A code matching no case goes to Binder's own onTransact, which handles the
            // framework's standard codes and reports any other code as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1. For example,
         * TRANSACTION_READ_BLOCK is 1 + 3 = 4. Offsets run from 0 to 20 with none repeated, and
         * they follow their own order rather than the order of method declarations. Both processes
         * must use the same numbering, or a call lands on a different method.
         */
        static final int TRANSACTION_GET_READER_INFO = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_READ_CARD_STATUS = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_READ_VERSION = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_READ_BLOCK = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_READ_BUFFER_SIZE = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_READ_CONFIG_BYTE = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_READ_PAGE = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_READ_SENSOR_DATA = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_READ_SERIAL_NUMBER = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_READ_STATUS_BYTE = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_TRANSCEIVE = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_WRITE_BLOCK = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_READ_UID = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_TRANSMIT_CONTROL = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_READ_BATTERY_LEVEL = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_CONFIGURE_ANTENNA = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_READ_SLOT_STATUS = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_SELECT_SLOT = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_SET_SLOT_MODE = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_SET_POLLING = IBinder.FIRST_CALL_TRANSACTION + 19;
        /**
         * The highest offset in use is 20, so a new operation needs offset 21 or above, added to
         * the constants, the Proxy and onTransact.
         */
        static final int TRANSACTION_READ_ATR_BUFFER = IBinder.FIRST_CALL_TRANSACTION + 20;
    }

    /**
     * Does no interprocess work: every operation returns null, so a caller using it must handle
     * null results.
     */
    public static class Default implements IAcr1255UReaderControl {
        @Override
        public byte[] readBatteryLevel() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] configureAntenna(boolean enabled) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readSlotStatus() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] selectSlot(byte slot) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readCardStatus() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] setSlotMode(byte mode) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] setPolling(boolean enabled) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readVersion() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] getReaderInfo() throws android.os.RemoteException {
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
        public byte[] readUid() throws android.os.RemoteException {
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
        public byte[] transmitControl(byte[] data) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readSensorData() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] readAtrBuffer() throws android.os.RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            // Has no Binder to return, so it cannot be sent to another process.
            return null;
        }
    }
}
