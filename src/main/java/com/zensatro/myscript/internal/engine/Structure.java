/*
 * Models a native C-style struct as a Java object whose members live in a byte buffer reached
 * through a buffer provider. Each member object calls declare when it is built. declare pads the
 * running offset to the member's alignment, reserves its bytes and grows the structure's size, so
 * members get offsets in the order they are built. Typed accessors read and write the buffer at
 * the structure's offset plus the member's offset, and the writes that narrow a value check its
 * range first. Pointer members keep a reference to their target, inner places a nested structure
 * in the same buffer, and newArray lays out consecutive instances in one shared buffer.
 */
package com.zensatro.myscript.internal.engine;

import java.lang.reflect.Array;
import java.util.LinkedList;
import java.util.List;

public abstract class Structure extends NativeType {
	/**
	 * When true, declare keeps the caller's alignment as given. When false, it raises that
	 * alignment to at least the smaller of the member size and maxMemberAlignment.
	 */
	private final boolean packed;

	private final int maxMemberAlignment;

	private int sizeAlignment;

	/**
	 * First free byte after the last declared member. It does not include the trailing padding
	 * that declare adds to the size, so the next member starts right after the previous member's
	 * bytes.
	 */
	private int nextOffset;

	/**
	 * Holds the buffer of each object that a Pointer member currently targets, so those buffers
	 * stay reachable for as long as this structure is.
	 */
	private final List pointees;

	private class Member {

		protected final int offset;

		Member(int pAlignment, int pSize) throws IllegalArgumentException {
			// declare returns an offset relative to this structure and advances nextOffset, so
			// each new member is placed after every member built before it.
			this.offset = getOffset() + declare(pAlignment, pSize);
		}
	}

	public final class Int8 extends Member implements IInt8 {

		public Int8() {
			super(1, 1); // 1 byte
		}

		public Int8(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 1); // 1 byte
		}

		public final byte get() {
			// All accessors address the buffer at getOffset() plus the member offset, so one
			// member class serves every structure placed at any position in a shared buffer.
			return getByteBuffer().get(getOffset() + offset);
		}

		public final void set(byte pValue) {
			getByteBuffer().put(getOffset() + offset, pValue);
		}

