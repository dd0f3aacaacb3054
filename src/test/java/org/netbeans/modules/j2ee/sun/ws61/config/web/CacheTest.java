package org.netbeans.modules.j2ee.sun.ws61.config.web;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.netbeans.modules.schema2beans.ValidateException;

/** Job 13: the cache element of a sun-web.xml, with its helpers, properties and mappings. */
class CacheTest {

	private static Property property(String name, String value) {
		Property p = new Property();
		p.setName(name);
		p.setValue(value);
		return p;
	}

	private static CacheHelper helper(String name, String className) {
		CacheHelper h = new CacheHelper();
		h.setName(name);
		h.setClassName(className);
		return h;
	}

	/** The message of the ValidateException thrown by cache.validate(). */
	private static String failure(Cache cache) {
		return assertThrows(ValidateException.class, cache::validate).getMessage();
	}

	@Test
	void cacheWithHelpersPropertiesAndMappingsValidatesAndDumps() throws Exception {
		Cache cache = new Cache();
		assertEquals("4096", cache.getMaxEntries());
		assertEquals("30", cache.getTimeoutInSeconds());
		assertEquals("true", cache.getEnabled());

		CacheHelper helper = helper("session", "com.example.SessionHelper");
		helper.addProperty2(property("cookie", "JSESSIONID"));
		cache.addCacheHelper(helper);
		cache.setDefaultHelper(cache.newDefaultHelper());
		cache.addProperty2(property("cacheClassName", "com.example.LruCache"));
		cache.addCacheMapping(cache.newCacheMapping());
		cache.addCacheMapping(cache.newCacheMapping());
		cache.validate();

		String dump = cache.dumpBeanNode();
		assertTrue(dump.startsWith("Cache\n"), dump);
		assertAll(
				() -> assertTrue(dump.contains("\n  CacheHelper[1]\n  \t#0:\n  \tProperty2[1]"), dump),
				() -> assertTrue(dump.contains("\n  DefaultHelper"), dump),
				() -> assertTrue(dump.contains("\n  Property2[1]\n  \t#0:"), dump),
				() -> assertTrue(dump.contains("\n  CacheMapping[2]\n  \t#0:"), dump),
				() -> assertTrue(dump.contains("\n  \t#1:"), dump));
	}

	@Test
	void validateNamesTheFirstMissingRequiredValue() {
		Cache cache = new Cache(0);
		assertEquals("getMaxEntries() == null", failure(cache));
		cache.setMaxEntries("100");
		assertEquals("getTimeoutInSeconds() == null", failure(cache));
		cache.setTimeoutInSeconds("60");
		assertEquals("getEnabled() == null", failure(cache));

		Cache withHelper = new Cache();
		withHelper.addCacheHelper(helper("session", null));
		assertEquals("getClassName() == null", failure(withHelper));

		Cache withProperty = new Cache();
		withProperty.addProperty2(property("refreshField", null));
		assertEquals("getValue() == null", failure(withProperty));

		Cache withHelperProperty = new Cache();
		CacheHelper h = helper("session", "com.example.SessionHelper");
		h.addProperty2(property(null, "x"));
		withHelperProperty.addCacheHelper(h);
		assertEquals("getName() == null", failure(withHelperProperty));
	}
}
