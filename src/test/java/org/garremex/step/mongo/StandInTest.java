/*
 * Gives tests a running server. Before the first test of a subclass, an in-memory MongoServer is
 * bound to a free port and db is opened through DatabaseServiceImpl. After the last test the
 * server is shut down.
 */
package org.garremex.step.mongo;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.garremex.step.mongo.core.model.DbDatabase;
import org.garremex.step.mongo.service.impl.DatabaseServiceImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the in-memory stand-in MongoDB server on a free port and connects to it as a caller does.
 */
public abstract class StandInTest {

	protected static MongoServer server;
	protected static int port;
	/**
	 * These are static, so every test method of a class shares one server and database; data from
	 * one test is still there in the next.
	 */
	protected static DbDatabase db;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new MongoServer(new MemoryBackend());
		// bind() without arguments lets the system choose the port, so parallel runs don't collide
		// on 27017.
		port = server.bind().getPort();
		db = new DatabaseServiceImpl("localhost", port, "test").getDatabase(false);
	}

	@AfterClass
	public static void stopServer() {
		server.shutdownNow();
	}
}
