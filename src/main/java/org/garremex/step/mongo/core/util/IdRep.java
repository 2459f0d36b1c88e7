/*
 * Exposes an identifier as two long halves, raw bytes, a BigInteger or a string.
 */
package org.garremex.step.mongo.core.util;

import java.math.BigInteger;

public interface IdRep {

    public long getMostSignificantBits();

    public long getLeastSignificantBits();

    public byte[] getBytes();

    public BigInteger toBigInteger();

    public String toString();

}
