package org.netbeans.modules.j2ee.sun.ws61.config.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.j2ee.sun.ws61.config.webaux.SunWebAux;
import org.netbeans.modules.schema2beans.ValidateException;

/** Job 14: a deployment plan's file entries, and the context root of its sun-web-aux.xml entry. */
class DeploymentPlanTest {

	private static InputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	/** What the deploy does with a plan: the context root of its sun-web-aux.xml entry. */
	private static String contextRoot(DeploymentPlan plan) {
		String root = null;
		for (FileEntry entry : plan.getFileEntry()) {
			if (entry.getName().equals("sun-web-aux.xml"))
				root = SunWebAux.createGraph(stream(entry.getContent())).getContextRoot();
		}
		return root;
	}

	@Test
	void planGivesItsFileEntriesAndTheContextRoot() throws Exception {
		DeploymentPlan plan;
		try (InputStream in = DeploymentPlanTest.class.getResourceAsStream("plan.xml")) {
			plan = DeploymentPlan.createGraph(in);
		}
		FileEntry[] entries = plan.getFileEntry();
		assertEquals(2, entries.length);
		assertEquals("sun-web.xml", entries[0].getName());
		assertEquals("<sun-web-app><context-root>/ignored</context-root></sun-web-app>", entries[0].getContent());
		assertEquals("sun-web-aux.xml", entries[1].getName());
		// The escaped content of the entry is itself the sun-web-aux.xml document.
		assertEquals("/hello", contextRoot(plan));
	}

	@Test
	void sunWebAuxContentMayBeCdata() {
		DeploymentPlan plan = DeploymentPlan.createGraph(stream("<deployment-plan><file-entry>"
				+ "<name>sun-web-aux.xml</name><content><![CDATA[<?xml version=\"1.0\"?>"
				+ "<sun-web-aux><context-root>/shop</context-root></sun-web-aux>]]></content>"
				+ "</file-entry></deployment-plan>"));
		assertEquals("/shop", contextRoot(plan));
	}

	@Test
	void faultsInThePlanOrItsSunWebAux() throws Exception {
		// A document that is not a plan, or not XML, is refused.
		assertThrows(RuntimeException.class, () -> DeploymentPlan.createGraph(stream("<sun-web-aux/>")));
		assertThrows(RuntimeException.class, () -> SunWebAux.createGraph(stream("/hello")));
		// A sun-web-aux without context-root reads as a null root, which validate() reports.
		SunWebAux noRoot = SunWebAux.createGraph(stream("<sun-web-aux/>"));
		assertNull(noRoot.getContextRoot());
		assertEquals("getContextRoot() == null",
				assertThrows(ValidateException.class, noRoot::validate).getMessage());
		// An entry missing its content fails the plan's validation.
		DeploymentPlan plan = DeploymentPlan.createGraph(
				stream("<deployment-plan><file-entry><name>sun-web-aux.xml</name></file-entry></deployment-plan>"));
		assertEquals("getContent() == null", assertThrows(ValidateException.class, plan::validate).getMessage());
	}
}