		public final void set(short pValue) throws IllegalArgumentException {
			// Values outside -128 to 127 are rejected before the cast, so the cast never silently
			// wraps a value.
			if (pValue < Byte.MIN_VALUE
					|| pValue > Byte.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + Byte.MIN_VALUE + " ... "
						+ Byte.MAX_VALUE + " range");
			}
			getByteBuffer().put(getOffset() + offset, (byte) pValue);
		}

		public final void set(int pValue) throws IllegalArgumentException {
			if (pValue < Byte.MIN_VALUE
					|| pValue > Byte.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + Byte.MIN_VALUE + " ... "
						+ Byte.MAX_VALUE + " range");
			}
			getByteBuffer().put(getOffset() + offset, (byte) pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			if (pValue < Byte.MIN_VALUE
					|| pValue > Byte.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + Byte.MIN_VALUE + " ... "
						+ Byte.MAX_VALUE + " range");
			}
			getByteBuffer().put(getOffset() + offset, (byte) pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class Int16 extends Member implements IInt16 {

		public Int16() {
			super(2, 2); // 2 bytes
		}

		public Int16(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 2); // 2 bytes
		}

		public final short get() {
			return getByteBuffer().getShort(getOffset() + offset);
		}

		public final void set(byte pValue) {
			// The byte is sign-extended, so -1 is stored as the 16-bit pattern for -1.
			getByteBuffer().putShort(getOffset() + offset, (short) pValue);
		}

		public final void set(short pValue) {
			getByteBuffer().putShort(getOffset() + offset, pValue);
		}

		public final void set(int pValue) throws IllegalArgumentException {
			if (pValue < Short.MIN_VALUE
					|| pValue > Short.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + Short.MIN_VALUE + " ... "
						+ Short.MAX_VALUE + " range");
			}
			getByteBuffer().putShort(getOffset() + offset, (short) pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			if (pValue < Short.MIN_VALUE
					|| pValue > Short.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + Short.MIN_VALUE + " ... "
						+ Short.MAX_VALUE + " range");
			}
			getByteBuffer().putShort(getOffset() + offset, (short) pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class Int32 extends Member implements IInt32 {

		public Int32() {
			super(4, 4); // 4 bytes
		}

		public Int32(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 4); // 4 bytes
		}

		public final int get() {
			return getByteBuffer().getInt(getOffset() + offset);
		}

		public final void set(byte pValue) {
			getByteBuffer().putInt(getOffset() + offset, pValue);
		}

		public final void set(short pValue) {
			getByteBuffer().putInt(getOffset() + offset, pValue);
		}

		public final void set(int pValue) {
			getByteBuffer().putInt(getOffset() + offset, pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			if (pValue < Integer.MIN_VALUE
					|| pValue > Integer.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + Integer.MIN_VALUE + " ... "
						+ Integer.MAX_VALUE + " range");
			}
			getByteBuffer().putInt(getOffset() + offset, (int) pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class Int64 extends Member implements IInt64 {

		public Int64() {
			super(8, 8); // 8 bytes
		}

		public Int64(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 8); // 8 bytes
		}

		public final long get() {
			return getByteBuffer().getLong(getOffset() + offset);
		}

		public final void set(byte pValue) {
			getByteBuffer().putLong(getOffset() + offset, pValue);
		}

		public final void set(short pValue) {
			getByteBuffer().putLong(getOffset() + offset, pValue);
		}

		public final void set(int pValue) {
			getByteBuffer().putLong(getOffset() + offset, pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			getByteBuffer().putLong(getOffset() + offset, pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class UInt8 extends Member implements IUInt8 {

		public UInt8() {
			super(1, 1); // 1 byte
		}

		public UInt8(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 1); // 1 byte
		}

		public final short get() {
			// Masking with 0xFF reads the stored byte as unsigned: a stored -1 is returned as 255.
			return (short) (getByteBuffer().get(getOffset() + offset) & 0xFF);
		}

		public final void set(byte pValue) throws IllegalStateException {
			getByteBuffer().put(getOffset() + offset, pValue);
		}

		public final void set(short pValue) throws IllegalStateException {
			if (pValue < ((0 - 0x80))
					|| pValue > 0xFF) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + 0 + " ... "
						+ 0xFF + " range");
			}
			getByteBuffer().put(getOffset() + offset, (byte) pValue);
		}

		public final void set(int pValue) throws IllegalStateException {
			if (pValue < ((0 - 0x80))
					|| pValue > 0xFF) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + 0 + " ... "
						+ 0xFF + " range");
			}
			getByteBuffer().put(getOffset() + offset, (byte) pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			if (pValue < ((0 - 0x80))
					|| pValue > 0xFF) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + 0 + " ... "
						+ 0xFF + " range");
			}
			getByteBuffer().put(getOffset() + offset, (byte) pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class UInt16 extends Member implements IUInt16 {

		public UInt16() {
			super(2, 2); // 2 bytes
		}

		public UInt16(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 2); // 2 bytes
		}

		public final int get() {
			// The mask is 0xFFFF, so a stored short of -1 is returned as 65535.
			return getByteBuffer().getShort(getOffset() + offset) & ((1 << (8 * 2)) - 1);
		}

		public final void set(byte pValue) throws IllegalStateException {
			getByteBuffer().putShort(
					getOffset() + offset,
					(short) ((short) pValue & 0xFF));
		}

		public final void set(short pValue) throws IllegalStateException {
			getByteBuffer().putShort(getOffset() + offset, pValue);
		}

		public final void set(int pValue) throws IllegalStateException {
			if (pValue < ((0 - (1 << (8 * 2 - 1))))
					|| pValue > ((1 << (8 * 2)) - 1)) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + 0 + " ... "
						+ ((1 << (8 * 2)) - 1) + " range");
			}
			getByteBuffer().putShort(getOffset() + offset, (short) pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			if (pValue < ((0 - (1 << (8 * 2 - 1))))
					|| pValue > ((1 << (8 * 2)) - 1)) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + 0 + " ... "
						+ ((1 << (8 * 2)) - 1) + " range");
			}
			getByteBuffer().putShort(getOffset() + offset, (short) pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class UInt32 extends Member implements IUInt32 {

		public UInt32() {
			super(4, 4); // 4 bytes
		}

		public UInt32(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 4); // 4 bytes
		}

		public final long get() {
			// The mask widens the signed int to its unsigned value: a stored -1 is returned as
			// 4294967295.
			return getByteBuffer().getInt(getOffset() + offset) & 0xFFFFFFFFL;
		}

		public final void set(byte pValue) throws IllegalStateException {
			// Masking stores the byte's unsigned value, for example -1 as 255, and the short
			// overload below does the same up to 65535.
			getByteBuffer().putInt(getOffset() + offset, pValue & 0xFF);
		}

		public final void set(short pValue) throws IllegalStateException {
			getByteBuffer().putInt(getOffset() + offset, pValue & 0xFFFF);
		}

		public final void set(int pValue) throws IllegalStateException {
			getByteBuffer().putInt(getOffset() + offset, pValue);
		}

		public final void set(long pValue) throws IllegalArgumentException {
			if (pValue < ((0 - (1L << (8 * 4 - 1))))
					|| pValue > ((1L << (8 * 4)) - 1)) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + 0 + " ... "
						+ ((1L << (8 * 4)) - 1) + " range");
			}
			// The cast keeps the low 32 bits, so 4294967295 is stored as the int -1, which get()
			// reads back as 4294967295.
			getByteBuffer().putInt(getOffset() + offset, (int) pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class Float32 extends Member implements IFloat32 {

		public Float32() {
			super(4, 4); // 4 bytes
		}

		public Float32(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 4); // 4 bytes
		}

		public final float get() {
			return getByteBuffer().getFloat(getOffset() + offset);
		}

		public final void set(float pValue) throws IllegalArgumentException {
			// Infinite values fail these comparisons and are rejected.
			if (pValue < -Float.MAX_VALUE
					|| pValue > Float.MAX_VALUE) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + -Float.MAX_VALUE + " ... "
						+ Float.MAX_VALUE + " range");
			}
			getByteBuffer().putFloat(getOffset() + offset, pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class Float64 extends Member implements IFloat64 {

		public Float64() {
			super(8, 8); // 8 bytes
		}

		public Float64(int pForcedAlignment) throws IllegalArgumentException {
			super(pForcedAlignment, 8); // 8 bytes
		}

		public final double get() {
			return getByteBuffer().getDouble(getOffset() + offset);
		}

		public final void set(float pValue) throws IllegalArgumentException {
			if (pValue < -Double.MAX_VALUE
					|| pValue > Double.MAX_VALUE
					|| Float.isNaN(pValue) || Float.isInfinite(pValue)) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + -Double.MAX_VALUE + " ... "
						+ Double.MAX_VALUE + " range");
			}

			// The float is widened to double exactly before it is stored; NaN and infinities are
			// rejected first.
			getByteBuffer().putDouble(getOffset() + offset, pValue);
		}

		public final void set(double pValue) throws IllegalArgumentException {
			if (pValue < -Double.MAX_VALUE
					|| pValue > Double.MAX_VALUE
					|| Double.isNaN(pValue) || Double.isInfinite(pValue)) {
				throw new IllegalArgumentException("invalid value: " + pValue
						+ " does not lie in the " + -Double.MAX_VALUE + " ... "
						+ Double.MAX_VALUE + " range");
			}

			getByteBuffer().putDouble(getOffset() + offset, pValue);
		}

		public final String toString() {
			return String.valueOf(get());
		}
	}

	public final class Pointer extends Member {
		/**
		 * The target object itself; get() returns it rather than decoding the address stored in
		 * the buffer.
		 */
		private NativeType pointee;

		public Pointer() {
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
		}

		public Pointer(NativeType pPointee) {
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
			set(pPointee);
		}

		public final NativeType get() {
			return pointee;
		}

		public final void set(NativeType pPointee) {
			// The previous target's buffer is dropped from pointees before the new one is added,
			// so each Pointer contributes at most one entry.
			if (pointee != null) {
				pointees.remove(pointee.getByteBuffer());
				pointee = null;
			}

			// A null target writes address 0 and leaves no entry in pointees.
			long pointer = 0;
			if (pPointee != null) {
				pointer = pPointee.getAddress();
				pointees.add(pPointee.getByteBuffer());
				pointee = pPointee;
			}

			// Library.SIZE_OF_POINTER decides the width of the stored address; with 4 bytes the
			// address is truncated to its low 32 bits.
			switch (Library.SIZE_OF_POINTER) {
			case 4: // 32 bit
				getByteBuffer().putInt(getOffset() + offset, (int) pointer);
				break;

			case 8: // 64 bit
				getByteBuffer().putLong(getOffset() + offset, pointer);
				break;

			default:
				assert false : "unreachable code";
				break;
			}
		}

		final long getValue() {
			// Both getValue and getSize report 0 when there is no target.
			return pointee != null ? pointee.getAddress() : 0;
		}

		final int getSize() {
			return pointee != null ? pointee.getSize() : 0;
		}
	}

	public final class OpaquePointer extends Member {
		
		public OpaquePointer() {
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
		}

		public OpaquePointer(long pPointer) {
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
			set(pPointer);
		}

		public final long get() {
			return getValue();
		}

		/**
		 * Stores a raw address with no target object, so nothing is added to pointees.
		 */
		public final void set(long pPointer) {
			switch (Library.SIZE_OF_POINTER) {
			case 4: // 32 bit
				getByteBuffer().putInt(getOffset() + offset, (int) pPointer);
				break;

			case 8: // 64 bit
				getByteBuffer().putLong(getOffset() + offset, pPointer);
				break;

			default:
				assert false : "unreachable code";
				break;
			}
		}

		final long getValue() {
			long pointer;
			switch (Library.SIZE_OF_POINTER) {
			case 4: // 32 bit
				// Like set(), this read adds getOffset() to the member offset.
				pointer = getByteBuffer().getInt(getOffset() + offset);
				break;

			case 8: // 64 bit
				pointer = getByteBuffer().getLong(getOffset() + offset);
				break;

			default:
				assert false : "unreachable code";
				pointer = 0;
				break;
			}
			return pointer;
		}
	}

	public final Structure inner(Structure pInner) throws NullPointerException {
		if (pInner == null)
			throw new NullPointerException(
					"invalid inner structure: null is not allowed");
		// The nested structure shares this structure's buffer and starts at nextOffset exactly,
		// with no alignment padding.
		pInner.setBufferProvider(this);
		pInner.setOffset(nextOffset);
		nextOffset += pInner.getSize();
		// The size becomes nextOffset without the sizeAlignment rounding that declare applies, and
		// the buffer provider's size is not changed here.
		setSize(nextOffset);
		return pInner;
	}

	protected Structure() {
		this(DEFAULT_MAX_MEMBER_ALIGNMENT, DEFAULT_SIZE_ALIGNMENT,
				DEFAULT_PACKED);
	}

	protected Structure(int pMaxMemberAlignment, int pSizeAlignment,
			boolean pPacked) {
		pointees = new LinkedList();
		maxMemberAlignment = pMaxMemberAlignment;
		sizeAlignment = pSizeAlignment;
		packed = pPacked;
	}

	/**
	 * Builds pSize instances of pClass through its no-argument constructor, and all of them share
	 * one buffer. pSize must be at least 1 because element 0 is always written. For example, a
	 * size of 12 and pSize 3 give a 36-byte buffer with the instances at offsets 0, 12 and 24.
	 */
	protected static final Structure[] newArray(Class pClass, int pSize) {
		try {
			Structure structure = (Structure) pClass.newInstance();
			// The first instance is built before the shared buffer exists; its size sets the
			// stride for every element.
			int size = structure.getSize();
			Structure[] structures = (Structure[]) Array.newInstance(pClass,
					pSize);
			BufferProvider bufferProvider = new BufferProvider(size * pSize);
			structure.setBufferProvider(bufferProvider);
			structures[0] = structure;
			int offset = size;
			for (int i = 1; i < pSize; ++i, offset += size) {
				structure = (Structure) pClass.newInstance();
				structure.setBufferProvider(bufferProvider);
				structure.setOffset(offset);
				structures[i] = structure;
			}
			return structures;
		} catch (IllegalAccessException exception) {
			// The reflective failures are rethrown as errors, so callers do not handle checked
			// exceptions.
			throw new AssertionError("unreachable code");
		} catch (InstantiationException exception) {
			throw new AssertionError("unreachable code");
		}
	}

	int declare(int pAlignment, int pSize) {
		// Example with maxMemberAlignment 4 and packed false: an Int8 goes at 0 and nextOffset
		// becomes 1. An Int32 then gets alignment 4, so the 1 is padded to 4 and nextOffset
		// becomes 8. An Int16 then lands at 8 and nextOffset becomes 10.
		int alignment = pSize < maxMemberAlignment ? pSize : maxMemberAlignment;
		if (!packed)
			pAlignment = pAlignment < alignment ? alignment : pAlignment;

		int offset = nextOffset;
		final int modulo = offset % pAlignment;
		if (modulo != 0)
			offset += pAlignment - modulo;

		nextOffset = offset + pSize;
		setSize(nextOffset);
		// The buffer provider grows to the unpadded end of the members, so it can be smaller than
		// getSize().
		getBufferProvider().setSize(nextOffset);

		// sizeAlignment rises to the largest member size, and the total size is rounded up to a
		// multiple of it. In the example, a size of 10 with sizeAlignment 4 becomes 12.
		if (pSize > sizeAlignment)
			sizeAlignment = pSize;
		final int sizeModulo = getSize() % sizeAlignment;
		if (sizeModulo != 0)
			setSize(getSize() + sizeAlignment - sizeModulo);

		return offset;
	}

	/*
	 * Wraps Class.forName, rethrowing a ClassNotFoundException as a
	 * NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError ncdfe = new NoClassDefFoundError();
			// initCause keeps the ClassNotFoundException as the cause of the thrown error.
			throw (NoClassDefFoundError)ncdfe.initCause(e);
		}
	}

	private final static boolean DEFAULT_PACKED = false;

	private final static int DEFAULT_SIZE_ALIGNMENT = 1;

	/**
	 * These defaults apply to subclasses that use the no-argument constructor, and that is also
	 * the constructor newArray calls.
	 */
	private final static int DEFAULT_MAX_MEMBER_ALIGNMENT = 4;

	static Class structureClass;
}
