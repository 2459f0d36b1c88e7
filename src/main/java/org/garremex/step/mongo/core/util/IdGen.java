/*
 * Makes random UUID-based ids and renders their 16 bytes as short text that is safe in URLs.
 */
package org.garremex.step.mongo.core.util;

import java.util.Base64;
import java.util.UUID;

/**
 * Document identifier generator
 */
public class IdGen {

	/**
	 * @return a new random id
	 */
	public static IdRep getUUID() {
		return new IdRepImpl(UUID.randomUUID());
	}

	/**
	 * @return the 16 bytes of the id in URL-safe Base64 without padding (22 characters)
	 */
	public static String getURLSafeString(IdRep id) {
		// 16 bytes are 128 bits, and at 6 bits a character that needs 22 characters; padding would
		// add two '=' to reach 24.
		return Base64.getUrlEncoder().withoutPadding().encodeToString(id.getBytes());
	}
}
