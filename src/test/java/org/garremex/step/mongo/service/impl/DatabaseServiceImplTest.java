/*
 * Checks the client lifecycle of DatabaseServiceImpl on the shared in-memory server. No database
 * exists before connecting, and the client is reused when restart is false. Each restart closes
 * the client earlier databases hold, so they throw IllegalStateException, while data on the server
 * stays.
 */
package org.garremex.step.mongo.service.impl;

import static org.junit.Assert.*;

import org.garremex.step.mongo.StandInTest;
import org.garremex.step.mongo.core.model.DbDatabase;
import org.junit.Test;

public class DatabaseServiceImplTest extends StandInTest {

	@Test
	public void connectsAndRestarts() throws Exception {
		DatabaseServiceImpl service = new DatabaseServiceImpl("localhost", port, "test");
		// A new service has no client, and the no-argument getDatabase does not connect.
		assertNull(service.getDatabase());

		DbDatabase first = service.getDatabase(false);
		first.getCollection("people").insert("{ 'name' : 'Ada' }");
		// Passing false keeps the same client, so first is still usable on the next line.
		service.getDatabase(false);
		assertEquals("Ada", first.getCollection("people").findOne("{}").get("name"));

		// A restart closes the client that the earlier database used.
		DbDatabase second = service.getDatabase(true);
		assertThrows(IllegalStateException.class, () -> first.getCollection("people").count());
		assertEquals(1, second.getCollection("people").count());
		// Calling restart directly also closes the client, so second fails next just as first did.
		service.restart();
		assertThrows(IllegalStateException.class, () -> second.getCollection("people").count());
		// The no-argument call now uses the new client, and Ada is still there because the server
		// kept the data.
		assertEquals("Ada", service.getDatabase().getCollection("people").findOne("{}").get("name"));
	}
}
