/*
 * Adapts a driver cursor to DbCursor. Returned documents are wrapped through ObjectImpl.wrap, and
 * the one driver cursor holds the position that next, curr and numSeen all report.
 */
package org.garremex.step.mongo.core.impl;

import com.mongodb.DBCursor;

import org.garremex.step.mongo.core.model.DbCursor;
import org.garremex.step.mongo.core.model.DbObject;

public class CursorImpl implements DbCursor {
	
	private DBCursor cursor;
	
	public CursorImpl(DBCursor cursor) {
		this.cursor = cursor;
	}

	public int numSeen() {
		return cursor.numSeen();
	}

	public DbObject one() {
		return ObjectImpl.wrap(cursor.one());
	}

	public DbObject curr() {
		return ObjectImpl.wrap(cursor.curr());
	}

	public boolean hasNext() {
		return cursor.hasNext();
	}

	public DbObject next() {
		return ObjectImpl.wrap(cursor.next());
	}
}
