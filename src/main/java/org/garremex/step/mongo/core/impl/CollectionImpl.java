/*
 * Wraps one driver collection so that callers pass queries, updates, documents, projections and
 * index specs as JSON text. Every string goes through parse into a DBObject before the matching
 * driver call. Results come back wrapped: single documents through ObjectImpl.wrap, which keeps a
 * missed lookup as null, and result sets as CursorImpl. FileStoreImpl reuses idQuery, so documents
 * and stored files are looked up by id the same way.
 */
package org.garremex.step.mongo.core.impl;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.util.JSON;

import java.util.ArrayList;
import java.util.List;

import org.bson.types.ObjectId;
import org.garremex.step.mongo.core.model.DbCollection;
import org.garremex.step.mongo.core.model.DbCursor;
import org.garremex.step.mongo.core.model.DbObject;

public class CollectionImpl implements DbCollection {
	
	private DBCollection col;
	
	public CollectionImpl(DBCollection col) {
		this.col = col;
	}
	
	/**
	 * The string must parse to a JSON object, or the cast fails.
	 */
	static DBObject parse(String json) {
		// Text that parses to a number or a string gives a non-DBObject here, and the cast throws
		// ClassCastException before any server call; the test feeds "42" and "'text'" to show it.
		return (DBObject)JSON.parse(json);
	}
	
	/**
	 * The query for a document id: a 24-hex string (the form of a driver-made id) is an ObjectId,
	 * any other string is taken as it is.
	 */
	static DBObject idQuery(String id) {
		// For example, the 24-hex text of a driver-made _id becomes an ObjectId again and finds
		// that document. A 36-character UUID string fails isValid and stays a String, so it
		// matches a document inserted with that string as its _id.
		return new BasicDBObject("_id", ObjectId.isValid(id) ? new ObjectId(id) : id);
	}

	public DbCursor getCursor() {
		return new CursorImpl(col.find());
	}

	public DbCursor getCursor(String query) {
		return new CursorImpl(col.find(parse(query)));
	}

	public DbObject findOneFromId(String id) {
		return ObjectImpl.wrap(col.findOne(idQuery(id)));
	}

	public DbObject findOne(String query) {
		return ObjectImpl.wrap(col.findOne(parse(query)));
	}

	public DbObject findOne(String query, String fields) {
		return ObjectImpl.wrap(col.findOne(parse(query), parse(fields)));
	}

	public long count() {
		return col.count();
	}

	public List<DbObject> getIndexInfo() {
		List<DbObject> list = new ArrayList<DbObject>();
		for (DBObject index : col.getIndexInfo()) {
			// Each index description is wrapped into a new list on every call, so later index
			// changes don't alter a list already returned.
			list.add(new ObjectImpl(index));
		}
		return list;
	}

	public void createIndex(String keys) {
		col.createIndex(parse(keys));
	}

	public void createIndex(String keys, String options) {
		col.createIndex(parse(keys), parse(options));
	}

	public void dropIndex(String name) {
		col.dropIndex(name);
	}

	public void insert(String document) {
		col.insert(parse(document));
	}

	public void remove(String query) {
		col.remove(parse(query));
	}

	public void update(String query, String update) {
		// With the driver's defaults (no upsert, one document), only the first match changes; the
		// test sees Ada move but Alan stay.
		col.update(parse(query), parse(update));
	}

	public void update(String query, String update, boolean upsert, boolean multi) {
		// When upsert is true and nothing matches, a new document is inserted. When multi is true,
		// every match is updated rather than just the first.
		col.update(parse(query), parse(update), upsert, multi);
	}

	public void drop() {
		col.drop();
	}
}
