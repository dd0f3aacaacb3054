/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project calls: the beans keep lists of comparators but never call one.
 */
package org.netbeans.modules.schema2beans;

public class BeanComparator {
}
