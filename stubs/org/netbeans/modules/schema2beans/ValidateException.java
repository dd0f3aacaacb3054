/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project calls: the beans' validate() methods throw it for a missing required value.
 */
package org.netbeans.modules.schema2beans;

public class ValidateException extends Exception {

	public enum FailureType {
		NULL_VALUE
	}

	public ValidateException(String message, FailureType failureType, String propertyName, Object bean) {
		super(message);
	}
}
