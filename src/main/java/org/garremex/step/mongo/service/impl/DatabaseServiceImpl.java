/*
 * Keeps at most one MongoClient for a fixed host, port and database name, and hands out
 * DatabaseImpl views over it. No client exists until restart runs, either directly or through
 * getDatabase(boolean). restart closes any earlier client first, so databases handed out before it
 * stop working.
 */
package org.garremex.step.mongo.service.impl;

import com.mongodb.MongoClient;

import java.net.UnknownHostException;

import org.garremex.step.mongo.core.impl.DatabaseImpl;
import org.garremex.step.mongo.core.model.DbDatabase;
import org.garremex.step.mongo.service.model.DatabaseService;

/**
 * Holds the mongo client for the database on the given host and port.
 */
public class DatabaseServiceImpl implements DatabaseService {
	
	private String host;
	private int port;
	private String dbname;
	private MongoClient mongo;
	
	public DatabaseServiceImpl(String host, int port, String dbname) {
		this.host = host;
		this.port = port;
		this.dbname = dbname;
	}

	public void restart() throws UnknownHostException {
		if (mongo != null) {
			mongo.close();
		}
		mongo = new MongoClient(host, port);
	}

	public DbDatabase getDatabase() {
		// The method never connects on its own: it gives null until a client exists.
		return mongo == null ? null : new DatabaseImpl(mongo, dbname);
	}

	public DbDatabase getDatabase(boolean restart) throws UnknownHostException {
		// With false, an existing client is reused, so databases handed out earlier keep working.
		if (restart || mongo == null) {
			restart();
		}
		return getDatabase();
	}
}
