/*
 * Exposes one UUID as two 64-bit halves, a byte array, an unsigned number and text. getBytes
 * builds the array from the halves and toBigInteger builds the number from that array, so all the
 * forms agree.
 */
package org.garremex.step.mongo.core.util;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * An IdRep over a UUID.
 */
public class IdRepImpl implements IdRep {

	private UUID uuid;

	public IdRepImpl(UUID uuid) {
		this.uuid = uuid;
	}

	public long getMostSignificantBits() {
		return uuid.getMostSignificantBits();
	}

	public long getLeastSignificantBits() {
		return uuid.getLeastSignificantBits();
	}

	/**
	 * @return the 16 bytes of the id, most significant first
	 */
	public byte[] getBytes() {
		// ByteBuffer writes big-endian by default, so the high half fills bytes 0 to 7 and the low
		// half fills bytes 8 to 15.
		return ByteBuffer.allocate(16).putLong(getMostSignificantBits()).putLong(getLeastSignificantBits()).array();
	}

	/**
	 * @return the 16 bytes as a non-negative number
	 */
	public BigInteger toBigInteger() {
		// The sign argument 1 keeps a UUID whose first byte is 0x80 or more positive;
		// two's-complement reading would make it negative. Results run from 0 to 2^128−1.
		return new BigInteger(1, getBytes());
	}

	/**
	 * @return the canonical 36-character UUID form
	 */
	public String toString() {
		return uuid.toString();
	}
}
