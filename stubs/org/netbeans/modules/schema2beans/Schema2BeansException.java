/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project calls.
 */
package org.netbeans.modules.schema2beans;

public class Schema2BeansException extends Exception {

	public Schema2BeansException(String message) {
		super(message);
	}

	public Schema2BeansException(String message, Throwable cause) {
		super(message, cause);
	}
}
