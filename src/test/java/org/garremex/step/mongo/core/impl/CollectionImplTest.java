/*
 * Exercises CollectionImpl end to end against the in-memory server. Because the database is shared
 * by the whole class, each test fills its own named collection through people. The tests cover
 * queries, projections, lookups by id, cursors, updates, removal, indexes, reading documents, and
 * ClassCastException for JSON text that is not an object.
 */
package org.garremex.step.mongo.core.impl;

import static org.junit.Assert.*;

import com.mongodb.DBObject;
import com.mongodb.util.JSON;

import java.util.ArrayList;
import java.util.List;

import org.garremex.step.mongo.StandInTest;
import org.garremex.step.mongo.core.model.DbCollection;
import org.garremex.step.mongo.core.model.DbCursor;
import org.garremex.step.mongo.core.model.DbDatabase;
import org.garremex.step.mongo.core.model.DbObject;
import org.junit.Test;

public class CollectionImplTest extends StandInTest {

	/**
	 * Inserts three documents in order: Ada 36 London, Alan 41 London, Grace 85 Arlington.
	 * Expected name lists rely on this order.
	 */
	private DbCollection people(String name) {
		DbCollection col = db.getCollection(name);
		col.insert("{ 'name' : 'Ada', 'age' : 36, 'city' : 'London' }");
		col.insert("{ 'name' : 'Alan', 'age' : 41, 'city' : 'London' }");
		col.insert("{ 'name' : 'Grace', 'age' : 85, 'city' : 'Arlington' }");
		return col;
	}

	/**
	 * Drains the cursor, so the cursor can't be read again afterwards.
	 */
	private List<Object> names(DbCursor cursor) {
		List<Object> names = new ArrayList<Object>();
		while (cursor.hasNext()) {
			names.add(cursor.next().get("name"));
		}
		return names;
	}

	@Test
	public void createsCollectionWithOptions() {
		DbCollection col = db.createCollection("created", "{ 'size' : 4096 }");
		col.insert("{ 'a' : 1 }");
		col.insert("{ 'a' : 2 }");
		// A fresh getCollection handle sees both inserts, which shows that createCollection made
		// the named collection.
		assertEquals(2, db.getCollection("created").count());
	}

	@Test
	public void insertsAndFinds() {
		DbCollection col = people("find");
		// A 36-character UUID string is not a valid ObjectId, so it is stored and later queried as
		// a plain string _id.
		String id = (String)db.getId(DbDatabase.UUID_AS_STRING);
		col.insert("{ '_id' : '" + id + "', 'name' : 'Edsger' }");
		assertEquals(4, col.count());

		// The JSON number 36 is stored as an int, so get gives an Integer and equals the boxed 41.
		assertEquals(41, col.findOne("{ 'name' : 'Alan' }").get("age"));
		// The projection keeps name and drops _id, so only name comes back and age is absent.
		DbObject nameOnly = col.findOne("{ 'age' : 85 }", "{ 'name' : 1, '_id' : 0 }");
		assertEquals("Grace", nameOnly.get("name"));
		assertFalse(nameOnly.containsField("age"));

		assertEquals("Edsger", col.findOneFromId(id).get("name"));
		// This driver-made _id is an ObjectId whose toString is 24 hex digits, which idQuery turns
		// back into an ObjectId.
		String driverId = col.findOne("{ 'name' : 'Ada' }").get("_id").toString();
		assertEquals("Ada", col.findOneFromId(driverId).get("name"));

		assertNull(col.findOne("{ 'name' : 'nobody' }"));
		assertNull(col.findOneFromId("000000000000000000000000"));
	}

