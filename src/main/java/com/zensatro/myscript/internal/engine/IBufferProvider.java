/*
 * Defines a sized byte buffer that also reports an address and offset.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;

interface IBufferProvider {
	public void setSize(int size);
	public ByteBuffer getByteBuffer();
	public long getAddress();
	public int getOffset();
}
