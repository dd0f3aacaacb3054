/*
 * Checks that the server.xml bean tree keeps a whole document. The sample resource is parsed with
 * Server.createGraph and values from every branch are checked; changes are then written and parsed
 * back, and the written text must come out the same a second time. A second test sends a changed
 * tree through Java serialization and compares the written XML of both, and a third feeds in
 * documents with the wrong root or broken markup.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Job 12: a whole server.xml read into the Server tree, changed, written and serialized. */
class ServerXmlTest {

	/**
	 * Loads server.xml from the test class's package on the classpath.
	 */
	private static Server readSample() throws Exception {
		// The sample names server.dtd as its DOCTYPE, and no such file exists.
		try (InputStream in = ServerXmlTest.class.getResourceAsStream("server.xml")) {
			return Server.createGraph(in);
		}
	}

	/**
	 * Writing to a UTF-8 string lets two trees be compared as text.
	 */
	private static String xml(Server server) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		server.write(out);
		return out.toString(StandardCharsets.UTF_8);
	}

	private static Server read(String xml) {
		return Server.createGraph(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void readsEveryBranchAndWritesChangesBack() throws Exception {
		Server server = readSample();
		assertEquals("8080", server.getLs(0).getPort());
		assertEquals("/opt/ws/https-www/config/server.acl", server.getAclfile(0).getFile());
		Vs vs = server.getVsclass(0).getVs(0);
		assertEquals("https-www", vs.getId());
		assertEquals("100", vs.getSearch().getMaxhits());
		assertEquals("/search", vs.getSearch().getWebapp().getUri());
		assertEquals("/opt/ws/docs", vs.getSearch().getSearchcollection(0).getDocroot());
		assertEquals("/opt/ws/lock-db", vs.getDav().getLockdb());
		assertEquals("/dav", vs.getDav().getDavcollection(0).getUri());
		Java java = server.getJava();
		assertEquals("-Xmx256m", java.getJvmoptions(0));
		assertEquals("/opt/profiler/lib", java.getProfiler().getClasspath());
		assertEquals("com.example.NativeRealm", java.getSecurity().getAuthrealm(0).getClassname());
		Resources res = java.getResources();
		assertEquals("orderpool", res.getJdbcresource(0).getPoolname());
		Jdbcconnectionpool pool = res.getJdbcconnectionpool(0);
		assertEquals("Orders database", pool.getDescription());
		assertEquals("orders", pool.getConnectionproperty(0).getValue());
		assertEquals("mail.example.com", res.getMailresource(0).getHost());
		assertEquals("com.example.LdapFactory", res.getExternaljndiresource(0).getFactoryclass());
		assertEquals("/opt/ws/https-www/logs/errors", server.getLog().getFile());

		// One change in each branch checked above, so the read back below shows that every kind of
		// setter survives a write.
		server.getLs(0).setPort("8443");
		// An attribute of an absent boolean element makes that element.
		server.getLs(0).setSslparamsSsl3("false");
		// Setting the text of the first type element makes that element present, so isType(0) is
		// true after reading back.
		server.getMime(0).setTypeType(0, "text/html");
		vs.getDav().setEnabled("true");
		vs.getSearch().getSearchcollection(0).setDocroot("/srv/docs");
		pool.getConnectionproperty(0).setValue("reports");
		// The new realm is added after the sample's realm at index 0, so it reads back at index 1.
		Authrealm realm = new Authrealm();
		realm.setName("ldap");
		realm.setClassname("com.example.LdapRealm");
		java.getSecurity().addAuthrealm(realm);
		res.getMailresource(0).setHost("smtp.example.com");

		// The written text is parsed anew, so every check below reads from the document rather
		// than from the changed objects.
		String written = xml(server);
		Server back = read(written);
		assertEquals("8443", back.getLs(0).getPort());
		assertEquals("false", back.getLs(0).getSslparamsSsl3());
		assertTrue(back.getMime(0).isType(0));
		assertEquals("text/html", back.getMime(0).getTypeType(0));
		// The node dump of the mime entry shows the boolean as true.
		assertTrue(back.getMime(0).dumpBeanNode().contains("true"));
		Vs vsBack = back.getVsclass(0).getVs(0);
		assertEquals("true", vsBack.getDav().getEnabled());
		assertEquals("/srv/docs", vsBack.getSearch().getSearchcollection(0).getDocroot());
		Resources resBack = back.getJava().getResources();
		assertEquals("reports", resBack.getJdbcconnectionpool(0).getConnectionproperty(0).getValue());
		assertEquals("com.example.LdapRealm", back.getJava().getSecurity().getAuthrealm(1).getClassname());
		assertEquals("smtp.example.com", resBack.getMailresource(0).getHost());
		// Nothing else moved: the tree read back writes the same document again.
		assertEquals(written, xml(back));
	}

	@Test
	void survivesJavaSerialization() throws Exception {
		Server server = readSample();
		// Changing a value first shows that the copy carries the serialized state, not a fresh
		// parse.
		server.getVsclass(0).getVs(0).getDav().setLockdb("/var/lock-db");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(server);
		}
		Server copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (Server) in.readObject();
		}
		assertEquals("/var/lock-db", copy.getVsclass(0).getVs(0).getDav().getLockdb());
		Jdbcconnectionpool pool = copy.getJava().getResources().getJdbcconnectionpool(0);
		assertEquals("orders", pool.getConnectionproperty(0).getValue());
		// Equal written XML means serialization lost or altered nothing in the tree.
		assertEquals(xml(server), xml(copy));
	}

	@Test
	void rejectsDocumentsThatAreNotAServerXml() {
		// A well-formed document with another root fails with a message naming SERVER, and an
		// unclosed LS element fails as well.
		RuntimeException wrongRoot = assertThrows(RuntimeException.class,
				() -> read("<VSCLASS id=\"vsclass1\"/>"));
		assertTrue(wrongRoot.getMessage().contains("SERVER"), wrongRoot.getMessage());
		assertThrows(RuntimeException.class, () -> read("<SERVER><LS id=\"ls1\"></SERVER>"));
	}
}
