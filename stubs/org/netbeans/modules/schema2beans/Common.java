/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project calls.
 */
package org.netbeans.modules.schema2beans;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class Common {

	private Common() {
	}

	/**
	 * The value an absent scalar property reads as: Boolean.FALSE for the boolean kind
	 * ((type & 0xF00) == 0x300, an empty element that is either there or not), null otherwise.
	 */
	public static Object defaultScalarValue(int type) {
		return (type & 0xF00) == 0x300 ? Boolean.FALSE : null;
	}

	/**
	 * A readable message: the key, then its arguments, e.g. "DocRootNotInDOMGraph_msg: SERVER, FOO".
	 */
	public static String getMessage(String key, Object... args) {
		if (args == null || args.length == 0)
			return key;
		return key + ": " + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", "));
	}
}
