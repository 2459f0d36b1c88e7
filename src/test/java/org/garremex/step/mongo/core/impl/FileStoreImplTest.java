/*
 * Checks FileStoreImpl against the in-memory server. A byte array saved with name, content type
 * and metadata must come back by name and by id with the right length and content, and missing
 * files give null. Files from a local file and from a stream saved in a named bucket are readable
 * there but invisible from the default bucket.
 */
package org.garremex.step.mongo.core.impl;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.garremex.step.mongo.StandInTest;
import org.garremex.step.mongo.core.model.DbFile;
import org.garremex.step.mongo.core.model.DbFileStore;
import org.garremex.step.mongo.core.model.DbInputFile;
import org.junit.Test;

public class FileStoreImplTest extends StandInTest {

	/**
	 * try-with-resources closes each stream it opens, and the content is read as UTF-8 to match
	 * how it was written.
	 */
	private static String read(DbFile file) throws Exception {
		try (InputStream in = file.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void storesAndReadsAFile() throws Exception {
		DbFileStore store = db.getFileStore();
		DbInputFile input = store.createFile("hello gridfs".getBytes(StandardCharsets.UTF_8));
		input.setFilename("hello.txt");
		input.setContentType("text/plain");
		input.setMetadata("{ 'lang' : 'en' }");
		input.save();
		// The test expects no readable stream from an input file once it is saved; stored content
		// is read through DbFile.
		assertNull(input.getInputStream());

		DbFile file = store.getFile("hello.txt");
		assertTrue(file.hasFile());
		assertEquals("hello.txt", file.getFilename());
		assertEquals("text/plain", file.getMimetype());
		// "hello gridfs" is 12 ASCII characters, so 12 bytes.
		assertEquals(12, file.getLength());
		// A positive date shows that an upload time was recorded at save.
		assertTrue(file.getDate() > 0);
		assertEquals("hello gridfs", read(file));

		DbFile byId = store.getFileFromId(input.getId().toString());
		assertEquals("hello.txt", byId.getFilename());
		assertEquals("hello gridfs", read(byId));

		assertNull(store.getFile("missing.txt"));
		assertNull(store.getFileFromId("000000000000000000000000"));
	}

	@Test
	public void storesFilesInANamedBucket() throws Exception {
		DbFileStore docs = db.getFileStore("docs");
		File source = File.createTempFile("report", ".txt");
		source.deleteOnExit();
		Files.writeString(source.toPath(), "from a file");
		DbInputFile fromFile = docs.createFile(source);
		// Metadata is also taken as a Map, not only as JSON text.
		fromFile.setMetadata(Map.of("kind", "report"));
		fromFile.save();

		DbInputFile fromStream = docs.createFile(new ByteArrayInputStream("from a stream".getBytes(StandardCharsets.UTF_8)));
		fromStream.setFilename("stream.txt");
		fromStream.save();

		// No filename was set for fromFile; the lookup uses the temp file's own name, which GridFS
		// takes from the File.
		assertEquals("from a file", read(docs.getFile(source.getName())));
		assertEquals("from a stream", read(docs.getFile("stream.txt")));
		// The same name in the default bucket finds nothing, which shows that buckets keep files
		// apart.
		assertNull(db.getFileStore().getFile("stream.txt"));
	}
}