	@Test
	public void browsesWithACursor() {
		DbCollection col = people("cursor");
		DbCursor cursor = col.getCursor("{ 'city' : 'London' }");
		// Nothing has been fetched yet; numSeen counts documents returned so far and reaches 2
		// after two next calls.
		assertEquals(0, cursor.numSeen());
		assertEquals("Ada", cursor.next().get("name"));
		assertEquals("Ada", cursor.curr().get("name"));
		assertTrue(cursor.hasNext());
		assertEquals("Alan", cursor.next().get("name"));
		assertEquals(2, cursor.numSeen());
		assertFalse(cursor.hasNext());

		// one returns the first match from a new cursor, and on an empty result it returns null
		// through wrap.
		assertEquals("Ada", col.getCursor().one().get("name"));
		assertEquals(List.of("Ada", "Alan", "Grace"), names(col.getCursor()));
		assertNull(col.getCursor("{ 'city' : 'Paris' }").one());
	}

	@Test
	public void updates() {
		DbCollection col = people("update");
		// Both London documents match but only the first, Ada, changes, because the two-argument
		// update touches one document.
		col.update("{ 'city' : 'London' }", "{ '$set' : { 'city' : 'Cambridge' } }");
		assertEquals(List.of("Ada"), names(col.getCursor("{ 'city' : 'Cambridge' }")));

		// With upsert false and no Edsger, nothing is written and the count stays 3. With true,
		// the next call inserts Edsger with city Austin.
		col.update("{ 'name' : 'Edsger' }", "{ '$set' : { 'city' : 'Austin' } }", false, false);
		assertEquals(3, col.count());
		col.update("{ 'name' : 'Edsger' }", "{ '$set' : { 'city' : 'Austin' } }", true, false);
		assertEquals("Austin", col.findOne("{ 'name' : 'Edsger' }").get("city"));

		// With multi true, ages 41 and 85 both change, so Alan and Grace join Ada, who moved
		// earlier. Edsger has no age and stays in Austin.
		col.update("{ 'age' : { '$gt' : 40 } }", "{ '$set' : { 'city' : 'Cambridge' } }", false, true);
		assertEquals(List.of("Ada", "Alan", "Grace"), names(col.getCursor("{ 'city' : 'Cambridge' }")));
	}

	@Test
	public void removesAndDrops() {
		DbCollection col = people("remove");
		// remove deletes every match, here Ada and Alan.
		col.remove("{ 'city' : 'London' }");
		assertEquals(List.of("Grace"), names(col.getCursor()));
		col.drop();
		// The handle still works after drop and reports an empty collection.
		assertEquals(0, col.count());
	}

	@Test
	public void managesIndexes() {
		DbCollection col = people("index");
		col.createIndex("{ 'name' : 1 }");
		// The default name is built from key and direction (name_1); here an explicit name
		// replaces it.
		col.createIndex("{ 'age' : -1 }", "{ 'name' : 'byAge', 'unique' : true }");
		List<Object> names = new ArrayList<Object>();
		for (DbObject index : col.getIndexInfo()) {
			names.add(index.get("name"));
		}
		// The _id_ index always exists, and the others follow in creation order.
		assertEquals(List.of("_id_", "name_1", "byAge"), names);

		col.dropIndex("byAge");
		// Three indexes minus byAge leaves two.
		assertEquals(2, col.getIndexInfo().size());
	}

	@Test
	public void readsADocument() {
		// Excluding _id makes keySet exactly the three stored fields, in insertion order.
		DbObject doc = people("read").findOne("{ 'name' : 'Grace' }", "{ '_id' : 0 }");
		assertTrue(doc.containsField("city"));
		assertFalse(doc.containsField("phone"));
		assertNull(doc.get("phone"));
		assertEquals(List.of("name", "age", "city"), new ArrayList<String>(doc.keySet()));
		assertEquals("Arlington", doc.getMap().get("city"));
		assertEquals(doc.getMap(), ((DBObject)JSON.parse(doc.toString())).toMap());
	}

	@Test
	public void rejectsJsonThatIsNoObject() {
		DbCollection col = db.getCollection("bad");
		// "'capped'" parses to a String, so the cast fails before any server call.
		assertThrows(ClassCastException.class, () -> db.createCollection("badOptions", "'capped'"));
		assertThrows(ClassCastException.class, () -> col.findOne("42"));
		assertThrows(ClassCastException.class, () -> col.insert("'text'"));
	}
}
