/*
 * Checks id generation without a server, through a DatabaseImpl built with no arguments. Each
 * getId type must give its expected form, the forms of one fixed UUID must agree, and an unknown
 * type must be rejected.
 */
package org.garremex.step.mongo.core.util;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.Base64;
import java.util.UUID;

import org.garremex.step.mongo.core.impl.DatabaseImpl;
import org.garremex.step.mongo.core.model.DbDatabase;
import org.junit.Test;

public class IdGenTest {

	private DbDatabase db = new DatabaseImpl();

	@Test
	public void makesIdsWithoutADatabase() {
		String string = (String)db.getId(DbDatabase.UUID_AS_STRING);
		// Parsing and printing give back the same text only if the string is already in canonical
		// UUID form.
		assertEquals(string, UUID.fromString(string).toString());
		// A second call gives a different id, so ids are not cached.
		assertNotEquals(string, db.getId(DbDatabase.UUID_AS_STRING));

		BigInteger big = (BigInteger)db.getId(DbDatabase.UUID_AS_BIGINT);
		// The number must lie from 0 up to 128 bits, matching the unsigned reading in
		// toBigInteger.
		assertTrue(big.signum() >= 0 && big.bitLength() <= 128);

		String urlSafe = (String)db.getId(DbDatabase.UUID_AS_URLSAVESTRING);
		// 22 characters from the URL-safe alphabet, with no '=' padding, must decode to exactly 16
		// bytes.
		assertTrue(urlSafe.matches("[A-Za-z0-9_-]{22}"));
		assertEquals(16, Base64.getUrlDecoder().decode(urlSafe).length);
	}

	@Test
	public void representationsAgree() {
		IdRep id = new IdRepImpl(UUID.fromString("f81d4fae-7dec-11d0-a765-00a0c91e6bf6"));
		// The hex of the number matches the UUID text with hyphens removed. This holds only
		// because the first hex digit is nonzero; BigInteger drops leading zeros.
		assertEquals("f81d4fae7dec11d0a76500a0c91e6bf6", id.toBigInteger().toString(16));
		assertEquals("-B1Prn3sEdCnZQCgyR5r9g", IdGen.getURLSafeString(id));
		// Decoding the URL-safe text must give back the same 16 bytes that getBytes produced.
		assertArrayEquals(Base64.getUrlDecoder().decode(IdGen.getURLSafeString(id)), id.getBytes());
	}

	@Test(expected = IllegalArgumentException.class)
	public void rejectsOtherTypes() {
		db.getId(3);
	}
}
