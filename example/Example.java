/*
 * Runs one pass over the wrapper API against a live server. It first empties and refills a
 * collection and prints its documents. It then saves a byte array as a named file, reads the file
 * back by the id the save produced, and prints a new random id.
 */
import java.nio.charset.StandardCharsets;

import org.garremex.step.mongo.core.model.DbCollection;
import org.garremex.step.mongo.core.model.DbCursor;
import org.garremex.step.mongo.core.model.DbDatabase;
import org.garremex.step.mongo.core.model.DbFile;
import org.garremex.step.mongo.core.model.DbFileStore;
import org.garremex.step.mongo.core.model.DbInputFile;
import org.garremex.step.mongo.service.impl.DatabaseServiceImpl;

/**
 * Connects to a MongoDB server, stores a few documents and a file, and prints what it reads back.
 * Arguments: host, port and database name (defaults: localhost, 27017, example).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "localhost";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 27017;
		// Passing true always opens a new client, so the returned database is ready before the
		// first collection call.
		DbDatabase db = new DatabaseServiceImpl(host, port, args.length > 2 ? args[2] : "example").getDatabase(true);

		DbCollection people = db.getCollection("people");
		// Emptying the collection first keeps reruns from piling up copies: without it a second
		// run would print four documents instead of two.
		people.drop();
		people.insert("{ 'name' : 'Ada', 'born' : 1815 }");
		people.insert("{ 'name' : 'Grace', 'born' : 1906 }");
		for (DbCursor cursor = people.getCursor(); cursor.hasNext();) {
			System.out.println("document: " + cursor.next());
		}

		DbFileStore store = db.getFileStore();
		DbInputFile input = store.createFile("Hello from the file store".getBytes(StandardCharsets.UTF_8));
		input.setFilename("hello.txt");
		input.save();
		// The id goes through its string form. getFileFromId turns a 24-hex string back into an
		// ObjectId via CollectionImpl.idQuery, so the saved file is found again.
		DbFile file = store.getFileFromId(input.getId().toString());
		System.out.println("file " + file.getFilename() + ": " + new String(file.getInputStream().readAllBytes(), StandardCharsets.UTF_8));

		System.out.println("id: " + db.getId(DbDatabase.UUID_AS_URLSAVESTRING));
	}
}
